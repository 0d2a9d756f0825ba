/*
 * Defines the LOGIC column type, whose values are selection rules parsed by WL_LOGIC. valueSet
 * rewrites a rule into WL_LOGIC's canonical text. valueCheck reports length, character and syntax
 * problems as separate entries in one ErrorMessage.
 */
package mis.wl;

import org.opengion.fukurou.util.ErrorMessage;
import org.opengion.hayabusa.db.AbstractDBType;
import org.opengion.hayabusa.db.DBTypeCheckUtil;

public class DBType_LOGIC extends AbstractDBType {
	private static final String TYPE        = "LOGIC";

	private static final String DEF_VALUE   = "";

	private static final String SENBAN_CHECK = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz []{}=,.-";

	public DBType_LOGIC() {
		super( DEF_VALUE );
	}

	@Override
	public String valueSet( final String on ) {
		// Parsing and re-emitting normalizes the rule, so "[12]={1,3,4,5}" becomes "[12]={1,3-5}".
		// On a parse error the input is kept as given, so valueCheck can report it.
		if( on == null || on.length() == 0 ) { return getDefault(); }
		String rtn = null;
		try {
			WL_LOGIC logic = new WL_LOGIC( on );
			rtn = logic.getLogic();
		}
		catch( final RuntimeException ex ) {
			System.out.println( ex );
			rtn = on;
		}
		return rtn;
	}

	@Override
	public ErrorMessage valueCheck( final String name,final String on,final int rlen,final int scale,final String title ) {
		ErrorMessage msg = new ErrorMessage();
		if( on == null || on.length() == 0 ) { return msg; }

		// A scaled length counts the digits, the scale and one separator: rlen 10 with scale 2
		// allows 13 bytes.
		int alen = ( scale == 0 ) ? rlen : (rlen + scale + 1);

		String lengthMsg = DBTypeCheckUtil.byteLengthCheck( on, alen );
		if( lengthMsg != null ) {
			msg.addMessage( 0,2,"ERR0006",new String[] {name,on,lengthMsg,String.valueOf(alen)} );
		}

		StringBuffer sbuf = new StringBuffer();
		boolean ngflg = false;
		for( int i=0; i<on.length(); i++ ) {
			char ch = on.charAt( i );
			// Each offending character is wrapped in an NG span, escaped as the message is HTML; all
			// of them are reported in one message.
			if (SENBAN_CHECK.indexOf(ch) < 0) {
				sbuf.append( "<span class=\"NG\">" ).append( DBType_PN.htmlEscape( String.valueOf( ch ) ) ).append( "</span>" );
				ngflg = true;
			}
			else {
				sbuf.append( ch );
			}
		}
		if( ngflg ) {
			msg.addMessage( 0,2,"ERR0009",new String[] {name,sbuf.toString()} );
		}

		try{
			// parsed only to validate the syntax
			new WL_LOGIC( on );
		}
		catch( final RuntimeException ex ) {
			// A syntax error adds two TYPE messages: the parser's text, then the rejected input.
			msg.addMessage( 0,2,TYPE,new String[] {ex.getMessage()} );
			msg.addMessage( 0,2,TYPE,new String[] {on} );
		}

		return msg;
	}
}
