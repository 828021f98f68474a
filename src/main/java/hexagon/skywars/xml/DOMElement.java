/*
 * Extracts one element from raw XML text by plain string searches rather than parsing. header
 * finds the first '<' plus the node name and the following '>'. The other methods locate the
 * element's body and the first matching closing tag from there. For source <map name="a">x</map>
 * and node map: header is <map name="a">, string is the whole element, getContents is x,
 * getValue("name") is a, and push returns the source with that element removed.
 */
package hexagon.skywars.xml;

import java.util.regex.Pattern;

import hexagon.skywars.api.xml.node.Node;

public class DOMElement implements Node {
	String source, query;
	String to = "<";
	String tc = ">";
	String toc = "</";
	String tdc = "/>";
	String ao = "=\"";
	String ac = "\"";
	
	public DOMElement (String xmls, String node) {
		source = xmls;
		query = node;
	}

	public String header() {
		int fi = source.indexOf(to + query);
		
		String pre = source.substring(fi, source.length());
		int sc = pre.indexOf(tc) + tc.length();
		String tag = pre.substring(0, sc);
		
		return tag;
	}

	public String string() {
		int fi = source.indexOf(header());
		
		String ct = toc + query + tc;
		int si = source.indexOf(ct);
		String ret = source.substring(fi, si + ct.length());
		
		return ret;
	}

	/**
	 * Returns a new string and leaves source as it is.
	 */
	public String push() {
		String tag = string();
		
		String ret = source.replaceFirst(Pattern.quote(tag), "");
		
		return ret;
	}

	public String getContents() {
		int fi = source.indexOf(header());
		int si = source.indexOf(toc + query + tc);
		String ret = source.substring(fi + header().length(), si);
		
		return ret;
	}

	/**
	 * Reads attribute="..." from the opening tag. Returns "0" when the tag lacks the attribute or a
	 * substring index falls out of range.
	 */
	public String getValue(String attribute) {
		String ret;

		try {
			String hd = header();
			String rc = attribute + ao;
			// A missing attribute gives -1, which substring refuses.
			int ati = hd.indexOf(rc) < 0 ? -1 : hd.indexOf(rc) + rc.length();
			
			String pre = hd.substring(ati, hd.length());
			int atci = pre.indexOf(ac);
			
			ret = pre.substring(0, atci);
		} catch (StringIndexOutOfBoundsException e) {
			ret = "0";
		}

		return ret;
	}
}
