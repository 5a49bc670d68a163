/*
 * Loads the keypad session list off the main thread and shows it as a tappable list inside the
 * given FrameLayout. onPreExecute shows the shared loading dialog. doInBackground fills
 * oturumListe from JsonParsing.jsonKeypad. onPostExecute closes the dialog and builds either the
 * RecyclerView page or the empty-result page. Tapping a row starts ActivityMain with that
 * session's id and its question list as extras.
 */
package com.tr.melvilin.arg2020.tasks;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.adapters.KeypadOturumAdapter;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.services.JsonParsing;
import com.tr.melvilin.arg2020.models.KeypadModel;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.ArrayList;

public class KeypadTask extends AsyncTask<Boolean, Void, Boolean> {

    private Bootstrap _BS;
    private JsonParsing jsonParsing;
    private Activity _ACTIVITY;
    private FrameLayout _LAYOUT;


    /**
     * Written in doInBackground and read on the main thread in onPostExecute and in row taps;
     * AsyncTask makes the background write visible there. A null value means the fetch failed.
     */
    private ArrayList<KeypadModel> oturumListe;

    private Intent _IN;

    public KeypadTask(Activity ACTIVITY, FrameLayout LAYOUT) {
        _ACTIVITY = ACTIVITY;
        _BS = new Bootstrap(ACTIVITY);
        jsonParsing = new JsonParsing(ACTIVITY);
        _LAYOUT = LAYOUT;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        _BS._LOADING().show();
        _BS._LOADING().setMessage(_ACTIVITY.getString(R.string.PLEASE_WAIT));
    }

    @Override
    protected Boolean doInBackground(Boolean... booleans) {
        oturumListe = jsonParsing.jsonKeypad();
        // A non-null but empty list still counts as success, so it gives an empty list page rather
        // than page_not_null.
        return oturumListe != null;
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        super.onPostExecute(bool);

        _BS._LOADING().dismiss();

        if (bool) {

            // Must run before findViewById. With attachToRoot true the page is added to _LAYOUT,
            // and the lookup below searches the whole Activity, so it returns the first
            // R.id.recyclerView in the hierarchy.
            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);

            KeypadOturumAdapter mAdapter = new KeypadOturumAdapter(_ACTIVITY, oturumListe, 2);
            DividerItemDecoration itemDecor = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);

            itemDecor.setDrawable(_ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button));

            RecyclerView recyclerView = _ACTIVITY.findViewById(R.id.recyclerView);

            recyclerView.setLayoutManager(new LinearLayoutManager(_ACTIVITY));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(mAdapter);
            recyclerView.addItemDecoration(itemDecor);

            mAdapter.setOnItemClickListener(new KeypadOturumAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, KeypadModel obj, int pos) {
                    // The row is read from oturumListe by position, because pos indexes the same
                    // list the adapter was given.
                    KeypadModel dataModel = oturumListe.get(pos);

                    _IN = new Intent(_ACTIVITY, ActivityMain.class);
                    // "_P_MENU_ITEM", "_P_PAGE_ID" and "_P_TIP" carry the same fixed values for
                    // every row; only the session id and question list change with the tap.
                    _IN.putExtra("_P_MENU_ITEM", 7);
                    _IN.putExtra("_P_PAGE_ID", 108);
                    _IN.putExtra("_P_TIP", 1);
                    _IN.putExtra("_P_TITLE", _ACTIVITY.getString(R.string.KEYPAD));
                    _IN.putExtra("_P_OTURUM_ID", dataModel.getOTURUM_ID());
                    _IN.putExtra("_P_KEYPAD_LISTE", dataModel.getSoruListe());

                    _ACTIVITY.startActivity(_IN);
                }
            });

        } else {
            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
        }

    }
}
