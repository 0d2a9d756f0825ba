// Stand-in for the framework's class of the same name: a type only, since the plug-ins hand null.
package org.opengion.fukurou.util;

/**
 * Information on the calling application, passed on with a query.
 */
public class ApplicationInfo {
}
