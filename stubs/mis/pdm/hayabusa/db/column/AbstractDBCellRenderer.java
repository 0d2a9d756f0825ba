// Stand-in for the framework's older class of the same name: only what the plug-ins call.
package mis.pdm.hayabusa.db.column;

import mis.pdm.hayabusa.db.DBCell;

/**
 * Base of the renderers in the older API.
 */
public abstract class AbstractDBCellRenderer implements DBCell {
}
