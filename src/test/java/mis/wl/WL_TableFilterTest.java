/*
 * Runs WL_TableFilter the way a host does and checks the returned table, the error code and the
 * messages. run() sets db.url before each execute, so DBUtil's queries reach an in-memory H2
 * database built from ZY431.sql plus three master rows for MKIS A. The source table and the filter
 * stay in fields, so a test can compare them after the run.
 */
package mis.wl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.opengion.hayabusa.db.DBColumn;
import org.opengion.hayabusa.db.DBTableModel;
import org.opengion.hayabusa.db.DBTableModelImpl;

/**
 * WL_TableFilter run as a host runs it, with the master ZY431 in H2.
 */
public class WL_TableFilterTest {
	private static final String[] NAMES = { "MKIS", "CDJKN", "FGPIKUP", "NOITM", "JHOPO", "SSIYO" };
	/**
	 * In the Java literal, \\; becomes \;, which H2 reads as a command separator inside INIT.
	 */
	private static final String DB_URL = "jdbc:h2:mem:wl;INIT=RUNSCRIPT FROM 'classpath:/ZY431.sql'\\;"
			+ "INSERT INTO ZY431 VALUES('A','12','1'),('A','12','2'),('A','34','A')";

	private DBTableModel org;
	private WL_TableFilter filter;

	/**
	 * Each given row is appended in order, and its index is passed as a parameter row.
	 */
	private DBTableModel run( final String check, final String[]... rows ) {
		System.setProperty( "db.url", DB_URL );
		org = new DBTableModelImpl();
		org.init( NAMES.length );
		for( int i=0; i<NAMES.length; i++ ) {
			org.setDBColumn( i, new DBColumn( NAMES[i], null, true ) );
		}
		int[] params = new int[rows.length];
		for( int i=0; i<rows.length; i++ ) {
			org.addColumnValues( rows[i] );
			params[i] = i;
		}
		filter = new WL_TableFilter();
		filter.setDBTableModel( org );
		filter.setParameterRows( params );
		filter.setValue( "CHECK", check );
		return filter.execute();
	}

	@Test
	public void expandsOneRowAKoban() {
		// The logic names kobans 34 and 12, so the single row expands into two rows, ordered 12
		// then 34.
		DBTableModel table = run( "false", new String[] { "A", "C1", "", "", "", "[34]=a and [12]={1,2}" } );
		assertEquals( 0, filter.getErrorCode() );
		assertEquals( 2, table.getRowCount() );
		// Only the first expanded row carries the whole normal form; the second has empty logic.
		assertArrayEquals( new String[] { "A", "C1", "1", "12", "11000000000000000000000000000000000", "[12]={1,2} and [34]=A" }, table.getValues( 0 ) );
		assertArrayEquals( new String[] { "A", "C1", "0", "34", "00000000010000000000000000000000000", "" }, table.getValues( 1 ) );
		// The source table keeps the original text.
		assertEquals( "[34]=a and [12]={1,2}", org.getValues( 0 )[5] );
	}

	@Test
	public void unparsableLogicGivesBackTheOriginal() {
		DBTableModel table = run( "false", new String[] { "A", "C1", "", "", "", "[12]=1" }, new String[] { "A", "C2", "", "", "", "[1]=1" } );
		// On an error, execute returns the very same source table.
		assertSame( org, table );
		assertEquals( 2, filter.getErrorCode() );
		// Message rows count from 0, so the second row is row=1.
		assertTrue( filter.getErrorMessage().toString().contains( "row=1 kekka=2 WL_LOGIC [[1]=1]" ) );
	}

	@Test
	public void checksAgainstTheMaster() {
		// no master for MKIS B
		DBTableModel table = run( null, new String[] { "B", "C1", "", "", "", "[12]=1" } );
		assertSame( org, table );
		assertTrue( filter.getErrorMessage().toString().contains( "row=0 kekka=2 WLE0111 [B, null, C1, [12]=1]" ) );

		// koban 56 is not in the master
		table = run( "true", new String[] { "A", "C1", "", "", "", "[12]=1 and [56]=1" } );
		assertSame( org, table );
		assertEquals( 2, filter.getErrorCode() );
		assertTrue( filter.getErrorMessage().toString().contains( "row=0 kekka=2 WLE0112 [A, 56, null, C1, [12]=1 and [56]=1]" ) );

		// senban 3 of koban 12 is not in the master: a warning, and the expansion stands
		table = run( "true", new String[] { "A", "C1", "", "", "", "[12]={1,3} and [34]=A" } );
		assertEquals( 1, filter.getErrorCode() );
		// A missing senban is only kekka 1, the message is this one line, and both expanded rows
		// are still returned.
		assertEquals( "row=0 kekka=1 WLE0112 [A, 12, 3, C1, [12]={1,3} and [34]=A]\n", filter.getErrorMessage().toString() );
		assertEquals( 2, table.getRowCount() );
	}
}
