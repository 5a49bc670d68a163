/*
 * Serializable bean linking a KISI_ID to an OTURUM_ID, with BASKAN_TIPI and POZISYON ints and a
 * long ROW_ID; it only stores values and checks none of them.
 */
package com.tr.melvilin.arg2020.models;

import java.io.Serializable;

public class BaskanModel implements Serializable {

    /**
     * All five fields default to 0, so a value read back before any setter runs cannot be told
     * apart from an explicit 0.
     */
    private long ROW_ID;
    private int OTURUM_ID;
    private int KISI_ID;
    private int BASKAN_TIPI;
    private int POZISYON;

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
    public int getKISI_ID() {
        return KISI_ID;
    }
    public void setKISI_ID(int KISI_ID) {
        this.KISI_ID = KISI_ID;
    }
    public int getBASKAN_TIPI() {
        return BASKAN_TIPI;
    }
    public void setBASKAN_TIPI(int BASKAN_TIPI) {
        this.BASKAN_TIPI = BASKAN_TIPI;
    }
    public int getPOZISYON() {
        return POZISYON;
    }
    public void setPOZISYON(int POZISYON) {
        this.POZISYON = POZISYON;
    }

}
