/*
 * Holds a selection rule that maps each koban (a 2 or 3 digit key) to a flag string with '1' at
 * each chosen SENBAN index. A rule is built either from text such as "[12]={1,3-5} and [345]=A" or
 * from "koban:senban" items. isIn tests one item, and getLogic writes the rule back as canonical
 * text, with keys in TreeMap order.
 */
package mis.wl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

public class WL_LOGIC {

	public static final String SENBAN = "123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	private static final String CR = System.getProperty( "line.separator" );

	/**
	 * Koban to a flag string of SENBAN.length() chars; an unselected senban is '0'.
	 */
	private final Map<String,String>        map = new TreeMap<String,String>();


	private final Map<String,String> cache = new WeakHashMap<String,String>();




	public WL_LOGIC( final String logic ) {
		if( logic == null || logic.length() == 0 ) { return; }
		// Upper-casing first lets "and" split clauses in any case and lets lowercase senban
		// letters match SENBAN.
		String[] lgc = logic.toUpperCase().split( "AND" );
		for( int i = 0; i<lgc.length; i++ ){

			char[] flags = new char[SENBAN.length()];
			Arrays.fill( flags, '0' );
			String key = ""; String chs = "";
			StringBuffer sb = new StringBuffer();
			int eqPos = lgc[i].indexOf( "=" );
			if( eqPos < 0 ) {
				String einfo = "項番・選番の形式が不正です。key=\""+lgc[i]+"\"";
				throw new RuntimeException( einfo );
			}
			else {
				key = lgc[i].substring( 0,eqPos ).trim();
				chs = lgc[i].substring( eqPos+1 ).trim();
				// Brackets and spaces are dropped, so "[12]" and "12" give the same key; any other
				// non-digit throws.
				for( int j=0; j<key.length(); j++ ){
					char c = key.charAt(j);
					if( c == '[' || c == ']' || c == ' ' ) { continue; }
					if( c < '0' || c > '9' ) {
						String einfo = "指定の文字は項番には不適切です。key="+c+" koban="+key+" logic="+logic;
						throw new RuntimeException( einfo );
					}
					sb.append( c );
				}
				key = sb.toString();
				if( key == null || key.length() < 2 || key.length() > 3 ) {
					String einfo = "指定の項番の桁数は、X(2) または X(3) です。"+CR+" koban="+key+" logic="+logic;
					throw new RuntimeException( einfo );
				}
				int max = chs.length();
				int p = 0;
				for( int j=0; j<max; j++ ){
					char c = chs.charAt(j);
					// Trace of "{1,3-5}": '1' sets index 0 and '3' sets index 2. Then '-' reads
					// '5' (index 4) and fills indexes 3 and 4 onward from the last set index p.
					// '0' is not in SENBAN and throws.
					if( c == '{' || c == '}' || c == ',' || c == '.' || c == ' ' ) { continue; }
					if ((c >= '1' && c <= '9') || (c >= 'A' && c <= 'Z')) {
						p = SENBAN.indexOf( c );
						flags[p] = '1';
					}
					else if( c == '-' ) {
						c = chs.charAt(++j);
						int p2 = SENBAN.indexOf( c );
						if( p > p2 ) {
							String einfo = "指定の選番はハイフンの前後が逆転しています。"+CR
								+"{"+SENBAN.charAt(p)+"-"+c+"}"+" senban="+chs+" logic="+logic;
							throw new RuntimeException( einfo );
						}
						while( ++p <= p2 ){
							flags[p] = '1';
						}
					}
					else {
						String einfo = "指定の文字は選番には不適切です。"+CR+"key="+c+" senban="+chs+" logic="+logic;
						throw new RuntimeException( einfo );
					}
				}
			}
			// A koban repeated in a later clause replaces the earlier flags instead of merging
			// with them.
			map.put( key,String.valueOf(flags) );
		}
	}

