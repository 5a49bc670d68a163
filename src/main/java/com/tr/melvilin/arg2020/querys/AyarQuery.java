/*
 * Looks up one row of the "ayarlar" table and exposes its value by key. SettingValue binds the key
 * into "ayar_key = ?", Select reads every matching row into AyarModel objects, and only the first
 * is kept.
 */
package com.tr.melvilin.arg2020.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.arg2020.app.db.DbCursor;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.AyarModel;

import java.util.ArrayList;

public class AyarQuery
{
    private DbQuery DBQ;

    public AyarQuery(Context __CT)
    {
        DBQ = new DbQuery(__CT);
    }
    public AyarModel Select(String WHERE, String[] BINDS)
    {
        return Select(WHERE, BINDS, null);
    }
    private AyarModel Select(String WHERE, String[] BINDS, String ORDERBY)
    {
        ArrayList<AyarModel> LISTE = new ArrayList<>();
        DBQ.open();
        Cursor CR = DBQ.Select("ayarlar", ORDERBY, WHERE, BINDS, null, null, null);
        CR.moveToFirst();
        while (!CR.isAfterLast())
        {
            LISTE.add(DbCursor.AyarCursor(CR));
            CR.moveToNext();
        }
        CR.close();
        DBQ.close();
        // With no match this returns null. With duplicates the first row wins, and since no ORDER
        // BY is passed, that row follows the database's own order.
        return LISTE.isEmpty() ? null : LISTE.get(0);
    }
    public String SettingValue(String AYAR_KEY)
    {
        AyarModel ModelAyar = Select("ayar_key = ? ", new String[]{AYAR_KEY});
        // A null result means the key has no row.
        return ModelAyar != null ? ModelAyar.getAYAR_DEGER() : null;
    }

}
