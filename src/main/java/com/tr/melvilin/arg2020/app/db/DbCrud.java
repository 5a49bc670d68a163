/*
 * Defines the app's SQLite schema as create-table strings and builds it through Android's
 * SQLiteOpenHelper. onCreate runs the statements on a new database, and onUpgrade drops the tables
 * and calls onCreate again, so any version change wipes the stored rows. The database name and
 * version come from _AppSetup, and _AppSetup.BILDIRI_SISTEMI chooses which of two layouts the
 * bildiriler table gets. The DbCursor mappers read columns by position, so they rely on the column
 * order of each statement here. DbQuery is the class shown that constructs this helper.
 */
package com.tr.melvilin.arg2020.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.tr.melvilin.arg2020._AppSetup;

/**
 * SQLiteOpenHelper that creates the application's tables.
 *
 * <activity>
 * 	DbCrud dbHelper = new DbCrud(context);
 * 	db = dbHelper.getWritableDatabase();
 * 	
 *	db.query(table);
 * 	db.update(table);
 *	db.delete(table);
 * 	db.execSQL(table);
 * 
 */
public class DbCrud extends SQLiteOpenHelper {
	
	/**
	 * Passed to SQLiteOpenHelper as the database file name, so a different value opens a separate
	 * file rather than converting the old one.
	 */
	private static final String DB_ADI 			= _AppSetup.DATABASE_NAME;
	/**
	 * Raising this above the version stored in the file makes SQLiteOpenHelper call onUpgrade on
	 * the next open; for example, going from 3 to 4 drops and recreates every table, erasing their
	 * rows.
	 */
	private static final int DB_VERSIYON 		= _AppSetup.DATABASE_VERSION;

	/**
	 * Column order matters: DbCursor.UserCursor reads _id at index 0 through healthcare at index
	 * 7, so adding or reordering a column here means shifting the indices there too.
	 */
	private static final String USER 			= "create table user("
										+ "_id integer primary key autoincrement, "
												+ "xid text, "
												+ "kisi_id int, "
												+ "nameSurname text, "
												+ "barkod int, "
												+ "lang text, "
												+ "flag int, "
												+ "healthcare int );";
	
	/**
	 * Like every table here, it starts with an _id column; each DbCursor mapper reads that column
	 * at index 0 with getLong.
	 */
	private static final String VERSIYONLAR	    = "create table versiyonlar(" 
										+ "_id integer primary key autoincrement, "
												+ "tipi text, "
												+ "zaman text, "
												+ "flag int );";
	
	private static final String AYARLAR 		= "create table ayarlar("		
										+ "_id integer primary key autoincrement, "
												+ "ayar_key text, "
												+ "ayar_deger text );";
	
	private static final String GENEL_BILGILER 	= "create table genelBilgiler("		
										+ "_id integer primary key autoincrement, "
												+ "id int, "
												+ "level int, "
												+ "tip text, "
												+ "baslik text , "
												+ "icerik text, "
												+ "gizle int, "
												+ "pozisyon int, "
												+ "url text );";

	private static final String LOOKUP 			= "create table lookup("
										+ "_id integer primary key autoincrement, "
												+ "key int, "
												+ "tanim text, "
											+ "tip text );";
	
	private static final String ICERIK 			= "create table icerikler("		
										+ "_id integer primary key autoincrement, "
												+ "id int, "
												+ "tip text, "
												+ "baslik text, "
												+ "icerik text, "
												+ "imageUrl text );";
	
	private static final String DUYURU 			= "create table duyurular("		
										+ "_id integer primary key autoincrement, "
												+ "id int, "
												+ "tip text, "
												+ "baslik text, "
												+ "icerik text, "
												+ "one_cikar int, "
												+ "imageUrl text, "
												+ "flag int, "
												+ "zaman text );";
	
	private static final String BASKAN			= "create table baskan("	
										+ "_id integer primary key autoincrement, "
												+ "oturum_id int, "
												+ "kisi_id int, "
												+ "baskanTipi int, "
												+ "pozisyon int );";
	
	private static final String SUNUM 			= "create table sunum("
										+ "_id integer primary key autoincrement, "
												+ "kisi_id int, "
												+ "sunum_id int, "
												+ "oturum_id int, "
												+ "baslangic text, "
												+ "bitis text, "
												+ "sunumTipi int, "
												+ "pozisyon int, "
												+ "baslik text, "
											+ "aciklama text );";
	
	/**
	 * OturumCursor reads these 13 columns in order, with salon at 11 and oturumKodu at 12;
	 * KisiOturumCursor also reads two more ints at 13 and 14, which this table does not declare.
	 */
	private static final String OTURUM 		= "create table oturum("
										+ "_id integer primary key autoincrement, "					 
												+ "oturum_id int, "
												+ "baslik text, "
												+ "tarih text, "
												+ "baslangic text, "
												+ "bitis text, "
												+ "aciklama text, "
												+ "sponsorlar text, "
												+ "oturum_kategorisi int, "
												+ "oturum_tipi int, "
												+ "oturum_tanim int, "
												+ "salon int, "
												+ "oturumKodu text );";
	
	private static final String KISI 			= "create table kisi("
										+ "_id integer primary key autoincrement, "					 
												+ "kisi_id int, "
												+ "unvan text, "
												+ "ad text, "
												+ "ikinciad text, "
												+ "soyad text, "
												+ "kurumAdi text, "
												+ "milliyet text, "
											+ "ozgecmis text );";
	
	/**
	 * The only column is _id, with no primary key or autoincrement, so the schema does not reject
	 * duplicate values; FavoriCursor reads just this column.
	 */
	private static final String FAVORILER 		= "create table favoriler("
										+ "_id integer );";
	
