/*
 * Reads the "kisi" table into KisiModel objects, returned as lists, as the first match, or by a
 * single integer id. The Select overloads and kisiFirst go through SelectRun, KisiBilgi goes
 * through Select, and manuelQuery runs caller-written SQL through DbQuery.MANUEL_QUERY. Every path
 * opens the DbQuery, copies cursor rows via DbCursor.KisiCursor, and closes the cursor and then
 * the DbQuery.
 */
package com.tr.melvilin.arg2020.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.arg2020.app.db.DbCursor;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.KisiModel;

import java.util.ArrayList;

public class KisiQuery
{
    private DbQuery _DBQ;

    public KisiQuery(Context __CT)
    {
        _DBQ = new DbQuery(__CT);
    }

    public  KisiModel kisiFirst(String WHERE, String[] BINDS)
    {
        ArrayList<KisiModel> LISTE = this.SelectRun(WHERE, BINDS,  null, null, null, null);
        KisiModel kisiModel = null;
        // Returns null when nothing matches. Without an ORDER BY, the first of several matches is
        // whichever row the database yields first.
        if(!LISTE.isEmpty()){
            kisiModel = LISTE.get(0);
        }
        return kisiModel;
    }

    public ArrayList<KisiModel> Select(String WHERE, String[] BINDS)
    {
        return this.SelectRun(WHERE, BINDS, null, null, null, null);
    }

    public ArrayList<KisiModel> Select(String WHERE, String[] BINDS, String ORDERBY)
    {
        return this.SelectRun(WHERE, BINDS, ORDERBY, null, null, null);
    }


    private ArrayList<KisiModel> SelectRun(String WHERE, String[] BINDS, String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING)
    {
        ArrayList<KisiModel> LISTE = new ArrayList<>();
        _DBQ.open();
        Cursor CR = _DBQ.Select("kisi", ORDERBY, WHERE, BINDS, COLUMNS, GROUPBY, HAVING);
        CR.moveToFirst();
        while (!CR.isAfterLast())
        {
            LISTE.add(DbCursor.KisiCursor(CR));
            CR.moveToNext();
        }
        CR.close();
        _DBQ.close();
        return LISTE;
    }

    public ArrayList<KisiModel> manuelQuery(String SQL, String[] BINDS)
    {
        ArrayList<KisiModel> LISTE = new ArrayList<>();
        _DBQ.open();
        // Every row is mapped by KisiCursor, so the caller's SQL has to produce the columns a kisi
        // row has.
        Cursor CR = _DBQ.MANUEL_QUERY(SQL, BINDS);
        CR.moveToFirst();
        while (!CR.isAfterLast())
        {
            LISTE.add(DbCursor.KisiCursor(CR));
            CR.moveToNext();
        }
        CR.close();
        _DBQ.close();
        return LISTE;
    }

    public KisiModel KisiBilgi(int kisi_id)
    {
        // For kisi_id 42 the bind is "42" against "kisi_id = ?"; when no row matches, the result
        // is null.
        ArrayList<KisiModel> LISTE = Select("kisi_id = ?", new String[]{String.valueOf(kisi_id)});
        return !LISTE.isEmpty() ? LISTE.get(0) : null;
    }
}
