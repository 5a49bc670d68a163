/*
 * Mutable bean with ROW_ID, ID, TIP, BASLIK, ICERIK and IMAGE_URL; it has the fields of
 * DuyuruModel minus FLAG, ONE_CIKAR and ZAMAN, but the two classes share no type.
 */
package com.tr.melvilin.arg2020.models;

public class IcerikModel {
    private long ROW_ID;
    private int ID;
    private String TIP;
    private String BASLIK;
    private String ICERIK;
    /**
     * IMAGE_URL is stored exactly as given, with no URL check, and reads null until set.
     */
    private String IMAGE_URL;
    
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
}
