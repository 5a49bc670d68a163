/*
 * Reads the "duyurular" table into DuyuruModel lists. Both Select overloads call SelectRun
 * directly, the second adding an ORDER BY. SelectRun opens the shared DbQuery, copies each row
 * through DbCursor.DuyuruCursor, and closes the cursor before the DbQuery.
 */
package com.tr.melvilin.arg2020.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.arg2020.app.db.DbCursor;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.DuyuruModel;

import java.util.ArrayList;

public class DuyuruQuery {

    private DbQuery _DBQ;

    public DuyuruQuery(Context __CT) {
         _DBQ = new DbQuery(__CT);
    }

    public ArrayList<DuyuruModel> Select(String WHERE, String[] BINDS) {
        return this.SelectRun(WHERE, BINDS, null, null, null, null);
    }

    /**
     * With a null ORDERBY, as from the two-argument Select, no order is requested and rows come
     * back in the database's own order.
     */
    public ArrayList<DuyuruModel> Select(String WHERE, String[] BINDS, String ORDERBY) {
        return this.SelectRun(WHERE, BINDS, ORDERBY, null, null, null);
    }

    private ArrayList<DuyuruModel> SelectRun(String WHERE, String[] BINDS, String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING) {
        ArrayList<DuyuruModel> LISTE = new ArrayList<>();
        _DBQ.open();
        Cursor CR = _DBQ.Select("duyurular", ORDERBY, WHERE, BINDS, COLUMNS, GROUPBY, HAVING);
        CR.moveToFirst();
        while (!CR.isAfterLast()) {
            LISTE.add(DbCursor.DuyuruCursor(CR));
            CR.moveToNext();
        }
        CR.close();
        _DBQ.close();
        return LISTE;
    }


}
