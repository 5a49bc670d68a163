/*
 * Picks the app language at startup and then hands off to ConnectionTask. doInBackground loads the
 * stored user through UserDetail(1) and judges success by whether the static Constant.USER_INFO is
 * set. onPostExecute then applies the stored language when a user exists. Otherwise it stores the
 * single configured start language, or asks the user to choose Turkish or English in a dialog.
 * ConnectionTask starts only after a language has been applied, so in the dialog case it waits for
 * a button tap.
 */
package com.tr.melvilin.arg2020.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020._AppSetup;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.constants.Constant;

import java.util.Locale;
import java.util.Objects;

public class LanguageTask extends AsyncTask<Boolean, Void, Boolean> {

    private Activity _ATV;
    private Bootstrap _BS;

    public LanguageTask(Activity ATV) {
        this._ATV = ATV;
        _BS = new Bootstrap(ATV);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        _BS._FLOG("Dil kontrolüne girildi.");
    }

    @Override
    protected Boolean doInBackground(Boolean... booleans) {
        _BS._CTRL_APP().UserDetail(1);
        // Success is read from the shared static field, not from anything UserDetail returns.
        return Constant.USER_INFO != null;
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        super.onPostExecute(bool);
        if (bool) {

            _BS._FLOG("Dil Mevcut => İnternet Kontrolüne Aktarıldı." + Constant.USER_INFO.getLANG());
            setLangRecreate(Constant.USER_INFO.getLANG());
            ConnectionForward();

        } else {

            {
                // Any START_LANG length other than exactly 1, including 0, takes the dialog
                // branch.
                if (_AppSetup.START_LANG.length == 1) {
                    _BS._FLOG("Dil Yok => Lang Size : 1 => Dil Atandı");
                    LangInsert(_AppSetup.START_LANG[0]);
                    ConnectionForward();
                } else {
                    _BS._FLOG("Dil Yok => Lang Size : 2 => Dil dialog yönlendirildi. FALSE ");
                    LangSelectDialog();
                    _BS._FLOG("Dailog Aç");
                }
            }
        }
    }

    /**
     * Changes the JVM default Locale and the Activity's resource configuration in place. The
     * Activity is not recreated here, so only resource text loaded after this call appears in the
     * new language.
     */
    private void setLangRecreate(String lang) {
        Configuration configuration = _ATV.getResources().getConfiguration();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        configuration.locale = locale;
        _ATV.getResources().updateConfiguration(configuration, _ATV.getResources().getDisplayMetrics());
    }

    /**
     * Inserts the local user row with the chosen language and healthcare set to -1. It then
     * reloads that row with UserDetail(2) so Constant.USER_INFO is filled before its language is
     * applied; reading the language from USER_INFO depends on that reload.
     */
    private void LangInsert(String LANG) {
        ContentValues langCv = new ContentValues();
        langCv.put("lang", LANG);
        langCv.put("healthcare", -1);
        _BS._DBQ().Insert("user", langCv);

        _BS._CTRL_APP().UserDetail(2);

        setLangRecreate(Constant.USER_INFO.getLANG());
        _BS._FLOG("Dil Atandı " + Constant.USER_INFO.getLANG());
    }

    private void LangSelectDialog() {
        final Dialog dialog = new Dialog(_ATV);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so neither back nor an outside tap closes it; only the two buttons lead
        // on to ConnectionForward.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ui_language);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        Button btnTR = dialog.findViewById(R.id.btnTR);
        Button btnEN = dialog.findViewById(R.id.btnEN);

        btnTR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is stored before the dialog closes and before ConnectionTask starts, so
                // the next step already sees it.
                LangInsert("tr");
                dialog.dismiss();
                ConnectionForward();
            }
        });

        btnEN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LangInsert("en");
                dialog.dismiss();
                ConnectionForward();
            }
        });
    }


    private void ConnectionForward() {
        new ConnectionTask(_ATV).execute();
    }
}
