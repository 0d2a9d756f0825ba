/*
 * Shows whether a cell value satisfies the column's rule, which newInstance parses from the
 * renderer parameter into a per-column WL_LOGIC. Writable columns get a checkbox named WL_LOGIC,
 * checked on a match. Read-only columns get a ● span on a match and an empty string otherwise.
 */
package mis.wl;

import org.opengion.fukurou.util.TagBuffer;
import org.opengion.hayabusa.db.AbstractRenderer;
import org.opengion.hayabusa.db.CellRenderer;
import org.opengion.hayabusa.db.DBColumn;

public class Renderer_LOGIC extends AbstractRenderer {
	
	private final WL_LOGIC logic;
	private final boolean    writable;
	
	public Renderer_LOGIC() {
		super();
		logic = null;
		writable = true;
	}
	
	private Renderer_LOGIC( final DBColumn column ) {
		writable = column.isWritable();
		logic = new WL_LOGIC( column.getRendererParam() );
	}
	
	@Override
	public CellRenderer newInstance( final DBColumn column ) {
		return new Renderer_LOGIC( column );
	}
	
	@Override
	public String getValue( final String data ) {
		String html = null;
		
		if( writable ) {
			TagBuffer tag = new TagBuffer( "input" );
			tag.add( "type", "checkbox" );
			tag.add( "name", "WL_LOGIC" );
			tag.add( "value", data );
			// The value must look like "123:A"; any other shape makes isIn throw RuntimeException.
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
