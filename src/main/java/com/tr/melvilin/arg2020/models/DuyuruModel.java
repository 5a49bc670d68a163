/*
 * Mutable bean for one entry with ROW_ID and ID, TIP, BASLIK, ICERIK and IMAGE_URL strings, the
 * ints FLAG and ONE_CIKAR, and a ZAMAN string.
 */
package com.tr.melvilin.arg2020.models;

public class DuyuruModel {
    private long ROW_ID;
    private int ID;
    private String TIP;
    private String BASLIK;
    private String ICERIK;
    /**
     * IMAGE_URL is kept as a plain string; nothing here checks that it is well formed or loads it.
     */
    private String IMAGE_URL;
    /**
     * FLAG and ONE_CIKAR are unchecked ints that read 0 until set.
     */
    private int FLAG;
    private int ONE_CIKAR;
    /**
     * ZAMAN is a String with no parsing, so any date logic on it falls to callers.
     */
    private String ZAMAN;
    
    public String getZAMAN() {
        return ZAMAN;
    }
    public void setZAMAN(String ZAMAN) {
        this.ZAMAN = ZAMAN;
    }
    public int getONE_CIKAR() {
        return ONE_CIKAR;
    }
    public void setONE_CIKAR(int ONE_CIKAR) {
        this.ONE_CIKAR = ONE_CIKAR;
    }
    public long getROW_ID() {
        return ROW_ID;
    }
    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
    }
    public int getID() {
        return ID;
    }
    public void setID(int ID) {
        this.ID = ID;
    }
    public String getTIP() {
        return TIP;
    }
    public void setTIP(String TIP) {
        this.TIP = TIP;
    }
    public String getBASLIK() {
        return BASLIK;
    }
    public void setBASLIK(String BASLIK) {
        this.BASLIK = BASLIK;
    }
    public String getICERIK() {
        return ICERIK;
    }
    public void setICERIK(String ICERIK) {
        this.ICERIK = ICERIK;
    }
    public String getIMAGE_URL() {
        return IMAGE_URL;
    }
    public void setIMAGE_URL(String IMAGE_URL) {
        this.IMAGE_URL = IMAGE_URL;
    }
    public int getFLAG() {
        return FLAG;
    }
    public void setFLAG(int FLAG) {
        this.FLAG = FLAG;
    }
}
