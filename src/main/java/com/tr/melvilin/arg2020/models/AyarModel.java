/*
 * Mutable bean pairing an AYAR_KEY string with an AYAR_DEGER string under a long ROW_ID; fields
 * read 0 and null until the setters run.
 */
package com.tr.melvilin.arg2020.models;

public class AyarModel {
    private long ROW_ID;
    private String AYAR_KEY;
    private String AYAR_DEGER;
    public long getROW_ID() {
        return ROW_ID;
    }
    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
    }
    public String getAYAR_KEY() {
        return AYAR_KEY;
    }
    public void setAYAR_KEY(String AYAR_KEY) {
        this.AYAR_KEY = AYAR_KEY;
    }
    public String getAYAR_DEGER() {
        return AYAR_DEGER;
    }
    public void setAYAR_DEGER(String AYAR_DEGER) {
        this.AYAR_DEGER = AYAR_DEGER;
    }
}
