/*
 * Looks up the "user" row whose _id is 1 through DbQuery. The connection is opened before the
 * query, and the cursor and connection are closed after the rows are read. Each row is converted
 * with DbCursor.UserCursor.
 */
package com.tr.melvilin.arg2020.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.arg2020.app.db.DbCursor;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.UserModel;

import java.util.ArrayList;

public class UserQuery {
    private DbQuery DBQ;

    public UserQuery(Context CTX) {
        DBQ = new DbQuery(CTX);
    }

    public UserModel Select() {
        UserModel its = null;
        String _ID = String.valueOf(1);
        String[] BRGs = {_ID};
        ArrayList<UserModel> lst = new ArrayList<>();
        DBQ.open();
        Cursor cur = DBQ.Select("user",null,"_id = ?" , BRGs ,null, null, null);
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            lst.add(DbCursor.UserCursor(cur));
            cur.moveToNext();
        }
        cur.close();
        DBQ.close();
        // Only the first converted row is returned, and no match gives null, so callers must check
        // for it.
        if(lst.isEmpty()){
            its = null;
        }else{
            its = lst.get(0);
        }
        return its;
    }
}
