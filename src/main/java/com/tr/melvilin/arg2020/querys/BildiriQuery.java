/*
 * Reads the "bildiriler" table into BildiriModel lists and the "bildiriler_frame_yazar" table into
 * BildiriYazarModel lists. Each table has a short Select taking only a filter and binds, a full
 * overload adding ORDER BY, columns, grouping and having, and a private runner. The runner opens
 * the shared DbQuery, copies every cursor row through the matching DbCursor helper, then closes
 * the cursor before the DbQuery.
 */
package com.tr.melvilin.arg2020.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.arg2020.app.db.DbCursor;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.BildiriModel;
import com.tr.melvilin.arg2020.models.BildiriYazarModel;

import java.util.ArrayList;

public class BildiriQuery
{
    private DbQuery _DBQ;

    public BildiriQuery(Context __CT)
    {
        _DBQ = new DbQuery(__CT);
    }

    public ArrayList<BildiriModel> Select(String WHERE, String[] BINDS)
    {
        return this.Select(WHERE, BINDS, null, null, null, null);
    }

    public ArrayList<BildiriModel> Select(String WHERE, String[] BINDS, String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING)
    {
        return this.SelectRun(WHERE, BINDS, ORDERBY, COLUMNS, GROUPBY, HAVING);
    }

    private ArrayList<BildiriModel> SelectRun(String WHERE, String[] BINDS, String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING)
    {
        ArrayList<BildiriModel> LISTE = new ArrayList<BildiriModel>();
        _DBQ.open();
        // An empty result leaves the cursor already past the end, so an empty list is returned
        // rather than null.
        Cursor CR = _DBQ.Select("bildiriler", ORDERBY, WHERE, BINDS, COLUMNS, GROUPBY, HAVING);
        CR.moveToFirst();
        while (!CR.isAfterLast())
        {
            LISTE.add(DbCursor.BildiriCursor(CR));
            CR.moveToNext();
        }
        // Rows are copied into models before the cursor and DbQuery close, so the returned list is
        // read without an open cursor.
        CR.close();
        _DBQ.close();
        return LISTE;
    }

    public ArrayList<BildiriYazarModel> SelectYazar(String WHERE, String[] BINDS)
    {
        return this.SelectYazar(WHERE, BINDS, null, null, null, null);
    }

    public ArrayList<BildiriYazarModel> SelectYazar(String WHERE, String[] BINDS, String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING)
    {
        return this.SelectRunYazar(WHERE, BINDS, ORDERBY, COLUMNS, GROUPBY, HAVING);
    }

    private ArrayList<BildiriYazarModel> SelectRunYazar(String WHERE, String[] BINDS, String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING)
    {
        ArrayList<BildiriYazarModel> LISTE = new ArrayList<BildiriYazarModel>();
        _DBQ.open();
        // This runs the same walk as SelectRun, but over bildiriler_frame_yazar, with each row
        // mapped through BildiriYazarCursor.
        Cursor CR = _DBQ.Select("bildiriler_frame_yazar", ORDERBY, WHERE, BINDS, COLUMNS, GROUPBY, HAVING);
        CR.moveToFirst();
        while (!CR.isAfterLast())
        {
            LISTE.add(DbCursor.BildiriYazarCursor(CR));
            CR.moveToNext();
        }
        CR.close();
        _DBQ.close();
        return LISTE;
    }


}
