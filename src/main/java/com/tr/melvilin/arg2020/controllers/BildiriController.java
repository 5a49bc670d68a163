/*
 * Builds the abstracts screens inside the activity's content frame; each public method inflates
 * one layout into that frame and fills it from BildiriQuery. Index checks the "bildiriler"
 * setting. It then either opens the type list in place, when exactly one row comes back, or shows
 * one button per configured category. Taps on category or accept-type buttons start a new
 * ActivityMain with page id 107 and extras naming the chosen level, so the next level is built by
 * a fresh activity rather than in place. bildiriListe groups one system's abstracts of one accept
 * type by category, and detay fills the detail page for one row, including its authors.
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
import com.tr.melvilin.arg2020._AppSetup;
import com.tr.melvilin.arg2020.adapters.BildiriTitleAdapter;
import com.tr.melvilin.arg2020.adapters.GlobalButtonAdapter;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.models.BildiriModel;
import com.tr.melvilin.arg2020.models.BildiriYazarModel;
import com.tr.melvilin.arg2020.models.GlobalModel;
import com.tr.melvilin.arg2020.models.TitleBildiriModel;
import com.tr.melvilin.arg2020.querys.BildiriQuery;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.ArrayList;
import java.util.Arrays;

public class BildiriController {
    /**
     * Frame that every page is inflated into; each inflate call passes attachToRoot true, so the
     * new layout is appended as a child of this frame.
     */
    private FrameLayout _LAYOUT;
    private Activity _ATV;
    private Bootstrap _BOOTSTRAP;
    private BildiriQuery bildiriQuery;
    /**
     * The content frame is looked up once here, so the activity must already have set a layout
     * that contains contentID before this constructor runs.
     */
    public BildiriController(Activity _atv) {
        _LAYOUT = _atv.findViewById(R.id.contentID);
        _ATV    = _atv;

        _BOOTSTRAP = new Bootstrap(_atv);

        bildiriQuery = new BildiriQuery(_atv);
    }

    public void Index() {

        String bildiri_sistem_page = _BOOTSTRAP._CTRL_APP().SettingValue("bildiriler");
        // Only the exact string "1" enables the section; any other value shows the page_not_null
        // layout instead.
        if (bildiri_sistem_page.equals("1")){

            ArrayList<BildiriModel> bildiriListe = bildiriQuery.Select(null,null,null,null,"bid",null);

            _BOOTSTRAP._FLOG("Bildiri Sistemi => Kategori Size ==> "+bildiriListe.size());

            // Exactly one row skips the category menu and opens the type list for that row's
            // system id in this same activity; zero or several rows build the category menu.
            if (bildiriListe.size()==1){
                bildirlerTip(bildiriListe.get(0).getBILDIRI_SISTEM_ID());
            }else {

                _ATV.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);

                ArrayList<GlobalModel> globalListe  = new ArrayList<GlobalModel>();
                // Titles come from the comma-separated "bildiri_kategori" setting and are paired
                // by position with _AppSetup.ABSTRACT_ID, so "A,B" gives two buttons with ids
                // ABSTRACT_ID[0] and ABSTRACT_ID[1]; ABSTRACT_ID needs at least as many entries as
                // there are parts, in the same order.
                String[] parts                      = _BOOTSTRAP._CTRL_APP().SettingValue("bildiri_kategori").split(",");

                for (int i =0;i <parts.length;i++){
                    _BOOTSTRAP._FLOG("Bildiri Sistemi => ID ==> "+Arrays.toString(_AppSetup.ABSTRACT_ID));
                    _BOOTSTRAP._FLOG("Bildiri Sistemi => ID 2 ==> "+_AppSetup.ABSTRACT_ID[i]);

                    GlobalModel mdl = new GlobalModel();
                    mdl.setID(_AppSetup.ABSTRACT_ID[i]);
                    mdl.setTITLE(parts[i]);

                    globalListe.add(mdl);
                }

                GlobalButtonAdapter adapter = new GlobalButtonAdapter(_ATV.getApplicationContext(), globalListe,2);
                DividerItemDecoration divider = new DividerItemDecoration(_ATV, DividerItemDecoration.VERTICAL);
                divider.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));

                RecyclerView rv = _ATV.findViewById(R.id.recyclerView);
                rv.setLayoutManager(new LinearLayoutManager(_ATV));
                rv.setHasFixedSize(false);
                rv.setAdapter(adapter);
                rv.addItemDecoration(divider);

                // The position indexes globalListe, the same list handed to the adapter. A tap
                // sends _P_TIP 2 with the category id in _P_BID, and the category title goes out
                // both as _P_BILDIRI_TIP and as _P_TITLE.
                adapter.setOnItemClickListener(new GlobalButtonAdapter.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(View view, GlobalModel obj, int position) {

                        Intent mInt = new Intent(_ATV, ActivityMain.class);

                        mInt.putExtra("_P_MENU_ITEM", 6);
                        mInt.putExtra("_P_PAGE_ID", 107);
                        mInt.putExtra("_P_TIP", 2);
                        mInt.putExtra("_P_BID", globalListe.get(position).getID());
                        mInt.putExtra("_P_BILDIRI_TIP", globalListe.get(position).getTITLE());
                        mInt.putExtra("_P_TITLE", globalListe.get(position).getTITLE());



                        _ATV.startActivity(mInt);


                    }

                });
            }
        } else {
            _ATV.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
        }
    }

    /**
     * Shows one button per row that Select returns for the given system id, each labelled with
     * that row's acceptType.
     */
    public void bildirlerTip(int bid){
        _ATV.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);
        _BOOTSTRAP._FLOG("Bildiri Sistemi => Tip Girildi");
        _BOOTSTRAP._FLOG("Bildiri Sistemi BID => "+bid);

        String[] selectionArgs = { String.valueOf(bid) };

        // The bid is bound to the ? placeholder as text rather than spliced into the SQL string.
        ArrayList<BildiriModel> bildiriListe = bildiriQuery.Select("bid = ?",selectionArgs,null,null,"acceptType",null);

        _BOOTSTRAP._FLOG("Bildiri Sistemi  => Tip Size => "+bildiriListe.size());

        for (BildiriModel mdl:bildiriListe){
            _BOOTSTRAP._FLOG("Bildiri Sistemi  => Tip Size => "+mdl.getACCEPT_TYPE());
        }

        // Only titles are set, so each button's id keeps GlobalModel's default; this is why the
        // click handler sends the method's own bid rather than a per-item id.
        final ArrayList<GlobalModel> globalListe  = new ArrayList<GlobalModel>();

        for (BildiriModel mdl1:bildiriListe){
            GlobalModel gmdl = new GlobalModel();
            gmdl.setTITLE(mdl1.getACCEPT_TYPE());
            globalListe.add(gmdl);
        }

        GlobalButtonAdapter adapter = new GlobalButtonAdapter(_ATV.getApplicationContext(), globalListe,2);
        DividerItemDecoration divider = new DividerItemDecoration(_ATV, DividerItemDecoration.VERTICAL);
        divider.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));

        RecyclerView rv = _ATV.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(_ATV.getApplicationContext()));
        rv.setHasFixedSize(false);
        rv.setAdapter(adapter);
        rv.addItemDecoration(divider);

        // A tap sends _P_TIP 3 with the same bid for every button, plus the tapped accept type as
        // both _P_BILDIRI_TIP and _P_TITLE.
        adapter.setOnItemClickListener( (view, obj, position) -> {


            Intent mInt = new Intent(_ATV, ActivityMain.class);

            mInt.putExtra("_P_MENU_ITEM", 6);
            mInt.putExtra("_P_PAGE_ID", 107);
            mInt.putExtra("_P_TIP", 3);
            mInt.putExtra("_P_BID", bid);
            mInt.putExtra("_P_BILDIRI_TIP", globalListe.get(position).getTITLE());
            mInt.putExtra("_P_TITLE", globalListe.get(position).getTITLE());


            _ATV.startActivity(mInt);


        });
    }

    public void bildiriListe(String tip,int bid){
        _BOOTSTRAP._FLOG("Bildiri Sistemi => Liste Girildi");
        _BOOTSTRAP._FLOG("Bildiri Sistemi => Liste "+tip);
        _BOOTSTRAP._FLOG("Bildiri Sistemi => Liste "+bid);
        // Values follow the placeholder order in the selection: bid first, then the accept type.
        String[] selectionArgs = { String.valueOf(bid),tip };

        // The first query yields the rows whose categories become section headers;
        // "abstractCategory" is passed as the fifth Select argument.
        ArrayList<BildiriModel> bildiriListe = bildiriQuery.Select("bid = ? AND acceptType = ?",selectionArgs,null,null,"abstractCategory",null);

        _BOOTSTRAP._FLOG("Bildiri Sistemi => Liste Size "+bildiriListe.size());

        _ATV.getLayoutInflater().inflate(R.layout.page_recylerview_bildiriler, _LAYOUT, true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_ATV, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));

        RecyclerView rv = _ATV.findViewById(R.id.recyclerView);

        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(_ATV.getApplicationContext()));

        ArrayList<TitleBildiriModel> arlist = new ArrayList<>();

        // For each header row, a second query loads the abstracts in that category, passing
        // "publicationNumber" as the third argument. N header rows therefore cost N + 1 queries in
        // all, and each pair becomes one TitleBildiriModel section.
        for (BildiriModel mdl : bildiriListe) {
            String[] selectionArgs2 = { String.valueOf(bid),tip,mdl.getABSTRACT_CATEGORY() };
            ArrayList<BildiriModel> abstractListe = bildiriQuery.Select("bid = ? AND acceptType = ? AND abstractCategory = ?",selectionArgs2,"publicationNumber",null,null,null);
            arlist.add(new TitleBildiriModel(mdl.getABSTRACT_CATEGORY(), abstractListe));
        }

        // The accept type is handed to the adapter together with the sections.
        rv.setAdapter(new BildiriTitleAdapter(_ATV, arlist,tip));

    }

    /**
     * Fills the detail layout from the row whose _id equals id; an unknown id leaves the inflated
     * layout with its default contents.
     */
    public void detay(long id){
        _ATV.getLayoutInflater().inflate(R.layout.page_bildiri_detay, _LAYOUT, true);

        String[] selectionArgs = {String.valueOf(id)};
        ArrayList<BildiriModel> bildiriListe = bildiriQuery.Select("_id = ?", selectionArgs);
        if (!bildiriListe.isEmpty()){
            BildiriModel mdl = bildiriListe.get(0);

            _BOOTSTRAP._FLOG("Bildiri Sistemi => Detay "+mdl.getTITLE());

            TextView textTitle = _ATV.findViewById(R.id.textBaslikID);
            textTitle.setText(mdl.getTITLE());

            TextView textContent = _ATV.findViewById(R.id.textAciklamaID);
            // CONTENT is parsed as HTML markup. Inter-word justification is set only from Android
            // O (API 26), the level where setJustificationMode is available.
            textContent.setText(Html.fromHtml(mdl.getCONTENT()));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                textContent.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }

            TextView textPubNumber = _ATV.findViewById(R.id.textPubNumberID);
            textPubNumber.setText(mdl.getPUBLICATION_NUMBER());

            // Empty strings and the literal text "null" both count as missing. The date row stays
            // in its layout default state unless a start date exists. An end follows the dash only
            // when it is there.
            if (mdl.getPRESENTATION_START_DATE()!=null && !mdl.getPRESENTATION_START_DATE().equals("") && !mdl.getPRESENTATION_START_DATE().equals("null")){
                LinearLayout linTarih = _ATV.findViewById(R.id.linTarihID);
                linTarih.setVisibility(View.VISIBLE);

                String tarih = mdl.getPRESENTATION_START_DATE();
                if (mdl.getPRESENTATION_END_DATE()!=null && !mdl.getPRESENTATION_END_DATE().equals("") && !mdl.getPRESENTATION_END_DATE().equals("null")) tarih += " - " + mdl.getPRESENTATION_END_DATE();

                TextView textTarih = _ATV.findViewById(R.id.textTarihID);
                textTarih.setText(tarih);
            }

            // Same missing-value rule as the date row: the hour row appears only with a start
            // hour, and "09:00" with "10:00" shows "09:00 - 10:00".
            if (mdl.getPRESENTATION_START_HOUR()!=null && !mdl.getPRESENTATION_START_HOUR().equals("") && !mdl.getPRESENTATION_START_HOUR().equals("null")){
                LinearLayout linSaat = _ATV.findViewById(R.id.linSaatID);
                linSaat.setVisibility(View.VISIBLE);

                String saat = mdl.getPRESENTATION_START_HOUR();
                if (mdl.getPRESENTATION_END_HOUR()!=null && !mdl.getPRESENTATION_END_HOUR().equals("") && !mdl.getPRESENTATION_END_HOUR().equals("null")) saat += " - " + mdl.getPRESENTATION_END_HOUR();

                TextView textSaat = _ATV.findViewById(R.id.textSaatID);
                textSaat.setText(saat);
            }

            // The hall row is likewise revealed only when the hall text is present.
            if (mdl.getPRESENTATION_HALL()!=null && !mdl.getPRESENTATION_HALL().equals("") && !mdl.getPRESENTATION_HALL().equals("null")){
                LinearLayout linSalon = _ATV.findViewById(R.id.linSalonID);
                linSalon.setVisibility(View.VISIBLE);

                TextView textSalon = _ATV.findViewById(R.id.textSalonID);
                textSalon.setText(mdl.getPRESENTATION_HALL());
            }



            // Stays null unless an author has presenter flag 1; with several such authors, the
            // last one in the list wins.
            String authorNameSunan = null;
            String[] selectionArgs2 = {String.valueOf(mdl.getID())};
            // Authors are matched on the loaded row's getID() value through SelectYazar, not
            // directly on the id parameter.
            ArrayList<BildiriYazarModel> bildiriYazarListe = bildiriQuery.SelectYazar("BildiriID = ?", selectionArgs2);

            StringBuilder isimler = new StringBuilder();
            StringBuilder kurumlar = new StringBuilder();

            // Each author appends its name and institution followed by " - ", so authors X and Y
            // give "X - Y - "; with no authors, both views get empty strings.
            if (!bildiriYazarListe.isEmpty()){
                for (BildiriYazarModel mdl2 : bildiriYazarListe){
                    if (mdl2.getPRESENTER()==1){
                        authorNameSunan = mdl2.getAUTHOR_NAME();
                    }
                    kurumlar.append(mdl2.getINSTUTITION_NAME()).append(" - ");
                    isimler.append(mdl2.getAUTHOR_NAME()).append(" - ");
                }
            }

            TextView yazarlarSunan = _ATV.findViewById(R.id.textYazarlarSunanID);
            // A null presenter name leaves this TextView empty.
            yazarlarSunan.setText(authorNameSunan);

            TextView yazarlar = _ATV.findViewById(R.id.textYazarlarID);
            yazarlar.setText(isimler.toString());

            TextView yazarlarKurum = _ATV.findViewById(R.id.textYazarlarKurumID);
            yazarlarKurum.setText(kurumlar.toString());

        }
    }

}
