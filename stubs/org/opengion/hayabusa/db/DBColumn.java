// Stand-in for the framework's class of the same name: only what the plug-ins call.
package org.opengion.hayabusa.db;

/**
 * A column's definition, which a host makes and hands to newInstance.
 */
public class DBColumn {
	private final String name;
	private final String rendererParam;
	private final boolean writable;

	/**
	 * @param name          column name
	 * @param rendererParam the renderer's parameter
	 * @param writable      whether the column may be edited
	 */
	public DBColumn( final String name, final String rendererParam, final boolean writable ) {
		this.name = name;
		this.rendererParam = rendererParam;
		this.writable = writable;
	}

	/** @return column name */
	public String getName() {
		return name;
	}

	/** @return whether the column may be edited */
	public boolean isWritable() {
		return writable;
	}

	/** @return the renderer's parameter */
	public String getRendererParam() {
		return rendererParam;
	}
}
