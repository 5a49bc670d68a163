/*
 * Serializable bean for one CEVAP_ID and BASLIK pair, held in a KeypadSoruModel's cevapListe; it
 * matches AnketCevapModel field for field but is a separate type.
 */
package com.tr.melvilin.arg2020.models;

import java.io.Serializable;

public class KeypadCevapModel implements Serializable {

    private int CEVAP_ID;
    private String BASLIK;

    public int getCEVAP_ID() {
        return CEVAP_ID;
    }
    public void setCEVAP_ID(int CEVAP_ID) {
        this.CEVAP_ID = CEVAP_ID;
    }
    public String getBASLIK() {
        return BASLIK;
    }
    public void setBASLIK(String BASLIK) {
        this.BASLIK = BASLIK;
    }
}
