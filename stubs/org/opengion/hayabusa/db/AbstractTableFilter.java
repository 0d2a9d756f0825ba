// Stand-in for the framework's class of the same name: only what the plug-ins call,
// and the setters through which a host feeds a filter.
package org.opengion.hayabusa.db;

import java.util.HashMap;
import java.util.Map;

import org.opengion.fukurou.util.ErrorMessage;
import org.opengion.fukurou.util.StringUtil;

/**
 * Base of the table filters: a host sets the table, the rows and the keys, runs execute()
 * and reads the ErrorMessage.
 */
public abstract class AbstractTableFilter {
	private DBTableModel table;
	private int[] rows;
	private final Map<String,String> keys = new HashMap<String,String>();
	private ErrorMessage errMessage;

	/** @param table the table to filter */
	public void setDBTableModel( final DBTableModel table ) {
		this.table = table;
	}

	/** @param rows the rows to filter */
	public void setParameterRows( final int[] rows ) {
		this.rows = rows;
	}

	/**
	 * @param key   key, such as CHECK or DEBUG
	 * @param value its value
	 */
	public void setValue( final String key, final String value ) {
		keys.put( key, value );
	}

	/** @return the filtered table */
	public abstract DBTableModel execute();

	/** @return the table to filter */
	protected DBTableModel getDBTableModel() {
		return table;
	}

	/** @return the rows to filter */
	protected int[] getParameterRows() {
		return rows;
	}

	/**
	 * @param key key, such as CHECK
	 * @return its value, or null
	 */
	protected String getValue( final String key ) {
		return keys.get( key );
	}

	/** @return whether the DEBUG key is true */
	protected boolean isDebug() {
		return StringUtil.nval( getValue( "DEBUG" ), false );
	}

	/**
	 * @param names column names
	 * @return their numbers in the table
	 */
	protected int[] getTableColumnNo( final String[] names ) {
		int[] no = new int[names.length];
		for( int i=0; i<names.length; i++ ) {
			no[i] = table.getColumnNo( names[i] );
		}
		return no;
	}

	/**
	 * @param title title of the messages
	 * @param kekka level of the message that follows
	 * @return the run's ErrorMessage, made at the first call
	 */
	protected ErrorMessage makeErrorMessage( final String title, final int kekka ) {
		if( errMessage == null ) { errMessage = new ErrorMessage(); }
		return errMessage;
	}

	/** @return the run's messages, or null when there is none */
	public ErrorMessage getErrorMessage() {
		return errMessage;
	}

	/** @return the highest level of the messages, 0 when there is none */
	public int getErrorCode() {
		return ( errMessage == null ) ? 0 : errMessage.getKekka();
	}
}
