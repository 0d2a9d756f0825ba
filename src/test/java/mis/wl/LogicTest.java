/*
 * Checks WL_LOGIC's parsing into a normal form and its isIn and getSenban queries, then
 * DBType_LOGIC's valueSet and valueCheck, then the check-box renderers of both the org.opengion
 * and mis.pdm APIs. Each test builds its own objects, so no state carries over. Expected strings
 * are compared in full, so any change in the order of conditions, spacing or tag attributes fails
 * them.
 */
package mis.wl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.opengion.fukurou.util.ErrorMessage;
import org.opengion.hayabusa.db.DBColumn;

/**
 * WL_LOGIC, its column type and its check box renderers.
 */
public class LogicTest {

	@Test
	public void parsesAndWritesNormalForm() {
		// The expected text puts [100] before [12], an order by text rather than by number; it
		// also upper-cases a and folds 3,4,5 into the range 3-5.
		assertEquals( "[100]=A and [12]={1,3-5}", new WL_LOGIC( "[12]={1,3,4,5} and [100]=a" ).getLogic() );
		assertEquals( "[12]={1,2} and [34]={X-Z}", new WL_LOGIC( "[12]={1,2} AND [34]={X-Z}" ).getLogic() );
		// When a koban repeats, only its last value survives: 1 is dropped for 2.
		assertEquals( "[12]=2", new WL_LOGIC( "[12]=1 and [12]=2" ).getLogic() );
		assertEquals( "", new WL_LOGIC( (String)null ).getLogic() );
		// Items may come in any order; 1, 3 and 2 of koban 12 fold into {1-3}.
		assertEquals( "[12]={1-3} and [34]=A", new WL_LOGIC( new String[] { "12:1", "34:A", "12:3", "12:2" } ).getLogic() );

		WL_LOGIC logic = new WL_LOGIC( "[12]={1,3}" );
		assertTrue( logic.isIn( "12:3" ) );
		assertFalse( logic.isIn( "12:2" ) );
		// An unknown koban gives false rather than an exception.
		assertFalse( logic.isIn( "99:1" ) );
		// The expected string has a 1 only in its first and third places, matching senbans 1 and
		// 3.
		assertEquals( "10100000000000000000000000000000000", logic.getSenban( "12" ) );
	}

	@Test
	public void rejectsMalformedLogicAndItems() {
		// These cover a missing value, a non-digit koban, kobans of one and of four digits, a
		// falling range and a bad senban character.
		String[] logics = { "[12]", "[1A]=1", "[1]=1", "[1234]=1", "[12]={5-3}", "[12]=#" };
		for( String text : logics ) {
			try {
				new WL_LOGIC( text );
				fail( text );
			}
			catch( final RuntimeException ex ) {
				// The message must contain the two characters after the bracket, such as 12 for
				// [12]={5-3} or 1] for [1]=1.
				assertTrue( ex.getMessage(), ex.getMessage().contains( text.substring( 1, 3 ) ) );
			}
		}
		// These cover a missing colon, a one-digit koban, a bad senban character and a long koban.
		String[] items = { "12-3", "1:3", "12:#", "123456:1" };
		for( String item : items ) {
			try {
				new WL_LOGIC( "[12]=1" ).isIn( item );
				fail( item );
			}
			catch( final RuntimeException ex ) {
				assertTrue( ex.getMessage().contains( item ) );
			}
		}
	}

	@Test
	public void typeSetsNormalFormAndChecks() {
		DBType_LOGIC type = new DBType_LOGIC();
		assertEquals( "[12]={1,3-5}", type.valueSet( "[12]={1,3,4,5}" ) );
		// WL_LOGIC rejects [1]=1 above, yet valueSet hands it back unchanged instead of throwing.
		assertEquals( "[1]=1", type.valueSet( "[1]=1" ) );
		assertEquals( "", type.valueSet( "" ) );

		// The value is exactly 10 characters, so it passes at len 10.
		assertEquals( 0, type.valueCheck( "L", "[12]={1,3}", 10, 0, null ).getKekka() );
		assertEquals( 0, type.valueCheck( "L", "[10]={1,3-5} and [34]=a", 30, 0, null ).getKekka() );
		assertTrue( type.valueCheck( "L", "[12]=<", 20, 0, null ).toString().contains( "ERR0009 [L, [12]=<span class=\"NG\">&lt;</span>]" ) );
		// With scale 2, this 12-character value passes at len 10; with scale 0, the next check
		// reports ERR0006 with 12 against 10.
		assertEquals( 0, type.valueCheck( "L", "[12]={1,3,5}", 10, 2, null ).getKekka() );
		assertTrue( type.valueCheck( "L", "[12]={1,3,5}", 10, 0, null ).toString().contains( "ERR0006 [L, [12]={1,3,5}, 12, 10]" ) );

		// One bad character yields three messages at kekka 2: ERR0009 with the character marked,
		// and two LOGIC messages.
		String msg = type.valueCheck( "L", "[12]=#", 20, 0, null ).toString();
		assertTrue( msg.contains( "kekka=2 ERR0009 [L, [12]=<span class=\"NG\">#</span>]" ) );
		assertTrue( msg.contains( "kekka=2 LOGIC [指定の文字は選番には不適切です。" ) );
		assertTrue( msg.contains( "kekka=2 LOGIC [[12]=#]" ) );
	}

	@Test
	public void rendersCheckBoxOrMark() {
		String checked = "<input type=\"checkbox\" name=\"WL_LOGIC\" value=\"12:1\" checked=\"checked\" />";
		String unchecked = "<input type=\"checkbox\" name=\"WL_LOGIC\" value=\"12:2\" />";
		String mark = "<span class=\"LOGIC\">●</span>";

		// A writable column gives a check box, checked only when the item is in the logic passed
		// as the renderer parameter.
		assertEquals( checked, new Renderer_LOGIC().newInstance( new DBColumn( "L", "[12]={1,3}", true ) ).getValue( "12:1" ) );
		assertEquals( unchecked, new Renderer_LOGIC().newInstance( new DBColumn( "L", "[12]={1,3}", true ) ).getValue( "12:2" ) );
		assertEquals( mark, new Renderer_LOGIC().newInstance( new DBColumn( "L", "[12]={1,3}", false ) ).getValue( "12:1" ) );
		// A read-only column shows the mark for a member item and empty text for any other.
		assertEquals( "", new Renderer_LOGIC().newInstance( new DBColumn( "L", "[12]={1,3}", false ) ).getValue( "12:2" ) );

		// The mis.pdm renderer must give exactly the same HTML.
		assertEquals( checked, new DBCellRenderer_LOGIC().newInstance( new mis.pdm.hayabusa.db.DBColumn( "L", "[12]={1,3}", true ) ).getValue( "12:1" ) );
		assertEquals( unchecked, new DBCellRenderer_LOGIC().newInstance( new mis.pdm.hayabusa.db.DBColumn( "L", "[12]={1,3}", true ) ).getValue( "12:2" ) );
		assertEquals( mark, new DBCellRenderer_LOGIC().newInstance( new mis.pdm.hayabusa.db.DBColumn( "L", "[12]={1,3}", false ) ).getValue( "12:1" ) );
		assertEquals( "", new DBCellRenderer_LOGIC().newInstance( new mis.pdm.hayabusa.db.DBColumn( "L", "[12]={1,3}", false ) ).getValue( "12:2" ) );
	}
}
