/*
 * Builds search SQL from free text and runs it through DbQuery.SqlAramaSelect against the oturum,
 * kisi and bildiriler tables. Each method escapes the text and wraps it in '%...%' LIKE patterns.
 * It then opens the shared DbQuery, copies every cursor row into a model via DbCursor, and closes
 * the cursor and then the DbQuery.
 */
package com.tr.melvilin.arg2020.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.arg2020.app.db.DbCursor;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.BildiriModel;
import com.tr.melvilin.arg2020.models.DisBildiriModel;
import com.tr.melvilin.arg2020.models.KisiModel;
import com.tr.melvilin.arg2020.models.OturumModel;

import java.util.ArrayList;

public class AramaQuery {

    private DbQuery dbQuery;
    private Context _context;

    public AramaQuery(Context __CT) {
        _context = __CT;
        dbQuery = new DbQuery(__CT);
    }

    // Doubles single quotes so the search text stays inside the SQL string literal
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public ArrayList<OturumModel> aramaProgram(String sorgu) {
        ArrayList<OturumModel> LISTE = new ArrayList<OturumModel>();
        dbQuery.open();
        String aranan = escape(sorgu);
        // Text such as "ab" becomes baslik like '%ab%', matching titles that contain it anywhere;
        // an empty string gives '%%' and matches every non-null title. Results come in ascending
        // baslangic order.
        String SQL = "SELECT * FROM oturum WHERE baslik like '%" + aranan + "%' ORDER BY baslangic ASC";
        Cursor CR = dbQuery.SqlAramaSelect(SQL);
        CR.moveToFirst();
        while (!CR.isAfterLast()) {
            LISTE.add(DbCursor.OturumCursor(CR));
            CR.moveToNext();
        }
        CR.close();
        dbQuery.close();
        return LISTE;
    }

    public ArrayList<KisiModel> aramaKonusmaci(String sorgu) {
        ArrayList<KisiModel> LISTE = new ArrayList<KisiModel>();
        dbQuery.open();
        String aranan = escape(sorgu);
        // For O'Neil the pattern is '%O''Neil%', tested against both ad and soyad.
        String SQL = "SELECT * FROM kisi WHERE ad like '%" + aranan + "%' OR soyad like '%" + aranan + "%' ORDER BY ad ASC";
        // The check uses the raw text: an empty search returns an empty list without running the
        // query, though the DbQuery is still opened and closed.
        if (!sorgu.equals("")) {
            Cursor CR = dbQuery.SqlAramaSelect(SQL);
            CR.moveToFirst();
            while (!CR.isAfterLast()) {
                LISTE.add(DbCursor.KisiCursor(CR));
                CR.moveToNext();
            }
            CR.close();
        } else {
            LISTE = new ArrayList<>();
        }

        dbQuery.close();
        return LISTE;
    }

    public ArrayList<BildiriModel> aramaBildiri(String papername) {

        ArrayList<BildiriModel> LISTE = new ArrayList<BildiriModel>();
        // A capital dotted İ is turned into a plain lowercase i before escaping, so it searches as
        // "i".
        String sorgu = escape(papername.replace("İ", "i"));
        dbQuery.open();
        // The inner join keeps only papers with at least one bildiriler_frame_yazar row. GROUP BY
        // publicationNumber folds a paper's several joined rows into one result, so authorName
        // comes from one of them.
        String SQL = "SELECT bildiriler._id, bildiriler.id, bildiriler.publicationNumber, bildiriler.acceptType, "
                + "bildiriler.abstractCategory, bildiriler.title, bildiriler.keywords, bildiriler_frame_yazar.authorName FROM bildiriler INNER JOIN bildiriler_frame_yazar "
                + "ON bildiriler.id = bildiriler_frame_yazar.BildiriID WHERE "
                + "publicationNumber like '%" + sorgu + "%' OR abstractCategory like '%" + sorgu + "%' OR title like '%" + sorgu + "%' OR "
                + "keywords like '%" + sorgu + "%' OR "
                + "authorName like '%" + sorgu + "%' "
                + "GROUP BY publicationNumber ORDER BY abstractCategory ASC";
        System.out.println("SQL => " + SQL);
        Cursor CR = dbQuery.SqlAramaSelect(SQL);
        CR.moveToFirst();
        while (!CR.isAfterLast()) {
            // The cursor holds only the eight columns listed above, not a full bildiriler row.
            LISTE.add(DbCursor.BildiriCursorArama(CR));
            CR.moveToNext();
        }
        CR.close();
        dbQuery.close();
        return LISTE;
    }

    public ArrayList<DisBildiriModel> disAramaBildiri(String papername) {

        ArrayList<DisBildiriModel> LISTE = new ArrayList<DisBildiriModel>();
        String sorgu = papername.replace("İ", "i");
        dbQuery.open();
        String aranan = escape(sorgu);
        // Unlike aramaBildiri, this searches pubNumber, titlelangA and authors of bildiriler
        // directly with no join, orders by pubNumber, and maps full rows through DisBildiriCursor.
        String SQL = "SELECT * FROM bildiriler WHERE pubNumber like '%"+ aranan +"%'" +
                " OR titlelangA like '%"+ aranan +"%' OR pubNumber like '%"+ aranan +"%' OR authors like '%"+ aranan +"%' " +
                " ORDER BY pubNumber ASC";

        System.out.println("SQL => " + SQL);
        Cursor CR = dbQuery.SqlAramaSelect(SQL);
        CR.moveToFirst();
        while (!CR.isAfterLast()) {
            LISTE.add(DbCursor.DisBildiriCursor(CR));
            CR.moveToNext();
        }
        CR.close();
        dbQuery.close();
        return LISTE;
    }
}
