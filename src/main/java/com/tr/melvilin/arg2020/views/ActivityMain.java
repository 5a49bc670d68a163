/*
 * onCreate reads the extras once, keeps the page id and row id in fields for the options menu, and
 * dispatches on the page id to one controller method, passing along any page-specific extras. A
 * row id of -1 marks "no row", which several pages use to choose between list and detail. The
 * notebook pages add their own menu items, and adding a note opens a further ActivityMain rather
 * than changing this one.
 */
package com.tr.melvilin.arg2020.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.controllers.AjandaController;
import com.tr.melvilin.arg2020.controllers.AnasayfaController;
import com.tr.melvilin.arg2020.controllers.AnketController;
import com.tr.melvilin.arg2020.controllers.AramaController;
import com.tr.melvilin.arg2020.controllers.BildiriController;
import com.tr.melvilin.arg2020.controllers.DisBildiriController;
import com.tr.melvilin.arg2020.controllers.DuyurularController;
import com.tr.melvilin.arg2020.controllers.GenelBilgilerController;
import com.tr.melvilin.arg2020.controllers.IcerikController;
import com.tr.melvilin.arg2020.controllers.ImageViewController;
import com.tr.melvilin.arg2020.controllers.KeypadController;
import com.tr.melvilin.arg2020.controllers.KisiController;
import com.tr.melvilin.arg2020.controllers.MedyaController;
import com.tr.melvilin.arg2020.controllers.OturumController;
import com.tr.melvilin.arg2020.controllers.SuAndaController;
import com.tr.melvilin.arg2020.controllers.SunumOylaController;
import com.tr.melvilin.arg2020.models.AnketSoruModel;
import com.tr.melvilin.arg2020.models.KeypadCevapModel;
import com.tr.melvilin.arg2020.models.KeypadSoruModel;

import java.util.ArrayList;

/**
 * Host of every page: one page per instance, chosen by the _P_PAGE_ID extra and drawn by its
 * controller into R.id.contentID; no _P_PAGE_ID means the home page. The title is _P_TITLE.
 */
@SuppressWarnings("unchecked")
public class ActivityMain extends AppCompatActivity {

    /**
     * Item ids for the two menu actions; they are only compared within this activity.
     */
    private static final int MENU_NOT_EKLE = 1, MENU_NOT_SIL = 2;

    /**
     * Both kept as fields because onCreateOptionsMenu and onOptionsItemSelected run after onCreate
     * has read the intent.
     */
    private int _P_PAGE_ID;
    private long _P_ROW_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Intent _IN = getIntent();
        // Set only when present; otherwise the activity's default title stays.
        if (_IN.hasExtra("_P_TITLE")) setTitle(_IN.getStringExtra("_P_TITLE"));
        _P_PAGE_ID = _IN.getIntExtra("_P_PAGE_ID", 0);
        // -1 when absent. For example, page 105 with no row id shows the person list, while row id
        // 42 shows the detail of row 42.
        _P_ROW_ID = _IN.getLongExtra("_P_ROW_ID", -1L);
        // Sub-page selector for pages 107 to 110; 0 picks each page's index.
        int _P_TIP = _IN.getIntExtra("_P_TIP", 0);

