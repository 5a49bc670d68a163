/*
 * Builds the agenda screens inside the activity's content frame: a two-entry menu, the favourite
 * sessions list, the note list, a note add/edit form and a note delete confirmation. Each screen
 * inflates a layout into the frame found at construction, reads rows through AjandaQuery or
 * OturumQuery, and moves on by starting ActivityMain with "_P_MENU_ITEM" 11 plus a page ID and,
 * for notes, a row ID. After a note is saved or deleted, pageBack reopens the note list page (ID
 * 122).
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.format.Time;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.adapters.GlobalButtonAdapter;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.models.FavoriModel;
import com.tr.melvilin.arg2020.models.GlobalModel;
import com.tr.melvilin.arg2020.models.NotDefteriModel;
import com.tr.melvilin.arg2020.models.OturumModel;
import com.tr.melvilin.arg2020.querys.AjandaQuery;
import com.tr.melvilin.arg2020.querys.OturumQuery;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.ArrayList;

public class AjandaController {
	private Activity
		_ACTIVITY;
	
	private Bootstrap
		_BOOTSTRAP;
	
	private FrameLayout
		_LAYOUT;

	/**
	 * The activity must already have set its content view, since the content frame is looked up
	 * once here and reused by every screen method.
	 */
	public AjandaController(Activity pActivity) {
		_ACTIVITY = pActivity;
		_BOOTSTRAP = new Bootstrap(pActivity);
		_LAYOUT = pActivity.findViewById(R.id.contentID);
	}

	/**
	 * Builds a fixed menu of two entries. The IDs 121 and 122 set here are sent as "_P_PAGE_ID"
	 * when an entry is tapped.
	 */
	public void Index(){
		_ACTIVITY.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);
		final ArrayList<GlobalModel> btnListe = new ArrayList<GlobalModel>();
		GlobalModel itemFavori = new GlobalModel();
		itemFavori.setID(121);
		itemFavori.setTITLE(_ACTIVITY.getString(R.string.FAVORI_OTURUMLARINIZ));
		btnListe.add(itemFavori);

		GlobalModel itemNotDefteri = new GlobalModel();
		itemNotDefteri.setID(122);
		itemNotDefteri.setTITLE(_ACTIVITY.getString(R.string.NOT_DEFTERI));
		btnListe.add(itemNotDefteri);

		GlobalButtonAdapter adapter = new GlobalButtonAdapter(_ACTIVITY.getApplicationContext(), btnListe, 2);

		DividerItemDecoration dividerview = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);
		Drawable lineDivider = _ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button);
		dividerview.setDrawable(lineDivider);

		// The RecyclerView is looked up after the inflate above has attached page_recylerview to
		// the content frame, so it is found through the activity.
		RecyclerView reView = _ACTIVITY.findViewById(R.id.recyclerView);
        reView.setLayoutManager(new LinearLayoutManager(_ACTIVITY));
        reView.setHasFixedSize(false);
        reView.setAdapter(adapter);

        reView.addItemDecoration(dividerview);

		adapter.setOnItemClickListener(new GlobalButtonAdapter.OnItemClickListener() {
			@Override public void onItemClick(View view, GlobalModel obj, int position) {
				// Without a connection only the connection dialog is shown and no page is opened.
				if(_BOOTSTRAP._CONNECTION() == false){
					_BOOTSTRAP.ConnectionDialog();
				}else{
					Intent in = new Intent(_ACTIVITY, ActivityMain.class);
					in.putExtra("_P_MENU_ITEM", 11);//Menü item tanımlanması
					// The position is looked up in btnListe, which the adapter was built from, so
					// index 0 sends 121 and index 1 sends 122.
					in.putExtra("_P_PAGE_ID", btnListe.get(position).getID());
					in.putExtra("_P_TITLE", btnListe.get(position).getTITLE());
					_ACTIVITY.startActivity(in);
				}
			}
		});
	}
	
	/**
	 * Runs one session query per favourite, matching the favourite's row ID against the session
	 * "_id", and appends the results in favourite order. Favourites with row IDs 5 then 2
	 * therefore list session 5 before session 2, whatever their start times. A favourite with no
	 * matching session adds nothing. The combined list is rendered by
	 * OturumController.HekimBilimselView.
	 */
	public void Favoriler(){
		OturumQuery qClass = new OturumQuery(_ACTIVITY.getApplicationContext());
		AjandaQuery qFavori = new AjandaQuery(_ACTIVITY.getApplicationContext());
		ArrayList<FavoriModel> favoriListe = qFavori.FavoriSelect(null, null, null);
		ArrayList<OturumModel> oturumListe = new ArrayList<>();

		for(FavoriModel fmodel : favoriListe){
			String[] strw = {String.valueOf(fmodel.getROW_ID())};
			ArrayList<OturumModel> oturumlar = qClass.Select(0, "_id = ?", strw, "baslangic", null, null, null);
			oturumListe.addAll(oturumlar);
		}

		OturumController oturumCtrl = new OturumController(_ACTIVITY);
		oturumCtrl.HekimBilimselView(oturumListe);
	}
	
	public void NotDefteri(){
		ArrayList<NotDefteriModel> NotListe;
		AjandaQuery qClass = new AjandaQuery(_ACTIVITY.getApplicationContext());
		NotListe = qClass.NotDefteriSelect(null, null, null);

		// With no notes, a placeholder layout with a text message is inflated instead of the list.
		if(NotListe.isEmpty()){
			_ACTIVITY.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
			TextView comingText = _ACTIVITY.findViewById(R.id.textID);
			comingText.setText(_ACTIVITY.getString(R.string.COMING_SOON_NOT_DEFTERI));
		}else{
			// Each note becomes a list entry holding only its row ID and title. The click handler
			// reads the row ID back from this list by position.
			final ArrayList<GlobalModel> liste = new ArrayList<GlobalModel>();
			for(NotDefteriModel b : NotListe){
				GlobalModel model = new GlobalModel();
				model.setROW_ID(b.getROW_ID());
				model.setTITLE(b.getBASLIK());
				liste.add(model);
			}

			_ACTIVITY.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);
			GlobalButtonAdapter adapter = new GlobalButtonAdapter(_ACTIVITY.getApplicationContext(), liste, 2);

			DividerItemDecoration dividerview = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);
			Drawable lineDivider = _ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button);
			dividerview.setDrawable(lineDivider);

			RecyclerView reView = _ACTIVITY.findViewById(R.id.recyclerView);
			reView.setLayoutManager(new LinearLayoutManager(_ACTIVITY));
			reView.setHasFixedSize(false);
			reView.setAdapter(adapter);

			reView.addItemDecoration(dividerview);

			adapter.setOnItemClickListener(new GlobalButtonAdapter.OnItemClickListener() {
				@Override public void onItemClick(View view, GlobalModel obj, int position) {
					Intent in = new Intent(_ACTIVITY, ActivityMain.class);
					in.putExtra("_P_MENU_ITEM", 11);//Menü item tanımlanması
					in.putExtra("_P_PAGE_ID", 123);
					in.putExtra("_P_ROW_ID", liste.get(position).getROW_ID());
					in.putExtra("_P_TITLE", _ACTIVITY.getString(R.string.NOT_DEFTERI));
					_ACTIVITY.startActivity(in);
				}
			});
		}
	}

	/**
	 * A row ID of -1 opens an empty form for a new note. Any other ID pre-fills the form from the
	 * matching row and later updates that row on save.
	 */
	public void NotEkleDuzenle(long _P_ROW_ID){
		_BOOTSTRAP._FLOG("ROW ID => " + _P_ROW_ID);
		_ACTIVITY.getLayoutInflater().inflate(R.layout.page_not_ekle, _LAYOUT, true);

		final DbQuery dbQuery = new DbQuery(_ACTIVITY);

		final EditText textBaslik = _ACTIVITY.findViewById(R.id.editBaslikID);
		final EditText textAciklama = _ACTIVITY.findViewById(R.id.editAciklamaID);
		final Button btnKaydet = _ACTIVITY.findViewById(R.id.btnKaydetID);

		Time time = new Time(Time.getCurrentTimezone());
		time.setToNow();
		// The date is fixed when the form opens, not when Kaydet is pressed. It is day-month-year
		// without zero padding, and Time.month counts from 0, so month index 2 is written as 3.
		final String Tarih = time.monthDay + "-" + (time.month+1) + "-" + time.year;

		if(_P_ROW_ID != -1){
			AjandaQuery nQuery = new AjandaQuery(_ACTIVITY.getApplicationContext());
			String[] w = {String.valueOf(_P_ROW_ID)};
			ArrayList<NotDefteriModel> liste = nQuery.NotDefteriSelect("_id = ?", w, null);
			// If no row matches the ID the fields stay blank, but saving still takes the update
			// branch for that ID.
			if(!liste.isEmpty()){
				textBaslik.setText(liste.get(0).getBASLIK());
				textAciklama.setText(liste.get(0).getACIKLAMA());
			}
		}

		btnKaydet.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				// Both fields must hold at least one character. Text made only of spaces passes
				// this check.
				if(textBaslik.getText().toString().length() < 1 || textAciklama.getText().toString().length() < 1){
					_BOOTSTRAP._ALERT(_ACTIVITY.getString(R.string.FIELD_ERROR), "danger");
				}else {
					ContentValues values = new ContentValues();
					values.put("baslik", textBaslik.getText().toString());
					values.put("aciklama", textAciklama.getText().toString());
					values.put("tarih", Tarih);

					if(_P_ROW_ID != -1){
						String[] strw = {String.valueOf(_P_ROW_ID)};
						dbQuery.Update("not_defteri", values, "_id = ?", strw);
						_BOOTSTRAP._ALERT(_ACTIVITY.getString(R.string.NOTUNUZ_GUNCELLENDI), "success");
					}else{
						dbQuery.Insert("not_defteri", values);
						_BOOTSTRAP._ALERT(_ACTIVITY.getString(R.string.NOTUNUZ_EKLENDI), "primary");
					}
					// After either branch the note list page is reopened through pageBack.
					pageBack();
				}
			}
		});
	}

	/**
	 * Deletion only happens when the user confirms in the dialog. The cancel listener does nothing
	 * beyond the dialog closing.
	 */
	public void notSil(final long _P_ROW_ID){
		final DbQuery dbQuery = new DbQuery(_ACTIVITY);

	    AlertDialog.Builder builder = new AlertDialog.Builder(_ACTIVITY);
	    builder.setMessage(_ACTIVITY.getString(R.string.SIL_ONAY));
	    builder.setPositiveButton(_ACTIVITY.getString(R.string.YES), new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
				String[] w = {String.valueOf(_P_ROW_ID)};
				dbQuery.Delete("not_defteri", "_id = ?", w);
				_BOOTSTRAP._ALERT("Notunuz silindi.", "danger");
				pageBack();
	        }
	    });
	    builder.setNegativeButton(_ACTIVITY.getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {

	        }
	    });
	    builder.show();

	}

	/**
	 * Opens the note list page (ID 122) with the note-book title. Saves and deletes both return
	 * the user here.
	 */
	private void pageBack(){
		Intent in = new Intent(_ACTIVITY, ActivityMain.class);
		in.putExtra("_P_MENU_ITEM", 11);//Menü item tanımlanması
		in.putExtra("_P_PAGE_ID", 122);
		in.putExtra("_P_TITLE", _ACTIVITY.getString(R.string.NOT_DEFTERI));
		_ACTIVITY.startActivity(in);
	}

}
