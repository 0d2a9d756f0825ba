// Stand-in for the framework's class of the same name: only what the plug-ins call.
package org.opengion.hayabusa.db;

import java.util.ArrayList;
import java.util.List;

/**
 * A table held in memory.
 */
public class DBTableModelImpl implements DBTableModel {
	private DBColumn[] columns;
	private final List<String[]> rows = new ArrayList<String[]>();

	@Override
	public void init( final int columnCount ) {
		columns = new DBColumn[columnCount];
		rows.clear();
	}

	@Override
	public void setDBColumn( final int no, final DBColumn column ) {
		columns[no] = column;
	}

	@Override
	public DBColumn getDBColumn( final int no ) {
		return columns[no];
	}

	@Override
	public int getColumnCount() {
		return columns.length;
	}

	@Override
	public int getColumnNo( final String name ) {
		for( int i=0; i<columns.length; i++ ) {
			if( columns[i].getName().equalsIgnoreCase( name ) ) { return i; }
		}
		throw new IllegalArgumentException( "No column " + name );
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public String[] getValues( final int row ) {
		return rows.get( row ).clone();
	}

	@Override
	public void addColumnValues( final String[] values ) {
		rows.add( values );
	}
}
