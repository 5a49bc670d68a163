/*
 * Loads a media list of the kind chosen by TIP and shows it inside the given FrameLayout; the same
 * TIP also decides what a tap does. doInBackground fetches medyaListe through jsonMedyaListe(TIP).
 * onPostExecute copies each item into a GlobalModel, then shows a vertical button list for TIP 1
 * or 3, or a three-column gallery grid for TIP 2. Taps need a live connection: TIP 1 downloads and
 * opens a PDF through PdfTask, TIP 3 opens YoutubeMain, and TIP 2 opens ActivityMain at the tapped
 * picture.
 */
package com.tr.melvilin.arg2020.tasks;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.adapters.GaleriAdapter;
import com.tr.melvilin.arg2020.adapters.GlobalButtonAdapter;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.services.JsonParsing;
import com.tr.melvilin.arg2020.models.GlobalModel;
import com.tr.melvilin.arg2020.models.MedyaModel;
import com.tr.melvilin.arg2020.views.ActivityMain;
import com.tr.melvilin.arg2020.views.YoutubeMain;

import java.util.ArrayList;
import java.util.UUID;

public class MedyaTask extends AsyncTask<Boolean, Void, Boolean> {

    private Bootstrap _BS;
    private JsonParsing jsonParsing;
    private Activity _ACTIVITY;
    private FrameLayout _LAYOUT;

    /**
     * Decides both which list is fetched and how it is shown. Values other than 1, 2 and 3 still
     * inflate the list page but attach no adapter.
     */
    private int _TIP;
    private ArrayList<MedyaModel> medyaListe;

    public MedyaTask(Activity ACTIVITY, FrameLayout LAYOUT, int TIP) {
        _ACTIVITY = ACTIVITY;
        _BS = new Bootstrap(ACTIVITY);
        jsonParsing = new JsonParsing(ACTIVITY);
        _TIP = TIP;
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
        medyaListe = jsonParsing.jsonMedyaListe(_TIP);

        return medyaListe != null;
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        super.onPostExecute(bool);
        _BS._LOADING().dismiss();

        if (bool) {

            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);
            // Declared final so the click listeners can capture it. Its order matches medyaListe,
            // so a tapped pos indexes both lists.
            final ArrayList<GlobalModel> globalList = new ArrayList<>();

            for (MedyaModel dataModel : medyaListe) {
                GlobalModel globalModel = new GlobalModel();
                globalModel.setTITLE(dataModel.getBASLIK());
                // KEY1 holds the item URL, which a tap uses as the PDF address (TIP 1) or the
                // video key (TIP 3); KEY2 holds the thumbnail.
                globalModel.setKEY1(dataModel.getURL());
                /* THUMBNAIL */
                globalModel.setKEY2(dataModel.getTHUMBNAIL());

                globalList.add(globalModel);
            }


            if (_TIP == 1 || _TIP == 3) {
                // Built with the application context rather than the Activity.
                GlobalButtonAdapter mAdapter = new GlobalButtonAdapter(_ACTIVITY.getApplicationContext(), globalList, 2);
                DividerItemDecoration itemDecor = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);

                itemDecor.setDrawable(_ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button));

                RecyclerView recyclerView = _ACTIVITY.findViewById(R.id.recyclerView);

                recyclerView.setLayoutManager(new LinearLayoutManager(_ACTIVITY));
                recyclerView.setHasFixedSize(false);
                recyclerView.setAdapter(mAdapter);
                recyclerView.addItemDecoration(itemDecor);

                mAdapter.setOnItemClickListener(new GlobalButtonAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, GlobalModel obj, int pos) {
                        // Checked at tap time, not at load time. The list can therefore be shown
                        // while offline, but a tap then only opens the connection dialog.
                        if (!_BS._CONNECTION()) {
                            _BS.ConnectionDialog();
                        } else {

                            if (_TIP == 1) {

                                // A fresh random name is made on every tap, such as "<uuid>.pdf",
                                // so PdfTask never finds an earlier file under that name and
                                // always downloads again.
                                String uuid = UUID.randomUUID().toString();
                                String fileName = uuid + ".pdf";

                                new PdfTask(_ACTIVITY).execute(globalList.get(pos).getKEY1(), fileName);

                            } else if (_TIP == 3) {

                                if (!_BS._CONNECTION()) _BS.ConnectionDialog();
                                else {
                                    Intent intent = new Intent(_ACTIVITY, YoutubeMain.class);

                                    intent.putExtra("_P_TITLE", _ACTIVITY.getString(R.string.VIDEO_GALERI));
                                    // Only the URL from KEY1 is passed, under "_P_KEY", together
                                    // with the video gallery title.
                                    intent.putExtra("_P_KEY", globalList.get(pos).getKEY1());

                                    _ACTIVITY.startActivity(intent);
                                }
                            }
                        }
                    }
                });

            } else if (_TIP == 2) {
                /* GALERİ */
                GaleriAdapter mAdapter = new GaleriAdapter(_ACTIVITY.getApplicationContext(), globalList, 2);
                DividerItemDecoration itemDecor = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);

                itemDecor.setDrawable(_ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button));

                RecyclerView recyclerView = _ACTIVITY.findViewById(R.id.recyclerView);

                // Shows three items per row; the divider stays VERTICAL.
                recyclerView.setLayoutManager(new GridLayoutManager(_ACTIVITY, 3));
                recyclerView.setHasFixedSize(false);
                recyclerView.setAdapter(mAdapter);
                recyclerView.addItemDecoration(itemDecor);

                mAdapter.setOnItemClickListener(new GaleriAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, GlobalModel obj, int pos) {
                        if (!_BS._CONNECTION()) {
                            _BS.ConnectionDialog();
                        } else {

                            Intent _IN;
                            _IN = new Intent(_ACTIVITY, ActivityMain.class);

                            _IN.putExtra("_P_MENU_ITEM", 9);
                            _IN.putExtra("_P_PAGE_ID", 120);
                            _IN.putExtra("_P_TITLE", _ACTIVITY.getString(R.string.FOTO_GALERI));
                            // Only the tapped position goes with the intent; no URL or list is
                            // passed.
                            _IN.putExtra("_P_POZISYON", pos);
                            _ACTIVITY.startActivity(_IN);

                        }
                    }
                });
            }

        } else {
            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
        }
    }
}
