// Stand-in for the framework's class of the same name: only what the plug-ins call.
package org.opengion.fukurou.util;

/**
 * String helpers.
 */
public final class StringUtil {
	private StringUtil() {}

	/**
	 * @param val text, "true" or "false"
	 * @param def value for null or empty text
	 * @return the text as a boolean, or def
	 */
	public static boolean nval( final String val, final boolean def ) {
		return ( val == null || val.isEmpty() ) ? def : Boolean.parseBoolean( val );
	}

	/**
	 * @param str text, may be null
	 * @return the text without trailing blanks, or null
	 */
	public static String rTrim( final String str ) {
		if( str == null ) { return null; }
		int len = str.length();
		while( len > 0 && str.charAt( len-1 ) <= ' ' ) { len--; }
		return str.substring( 0, len );
	}

	/**
	 * @param str  text, may be null
	 * @param from what to find
	 * @param to   what to put in its place
	 * @return the text with every from replaced by to, or null
	 */
	public static String replace( final String str, final String from, final String to ) {
		return ( str == null ) ? null : str.replace( from, to );
	}
}
