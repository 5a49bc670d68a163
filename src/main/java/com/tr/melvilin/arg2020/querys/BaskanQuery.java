/*
 * Reads rows of the "baskan" table into BaskanModel lists. The two-argument Select fills ORDER BY,
 * columns, grouping and having with null and delegates to the six-argument form, which hands
 * everything to SelectRun. SelectRun opens the DbQuery, copies each cursor row via
 * DbCursor.BaskanCursor, and closes the cursor and then the DbQuery.
 */
package com.tr.melvilin.arg2020.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.arg2020.app.db.DbCursor;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.BaskanModel;

import java.util.ArrayList;

public class BaskanQuery {

    private DbQuery _DBQ;

    public BaskanQuery(Context __CT) {
        _DBQ = new DbQuery(__CT);
    }

    public ArrayList<BaskanModel> Select(String WHERE, String[] BINDS) {
        return this.Select(WHERE, BINDS, null, null, null, null);
    }

    public ArrayList<BaskanModel> Select(String WHERE, String[] BINDS, String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING) {
        return this.SelectRun(WHERE, BINDS, ORDERBY, COLUMNS, GROUPBY, HAVING);
    }

    private ArrayList<BaskanModel> SelectRun(String WHERE, String[] BINDS, String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING) {
        ArrayList<BaskanModel> LISTE = new ArrayList<BaskanModel>();
        _DBQ.open();
        // ORDERBY goes before WHERE in DbQuery.Select's argument order; an empty result returns an
        // empty list.
        Cursor CR = _DBQ.Select("baskan", ORDERBY, WHERE, BINDS, COLUMNS, GROUPBY, HAVING);
        CR.moveToFirst();
        while (!CR.isAfterLast()) {
            LISTE.add(DbCursor.BaskanCursor(CR));
            CR.moveToNext();
        }
        CR.close();
        _DBQ.close();
        return LISTE;
    }
}
