import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import mis.wl.DBType_LOGIC;
import mis.wl.DBType_PN;
import mis.wl.Editor_PN;
import mis.wl.Renderer_LOGIC;
import mis.wl.Renderer_PN;
import mis.wl.WL_TableFilter;

import org.opengion.fukurou.util.ErrorMessage;
import org.opengion.hayabusa.db.DBColumn;
import org.opengion.hayabusa.db.DBTableModel;
import org.opengion.hayabusa.db.DBTableModelImpl;

/**
 * Does the framework's part with the plug-ins, on the input given:
 * <pre>
 *   PN value...                 a part number's display, input tag, stored value, check and successor
 *   LOGIC logic item...         a logic's check and normal form, and its check box for each koban:senban item
 *   FILTER rows.tsv [CHECK]     WL_TableFilter over a tab-separated table; the master ZY431 comes from db.url
 * </pre>
 */
public class Example {
	/** Column length of a part number, as valueCheck takes it. */
	private static final int PN_LENGTH = 12;
	/** Column length of a logic, as valueCheck takes it. */
	private static final int LOGIC_LENGTH = 200;

	/**
	 * @param args the form and its arguments
	 * @throws Exception when the table cannot be read
	 */
	public static void main( final String[] args ) throws Exception {
		String form = ( args.length == 0 ) ? "" : args[0];
		if( "PN".equals( form ) ) {
			DBColumn column = new DBColumn( "PN", null, true );
			DBType_PN type = new DBType_PN();
			for( int i=1; i<args.length; i++ ) {
				System.out.println( "display:  " + new Renderer_PN().newInstance( column ).getValue( args[i] ) );
				System.out.println( "input:    " + new Editor_PN().newInstance( column ).getValue( args[i] ) );
				System.out.println( "valueSet: " + type.valueSet( args[i] ) );
				System.out.println( "check:    " + type.valueCheck( "PN", args[i], PN_LENGTH, 0, "PN" ).toString().trim() );
				System.out.println( "valueAdd: " + type.valueAdd( args[i] ) );
			}
		}
		else if( "LOGIC".equals( form ) && args.length > 1 ) {
			DBType_LOGIC type = new DBType_LOGIC();
			System.out.println( "check:    " + type.valueCheck( "LOGIC", args[1], LOGIC_LENGTH, 0, "LOGIC" ).toString().trim() );
			System.out.println( "valueSet: " + type.valueSet( args[1] ) );
			for( int i=2; i<args.length; i++ ) {
				System.out.println( args[i] + " writable:  " + new Renderer_LOGIC().newInstance( new DBColumn( "LOGIC", args[1], true ) ).getValue( args[i] ) );
				System.out.println( args[i] + " read-only: " + new Renderer_LOGIC().newInstance( new DBColumn( "LOGIC", args[1], false ) ).getValue( args[i] ) );
			}
		}
		else if( "FILTER".equals( form ) && args.length > 1 ) {
			filter( Files.readAllLines( Paths.get( args[1] ), StandardCharsets.UTF_8 ), ( args.length > 2 ) ? args[2] : "true" );
		}
		else {
			System.out.println( "usage: PN value... | LOGIC logic item... | FILTER rows.tsv [CHECK]" );
		}
	}

	/**
	 * Runs WL_TableFilter over all rows and prints the resulting rows, then the messages.
	 *
	 * @param lines the table: column names, then one row a line, tab-separated
	 * @param check the filter's CHECK key
	 */
	private static void filter( final List<String> lines, final String check ) {
		String[] names = lines.get( 0 ).split( "\t" );
		DBTableModel org = new DBTableModelImpl();
		org.init( names.length );
		for( int i=0; i<names.length; i++ ) {
			org.setDBColumn( i, new DBColumn( names[i], null, true ) );
		}
		int[] rows = new int[lines.size()-1];
		for( int i=0; i<rows.length; i++ ) {
			org.addColumnValues( lines.get( i+1 ).split( "\t", -1 ) );
			rows[i] = i;
		}

		WL_TableFilter filter = new WL_TableFilter();
		filter.setDBTableModel( org );
		filter.setParameterRows( rows );
		filter.setValue( "CHECK", check );
		DBTableModel table = filter.execute();

		System.out.println( String.join( "\t", names ) );
		for( int i=0; i<table.getRowCount(); i++ ) {
			System.out.println( String.join( "\t", table.getValues( i ) ) );
		}
		ErrorMessage msg = filter.getErrorMessage();
		System.out.print( ( msg == null ) ? "" : msg.toString() );
	}
}
