/*
 * Groups a long ROW_ID with an int KEY and two strings, TANIM and TIP, behind accessors that store
 * and return each value unchanged.
 */
package com.tr.melvilin.arg2020.models;

public class LookupModel {

    private long ROW_ID;
    /**
     * KEY is a primitive int, so an unset key reads as 0, not null.
     */
    private int KEY;
    private String TANIM;
    private String TIP;

    public long getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public int getKEY() {
        return KEY;
    }

    public void setKEY(int KEY) {
        this.KEY = KEY;
    }

    public String getTANIM() {
        return TANIM;
    }

    public void setTANIM(String TANIM) {
        this.TANIM = TANIM;
    }

    public String getTIP() {
        return TIP;
    }

    public void setTIP(String TIP) {
        this.TIP = TIP;
    }
}
