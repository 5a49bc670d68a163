/*
 * Shows the keypad polls and lets the user answer each one once. Index starts KeypadTask with the
 * activity's content frame. KeypadListe renders a list of questions into that frame. A tap on a
 * question either opens a new ActivityMain page carrying the question's id, heading and answers,
 * or raises an alert when the local kontrol table already holds a row for that keypad.
 * SorularCevaplar renders one question's answers, and a tap posts the chosen answer through
 * PostTask with the same id and "keypad" label pair that the list page checks.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020._AppSetup;
import com.tr.melvilin.arg2020.adapters.KeypadCevapAdapter;
import com.tr.melvilin.arg2020.adapters.KeypadListeAdapter;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.constants.Constant;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.KeypadCevapModel;
import com.tr.melvilin.arg2020.models.KeypadSoruModel;
import com.tr.melvilin.arg2020.models.PostModel;
import com.tr.melvilin.arg2020.tasks.KeypadTask;
import com.tr.melvilin.arg2020.tasks.PostTask;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KeypadController {

    private Activity _ACTIVITY;
    private Bootstrap _BOOTSTRAP;
    private FrameLayout _LAYOUT;

    private ArrayList<PostModel> anketPostListe;
    private int sorularSize;

    public KeypadController(Activity _ACTIVITY){

        this._ACTIVITY = _ACTIVITY;
        _BOOTSTRAP = new Bootstrap(_ACTIVITY);
        // _LAYOUT is the contentID frame. Every page method inflates its layout into it with
        // attachToRoot true, so the page's views can then be found directly on the activity.
        _LAYOUT = _ACTIVITY.findViewById(R.id.contentID);
    }

    public void Index(){
        new KeypadTask(_ACTIVITY, _LAYOUT).execute();
    }

    public void KeypadListe(int OTURUM_ID, final ArrayList<KeypadSoruModel> _P_KEYPAD_LISTE){
        System.out.println("KEYPAD OTURUM ID 1 "+OTURUM_ID);
        System.out.println("KEYPAD 1 "+ _P_KEYPAD_LISTE.size());

        // An empty list gets the page_not_null layout instead of a list, and no click handling is
        // set up.
        if(!_P_KEYPAD_LISTE.isEmpty()){

            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);
            final KeypadListeAdapter adapter = new KeypadListeAdapter(_ACTIVITY, _P_KEYPAD_LISTE, 2);
            RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);
            ((DividerItemDecoration) itemDecoration).setDrawable(_ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button));
            RecyclerView recyclerView = _ACTIVITY.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(_ACTIVITY));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(itemDecoration);

            adapter.setOnItemClickListener(new KeypadListeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, KeypadSoruModel obj, int position) {

                    // The question is read from the passed list by the clicked position, so the
                    // list must stay in the order the adapter was given.
                    KeypadSoruModel _KEYPAD = _P_KEYPAD_LISTE.get(position);

                    // The answer page opens only when Count reports no kontrol row with this
                    // keypad id and the label "keypad". Otherwise the user gets a "danger" alert
                    // saying a vote was already cast.
                    if (!new DbQuery(_ACTIVITY).Count("kontrol WHERE kontrol_id = ? AND label = ?", new String[]{String.valueOf(_KEYPAD.getKEYPAD_ID()), "keypad"})) {

                        Intent intent = new Intent(_ACTIVITY, ActivityMain.class);
                        // Menu item 7, page 108 and tip 2 select the page ActivityMain opens. The
                        // keypad id, heading and whole answer list travel as extras.
                        intent.putExtra("_P_MENU_ITEM", 7);
                        intent.putExtra("_P_PAGE_ID", 108);
                        intent.putExtra("_P_TIP", 2);
                        intent.putExtra("_P_TITLE", _ACTIVITY.getString(R.string.KEYPAD));
                        intent.putExtra("_P_KEYPAD_ID", _KEYPAD.getKEYPAD_ID());
                        intent.putExtra("_P_KEYPAD_BASLIK", _KEYPAD.getBASLIK());
                        intent.putExtra("_P_KEYPAD_CEVAP_LISTE", _KEYPAD.getCevapListe());
                        _ACTIVITY.startActivity(intent);
                    } else {
                        _BOOTSTRAP._ALERT(_ACTIVITY.getString(R.string.DAHA_ONCE_OY_KULLANILMIS), "danger");
                    }
                }
            });

        }else{
            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
        }
    }

    /**
     * Renders one question: BASLIK goes into textBaslikID, which is switched to visible, and
     * CEVAPLAR fills the answer list below it.
     */
    public void SorularCevaplar(final int _P_KEYPAD_ID, String BASLIK, final ArrayList<KeypadCevapModel> CEVAPLAR){

        _ACTIVITY.getLayoutInflater().inflate(R.layout.page_keypad_cevap_recylerview, _LAYOUT, true);
        TextView tsoru = _ACTIVITY.findViewById(R.id.textBaslikID);
        tsoru.setVisibility(View.VISIBLE);
        tsoru.setText(BASLIK);
        final KeypadCevapAdapter adapter = new KeypadCevapAdapter(_ACTIVITY, CEVAPLAR, 2);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(_ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button));
        RecyclerView recyclerView = _ACTIVITY.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_ACTIVITY));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(itemDecoration);

        adapter.setOnItemClickListener(new KeypadCevapAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, KeypadCevapModel obj, int position) {

                KeypadCevapModel _CEVAP = CEVAPLAR.get(position);

                // Each tap builds one POST: the token, the project id, the user's XID, the chosen
                // answer id, the keypad id and type "keypad", all as strings.
                Map<String, String> params = new HashMap<String, String>();
                params.put("_token", Constant._TOKEN);
                params.put("proje_id", String.valueOf(_AppSetup.PROJECT_ID));
                params.put("xid", Constant.USER_INFO.getXID());
                params.put("cevap_id", String.valueOf(_CEVAP.getCEVAP_ID()));
                params.put("keypad_id", String.valueOf(_P_KEYPAD_ID));
                params.put("tip", "keypad");
                // kontrol carries the keypad id and "keypad", the same pair KeypadListe looks up
                // in the kontrol table before opening this page.
                String[] kontrol = new String[]{String.valueOf(_P_KEYPAD_ID), "keypad"};

                _BOOTSTRAP._FLOG("KEYPAD_POST => " + params);
                new PostTask(_ACTIVITY, Constant.URL_POST, params, _ACTIVITY.getString(R.string.SUCCESS_SEND), kontrol).execute();
            }
        });
    }

}
