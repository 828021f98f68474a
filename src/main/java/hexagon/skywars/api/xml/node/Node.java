package hexagon.skywars.api.xml.node;

/**
 * One element of an XML text.
 */
public interface Node {

	String getValue(String attribute);

	String push();
}
