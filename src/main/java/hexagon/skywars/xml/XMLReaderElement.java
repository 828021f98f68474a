/*
 * Wraps an XML source string and hands out DOMElement views of named nodes over it.
 */
package hexagon.skywars.xml;

import hexagon.skywars.api.xml.XMLReader;
import hexagon.skywars.api.xml.node.Node;

public class XMLReaderElement implements XMLReader {
	String s;
	String to = "<";
	String tc = ">";
	String tdc = "/>";
	
	public XMLReaderElement(String source) {
		s = source;
	}

	public Node getNode (String name) {
		return new DOMElement(s, name);
	}

	/**
	 * A name matches only when followed by a space, '>' or '/>', so <mapx> does not count as map.
	 */
	public boolean hasNode (String name) {
		boolean ret = s.contains(to + name + " ");

		if (ret == false) {
			ret = s.contains(to + name + tc);
		}
		
		if (ret == false) {
			ret = s.contains(to + name + tdc);
		}

		return ret;
	}
}
