/*
 * Carries a long ROW_ID, an int KONTROL_ID and a String LABEL through plain getters and setters
 * with no checks; each field keeps its default, 0 or null, until its setter is called.
 */
package com.tr.melvilin.arg2020.models;

public class KontrolModel {
    private long ROW_ID;
    private int KONTROL_ID;
    private String LABEL;

    public long getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public int getKONTROL_ID() {
        return KONTROL_ID;
    }

    public void setKONTROL_ID(int KONTROL_ID) {
        this.KONTROL_ID = KONTROL_ID;
    }

    public String getLABEL() {
        return LABEL;
    }

    public void setLABEL(String LABEL) {
        this.LABEL = LABEL;
    }
}
