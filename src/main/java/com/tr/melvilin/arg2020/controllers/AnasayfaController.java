/*
 * Builds the home screen: it inflates the tile layout into the content frame, fills an
 * announcement slider with page dots, and wires each tile button to start ActivityMain with a menu
 * item, page ID and title, and for some tiles a row ID or "_P_TIP". The media, keypad and barcode
 * tiles are made visible only when values read through _BS._CTRL_APP().SettingValue are not "0".
 * The keypad and barcode tiles also depend on the barcode value in Constant.USER_INFO. The survey
 * tile first checks the connection. The shared _IN field is reassigned by every click before use.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.adapters.ViewPagerAdapter;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.constants.Constant;
import com.tr.melvilin.arg2020.models.DuyuruModel;
import com.tr.melvilin.arg2020.querys.DuyuruQuery;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.ArrayList;

public class AnasayfaController {
	private FrameLayout
        _LAYOUT;

	private Activity
        _ATV;
    
    private Bootstrap
        _BS;
    
    private Intent
        _IN;

	/**
	 * Kept as fields so the page-change listener built in slider can reach the pager and its dot
	 * container.
	 */
	ViewPager viewPager;
    LinearLayout sliderDotspanel;



    /**
     * Set in slider to the adapter's page count. dots holds one ImageView per page, and the page
     * listener uses both to recolour the dots.
     */
    private int dotscount;
    private ImageView[] dots;
		
	public AnasayfaController(Activity _ACTIVITY){
		this._LAYOUT = _ACTIVITY.findViewById(R.id.contentID);
		this._ATV = _ACTIVITY;
		this._BS = new Bootstrap(_ACTIVITY);
	}
	
	/**
	 * index must run before slider, because the pager and dot views only exist once
	 * page_anasayfa_kare is inflated below.
	 */
	public void index(){

        _BS._CTRL_APP().UserDetail(8);

        _ATV.getLayoutInflater().inflate(R.layout.page_anasayfa_kare, _LAYOUT, true);

        slider();

        Button btnSuandaID = _ATV.findViewById(R.id.btnSuandaID);
        btnSuandaID.setOnClickListener(view -> {
            _BS._FLOG("Test");
            _IN = new Intent(_ATV, ActivityMain.class);
            _IN.putExtra("_P_MENU_ITEM", 1);
            _IN.putExtra("_P_PAGE_ID", 102);
            _IN.putExtra("_P_TITLE", _ATV.getString(R.string.NOW));
            // The row ID is stored as a long extra because of the L suffix, while the menu item
            // and page ID are int extras.
            _IN.putExtra("_P_ROW_ID", -1L);
            _ATV.startActivity(_IN);
        });

        Button btnDavetID = _ATV.findViewById(R.id.btnDavetID);
        btnDavetID.setOnClickListener(view -> {
            _BS._FLOG("Test");
            _IN = new Intent(_ATV, ActivityMain.class);
            _IN.putExtra("_P_MENU_ITEM", 2);
            _IN.putExtra("_P_PAGE_ID", 103);
            _IN.putExtra("_P_TITLE", _ATV.getString(R.string.INVITATION));
            _IN.putExtra("_P_ROW_ID", -1L);
            _ATV.startActivity(_IN);
        });

        Button btnHakkimizdaID = _ATV.findViewById(R.id.btnHakkimizdaID);
        btnHakkimizdaID.setOnClickListener(view -> {
            _BS._FLOG("Test");
            _IN = new Intent(_ATV, ActivityMain.class);
            _IN.putExtra("_P_MENU_ITEM", 13);
            _IN.putExtra("_P_PAGE_ID", 114);
            _IN.putExtra("_P_TITLE", _ATV.getString(R.string.ABOUT));
            _ATV.startActivity(_IN);
        });

        Button btnGenelBilgilerID = _ATV.findViewById(R.id.btnGenelBilgilerID);
        btnGenelBilgilerID.setOnClickListener(view -> {
            _BS._FLOG("Test");
            _IN = new Intent(_ATV, ActivityMain.class);
            _IN.putExtra("_P_MENU_ITEM", 3);
            _IN.putExtra("_P_PAGE_ID", 104);
            _IN.putExtra("_P_TITLE", _ATV.getString(R.string.GENERAL_INFO));
            _ATV.startActivity(_IN);
        });

        Button btnDuyuruID = _ATV.findViewById(R.id.btnDuyuruID);
        btnDuyuruID.setOnClickListener(view -> {
            _IN = new Intent(_ATV, ActivityMain.class);
            _IN.putExtra("_P_MENU_ITEM", 10);
            _IN.putExtra("_P_PAGE_ID", 111);
            _IN.putExtra("_P_TITLE", _ATV.getString(R.string.ANNOUNCEMENT));
            _ATV.startActivity(_IN);
        });

        Button btnKonusmacilarID = _ATV.findViewById(R.id.btnKonusmacilarID);
        btnKonusmacilarID.setOnClickListener(view -> {
            _IN = new Intent(_ATV, ActivityMain.class);
            _IN.putExtra("_P_MENU_ITEM", 4);
            _IN.putExtra("_P_PAGE_ID", 105);
            _IN.putExtra("_P_TITLE", _ATV.getString(R.string.SPEAKERS));
            _ATV.startActivity(_IN);
        });

        Button btnBilimselProgramID = _ATV.findViewById(R.id.btnBilimselProgramID);
        btnBilimselProgramID.setOnClickListener(view -> {
            _IN = new Intent(_ATV, ActivityMain.class);
            _IN.putExtra("_P_MENU_ITEM", 5);
            _IN.putExtra("_P_PAGE_ID", 106);
            _IN.putExtra("_P_TITLE", _ATV.getString(R.string.SCIENTIFIC_PROGRAM));
            _ATV.startActivity(_IN);
        });

        Button btnAjandaID = _ATV.findViewById(R.id.btnAjandaID);
        btnAjandaID.setOnClickListener(view -> {
            _IN = new Intent(_ATV, ActivityMain.class);
            _IN.putExtra("_P_MENU_ITEM", 11);
            _IN.putExtra("_P_PAGE_ID", 112);
            _IN.putExtra("_P_TITLE", _ATV.getString(R.string.ORGANIZER));
            _ATV.startActivity(_IN);
        });

        Button btnBildiriID = _ATV.findViewById(R.id.btnBildiriID);
        btnBildiriID.setOnClickListener(view -> {
            _IN = new Intent(_ATV, ActivityMain.class);
            _IN.putExtra("_P_MENU_ITEM", 6);
            _IN.putExtra("_P_PAGE_ID", 107);
            // This tile and the search tile also send "_P_TIP" as 1.
            _IN.putExtra("_P_TIP", 1);
            _IN.putExtra("_P_TITLE", _ATV.getString(R.string.ABSTRACT));
            _ATV.startActivity(_IN);
        });

        Button btnAnketID = _ATV.findViewById(R.id.btnAnketID);
        btnAnketID.setOnClickListener(view -> {
            if(_BS._CONNECTION() == true){
                _IN = new Intent(_ATV, ActivityMain.class);
                _IN.putExtra("_P_MENU_ITEM", 8);
                _IN.putExtra("_P_PAGE_ID", 109);
                _IN.putExtra("_P_TITLE", _ATV.getString(R.string.SURVEY));
                _ATV.startActivity(_IN);
            }else{
                _BS.ConnectionDialog();
            }
        });

        Button btnMedyaID = _ATV.findViewById(R.id.btnMedyaID);
        // The media tile is shown if any of the three settings is not "0". When all three are "0",
        // it keeps its layout visibility and gets no click listener.
        if(!_BS._CTRL_APP().SettingValue("gazete").equals("0") || !_BS._CTRL_APP().SettingValue("resim_galeri").equals("0") || !_BS._CTRL_APP().SettingValue("video_galeri").equals("0")){
            btnMedyaID.setVisibility(View.VISIBLE);
            btnMedyaID.setOnClickListener(view -> {
                _IN = new Intent(_ATV, ActivityMain.class);
                _IN.putExtra("_P_MENU_ITEM", 9);
                _IN.putExtra("_P_PAGE_ID", 110);
                _IN.putExtra("_P_TITLE", _ATV.getString(R.string.MEDIA));
                _ATV.startActivity(_IN);
            });
        }

        Button btnKeyPadID = _ATV.findViewById(R.id.btnKeyPadID);
        // The keypad tile is enabled by the "keypad" setting. When tapped with a barcode value of
        // 0, it runs the barcode screen in place instead of opening the keypad page.
        if(!_BS._CTRL_APP().SettingValue("keypad").equals("0")){
            btnKeyPadID.setVisibility(View.VISIBLE);
            btnKeyPadID.setOnClickListener(view -> {
                if(Constant.USER_INFO.getBARKOD() == 0) {
                    new BarkodController(_ATV).index();
                }else{
                    _IN = new Intent(_ATV, ActivityMain.class);
                    _IN.putExtra("_P_MENU_ITEM", 7);
                    _IN.putExtra("_P_PAGE_ID", 108);
                    _IN.putExtra("_P_TITLE", _ATV.getString(R.string.KEYPAD));
                    _ATV.startActivity(_IN);
                }
            });
        }

        Button btnAramaID = _ATV.findViewById(R.id.btnAramaID);
        btnAramaID.setOnClickListener(view -> {
            _IN = new Intent(_ATV, ActivityMain.class);
            _IN.putExtra("_P_MENU_ITEM", 12);
            _IN.putExtra("_P_PAGE_ID", 113);
            _IN.putExtra("_P_TIP", 1);
            _IN.putExtra("_P_TITLE", _ATV.getString(R.string.SEARCH));
            _ATV.startActivity(_IN);
        });

        Button btnBarkodID = _ATV.findViewById(R.id.btnBarkodID);

        // The barcode tile becomes visible only when the user's barcode value is 0 and the keypad
        // setting is not "0". Its click listener below is attached either way.
        if(Constant.USER_INFO.getBARKOD() == 0 && !_BS._CTRL_APP().SettingValue("keypad").equals("0")){
            btnBarkodID.setVisibility(View.VISIBLE);
        }

        btnBarkodID.setOnClickListener(view -> {
            new BarkodController(_ATV).index();
        });

	}

    /**
     * Queries announcements with "one_cikar" equal to 1, highest id first. The slider is built
     * from this query, and its click handler runs the query again.
     */
    private ArrayList<DuyuruModel> duyuruListe(){
        DuyuruQuery qClass = new DuyuruQuery(_ATV);
        String w = "one_cikar = ?";
        String []str = {String.valueOf(1)};
        String order = "id DESC";
        return qClass.Select(w, str, order);
    }

    private void slider(){
        viewPager = _ATV.findViewById(R.id.viewPager);
        sliderDotspanel = _ATV.findViewById(R.id.SliderDots);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(_ATV.getApplicationContext(), duyuruListe());
        viewPager.setAdapter(viewPagerAdapter);

        // The clicked position is applied to a fresh query result, so it points to the same
        // announcement only while the table is unchanged since the slider was built.
        viewPagerAdapter.setOnItemClickListener((view, obj, position) -> {
            DuyuruModel items = duyuruListe().get(position);
            // Announcements of type "url" open their ICERIK content as a link in a viewer
            // activity. Every other type opens the announcement page with the announcement's row
            // ID.
            if(items.getTIP().equals("url")){
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(items.getICERIK()));
                _ATV.startActivity(browserIntent);
            }else {
                _IN = new Intent(_ATV, ActivityMain.class);
                _IN.putExtra("_P_MENU_ITEM", 10);
                _IN.putExtra("_P_PAGE_ID", 111);
                _IN.putExtra("_P_TITLE", _ATV.getString(R.string.ANNOUNCEMENT));
                _IN.putExtra("_P_ROW_ID", duyuruListe().get(position).getROW_ID());
                _ATV.startActivity(_IN);
            }
        });

        // One dot is created per adapter page, with 8-pixel side margins from setMargins, all
        // starting inactive.
        dotscount = viewPagerAdapter.getCount();
        dots = new ImageView[dotscount];

        for(int i = 0; i < dotscount; i++){

            dots[i] = new ImageView(_ATV.getApplicationContext());
            dots[i].setImageDrawable(ContextCompat.getDrawable(_ATV.getApplicationContext(), R.drawable.non_active_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(8, 0, 8, 0);

            sliderDotspanel.addView(dots[i], params);

        }

        // Only the first dot is marked active at start, and only when there is at least one page.
        // This keeps an empty slider from indexing dots[0].
        if(dotscount > 0){
            dots[0].setImageDrawable(ContextCompat.getDrawable(_ATV.getApplicationContext(), R.drawable.active_dot));
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Every dot is reset to inactive before the selected one is highlighted, so
                // exactly one dot shows as active after each page change.
                for(int j = 0; j < dotscount; j++){
                    dots[j].setImageDrawable(ContextCompat.getDrawable(_ATV.getApplicationContext(), R.drawable.non_active_dot));
                }

                dots[i].setImageDrawable(ContextCompat.getDrawable(_ATV.getApplicationContext(), R.drawable.active_dot));

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


}
