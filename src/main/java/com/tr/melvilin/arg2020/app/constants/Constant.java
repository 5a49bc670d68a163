package com.tr.melvilin.arg2020.app.constants;

import com.tr.melvilin.arg2020.models.UserModel;

/**
 * Shared values: the signed-in user, the web service's addresses and tokens, and the JSON keys
 * that JsonParsing copies into each table (the table's columns less _id; "group" goes to groupa).
 */
public class Constant {

    /**
     * Null until assigned; nothing in this class sets it.
     */
    public static UserModel USER_INFO;
    /**
     * Set by MyFirebaseMessagingService.onNewToken; null until a token has arrived.
     */
    public static String POST_XID;

    /**
     * Every address derives from this one; it points at the service's replacement on this
     * machine (stubs/server).
     */
    public static String SERVIS = "http://localhost:8656";

    public static String _TOKEN = "arg2020-mobil";
    public static String _BILDIRI_FRAME_TOKEN = "arg2020-frame";

    public static String URL_SERVIS = SERVIS + "/api/servis";
    public static String URL_BARKOD = SERVIS + "/api/barkod";
    public static String URL_POST = SERVIS + "/api/post";
    public static String URL_XID_POST = SERVIS + "/api/xid";
    public static String BILDIRI_FRAME_URL = SERVIS + "/api/bildiriler";
    /**
     * The trailing slash lets a file name be appended as it stands, as with the company logo
     * folder below.
     */
    public static String KISI_RESIM_URL = SERVIS + "/upload/kisi/";
    public static String _FIRMA_LOGO_URL = SERVIS + "/upload/firma/";

    public static String[] AYARLAR = {"ayar_key", "ayar_deger"};
    public static String[] LOOKUP = {"key", "tanim", "tip"};
    public static String[] GENEL_BILGILER = {"id", "level", "tip", "baslik", "icerik", "gizle", "pozisyon", "url"};
    public static String[] ICERIK = {"id", "tip", "baslik", "icerik", "imageUrl"};
    public static String[] DUYURULAR = {"id", "tip", "baslik", "icerik", "one_cikar", "imageUrl", "flag", "zaman"};
    public static String[] BASKAN = {"oturum_id", "kisi_id", "baskanTipi", "pozisyon"};
    public static String[] OTURUM = {"oturum_id", "baslik", "tarih", "baslangic", "bitis", "aciklama", "sponsorlar",
            "oturum_kategorisi", "oturum_tipi", "oturum_tanim", "salon", "oturumKodu"};
    public static String[] KISI = {"kisi_id", "unvan", "ad", "ikinciad", "soyad", "kurumAdi", "milliyet", "ozgecmis"};
    public static String[] SUNUM = {"kisi_id", "sunum_id", "oturum_id", "baslangic", "bitis", "sunumTipi", "pozisyon",
            "baslik", "aciklama"};
    public static String[] BILDIRILER_FRAME = {"id", "publicationNumber", "acceptType", "abstractCategory", "language",
            "presentationType", "presentationHall", "presentation_start_date", "presentation_start_hour",
            "presentation_end_date", "presentation_end_hour", "title", "keywords", "content", "systemType"};
    public static String[] BILDIRILER_DIS_FIRMA = {"proje_id", "pubNumber", "sessionDate", "sessionStart", "sessionEnd",
            "sessionHall", "group", "titlelangA", "keywordsLangA", "summaryLangA", "authors", "institutions",
            "presenter", "presenterInstitute", "kategori", "tipi"};
}
