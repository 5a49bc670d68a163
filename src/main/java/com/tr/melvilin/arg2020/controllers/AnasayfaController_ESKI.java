/*
 * Builds the home page inside the activity's contentID frame and wires every tile on it to open
 * another screen. index() first loads the current user into Constant.USER_INFO, then inflates the
 * page layout, then builds the announcement slider, and only then looks up the tiles, because
 * every findViewById call depends on the inflated layout. Most tiles start ActivityMain with a
 * menu item, a page id and a title extra. The media, keypad and barcode tiles also depend on
 * setting values or the user's barcode. The slider, its dot indicators and the page-change
 * listener share the dots array and dotscount.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public class AnasayfaController_ESKI {
	
	/**
	 * Frame the page is inflated into; taken from the activity in the constructor.
	 */
	private FrameLayout _LAYOUT;
	private Activity _ATV;
	/**
	 * Shared by every click handler below, each of which overwrites it with a fresh Intent before
	 * starting the activity.
	 */
	private Intent _IN;
	private Bootstrap _BS;
	ViewPager viewPager;

	LinearLayout sliderDotspanel;
 
	private int dotscount;
	/**
	 * One indicator per slider page, created in slider() and recoloured by the page-change
	 * listener.
	 */
	private ImageView[] dots;

	public AnasayfaController_ESKI(Activity activity) {
		_LAYOUT = activity.findViewById(R.id.contentID);
		_ATV = activity;
		_BS = new Bootstrap(activity);
	}
 
	public void index() {
		// Fills Constant.USER_INFO, which the keypad and barcode checks further down read, so it
		// must run first; 8 is only the sequence number written to the log.
		_BS._CTRL_APP().UserDetail(8);
		// Attaching to the frame (true) makes the page's views reachable through
		// _ATV.findViewById, which slider() and every lookup below rely on.
		_ATV.getLayoutInflater().inflate(R.layout.page_anasayfa, _LAYOUT, true);
		slider();
 
 
		Button btnSuanda = _ATV.findViewById(R.id.btnSuandaID);
		btnSuanda.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_BS._FLOG("Test");
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 1);
				_IN.putExtra("_P_PAGE_ID", 102);
				_IN.putExtra("_P_TITLE", _ATV.getString(R.string.NOW));
				// -1L is sent as the row id here, while the slider sends a real announcement row
				// id under the same key.
				_IN.putExtra("_P_ROW_ID", -1L);
				_ATV.startActivity(_IN);
 
			}
		});
 
		LinearLayout LinKongreDavetID = _ATV.findViewById(R.id.LinKongreDavetID);
		LinKongreDavetID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_BS._FLOG("Test");
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 2);
				_IN.putExtra("_P_PAGE_ID", 103);
				_IN.putExtra("_P_TITLE", _ATV.getString(R.string.INVITATION));
				_IN.putExtra("_P_ROW_ID", -1L);
				_ATV.startActivity(_IN);
			}
		});
 
		Button btnHakkimizdaID = _ATV.findViewById(R.id.btnHakkimizdaID);
		btnHakkimizdaID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_BS._FLOG("Test");
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 13);
				_IN.putExtra("_P_PAGE_ID", 114);
				_IN.putExtra("_P_TITLE", _ATV.getString(R.string.ABOUT));
				_ATV.startActivity(_IN);
			}
		});



		LinearLayout LinGenelBilgilerID = _ATV.findViewById(R.id.LinGenelBilgilerID);
		LinGenelBilgilerID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_BS._FLOG("Test");
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 3);
				_IN.putExtra("_P_PAGE_ID", 104);
				_IN.putExtra("_P_TITLE",_ATV.getString(R.string.GENERAL_INFO));
				_ATV.startActivity(_IN);
			}
		});

		LinearLayout LinDuyurular = _ATV.findViewById(R.id.LinDuyurular);
		LinDuyurular.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 10);
				_IN.putExtra("_P_PAGE_ID", 111);
				_IN.putExtra("_P_TITLE",_ATV.getString(R.string.ANNOUNCEMENT));
				_ATV.startActivity(_IN);
			}
		});


		RelativeLayout RelKonusmaciID = _ATV.findViewById(R.id.RelKonusmaciID);
		RelKonusmaciID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 4);
				_IN.putExtra("_P_PAGE_ID", 105);
				_IN.putExtra("_P_TITLE",_ATV.getString(R.string.SPEAKERS));
				_ATV.startActivity(_IN);
			}
		});

		RelativeLayout RelBilimselID = _ATV.findViewById(R.id.RelBilimselID);
		RelBilimselID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 5);
				_IN.putExtra("_P_PAGE_ID", 106);
				_IN.putExtra("_P_TITLE",_ATV.getString(R.string.SCIENTIFIC_PROGRAM));
				_ATV.startActivity(_IN);
			}
		});

		Button btnAjandaID = _ATV.findViewById(R.id.btnAjandaID);
		btnAjandaID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 11);
				_IN.putExtra("_P_PAGE_ID", 112);
				_IN.putExtra("_P_TITLE",_ATV.getString(R.string.ORGANIZER));
				_ATV.startActivity(_IN);
			}
		});

		RelativeLayout RelBildiriID = _ATV.findViewById(R.id.RelBildiriID);
		RelBildiriID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 6);
				_IN.putExtra("_P_PAGE_ID", 107);
				// This screen and the search screen also send _P_TIP = 1.
				_IN.putExtra("_P_TIP", 1);
				_IN.putExtra("_P_TITLE",_ATV.getString(R.string.ABSTRACT));
				_ATV.startActivity(_IN);
			}
		});

		LinearLayout LinAnketID = _ATV.findViewById(R.id.LinAnketID);
		LinAnketID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The survey screen opens only when _CONNECTION() reports a connection; otherwise
				// the connection dialog is shown and nothing starts.
				if(_BS._CONNECTION()){
					_IN = new Intent(_ATV, ActivityMain.class);
					_IN.putExtra("_P_MENU_ITEM", 8);
					_IN.putExtra("_P_PAGE_ID", 109);
					_IN.putExtra("_P_TITLE",_ATV.getString(R.string.SURVEY));
					_ATV.startActivity(_IN);
				}else{
					_BS.ConnectionDialog();
				}

			}
		});


		LinearLayout LinMedyaID =  _ATV.findViewById(R.id.LinMedyaID);
		// The media tile is made visible and clickable if any one of the three settings is
		// something other than "0". A missing setting comes back as "0" from SettingValue, so it
		// counts as off.
		if(!_BS._CTRL_APP().SettingValue("gazete").equals("0") || !_BS._CTRL_APP().SettingValue("resim_galeri").equals("0") || !_BS._CTRL_APP().SettingValue("video_galeri").equals("0") ){
			LinMedyaID.setVisibility(View.VISIBLE);
			LinMedyaID.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					_IN = new Intent(_ATV, ActivityMain.class);
					_IN.putExtra("_P_MENU_ITEM", 9);
					_IN.putExtra("_P_PAGE_ID", 110);
					_IN.putExtra("_P_TITLE",_ATV.getString(R.string.MEDIA));
					_ATV.startActivity(_IN);
				}
			});
		}

		LinearLayout LinBtnKeypadID =  _ATV.findViewById(R.id.LinBtnKeypadID);
		// The keypad tile is enabled unless the "keypad" setting is "0" or missing.
		if(!_BS._CTRL_APP().SettingValue("keypad").equals("0")){
			LinBtnKeypadID.setVisibility(View.VISIBLE);
			LinBtnKeypadID.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A user whose barcode is 0 is sent to the barcode flow instead of the keypad
					// page.
					if(Constant.USER_INFO.getBARKOD() == 0){
						new BarkodController(_ATV).index();
					}else{
						_IN = new Intent(_ATV, ActivityMain.class);
						_IN.putExtra("_P_MENU_ITEM", 7);
						_IN.putExtra("_P_PAGE_ID", 108);
						_IN.putExtra("_P_TITLE",_ATV.getString(R.string.KEYPAD));
						_ATV.startActivity(_IN);
					}

				}
			});
		}
 
		Button btnAramaID = _ATV.findViewById(R.id.btnAramaID);
		btnAramaID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 12);
				_IN.putExtra("_P_PAGE_ID", 113);
				_IN.putExtra("_P_TIP", 1);
				_IN.putExtra("_P_TITLE",_ATV.getString(R.string.SEARCH));
				_ATV.startActivity(_IN);
			}
		});
		Button btnBarkodID = _ATV.findViewById(R.id.btnBarkodID);
		// The barcode button is made visible only when the user has no barcode (0) and the keypad
		// setting is on. Its click listener is attached either way.
		if(Constant.USER_INFO.getBARKOD() == 0 && !_BS._CTRL_APP().SettingValue("keypad").equals("0")){
			btnBarkodID.setVisibility(View.VISIBLE);
		}

		btnBarkodID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new BarkodController(_ATV).index();
			}
		});

	}

	/**
	 * Returns the announcements whose one_cikar column equals "1", highest id first; the slider
	 * pages use this order.
	 */
	private ArrayList<DuyuruModel> duyuruListe() {
		DuyuruQuery _DQ = new DuyuruQuery(_ATV);
		String _ONECIKAR = "1";
		return _DQ.Select("one_cikar = ?",new String[] { _ONECIKAR },"id DESC");
	}

	private void slider() {
		viewPager = _ATV.findViewById(R.id.viewPager);
		sliderDotspanel = _ATV.findViewById(R.id.SliderDots);
		// The adapter gets the application context and the queried list; its page count later
		// decides how many dots are built.
		ViewPagerAdapter SliderAdp = new ViewPagerAdapter(_ATV.getApplicationContext(), duyuruListe());
		viewPager.setAdapter(SliderAdp);

		SliderAdp.setOnItemClickListener(new ViewPagerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, DuyuruModel obj, int position) {
				_IN = new Intent(_ATV, ActivityMain.class);
				_IN.putExtra("_P_MENU_ITEM", 10);
				_IN.putExtra("_P_PAGE_ID", 111);
				_IN.putExtra("_P_TITLE",_ATV.getString(R.string.ANNOUNCEMENT));
				// The list is queried again at click time and indexed by the clicked page
				// position, relying on the same "id DESC" order the adapter received.
				_IN.putExtra("_P_ROW_ID",duyuruListe().get(position).getROW_ID());
				_ATV.startActivity(_IN);

			}
		});


		// Builds one dot per page; for example 3 announcements give 3 inactive dots with 8 px left
		// and right margins.
		dotscount = SliderAdp.getCount();
		dots = new ImageView[dotscount];
 
		for (int i = 0; i < dotscount; i++) {
 
			 dots[i] = new ImageView(_ATV.getApplicationContext());
			 dots[i].setImageDrawable(ContextCompat.getDrawable(_ATV.getApplicationContext(), R.drawable.non_active_dot));
 
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(8, 0, 8, 0);
 
			sliderDotspanel.addView(dots[i], params);
		}
 
		// Guards the empty case: with no announcements the dots array has length 0, and dots[0]
		// would throw.
		if (dotscount > 0) {
			dots[0].setImageDrawable(ContextCompat.getDrawable(_ATV.getApplicationContext(), R.drawable.active_dot));
		}
 
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
 
			@Override
			public void onPageScrolled(int i, float v, int i1) {
 
			}
 
			@Override
			public void onPageSelected(int i) {
 
				// Resets every dot to inactive, then highlights only the selected page, so exactly
				// one dot is active after each page change.
				for (int j = 0; j < dotscount; j++) {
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
