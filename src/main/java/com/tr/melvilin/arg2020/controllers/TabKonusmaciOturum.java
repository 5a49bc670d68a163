/*
 * Shows the sessions of the person selected in KisiController as a vertical list with dividers.
 * The list and the person's KISI_ID come from static fields on KisiController, so those must be
 * set before this view is created. Tapping a row opens ActivityMain with fixed menu and page
 * extras, a title picked from the session's category, and the session's row id.
 */
package com.tr.melvilin.arg2020.controllers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.adapters.KisiProgramAdapter;
import com.tr.melvilin.arg2020.models.OturumModel;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.ArrayList;

public class TabKonusmaciOturum extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_konusmaci_oturum, container, false);


        // The same list backs both the adapter and the click handler, so the clicked position
        // indexes straight into it.
        final ArrayList<OturumModel> oturumListe = KisiController.oturumListe;

        final KisiProgramAdapter kisiProgramAdapter = new KisiProgramAdapter(getActivity(), oturumListe, 2, KisiController.kisi.getKISI_ID());

        RecyclerView _recyclerview = view.findViewById(R.id.recyclerView);

        //Recycler Row Border
        final DividerItemDecoration mylistBorder = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mylistBorder.setDrawable(getActivity().getResources().getDrawable(R.drawable.line_divider_button));
        _recyclerview.addItemDecoration(mylistBorder);
        _recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        _recyclerview.setHasFixedSize(false);
        _recyclerview.setAdapter(kisiProgramAdapter);
        kisiProgramAdapter.setOnItemClickListener(new KisiProgramAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, OturumModel obj, int position) {

                // A fresh ActivityMain is started for each tap, with menu item 5 and page id 119
                // passed unchanged.
                Intent intent = new Intent(getActivity(), ActivityMain.class);
                        intent.putExtra("_P_MENU_ITEM", 5);
                        intent.putExtra("_P_PAGE_ID", 119);

                // Categories 1, 2 and 3 map to the SCIENTIFIC_PROGRAM, HEMSIRELIK_PROGRAMI and
                // KURS_PROGRAMI strings; any other category adds no _P_TITLE extra.
                if(oturumListe.get(position).getOTURUM_KATEGORI() == 1){
                    intent.putExtra("_P_TITLE", getString(R.string.SCIENTIFIC_PROGRAM));
                }else if(oturumListe.get(position).getOTURUM_KATEGORI() == 2){
                    intent.putExtra("_P_TITLE", getString(R.string.HEMSIRELIK_PROGRAMI));
                }else if(oturumListe.get(position).getOTURUM_KATEGORI() == 3){
                    intent.putExtra("_P_TITLE", getString(R.string.KURS_PROGRAMI));
                }

                // Identifies the tapped session to the opened activity.
                intent.putExtra("_P_ROW_ID", oturumListe.get(position).getROW_ID());

                startActivity(intent);
            }
        });

        return view;
    }

}
