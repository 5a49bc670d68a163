/*
 * Pairs an int SORU_ID with a String CEVAPLAR; since CEVAPLAR is one string, any set of values has
 * to be packed into it by the caller.
 */
package com.tr.melvilin.arg2020.models;

public class PostModel {
    private int SORU_ID;
    private String CEVAPLAR;

    public int getSORU_ID() {
        return SORU_ID;
    }

    public void setSORU_ID(int SORU_ID) {
        this.SORU_ID = SORU_ID;
    }

    public String getCEVAPLAR() {
        return CEVAPLAR;
    }

    public void setCEVAPLAR(String CEVAPLAR) {
        this.CEVAPLAR = CEVAPLAR;
    }
}
