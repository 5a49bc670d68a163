/*
 * Mutable bean for one author entry pointing at a BILDIRI_ID, with a PRESENTER int and AUTHOR_NAME
 * and INSTUTITION_NAME strings under a long ROW_ID.
 */
package com.tr.melvilin.arg2020.models;

public class BildiriYazarModel {
    private long ROW_ID;
    private int BILDIRI_ID;
    /**
     * PRESENTER is an int with no range check, so any value a caller sets is kept as is; it reads
     * 0 until set.
     */
    private int PRESENTER;
    private String AUTHOR_NAME;
    private String INSTUTITION_NAME;
    public long getROW_ID() {
        return ROW_ID;
    }
    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
    }
    public int getBILDIRI_ID() {
        return BILDIRI_ID;
    }
    public void setBILDIRI_ID(int BILDIRI_ID) {
        this.BILDIRI_ID = BILDIRI_ID;
    }
    public int getPRESENTER() {
        return PRESENTER;
    }
    public void setPRESENTER(int PRESENTER) {
        this.PRESENTER = PRESENTER;
    }
    public String getAUTHOR_NAME() {
        return AUTHOR_NAME;
    }
    public void setAUTHOR_NAME(String AUTHOR_NAME) {
        this.AUTHOR_NAME = AUTHOR_NAME;
    }
    public String getINSTUTITION_NAME() {
        return INSTUTITION_NAME;
    }
    public void setINSTUTITION_NAME(String INSTUTITION_NAME) {
        this.INSTUTITION_NAME = INSTUTITION_NAME;
    }
}
