/*
 * Holds a long ROW_ID and three strings, BASLIK, ACIKLAMA and TARIH, behind plain accessors.
 */
package com.tr.melvilin.arg2020.models;

public class NotDefteriModel {

    private long ROW_ID;
    private String BASLIK;
    private String ACIKLAMA;
    /**
     * TARIH is kept as a raw String with no parsing or format check, so every caller has to agree
     * on its format.
     */
    private String TARIH;

    public long getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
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

    public String getTARIH() {
        return TARIH;
    }

    public void setTARIH(String TARIH) {
        this.TARIH = TARIH;
    }
}
