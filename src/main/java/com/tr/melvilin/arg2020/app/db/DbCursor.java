/*
 * Turns the row a Cursor currently points at into one model object, with one static method for
 * each table or query shape. Every method reads columns only by position, never by name, so the
 * cursor must already sit on a row and its columns must come in the exact order of the matching
 * DbCrud statement or query. Index 0 is always read with getLong as the row id and passed to
 * setROW_ID, or to set_id in DisBildiriCursor. The methods keep no state and neither move nor
 * close the cursor, so the caller iterates over it and closes it.
 */
package com.tr.melvilin.arg2020.app.db;

import android.database.Cursor;

import com.tr.melvilin.arg2020.models.AyarModel;
import com.tr.melvilin.arg2020.models.BaskanModel;
import com.tr.melvilin.arg2020.models.BildiriModel;
import com.tr.melvilin.arg2020.models.BildiriYazarModel;
import com.tr.melvilin.arg2020.models.DisBildiriModel;
import com.tr.melvilin.arg2020.models.DuyuruModel;
import com.tr.melvilin.arg2020.models.FavoriModel;
import com.tr.melvilin.arg2020.models.GenelBilgilerModel;
import com.tr.melvilin.arg2020.models.IcerikModel;
import com.tr.melvilin.arg2020.models.KisiModel;
import com.tr.melvilin.arg2020.models.KontrolModel;
import com.tr.melvilin.arg2020.models.LookupModel;
import com.tr.melvilin.arg2020.models.NotDefteriModel;
import com.tr.melvilin.arg2020.models.OturumModel;
import com.tr.melvilin.arg2020.models.SunumModel;
import com.tr.melvilin.arg2020.models.UserModel;
import com.tr.melvilin.arg2020.models.VersiyonModel;

public class DbCursor {
	
	/**
	 * Indices follow the user table from _id at 0 to healthcare at 7. A query that selects a
	 * subset or another order, such as nameSurname before xid, would put values into the wrong
	 * fields or throw for a missing index.
	 */
	public static UserModel UserCursor(Cursor cursor) {
		UserModel mdl = new UserModel();
		mdl.setROW_ID(cursor.getLong(0));
		mdl.setXID(cursor.getString(1));
		mdl.setKISI_ID(cursor.getInt(2));
		mdl.setNAME_SURNAME(cursor.getString(3));
		mdl.setBARKOD(cursor.getInt(4));
		mdl.setLANG(cursor.getString(5));
		mdl.setFLAG(cursor.getInt(6));
		mdl.setHEALTHCARE(cursor.getInt(7));
		return mdl;
	}	
	
	/**
	 * Matches versiyonlar, with tipi and zaman read as text at 1 and 2 and flag as an int at 3.
	 */
	public static VersiyonModel VersiyonCursor(Cursor cursor) {
		VersiyonModel mdl = new VersiyonModel();
		mdl.setROW_ID(cursor.getLong(0));
		mdl.setTIPI(cursor.getString(1));
		mdl.setZAMAN(cursor.getString(2));
		mdl.setFLAG(cursor.getInt(3));
		return mdl;
	}
	
	public static AyarModel AyarCursor(Cursor cursor) {
		AyarModel mdl = new AyarModel();
		mdl.setROW_ID(cursor.getLong(0));
		mdl.setAYAR_KEY(cursor.getString(1));
		mdl.setAYAR_DEGER(cursor.getString(2));
		return mdl;
	}
	
	/**
	 * Reads nine columns, ending with url at 8; the id read at index 1 is the table's own id
	 * column, not the _id row id read at 0.
	 */
	public static GenelBilgilerModel GenelBilgilerCursor(Cursor cursor) {
		GenelBilgilerModel mdl = new GenelBilgilerModel();
		mdl.setROW_ID(cursor.getLong(0));
		mdl.setID(cursor.getInt(1));
		mdl.setLEVEL(cursor.getInt(2));
		mdl.setTIP(cursor.getString(3));
		mdl.setBASLIK(cursor.getString(4));
		mdl.setICERIK(cursor.getString(5));
		mdl.setGIZLE(cursor.getInt(6));
		mdl.setPOZISYON(cursor.getInt(7));
		mdl.setURL(cursor.getString(8));
		return mdl;
	}
	
