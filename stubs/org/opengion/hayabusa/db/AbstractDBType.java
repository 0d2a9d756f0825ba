// Stand-in for the framework's class of the same name: only what the plug-ins call.
package org.opengion.hayabusa.db;

import org.opengion.fukurou.util.ErrorMessage;

/**
 * Base of the column types.
 */
public abstract class AbstractDBType {
	private final String defaultValue;

	/**
	 * @param defaultValue value for an empty input
	 */
	public AbstractDBType( final String defaultValue ) {
		this.defaultValue = defaultValue;
	}

	/** @return value for an empty input */
	public String getDefault() {
		return defaultValue;
	}

	/**
	 * @param value the input
	 * @return the value to store
	 */
	public abstract String valueSet( String value );

	/**
	 * @param name  column name
	 * @param value the value
	 * @param len   column length
	 * @param scale digits after the point
	 * @param title column title
	 * @return the messages, empty when the value is valid
	 */
	public abstract ErrorMessage valueCheck( String name, String value, int len, int scale, String title );
}
