package com.tr.melvilin.arg2020.models;

import java.util.ArrayList;

/**
 * One labelled section of a sectioned list: the abstracts of one category.
 */
public class TitleBildiriModel {

    private String sectionLabel;
    private ArrayList<BildiriModel> itemArrayList;

    public TitleBildiriModel(String sectionLabel, ArrayList<BildiriModel> itemArrayList) {
        this.sectionLabel = sectionLabel;
        // The list is stored as passed, not copied, so the caller's later changes show in the
        // section.
        this.itemArrayList = itemArrayList;
    }

    public String getSectionLabel() {
        return sectionLabel;
    }

    public ArrayList<BildiriModel> getItemArrayList() {
        return itemArrayList;
    }
}