        switch (_P_PAGE_ID) {
            case 102: new SuAndaController(this).Index(); break;
            case 103: new IcerikController(this).davet(_P_ROW_ID); break;
            case 104: new GenelBilgilerController(this).index(_IN.getIntExtra("LEVEL", 0)); break;
            case 105:
                if (_P_ROW_ID == -1) new KisiController(this).index();
                else new KisiController(this).detay(_P_ROW_ID);
                break;
            case 106: new OturumController(this).Index(); break;
            case 107: Bildiri(_IN, _P_TIP); break;
            case 108:
                KeypadController keypad = new KeypadController(this);
                // The serialized lists come back through unchecked casts, so the sender must put
                // an ArrayList of the matching model type. Otherwise the cast fails here, or an
                // element fails when it is read.
                if (_P_TIP == 1) keypad.KeypadListe(_IN.getIntExtra("_P_OTURUM_ID", 0), (ArrayList<KeypadSoruModel>) _IN.getSerializableExtra("_P_KEYPAD_LISTE"));
                else if (_P_TIP == 2) keypad.SorularCevaplar(_IN.getIntExtra("_P_KEYPAD_ID", 0), _IN.getStringExtra("_P_KEYPAD_BASLIK"), (ArrayList<KeypadCevapModel>) _IN.getSerializableExtra("_P_KEYPAD_CEVAP_LISTE"));
                else keypad.Index();
                break;
            case 109:
                if (_P_TIP == 1) new AnketController(this).SorularCevaplar(_IN.getIntExtra("_P_ANKET_ID", 0), _IN.getStringExtra("_P_ANKET_TITLE"), (ArrayList<AnketSoruModel>) _IN.getSerializableExtra("_P_SORULAR"));
                else new AnketController(this).Index();
                break;
            case 110:
                MedyaController medya = new MedyaController(this);
                // Each sub-page is passed the tip value that chose it, that is 1, 2 or 3.
                if (_P_TIP == 1) medya.GazeteIndex(_P_TIP);
                else if (_P_TIP == 2) medya.GaleriIndex(_P_TIP);
                else if (_P_TIP == 3) medya.VideoIndex(_P_TIP);
                else medya.Index();
                break;
            case 111:
                if (_P_ROW_ID == -1) new DuyurularController(this).index();
                else new DuyurularController(this).detay(_P_ROW_ID);
                break;
            case 112: new AjandaController(this).Index(); break;
            case 113: new AramaController(this).Index(); break;
            case 114: new IcerikController(this).hakkimizda(); break;
            // Page 116 opens a single image by its URL, while page 120 opens the gallery at a
            // position.
            case 116: new ImageViewController(this).index(_IN.getStringExtra("_ImageURL")); break;
            // The category defaults to 1 here but to 0 on page 118.
            case 117: new OturumController(this).HekimBilimsel(_IN.getIntExtra("_P_OTURUM_KATEGORI", 1), _IN.getStringExtra("_P_TARIH")); break;
            case 118: new OturumController(this).KursHemsireBilimsel(_IN.getIntExtra("_P_OTURUM_KATEGORI", 0), _IN.getStringExtra("_P_TITLE")); break;
            case 119: new OturumController(this).OturumDetayYeni(_P_ROW_ID); break;
            case 120: new ImageViewController(this).ViewImage(_IN.getIntExtra("_P_POZISYON", 0)); break;
            case 121: new AjandaController(this).Favoriler(); break;
            case 122: new AjandaController(this).NotDefteri(); break;
            case 123: new AjandaController(this).NotEkleDuzenle(_P_ROW_ID); break;
            case 124: new SunumOylaController(this).Index(_IN.getIntExtra("_P_OTURUM_ID", 0), _IN.getIntExtra("_P_SUNUM_ID", 0)); break;
            // Covers 0 (no extra) and any unknown id, so an unmatched page falls back to the home
            // page.
            default: new AnasayfaController(this).index(); break;
        }
    }

    /**
     * Abstracts: the setting bildiri_sistem_tipi "0" picks the frame system (BildiriController),
     * any other value the other system (DisBildiriController), as the search does.
     */
    private void Bildiri(Intent _IN, int _P_TIP) {
        // Compared as text: "0" selects BildiriController and any other value
        // DisBildiriController. In this branch tip 2 lists the types, 3 a list and 4 a detail.
        if (new Bootstrap(this)._CTRL_APP().SettingValue("bildiri_sistem_tipi").equals("0")) {
            BildiriController bildiri = new BildiriController(this);
            if (_P_TIP == 2) bildiri.bildirlerTip(_IN.getIntExtra("_P_BID", 0));
            else if (_P_TIP == 3) bildiri.bildiriListe(_IN.getStringExtra("_P_BILDIRI_TIP"), _IN.getIntExtra("_P_BID", 0));
            else if (_P_TIP == 4) bildiri.detay(_P_ROW_ID);
            else bildiri.Index();
        } else {
            DisBildiriController bildiri = new DisBildiriController(this);
            // This branch reads _P_BILDIRI_TIP as an int, while the other branch reads it as a
            // String. The sender must put the type the active system expects; a mismatched type
            // makes the getter return its default.
            if (_P_TIP == 3) bildiri.bildiriListe(_IN.getIntExtra("_P_BILDIRI_TIP", 0), _IN.getIntExtra("_P_KATEGORI", 0), _IN.getStringExtra("_P_TITLE"));
            else if (_P_TIP == 4) bildiri.detay(_P_ROW_ID);
            else bildiri.Index();
        }
    }

    /**
     * The notebook (page 122) offers a new note, and an existing note (page 123) its deletion.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Page 123 with row -1 is a new note, which gets no delete item.
        if (_P_PAGE_ID == 122) {
            menu.add(Menu.NONE, MENU_NOT_EKLE, Menu.NONE, R.string.NOT_EKLE).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else if (_P_PAGE_ID == 123 && _P_ROW_ID != -1) {
            menu.add(Menu.NONE, MENU_NOT_SIL, Menu.NONE, R.string.NOT_SIL).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_NOT_EKLE) {
            // Opens page 123 with row -1, that is an empty note editor, on top of the notebook.
            Intent in = new Intent(this, ActivityMain.class);
            in.putExtra("_P_MENU_ITEM", 11);
            in.putExtra("_P_PAGE_ID", 123);
            in.putExtra("_P_TITLE", getString(R.string.NOT_DEFTERI));
            in.putExtra("_P_ROW_ID", -1L);
            startActivity(in);
            return true;
        } else if (item.getItemId() == MENU_NOT_SIL) {
            // Deletes the note this page shows; what happens to the screen afterwards is left to
            // AjandaController.
            new AjandaController(this).notSil(_P_ROW_ID);
            return true;
        }
        // Other items, such as the home or up button, reach the default handling.
        return super.onOptionsItemSelected(item);
    }
}
