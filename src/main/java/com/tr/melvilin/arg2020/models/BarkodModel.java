/*
 * Mutable bean holding a KISI_ID with AD, IKINCI_AD and SOYAD strings.
 */
package com.tr.melvilin.arg2020.models;

public class BarkodModel {
    /**
     * These fields have package access, so classes in this package can read or write them directly
     * without going through the setters.
     */
    int KISI_ID;
    String AD;
    String IKINCI_AD;
    String SOYAD;

    public int getKISI_ID() {
        return KISI_ID;
    }
    public void setKISI_ID(int KISI_ID) {
        this.KISI_ID = KISI_ID;
    }
    public String getAD() {
        return AD;
    }
    public void setAD(String AD) {
        this.AD = AD;
    }
    public String getIKINCI_AD() {
        return IKINCI_AD;
    }
    public void setIKINCI_AD(String IKINCI_AD) {
        this.IKINCI_AD = IKINCI_AD;
    }
    public String getSOYAD() {
        return SOYAD;
    }
    public void setSOYAD(String SOYAD) {
        this.SOYAD = SOYAD;
    }
}
