/*
 * Sends a form map as a POST to a URL. When the server accepts it, the task records a kontrol row
 * in the local database and closes the Activity. The loading dialog is shown before the send and
 * dismissed after it. Success shows the given message as a success alert; failure shows a
 * connection-error alert and leaves the page open for another try.
 */
package com.tr.melvilin.arg2020.tasks;

import android.app.Activity;
import android.content.ContentValues;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.KeyEvent;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.classes.DataSend;
import com.tr.melvilin.arg2020.app.db.DbQuery;

import java.util.Map;

public class PostTask extends AsyncTask<String, Integer, Boolean> {

    private Bootstrap _BS;

    private DbQuery _DB_QUERY;

    private Activity _ACTIVITY;
    private String _POST_URL;
    private Map<String, String> _SEND_DATA;
    private String _TOAST_MSG;
    private int _KONTROL_ID;
    private String _LABEL;
    private boolean postDurum = false;

    /**
     * KONTROL_INFO needs at least two entries, and the first must parse as an int, or the
     * constructor throws. For example, {"12", "form"} stores kontrol_id 12 with label "form".
     */
    public PostTask(Activity ACTIVITY, String POST_URL, Map<String, String> SEND_DATA, String TOAST_MSG, String[] KONTROL_INFO) {
        _ACTIVITY = ACTIVITY;
        _BS = new Bootstrap(ACTIVITY);
        _POST_URL = POST_URL;
        _SEND_DATA = SEND_DATA;
        _TOAST_MSG = TOAST_MSG;
        _DB_QUERY = new DbQuery(_ACTIVITY);
        _KONTROL_ID = Integer.parseInt(KONTROL_INFO[0]);
        _LABEL = KONTROL_INFO[1];
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        _BS._LOADING().show();
        _BS._LOADING().setMessage(_ACTIVITY.getString(R.string.PLEASE_WAIT));
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        DataSend dataSend = new DataSend();

        // Only a POST that the server accepts marks the send as done and stores the kontrol row.
        if (_BS._CONNECTION() && dataSend.POST(_POST_URL, _SEND_DATA)) {

            ContentValues kontrolCV = new ContentValues();
            kontrolCV.put("kontrol_id", _KONTROL_ID);
            kontrolCV.put("label", _LABEL);
            _DB_QUERY.Insert("kontrol", kontrolCV);

            postDurum = true;

        }

        return postDurum;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        _BS._LOADING().dismiss();
        // Reads the field set in the background rather than aBoolean; both hold the same value.
        if (postDurum) {
            _BS._ALERT(_TOAST_MSG, "success");
            // Sends a back key-down to the Activity, then finish closes it.
            _ACTIVITY.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            _ACTIVITY.finish();
        } else _BS._ALERT(_ACTIVITY.getString(R.string.CONNECTING_ERROR), "danger");
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }
}
