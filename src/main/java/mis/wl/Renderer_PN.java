/*
 * Formats a PN value for display by inserting hyphens; one shared instance serves every column
 * because it keeps no state.
 */
package mis.wl;

import org.opengion.hayabusa.db.AbstractRenderer;
import org.opengion.hayabusa.db.CellRenderer;
import org.opengion.hayabusa.db.DBColumn;

public class Renderer_PN extends AbstractRenderer {

	private static final CellRenderer renderer = new Renderer_PN() ;

	@Override
	public CellRenderer newInstance( final DBColumn column ) {
		return renderer;
	}

	@Override
	public String getValue( final String data ) {
		if( data == null ){ return ""; }
		if( data.length() < 8 ){ return data; }

		StringBuffer sbuf = new StringBuffer( data );
		// The later hyphen goes in first so index 4 is still the original offset: "ABCDEFGHIJKLM"
		// becomes "ABCD-EFGHI-JKLM", while 8 to 10 chars get one hyphen.
		if( data != null && data.length() >= 11 ){ sbuf.insert( 9,'-' ); }
		sbuf.insert( 4,'-' );

		return sbuf.toString();
	}
}
