// Stand-in for the framework's class of the same name: only what the plug-ins call.
package org.opengion.hayabusa.db;

import java.nio.charset.StandardCharsets;

/**
 * Checks for the column types.
 */
public final class DBTypeCheckUtil {
	private DBTypeCheckUtil() {}

	/**
	 * @param value    the value
	 * @param maxBytes most bytes allowed (UTF-8)
	 * @return null when the value fits, else its byte length as text
	 */
	public static String byteLengthCheck( final String value, final int maxBytes ) {
		int len = value.getBytes( StandardCharsets.UTF_8 ).length;
		return ( len <= maxBytes ) ? null : String.valueOf( len );
	}
}
