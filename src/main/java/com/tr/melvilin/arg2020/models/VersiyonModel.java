/*
 * Holds a long ROW_ID, two strings, TIPI and ZAMAN, and an int FLAG, each with a getter and setter
 * that store and return values unchanged.
 */
package com.tr.melvilin.arg2020.models;

public class VersiyonModel {

    private long ROW_ID;
    /**
     * TIPI, ZAMAN and FLAG have package access, so other classes in this package can read or
     * change them directly without going through the setters.
     */
    String TIPI;
    String ZAMAN;
    int FLAG;

    public long getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public String getTIPI() {
        return TIPI;
    }

    public void setTIPI(String TIPI) {
        this.TIPI = TIPI;
    }

    public String getZAMAN() {
        return ZAMAN;
    }

    public void setZAMAN(String ZAMAN) {
        this.ZAMAN = ZAMAN;
    }

    public int getFLAG() {
        return FLAG;
    }

    public void setFLAG(int FLAG) {
        this.FLAG = FLAG;
    }
}
