/*
 * Mutable bean for one entry with ROW_ID and ID, the ints LEVEL, GIZLE and POZISYON, and TIP,
 * BASLIK, ICERIK and URL strings; it stores and returns every value without checks.
 */
package com.tr.melvilin.arg2020.models;

public class GenelBilgilerModel {
    private long ROW_ID;
    private int ID;
    /**
     * LEVEL, GIZLE and POZISYON have no range checks, and each reads 0 until set, so an unset
     * value and an explicit 0 look the same.
     */
    private int LEVEL;
    private int GIZLE;
    private int POZISYON;
    private String TIP;
    private String BASLIK;
    private String ICERIK;
    /**
     * URL is a plain string that is neither validated nor resolved here.
     */
    private String URL;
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
    public int getLEVEL() {
        return LEVEL;
    }
    public void setLEVEL(int LEVEL) {
        this.LEVEL = LEVEL;
    }
    public int getGIZLE() {
        return GIZLE;
    }
    public void setGIZLE(int GIZLE) {
        this.GIZLE = GIZLE;
    }
    public int getPOZISYON() {
        return POZISYON;
    }
    public void setPOZISYON(int POZISYON) {
        this.POZISYON = POZISYON;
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
    public String getURL() {
        return URL;
    }
    public void setURL(String URL) {
        this.URL = URL;
    }
}
