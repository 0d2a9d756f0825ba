package mis.wl;

import org.opengion.fukurou.db.DBUtil;
import org.opengion.fukurou.util.ApplicationInfo;
import org.opengion.fukurou.util.ErrorMessage;
import org.opengion.fukurou.util.StringUtil;
import org.opengion.hayabusa.db.AbstractTableFilter;
import org.opengion.hayabusa.db.DBTableModel;
import org.opengion.hayabusa.db.DBTableModelImpl;

/**
 * WL_LOGIC(SSIYO)を解析して、項番ごとの行に展開するテーブルフィルターです。
 * <p>
 * 1. テーブルの各行に対して、WL_LOGICのパースを実行します。
 *    パースに失敗した行は、エラーメッセージを登録して、展開しません。<br>
 * <br>
 * 2. CHECK=true の場合、MKIS 単位に ZY431 からマスタのロジックを読み込み、
 *    マスタと突き合わせます。<br>
 *    2.1 MKIS に対応するマスタが無い場合は、WLE0111 のエラーです。<br>
 *    2.2 項番がマスタに無い場合は、WLE0112 のエラーです。<br>
 *    2.3 マスタで '0' の桁が '1' になっている場合は、WLE0112 の警告です。<br>
 * <br>
 * 3. 先頭の項番の行は FGPIKUP=1 で、SSIYO にロジックを設定します。
 *    残りの項番の行は FGPIKUP=0 で、SSIYO は空文字です。<br>
 * <br>
 * 4. エラーコードが 2 の場合は、元の DBTableModel を返します。<br>
 * <br>
 * <b>ParameterKey: CHECK : マスタのチェックを する=true/しない=false (初期値:true)</b><br>
 * <b>ColumnKey: MKIS CDJKN FGPIKUP NOITM JHOPO SSIYO</b><br>
 * <b>ModifyColumnKey: FGPIKUP NOITM JHOPO SSIYO</b><br>
 *
 */
public class WL_TableFilter extends AbstractTableFilter {
	/** 処理対象のカラム名 */
	private static final String[] DBKEY = {
			"MKIS","CDJKN","FGPIKUP","NOITM","JHOPO","SSIYO"
			};
	private static final int MKIS = 0;
	private static final int CDJKN = 1;
	private static final int FGPIKUP = 2;
	private static final int NOITM = 3;
	private static final int JHOPO = 4;
	private static final int SSIYO = 5;

	/**
	 * Each result row is one "NOITM:NOOP0" string, ordered so entries for the same NOITM are
	 * adjacent.
	 */
	private static final String MASTER_LOGIC = "select NOITM || ':' || NOOP0 from ZY431 where MKIS=? order by NOITM,NOOP0";

	/**
	 * DBTableModel の各行の WL_LOGIC を解析して、項番ごとの行に展開した DBTableModel を作成します。<br>
	 *
	 * @return	展開後の DBTableModel(エラーコードが 2 の場合は元の DBTableModel)
	 */
	@Override
	public DBTableModel execute() {
		DBTableModel org = getDBTableModel();

		int colCount = org.getColumnCount();
		DBTableModel table = new DBTableModelImpl();
		table.init( colCount );
		for( int i=0; i<colCount; i++ ){
			table.setDBColumn( i, org.getDBColumn(i) );
		}

		// 作成した DBTableModel に対して、カラム番号を設定します。
		int[] cNo = getTableColumnNo( DBKEY );

		// 処理対象となる行を抽出します
		int[] params = getParameterRows();

		// マスターのチェックをするかどうかを設定する。
		boolean check = StringUtil.nval(  getValue( "CHECK" ),true );

		// マスターテーブルです。
		WL_LOGIC master = null;
		String mkey = null ;
		for( int row : params ){ // row はDB上の場所
			String[] value = org.getValues( row ); // 元データを取り出します。

			WL_LOGIC target ;
			if( isDebug() ) { System.out.println( value[cNo[SSIYO]] ); }
			try{
				target = new WL_LOGIC( value[cNo[SSIYO]] ) ; // 自分自身を解析します。
			}
			catch( RuntimeException ex ) {
				// A row whose logic cannot be parsed is skipped. The exception text and the raw
				// SSIYO are both recorded at level 2.
				ErrorMessage errm =  makeErrorMessage("WL_LOGIC Error",2) ;
				errm.addMessage(row,2,"WL_LOGIC", new String[] {ex.getMessage()});
				errm.addMessage(row,2,"WL_LOGIC", new String[] {value[cNo[SSIYO]]});
				continue;
			}

			String mkis = value[cNo[MKIS]];			//	MKIS
			String cdjkn = value[cNo[CDJKN]];		//	CDJKN 条件コード
			// マスターのチェックをする場合
			if( check ) {
				// Master is reloaded only when MKIS differs from the previous parsed row, so rows
				// grouped by MKIS share one query. A null result is also kept, so later rows with
				// the same MKIS report WLE0111 without querying again.
				if( !mkis.equals( mkey ) ) {
					mkey = mkis ;
					master = getMasterTable( mkis ) ;
				}

				if( master == null ) {
					ErrorMessage errm =  makeErrorMessage("WL_LOGIC Error",2) ;
					errm.addMessage( row,2,"WLE0111"
						,new String[] {  mkis,null,cdjkn, target.getLogic() } );
					continue ;
				}

				if( !masterCheck( row,mkis,cdjkn,target,master ) ) {
					continue ;
				}
			}

			// 先頭の項番の行です。
			String[] koban = target.getKoban() ;
			value[cNo[FGPIKUP]]  = "1" ;
			value[cNo[NOITM]]    = koban[0] ;
			value[cNo[JHOPO]]    = target.getSenban( koban[0] ) ;
			value[cNo[SSIYO]]    = target.getLogic() ;

			table.addColumnValues( value ) ;		// 作成したDBTableModelに追加します

			if( isDebug() ) { System.out.print( row); System.out.print(" : " ); }
			if( isDebug() ) { System.out.print( value[cNo[NOITM]] ); System.out.print(" : " ); }
			if( isDebug() ) { System.out.print( value[cNo[JHOPO]] ); System.out.print(" : " ); }
			if( isDebug() ) { System.out.println( value[cNo[SSIYO]] );  }

			// 残りの項番の行を、先頭の行を複写して作成します。
			int kobanCount = target.getKobanSize();				// 項番の数
			for( int i=1; i<kobanCount; i++ ) {
				// Each extra koban row gets its own array copy, since value already holds the
				// first row's settings.
				String[] ns = new String[value.length] ;
				System.arraycopy( value,0,ns,0,value.length );
				ns[cNo[FGPIKUP]]  = "0" ;
				ns[cNo[NOITM]]    = koban[i] ;
				ns[cNo[JHOPO]]    = target.getSenban( koban[i] ) ;
				ns[cNo[SSIYO]]    = "" ;

				table.addColumnValues( ns ) ;		// 作成したDBTableModelに追加します
			}
		}

		// エラーコードが 2 の場合は、元の DBTableModel を返します。
		if( getErrorCode() == 2 ) {
			// Any level-2 error on any row discards the whole expansion. Level-1 warnings still
			// return the expanded table.
			table = org;
		}

		return table;
	}

