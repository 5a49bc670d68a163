package com.tr.melvilin.arg2020.models;

import java.util.ArrayList;

/**
 * One labelled section of a sectioned list: the sessions of one day.
 */
public class TitleKursHemsireModel {

    private String sectionLabel;
    private ArrayList<OturumModel> itemArrayList;

    public TitleKursHemsireModel(String sectionLabel, ArrayList<OturumModel> itemArrayList) {
        this.sectionLabel = sectionLabel;
        // The list is stored as passed, not copied, so the caller's later changes show in the
        // section.
        this.itemArrayList = itemArrayList;
    }

    public String getSectionLabel() {
        return sectionLabel;
    }

    public ArrayList<OturumModel> getItemArrayList() {
        return itemArrayList;
    }
}
