/*
 * Fetches event data from remote HTTP services and turns the JSON replies either into model lists
 * or into rows of the local database. Each public call builds a form or URL, sends it
 * synchronously through servicesPost or servicesGet, then parses the reply's top-level array under
 * a fixed key and maps each element field by field. List-returning methods give back a possibly
 * empty list on success and null when the request failed or the reply could not be parsed, while
 * DBinsert reports true or false instead. The fields JSON_ARRAY, SERVICE_URL and formBody are
 * scratch state rewritten by each call. The project id and token are fixed at construction, while
 * the language and xid are read from the current user info on each request.
 */
package com.tr.melvilin.arg2020.app.services;

import android.app.Activity;
import android.content.ContentValues;

import com.tr.melvilin.arg2020._AppSetup;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.constants.Constant;
import com.tr.melvilin.arg2020.models.AnketCevapModel;
import com.tr.melvilin.arg2020.models.AnketModel;
import com.tr.melvilin.arg2020.models.AnketSoruModel;
import com.tr.melvilin.arg2020.models.BarkodModel;
import com.tr.melvilin.arg2020.models.KeypadCevapModel;
import com.tr.melvilin.arg2020.models.KeypadModel;
import com.tr.melvilin.arg2020.models.KeypadSoruModel;
import com.tr.melvilin.arg2020.models.MedyaModel;
import com.tr.melvilin.arg2020.models.SunumOylaCevapModel;
import com.tr.melvilin.arg2020.models.SunumOylaModel;
import com.tr.melvilin.arg2020.models.VersiyonModel;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound to one activity through Bootstrap, which supplies the logger used by every method and the
 * database accessor that DBinsert writes through.
 */
public class JsonParsing {

    /**
     * Holds the array of the most recent parsed reply; each method reassigns it before looping, so
     * no value carries over from one call to the next.
     */
    private JSONArray JSON_ARRAY;
    private Activity _ATV;
    /**
     * SERVICE_URL is set by a request method just before sending, and no method relies on a value
     * left by another call; ICON_TOKEN is set once in the constructor.
     */
    private String SERVICE_URL, ICON_TOKEN;
    /**
     * Rebuilt by each request method just before it is posted; no method relies on a value left by
     * another call.
     */
    private RequestBody formBody;
    private Bootstrap _BS;
    private int PROJECT_ID;


    /**
     * Copies the project id and token once, so requests from this instance keep these values even
     * if the static settings change later; the language is not cached and is read per request.
     */
    public JsonParsing(Activity activity) {
        _ATV = activity;
        _BS = new Bootstrap(activity);
        PROJECT_ID = _AppSetup.PROJECT_ID;
        ICON_TOKEN = Constant._TOKEN;
    }

    /**
     * Requests version stamps with tip 'versiyon' and returns one VersiyonModel per array element
     * holding its 'tipi' and 'zaman' strings. Unlike the other fetchers, a network failure is not
     * caught here but thrown to the caller as IOException; a reply without a 'return' array, or an
     * element missing either field, yields null.
     */
    public ArrayList<VersiyonModel> jSonVersions() throws IOException {

        ArrayList<VersiyonModel> liste = new ArrayList<VersiyonModel>();
        SERVICE_URL = Constant.URL_SERVIS;
        formBody = new FormBody.Builder()
                .add("_token", ICON_TOKEN)
                .add("proje_id", String.valueOf(PROJECT_ID))
                .add("tip", "versiyon")
                .add("dil", Constant.USER_INFO.getLANG())
                .build();
        String _jSON = servicesPost(SERVICE_URL, formBody);

        if (_jSON != null) {
            try {
                JSONObject JSON = new JSONObject(_jSON);
                JSON_ARRAY = JSON.getJSONArray("return");
                for(int i = 0; i<JSON_ARRAY.length();i++) {
                    JSONObject my_json = JSON_ARRAY.getJSONObject(i);
                    VersiyonModel _vmodel = new VersiyonModel();
                    _vmodel.setTIPI(my_json.getString("tipi"));
                    _vmodel.setZAMAN(my_json.getString("zaman"));
                    liste.add(_vmodel);
                }
                // An empty 'return' array reaches here and yields an empty list, which callers can
                // tell apart from the null failure result.
                return liste;
            } catch (JSONException err) {
                // Error Occurred in Parsing
                err.printStackTrace();
                _BS._FLOG("e","Json Pars Hata => "+err.toString());
            }

        } else {
            _BS._FLOG("e", "SERVICES_POST NULL");
        }
        return null;
    }

