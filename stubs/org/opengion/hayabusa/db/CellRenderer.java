// Stand-in for the framework's interface of the same name: only what the plug-ins call.
package org.opengion.hayabusa.db;

/**
 * Shows a cell's value.
 */
public interface CellRenderer {
	/**
	 * @param column the column to show
	 * @return a renderer for that column
	 */
	CellRenderer newInstance( DBColumn column );

	/**
	 * @param value the cell's value
	 * @return its display text
	 */
	String getValue( String value );
}
