// Stand-in for the framework's interface of the same name: only what the plug-ins call.
package org.opengion.hayabusa.db;

/**
 * A table of string rows with its column definitions.
 */
public interface DBTableModel {
	/** @param columnCount number of columns */
	void init( int columnCount );

	/**
	 * @param no     column number
	 * @param column its definition
	 */
	void setDBColumn( int no, DBColumn column );

	/**
	 * @param no column number
	 * @return its definition
	 */
	DBColumn getDBColumn( int no );

	/** @return number of columns */
	int getColumnCount();

	/**
	 * @param name column name
	 * @return its number
	 */
	int getColumnNo( String name );

	/** @return number of rows */
	int getRowCount();

	/**
	 * @param row row number
	 * @return a copy of the row's values
	 */
	String[] getValues( int row );

	/** @param values a row to add */
	void addColumnValues( String[] values );
}
