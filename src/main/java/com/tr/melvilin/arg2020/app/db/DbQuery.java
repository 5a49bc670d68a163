/*
 * Wraps one DbCrud helper for callers. Count, Insert, Update and Delete each open the writable
 * database, run one statement and close the helper again. Select, MANUEL_QUERY and SqlAramaSelect
 * use the database field as it was last opened and return a Cursor for the caller to read and
 * close.
 */
package com.tr.melvilin.arg2020.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DbQuery {

	private SQLiteDatabase database;
	private DbCrud dbHelper;
	
	public DbQuery(Context context){
		dbHelper = new DbCrud(context);
	}
	
	public void open() throws SQLException{
		database = dbHelper.getWritableDatabase();
	}
	
	public void close(){
		dbHelper.close();
	}

	//SORGULAMALAR
	public boolean Count(String table) {return CountRun(table, null);}
	public boolean Count(String table, String[] args) {return CountRun(table, args);}
	/**
	 * Because table is appended after FROM, a caller can pass a where clause with ? placeholders,
	 * such as "user WHERE flag = ?" with args {"1"}. A count of 3 returns true, and a count of 0
	 * or an empty result returns false.
	 */
	private boolean CountRun(String table, String[] args){
		boolean varmi = false;

		open();
		Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM " + table,args);
		cursor.moveToFirst();
		close();
		int count = 0;
		if (cursor.getCount() > 0 && cursor.getColumnCount() > 0 ){
			count = cursor.getInt(0);
		}
		cursor.close();
		if(count != 0) varmi = true;

		return varmi;
	}

	//SELECT
	public Cursor Select(String table, String orderBy, String selection, String[] selectionArgs, String[] columns, String groupBy, String having){
		// Needs an earlier open() with no Count, Insert, Update or Delete since then, because each
		// of those closes the helper and the database with it.
		return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
	}

	//INSERT
	public DbQuery Insert(String table, ContentValues values){
		open();
		database.insert(table, null, values);
		close();
		return this;
	}

	//UPDATE
	public DbQuery Update(String table, ContentValues values, String where, String[] whereArgs){
		open();
		database.update(table, values, where, whereArgs);
		close();
		return this;
	}

	//DELETE
	public DbQuery Delete(String table) {DeleteRun(table, null, null); return this;}
	public DbQuery Delete(String table, String  where, String[] whereArgs) {DeleteRun(table, where, whereArgs); return this;}
	/**
	 * A null where, as passed by Delete(table), removes every row in the table.
	 */
	private void DeleteRun(String table, String  where, String[] whereArgs){
		open();
		database.delete(table, where, whereArgs);
		close();
	}

	//MANUEL_SQL
	public Cursor MANUEL_QUERY(String manuelSql, String[] args){
		return database.rawQuery(manuelSql,args);
	}

	public Cursor SqlAramaSelect(String manuelSql){
		return database.rawQuery(manuelSql, null);
	}

}
