/*
 * Holds one record of eight values: a long ROW_ID, four int fields and three strings, each read
 * and written through a getter and setter with no validation. Fields are independent and keep
 * their defaults, 0 or null, until set.
 */
package com.tr.melvilin.arg2020.models;

public class UserModel {

    private long ROW_ID;
    private int KISI_ID;
    /**
     * FLAG and HEALTHCARE are plain ints with no allowed range enforced, so any int is stored and
     * an unset one reads as 0.
     */
    private int FLAG;
    private int HEALTHCARE;
    /**
     * NAME_SURNAME is a single String, so nothing here splits the name into parts.
     */
    private String NAME_SURNAME;
    /**
     * BARKOD is an int, so it cannot keep leading zeros or exceed int range; for example, a code
     * written as 00123 is stored and returned as 123.
     */
    private int BARKOD;
    private String LANG;
    private String XID;

    public long getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public int getKISI_ID() {
        return KISI_ID;
    }

    public void setKISI_ID(int KISI_ID) {
        this.KISI_ID = KISI_ID;
    }

    public int getFLAG() {
        return FLAG;
    }

    public void setFLAG(int FLAG) {
        this.FLAG = FLAG;
    }

    public int getHEALTHCARE() {
        return HEALTHCARE;
    }

    public void setHEALTHCARE(int HEALTHCARE) {
        this.HEALTHCARE = HEALTHCARE;
    }

    public String getNAME_SURNAME() {
        return NAME_SURNAME;
    }

    public void setNAME_SURNAME(String NAME_SURNAME) {
        this.NAME_SURNAME = NAME_SURNAME;
    }

    public int getBARKOD() {
        return BARKOD;
    }

    public void setBARKOD(int BARKOD) {
        this.BARKOD = BARKOD;
    }

    public String getLANG() {
        return LANG;
    }

    public void setLANG(String LANG) {
        this.LANG = LANG;
    }

    public String getXID() {
        return XID;
    }

    public void setXID(String XID) {
        this.XID = XID;
    }
}