	private static final String NOT_DEFTERI 	= "create table not_defteri("	
										+ "_id integer primary key autoincrement, "
												+ "baslik text, "
												+ "aciklama text, "
											+ "tarih text );";
	
	private static final String KONTROL 		= "create table kontrol("	
										+ "_id integer primary key autoincrement, "
												+ "kontrol_id int, "
											+ "label text );";

	//FRAME
	private static final String BILDIRILER_FRAME = "create table bildiriler("
										 + "_id integer primary key autoincrement, "
												 + "bid int, "
												 + "id int, "
												 + "publicationNumber text, "
												 + "acceptType text, "
												 + "abstractCategory text, "
												 + "language text, "
												 + "presentationType text, "
												 + "presentationHall text, "
												 + "presentation_start_date text, "
												 + "presentation_start_hour text, "
												 + "presentation_end_date text, "
												 + "presentation_end_hour text, "
												 + "title text, "
												 + "keywords text, "
												 + "content text, "
											 + "systemType int );";

	/**
	 * Created only alongside the BILDIRILER_FRAME layout, when BILDIRI_SISTEMI is 0;
	 * BildiriYazarCursor reads its five columns in this order.
	 */
	private static final String BILDIRILER_FRAME_YAZAR = "create table bildiriler_frame_yazar("
										 + "_id integer primary key autoincrement, "
												 + "BildiriID int, "
												 + "authorName text, "
												 + "presenter int, "
											 + "instutitionName text );";
	
	//ESKI SİSTEM
	private static final String ESKI_BILDIRILER = "create table bildiriler("	
										 + "_id integer primary key autoincrement, "
												 + "proje_id integer, "
												 + "pubNumber text, "
												 + "sessionDate text, "
												 + "sessionStart text, "
												 + "sessionEnd text, "
												 + "sessionHall text, "
												 + "groupa text, "
												 + "titlelangA text, "
												 + "keywordsLangA text, "
												 + "summaryLangA text, "
												 + "authors text, "
												 + "institutions text, "
												 + "presenter text, "
												 + "presenterInstitute text, "
												 + "kategori int, "
											   + "tipi int );";
	
	/**
	 * Package-private, so only classes in this package can build it; the null factory argument
	 * makes SQLiteOpenHelper use its default cursor factory.
	 */
	DbCrud(Context context){
		super(context, DB_ADI, null, DB_VERSIYON);
	}
	
	/**
	 * SQLiteOpenHelper calls this when the database is first created; the first fourteen
	 * statements run whatever the flag is.
	 */
	@Override
	public void onCreate(SQLiteDatabase database){
		database.execSQL(USER);
		database.execSQL(VERSIYONLAR);
		database.execSQL(AYARLAR);
		database.execSQL(GENEL_BILGILER);
		database.execSQL(LOOKUP);
		database.execSQL(ICERIK);
		database.execSQL(DUYURU);
		
		database.execSQL(BASKAN);
		database.execSQL(SUNUM);
		database.execSQL(OTURUM);
		database.execSQL(KISI);
		database.execSQL(FAVORILER);
		database.execSQL(NOT_DEFTERI);
		database.execSQL(KONTROL);

		// Both layouts name their table bildiriler, so exactly one of them must run. A value of 0
		// gives the 17-column BILDIRILER_FRAME plus its author table, and any other value gives
		// the 17-column ESKI_BILDIRILER that DisBildiriCursor reads.
		if(_AppSetup.BILDIRI_SISTEMI == 0){
			database.execSQL(BILDIRILER_FRAME);
			database.execSQL(BILDIRILER_FRAME_YAZAR);
		}else{
			database.execSQL(ESKI_BILDIRILER);
		}			
	}

	/**
	 * The two version numbers appear only in the log message: every upgrade drops the tables and
	 * rebuilds them through onCreate, so all rows in them are lost.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersiyon, int newVersiyon) {
		Log.w(DbCrud.class.getName(), "Upgrading database from version " + oldVersiyon + " to " + newVersiyon + ", which will destroy all old data");
		// IF EXISTS keeps each drop from failing when a table is absent from the file.
		database.execSQL("DROP TABLE IF EXISTS user");
		database.execSQL("DROP TABLE IF EXISTS versiyonlar");
		database.execSQL("DROP TABLE IF EXISTS ayarlar");
		database.execSQL("DROP TABLE IF EXISTS genelBilgiler");
		database.execSQL("DROP TABLE IF EXISTS lookup");
		database.execSQL("DROP TABLE IF EXISTS icerikler");
		database.execSQL("DROP TABLE IF EXISTS duyurular");
		
		database.execSQL("DROP TABLE IF EXISTS baskan");
		database.execSQL("DROP TABLE IF EXISTS sunum");
		database.execSQL("DROP TABLE IF EXISTS oturum");
		database.execSQL("DROP TABLE IF EXISTS kisi");
		database.execSQL("DROP TABLE IF EXISTS favoriler");
		database.execSQL("DROP TABLE IF EXISTS not_defteri");
		
		database.execSQL("DROP TABLE IF EXISTS kontrol");
		
		// bildiriler is dropped under either layout because both use that name;
		// bildiriler_frame_yazar is dropped only when the flag is 0.
		database.execSQL("DROP TABLE IF EXISTS bildiriler");
		if(_AppSetup.BILDIRI_SISTEMI == 0)database.execSQL("DROP TABLE IF EXISTS bildiriler_frame_yazar");	
		
		// Rebuilds under the flag's value at upgrade time, so the recreated bildiriler layout
		// follows the current BILDIRI_SISTEMI rather than the layout the old file had.
		onCreate(database);
	}

}
