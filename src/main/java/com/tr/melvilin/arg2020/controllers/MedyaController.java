/*
 * Builds a menu of up to three media sections: newspaper, photo gallery and video gallery. Each is
 * shown unless its app setting is "0", and the chosen one opens as a new ActivityMain page when a
 * connection exists. The ID set for each entry is both the tip passed to that page and the key for
 * its title. GazeteIndex, GaleriIndex and VideoIndex each start MedyaTask with the content frame
 * and the given tip.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.adapters.GlobalButtonAdapter;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.services.JsonParsing;
import com.tr.melvilin.arg2020.models.GlobalModel;
import com.tr.melvilin.arg2020.tasks.MedyaTask;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.ArrayList;

public class MedyaController {

    private Activity _ACTIVITY;
    private FrameLayout _LAYOUT;
    private Bootstrap _BOOTSTRAP;
    private Intent _IN;
    JsonParsing _JSON;


    public MedyaController(Activity _ACTIVITY) {

        _LAYOUT = _ACTIVITY.findViewById(R.id.contentID);
        this._ACTIVITY = _ACTIVITY;
        _BOOTSTRAP = new Bootstrap(_ACTIVITY);
        _JSON = new JsonParsing(_ACTIVITY);
    }

    public void Index(){

        // liste is final because the click listener reads entries from it by position.
        final ArrayList<GlobalModel> liste = new ArrayList<GlobalModel>();

        _ACTIVITY.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);

        // Any setting value other than "0" shows the entry. With all three set to "0", the list
        // stays empty and no empty-state page is inflated.
        if (!_BOOTSTRAP._CTRL_APP().SettingValue("gazete").equals("0")) {
            GlobalModel g1 = new GlobalModel();
            g1.setID(1);
            g1.setTITLE(_ACTIVITY.getString(R.string.GAZETE));
            liste.add(g1);
        }

        if (!_BOOTSTRAP._CTRL_APP().SettingValue("resim_galeri").equals("0")) {
            GlobalModel g2 = new GlobalModel();
            g2.setID(2);
            g2.setTITLE(_ACTIVITY.getString(R.string.FOTO_GALERI));
            liste.add(g2);
        }

        if (!_BOOTSTRAP._CTRL_APP().SettingValue("video_galeri").equals("0")) {
            GlobalModel g3 = new GlobalModel();
            g3.setID(3);
            g3.setTITLE(_ACTIVITY.getString(R.string.VIDEO_GALERI));
            liste.add(g3);
        }

        final GlobalButtonAdapter adapter = new GlobalButtonAdapter(_ACTIVITY.getApplicationContext(), liste, 2);

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(_ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button));

        RecyclerView recyclerView = _ACTIVITY.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_ACTIVITY));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(itemDecoration);

        adapter.setOnItemClickListener(new GlobalButtonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, GlobalModel obj, int position) {

                // Connectivity is checked on each tap. Without a connection a dialog appears and
                // no page opens.
                if(!_BOOTSTRAP._CONNECTION())
                    _BOOTSTRAP.ConnectionDialog();
                else {
                    _IN = new Intent(_ACTIVITY, ActivityMain.class);
                    _IN.putExtra("_P_MENU_ITEM", 9);
                    _IN.putExtra("_P_PAGE_ID", 110);
                    // Example: with gazete set to "0" and both galleries on, liste holds IDs 2 and
                    // 3. Tapping position 0 then sends tip 2 and the FOTO_GALERI title.
                    _IN.putExtra("_P_TIP", liste.get(position).getID());

                    if (liste.get(position).getID() == 1) {
                        _IN.putExtra("_P_TITLE", _ACTIVITY.getString(R.string.GAZETE));
                    } else if (liste.get(position).getID() == 2) {
                        _IN.putExtra("_P_TITLE", _ACTIVITY.getString(R.string.FOTO_GALERI));
                    } else if (liste.get(position).getID() == 3) {
                        _IN.putExtra("_P_TITLE", _ACTIVITY.getString(R.string.VIDEO_GALERI));
                    }

                    _ACTIVITY.startActivity(_IN);
                }
            }
        });
    }

    public void GazeteIndex(int _P_TIP){
        new MedyaTask(_ACTIVITY, _LAYOUT, _P_TIP).execute();
    }

    public void GaleriIndex(int _P_TIP){
        new MedyaTask(_ACTIVITY, _LAYOUT, _P_TIP).execute();
    }

    public void VideoIndex(int _P_TIP){
        new MedyaTask(_ACTIVITY, _LAYOUT, _P_TIP).execute();
    }

}