	/**
	 * key is read with getInt because the lookup table declares it int, while tanim and tip are
	 * read as text.
	 */
	public static LookupModel LookupCursor(Cursor cursor) {
		LookupModel mdl = new LookupModel();
		mdl.setROW_ID(cursor.getLong(0));
		mdl.setKEY(cursor.getInt(1));
		mdl.setTANIM(cursor.getString(2));
		mdl.setTIP(cursor.getString(3));
		return mdl;
	}
	
	/**
	 * Reads the six icerikler columns, with imageUrl at index 5 read as text.
	 */
	public static IcerikModel IcerikCursor(Cursor cursor) {
		IcerikModel mdl = new IcerikModel();
		mdl.setROW_ID(cursor.getLong(0));
		mdl.setID(cursor.getInt(1));
		mdl.setTIP(cursor.getString(2));
		mdl.setBASLIK(cursor.getString(3));
		mdl.setICERIK(cursor.getString(4));
		mdl.setIMAGE_URL(cursor.getString(5));
		return mdl;
	}
	
	/**
	 * one_cikar is read as an int at index 5, between icerik and imageUrl, because positions
	 * follow the column order of duyurular and are not grouped by type.
	 */
	public static DuyuruModel DuyuruCursor(Cursor cursor) {
		DuyuruModel mdl = new DuyuruModel();
		mdl.setROW_ID(cursor.getLong(0));
		mdl.setID(cursor.getInt(1));
		mdl.setTIP(cursor.getString(2));
		mdl.setBASLIK(cursor.getString(3));
		mdl.setICERIK(cursor.getString(4));
		mdl.setONE_CIKAR(cursor.getInt(5));
		mdl.setIMAGE_URL(cursor.getString(6));
		mdl.setFLAG(cursor.getInt(7));
		mdl.setZAMAN(cursor.getString(8));
		return mdl;
	}
	
	public static BaskanModel BaskanCursor(Cursor cursor) {
		BaskanModel mdl = new BaskanModel();
		mdl.setROW_ID(cursor.getLong(0));
		mdl.setOTURUM_ID(cursor.getInt(1));
		mdl.setKISI_ID(cursor.getInt(2));
		mdl.setBASKAN_TIPI(cursor.getInt(3));
		mdl.setPOZISYON(cursor.getInt(4));
		return mdl;
	}	
	
	/**
	 * Index 1 is kisi_id, 2 is sunum_id and 3 is oturum_id. All three are ints, so a query that
	 * lists them in another order would mix the ids without any error.
	 */
	public static SunumModel SunumCursor(Cursor cursor) {
		SunumModel mdl = new SunumModel();
		mdl.setROW_ID(cursor.getLong(0));
		mdl.setKISI_ID(cursor.getInt(1));
		mdl.setSUNUM_ID(cursor.getInt(2));
		mdl.setOTURUM_ID(cursor.getInt(3));
		mdl.setBASLANGIC(cursor.getString(4));
		mdl.setBITIS(cursor.getString(5));
		mdl.setSUNUM_TIPI(cursor.getInt(6));
		mdl.setPOZISYON(cursor.getInt(7));
		mdl.setBASLIK(cursor.getString(8));
		mdl.setACIKLAMA(cursor.getString(9));
		return mdl;
	}	

	/**
	 * Expects exactly the 13 oturum columns in the order they are declared.
	 */
	public static OturumModel OturumCursor(Cursor cursor) {
		OturumModel mdl = new OturumModel();
		mdl.setROW_ID(cursor.getLong(0));
		mdl.setOTURUM_ID(cursor.getInt(1));
		mdl.setBASLIK(cursor.getString(2));
		mdl.setTARIH(cursor.getString(3));
		mdl.setBASLANGIC(cursor.getString(4));
		mdl.setBITIS(cursor.getString(5));
		mdl.setACIKLAMA(cursor.getString(6));
		mdl.setSPONSORLAR(cursor.getString(7));
		mdl.setOTURUM_KATEGORI(cursor.getInt(8));
		mdl.setOTURUM_TIPI(cursor.getInt(9));
		mdl.setOTURUM_TANIM(cursor.getInt(10));
		mdl.setSALON(cursor.getInt(11));
		mdl.setOTURUM_KODU(cursor.getString(12));
		return mdl;
	}
	
