// Stand-in for the framework's class of the same name: only what the plug-ins call.
package org.opengion.fukurou.util;

import java.util.Map;

/**
 * Makes tag text.
 */
public class XHTMLTag {

	/**
	 * Gives the attributes as the text of an input tag, e.g. ` onBlur="..."`.
	 *
	 * @param attri the attributes
	 * @return the attribute text
	 */
	public static String inputAttri( final Attributes attri ) {
		TagBuffer tag = new TagBuffer( "input" );
		for( Map.Entry<String,String> e : attri.map.entrySet() ) {
			tag.add( e.getKey(), e.getValue() );
		}
		return tag.toString();
	}
}
