/*
 * Builds session pages from the oturum table inside the activity's content frame: a date list,
 * per-category and per-date session lists, and a detail page for a single session. Each public
 * page method queries rows through OturumQuery. It then inflates either an empty-state layout or a
 * list layout into the shared frame, and wires a RecyclerView adapter. The adapter's click
 * listener starts ActivityMain with a page id and extras carrying the category, date, title or row
 * id for the next screen. The favourite dialog reads the btnFavori field, which only
 * OturumDetayYeni assigns, so the detail page must be built before that dialog can run.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.adapters.OturumAdapter;
import com.tr.melvilin.arg2020.adapters.OturumBaskanAdapter;
import com.tr.melvilin.arg2020.adapters.OturumKursHemsireAdapter;
import com.tr.melvilin.arg2020.adapters.OturumListeAdapter;
import com.tr.melvilin.arg2020.adapters.OturumSunumAdapter;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.classes.GlideApp;
import com.tr.melvilin.arg2020.app.constants.Constant;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.BaskanModel;
import com.tr.melvilin.arg2020.models.OturumModel;
import com.tr.melvilin.arg2020.models.SunumModel;
import com.tr.melvilin.arg2020.models.TitleKursHemsireModel;
import com.tr.melvilin.arg2020.querys.BaskanQuery;
import com.tr.melvilin.arg2020.querys.OturumQuery;
import com.tr.melvilin.arg2020.querys.SunumQuery;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.ArrayList;

/**
 * Holds one activity and fills its content frame. Each page method appends its inflated layout to
 * frameLayout and only then looks up views by id through the activity, so view lookups must stay
 * after the inflate call.
 */
public class OturumController {
    private Activity activity;
    private Bootstrap bootstrap;
    private OturumQuery oturumQuery;
    /**
     * Container resolved from R.id.contentID at construction. The activity must already have set a
     * content view holding that id, or every later inflate has no parent.
     */
    private FrameLayout frameLayout;

    /**
     * Intent reused by Index's click listener on every tap; the other listeners build local
     * intents instead.
     */
    private Intent _IN;
    /**
     * Separate query helper used only for the favoriler table; all other counts go through
     * bootstrap._DBQ().
     */
    private DbQuery dbQuery;

    /**
     * Favourite icon of the detail page. It is assigned in OturumDetayYeni and read by
     * favoriIslem's dialog callbacks to swap the icon after an insert or delete.
     */
    private ImageView btnFavori;

    /**
     * Needs an Activity whose current layout contains R.id.contentID. The query helpers get the
     * application context, while Bootstrap gets the activity itself.
     */
    public OturumController(Activity activity) {
        this.activity = activity;
        this.bootstrap = new Bootstrap(this.activity);
        this.oturumQuery = new OturumQuery(this.activity.getApplicationContext());
        this.frameLayout = this.activity.findViewById(R.id.contentID);
        this.dbQuery = new DbQuery(activity.getApplicationContext());
    }

