/*
 * Edits a PN column as a text input whose blur handler calls replaceText on the value with '-' and
 * ''. getValue strips the hyphens that the PN renderers put at positions 4 and 10 before the base
 * editor sees the value. The public constructor acts as a factory, and newInstance creates one
 * editor per column.
 */
package mis.wl;

import org.opengion.fukurou.util.XHTMLTag;
import org.opengion.hayabusa.db.AbstractEditor;
import org.opengion.hayabusa.db.CellEditor;
import org.opengion.hayabusa.db.DBColumn;

public class Editor_PN extends AbstractEditor {

	public Editor_PN() {
		super();
	}

	private Editor_PN( final DBColumn column ) {
		super( column );
		this.attributes.set( "onBlur", "value=replaceText(value,'-','');" );

		tagBuffer.add( XHTMLTag.inputAttri( this.attributes ) );
	}

	@Override
	public CellEditor newInstance( final DBColumn column ) {
		return new Editor_PN( column );
	}

	@Override
	public String getValue( final String data ) {
		String val = data;
		// Both hyphens must be present and the value at least 14 chars: "ABCD-EFGHI-JKLM" turns
		// into "ABCDEFGHIJKLM", and anything else is passed on untouched.
		if( val != null && val.length() >= 14 && val.charAt(4) == '-' && val.charAt(10) == '-' ) {
			val = val.substring(0,4) + val.substring(5,10) + val.substring(11);
		}

		return super.getValue( val );
	}

	@Override
	public String getValue( final int row, final String data ) {
		String val = data;
		if( val != null && val.length() >= 14 && val.charAt(4) == '-' && val.charAt(10) == '-' ){
			val = val.substring(0,4) + val.substring(5,10) + val.substring(11);
		}

		return super.getValue( row,val );
	}
}
