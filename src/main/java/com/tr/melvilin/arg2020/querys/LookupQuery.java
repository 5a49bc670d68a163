/*
 * Reads the "lookup" table into LookupModel lists and turns an integer key into its TANIM text.
 * LookupValue binds the key as a string into "key = ? ", and Select passes no sorting or other
 * clauses to SelectRun. SelectRun opens the DbQuery, maps each row with DbCursor.LookupCursor, and
 * closes the cursor and DbQuery.
 */
package com.tr.melvilin.arg2020.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.arg2020.app.db.DbCursor;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.LookupModel;

import java.util.ArrayList;

public class LookupQuery
{
    private DbQuery _DBQ;

    public LookupQuery(Context __CT)
    {
        _DBQ = new DbQuery(__CT);
    }

    public ArrayList<LookupModel> Select(String WHERE, String[] BINDS)
    {
        return SelectRun(WHERE, BINDS, null, null, null, null);
    }

    private ArrayList<LookupModel> SelectRun(String WHERE, String[] BINDS, String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING)
    {
        ArrayList<LookupModel> LISTE = new ArrayList<>();
        _DBQ.open();
        Cursor CR = _DBQ.Select("lookup", ORDERBY, WHERE, BINDS, COLUMNS, GROUPBY, HAVING);
        CR.moveToFirst();
        while (!CR.isAfterLast())
        {
            LISTE.add(DbCursor.LookupCursor(CR));
            CR.moveToNext();
        }
        CR.close();
        _DBQ.close();
        return LISTE;
    }

    public String LookupValue(int key)
    {
        ArrayList<LookupModel> LookupListe = Select("key = ? ", new String[]{String.valueOf(key)});
        // With no row for the key the result is null; with several, the first row returned wins.
        return !LookupListe.isEmpty() ? LookupListe.get(0).getTANIM() : null;
    }

}
