// Stand-in for the framework's older class of the same name: the newer TagBuffer under its old name.
package mis.pdm.hayabusa.util;

/**
 * Builds one tag in the older API.
 */
public class TagBuffer extends org.opengion.fukurou.util.TagBuffer {
	/**
	 * @param tagName the tag's name, such as input
	 */
	public TagBuffer( final String tagName ) {
		super( tagName );
	}
}
