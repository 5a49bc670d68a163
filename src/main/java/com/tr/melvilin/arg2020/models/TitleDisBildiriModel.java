package com.tr.melvilin.arg2020.models;

import java.util.ArrayList;

/**
 * One labelled section of a sectioned list: the abstracts of one group.
 */
public class TitleDisBildiriModel {

    private String sectionLabel;
    private ArrayList<DisBildiriModel> itemArrayList;

    public TitleDisBildiriModel(String sectionLabel, ArrayList<DisBildiriModel> itemArrayList) {
        this.sectionLabel = sectionLabel;
        // The list is stored as passed, not copied, so the caller's later changes show in the
        // section.
        this.itemArrayList = itemArrayList;
    }

    public String getSectionLabel() {
        return sectionLabel;
    }

    public ArrayList<DisBildiriModel> getItemArrayList() {
        return itemArrayList;
    }
}
