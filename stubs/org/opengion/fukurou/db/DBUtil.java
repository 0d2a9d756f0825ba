// Stand-in for the framework's class of the same name: only what the plug-ins call.
// The database is the one at the JDBC URL in the system property db.url (H2 here).
package org.opengion.fukurou.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.opengion.fukurou.util.ApplicationInfo;

/**
 * Runs queries.
 */
public final class DBUtil {
	private DBUtil() {}

	/**
	 * Runs a query with its args bound as parameters.
	 *
	 * @param sql     the query
	 * @param args    values of its parameters, in order
	 * @param appInfo calling application, may be null
	 * @return the rows, each column as a string
	 */
	public static String[][] dbExecute( final String sql, final String[] args, final ApplicationInfo appInfo ) {
		try( Connection conn = DriverManager.getConnection( System.getProperty( "db.url" ) );
			PreparedStatement stmt = conn.prepareStatement( sql ) ) {
			for( int i=0; i<args.length; i++ ) {
				stmt.setString( i+1, args[i] );
			}
			List<String[]> rows = new ArrayList<String[]>();
			try( ResultSet rs = stmt.executeQuery() ) {
				int cols = rs.getMetaData().getColumnCount();
				while( rs.next() ) {
					String[] row = new String[cols];
					for( int i=0; i<cols; i++ ) {
						row[i] = rs.getString( i+1 );
					}
					rows.add( row );
				}
			}
			return rows.toArray( new String[rows.size()][] );
		}
		catch( final SQLException ex ) {
			throw new RuntimeException( ex.getMessage() + " sql=" + sql, ex );
		}
	}
}
