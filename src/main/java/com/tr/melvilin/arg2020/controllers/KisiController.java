/*
 * Lists the speakers stored in the local database and shows one speaker's detail page. index loads
 * all people ordered by first, middle and last name, then re-sorts them by first name with the
 * device locale's collator. It also builds alphabet jump points for the fast scroller, and a tap
 * opens a new ActivityMain page with the person's row id. detay reads that row, fills the name,
 * title, institution, photo and nationality views according to app settings, sets up the sessions
 * and CV tabs, and stores the person and their session list in static fields.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.adapters.KisiAdapter;
import com.tr.melvilin.arg2020.adapters.TabPagerAdapter;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.classes.GlideApp;
import com.tr.melvilin.arg2020.app.constants.Constant;
import com.tr.melvilin.arg2020.models.KisiModel;
import com.tr.melvilin.arg2020.models.OturumModel;
import com.tr.melvilin.arg2020.querys.KisiQuery;
import com.tr.melvilin.arg2020.querys.OturumQuery;
import com.tr.melvilin.arg2020.views.ActivityMain;
import com.viethoa.RecyclerViewFastScroller;
import com.viethoa.models.AlphabetItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class KisiController {

    private Activity _ATV;
    private FrameLayout _LAYOUT;
    private Bootstrap _BS;
    /**
     * _INTERNET is read once in the constructor, so detay decides whether to load the photo by the
     * connection state at construction time.
     */
    boolean _INTERNET;
    private Intent _IN;
    private KisiAdapter adapter;
    private KisiQuery _KQ;
    private OturumQuery _OQ;

    /**
     * Static, so shared by every instance: each detay call overwrites them with the person shown
     * and that person's sessions.
     */
    public static KisiModel kisi;
    public static ArrayList<OturumModel> oturumListe;

    public KisiController(Activity _ATV){

        this._ATV = _ATV;
        _BS = new Bootstrap(_ATV);
        _KQ = new KisiQuery(_ATV);
        _LAYOUT = _ATV.findViewById(R.id.contentID);
        _INTERNET = _BS._CONNECTION();
        _OQ = new OturumQuery(_ATV);
    }

    public void index(){

        // The query orders by ad, ikinciad, soyad. The collator sort below then reorders by first
        // name only.
        ArrayList<KisiModel> dbListe = _KQ.Select(null, null, "ad,ikinciad,soyad");

        _BS._FLOG("Kisi Size => "+dbListe.size());
        final Collator collator = Collator.getInstance(Locale.getDefault());
        // Collections.sort is stable, so people with the same first name keep the query's
        // ikinciad/soyad order. A null first name sorts as an empty one.
        Collections.sort(dbListe, new Comparator<KisiModel>() {
            @Override
            public int compare(KisiModel o1, KisiModel o2) {
                String str1 = o1.getAD() == null ? "" : o1.getAD();
                String str2 = o2.getAD() == null ? "" : o2.getAD();
                return collator.compare(str1, str2);
            }
        });

        if (dbListe.isEmpty()) {
            _ATV.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
        } else {
            _ATV.getLayoutInflater().inflate(R.layout.page_kisi_liste, _LAYOUT, true);

            adapter = new KisiAdapter(_ATV, dbListe, 2);

            // One AlphabetItem is made per distinct first character, holding the index of the
            // first person in the sorted list whose name starts with it. For example, sorted first
            // names X1, X2 and Y1 give (0, "X") and (2, "Y"). Null or blank names are skipped. The
            // character is taken from the untrimmed name, and contains is case-sensitive, so
            // lower- and upper-case initials become separate items.
            final List<AlphabetItem> mAlphabetItems = new ArrayList<>();
            List<String> strAlphabets = new ArrayList<>();
            for (int i = 0; i < dbListe.size(); i++) {
                String name = dbListe.get(i).getAD();
                if (name == null || name.trim().isEmpty()) continue;

                String word = name.substring(0, 1);
                if (!strAlphabets.contains(word)) {
                    strAlphabets.add(word);

                    AlphabetItem mAlphabetItem = new AlphabetItem(i, word, false);
                    mAlphabetItems.add(mAlphabetItem);
                }
            }

            RecyclerView recyclerView = _ATV.findViewById(R.id.recyclerView);
            RecyclerViewFastScroller fastScroller = _ATV.findViewById(R.id.fast_scroller);

            RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(_ATV, DividerItemDecoration.VERTICAL);
            ((DividerItemDecoration) itemDecoration).setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setLayoutManager(new LinearLayoutManager(_ATV.getApplicationContext()));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            fastScroller.setRecyclerView(recyclerView);
            fastScroller.setUpAlphabet(mAlphabetItems);

            adapter.setOnItemClickListener(new KisiAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, KisiModel obj, int position) {
                    _IN = new Intent(_ATV, ActivityMain.class);
                    // Menu item 4 and page 105, together with the row id, select the page
                    // ActivityMain opens.
                    _IN.putExtra("_P_MENU_ITEM", 4);
                    _IN.putExtra("_P_PAGE_ID", 105);
                    _IN.putExtra("_P_TITLE", _ATV.getString(R.string.SPEAKERS));
                    _IN.putExtra("_P_ROW_ID", dbListe.get(position).getROW_ID());
                    _ATV.startActivity(_IN);
                }
            });
        }
    }

    public void detay(long _P_ROW_ID){

        /** Kişi bilgileri getiriliyor... **/
        String[] kisiSelect = new String[] {String.valueOf(_P_ROW_ID)};
        // The person is looked up by the local _id column, not by the kisi id used for the photo
        // and sessions below.
        kisi = _KQ.kisiFirst("_id = ?", kisiSelect);

        _ATV.getLayoutInflater().inflate(R.layout.page_kisi_detay, _LAYOUT, true);
        TextView textFullName = _ATV.findViewById(R.id.textAdSoyadID);
        TextView textUnvan = _ATV.findViewById(R.id.textUnvanID);
        RoundedImageView rImg = _ATV.findViewById(R.id.imageID);

        // An optional text field counts as absent when it is null, empty or the literal text
        // "null". The title also needs the kisi_unvan setting to be "1". Fields that are present
        // are switched to VISIBLE; absent ones keep the layout's default visibility.
        if(kisi.getUNVAN() != null && !kisi.getUNVAN().equals("null") && !kisi.getUNVAN().equals("") && _BS._CTRL_APP().SettingValue("kisi_unvan").equals("1")) {
            textUnvan.setVisibility(View.VISIBLE);
            textUnvan.setText(kisi.getUNVAN());
        }

        // Example: first name X, middle Y and last Z give "X Y Z". A middle name that is null,
        // "null" or empty gives "X Z".
        String fullname = (kisi.getIKINCI_AD() != null && !kisi.getIKINCI_AD().equals("null") && !kisi.getIKINCI_AD().equals("")) ? kisi.getAD()+" "+kisi.getIKINCI_AD()+" "+kisi.getSOYAD():
                kisi.getAD()+" "+kisi.getSOYAD();
        textFullName.setText(fullname);

        if(_BS._CTRL_APP().SettingValue("kisi_kurum").equals("1") && kisi.getKURUM_ADI() != null && !kisi.getKURUM_ADI().equals("null") && !kisi.getKURUM_ADI().equals("")) {
            TextView textKurum = _ATV.findViewById(R.id.textKurumID);
            textKurum.setVisibility(View.VISIBLE);
            textKurum.setText(kisi.getKURUM_ADI());
        }

        // Needs both the kisi_resim setting "1" and a connection at construction. The URL is
        // KISI_RESIM_URL followed by the kisi id; Glide caches the image on disk and shows
        // icon_kisi if loading fails.
        if(_BS._CTRL_APP().SettingValue("kisi_resim").equals("1") && _INTERNET) {
            String URL = Constant.KISI_RESIM_URL + kisi.getKISI_ID();
            _BS._FLOG("Kisi URL => "+URL);
            rImg.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            GlideApp.with(_ATV.getApplicationContext())
                    .load(URL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.icon_kisi)
                    .into(rImg);
        }

        if(kisi.getMILLIYET() != null && !kisi.getMILLIYET().equals("null") && !kisi.getMILLIYET().equals("")){
            TextView textUlke = _ATV.findViewById(R.id.textUlkeID);
            textUlke.setVisibility(View.VISIBLE);
            textUlke.setText(kisi.getMILLIYET());
        }

        /** Tab Listele **/
        ViewPager viewPager = _ATV.findViewById(R.id.viewpager);
        FragmentManager fragmentManager = ((FragmentActivity) _ATV).getSupportFragmentManager();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(fragmentManager);
        // The sessions tab is always added first. The CV tab follows only when kisi_ozgecmis is
        // "1", so the pager has one or two pages.
        tabPagerAdapter.addFragment(new TabKonusmaciOturum(), "Oturumları");

        if(_BS._CTRL_APP().SettingValue("kisi_ozgecmis").equals("1"))
            tabPagerAdapter.addFragment(new TabKonusmaciOzgecmis(), "Özgeçmişi");

        viewPager.setAdapter(tabPagerAdapter);
        TabLayout tabLayout = _ATV.findViewById(R.id.tabs);
        // After the tabs are attached, the method ends by loading the sessions for the person's
        // kisi id into the static oturumListe.
        tabLayout.setupWithViewPager(viewPager);

        //Tab Liste Konuşmacı Oturum
        oturumListe = _OQ.kisiOturumListe(kisi.getKISI_ID());
    }

}
