// Stand-in for the framework's class of the same name: only what the plug-ins call.
package org.opengion.hayabusa.db;

import org.opengion.fukurou.util.Attributes;
import org.opengion.fukurou.util.TagBuffer;

/**
 * Base of the editors: a text input named after the column.
 */
public abstract class AbstractEditor implements CellEditor {
	/** attributes a subclass sets */
	protected final Attributes attributes = new Attributes();
	/** attribute text that every input tag gets */
	protected final TagBuffer tagBuffer = new TagBuffer( "input" );
	private String name;

	/** For the instance that newInstance is called on. */
	public AbstractEditor() {
	}

	/**
	 * @param column the column to edit
	 */
	public AbstractEditor( final DBColumn column ) {
		name = column.getName();
	}

	@Override
	public String getValue( final String value ) {
		return makeInput( name, value, tagBuffer );
	}

	@Override
	public String getValue( final int row, final String value ) {
		return makeInput( name + "__" + row, value, tagBuffer );
	}

	/**
	 * @param name  the input's name
	 * @param value the input's value
	 * @param attri attribute text to add
	 * @return a text input tag
	 */
	public static String makeInput( final String name, final String value, final TagBuffer attri ) {
		TagBuffer tag = new TagBuffer( "input" );
		tag.add( "type", "text" );
		tag.add( "name", name );
		tag.add( "value", value );
		tag.add( attri.toString() );
		return tag.makeTag();
	}
}