	/**
	 * Reads the same 13 positions as OturumCursor, then two more ints at 13 and 14 for BASKAN and
	 * KONUSMACI, which the oturum table lacks. It therefore fits only a query that selects every
	 * oturum column first and appends these two values, while OturumCursor still works on plain
	 * oturum rows.
	 */
	public static OturumModel KisiOturumCursor(Cursor cursor) {
		OturumModel mdl = new OturumModel();
		mdl.setROW_ID(cursor.getLong(0));
		mdl.setOTURUM_ID(cursor.getInt(1));
		mdl.setBASLIK(cursor.getString(2));
		mdl.setTARIH(cursor.getString(3));
		mdl.setBASLANGIC(cursor.getString(4));
		mdl.setBITIS(cursor.getString(5));
		mdl.setACIKLAMA(cursor.getString(6));
		mdl.setSPONSORLAR(cursor.getString(7));
		mdl.setOTURUM_KATEGORI(cursor.getInt(8));
		mdl.setOTURUM_TIPI(cursor.getInt(9));
		mdl.setOTURUM_TANIM(cursor.getInt(10));
		mdl.setSALON(cursor.getInt(11));
		mdl.setOTURUM_KODU(cursor.getString(12));
		mdl.setBASKAN(cursor.getInt(13));
		mdl.setKONUSMACI(cursor.getInt(14));
		return mdl;
	}
	
	/**
	 * Reads nine kisi columns, with ikinciad at 4 between ad at 3 and soyad at 5.
	 */
	public static KisiModel KisiCursor(Cursor cursor) {
		KisiModel mdl = new KisiModel();
		mdl.setROW_ID(cursor.getLong(0));
		mdl.setKISI_ID(cursor.getInt(1));
		mdl.setUNVAN(cursor.getString(2));
		mdl.setAD(cursor.getString(3));
		mdl.setIKINCI_AD(cursor.getString(4));
		mdl.setSOYAD(cursor.getString(5));
		mdl.setKURUM_ADI(cursor.getString(6));
		mdl.setMILLIYET(cursor.getString(7));
		mdl.setOZGECMIS(cursor.getString(8));
		return mdl;
	}	
	
	/**
	 * not_defteri has no id column besides _id, so index 1 is already baslik.
	 */
	public static NotDefteriModel NotDefteriCursor(Cursor cursor) {
		NotDefteriModel mdl = new NotDefteriModel();
		mdl.setROW_ID(cursor.getLong(0));
		mdl.setBASLIK(cursor.getString(1));
		mdl.setACIKLAMA(cursor.getString(2));
		mdl.setTARIH(cursor.getString(3));
		return mdl;
	}
	
	/**
	 * favoriler has only _id, so no column beyond index 0 is read.
	 */
	public static FavoriModel FavoriCursor(Cursor cursor) {
		FavoriModel mdl = new FavoriModel();
		mdl.setROW_ID(cursor.getLong(0));
		return mdl;
	}	
	
	public static KontrolModel KontrolCursor(Cursor cursor) {
		KontrolModel mdl = new KontrolModel();
		mdl.setROW_ID(cursor.getLong(0));
		mdl.setKONTROL_ID(cursor.getInt(1));
		mdl.setLABEL(cursor.getString(2));
		return mdl;
	}	
	
