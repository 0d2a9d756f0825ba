// Stand-in for the framework's class of the same name: only what the plug-ins call.
package org.opengion.fukurou.util;

/**
 * Builds one tag from its name and attributes.
 */
public class TagBuffer {
	private final String tagName;
	private final StringBuilder attri = new StringBuilder();

	/**
	 * @param tagName the tag's name, such as input
	 */
	public TagBuffer( final String tagName ) {
		this.tagName = tagName;
	}

	/**
	 * Adds key="value"; a null value adds nothing.
	 *
	 * @param key   attribute name
	 * @param value attribute value
	 */
	public void add( final String key, final String value ) {
		if( value != null ) { attri.append( ' ' ).append( key ).append( "=\"" ).append( value ).append( '"' ); }
	}

	/**
	 * Adds attribute text as it is, such as XHTMLTag.inputAttri gives.
	 *
	 * @param text attribute text
	 */
	public void add( final String text ) {
		if( text != null ) { attri.append( text ); }
	}

	/**
	 * @return the whole tag, e.g. {@code <input type="checkbox" />}
	 */
	public String makeTag() {
		return "<" + tagName + attri + " />";
	}

	/**
	 * @return the attribute text alone
	 */
	@Override
	public String toString() {
		return attri.toString();
	}
}
