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

    public ArrayList<SunumModel> Select(String WHERE, String[] BINDS){
        return SelectRun(WHERE, BINDS,null,null,null,null);
    }

    public ArrayList<SunumModel> Select(String WHERE, String[] BINDS,String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING){
        return SelectRun(WHERE, BINDS,ORDERBY,COLUMNS,GROUPBY,HAVING);
    }

    /**
     * Reads every row of the "sunum" table matching WHERE with its BINDS; the other parameters are
     * passed straight to DbQuery.Select. No matches gives an empty list, never null.
     */
    private ArrayList<SunumModel> SelectRun(String WHERE, String[] BINDS,String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING) {

        ArrayList<SunumModel> lst = new ArrayList<>();
        _DBQ.open();
        // Argument order here differs from this method's own parameter order, so callers must not
        // assume a positional match with DbQuery.Select.
        Cursor cur = _DBQ.Select("sunum",ORDERBY,WHERE,BINDS,COLUMNS, GROUPBY, HAVING);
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
