/*
 * Reads every row of the "versiyonlar" table through DbQuery and maps each one with
 * DbCursor.VersiyonCursor; DatabaseTask compares these rows with the downloaded versions.
 */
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
        // Null for every filter, column list and ordering returns the whole table in whatever
        // order the database yields.
        return SelectRun("versiyonlar", null, null, null, null, null, null);
    }

    /**
     * Parameters follow SQLiteDatabase.query's order; DbQuery.Select takes ORDERBY second.
     */
    private ArrayList<VersiyonModel> SelectRun(String TABLE, String[] COLUMNS, String WHERE, String[] BINDS, String GROUPBY, String HAVING, String ORDERBY) {

        ArrayList<VersiyonModel> lst = new ArrayList<>();
        DBQ.open();
        Cursor cur = DBQ.Select(TABLE, ORDERBY, WHERE, BINDS, COLUMNS, GROUPBY, HAVING);
        // On an empty table isAfterLast is already true here, so an empty list, not null, is
        // returned.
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
