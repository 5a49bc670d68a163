/*
 * Mutable bean holding a single long ROW_ID, which reads 0 until set.
 */
package com.tr.melvilin.arg2020.models;

public class FavoriModel {

    private long ROW_ID;

    public long getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

}