    /**
     * Looks up a scanned badge number: the int is sent as its decimal text, so 10452 is posted as
     * '10452', and each matching person becomes a BarkodModel. Network errors are caught and, like
     * parse errors, produce null instead of an exception.
     */
    public ArrayList<BarkodModel> barkod(int __barkod) {
        ArrayList<BarkodModel> liste = new ArrayList<BarkodModel>();
        SERVICE_URL = Constant.URL_BARKOD;
        formBody = new FormBody.Builder()
                .add("_token", ICON_TOKEN)
                .add("proje_id", String.valueOf(PROJECT_ID))
                .add("barkod", String.valueOf(__barkod))
                .build();
        String _jSON = null;
        try {
            _jSON = servicesPost(SERVICE_URL, formBody);
        } catch (IOException err) {
            err.printStackTrace();
            _jSON= null;
        }

        if (_jSON != null) {
            try {
                JSONObject JSON = new JSONObject(_jSON);
                JSON_ARRAY = JSON.getJSONArray("return");
                for(int i = 0; i<JSON_ARRAY.length();i++) {
                    JSONObject my_json = JSON_ARRAY.getJSONObject(i);
                    BarkodModel _vmodel = new BarkodModel();
                    // getInt also accepts a numeric string, but a missing or non-numeric kisi_id
                    // throws and discards the whole list, returning null.
                    _vmodel.setKISI_ID(my_json.getInt("kisi_id"));
                    _vmodel.setAD(my_json.getString("ad"));
                    _vmodel.setSOYAD(my_json.getString("soyad"));
                    _vmodel.setIKINCI_AD(my_json.getString("ikinciad"));
                    liste.add(_vmodel);
                }
                return liste;
            } catch (JSONException err) {
                // Error Occurred in Parsing
                err.printStackTrace();
                _BS._FLOG("e","Json Pars Hata => "+err.toString());
            }

        } else {
            _BS._FLOG("e", "SERVICES_POST NULL");
        }
        return null;
    }