	public WL_LOGIC( final String[] kobansenban ) {
		if( kobansenban == null || kobansenban.length == 0 ) { return; }

		// Flags are gathered per koban first, so items sharing a koban merge: "12:1" and "12:3"
		// set indexes 0 and 2.
		Map<String,char[]> tmap = new HashMap<String,char[]>();
		for( int i=0; i<kobansenban.length; i++ ){
			String[] asub = getKobanSenban( kobansenban[i] );
			String key = asub[0]; String chs = asub[1];
			char[] flags = tmap.get( key );
			if( flags == null ) {
				flags = new char[SENBAN.length()];
				Arrays.fill( flags, '0' );
			}
			int pos = SENBAN.indexOf( chs );
			flags[pos] = '1';
			tmap.put( key,flags );
		}
		String[] kobans = tmap.keySet().toArray( new String[tmap.size()] );
		for( int i=0; i<kobans.length; i++ ) {
			char[] flags = tmap.get( kobans[i] );
			map.put( kobans[i],String.valueOf(flags) );
		}
	}

	public boolean isIn( String kobansenban ) {
		String[] asub = getKobanSenban( kobansenban );
		String key = asub[0];
		String chs = asub[1];

		String flg = map.get( key );
		return ( flg != null && flg.charAt( SENBAN.indexOf( chs ) ) == '1' );
	}

	private String[] getKobanSenban( String item ) {
		String[] asub = new String[2];
		int len = item.length();
		// The last char is the senban and the char before it must be ':'. So "123:A" gives koban
		// "123" and senban "A", and lengths 4 and 5 cover 2 and 3 digit kobans.
		if( len < 4 || len > 5 || item.charAt(len-2) != ':' )	{
			String einfo = "項番:選番 形式ではありません。 項番は X(3) または X(4)、選番はX(1)です。["+item+"]";
			throw new RuntimeException( einfo );
		}
		asub[0] = item.substring( 0,len-2 );
		asub[1] = item.substring( len-1 );

		if( SENBAN.indexOf( asub[1] ) < 0 ){
			String einfo = "選番 に指定の文字以外の記号が使用されています。["+item+"]"+CR
				+ "選番の範囲は "+SENBAN+"です。";
			throw new RuntimeException( einfo );
		}
		return asub;
	}

	public int getKobanSize() {
		return map.size();
	}

	public String[] getKoban() {
		return map.keySet().toArray( new String[map.size()] );
	}

	public String getSenban( String koban ) {
		return map.get( koban );
	}


	private String getSenbanString( String key ) {
		String flg = map.get( key );
		String rtn = cache.get( flg );
		if( rtn != null ){ return rtn; }

		// The appended '0' closes a run that reaches the last senban. A run prints its first char,
		// then ",end" for two or "-end" for three or more, so flags 1,0,1,1,1 give "1,3-5".
		String senstr = flg+"0";
		StringBuffer sbuf = new StringBuffer();
		int cou = 0;
		boolean isFirst = true;
		char runEnd = '\0';
		for( int i=0; i<senstr.length(); i++ ) {
			char flag = senstr.charAt(i);
			if( flag == '1' ) {
				if( cou == 0 ) {
					if( isFirst ){
						isFirst = false;
						sbuf.append( SENBAN.charAt( i ) );
					}
					else {
						sbuf.append( "," ).append( SENBAN.charAt( i ) );
					}
				}
				else {
					runEnd = SENBAN.charAt( i );
				}
				cou++;
			}
			else {
				if( cou == 2 ) {
					sbuf.append( "," ).append( runEnd );
				}
				else if( cou > 2 ) {
					sbuf.append( "-" ).append( runEnd );
				}
				cou = 0;
			}
		}

		// A single senban such as "A" stays without braces.
		if( sbuf.length() > 1 ) { sbuf.insert( 0,"{" ).append( "}" ); }

		rtn = sbuf.toString();
		cache.put( flg, rtn );

		return rtn;
	}

	public String getLogic() {
		String[] kobans = map.keySet().toArray( new String[map.size()] );
		StringBuffer sbuf = new StringBuffer();
		for( int i=0; i<kobans.length; i++ ) {
			if( i > 0 ) { sbuf.append( " and " ); }
			sbuf.append( "[" ).append( kobans[i] ).append( "]" ).append( "=" );
			sbuf.append( getSenbanString( kobans[i] ) );
		}
		return sbuf.toString();
	}

	@Override
	public String toString() {
		return "LOGIC="+getLogic();
	}
}
