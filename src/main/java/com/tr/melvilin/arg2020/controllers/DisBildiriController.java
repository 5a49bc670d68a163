/*
 * Builds abstracts screens from DisBildiriQuery data inside the activity's content frame, each
 * method inflating a layout into it and then filling that layout. Here the type list comes from
 * settings rather than from the database. Index checks the "bildiriler" setting and, when the
 * "bildiri_kategori" setting holds a single entry, shows the type buttons for category 0. A tap on
 * a type starts ActivityMain with the category and the type's position. bildiriListe groups one
 * category's rows of one type by their group column, and detay fills the detail page from one row
 * whose authors are stored as ready-made text.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.adapters.BildiriDisTitleAdapter;
import com.tr.melvilin.arg2020.adapters.GlobalButtonAdapter;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.models.DisBildiriModel;
import com.tr.melvilin.arg2020.models.GlobalModel;
import com.tr.melvilin.arg2020.models.TitleDisBildiriModel;
import com.tr.melvilin.arg2020.querys.DisBildiriQuery;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.ArrayList;

public class DisBildiriController {
    private FrameLayout _LAYOUT;
    private Activity _ATV;
    private Bootstrap _BOOTSTRAP;
    private DisBildiriQuery bildiriQuery;
    /**
     * The content frame is looked up once, so the activity's layout with contentID must already be
     * set.
     */
    public DisBildiriController(Activity _atv) {
        _LAYOUT = _atv.findViewById(R.id.contentID);
        _ATV    = _atv;

        _BOOTSTRAP = new Bootstrap(_atv);

        bildiriQuery = new DisBildiriQuery(_atv);
    }

    public void Index() {

        String bildiri_sistem_page = _BOOTSTRAP._CTRL_APP().SettingValue("bildiriler");
        // Only the exact string "1" enables the section; anything else shows page_not_null.
        if (bildiri_sistem_page.equals("1")){

            String kategori = _BOOTSTRAP._CTRL_APP().SettingValue("bildiri_kategori");
            _BOOTSTRAP._FLOG("Bildiri Sistemi => Kategori Size ==> "+kategori);

            // split(",") on a value with no comma yields one element, so a single category name or
            // an empty setting both take the one-part branch and open category 0.
            String[] parts = kategori.split(",");

            if (parts.length == 1){
                _BOOTSTRAP._FLOG("Bildiri Sistemi => Kategori Size ==> "+parts.length);

                bildirlerTip(0);
            } else{
                _ATV.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);

                _BOOTSTRAP._FLOG("Bildiri Sistemi => Kategori Size ==> "+parts.length);
            }
        } else {
            _ATV.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
        }
    }

    public void bildirlerTip(int kategori){
        _ATV.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);
        String alltip = _BOOTSTRAP._CTRL_APP().SettingValue("bildiri_tipi");
        // Each comma-separated entry of "bildiri_tipi" becomes a button whose id is its zero-based
        // position, so "X,Y" gives X = 0 and Y = 1.
        String[] parts = alltip.split(",");

        _BOOTSTRAP._FLOG("Bildiri Sistemi  => Tip Size => "+alltip);

        final ArrayList<GlobalModel> globalListe  = new ArrayList<>();

        for (int i =0;i <parts.length;i++){
            GlobalModel mdl = new GlobalModel();
            mdl.setTITLE(parts[i]);
            mdl.setID(i);
            globalListe.add(mdl);
        }

        _BOOTSTRAP._FLOG("Bildiri Sistemi  => Tip Size 2 => "+globalListe.get(0).getTITLE());

        GlobalButtonAdapter adapter = new GlobalButtonAdapter(_ATV.getApplicationContext(), globalListe,2);
        DividerItemDecoration divider = new DividerItemDecoration(_ATV, DividerItemDecoration.VERTICAL);
        divider.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));

        RecyclerView rv = _ATV.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(_ATV));
        rv.setHasFixedSize(false);
        rv.setAdapter(adapter);
        rv.addItemDecoration(divider);

        // The tap sends the type's position, not its title, as _P_BILDIRI_TIP. kategori is
        // captured from the method parameter, so every button in this list carries the same
        // category.
        adapter.setOnItemClickListener(new GlobalButtonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, GlobalModel obj, int position) {

                Intent mInt = new Intent(_ATV, ActivityMain.class);

                mInt.putExtra("_P_MENU_ITEM", 6);
                mInt.putExtra("_P_PAGE_ID", 107);
                mInt.putExtra("_P_TIP", 3);
                mInt.putExtra("_P_KATEGORI", kategori);
                mInt.putExtra("_P_BILDIRI_TIP", globalListe.get(position).getID());
                mInt.putExtra("_P_TITLE", globalListe.get(position).getTITLE());

                _ATV.startActivity(mInt);

            }

        });
    }

    /**
     * tipi and kategori select the rows; tip is only logged and handed to the adapter.
     */
    public void bildiriListe(int tipi,int kategori,String tip){
        _BOOTSTRAP._FLOG("Bildiri Sistemi => Liste Girildi");
        _BOOTSTRAP._FLOG("Bildiri Sistemi => Liste Tip"+tipi);
        _BOOTSTRAP._FLOG("Bildiri Sistemi => Liste Kategori"+tip);
        // Values are bound as text in placeholder order: kategori first, then tipi.
        String[] selectionArgs = { String.valueOf(kategori),String.valueOf(tipi) };

        ArrayList<DisBildiriModel> bildiriListe = bildiriQuery.Select("kategori = ? AND tipi = ?",selectionArgs,null,null,"groupa",null);

        _BOOTSTRAP._FLOG("Bildiri Sistemi => Liste Size "+bildiriListe.size());

        _ATV.getLayoutInflater().inflate(R.layout.page_recylerview_bildiriler, _LAYOUT, true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_ATV, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));


        RecyclerView rv = _ATV.findViewById(R.id.recyclerView);

        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(_ATV.getApplicationContext()));

        ArrayList<TitleDisBildiriModel> arlist = new ArrayList<>();

        // One extra query runs per header row, loading that group's rows for the same category and
        // type. SQLite's CAST(pubNumber AS INTEGER) turns text such as "10" into the number 10, so
        // values compare numerically and 9 comes before 10.
        for (DisBildiriModel mdl : bildiriListe) {
            String[] st = { String.valueOf(kategori),String.valueOf(tipi),mdl.getGroup() };
            ArrayList<DisBildiriModel> abstractListe = bildiriQuery.Select("kategori = ? AND tipi = ? AND groupa = ?",st,"groupa, CAST(pubNumber AS INTEGER)",null,null,null);
            arlist.add(new TitleDisBildiriModel(mdl.getGroup(), abstractListe));
        }

        rv.setAdapter(new BildiriDisTitleAdapter(_ATV, arlist,tip));

    }

    /**
     * Fills the detail layout from the row whose _id equals id; an unknown id leaves the layout
     * unfilled.
     */
    public void detay(long id){
        _ATV.getLayoutInflater().inflate(R.layout.page_bildiri_detay, _LAYOUT, true);

        String[] selectionArgs = {String.valueOf(id)};
        ArrayList<DisBildiriModel> bildiriListe = bildiriQuery.Select("_id = ?", selectionArgs);
        if (!bildiriListe.isEmpty()){
            DisBildiriModel mdl = bildiriListe.get(0);

            _BOOTSTRAP._FLOG("Bildiri Sistemi => Detay "+mdl.getTitlelangA());

            TextView textTitle = _ATV.findViewById(R.id.textBaslikID);
            textTitle.setText(mdl.getTitlelangA());

            TextView textContent = _ATV.findViewById(R.id.textAciklamaID);
            // The summary is parsed as HTML, and justification needs API 26 or later.
            textContent.setText(Html.fromHtml(mdl.getSummaryLangA()));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                textContent.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }

            TextView textPubNumber = _ATV.findViewById(R.id.textPubNumberID);
            textPubNumber.setText(mdl.getPubNumber());

            // Empty strings and the literal "null" count as missing. The date is shown as stored,
            // with no end part appended.
            if (mdl.getSessionDate()!=null && !mdl.getSessionDate().equals("") && !mdl.getSessionDate().equals("null")){
                LinearLayout linTarih = _ATV.findViewById(R.id.linTarihID);
                linTarih.setVisibility(View.VISIBLE);

                String tarih = mdl.getSessionDate();

                TextView textTarih = _ATV.findViewById(R.id.textTarihID);
                textTarih.setText(tarih);
            }

            if (mdl.getSessionStart()!=null && !mdl.getSessionStart().equals("") && !mdl.getSessionStart().equals("null")){
                LinearLayout linSaat = _ATV.findViewById(R.id.linSaatID);
                linSaat.setVisibility(View.VISIBLE);

                // The end follows the dash only when it is there.
                String saat = mdl.getSessionStart();
                if (mdl.getSessionEnd()!=null && !mdl.getSessionEnd().equals("") && !mdl.getSessionEnd().equals("null")) saat += " - " + mdl.getSessionEnd();

                TextView textSaat = _ATV.findViewById(R.id.textSaatID);
                textSaat.setText(saat);
            }

            // The hall row appears only when the hall text is present.
            if (mdl.getSessionHall()!=null && !mdl.getSessionHall().equals("") && !mdl.getSessionHall().equals("null")){
                LinearLayout linSalon = _ATV.findViewById(R.id.linSalonID);
                linSalon.setVisibility(View.VISIBLE);

                TextView textSalon = _ATV.findViewById(R.id.textSalonID);
                textSalon.setText(mdl.getSessionHall());
            }



            // Presenter, authors and institutions are read straight from this row as stored text,
            // with no extra author query; null values leave the views blank.
            TextView yazarlarSunan = _ATV.findViewById(R.id.textYazarlarSunanID);
            yazarlarSunan.setText(mdl.getPresenter());

            TextView yazarlar = _ATV.findViewById(R.id.textYazarlarID);
            yazarlar.setText(mdl.getAuthors());

            TextView yazarlarKurum = _ATV.findViewById(R.id.textYazarlarKurumID);
            yazarlarKurum.setText(mdl.getInstitutions());

        }
    }

}
