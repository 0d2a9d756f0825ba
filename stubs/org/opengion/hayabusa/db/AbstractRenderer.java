// Stand-in for the framework's class of the same name: only what the plug-ins call.
package org.opengion.hayabusa.db;

/**
 * Base of the renderers.
 */
public abstract class AbstractRenderer implements CellRenderer {
}
