/*
 * Looks up Node elements by name, with a separate presence check.
 */
package hexagon.skywars.api.xml;

import hexagon.skywars.api.xml.node.Node;

public interface XMLReader {

	Node getNode(String name);

	boolean hasNode(String name);
}
