/*
 * Reads rows of the "bildiriler" table into DisBildiriModel lists. It uses the same table name as
 * BildiriQuery but maps each row with DbCursor.DisBildiriCursor. The short Select passes nulls for
 * sorting, columns, grouping and having; SelectRun opens the DbQuery, walks the cursor, and closes
 * the cursor and then the DbQuery.
 */
package com.tr.melvilin.arg2020.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.arg2020.app.db.DbCursor;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.DisBildiriModel;

import java.util.ArrayList;

public class DisBildiriQuery
{
    private DbQuery _DBQ;

    public DisBildiriQuery(Context __CT)
    {
        _DBQ = new DbQuery(__CT);
    }

    public ArrayList<DisBildiriModel> Select(String WHERE, String[] BINDS)
    {
        return this.Select(WHERE, BINDS, null, null, null, null);
    }

    public ArrayList<DisBildiriModel> Select(String WHERE, String[] BINDS, String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING)
    {
        return this.SelectRun(WHERE, BINDS, ORDERBY, COLUMNS, GROUPBY, HAVING);
    }

    private ArrayList<DisBildiriModel> SelectRun(String WHERE, String[] BINDS, String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING)
    {
        ArrayList<DisBildiriModel> LISTE = new ArrayList<DisBildiriModel>();
        _DBQ.open();
        // The table name is fixed here; only the filter, binds and optional clauses come from the
        // caller.
        Cursor CR = _DBQ.Select("bildiriler", ORDERBY, WHERE, BINDS, COLUMNS, GROUPBY, HAVING);
        CR.moveToFirst();
        while (!CR.isAfterLast())
        {
            LISTE.add(DbCursor.DisBildiriCursor(CR));
            CR.moveToNext();
        }
        CR.close();
        _DBQ.close();
        return LISTE;
    }

}