	/**
	 * ZY431 から MKIS に対応するマスタのロジックを作成します。
	 *
	 * @param	mkis	MKIS
	 *
	 * @return	生成されるWL_LOGICオブジェクト(レコードが無い場合は null)
	 */
	private WL_LOGIC getMasterTable( final String mkis ){

		// ZY431 から MKIS に一致するレコードを取得
		String[][] list = DBUtil.dbExecute( MASTER_LOGIC, new String[] { mkis }, (ApplicationInfo)null );

		// Stays null when the query returns no rows.
		WL_LOGIC master = null ;

		if( list != null ) {
			if( list.length > 0 ) {
				String[] logic = new String[list.length] ;
				for( int i=0; i<list.length; i++ ) {
					logic[i] = list[i][0] ;
				}
				master = new WL_LOGIC( logic ) ;
			}
		}

		return master ;
	}

	/**
	 * 自分自身のロジックをマスタと突き合わせて、エラーメッセージを登録します。
	 *
	 * @param row    行番号
	 * @param mkis   MKIS
	 * @param cdjkn  条件コード
	 * @param target 自分自身のロジック
	 * @param master 定義に従うマスタ
	 *
	 * @return 項番がすべてマスタに存在すれば true
	 */
	private boolean masterCheck( final int row
								,final String mkis
								,final String cdjkn
								,final WL_LOGIC target
								,final WL_LOGIC master ){

		boolean ok = true ;

		String[] tk = target.getKoban() ;
		for( int i=0; i<tk.length; i++ ) {
			String ts = target.getSenban(tk[i]) ;
			String ms = master.getSenban(tk[i]);
			if( ms == null ) {
				ErrorMessage errm =  makeErrorMessage("WL_LOGIC Error",2) ;
				errm.addMessage( row,2,"WLE0112"
						,new String[] {  mkis,tk[i],null,cdjkn, target.getLogic() } );
				// Keeps checking the remaining koban so every missing one is reported, not just
				// the first.
				ok = false ;
				continue ;
			}

			// マスタで '0' の桁が '1' になっていれば警告します。
			// Assumes both senban strings have at least 35 characters, one per character of SENBAN.
			for( int k=0; k< WL_LOGIC.SENBAN.length(); k++ ) {
				if( ts.charAt( k ) == '1' ){
					if( ms.charAt( k ) == '0' ) {
						ErrorMessage errm =  makeErrorMessage("WL_LOGIC Error",1) ;
						// The reported character is the position label, e.g. k=0 gives '1' and k=9
						// gives 'A'.
						String moji = String.valueOf( WL_LOGIC.SENBAN.charAt( k ) ) ;
						errm.addMessage( row,1,"WLE0112"
								,new String[] {  mkis,tk[i],moji,cdjkn, target.getLogic() } );
					}
				}
			}
		}

		return ok ;
	}
}