    /**
     * Downloads one data type into its local table with bid 0; only the frame paper path uses bid,
     * so this form serves every other type. A network failure is reported as false rather than
     * thrown.
     */
    public boolean DBinsert(int _veri_transfer_mode, String _tip) {
        try {
            return DBinsertSet(_veri_transfer_mode,_tip,0);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same as the two-argument form but passes _bid, which for 'bildiriler' under the frame system
     * becomes part of the request URL and is stored in each inserted row.
     */
    public boolean DBinsert(int _veri_transfer_mode, String _tip, int _bid) {
        try {
            return DBinsertSet(_veri_transfer_mode,_tip,_bid);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Maps the type name to a request and a column list, sends it, then inserts one row per reply
     * element into the table named by _tip. Returns true once the whole array has been processed;
     * an IOException from the request propagates to the DBinsert wrappers, which turn it into
     * false.
     */
    private boolean DBinsertSet(int _veri_transfer_mode, String _tip, int _bid) throws IOException {

        _BS._FLOG("Tipi : "+_tip);
        boolean _v = "sunum".equals(_tip);
        String[] kolonlar = new String[0];
        String _jSON = null, key=null;
        int tipNo = -1;
        // An unknown type leaves tipNo at -1, no request is sent and _jSON stays null, so only the
        // null-response log is written and false is returned. A null _tip throws
        // NullPointerException here.
        switch (_tip) {
            case "ayarlar":    tipNo = 0; break;
            case "lookup":     tipNo = 1; break;
            case "genelBilgiler": tipNo = 2; break;
            case "icerikler": tipNo = 3; break;
            case "duyurular":   tipNo = 4; break;
            case "baskan": tipNo = 5; break;
            case "oturum": tipNo = 6; break;
            case "kisi": tipNo = 7; break;
            case "sunum": tipNo = 8; break;
            case "bildiriler": tipNo = 9; break;
        }
        // Each branch sets the URL, the column names to copy and the reply key. All types except
        // the frame paper path post to the main service; they differ in whether 'dil' is sent,
        // which ayarlar, baskan and the external paper branch omit.
        switch (tipNo) {
            case 0:
                SERVICE_URL = Constant.URL_SERVIS;
                kolonlar = Constant.AYARLAR;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("tip", _tip)
                        .build();
                _jSON = servicesPost(SERVICE_URL, formBody);
                key = "return";

                break;
            case 1:
                SERVICE_URL = Constant.URL_SERVIS;
                kolonlar = Constant.LOOKUP;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("dil", Constant.USER_INFO.getLANG())
                        .add("tip", _tip)
                        .build();
                _jSON = servicesPost(SERVICE_URL, formBody);
                key = "return";
                break;
            case 2:
                SERVICE_URL = Constant.URL_SERVIS;
                kolonlar = Constant.GENEL_BILGILER;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("dil", Constant.USER_INFO.getLANG())
                        .add("tip", _tip)
                        .build();
                _jSON = servicesPost(SERVICE_URL, formBody);
                key = "return";
                break;
            case 3:
                SERVICE_URL = Constant.URL_SERVIS;
                kolonlar = Constant.ICERIK;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("dil", Constant.USER_INFO.getLANG())
                        .add("tip", _tip)
                        .build();
                _jSON = servicesPost(SERVICE_URL, formBody);
                key = "return";
                break;
            case 4:
                SERVICE_URL = Constant.URL_SERVIS;
                kolonlar = Constant.DUYURULAR;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("dil", Constant.USER_INFO.getLANG())
                        .add("tip", _tip)
                        .build();
                _jSON = servicesPost(SERVICE_URL, formBody);
                key = "return";
                break;
            case 5:
                SERVICE_URL = Constant.URL_SERVIS;
                kolonlar = Constant.BASKAN;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("tip", _tip)
                        .build();
                _jSON = servicesPost(SERVICE_URL, formBody);
                key = "return";
                break;
            case 6:
                SERVICE_URL = Constant.URL_SERVIS;
                kolonlar = Constant.OTURUM;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("dil", Constant.USER_INFO.getLANG())
                        .add("tip", _tip)
                        .build();
                _jSON = servicesPost(SERVICE_URL, formBody);
                key = "return";
                break;
            case 7:
                SERVICE_URL = Constant.URL_SERVIS;
                kolonlar = Constant.KISI;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("dil", Constant.USER_INFO.getLANG())
                        .add("tip", _tip)
                        .build();
                _jSON = servicesPost(SERVICE_URL, formBody);
                key = "return";
                break;
            case 8:
                _BS._FLOG("Sunum Girildi");
                SERVICE_URL = Constant.URL_SERVIS;
                kolonlar = Constant.SUNUM;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("dil", Constant.USER_INFO.getLANG())
                        .add("tip", _tip)
                        .build();
                _jSON = servicesPost(SERVICE_URL, formBody);
                key = "return";
                break;

            // Paper lists come from one of two sources chosen by BILDIRI_SISTEMI: value 0 uses the
            // frame service, any other value the main service with the external-firm column set.
            case 9:
                if (_AppSetup.BILDIRI_SISTEMI ==0) {
                    // The GET path is built from segments: with _bid 12 and language 'tr' it
                    // becomes the frame base URL followed by /12/, the frame token and /tr. The
                    // frame reply lists rows under 'records' rather than 'return'.
                    SERVICE_URL = Constant.BILDIRI_FRAME_URL + "/" + _bid + "/" + Constant._BILDIRI_FRAME_TOKEN +"/"+Constant.USER_INFO.getLANG();
                    kolonlar = Constant.BILDIRILER_FRAME;
                    _jSON = servicesGet(SERVICE_URL);
                    key = "records";
                } else {
                    SERVICE_URL = Constant.URL_SERVIS;
                    kolonlar = Constant.BILDIRILER_DIS_FIRMA;
                    formBody = new FormBody.Builder()
                            .add("_token", ICON_TOKEN)
                            .add("proje_id", String.valueOf(PROJECT_ID))
                            .add("tip", _tip)
                            .build();
                    _jSON = servicesPost(SERVICE_URL, formBody);
                    key = "return";
                }
                break;
        }

        // Any mode other than 2 keeps existing rows in place, so the new rows are added beside
        // them.
        if (_jSON != null) {

// In mode 2 the table for this type (and the frame system's authors) is emptied before parsing, so
// a response that then fails to parse or lacks the expected key leaves the table empty and the
// method returns false.
if(_veri_transfer_mode==2){
    _BS._FLOG(_tip+" => Veritabanı silindi");
    // Table names are the type strings themselves, the same names Insert uses below, so a type
    // added to the switch needs a table of that exact name.
    _BS._DBQ().Delete(_tip);
    if(_tip.equals("bildiriler") && _AppSetup.BILDIRI_SISTEMI ==0)
        _BS._DBQ().Delete("bildiriler_frame_yazar");
}

            try {
                int _veriSayisi = 0;
                JSONObject JSON = new JSONObject(_jSON);
                // A reply lacking the expected key throws JSONException here, before any row is
                // written, and the method returns false.
                JSON_ARRAY = JSON.getJSONArray(key);

                for(int i = 0; i<JSON_ARRAY.length();i++) {
                    JSONObject my_json = JSON_ARRAY.getJSONObject(i);
                    // A fresh ContentValues per element, so values from one row never leak into
                    // the next.
                    ContentValues _c = new ContentValues();
                    for(String _l : kolonlar){
                        // Every listed column must exist in each element, otherwise getString
                        // throws and the loop stops with the earlier rows already inserted. Values
                        // are stored as text, with numbers converted by getString, and the JSON
                        // key 'group' is written to the column 'groupa'.
                        _c.put((_l.equals("group")?"groupa":_l),my_json.getString(_l));
                    }
                    // Tags each frame paper with the frame id it was fetched for, so papers from
                    // several frames can share one table.
                    if(_tip.equals("bildiriler") && _AppSetup.BILDIRI_SISTEMI ==0)
                        _c.put("bid",_bid);

                    _BS._DBQ().Insert(_tip, _c);

                    if(_tip.equals("bildiriler") && _AppSetup.BILDIRI_SISTEMI ==0) {
                        // Each author becomes its own row linked to the paper through the
                        // element's 'id'; an element without an 'authors' array or an 'id' throws
                        // and ends the load with false.
                        JSONArray authors = my_json.getJSONArray("authors");
                        if (authors != null) {
                            for (int x = 0; x < authors.length(); x++) {
                                JSONObject ab = authors.getJSONObject(x);
                                ContentValues _c_bildiri = new ContentValues();
                                _c_bildiri.put("BildiriID",my_json.getInt("id"));
                                _c_bildiri.put("authorName",ab.getString("authorName"));
                                _c_bildiri.put("presenter",ab.getInt("presenter"));
                                _c_bildiri.put("instutitionName",ab.getString("instutitionName"));
                                _BS._DBQ().Insert("bildiriler_frame_yazar", _c_bildiri);
                            }
                        }
                    }
                    _veriSayisi++;
                }

                // The counter rises once per completed element, so equal counts mean the whole
                // array was stored; an empty array gives 0 == 0 and still returns true.
                if(JSON_ARRAY.length()==_veriSayisi) {
                    _BS._FLOG("Veri yükleme durumu => "+_tip+" => "+_veriSayisi+" "+JSON_ARRAY.length());
                    return true;
                }
            } catch (JSONException err) {
                // Error Occurred in Parsing
                err.printStackTrace();
                _BS._FLOG("e","Json Pars Hata => "+_tip+" => "+err.toString());
            }

        } else {
            _BS._FLOG("e", "SERVICES_POST NULL "+_tip);
        }
        return false;
    }

    /**
     * Sends a blocking POST with the form fields and returns the raw body text. A new OkHttpClient
     * is created for each call and the HTTP status is not checked, so an error body is returned as
     * text and then fails JSON parsing in the caller. Connection failures surface as IOException.
     */
    private String servicesPost(String __URL, RequestBody __params) throws IOException {
        OkHttpClient httpClient = new OkHttpClient();

        Request request = new Request.Builder()
                .url(__URL)
                .post(__params)
                .build();
        Response response = httpClient.newCall(request).execute();
        return response.body().string();
    }

    /**
     * Blocking GET counterpart used only for the frame paper list, with the same body handling and
     * error behaviour as servicesPost.
     */
    private String servicesGet(String __URL) throws IOException {
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(__URL)
                .build();
        Response response = httpClient.newCall(request).execute();
        return response.body().string();
    }


    /**
     * Fetches one media list chosen by _medyaId: 1 posts tip 'gazete', 2 'galeri', 3 'video'. Any
     * other id sends nothing and leaves _jSON null, so the null message is logged and null is
     * returned; network errors are caught and also give null.
     */
    public ArrayList<MedyaModel> jsonMedyaListe(int _medyaId) {
        ArrayList<MedyaModel> liste = new ArrayList<MedyaModel>();
        String _url = Constant.URL_SERVIS;
        String _jSON = null;
        if (_medyaId == 1) {
            formBody = new FormBody.Builder()
                    .add("_token", ICON_TOKEN)
                    .add("proje_id", String.valueOf(PROJECT_ID))
                    .add("tip", "gazete")
                    .add("dil", Constant.USER_INFO.getLANG())
                    .build();

            try {
                _jSON = servicesPost(_url, formBody);
            } catch (IOException err) {
                err.printStackTrace();
                _jSON = null;
            }

        } else if(_medyaId==2){

            // The galeri request carries no 'dil' field, unlike ids 1 and 3.
            formBody = new FormBody.Builder()
                    .add("_token", ICON_TOKEN)
                    .add("proje_id", String.valueOf(PROJECT_ID))
                    .add("tip", "galeri")
                    .build();
            try {
                _jSON = servicesPost(_url, formBody);
            } catch (IOException err) {
                err.printStackTrace();
                _jSON = null;
            }

        }else if(_medyaId==3){

            formBody = new FormBody.Builder()
                    .add("_token", ICON_TOKEN)
                    .add("proje_id", String.valueOf(PROJECT_ID))
                    .add("tip", "video")
                    .add("dil", Constant.USER_INFO.getLANG())
                    .build();
            try {
                _jSON = servicesPost(_url, formBody);
            } catch (IOException err) {
                err.printStackTrace();
                _jSON = null;
            }

        }

        if (_jSON != null) {
            try {
                JSONObject JSON = new JSONObject(_jSON);
                // Ids 1 and 2 read the array under 'return', id 3 under 'result'; a reply using
                // the other key fails with JSONException and null.
                if (_medyaId == 1) {
                    JSON_ARRAY = JSON.getJSONArray("return");
                } else if(_medyaId==2){
                    JSON_ARRAY = JSON.getJSONArray("return");
                }else if(_medyaId==3){
                    JSON_ARRAY = JSON.getJSONArray("result");
                }
                for (int i = 0; i < JSON_ARRAY.length(); i++) {
                    JSONObject my_json = JSON_ARRAY.getJSONObject(i);
                    MedyaModel _vmodel = new MedyaModel();
                    if (_medyaId == 1) {
                        _vmodel.setBASLIK(my_json.getString("baslik"));
                        _vmodel.setURL(my_json.getString("url"));
                    } else if (_medyaId == 2) {
                        _vmodel.setBASLIK(my_json.getString("baslik"));
                        // Only gallery items carry a thumbnail; the other ids leave THUMBNAIL
                        // unset on their models.
                        _vmodel.setTHUMBNAIL(my_json.getString("thumbnailUrl"));
                        _vmodel.setURL(my_json.getString("url"));
                    } else if(_medyaId==3){
                        _vmodel.setBASLIK(my_json.getString("baslik"));
                        // For videos the URL field receives the item's 'key' value, since those
                        // items carry no 'url' field here.
                        _vmodel.setURL(my_json.getString("key"));
                    }
                    liste.add(_vmodel);
                }
                return liste;
            } catch (JSONException err) {
                    // Error Occurred in Parsing
                err.printStackTrace();
                _BS._FLOG("e", "Json Pars Hata => " + err.toString());
            }

        } else {
            _BS._FLOG("e", "SERVICES_POST NULL");
        }
            return null;
        }

        /**
         * Loads surveys for the current user's xid as a three-level tree: each survey holds a
         * question list, and each question holds an answer list. A missing key at any level
         * discards everything and returns null, so callers never receive a partly built tree.
         */
        public ArrayList<AnketModel> jsonAnket(){
            ArrayList<AnketModel> liste = new ArrayList<AnketModel>();
            String _url = Constant.URL_SERVIS;
            formBody = new FormBody.Builder()
                    .add("_token", ICON_TOKEN)
                    .add("proje_id", String.valueOf(PROJECT_ID))
                    .add("tip", "anket")
                    .add("xid",Constant.USER_INFO.getXID())
                    .add("dil",Constant.USER_INFO.getLANG())
                    .build();
            String _jSON = null;
            try {
                _jSON = servicesPost(_url, formBody);
            } catch (IOException err) {
                err.printStackTrace();
                _jSON = null;
            }

            if (_jSON != null) {
                try {
                    JSONObject JSON = new JSONObject(_jSON);
                    JSON_ARRAY = JSON.getJSONArray("return");
                    for(int i = 0; i<JSON_ARRAY.length();i++) {
                        JSONObject my_json = JSON_ARRAY.getJSONObject(i);
                        AnketModel m = new AnketModel();
                        m.setANKET_ID(my_json.getInt("anket_id"));
                        m.setBASLIK(my_json.getString("baslik"));
                        m.setAPI_KEY(my_json.getString("apiKey"));
                        m.setBARKOD(my_json.getInt("barkod"));
                        m.setTIP(my_json.getInt("tip"));

                        // 'sorular' must be present even when empty; a survey without it fails the
                        // whole parse.
                        JSONArray soru_array = my_json.getJSONArray("sorular");
                        for(int u=0;u<soru_array.length();u++){
                            JSONObject sJSON = soru_array.getJSONObject(u);
                            AnketSoruModel aSoru = new AnketSoruModel();
                            aSoru.setSORU_ID(sJSON.getInt("id"));
                            aSoru.setBASLIK(sJSON.getString("baslik"));

                            JSONArray cevap_array = sJSON.getJSONArray("cevaplar");
                            for(int k=0;k<cevap_array.length();k++){
                                JSONObject cJSON = cevap_array.getJSONObject(k);
                                AnketCevapModel aCevap = new AnketCevapModel();
                                aCevap.setCEVAP_ID(cJSON.getInt("id"));
                                aCevap.setBASLIK(cJSON.getString("baslik"));
                                // Answers are appended to the list the question model exposes, so
                                // their order follows the reply array.
                                aSoru.getCevapListe().add(aCevap);
                            }
                            m.getSoruListe().add(aSoru);
                        }

                        liste.add(m);
                    }
                    return liste;
                } catch (JSONException err) {
                    // Error Occurred in Parsing
                    err.printStackTrace();
                    _BS._FLOG("e","Json Pars Hata => "+err.toString());
                }

            } else {
                _BS._FLOG("e", "SERVICES_POST NULL");
            }
            return null;
        }

    /**
     * Loads presentation voting questions for the user, each with its answer list. The array is
     * read under 'result', not 'return'; a reply using the other key fails with JSONException and
     * null.
     */
    public ArrayList<SunumOylaModel> jsonSunumOyla(){
        ArrayList<SunumOylaModel> liste = new ArrayList<SunumOylaModel>();
        String _url = Constant.URL_SERVIS;
        formBody = new FormBody.Builder()
                .add("_token", ICON_TOKEN)
                .add("proje_id", String.valueOf(PROJECT_ID))
                .add("tip", "sunumOyla")
                .add("xid",Constant.USER_INFO.getXID())
                .add("dil",Constant.USER_INFO.getLANG())
                .build();
        String _jSON = null;
        try {
            _jSON = servicesPost(_url, formBody);
        } catch (IOException err) {
            err.printStackTrace();
            _jSON = null;
        }

        if (_jSON != null) {
            try {
                JSONObject JSON = new JSONObject(_jSON);
                JSON_ARRAY = JSON.getJSONArray("result");
                for(int i = 0; i<JSON_ARRAY.length();i++) {
                    JSONObject my_json = JSON_ARRAY.getJSONObject(i);
                    SunumOylaModel m = new SunumOylaModel();
                    m.setBASLIK(my_json.getString("baslik"));
                    m.setSORU_ID(my_json.getInt("soru_id"));

                    JSONArray cevap_array = my_json.getJSONArray("cevaplar");
                    for(int i2=0;i2<cevap_array.length();i2++){
                        JSONObject _c = cevap_array.getJSONObject(i2);
                        SunumOylaCevapModel _cm = new SunumOylaCevapModel();
                        _cm.setCEVAP_ID(_c.getInt("id"));
                        _cm.setBASLIK(_c.getString("baslik"));
                        m.getCevapListe().add(_cm);
                    }
                    liste.add(m);
                }
                return liste;
            } catch (JSONException err) {
                // Error Occurred in Parsing
                err.printStackTrace();
                _BS._FLOG("e","Json Pars Hata => "+err.toString());
            }

        } else {
            _BS._FLOG("e", "SERVICES_POST NULL");
        }
        return null;
    }

    /**
     * Loads keypad questions grouped by session: each session (oturum_id) holds questions with a
     * presentation title and presenter text, each with its answer list. Answer ids are read from
     * 'cevap_id', whereas the survey and voting answers use 'id'.
     */
    public ArrayList<KeypadModel> jsonKeypad(){
        ArrayList<KeypadModel> liste = new ArrayList<KeypadModel>();
        String _url = Constant.URL_SERVIS;
        formBody = new FormBody.Builder()
                .add("_token", ICON_TOKEN)
                .add("proje_id", String.valueOf(PROJECT_ID))
                .add("tip", "keypad")
                .add("xid",Constant.USER_INFO.getXID())
                .add("dil",Constant.USER_INFO.getLANG())
                .build();
        String _jSON = null;
        try {
            _jSON = servicesPost(_url, formBody);
        } catch (IOException err) {
            err.printStackTrace();
            _jSON = null;
        }

        if (_jSON != null) {
            try {
                JSONObject JSON = new JSONObject(_jSON);
                JSON_ARRAY = JSON.getJSONArray("return");
                for(int i = 0; i<JSON_ARRAY.length();i++) {
                    JSONObject my_json = JSON_ARRAY.getJSONObject(i);

                    KeypadModel m = new KeypadModel();
                    m.setOTURUM_ID(my_json.getInt("oturum_id"));

                    JSONArray soru_array = my_json.getJSONArray("sorular");
                    for(int u=0; u<soru_array.length();u++){

                        JSONObject sJSON = soru_array.getJSONObject(u);
                        KeypadSoruModel _sm = new KeypadSoruModel();

                        _sm.setKEYPAD_ID(sJSON.getInt("keypad_id"));
                        _sm.setBASLIK(sJSON.getString("baslik"));
                        _sm.setSUNUM_BASLIK(sJSON.getString("sunum_baslik"));
                        _sm.setSUNUM_KISI(sJSON.getString("sunum_kisi"));

                        JSONArray cevap_array = sJSON.getJSONArray("cevaplar");
                        for(int k=0; k<cevap_array.length();k++){
                            JSONObject cJSON = cevap_array.getJSONObject(k);
                            KeypadCevapModel _cm = new KeypadCevapModel();
                            _cm.setCEVAP_ID(cJSON.getInt("cevap_id"));
                            _cm.setBASLIK(cJSON.getString("baslik"));
                            _sm.getCevapListe().add(_cm);
                        }

                        m.getSoruListe().add(_sm);
                    }
                    liste.add(m);
                }
                // Reached only after every session, question and answer parsed; any failure above
                // returns null instead, never a partial list.
                return liste;
            } catch (JSONException err) {
                // Error Occurred in Parsing
                err.printStackTrace();
                _BS._FLOG("e","Json Pars Hata => "+err.toString());
            }

        } else {
            _BS._FLOG("e", "SERVICES_POST NULL");
        }
        return null;
    }
}
