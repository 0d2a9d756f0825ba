// Stand-in for the framework's older class of the same name: the newer XHTMLTag under its old name.
package mis.pdm.hayabusa.html;

/**
 * Makes tag text in the older API.
 */
public class XHTMLTag extends org.opengion.fukurou.util.XHTMLTag {
}
