/*
 * Checks the part-number plug-ins: renderers that add hyphens for display, editors that take them
 * out of the input value, and DBType_PN's valueSet, valueAdd and valueCheck. The org.opengion
 * classes and their mis.pdm counterparts get the same inputs and must give identical text. The two
 * column fields are only read, so the tests can share them.
 */
package mis.wl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.opengion.fukurou.util.ErrorMessage;
import org.opengion.hayabusa.db.DBColumn;

/**
 * Part numbers: shown with hyphens, taken back without them, checked and advanced by DBType_PN.
 */
public class PartNumberTest {
	private final DBColumn column = new DBColumn( "PN", null, true );
	/**
	 * The DBCell classes take the mis.pdm DBColumn, a subclass of the newer one.
	 */
	private final mis.pdm.hayabusa.db.DBColumn oldColumn = new mis.pdm.hayabusa.db.DBColumn( "PN", null, true );

	@Test
	public void rendererInsertsHyphens() {
		// Twelve characters split 4-5-3, nine split 4-5, seven stay as they are, and null becomes
		// empty text.
		String[][] cases = { { "ABCDEFGHJKLM", "ABCD-EFGHJ-KLM" }, { "ABCDEFGHJ", "ABCD-EFGHJ" }, { "ABCDEFG", "ABCDEFG" }, { null, "" } };
		for( String[] c : cases ) {
			assertEquals( c[1], new Renderer_PN().newInstance( column ).getValue( c[0] ) );
			assertEquals( c[1], new DBCellRenderer_PN().newInstance( oldColumn ).getValue( c[0] ) );
		}
	}

	@Test
	public void editorRemovesDisplayHyphens() {
		String tag = "<input type=\"text\" name=\"PN\" value=\"ABCDEFGHJKLM\" onBlur=\"value=replaceText(value,'-','');\" />";
		assertEquals( tag, new Editor_PN().newInstance( column ).getValue( "ABCD-EFGHJ-KLM" ) );
		assertEquals( tag, new DBCellEditor_PN().newInstance( oldColumn ).getValue( "ABCD-EFGHJ-KLM" ) );

		// With a row number, the input's name gets a __3 suffix, as AbstractEditor.getValue(int,
		// String) builds it.
		String rowTag = tag.replace( "\"PN\"", "\"PN__3\"" );
		assertEquals( rowTag, new Editor_PN().newInstance( column ).getValue( 3, "ABCD-EFGHJ-KLM" ) );
		// DBCell.newInstance returns a DBCell, which has no getValue(int, String), so the cast is
		// needed.
		assertEquals( rowTag, ((DBCellEditor_PN)new DBCellEditor_PN().newInstance( oldColumn )).getValue( 3, "ABCD-EFGHJ-KLM" ) );

		// only the display form loses its hyphens
		assertTrue( new Editor_PN().newInstance( column ).getValue( "AB-CDEFGHJKLM" ).contains( "value=\"AB-CDEFGHJKLM\"" ) );
	}

	@Test
	public void typeSetsWithoutHyphensAndAdvances() {
		DBType_PN type = new DBType_PN();
		// Both the hyphens and the trailing blanks are removed.
		assertEquals( "ABCDEFGHJKLM", type.valueSet( "ABCD-EFGHJ-KLM  " ) );

		assertEquals( "ABCDEFGHJKLN", type.valueAdd( "ABCDEFGHJKLM" ) );
		assertEquals( "ABCDEFGHJKLJ", type.valueAdd( "ABCDEFGHJKLH" ) );		// I is skipped
		assertEquals( "ABCDEFGHJKL0", type.valueAdd( "ABCDEFGHJKLZ" ) );		// Z wraps
		assertEquals( "ABCDEFGHJ1LM", type.valueAdd( "ABCDEFGHJ1LM" ) );		// kubun 0-2 stays
		assertEquals( "JBCDEFGHJKLM", type.valueAdd( "JBCDEFGHJKLM" ) );		// J is no MKIS
		// An 11-character value and null come back unchanged, with null as empty text.
		assertEquals( "ABCDEFGHJKL", type.valueAdd( "ABCDEFGHJKL" ) );
		assertEquals( "", type.valueAdd( null ) );
	}

	@Test
	public void typeChecksLengthAndCharacters() {
		DBType_PN type = new DBType_PN();
		assertEquals( 0, check( type, "ABCDEFGHJKLM" ).getKekka() );
		// The message arguments are the name, the value, its length and the limit: 13 against 12.
		assertTrue( check( type, "ABCDEFGHJKLMN" ).toString().contains( "ERR0006 [PN, ABCDEFGHJKLMN, 13, 12]" ) );
		// The reported limit depends on the first character, 8 here and 9 for the all-digit value
		// below, even though len is 12.
		assertTrue( check( type, "Y12345678" ).toString().contains( "ERR0006 [PN, Y12345678, 9, 8]" ) );
		assertTrue( check( type, "1234567890" ).toString().contains( "ERR0006 [PN, 1234567890, 10, 9]" ) );
		// Values starting with Z or & get no message at all.
		assertEquals( "", check( type, "Zanything" ).toString() );
		assertEquals( "", check( type, "&&&&x" ).toString() );
		assertTrue( check( type, "#BCD" ).toString().contains( "ERR0009 [PN, <span class=\"NG\">#</span>BCD]" ) );
		// The bad character is wrapped in the NG span and the rest is HTML-escaped.
		assertTrue( check( type, "#<b>" ).toString().contains( "ERR0009 [PN, <span class=\"NG\">#</span>&lt;b&gt;]" ) );
		assertTrue( check( type, "AIBO" ).toString().contains( "ERR0009 [PN, A<span class=\"NG\">I</span>B<span class=\"NG\">O</span>]" ) );
	}

	/**
	 * Every check uses len 12 and scale 0.
	 */
	private static ErrorMessage check( final DBType_PN type, final String value ) {
		return type.valueCheck( "PN", value, 12, 0, "part number" );
	}
}
