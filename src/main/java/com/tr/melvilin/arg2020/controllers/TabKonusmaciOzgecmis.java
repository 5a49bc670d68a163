package com.tr.melvilin.arg2020.controllers;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tr.melvilin.arg2020.R;

/**
 * Tab that shows the CV (HTML) of the person in KisiController.kisi.
 */
public class TabKonusmaciOzgecmis extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_konusmaci_ozgecmis, container, false);
        // KisiController.kisi must be set before this tab is created, since it is read without a
        // null check.
        TextView textOzgecmis = view.findViewById(R.id.textID);
        // a missing CV is stored as the string "null", which the other person fields hide too
        if (!"null".equals(KisiController.kisi.getOZGECMIS()))
            textOzgecmis.setText(Html.fromHtml(KisiController.kisi.getOZGECMIS()));
        return view;
    }
}
