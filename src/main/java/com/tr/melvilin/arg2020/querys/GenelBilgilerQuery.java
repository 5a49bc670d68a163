/*
 * Reads the "genelBilgiler" table into GenelBilgilerModel lists. One Select passes only a filter
 * and binds, and the other adds an ORDER BY. Both go to SelectRun, which opens the DbQuery, maps
 * each cursor row with DbCursor.GenelBilgilerCursor, and closes the cursor and then the DbQuery
 * before returning.
 */
package com.tr.melvilin.arg2020.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.arg2020.app.db.DbCursor;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.GenelBilgilerModel;

import java.util.ArrayList;

public class GenelBilgilerQuery
{

    private DbQuery _DBQ;

    public GenelBilgilerQuery(Context __CT)
    {
        _DBQ = new DbQuery(__CT);
    }

    public ArrayList<GenelBilgilerModel> Select(String WHERE, String[] BINDS)
    {
        return this.SelectRun(WHERE, BINDS, null, null, null, null);
    }
    public ArrayList<GenelBilgilerModel> Select(String WHERE, String[] BINDS, String ORDERBY)
    {
        return this.SelectRun(WHERE, BINDS, ORDERBY, null, null, null);
    }

    private ArrayList<GenelBilgilerModel> SelectRun(String WHERE, String[] BINDS, String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING)
    {
        ArrayList<GenelBilgilerModel> LISTE = new ArrayList<>();
        _DBQ.open();
        Cursor CR = _DBQ.Select("genelBilgiler", ORDERBY, WHERE, BINDS, COLUMNS, GROUPBY, HAVING);
        CR.moveToFirst();
        // When no rows match, the loop body never runs and an empty list is returned, never null.
        while (!CR.isAfterLast())
        {
            LISTE.add(DbCursor.GenelBilgilerCursor(CR));
            CR.moveToNext();
        }
        CR.close();
        _DBQ.close();
        return LISTE;
    }

}
