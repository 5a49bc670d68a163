/*
 * Reads rows of the "icerikler" table into IcerikModel lists, filtered by the caller's WHERE
 * clause and bind values. SelectRun opens the DbQuery, copies every cursor row through
 * DbCursor.IcerikCursor, then closes the cursor and the DbQuery in that order.
 */
package com.tr.melvilin.arg2020.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.arg2020.app.db.DbCursor;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.IcerikModel;

import java.util.ArrayList;

public class IcerikQuery
{
    private DbQuery _DBQ;

    public IcerikQuery(Context __CT)
    {
        _DBQ = new DbQuery(__CT);
    }
    public ArrayList<IcerikModel> Select(String WHERE, String[] BINDS)
    {
        return SelectRun(WHERE, BINDS, null, null, null, null);
    }
    /**
     * ORDERBY, COLUMNS, GROUPBY and HAVING are always null from the only public caller.
     */
    private ArrayList<IcerikModel> SelectRun(String WHERE, String[] BINDS, String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING)
    {
        ArrayList<IcerikModel> LISTE = new ArrayList<>();
        _DBQ.open();
        // Each call opens and closes the DbQuery itself, so callers do not open or close it
        // themselves.
        Cursor CR = _DBQ.Select("icerikler", ORDERBY, WHERE, BINDS, COLUMNS, GROUPBY, HAVING);
        CR.moveToFirst();
        while (!CR.isAfterLast())
        {
            LISTE.add(DbCursor.IcerikCursor(CR));
            CR.moveToNext();
        }
        CR.close();
        _DBQ.close();
        return LISTE;
    }
}