	/**
	 * Matches the 17 columns of the bildiriler layout created when BILDIRI_SISTEMI is 0: bid at 1
	 * goes to setBILDIRI_SISTEM_ID and id at 2 goes to setID. Under the other layout these
	 * positions hold different columns, and DisBildiriCursor reads that one.
	 */
	public static BildiriModel BildiriCursor(Cursor cursor) {
		BildiriModel mdl = new BildiriModel();
		mdl.setROW_ID(cursor.getLong(0));
		mdl.setBILDIRI_SISTEM_ID(cursor.getInt(1));
		mdl.setID(cursor.getInt(2));
		mdl.setPUBLICATION_NUMBER(cursor.getString(3));
		mdl.setACCEPT_TYPE(cursor.getString(4));
		mdl.setABSTRACT_CATEGORY(cursor.getString(5));
		mdl.setLANGUAGE(cursor.getString(6));
		mdl.setPRESENTATION_TYPE(cursor.getString(7));
		mdl.setPRESENTATION_HALL(cursor.getString(8));
		mdl.setPRESENTATION_START_DATE(cursor.getString(9));
		mdl.setPRESENTATION_START_HOUR(cursor.getString(10));
		mdl.setPRESENTATION_END_DATE(cursor.getString(11));
		mdl.setPRESENTATION_END_HOUR(cursor.getString(12));
		mdl.setTITLE(cursor.getString(13));
		mdl.setKEYWORDS(cursor.getString(14));
		mdl.setCONTENT(cursor.getString(15));
		mdl.setSYSTEM_TYPE(cursor.getInt(16));
		
		return mdl;
	}	

	/**
	 * Reads bildiriler_frame_yazar in declaration order; presenter is read as an int at 3 here,
	 * while DisBildiriCursor reads its presenter column as text.
	 */
	public static BildiriYazarModel BildiriYazarCursor(Cursor cursor) {
		BildiriYazarModel mdl = new BildiriYazarModel();
		mdl.setROW_ID(cursor.getLong(0));
		mdl.setBILDIRI_ID(cursor.getInt(1));
		mdl.setAUTHOR_NAME(cursor.getString(2));
		mdl.setPRESENTER(cursor.getInt(3));
		mdl.setINSTUTITION_NAME(cursor.getString(4));
		return mdl;
	}

	/**
	 * Expects a narrower 8-column result: row id, id, publication number, accept type, abstract
	 * category, title, keywords, and an author name at 7. No table in DbCrud has this order, so
	 * only a query that selects exactly these columns in this order fits, and this method does not
	 * set fields such as BILDIRI_SISTEM_ID or CONTENT.
	 */
	public static BildiriModel BildiriCursorArama(Cursor cursor) {
		BildiriModel mdl = new BildiriModel();
		mdl.setROW_ID(cursor.getLong(0));
		mdl.setID(cursor.getInt(1));
		mdl.setPUBLICATION_NUMBER(cursor.getString(2));
		mdl.setACCEPT_TYPE(cursor.getString(3));
		mdl.setABSTRACT_CATEGORY(cursor.getString(4));		
		mdl.setTITLE(cursor.getString(5));
		mdl.setKEYWORDS(cursor.getString(6));
		mdl.setAUTHOR_NAME(cursor.getString(7));		
		return mdl;
	}	

	/**
	 * Matches the 17 ESKI_BILDIRILER columns used when BILDIRI_SISTEMI is not 0: proje_id at 1,
	 * groupa at 7 passed to setGroup, and kategori and tipi as ints at 15 and 16.
	 */
	public static DisBildiriModel DisBildiriCursor(Cursor cursor) {
		DisBildiriModel mdl = new DisBildiriModel();
		mdl.set_id(cursor.getLong(0));                    
		mdl.setProjeID(cursor.getInt(1));
		mdl.setPubNumber(cursor.getString(2));
		mdl.setSessionDate(cursor.getString(3));
		mdl.setSessionStart(cursor.getString(4));
		mdl.setSessionEnd(cursor.getString(5));
		mdl.setSessionHall(cursor.getString(6));
		mdl.setGroup(cursor.getString(7));
		mdl.setTitlelangA(cursor.getString(8));
		mdl.setKeywordsLangA(cursor.getString(9));
		mdl.setSummaryLangA(cursor.getString(10));
		mdl.setAuthors(cursor.getString(11));
		mdl.setInstitutions(cursor.getString(12));
		mdl.setPresenter(cursor.getString(13));
		mdl.setPresenterInstitute(cursor.getString(14));
		mdl.setKategori(cursor.getInt(15));
		mdl.setTipi(cursor.getInt(16));                                                                                                                          
		return mdl;
	}	
	
}
