/*
 * Holds an int CEVAP_ID and a String BASLIK and implements Serializable, so instances can go
 * through Java serialization, which no other model in this package declares.
 */
package com.tr.melvilin.arg2020.models;

import java.io.Serializable;

public class SunumOylaCevapModel implements Serializable {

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
