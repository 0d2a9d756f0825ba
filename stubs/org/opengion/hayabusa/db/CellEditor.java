// Stand-in for the framework's interface of the same name: only what the plug-ins call.
package org.opengion.hayabusa.db;

/**
 * Makes a cell's input field.
 */
public interface CellEditor {
	/**
	 * @param column the column to edit
	 * @return an editor for that column
	 */
	CellEditor newInstance( DBColumn column );

	/**
	 * @param value the cell's value
	 * @return its input tag
	 */
	String getValue( String value );

	/**
	 * @param row   row number
	 * @param value the cell's value
	 * @return its input tag, named for the row
	 */
	String getValue( int row, String value );
}
