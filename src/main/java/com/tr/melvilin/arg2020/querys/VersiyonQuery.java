package com.tr.melvilin.arg2020.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.arg2020.app.db.DbCursor;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.VersiyonModel;

import java.util.ArrayList;

public class VersiyonQuery {
    private Context CTX;
    private DbQuery DBQ;

    public VersiyonQuery(Context CTX) {
        this.CTX = CTX;
        DBQ = new DbQuery(CTX);
    }

    public ArrayList<VersiyonModel> Select() {
        return SelectRun("versiyonlar", null, null, null, null, null, null);
    }

    /**
     * Parameter names do not match DbQuery.Select's order: ORDERBY_SORT goes second, GROUPBY
     * fifth, ORDERBY last. Keep this mapping when adding callers.
     */
    private ArrayList<VersiyonModel> SelectRun(String TABLE, String[] GROUPBY, String COLUMN, String[] COLUMNS, String HAVING, String ORDERBY, String ORDERBY_SORT) {

        ArrayList<VersiyonModel> lst = new ArrayList<>();
        DBQ.open();
        // Select passes every option as null, so this reads the whole "versiyonlar" table
        // unfiltered.
        Cursor cur = DBQ.Select(TABLE, ORDERBY_SORT, COLUMN, COLUMNS, GROUPBY, HAVING, ORDERBY);
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            lst.add(DbCursor.VersiyonCursor(cur));
            cur.moveToNext();
        }
        cur.close();
        DBQ.close();
        return lst;
    }
}
