/*
 * Fetches the presentation voting question list off the main thread. It then hands the list,
 * together with the session and presentation ids given to the constructor, to
 * SunumOylaController.SoruCevap. The ids play no part in the fetch itself. If the list is null,
 * page_not_null is inflated into the given FrameLayout instead.
 */
package com.tr.melvilin.arg2020.tasks;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.FrameLayout;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.services.JsonParsing;
import com.tr.melvilin.arg2020.controllers.SunumOylaController;
import com.tr.melvilin.arg2020.models.SunumOylaModel;

import java.util.ArrayList;

public class SunumOylaTask extends AsyncTask<Boolean, Void, Boolean> {

    private Bootstrap _BS;
    private JsonParsing jsonParsing;
    private Activity _ACTIVITY;
    private FrameLayout _LAYOUT;

    private ArrayList<SunumOylaModel> sunumSoruListe;

    private Intent _IN;
    private int OTURUM_ID;
    private int SUNUM_ID;

    public SunumOylaTask(Activity ACTIVITY, FrameLayout LAYOUT, int OTURUM_ID, int SUNUM_ID) {
        _ACTIVITY = ACTIVITY;
        _BS = new Bootstrap(ACTIVITY);
        jsonParsing = new JsonParsing(ACTIVITY);
        _LAYOUT = LAYOUT;
        this.OTURUM_ID = OTURUM_ID;
        this.SUNUM_ID = SUNUM_ID;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        _BS._LOADING().show();
        _BS._LOADING().setMessage(_ACTIVITY.getString(R.string.PLEASE_WAIT));
    }

    @Override
    protected Boolean doInBackground(Boolean... booleans) {
        sunumSoruListe = jsonParsing.jsonSunumOyla();
        if (sunumSoruListe != null) {
            _BS._FLOG("Sunum Size => " + sunumSoruListe.size());
            // Writes the whole list through its toString to the log, in addition to its size.
            _BS._FLOG("Sunum Size => " + sunumSoruListe.toString());
        }
        return sunumSoruListe != null;
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        super.onPostExecute(bool);
        _BS._LOADING().dismiss();

        _BS._FLOG("TEST OTURUM ID => " + OTURUM_ID);
        _BS._FLOG("TEST SUNUM_ID => " + SUNUM_ID);

        if (bool) {
            // Any non-null list, even an empty one, goes to the controller, and this task inflates
            // nothing into _LAYOUT on this path.
            new SunumOylaController(_ACTIVITY).SoruCevap(OTURUM_ID, SUNUM_ID, sunumSoruListe);
        } else {
            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
        }
    }
}
