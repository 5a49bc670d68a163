/*
 * Holds one record of nine values in private fields, each read and written only through its own
 * getter and setter pair. The accessors store and return values unchanged, with no checks or
 * conversion, and no field depends on another, so they can be set in any order. Fields not yet set
 * read as 0 for numbers and null for strings.
 */
package com.tr.melvilin.arg2020.models;

public class KisiModel {
    private int KISI_ID;
    private String AD;
    private String IKINCI_AD;
    private String SOYAD;
    private String KURUM_ADI;
    private String MILLIYET;
    private String OZGECMIS;
    /**
     * ROW_ID is the only long field here while KISI_ID is an int, so the two do not share a range
     * and should not be swapped.
     */
    private long ROW_ID;
    private String UNVAN;

    public String getUNVAN() {
        return UNVAN;
    }

    public void setUNVAN(String UNVAN) {
        this.UNVAN = UNVAN;
    }

    public long getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public int getKISI_ID() {
        return KISI_ID;
    }

    public void setKISI_ID(int KISI_ID) {
        this.KISI_ID = KISI_ID;
    }

    public String getAD() {
        return AD;
    }

    /**
     * Stores the reference as given, so null and empty strings pass through as they are, and the
     * same applies to every other String setter in this class.
     */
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

    public String getKURUM_ADI() {
        return KURUM_ADI;
    }

    public void setKURUM_ADI(String KURUM_ADI) {
        this.KURUM_ADI = KURUM_ADI;
    }

    public String getMILLIYET() {
        return MILLIYET;
    }

    public void setMILLIYET(String MILLIYET) {
        this.MILLIYET = MILLIYET;
    }

    public String getOZGECMIS() {
        return OZGECMIS;
    }

    public void setOZGECMIS(String OZGECMIS) {
        this.OZGECMIS = OZGECMIS;
    }
}
