/*
 * Mutable Serializable bean that keeps ANKET_ID, API_KEY, TIP, BARKOD and BASLIK alongside an
 * ordered list of AnketSoruModel entries, each carrying its own AnketCevapModel list, so
 * serializing one instance writes out the whole nested tree.
 */
package com.tr.melvilin.arg2020.models;

import java.io.Serializable;
import java.util.ArrayList;

public class AnketModel implements Serializable {

    /**
     * Starts as an empty list so getSoruListe returns a usable list on a fresh instance; it
     * becomes null only if setSoruListe is given null.
     */
    private ArrayList<AnketSoruModel> soruListe = new ArrayList<>();

    public ArrayList<AnketSoruModel> getSoruListe() {
        return soruListe;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through getSoruListe.
     */
    public void setSoruListe(ArrayList<AnketSoruModel> soruListe) {
        this.soruListe = soruListe;
    }

    private int ANKET_ID;
    private String API_KEY;
    private int TIP;
    private int BARKOD;
    private String BASLIK;

    public int getANKET_ID() {
        return ANKET_ID;
    }
    public void setANKET_ID(int ANKET_ID) {
        this.ANKET_ID = ANKET_ID;
    }
    public int getTIP() {
        return TIP;
    }
    public void setTIP(int TIP) {
        this.TIP = TIP;
    }
    public int getBARKOD() {
        return BARKOD;
    }
    public void setBARKOD(int BARKOD) {
        this.BARKOD = BARKOD;
    }
    public String getBASLIK() {
        return BASLIK;
    }
    public void setBASLIK(String BASLIK) {
        this.BASLIK = BASLIK;
    }
    public String getAPI_KEY() {
        return API_KEY;
    }
    public void setAPI_KEY(String API_KEY) {
        this.API_KEY = API_KEY;
    }
}
