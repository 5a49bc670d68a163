/*
 * Holds an int SORU_ID, a String BASLIK and a list of SunumOylaCevapModel entries.
 */
package com.tr.melvilin.arg2020.models;

import java.util.ArrayList;

public class SunumOylaModel {

    private int SORU_ID;
    private String BASLIK;
    /**
     * Starts as an empty list, so getCevapListe returns null only after setCevapListe(null). The
     * getter hands back this same list object, so adding to it changes the model directly.
     */
    private ArrayList<SunumOylaCevapModel> cevapListe = new ArrayList<>();


    public ArrayList<SunumOylaCevapModel> getCevapListe() {
        return cevapListe;
    }

    public void setCevapListe(ArrayList<SunumOylaCevapModel> cevapListe) {
        this.cevapListe = cevapListe;
    }

    public int getSORU_ID() {
        return SORU_ID;
    }

    public void setSORU_ID(int SORU_ID) {
        this.SORU_ID = SORU_ID;
    }

    public String getBASLIK() {
        return BASLIK;
    }

    public void setBASLIK(String BASLIK) {
        this.BASLIK = BASLIK;
    }
}
