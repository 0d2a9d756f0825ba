/*
 * Displays a PN value with hyphens, sharing one stateless instance across all columns.
 */
package mis.wl;

import mis.pdm.hayabusa.db.DBCell;
import mis.pdm.hayabusa.db.DBColumn;
import mis.pdm.hayabusa.db.column.AbstractDBCellRenderer;

public class DBCellRenderer_PN extends AbstractDBCellRenderer {

	private static final DBCell dbCell = new DBCellRenderer_PN() ;

	public DBCell newInstance( final DBColumn column ) {
		return dbCell;
	}

	public String getValue( final String data ) {
		if( data == null ){ return ""; }
		if( data.length() < 8 ){ return data; }

		StringBuffer sbuf = new StringBuffer( data );
		// Inserting at 9 before 4 keeps the original offsets, so "ABCDEFGHIJKLM" becomes
		// "ABCD-EFGHI-JKLM". Values of 8 to 10 chars get only the first hyphen.
		if( data != null && data.length() >= 11 ){ sbuf.insert( 9,'-' ); }
		sbuf.insert( 4,'-' );

		return sbuf.toString();
	}
}
