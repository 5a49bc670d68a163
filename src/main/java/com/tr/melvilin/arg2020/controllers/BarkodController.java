/*
 * Lets the user enter a barcode number in a non-cancelable dialog, looks it up through a web
 * service and, on a match, offers to link that person to the device's user record. index shows the
 * dialog and wires its buttons; submitBtn reads the entered number into fields and starts
 * BarkodJsonKontrol. The task's background step sets shared flags and kisiBilgi, which its
 * onPostExecute then reads on the UI thread to choose the message. Confirming a match posts the
 * link to the server and, if the post succeeds, updates the local user row before the dialog
 * closes.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020._AppSetup;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.classes.DataSend;
import com.tr.melvilin.arg2020.app.constants.Constant;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.app.services.JsonParsing;
import com.tr.melvilin.arg2020.models.BarkodModel;

import java.util.ArrayList;
import java.util.HashMap;

public class BarkodController {
    private Activity _ATV;
    private Intent _IN;
    private Bootstrap _BS;
    private FrameLayout _LAYOUT;
    private Dialog barkodDialog;
    private EditText eTBarkodNo;
    private LinearLayout linKaydet;
    private Button btnIptal,btnKontrol,btnKaydet;
    private TextView txtMesaj,txtGirisMesaj;

    private JsonParsing jsonParsing;

    private ArrayList<BarkodModel> barkodListe;
    private BarkodModel kisiBilgi;

    /**
     * Set by submitBtn before the task starts and read by doInBackground; BarkodNumarasi keeps its
     * previous value when the field is empty.
     */
    private int BarkodNumarasi,BarkodUzunluk;
    /**
     * Written in doInBackground and read in onPostExecute. keyboardGizle stays true and becomes
     * the return value of the editor action listener.
     */
    private boolean internetKontrol, editTextKontrol, servisHata, barkodOnay,keyboardGizle =true;

    public BarkodController(Activity act){
        _LAYOUT = act.findViewById(R.id.contentID);
        _ATV = act;
        _BS = new Bootstrap(_ATV);

        jsonParsing = new JsonParsing(act);

        // The dialog is built once per controller, so index can show it again with the same views.
        // Because it is not cancelable, it closes only through the cancel button or after the save
        // step.
        barkodDialog = new Dialog(act);
        barkodDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        barkodDialog.setContentView(R.layout.dialog_barkod);
        barkodDialog.setCancelable(false);

        txtGirisMesaj = barkodDialog.findViewById(R.id.txtGirisMesaj);
        txtMesaj = barkodDialog.findViewById(R.id.txtMesaj);
        eTBarkodNo = barkodDialog.findViewById(R.id.editBarkod);

        btnIptal = barkodDialog.findViewById(R.id.btnIptal);
        btnKontrol = barkodDialog.findViewById(R.id.btnKontrol);
        btnKaydet = barkodDialog.findViewById(R.id.btnKaydet);

        linKaydet = barkodDialog.findViewById(R.id.linKaydet);
    }

    public void index() {
        _BS._FLOG("Barkod Girildi");
        barkodDialog.show();

        String gMesaj = _ATV.getString(R.string.CONGRESS_NAME) + _ATV.getString(R.string.BARKOD_ANA_MESAJ) + "\n\n" + _ATV.getString(R.string.BARKOD_ANA_MESAJ_UYARI);
        txtGirisMesaj.setText(gMesaj);

        // When online, the message area starts with the empty-barcode prompt in danger styling and
        // no icon; when offline, it shows the connection error with the wifi icon.
        if (_BS._CONNECTION()) {
            txtMesaj.setBackground(_ATV.getResources().getDrawable(R.drawable.alert_danger));
            txtMesaj.setTextColor(_ATV.getResources().getColor(R.color.color_danger_text));
            txtMesaj.setText(_ATV.getResources().getString(R.string.BARKOD_BOS));
        }else
            TxtMesaj(R.string.CONNECTING_ERROR, R.drawable.alert_danger, R.color.color_danger_text,R.drawable.icon_wifi);

        btnIptal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                barkodDialog.dismiss();
            }
        });

        btnKontrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBtn();
            }
        });

        eTBarkodNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action submits. Returning true marks the action as
                // handled for every action id.
                if (actionId == EditorInfo.IME_ACTION_SEND)
                    submitBtn();
                return keyboardGizle;
            }
        });

    }

    /**
     * Every status message goes through here: resource ids for the text, background, text colour
     * and left icon, with 32 px between the icon and the text.
     */
    private void TxtMesaj(int mesaj,int arkaPlan,int textColor,int icon){
        if(txtMesaj.getVisibility() != View.VISIBLE)
            txtMesaj.setVisibility(View.VISIBLE);

        txtMesaj.setText(_ATV.getResources().getString(mesaj));
        txtMesaj.setBackground(_ATV.getResources().getDrawable(arkaPlan));
        txtMesaj.setTextColor(_ATV.getResources().getColor(textColor));
        txtMesaj.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        txtMesaj.setCompoundDrawablePadding(32);

        // setCompoundDrawableTintList exists only from API 23, so on older devices the icon keeps
        // its own colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            txtMesaj.setCompoundDrawableTintList(_ATV.getResources().getColorStateList(textColor));
    }

    private void submitBtn(){
        _BS._FLOG("Barkod Gönder Buton Tıklandı");
        // Hides the confirm row from any earlier match, so a resubmit (including a press of the
        // relabelled check button) starts from the lookup state.
        if(linKaydet.getVisibility() == View.VISIBLE)
            linKaydet.setVisibility(View.GONE);

        BarkodUzunluk = eTBarkodNo.getText().toString().length();
        // The number is parsed only when the field is non-empty. Integer.parseInt throws
        // NumberFormatException for non-digits or values beyond int range, for example
        // "3000000000", and nothing here catches it.
        if(BarkodUzunluk != 0)
            BarkodNumarasi = Integer.parseInt(eTBarkodNo.getText().toString());

        new BarkodJsonKontrol(_ATV).execute();
    }

    /**
     * The progress dialog is shown in onPreExecute and dismissed at the end of onPostExecute,
     * after the status message has been set.
     */
    private class BarkodJsonKontrol extends AsyncTask<String, Integer, Void> {

        private ProgressDialog jsonDialog;
        private Context jsonContext;

        BarkodJsonKontrol(Context jsoncontext) {
            jsonContext = jsoncontext;
            jsonDialog = new ProgressDialog(jsonContext);
        }

        @Override
        protected void onPreExecute() {
            jsonDialog.setCancelable(false);
            jsonDialog.setMessage(jsonContext.getResources().getString(R.string.PLEASE_WAIT));
            jsonDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            // The remaining flags are set only when the device is online; onPostExecute checks
            // internetKontrol first, so their old values are not used while offline.
            internetKontrol = _BS._CONNECTION();
            if (internetKontrol){
                if(BarkodUzunluk != 0){
                    editTextKontrol = true;
                    // A null result from the service means a service error, an empty list means
                    // the barcode was not found, and otherwise only the first entry is used as the
                    // matched person.
                    if( (barkodListe = jsonParsing.barkod(BarkodNumarasi)) == null)
                        servisHata = true;
                    else{
                        servisHata = false;
                        if(barkodListe.isEmpty()){
                            barkodOnay = false;
                            _BS._FLOG("BARKOD " + barkodOnay);
                        }else{
                            barkodOnay = true;
                            kisiBilgi = barkodListe.get(0);
                            _BS._FLOG("BARKOD " + kisiBilgi.getAD() + " " + kisiBilgi.getSOYAD());
                        }
                    }
                }else
                    editTextKontrol = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The checks mirror doInBackground in order: no connection, then empty input, then
            // service error, then match or no match, each with its own message style.
            if(internetKontrol){
                if(editTextKontrol){
                    if(servisHata)
                        TxtMesaj(R.string.SERVIS_HATA, R.drawable.alert_danger, R.color.color_danger_text,R.drawable.icon_error);
                    else if(barkodOnay) {
                        txtMesaj.setVisibility(View.GONE);
                        InputMethodManager imm = (InputMethodManager) _ATV.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Hides the soft keyboard after a successful match.
                        imm.hideSoftInputFromWindow(eTBarkodNo.getWindowToken(), 0);

                        // The matched name is injected into HTML and rendered with Html.fromHtml,
                        // so the greeting shows it bold, large and coloured.
                        String girisMesaj = "Sayın <strong><big><font color=\"#B20000\">" + kisiBilgi.getAD() + " " + kisiBilgi.getSOYAD() + "</font></big></strong> " + _ATV.getResources().getString(R.string.CONGRESS_NAME) + _ATV.getResources().getString(R.string.BARKOD_ANA_MESAJ) + "<br /><br />" + _ATV.getResources().getString(R.string.BARKOD_KISI_BILGI);
                        txtGirisMesaj.setText(Html.fromHtml(girisMesaj));

                        linKaydet.setVisibility(View.VISIBLE);
                        // The check button is relabelled with the "not mine" text, so pressing it
                        // again runs the lookup anew and hides the confirm row.
                        btnKontrol.setText(_ATV.getString(R.string.BARKOD_BANA_AIT_DEGIL));
                        // The listener is replaced on each match and reads the kisiBilgi field
                        // when clicked, so it uses the latest matched person.
                        btnKaydet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String api_url = Constant.URL_XID_POST;

                                HashMap<String, String> postDataParams = new HashMap<>();
                                postDataParams.put("_token", Constant._TOKEN);
                                postDataParams.put("proje_id",  String.valueOf(_AppSetup.PROJECT_ID));
                                postDataParams.put("xid", Constant.USER_INFO.getXID());
                                postDataParams.put("kisi_id", String.valueOf(kisiBilgi.getKISI_ID()));
                                postDataParams.put("os", "android");

                                // DataSend.POST runs synchronously inside the click handler, and
                                // its boolean result decides whether the local record is updated.
                                boolean post = new DataSend().POST(api_url, postDataParams);
                                if(post){
                                    System.out.println("Bağlantı POST => true");
                                    DbQuery dbQuery = new DbQuery(_ATV.getApplicationContext());
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("kisi_id", kisiBilgi.getKISI_ID());
                                    contentValues.put("nameSurname", kisiBilgi.getAD() + " " + kisiBilgi.getSOYAD());
                                    contentValues.put("barkod",BarkodNumarasi);
                                    // The update targets the user row whose _id is 1, storing the
                                    // matched person's id, full name and the entered barcode
                                    // number.
                                    dbQuery.Update("user",contentValues, "_id = ?", new String[]{String.valueOf(1)});
                                    _BS._CTRL_APP().UserDetail(7);
                                }
                                // The dialog closes whether or not the post succeeded; on failure
                                // nothing is stored locally.
                                barkodDialog.dismiss();
                            }
                        });
                    }else
                        TxtMesaj(R.string.BARKOD_HATA, R.drawable.alert_danger, R.color.color_danger_text,R.drawable.icon_error);
                }else
                    TxtMesaj(R.string.BARKOD_BOS, R.drawable.alert_warning, R.color.color_warning_text,R.drawable.icon_warning);
            }else
                TxtMesaj(R.string.CONNECTING_ERROR, R.drawable.alert_danger, R.color.color_danger_text,R.drawable.icon_wifi);

            if (jsonDialog.isShowing()) {
                jsonDialog.dismiss();
            }
        }
    }


}
