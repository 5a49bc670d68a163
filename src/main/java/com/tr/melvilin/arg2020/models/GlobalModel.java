/*
 * Mutable bean holding a long ROW_ID, an int ID, a TITLE and the two strings KEY1 and KEY2.
 */
package com.tr.melvilin.arg2020.models;

public class GlobalModel {
    private long ROW_ID;
    private int ID;
    private String TITLE;
    /**
     * KEY1 and KEY2 are independent: setting one leaves the other untouched, and both read null
     * until set.
     */
    private String KEY1;
    private String KEY2;

    public String getKEY2() {
        return KEY2;
    }

    public void setKEY2(String KEY2) {
        this.KEY2 = KEY2;
    }

    public String getKEY1() {
        return KEY1;
    }

    public void setKEY1(String KEY1) {
        this.KEY1 = KEY1;
    }

    public int getID() {
        return ID;
    }
    public void setID(int ID) {
        this.ID = ID;
    }
    public long getROW_ID() {
        return ROW_ID;
    }
    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
    }
    public String getTITLE() {
        return TITLE;
    }
    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }
}
