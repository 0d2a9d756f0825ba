// Stand-in for the framework's older class of the same name: the newer DBColumn under its old name.
package mis.pdm.hayabusa.db;

/**
 * A column's definition in the older API.
 */
public class DBColumn extends org.opengion.hayabusa.db.DBColumn {
	/**
	 * @param name          column name
	 * @param rendererParam the renderer's parameter
	 * @param writable      whether the column may be edited
	 */
	public DBColumn( final String name, final String rendererParam, final boolean writable ) {
		super( name, rendererParam, writable );
	}
}