    /**
     * Builds the top list in a fixed order: an optional course entry, an optional nursing entry,
     * then one entry per date that has category-1 sessions. The synthetic entries have an empty
     * TARIH and carry only a title and a category.
     */
    public void Index() {
        String[] sub_column = {"tarih", "oturum_kategorisi"};
        // This call passes the date/category column pair and "tarih" as extra arguments and orders
        // numerically by casting tarih. The loop below treats each result as one date.
        ArrayList<OturumModel> oturumListe = oturumQuery.Select(1, null, null, "CAST(tarih AS INTEGER)", sub_column, "tarih", null);

        // When no dates exist, the empty-state layout is shown and all list setup is skipped.
        if (oturumListe.isEmpty()) {
            this.activity.getLayoutInflater().inflate(R.layout.page_not_null, this.frameLayout, true);
        } else {
            this.activity.getLayoutInflater().inflate(R.layout.page_recylerview, this.frameLayout, true);

            final ArrayList<OturumModel> newOturumListe = new ArrayList<>();

            // The course entry appears only when category-3 rows exist and the kurs_program
            // setting is exactly "1". Any other value, such as "0", leaves it out.
            if (bootstrap._DBQ().Count("oturum WHERE oturum_kategorisi = 3") &&
                    bootstrap._CTRL_APP().SettingValue("kurs_program").equals("1")) {
                bootstrap._FLOG("Kurs VAR");
                String where = "oturum where oturum_kategorisi = 3 AND tarih = " + oturumListe.get(0).getTARIH();
                bootstrap._DBQ().Count(where);
                OturumModel _OT_MODEL = new OturumModel();
                _OT_MODEL.setBASLIK(activity.getApplicationContext().getString(R.string.KURS_PROGRAMI));
                _OT_MODEL.setTARIH("");
                _OT_MODEL.setOTURUM_KATEGORI(3);
                newOturumListe.add(_OT_MODEL);
            }

            // Nursing follows the same rule: category-2 rows must exist and hemsirelik_program
            // must equal "1". Course is added first, so when both apply, course sits at position 0
            // and nursing at position 1.
            if (bootstrap._DBQ().Count("oturum WHERE oturum_kategorisi = 2") &&
                    bootstrap._CTRL_APP().SettingValue("hemsirelik_program").equals("1")) {
                bootstrap._FLOG("Hemşirelik VAR");
                OturumModel _OT_MODEL = new OturumModel();
                _OT_MODEL.setBASLIK(activity.getApplicationContext().getString(R.string.HEMSIRELIK_PROGRAMI));
                _OT_MODEL.setTARIH("");
                _OT_MODEL.setOTURUM_KATEGORI(2);
                newOturumListe.add(_OT_MODEL);
            }

            // Adds a dated entry only if that date has at least one category-1 session, because
            // the date list can include dates that hold only other categories. ACIKLAMA takes i +
            // 1 from the position in oturumListe, not in newOturumListe. For example, with three
            // dates where the second has no category-1 rows, the added entries carry 1 and 3.
            for (int i = 0; i < oturumListe.size(); i++) {
                OturumModel _OT_MODEL = new OturumModel();
                // TarihIslem with mode 3 formats the raw date for display. The raw value is still
                // kept in TARIH so it can be passed on to the next screen.
                String tarih = bootstrap.TarihIslem(oturumListe.get(i).getTARIH(), 3);
                String count_where = "oturum_kategorisi =  ? AND tarih = ?";
                // Bound arguments keep the date out of the SQL text; category 1 is bound as the
                // string "1".
                String[] args = {String.valueOf(1), oturumListe.get(i).getTARIH()};
                if (bootstrap._DBQ().Count("oturum WHERE " + count_where, args)) {
                    _OT_MODEL.setBASLIK(tarih);
                    _OT_MODEL.setOTURUM_KATEGORI(1);
                    _OT_MODEL.setTARIH(oturumListe.get(i).getTARIH());
                    _OT_MODEL.setACIKLAMA(String.valueOf(i + 1));
                    newOturumListe.add(_OT_MODEL);
                }
            }

            // newOturumListe is both the adapter data and the list the click listener indexes, so
            // a click position maps directly to the entry that was shown.
            OturumAdapter adp = new OturumAdapter(this.activity.getApplicationContext(), newOturumListe, 2);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(this.activity.getResources().getDrawable(R.drawable.line_divider_button));
            RecyclerView recyclerView = this.activity.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(adp);
            recyclerView.addItemDecoration(dividerItemDecoration);
            // Category 1 opens page 117 with the formatted title, the category and the raw date.
            // Categories 2 and 3 open page 118 with title and category but no date. Any other
            // category does nothing.
            adp.setOnItemClickListener(new OturumAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, OturumModel oturumModel, int position) {
                    OturumModel modelOT = newOturumListe.get(position);
                    if (modelOT.getOTURUM_KATEGORI() == 1) {
                        _IN = new Intent(activity, ActivityMain.class);
                        _IN.putExtra("_P_MENU_ITEM", 5);
                        _IN.putExtra("_P_PAGE_ID", 117);
                        _IN.putExtra("_P_TITLE", modelOT.getBASLIK());
                        _IN.putExtra("_P_OTURUM_KATEGORI", modelOT.getOTURUM_KATEGORI());
                        _IN.putExtra("_P_TARIH", modelOT.getTARIH());
                        activity.startActivity(_IN);
                    } else if (modelOT.getOTURUM_KATEGORI() == 2 || modelOT.getOTURUM_KATEGORI() == 3) {
                        _IN = new Intent(activity, ActivityMain.class);
                        _IN.putExtra("_P_MENU_ITEM", 5);
                        _IN.putExtra("_P_PAGE_ID", 118);
                        _IN.putExtra("_P_TITLE", modelOT.getBASLIK());
                        _IN.putExtra("_P_OTURUM_KATEGORI", modelOT.getOTURUM_KATEGORI());
                        activity.startActivity(_IN);
                    }
                }
            });

        }
    }

    /**
     * Lists sessions of one category on one date, ordered by start time and then end time, both
     * cast to integers. As text, "930" would sort after "1030"; as integers, 930 comes first.
     */
    public void HekimBilimsel(int _P_KATEGORI, String _P_TARIH) {
        String where = "oturum_kategorisi = ? AND tarih = ?";
        String args[] = {String.valueOf(_P_KATEGORI), _P_TARIH};
        String order_by = "CAST(baslangic AS INTEGER), CAST(bitis AS INTEGER)";
        final ArrayList<OturumModel> oturumListe = oturumQuery.Select(0, where, args, order_by, null, null, null);
        HekimBilimselView(oturumListe);
    }

    /**
     * Shows the given list, or the empty-state layout when it is empty. Each click opens page 119
     * with the clicked row's ROW_ID. The title extra is always the SCIENTIFIC_PROGRAM string, not
     * the session's own title.
     */
    public void HekimBilimselView(final ArrayList<OturumModel> _P_LISTE) {
        if (_P_LISTE.isEmpty()) {
            this.activity.getLayoutInflater().inflate(R.layout.page_not_null, this.frameLayout, true);
        } else {
            this.activity.getLayoutInflater().inflate(R.layout.page_recylerview, this.frameLayout, true);

            // _P_LISTE is captured by the listener and indexed by click position, so it must keep
            // the same order as the adapter's data.
            OturumListeAdapter adp = new OturumListeAdapter(this.activity, _P_LISTE, 2);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(this.activity.getResources().getDrawable(R.drawable.line_divider_button));
            RecyclerView recyclerView = this.activity.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(adp);
            adp.setOnItemClickListener(new OturumListeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, OturumModel oturumModel, int position) {
                    Intent _IN = new Intent(activity, ActivityMain.class);
                    _IN.putExtra("_P_MENU_ITEM", 5);
                    _IN.putExtra("_P_PAGE_ID", 119);
                    _IN.putExtra("_P_TITLE", activity.getString(R.string.SCIENTIFIC_PROGRAM));
                    _IN.putExtra("_P_ROW_ID", _P_LISTE.get(position).getROW_ID());
                    activity.startActivity(_IN);
                }
            });
        }
    }

    /**
     * Shows all sessions of one category. When they span several dates they are grouped by date;
     * when they fall on one date they are shown as a flat list.
     */
    public void KursHemsireBilimsel(int _P_KATEGORI, String _P_TITLE) {
        String where = "oturum_kategorisi = ?";
        String args[] = {String.valueOf(_P_KATEGORI)};
        String order_by = "CAST(tarih AS INTEGER)";
        String[] sub_column = {"tarih", "oturum_kategorisi"};
        // First fetches the distinct dates of the category, using the same call shape as Index but
        // filtered to _P_KATEGORI.
        final ArrayList<OturumModel> oturumListe = oturumQuery.Select(1, where, args, order_by, sub_column, "tarih", null);

        if (oturumListe.isEmpty()) {
            this.activity.getLayoutInflater().inflate(R.layout.page_not_null, this.frameLayout, true);
        } else {
            this.activity.getLayoutInflater().inflate(R.layout.page_recylerview, this.frameLayout, true);

            // With two or more dates, each date becomes a TitleKursHemsireModel holding the
            // formatted date and that date's sessions, which the grouped adapter renders. This
            // runs one extra query per date.
            if (oturumListe.size() > 1) {
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(this.activity.getResources().getDrawable(R.drawable.line_divider_button));
                RecyclerView recyclerView = this.activity.findViewById(R.id.recyclerView);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(this.activity.getApplicationContext()));

                ArrayList<TitleKursHemsireModel> categoryList = new ArrayList<>();

                for (OturumModel oturum : oturumListe) {

                    String[] _sartArgs = {String.valueOf(_P_KATEGORI), oturum.getTARIH()};
                    // The per-date query filters on both category and raw date, and orders by
                    // start then end time cast to integers.
                    final ArrayList<OturumModel> oturumListeKur = oturumQuery.Select(
                            0,
                            "oturum_kategorisi = ? AND tarih = ?",
                            _sartArgs,
                            "CAST(baslangic AS INTEGER), CAST(bitis AS INTEGER)",
                            null,
                            null, null);

                    String tarih = bootstrap.TarihIslem(oturum.getTARIH(), 3);
                    TitleKursHemsireModel ttl = new TitleKursHemsireModel(tarih, oturumListeKur);

                    categoryList.add(ttl);
                }
                // No click listener is set in this branch; the grouped adapter receives the
                // caller's title and category instead.
                OturumKursHemsireAdapter itemAdapter = new OturumKursHemsireAdapter(activity, categoryList, _P_TITLE, _P_KATEGORI);
                recyclerView.setAdapter(itemAdapter);
            } else {
                // With exactly one date, every row of the category falls on that date. The query
                // therefore drops the date filter and shows a flat list like HekimBilimselView,
                // except that clicks pass the caller's _P_TITLE instead of a fixed string.
                String where2 = "oturum_kategorisi = ?";
                String args2[] = {String.valueOf(_P_KATEGORI)};
                final ArrayList<OturumModel> _LISTE = oturumQuery.Select(0, where2, args2, "CAST(baslangic AS INTEGER), CAST(bitis AS INTEGER)", null, null, null);


                OturumListeAdapter adp = new OturumListeAdapter(this.activity, _LISTE, 2);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(this.activity.getResources().getDrawable(R.drawable.line_divider_button));
                RecyclerView recyclerView = this.activity.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                recyclerView.setHasFixedSize(false);
                recyclerView.setAdapter(adp);
                adp.setOnItemClickListener(new OturumListeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, OturumModel oturumModel, int position) {
                        Intent _IN = new Intent(activity, ActivityMain.class);
                        _IN.putExtra("_P_MENU_ITEM", 5);
                        _IN.putExtra("_P_PAGE_ID", 119);
                        _IN.putExtra("_P_TITLE", _P_TITLE);
                        _IN.putExtra("_P_ROW_ID", _LISTE.get(position).getROW_ID());
                        activity.startActivity(_IN);
                    }
                });
            }
        }
    }

    /**
     * Returns true when the favoriler table holds a row whose _id equals the given session ROW_ID.
     * Favourites are keyed only by that id.
     */
    private boolean favoriKontrol(long _P_ROW_ID) {
        String where = "_id = ?";
        String[] args = {String.valueOf(_P_ROW_ID)};
        return dbQuery.Count("favoriler WHERE " + where, args);
    }

    /**
     * If the session is already a favourite, opens a confirm-delete dialog; otherwise opens an add
     * dialog. Only the positive buttons change data, and each then flips btnFavori's icon. The
     * status is checked when the dialog opens, not when a button is pressed.
     */
    private void favoriIslem(final long _P_ROW_ID) {
        final Context applicationContext = this.activity.getApplicationContext();

        // Both builders are created, but only the one matching the current status is configured
        // and shown.
        final AlertDialog.Builder builderInsert = new AlertDialog.Builder(this.activity);
        AlertDialog.Builder builderDelete = new AlertDialog.Builder(this.activity);

        if (favoriKontrol(_P_ROW_ID)) {
            builderDelete.setTitle(applicationContext.getString(R.string.ONAY));
            builderDelete.setMessage(applicationContext.getString(R.string.OTURUM_SIL_ONAY));

            builderDelete.setPositiveButton(this.activity.getApplicationContext().getString(R.string.YES), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Deletes by the same _id key that favoriKontrol checks, then shows the
                    // outlined icon.
                    String where = "_id = ? ";
                    String[] args = {String.valueOf(_P_ROW_ID)};
                    dbQuery.Delete("favoriler", where, args);
                    btnFavori.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                }
            });

            // The neutral button's empty listener only dismisses the dialog, leaving data and icon
            // unchanged.
            builderDelete.setNeutralButton(this.activity.getApplicationContext().getString(R.string.NO), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            builderDelete.show();

        } else {
            builderInsert.setTitle(applicationContext.getString(R.string.FAVORI_EKLE_MESAJ));
            builderInsert.setPositiveButton(applicationContext.getString(R.string.FAVORILERE_EKLE), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The inserted row holds only _id, the session ROW_ID, which is exactly what
                    // favoriKontrol looks up. The icon then switches to the filled version.
                    ContentValues _CV = new ContentValues();
                    _CV.put("_id", _P_ROW_ID);
                    dbQuery.Insert("favoriler", _CV);
                    btnFavori.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_favorite_black_24dp));

                }
            });

            // Cancel leaves the table and icon as they were.
            builderInsert.setNeutralButton(this.activity.getApplicationContext().getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            builderInsert.show();
        }
    }

    /**
     * Builds the detail page for the session whose _id equals _P_ROW_ID. If no row matches,
     * nothing is inflated and the frame stays as it was. The time, hall, description, sponsor,
     * chair and presentation sections are filled only when their data exists.
     */
    public void OturumDetayYeni(final long _P_ROW_ID) {
        String where = "_id = ?";
        String[] args = {String.valueOf(_P_ROW_ID)};

        // Uses the three-argument Select form; only the first result is used.
        final ArrayList<OturumModel> oturum_liste = this.oturumQuery.Select(0, where, args);
        if (!oturum_liste.isEmpty()) {
            final OturumModel oturum = oturum_liste.get(0);
            bootstrap._FLOG("Bilimsel Yeni => " + oturum.getBASLIK());

            this.activity.getLayoutInflater().inflate(R.layout.page_oturum_detay_new, this.frameLayout, true);

            final LinearLayout linAciklamaDetay = this.activity.findViewById(R.id.linAciklamaID);

            final TextView aciklama = this.activity.findViewById(R.id.textTanimID);

            TextView baslik = this.activity.findViewById(R.id.textBaslikID);
            baslik.setText(oturum.getBASLIK());

            // OTURUM_TANIM and SALON hold lookup keys that LookupValue turns into display text.
            aciklama.setText(bootstrap._CTRL_APP().LookupValue(oturum.getOTURUM_TANIM()));

            TextView tarih = this.activity.findViewById(R.id.textTarihID);
            tarih.setText(bootstrap.TarihIslem(oturum.getTARIH(), 3));

            // The time is shown only when BASLANGIC is non-null, non-empty and not the literal
            // string "null". BITIS is joined as is, so "09:00" and "10:30" give "09:00 - 10:30".
            if (oturum.getBASLANGIC() != null && !oturum.getBASLANGIC().equals("") && !oturum.getBASLANGIC().equals("null")) {
                TextView saat = this.activity.findViewById(R.id.textSaatID);
                String saati = oturum.getBASLANGIC() + " - " + oturum.getBITIS();
                saat.setText(saati);
            }

            // With SALON equal to 0, the hall text keeps whatever the layout defines.
            if (oturum.getSALON() != 0) {
                TextView salon = this.activity.findViewById(R.id.textSalonID);
                salon.setText(bootstrap._CTRL_APP().LookupValue(oturum.getSALON()));
            }

            // The description uses the same non-empty check as the start time, and its text is
            // rendered as HTML.
            if (oturum.getACIKLAMA() != null && !oturum.getACIKLAMA().equals("") && !oturum.getACIKLAMA().equals("null")) {
                final Button btnAciklamaDetay = this.activity.findViewById(R.id.btnDevamID);
                final Button btnAciklamaDetayGizle = this.activity.findViewById(R.id.btnGizleID);

                linAciklamaDetay.setVisibility(View.VISIBLE);

                final TextView textViewDetay = this.activity.findViewById(R.id.textAciklamaID);
                textViewDetay.setVisibility(View.VISIBLE);

                // Text over 200 characters starts collapsed, showing its first 110 characters plus
                // "..."; a 250-character text, for example, shows 110 characters then an ellipsis.
                // Text of 200 characters or fewer is shown whole and both toggle buttons are
                // hidden, so their listeners cannot be reached for it.
                if (oturum.getACIKLAMA().length() > 200) {
                    textViewDetay.setText(Html.fromHtml(oturum.getACIKLAMA().substring(0, 110) + "..."));

                } else {
                    btnAciklamaDetay.setVisibility(View.GONE);
                    btnAciklamaDetayGizle.setVisibility(View.GONE);
                    textViewDetay.setText(Html.fromHtml(oturum.getACIKLAMA()));
                }

                // Expand shows the full HTML and swaps which button is visible. Collapse below
                // restores the same 110-character cut, so both places must use the same length.
                btnAciklamaDetay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        btnAciklamaDetay.setVisibility(View.GONE);
                        btnAciklamaDetayGizle.setVisibility(View.VISIBLE);
                        textViewDetay.setText(Html.fromHtml(oturum.getACIKLAMA()));
                    }
                });

                btnAciklamaDetayGizle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        btnAciklamaDetay.setVisibility(View.VISIBLE);
                        btnAciklamaDetayGizle.setVisibility(View.GONE);
                        textViewDetay.setText(Html.fromHtml(oturum.getACIKLAMA().substring(0, 110) + "..."));
                    }
                });
            }

            // Type 3 sessions show a sponsor strip. SPONSORLAR is a comma-separated id list, and
            // each id becomes the URL Constant._FIRMA_LOGO_URL + id + ".png". For example, "12,40"
            // loads 12.png into the first slot and 40.png into the second.
            if (oturum.getOTURUM_TIPI() == 3) {
                // sponsorları getir
                LinearLayout linearLayout = this.activity.findViewById(R.id.linUyduID);
                linearLayout.setVisibility(View.VISIBLE);

                String[] s = oturum.getSPONSORLAR().split(",");

                if (s.length == 1) {
                    ImageView img1 = this.activity.findViewById(R.id.sponsorLogo1);
                    img1.setVisibility(View.VISIBLE);
                    String url = Constant._FIRMA_LOGO_URL + s[0] + ".png";
                    bootstrap._FLOG("URL Firma => " + url);
                    // Glide uses the AUTOMATIC disk cache strategy and shows icon_error when a
                    // load fails, such as when no image exists at the URL.
                    GlideApp.with(this.activity.getApplicationContext())
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.icon_error)
                            .into(img1);
                } else if (s.length == 2) {
                    // Two ids fill the first two slots in list order.
                    ImageView img1 = this.activity.findViewById(R.id.sponsorLogo1);
                    img1.setVisibility(View.VISIBLE);
                    String url = Constant._FIRMA_LOGO_URL + s[0] + ".png";
                    bootstrap._FLOG("URL Firma => " + url);
                    GlideApp.with(this.activity.getApplicationContext())
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.icon_error)
                            .into(img1);

                    ImageView img2 = this.activity.findViewById(R.id.sponsorLogo2);
                    img2.setVisibility(View.VISIBLE);
                    url = Constant._FIRMA_LOGO_URL + s[1] + ".png";
                    bootstrap._FLOG("URL Firma => " + url);
                    GlideApp.with(this.activity.getApplicationContext())
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.icon_error)
                            .into(img2);
                } else if (s.length == 3) {
                    // Three ids fill all three slots. Only these three lengths are handled, so
                    // four or more ids load no logo at all.
                    ImageView img1 = this.activity.findViewById(R.id.sponsorLogo1);
                    img1.setVisibility(View.VISIBLE);
                    String url = Constant._FIRMA_LOGO_URL + s[0] + ".png";
                    bootstrap._FLOG("URL Firma => " + url);
                    GlideApp.with(this.activity.getApplicationContext())
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.icon_error)
                            .into(img1);

                    ImageView img2 = this.activity.findViewById(R.id.sponsorLogo2);
                    img2.setVisibility(View.VISIBLE);
                    url = Constant._FIRMA_LOGO_URL + s[1] + ".png";
                    bootstrap._FLOG("URL Firma => " + url);
                    GlideApp.with(this.activity.getApplicationContext())
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.icon_error)
                            .into(img2);

                    ImageView img3 = this.activity.findViewById(R.id.sponsorLogo3);
                    img3.setVisibility(View.VISIBLE);
                    url = Constant._FIRMA_LOGO_URL + s[2] + ".png";
                    bootstrap._FLOG("URL Firma => " + url);
                    GlideApp.with(this.activity.getApplicationContext())
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.icon_error)
                            .into(img3);
                }
            }

            // FAVORİ Buton Eventleri
            this.btnFavori = this.activity.findViewById(R.id.favoriImgID);

            // The initial icon reflects the stored status: filled when the session is a favourite,
            // outlined when it is not.
            if (favoriKontrol(oturum.getROW_ID())) {
                btnFavori.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
            } else {
                btnFavori.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
            }

            // Each tap re-checks the status inside favoriIslem, so after a change the next tap
            // opens the opposite dialog.
            btnFavori.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    favoriIslem(oturum.getROW_ID());
                }
            });


            bootstrap._FLOG("Başkan Tipi Size => " + bootstrap._CTRL_APP().LookupArray("baskanTipi").size());
            bootstrap._FLOG("Sunum Tipi Size => " + bootstrap._CTRL_APP().LookupArray("sunumTipi").size());

            // Başkanlar
            BaskanQuery baskanQuery = new BaskanQuery(this.activity.getApplicationContext());
            // Chairs and presentations are matched by OTURUM_ID, not by the ROW_ID used for the
            // detail lookup and for favourites.
            String baskanWhere = "oturum_id = ?";
            String[] baskanArgs = {String.valueOf(oturum.getOTURUM_ID())};
            final ArrayList<BaskanModel> baskanListe = baskanQuery.Select(baskanWhere, baskanArgs);

            // Shared container for the chair and presentation sections; either non-empty list
            // makes it visible.
            final LinearLayout linListeID = this.activity.findViewById(R.id.linListeID);

            if (!baskanListe.isEmpty()) {
                linListeID.setVisibility(View.VISIBLE);
                // grouped by type, only used for the title
                ArrayList<BaskanModel> baskanTipListe = baskanQuery.Select(baskanWhere, baskanArgs, null, null, "baskanTipi", null);

                // Linear visible
                LinearLayout konusmaciTitleLinID = this.activity.findViewById(R.id.linBaskanlarTitleID);
                konusmaciTitleLinID.setVisibility(View.VISIBLE);

                RecyclerView baskanlarRecyclerViewID = this.activity.findViewById(R.id.rViewBaskanlarID);
                baskanlarRecyclerViewID.setVisibility(View.VISIBLE);

                TextView baskanTitle = this.activity.findViewById(R.id.textBaskanlarTitleID);

                // The header joins each distinct chair type, looked up to text, with " - ", then
                // drops the last two characters. For example, types "A" and "B" give "A - B - ",
                // which is trimmed to "A - B ".
                String title = "";

                for (BaskanModel b : baskanTipListe) {
                    title += bootstrap._CTRL_APP().LookupValue(b.getBASKAN_TIPI()) + " - ";
                }

                baskanTitle.setText(title.substring(0, title.length() - 2));

                // The chair list gets a divider and a linear layout. Its empty click listener
                // means tapping a chair does nothing.
                OturumBaskanAdapter adp = new OturumBaskanAdapter(this.activity, baskanListe, 2);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(this.activity.getResources().getDrawable(R.drawable.line_divider_button));

                baskanlarRecyclerViewID.setLayoutManager(new LinearLayoutManager(this.activity));
                baskanlarRecyclerViewID.setHasFixedSize(false);
                baskanlarRecyclerViewID.setAdapter(adp);
                baskanlarRecyclerViewID.addItemDecoration(dividerItemDecoration);

                adp.setOnItemClickListener(new OturumBaskanAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaskanModel baskanModel, int position) {

                    }
                });
            }

            // Konuşmacı
            SunumQuery sunumQuery = new SunumQuery(activity.getApplicationContext());
            String sunumWhere = "oturum_id = ?";
            String[] sunumArgs = {String.valueOf(oturum.getOTURUM_ID())};
            // Presentations follow the same pattern as chairs, grouped by sunumTipi for the
            // header.
            final ArrayList<SunumModel> sunumListe = sunumQuery.Select(sunumWhere, sunumArgs);

            if (!sunumListe.isEmpty()) {
                linListeID.setVisibility(View.VISIBLE);
                // grouped by type, only used for the title
                ArrayList<SunumModel> sunumTipListe = sunumQuery.Select(sunumWhere, sunumArgs, null, null, "sunumTipi", null);

                // Linear visible
                LinearLayout konusmaciTitleLinID = this.activity.findViewById(R.id.linKonusmaciTitleID);
                konusmaciTitleLinID.setVisibility(View.VISIBLE);

                RecyclerView konusmaciRecyclerViewID = this.activity.findViewById(R.id.rViewKonusmaciID);
                konusmaciRecyclerViewID.setVisibility(View.VISIBLE);

                TextView konusmaciTitle = this.activity.findViewById(R.id.textKonusmaciTitleID);

                // The header is built the same way as the chairs' header, from each distinct
                // presentation type.
                String title = "";

                for (SunumModel b : sunumTipListe) {
                    title += bootstrap._CTRL_APP().LookupValue(b.getSUNUM_TIPI()) + " - ";
                }

                konusmaciTitle.setText(title.substring(0, title.length() - 2));

                OturumSunumAdapter adpSunum = new OturumSunumAdapter(this.activity, sunumListe, 2);

                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(this.activity.getResources().getDrawable(R.drawable.line_divider_button));

                konusmaciRecyclerViewID.setLayoutManager(new LinearLayoutManager(this.activity));
                konusmaciRecyclerViewID.setAdapter(adpSunum);
                konusmaciRecyclerViewID.addItemDecoration(dividerItemDecoration);
                // Nested scrolling is turned off for this list only, unlike the chair list, so it
                // does not take part in nested scrolling with its parent.
                konusmaciRecyclerViewID.setNestedScrollingEnabled(false);

                // The empty listener means tapping a presentation does nothing.
                adpSunum.setOnItemClickListener(new OturumSunumAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, SunumModel sunumModel, int position) {

                    }
                });
            }
        }
    }
}
