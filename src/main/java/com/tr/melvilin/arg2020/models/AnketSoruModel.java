/*
 * Serializable bean for one SORU_ID and BASLIK with its ordered AnketCevapModel list; an
 * AnketModel keeps these in its soruListe.
 */
package com.tr.melvilin.arg2020.models;

import java.io.Serializable;
import java.util.ArrayList;

public class AnketSoruModel implements Serializable {

    /**
     * Initialized empty so a new instance never returns null here; setCevapListe keeps the passed
     * reference rather than a copy.
     */
    private ArrayList<AnketCevapModel> cevapListe = new ArrayList<>();

    public ArrayList<AnketCevapModel> getCevapListe() {
        return cevapListe;
    }

    public void setCevapListe(ArrayList<AnketCevapModel> cevapListe) {
        this.cevapListe = cevapListe;
    }

    private int SORU_ID;
    private String BASLIK;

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
