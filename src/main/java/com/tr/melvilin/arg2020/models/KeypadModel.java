/*
 * Serializable bean tying an OTURUM_ID to an ordered list of KeypadSoruModel entries, so one
 * instance serializes together with every nested KeypadSoruModel and KeypadCevapModel.
 */
package com.tr.melvilin.arg2020.models;

import java.io.Serializable;
import java.util.ArrayList;

public class KeypadModel implements Serializable {

    /**
     * Starts empty and is null only if setSoruListe is given null; the setter keeps the caller's
     * reference rather than a copy.
     */
    private ArrayList<KeypadSoruModel> soruListe = new ArrayList<>();

    public ArrayList<KeypadSoruModel> getSoruListe() {
        return soruListe;
    }

    public void setSoruListe(ArrayList<KeypadSoruModel> soruListe) {
        this.soruListe = soruListe;
    }

    private int OTURUM_ID;

    public int getOTURUM_ID() {
        return OTURUM_ID;
    }
    public void setOTURUM_ID(int OTURUM_ID) {
        this.OTURUM_ID = OTURUM_ID;
    }
}
