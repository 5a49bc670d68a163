/*
 * Holds fifteen values for one record: a long ROW_ID, seven int fields and seven String fields,
 * each behind its own getter and setter. No accessor validates, converts or links one field to
 * another, so setting order does not matter. Unset ints read as 0 and unset strings as null.
 */
package com.tr.melvilin.arg2020.models;

public class OturumModel {
    private long ROW_ID;
    private int OTURUM_ID;
    /**
     * OTURUM_KATEGORI, OTURUM_TIPI and OTURUM_TANIM hold only int codes, and the class keeps no
     * text for them.
     */
    private int OTURUM_KATEGORI;
    private int OTURUM_TIPI;
    private int OTURUM_TANIM;
    /**
     * SALON is an int code as well, and any value is accepted, including 0 and negatives.
     */
    private int SALON;
    private String BASLIK;
    /**
     * TARIH, BASLANGIC and BITIS are separate unparsed strings, so nothing here checks that BITIS
     * comes after BASLANGIC or that either time fits TARIH.
     */
    private String TARIH;
    private String BASLANGIC;
    private String BITIS;
    private String ACIKLAMA;
    /**
     * SPONSORLAR is a single String rather than a list, so splitting it into entries is left to
     * the caller.
     */
    private String SPONSORLAR;
    private String OTURUM_KODU;
    /**
     * KONUSMACI and BASKAN are single ints, so one record holds at most one value for each, and an
     * unset one reads as 0.
     */
    private int KONUSMACI;
    private int BASKAN;

    public long getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public int getOTURUM_ID() {
        return OTURUM_ID;
    }

    public void setOTURUM_ID(int OTURUM_ID) {
        this.OTURUM_ID = OTURUM_ID;
    }

    public int getOTURUM_KATEGORI() {
        return OTURUM_KATEGORI;
    }

    public void setOTURUM_KATEGORI(int OTURUM_KATEGORI) {
        this.OTURUM_KATEGORI = OTURUM_KATEGORI;
    }

    public int getOTURUM_TIPI() {
        return OTURUM_TIPI;
    }

    public void setOTURUM_TIPI(int OTURUM_TIPI) {
        this.OTURUM_TIPI = OTURUM_TIPI;
    }

    public int getOTURUM_TANIM() {
        return OTURUM_TANIM;
    }

    public void setOTURUM_TANIM(int OTURUM_TANIM) {
        this.OTURUM_TANIM = OTURUM_TANIM;
    }

    public int getSALON() {
        return SALON;
    }

    public void setSALON(int SALON) {
        this.SALON = SALON;
    }

    public String getBASLIK() {
        return BASLIK;
    }

    public void setBASLIK(String BASLIK) {
        this.BASLIK = BASLIK;
    }

    public String getTARIH() {
        return TARIH;
    }

    public void setTARIH(String TARIH) {
        this.TARIH = TARIH;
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

    public String getACIKLAMA() {
        return ACIKLAMA;
    }

    public void setACIKLAMA(String ACIKLAMA) {
        this.ACIKLAMA = ACIKLAMA;
    }

    public String getSPONSORLAR() {
        return SPONSORLAR;
    }

    public void setSPONSORLAR(String SPONSORLAR) {
        this.SPONSORLAR = SPONSORLAR;
    }

    public String getOTURUM_KODU() {
        return OTURUM_KODU;
    }

    public void setOTURUM_KODU(String OTURUM_KODU) {
        this.OTURUM_KODU = OTURUM_KODU;
    }

    public int getKONUSMACI() {
        return KONUSMACI;
    }

    public void setKONUSMACI(int KONUSMACI) {
        this.KONUSMACI = KONUSMACI;
    }

    public int getBASKAN() {
        return BASKAN;
    }

    public void setBASKAN(int BASKAN) {
        this.BASKAN = BASKAN;
    }
}
