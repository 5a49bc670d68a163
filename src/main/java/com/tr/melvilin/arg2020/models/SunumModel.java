/*
 * Holds one record of ten values: a long ROW_ID, five int fields and four strings, each behind a
 * plain getter and setter with no checks. Fields are independent, so they can be set in any order,
 * and unset ones read as 0 or null.
 */
package com.tr.melvilin.arg2020.models;

public class SunumModel {
    private long ROW_ID;
    private int SUNUM_ID;
    /**
     * KISI_ID and OTURUM_ID share their names and int type with the id fields of KisiModel and
     * OturumModel, but nothing here checks that a matching record exists.
     */
    private int KISI_ID;
    private int OTURUM_ID;
    /**
     * SUNUM_TIPI is stored as an int code with no text attached.
     */
    private int SUNUM_TIPI;
    /**
     * POZISYON is an unchecked int, so negative values and duplicates across records are accepted
     * as given.
     */
    private int POZISYON;
    /**
     * BASLANGIC and BITIS are unparsed strings, so their format and their order relative to each
     * other are not checked.
     */
    private String BASLANGIC;
    private String BITIS;
    private String BASLIK;
    private String ACIKLAMA;

    public int getSUNUM_ID() {
        return SUNUM_ID;
    }

    public void setSUNUM_ID(int SUNUM_ID) {
        this.SUNUM_ID = SUNUM_ID;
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

    public int getOTURUM_ID() {
        return OTURUM_ID;
    }

    public void setOTURUM_ID(int OTURUM_ID) {
        this.OTURUM_ID = OTURUM_ID;
    }

    public int getSUNUM_TIPI() {
        return SUNUM_TIPI;
    }

    public void setSUNUM_TIPI(int SUNUM_TIPI) {
        this.SUNUM_TIPI = SUNUM_TIPI;
    }

    public int getPOZISYON() {
        return POZISYON;
    }

    public void setPOZISYON(int POZISYON) {
        this.POZISYON = POZISYON;
    }

    public String getBASLANGIC() {
        return BASLANGIC;
    }

    public void setBASLANGIC(String BASLANGIC) {
        this.BASLANGIC = BASLANGIC;
    }

    public String getBITIS() {
        return BITIS;
    }

    public void setBITIS(String BITIS) {
        this.BITIS = BITIS;
    }

    public String getBASLIK() {
        return BASLIK;
    }

    public void setBASLIK(String BASLIK) {
        this.BASLIK = BASLIK;
    }

    public String getACIKLAMA() {
        return ACIKLAMA;
    }

    public void setACIKLAMA(String ACIKLAMA) {
        this.ACIKLAMA = ACIKLAMA;
    }
}
