/*
 * Renders a cell against the selection rule in the column's renderer parameter, which newInstance
 * parses once per column with WL_LOGIC. A writable column gets a checkbox named WL_LOGIC that
 * carries the cell value and is checked when the value is in the rule. A read-only column shows a
 * ● span for a match and nothing otherwise.
 */
package mis.wl;

import mis.pdm.hayabusa.db.DBCell;
import mis.pdm.hayabusa.db.DBColumn;
import mis.pdm.hayabusa.db.column.AbstractDBCellRenderer;
import mis.pdm.hayabusa.util.TagBuffer;

public class DBCellRenderer_LOGIC extends AbstractDBCellRenderer {

	private final WL_LOGIC logic;
	private final boolean    writable;

	public DBCellRenderer_LOGIC() {
		super();
		logic = null;
		writable = true;
	}

	private DBCellRenderer_LOGIC( final DBColumn column  ) {
		writable = column.isWritable();
		logic = new WL_LOGIC( column.getRendererParam() );
	}

	public DBCell newInstance( final DBColumn column ) {
		return new DBCellRenderer_LOGIC( column );
	}

	@Override
	public String getValue( final String data ) {
		String html = null;

		if( writable ) {
			TagBuffer tag = new TagBuffer( "input" );
			tag.add( "type", "checkbox" );
			tag.add( "name", "WL_LOGIC" );
			tag.add( "value", data );
			// isIn needs data in koban:senban form, such as "123:A", and throws RuntimeException
			// for other shapes.
			if( logic.isIn( data ) ) {
				tag.add( "checked", "checked" );
			}
			html = tag.makeTag();
		}
		else {
			if( logic.isIn( data ) ) {
				html = "<span class=\"LOGIC\">●</span>";
			}
			else {
				html = "";
			}
		}

		return html;
	}
}
