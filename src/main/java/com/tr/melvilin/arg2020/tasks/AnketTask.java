/*
 * Loads the survey list off the UI thread through JsonParsing.jsonAnket while a loading dialog is
 * shown. On the UI thread it then inflates into the given FrameLayout either a RecyclerView page
 * listing the surveys or an empty-state page. Tapping a survey checks the local "kontrol" table
 * for that survey id and either opens ActivityMain with the survey's questions or shows an alert.
 * anketListe is written in the background step and read only after it finishes.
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
import com.tr.melvilin.arg2020.adapters.AnketAdapter;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.app.services.JsonParsing;
import com.tr.melvilin.arg2020.models.AnketModel;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.ArrayList;

public class AnketTask extends AsyncTask<Boolean, Void, Boolean> {
    private FrameLayout _LAYOUT;
    private JsonParsing jsonParsing;
    private Bootstrap _BS;
    private Activity _ACTIVITY;
    /**
     * Filled by doInBackground and read in onPostExecute and the click listener, which AsyncTask
     * runs only after the background step returns.
     */
    private ArrayList<AnketModel> anketListe;
    private Intent _IN;


    public AnketTask(Activity _ACTIVITY, FrameLayout _LAYOUT) {
        this._ACTIVITY = _ACTIVITY;
        this._BS = new Bootstrap(_ACTIVITY);
        this.jsonParsing = new JsonParsing(_ACTIVITY);
        this._LAYOUT = _LAYOUT;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        _BS._LOADING().show();
        _BS._LOADING().setMessage(_ACTIVITY.getString(R.string.PLEASE_WAIT));
    }

    @Override
    protected Boolean doInBackground(Boolean... booleans) {
        anketListe = jsonParsing.jsonAnket();
        // A null list is the only failure signal; an empty list still counts as success and shows
        // an empty RecyclerView.
        return anketListe != null;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        _BS._LOADING().dismiss();

        if(result) {
            // Inflating with attachToRoot true places the page inside _LAYOUT; the recyclerView
            // looked up below is the one from this page.
            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);
            final AnketAdapter anketAdapter = new AnketAdapter(_ACTIVITY.getApplicationContext(), anketListe, 2);

            DividerItemDecoration divider = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);
            divider.setDrawable(_ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button));

            RecyclerView recyclerView = _ACTIVITY.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(_ACTIVITY));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(anketAdapter);
            recyclerView.addItemDecoration(divider);

            anketAdapter.setOnItemClickListener(new AnketAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, AnketModel obj, int pos) {
                    // The row is taken from anketListe by position rather than from obj, so the
                    // adapter must show the list in the same order.
                    final AnketModel anketModel = anketListe.get(pos);
                    String[] WHERE = {String.valueOf(anketModel.getANKET_ID()), "anket"};
                    // Count gets a table plus where clause with two binds, the survey id and the
                    // label "anket"; true sends the user to the alert instead of the survey.
                    boolean anket = new DbQuery(_ACTIVITY).Count("kontrol WHERE kontrol_id = ? AND label = ?", WHERE);

                    if (!anket) {
                        _IN = new Intent(_ACTIVITY, ActivityMain.class);
                        _IN.putExtra("_P_MENU_ITEM", 8); //Anket menü
                        _IN.putExtra("_P_PAGE_ID", 109); //Anket Başlık
                        _IN.putExtra("_P_TIP", 1); //Anket
                        _IN.putExtra("_P_TITLE", _ACTIVITY.getString(R.string.SURVEY));
                        _IN.putExtra("_P_ANKET_TITLE", anketModel.getBASLIK());
                        _IN.putExtra("_P_ANKET_ID", anketModel.getANKET_ID());
                        _IN.putExtra("_P_SORULAR", anketModel.getSoruListe());
                        _ACTIVITY.startActivity(_IN);
                    } else {
                        _BS._ALERT(_ACTIVITY.getString(R.string.DAHA_ONCE_OY_KULLANILMIS), "danger");
                    }

                }
            });

        } else {
            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
        }
    }
}
