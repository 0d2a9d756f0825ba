// Stand-in for the framework's older interface of the same name: only what the plug-ins call.
package mis.pdm.hayabusa.db;

/**
 * A cell's renderer or editor in the older API.
 */
public interface DBCell {
	/**
	 * @param column the column
	 * @return a cell for that column
	 */
	DBCell newInstance( DBColumn column );

	/**
	 * @param value the cell's value
	 * @return its display text or input tag
	 */
	String getValue( String value );
}
