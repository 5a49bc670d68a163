package com.tr.melvilin.arg2020.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.arg2020.app.db.DbCursor;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.SunumModel;

import java.util.ArrayList;

public class SunumQuery {

    private DbQuery _DBQ;

    public SunumQuery(Context CTX){
        _DBQ = new DbQuery(CTX);
    }

    public ArrayList<SunumModel> Select(String s, String[] strings){
        return SelectRun(s, strings,null,null,null,null);
    }

    public ArrayList<SunumModel> Select(String s, String[] strings,String a, String[] b, String c, String d){
        return SelectRun(s, strings,a,b,c,d);
    }

    /**
     * Reads every row of the "sunum" table matching the selection s with its arguments; a, b, c
     * and d are passed straight to DbQuery.Select in the order it takes them. No matches gives an
     * empty list, never null.
     */
    private ArrayList<SunumModel> SelectRun(String s, String[] strings,String a, String[] b, String c, String d) {

        ArrayList<SunumModel> lst = new ArrayList<>();
        _DBQ.open();
        // Argument order here differs from this method's own parameter order, so callers must not
        // assume a positional match with DbQuery.Select.
        Cursor cur = _DBQ.Select("sunum",a,s,strings,b, c, d);
        cur.moveToFirst();

        while (!cur.isAfterLast()){
            lst.add(DbCursor.SunumCursor(cur));
            cur.moveToNext();
        }

        // The cursor is closed before the database so every row has been copied into the list
        // before the connection goes away.
        cur.close();
        _DBQ.close();

        return lst;
    }
}
