/*
 * Serializable bean holding a KEYPAD_ID with BASLIK, SUNUM_KISI and SUNUM_BASLIK strings and an
 * ordered KeypadCevapModel list; a KeypadModel keeps these in its soruListe.
 */
package com.tr.melvilin.arg2020.models;

import java.io.Serializable;
import java.util.ArrayList;

public class KeypadSoruModel implements Serializable {

    /**
     * Initialized empty so getCevapListe works on a fresh instance; setCevapListe stores the given
     * reference, so changes made through either side are shared.
     */
    private ArrayList<KeypadCevapModel> cevapListe = new ArrayList<>();

    public ArrayList<KeypadCevapModel> getCevapListe() {
        return cevapListe;
    }

    public void setCevapListe(ArrayList<KeypadCevapModel> cevapListe) {
        this.cevapListe = cevapListe;
    }

    private int KEYPAD_ID;
    private String BASLIK;
    /**
     * SUNUM_KISI and SUNUM_BASLIK are plain strings with no link to any id, and both read null
     * until set.
     */
    private String SUNUM_KISI;
    private String SUNUM_BASLIK;

    public int getKEYPAD_ID() {
        return KEYPAD_ID;
    }
    public void setKEYPAD_ID(int KEYPAD_ID) {
        this.KEYPAD_ID = KEYPAD_ID;
    }
    public String getBASLIK() {
        return BASLIK;
    }
    public void setBASLIK(String BASLIK) {
        this.BASLIK = BASLIK;
    }
    public String getSUNUM_KISI() {
        return SUNUM_KISI;
    }
    public void setSUNUM_KISI(String SUNUM_KISI) {
        this.SUNUM_KISI = SUNUM_KISI;
    }
    public String getSUNUM_BASLIK() {
        return SUNUM_BASLIK;
    }
    public void setSUNUM_BASLIK(String SUNUM_BASLIK) {
        this.SUNUM_BASLIK = SUNUM_BASLIK;
    }
}
