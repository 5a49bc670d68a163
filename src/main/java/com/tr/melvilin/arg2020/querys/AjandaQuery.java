/*
 * Reads rows from the "favoriler" and "not_defteri" tables into FavoriModel and NotDefteriModel
 * lists through one shared DbQuery. Each public select passes the caller's WHERE clause, bind
 * values and ORDER BY to a private runner with no column list, grouping or having. The runner
 * opens the DbQuery, walks the cursor row by row, closes the cursor and then the DbQuery, and
 * returns the filled list.
 */
package com.tr.melvilin.arg2020.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.arg2020.app.db.DbCursor;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.FavoriModel;
import com.tr.melvilin.arg2020.models.NotDefteriModel;

import java.util.ArrayList;

public class AjandaQuery
{
    private DbQuery _DBQ;

    public AjandaQuery(Context __CT)
    {
        _DBQ = new DbQuery(__CT);
    }
    public ArrayList<FavoriModel> FavoriSelect(String WHERE, String[] BINDS, String ORDERBY)
    {
        return FavoriSelectRun(WHERE, BINDS, ORDERBY, null, null, null);
    }
    public ArrayList<NotDefteriModel> NotDefteriSelect(String WHERE, String[] BINDS, String ORDERBY)
    {
        return NotDefteriSelectRun(WHERE, BINDS, ORDERBY, null, null, null);
    }

    private ArrayList<FavoriModel> FavoriSelectRun(String WHERE, String[] BINDS, String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING)
    {
        ArrayList<FavoriModel> LISTE = new ArrayList<>();
        _DBQ.open();
        // DbQuery.Select takes ORDERBY before WHERE, unlike this method's own parameter order;
        // swapping them would send the sort text as the filter.
        Cursor CR = _DBQ.Select("favoriler", ORDERBY, WHERE, BINDS, COLUMNS, GROUPBY, HAVING);
        CR.moveToFirst();
        // An empty result leaves the cursor past the end at once, so the list comes back empty
        // rather than null.
        while (!CR.isAfterLast())
        {
            LISTE.add(DbCursor.FavoriCursor(CR));
            CR.moveToNext();
        }
        CR.close();
        _DBQ.close();
        return LISTE;
    }

    private ArrayList<NotDefteriModel> NotDefteriSelectRun(String WHERE, String[] BINDS, String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING)
    {
        ArrayList<NotDefteriModel> LISTE = new ArrayList<>();
        _DBQ.open();
        Cursor CR = _DBQ.Select("not_defteri", ORDERBY, WHERE, BINDS, COLUMNS, GROUPBY, HAVING);
        CR.moveToFirst();
        while (!CR.isAfterLast())
        {
            LISTE.add(DbCursor.NotDefteriCursor(CR));
            CR.moveToNext();
        }
        CR.close();
        _DBQ.close();
        return LISTE;
    }
}
