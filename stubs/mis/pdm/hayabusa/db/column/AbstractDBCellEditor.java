// Stand-in for the framework's older class of the same name: only what the plug-ins call.
package mis.pdm.hayabusa.db.column;

import mis.pdm.hayabusa.db.DBCell;
import mis.pdm.hayabusa.db.DBColumn;

import org.opengion.fukurou.util.Attributes;
import org.opengion.fukurou.util.TagBuffer;
import org.opengion.hayabusa.db.AbstractEditor;

/**
 * Base of the editors in the older API: a text input named after the column.
 */
public abstract class AbstractDBCellEditor implements DBCell {
	/** attributes a subclass sets */
	protected final Attributes attributes = new Attributes();
	/** attribute text that every input tag gets */
	protected final TagBuffer tagBuffer = new TagBuffer( "input" );
	private String name;

	/** For the instance that newInstance is called on. */
	public AbstractDBCellEditor() {
	}

	/**
	 * @param column the column to edit
	 */
	public AbstractDBCellEditor( final DBColumn column ) {
		name = column.getName();
	}

	@Override
	public String getValue( final String value ) {
		return AbstractEditor.makeInput( name, value, tagBuffer );
	}

	/**
	 * @param row   row number
	 * @param value the cell's value
	 * @return its input tag, named for the row
	 */
	public String getValue( final int row, final String value ) {
		return AbstractEditor.makeInput( name + "__" + row, value, tagBuffer );
	}
}
