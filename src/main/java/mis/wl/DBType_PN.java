package mis.wl;

import org.opengion.fukurou.util.ErrorMessage;
import org.opengion.fukurou.util.StringUtil;
import org.opengion.hayabusa.db.AbstractDBType;

public class DBType_PN extends AbstractDBType {
	private static final String DEF_VALUE = "";

	private static final String QZ_LIST = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private static final String MKIS_LIST = "ABCDEFGHIKLMNORSTUVX";

	private static final String KUBUN_LIST = "012";

	private static final String PN_LIST = "0123456789ABCDEFGHJKLMNPRSTUVWXYZ";

	public DBType_PN() {
		super( DEF_VALUE );
	}

	/**
	 * Advances the character at index 11 to its successor in PN_LIST. Only values of 12 or more
	 * chars are changed, and only when the first char is in MKIS_LIST and the char at index 9 is
	 * not 0, 1 or 2. Z, the last of PN_LIST, wraps to 0. A character outside PN_LIST is bumped by
	 * one code point.
	 */
	public String valueAdd( String on ) {
		if( on == null || on.length() == 0 ) { return getDefault(); }
		if( on.length() < 12 ){ return on; }
		if( MKIS_LIST.indexOf(on.charAt(0)) < 0 ){ return on; }

		if( KUBUN_LIST.indexOf( on.charAt(9) ) >= 0 ){ return on; }

		char[] c = on.toCharArray();
		int k = PN_LIST.indexOf( c[11] );
		if( k >= 0 ){
			c[11] = PN_LIST.charAt( (k+1) % PN_LIST.length() );
		}
		else{
			c[11]++;
		}

		return new String( c );
	}

	@Override
	public String valueSet( final String data ) {
		// Trailing blanks and every hyphen are removed, so the stored value never carries the
		// display hyphens.
		String rtn = StringUtil.rTrim( data );
		if( rtn != null && rtn.indexOf('-') >= 0 ){
			rtn = StringUtil.replace( rtn, "-","" );
		}
		return rtn;
	}

	@Override
	public ErrorMessage valueCheck( final String name,final String on,final int rlen,final int scale,final String title ) {
		ErrorMessage msg = new ErrorMessage();
		if( on == null || on.length() == 0 ) { return msg; }

		// The first character selects the rule. Y or W allows at most 8 chars and a digit allows
		// 9. Z, Q and a "&&&&" prefix skip all further checks.
		char first = on.charAt(0);
		if( on.length() > rlen ){
			msg.addMessage( 0,2,"ERR0006",new String[] {name,on,String.valueOf(on.length()),String.valueOf(rlen)} );
		}
		else{
			if( (first == 'Y' || first == 'W') && on.length() > 8 ){
				msg.addMessage( 0,2,"ERR0006",new String[] {name,on,String.valueOf(on.length()),"8"} );
			}
			else if( (first >= '0' && first <= '9') && on.length() > 9 ){
				msg.addMessage( 0,2,"ERR0006",new String[] {name,on,String.valueOf(on.length()),"9"} );
			}
			else if( first == 'Z' || first == 'Q' ){
				return msg;
			}
			else if( on.startsWith( "&&&&" ) ){
				return msg;
			}
			else if( PN_LIST.indexOf(first) < 0 ){
				StringBuffer sbuf = new StringBuffer();
				sbuf.append( "<span class=\"NG\">" ).append( htmlEscape( String.valueOf( first ) ) ).append( "</span>" );
				sbuf.append( htmlEscape( on.substring( 1 ) ));
				msg.addMessage( 0,2,"ERR0009",new String[] {name,sbuf.toString()} );
			}
		}

		// Characters after the first must be in PN_LIST, which leaves out I, O and Q. Each
		// offender is wrapped in an NG span for display, escaped as the message is HTML.
		StringBuffer sbuf = new StringBuffer();
		boolean ngflg = false;
		sbuf.append( htmlEscape( String.valueOf( first ) ) );
		for( int i=1; i<on.length(); i++ ) {
			char ch = on.charAt( i );
			if( PN_LIST.indexOf(ch) < 0 ){
				sbuf.append( "<span class=\"NG\">" ).append( htmlEscape( String.valueOf( ch ) ) ).append( "</span>" );
				ngflg = true;
			}
			else{
				sbuf.append( ch );
			}
		}
		if( ngflg ){
			msg.addMessage( 0,2,"ERR0009",new String[] {name,sbuf.toString()} );
		}

		return msg;
	}

	/**
	 * Escapes the HTML special characters of user input that an HTML message shows.
	 *
	 * @param text the input
	 * @return the text with &amp;, &lt;, &gt; and quotes as entities
	 */
	static String htmlEscape( final String text ) {
		return text.replace( "&","&amp;" ).replace( "<","&lt;" ).replace( ">","&gt;" ).replace( "\"","&quot;" ).replace( "'","&#39;" );
	}
}
