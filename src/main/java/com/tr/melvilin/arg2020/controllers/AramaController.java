/*
 * Runs a live search over speakers, sessions and papers as the user types, and shows the hits
 * grouped by category in a RecyclerView. Index inflates the search page into the activity's
 * content frame, wires the category filter checkboxes and then calls aramaFunction, which attaches
 * the TextWatcher that does the querying. Each keystroke with at least three characters runs
 * AramaQuery for every ticked category and rebuilds the adapter from the non-empty result lists.
 * aramaFocus can only be used after Index, because editArama is looked up inside aramaFunction.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.adapters.AramaSonucAdapter;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.models.AramaSonucModel;
import com.tr.melvilin.arg2020.models.BildiriModel;
import com.tr.melvilin.arg2020.models.DisBildiriModel;
import com.tr.melvilin.arg2020.models.KisiModel;
import com.tr.melvilin.arg2020.models.OturumModel;
import com.tr.melvilin.arg2020.querys.AramaQuery;

import java.util.ArrayList;

public class AramaController {
    private Activity _ATV;
    private Bootstrap _BS;
    private FrameLayout _LAYOUT;
    private AramaQuery aramaQuery;
    private EditText editArama;
    private Intent in;

    private CheckBox cbKonusmacilar, cbBilimsel, cbBildiriler;
    /**
     * These lists are reassigned on each qualifying keystroke; the per-keystroke flags, not these
     * fields, decide which lists reach the adapter, so results from an earlier query are never
     * shown once their checkbox is cleared.
     */
    private ArrayList<KisiModel> konusmaciListe;
    private ArrayList<OturumModel> programListe;
    private ArrayList<BildiriModel> bildiriListe;
    private ArrayList<DisBildiriModel> disBildiriListe;

    public AramaController(Activity atv) {
        // The activity's layout must contain contentID, since Index inflates the search page into
        // this frame.
        _LAYOUT = atv.findViewById(R.id.contentID);
        _ATV = atv;
        _BS = new Bootstrap(_ATV);
        aramaQuery = new AramaQuery(_ATV.getApplicationContext());
    }

    public void Index() {
        // Passing true attaches the page to the frame at once, so the findViewById lookups below
        // can find its views through the activity.
        _ATV.getLayoutInflater().inflate(R.layout.page_arama,_LAYOUT,true);

        final LinearLayout linCheck = _ATV.findViewById(R.id.linCheckRowID);
        TextView txtAramaKategori = _ATV.findViewById(R.id.txtAramaKategori);

        txtAramaKategori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the category label toggles the row of filter checkboxes between shown
                // and hidden.
                if (linCheck.getVisibility() == View.GONE)
                    linCheck.setVisibility(View.VISIBLE);
                else
                    linCheck.setVisibility(View.GONE);
            }
        });

        cbKonusmacilar = _ATV.findViewById(R.id.checkKonusmacilar);
        cbBilimsel = _ATV.findViewById(R.id.checkBilimsel);
        cbBildiriler = _ATV.findViewById(R.id.checkBildiriler);

        if(!cbKonusmacilar.isChecked()) cbKonusmacilar.setChecked(false); else cbKonusmacilar.setChecked(true);
        if(!cbBilimsel.isChecked()) cbBilimsel.setChecked(false); else cbBilimsel.setChecked(true);
        if(!cbBildiriler.isChecked()) cbBildiriler.setChecked(false); else cbBildiriler.setChecked(true);

        aramaFunction();
    }

    private void aramaFunction() {
        editArama = _ATV.findViewById(R.id.editArama);
        final RecyclerView recyclerView = _ATV.findViewById(R.id.recyclerView);

        // Only onTextChanged does work; the search runs synchronously on every edit, including
        // text set by aramaFocus.
        editArama.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                System.out.println("ARAMA TEST 1 => " + charSequence.toString());
                // Below three characters no query runs and the list is hidden. For example "ab"
                // hides the results, while "abc" queries every ticked category.
                if(charSequence.toString().length() >= 3) {
                    // The flags restart as false on each keystroke, so a category appears only if
                    // its box is ticked and its query returned at least one row this time.
                    boolean flgKonusmaci = false, flgProgram = false, flgBildiri = false;
                    String kelime = charSequence.toString();

                    if(cbBilimsel.isChecked()) {
                        programListe = aramaQuery.aramaProgram(kelime);
                        if (!programListe.isEmpty()) flgProgram = true;
                        System.out.println("Arama Size Program => " + programListe.size());
                    }
                    if(cbBildiriler.isChecked()) {
                        // A bildiri_sistem_tipi setting of "0" searches the internal paper list;
                        // any other value searches the external paper list instead.
                        if(_BS._CTRL_APP().SettingValue("bildiri_sistem_tipi").equals("0")) {
                            bildiriListe = aramaQuery.aramaBildiri(kelime);
                            if (!bildiriListe.isEmpty()) flgBildiri = true;
                            System.out.println("Arama Size Bildiri => " + bildiriListe.size());
                        }else{
                            disBildiriListe = aramaQuery.disAramaBildiri(kelime);
                            if (!disBildiriListe.isEmpty()) flgBildiri = true;
                            System.out.println("Arama Size Bildiri => " + disBildiriListe.size());
                        }
                    }
                    if (cbKonusmacilar.isChecked()) {
                        konusmaciListe = aramaQuery.aramaKonusmaci(kelime);
                        if (!konusmaciListe.isEmpty()) flgKonusmaci = true;
                        System.out.println("Arama Size Konuşmacı => " + konusmaciListe.size());
                    }


                    DividerItemDecoration divider = new DividerItemDecoration(_ATV, DividerItemDecoration.VERTICAL);
                    divider.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));

                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setHasFixedSize(true);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(_ATV.getApplicationContext());
                    recyclerView.setLayoutManager(layoutManager);

                    // The order of this array fixes the display order (speakers, papers,
                    // sessions), whatever order the queries ran in.
                    String[] kategoriTipi = {"KONUŞMACILAR", "BİLDİRİLER", "OTURUMLAR"};
                    ArrayList<AramaSonucModel> alist = new ArrayList<>();
                    int size = kategoriTipi.length;
                    System.out.println("Arama boyut " + size);
                    for (int index = 0; index < size; index++) {
                        String element = kategoriTipi[index];
                        if (flgKonusmaci && element.equals("KONUŞMACILAR")) {
                            alist.add(new AramaSonucModel(element, null, null, konusmaciListe, null,null));
                        }else if(flgProgram && element.equals("OTURUMLAR")){
                            alist.add(new AramaSonucModel(element, null, programListe, null, null,null));
                        }else if(flgBildiri && element.equals("BİLDİRİLER")){
                            // The setting is read again so the model gets the list that was
                            // actually filled, tagged "0" or "1" so the adapter can tell which
                            // paper list it carries.
                            if(_BS._CTRL_APP().SettingValue("bildiri_sistem_tipi").equals("0"))
                                alist.add(new AramaSonucModel(element, bildiriListe, null, null, null,"0"));
                            else
                                alist.add(new AramaSonucModel(element, null, null, null, disBildiriListe,"1"));
                        }
                    }

                    // A new adapter replaces the old one on each keystroke; an empty alist leaves
                    // the visible list empty.
                    AramaSonucAdapter adapter = new AramaSonucAdapter(_ATV, alist);
                    recyclerView.setAdapter(adapter);

                }else{
                    // The last result lists stay in the fields but are not shown.
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Needs editArama from aramaFunction, so Index must have run first. The listener fires on both
     * gaining and losing focus, and each time posts a setText that triggers the TextWatcher.
     * Passing text of three or more characters therefore starts a search.
     */
    public void aramaFocus(final CharSequence text) {
        editArama.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                editArama.post(new Runnable() {
                    @Override
                    public void run() {
                        editArama.setText(text);
                    }
                });
            }
        });
        editArama.requestFocus();
    }
}
