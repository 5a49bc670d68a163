/*
 * Reads the "oturum" table into OturumModel lists and lists the oturum rows linked to one kisi_id.
 * Select takes a sorgu_tipi that chooses how SelectRun maps each cursor row. kisiOturumListe runs
 * a join through DbQuery.MANUEL_QUERY and maps its rows with DbCursor.KisiOturumCursor. Both paths
 * open the shared DbQuery, walk the whole cursor, then close the cursor and the DbQuery.
 */
package com.tr.melvilin.arg2020.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.arg2020.app.db.DbCursor;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.OturumModel;

import java.util.ArrayList;

public class OturumQuery
{
    private DbQuery _DBQ;

    public OturumQuery(Context __CT)
    {
        _DBQ = new DbQuery(__CT);
    }
    public ArrayList<OturumModel> Select(int sorgu_tipi, String WHERE, String[] BINDS)
    {
        return SelectRun(sorgu_tipi, WHERE, BINDS, null, null, null, null);
    }

    public ArrayList<OturumModel> Select(int sorgu_tipi, String WHERE, String[] BINDS, String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING)
    {
        return SelectRun(sorgu_tipi, WHERE, BINDS, ORDERBY, COLUMNS, GROUPBY, HAVING);
    }
    private ArrayList<OturumModel> SelectRun(int sorgu_tipi, String WHERE, String[] BINDS, String ORDERBY, String[] COLUMNS, String GROUPBY, String HAVING)
    {
        ArrayList<OturumModel> LISTE = new ArrayList<>();
        _DBQ.open();
        Cursor CR = _DBQ.Select("oturum", ORDERBY, WHERE, BINDS, COLUMNS, GROUPBY, HAVING);
        CR.moveToFirst();
        while (!CR.isAfterLast())
        {
            // With sorgu_tipi 1, only column 0 is read, as text, into setTARIH, and column 1, as
            // an int, into setOTURUM_KATEGORI, so the caller's COLUMNS must put those two first.
            // Any other value maps the full row through OturumCursor.
            if(sorgu_tipi == 1){
                OturumModel oturumModel = new OturumModel();
                oturumModel.setTARIH(CR.getString(0));
                oturumModel.setOTURUM_KATEGORI(CR.getInt(1));
                LISTE.add(oturumModel);
            }else {
                LISTE.add(DbCursor.OturumCursor(CR));
            }

            CR.moveToNext();
        }
        CR.close();
        _DBQ.close();
        return LISTE;
    }

    public  ArrayList<OturumModel> kisiOturumListe(int kisi_id)
    {
        ArrayList<OturumModel> oturumModelArrayList = new ArrayList<>();
        System.out.println("Kisi ID Query => " + kisi_id);
        // The same id fills all four ? marks, in order: the baskan join, the sunum join, and the
        // two WHERE tests. For example, kisi_id 7 gives {"7","7","7","7"}.
        String[] BINDS = new String[]{String.valueOf(kisi_id),String.valueOf(kisi_id),String.valueOf(kisi_id),String.valueOf(kisi_id)};
        _DBQ.open();
        // Testing kisi_id inside each LEFT JOIN's ON clause leaves baskan or konusmaci null when
        // that link is absent. WHERE keeps oturum rows linked either way, and GROUP BY oturum_id
        // returns each one once, even when several sunum rows match.
        String SQL = "SELECT oturum.*, baskan.kisi_id AS baskan, sunum.kisi_id AS konusmaci FROM oturum " +
                "LEFT JOIN baskan ON oturum.oturum_id = baskan.oturum_id AND baskan.kisi_id = ? " +
                "LEFT JOIN sunum ON oturum.oturum_id = sunum.oturum_id AND sunum.kisi_id = ? " +
                "WHERE sunum.kisi_id  = ? OR baskan.kisi_id = ? GROUP BY oturum.oturum_id";

        Cursor CR = _DBQ.MANUEL_QUERY(SQL, BINDS);
        CR.moveToFirst();
        while (!CR.isAfterLast())
        {
            oturumModelArrayList.add(DbCursor.KisiOturumCursor(CR));
            CR.moveToNext();
        }
        CR.close();
        _DBQ.close();
        System.out.print("Oturum Sayısı => " + oturumModelArrayList.size());
        return oturumModelArrayList;
    }
}
