// Stand-in for the framework's class of the same name: only what the plug-ins call.
package org.opengion.fukurou.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tag attributes, kept in the order they were set.
 */
public class Attributes {
	/** key to value, in order of setting */
	final Map<String,String> map = new LinkedHashMap<String,String>();

	/**
	 * Sets an attribute, replacing an earlier value of the same key.
	 *
	 * @param key   attribute name
	 * @param value attribute value
	 */
	public void set( final String key, final String value ) {
		map.put( key, value );
	}
}
