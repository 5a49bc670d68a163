/*
 * Shows a survey as a form and sends the chosen answers. Index() starts AnketTask with the
 * activity and the content frame. SorularCevaplar inflates the form and adds, for each question, a
 * title and a RadioGroup of answer buttons. Clicking an answer records one PostModel per question
 * in anketPostListe. The send button checks the connection, then gonder() compares the number of
 * recorded answers with the number of questions and posts them through PostTask.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020._AppSetup;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.constants.Constant;
import com.tr.melvilin.arg2020.models.AnketCevapModel;
import com.tr.melvilin.arg2020.models.AnketSoruModel;
import com.tr.melvilin.arg2020.models.PostModel;
import com.tr.melvilin.arg2020.tasks.AnketTask;
import com.tr.melvilin.arg2020.tasks.PostTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AnketController {

	private FrameLayout _LAYOUT;
	private Activity _ACTIVITY;
	private Bootstrap _BOOTSTRAP;
	/**
	 * Holds the chosen answers, at most one PostModel per question id; it is read by gonder().
	 */
	private ArrayList<PostModel> anketPostListe = new ArrayList<>();
	private String cevapID = "";
	/**
	 * Number of questions; it stays 0 if the question list is empty.
	 */
	private int sorularSize;
	
	public AnketController(Activity activity) {
		_ACTIVITY = activity;
		_BOOTSTRAP = new Bootstrap(activity);
		_LAYOUT = activity.findViewById(R.id.contentID);
	}
	
	public void Index() {
		new AnketTask(_ACTIVITY, _LAYOUT).execute();
	}

	public void SorularCevaplar(final int ANKET_ID, String anketAdi, ArrayList<AnketSoruModel> anketSoruListe){

		_ACTIVITY.getLayoutInflater().inflate(R.layout.page_soru_cevap_create, _LAYOUT, true);

		TextView textBaslik = _ACTIVITY.findViewById(R.id.textBaslikID);
		textBaslik.setVisibility(View.VISIBLE);
		textBaslik.setText(anketAdi);

		View ayrac = _ACTIVITY.findViewById(R.id.ayiracID);
		ayrac.setVisibility(View.VISIBLE);

		Button btnGonder = _ACTIVITY.findViewById(R.id.btnGonderID);

		LinearLayout linCreate = _ACTIVITY.findViewById(R.id.linCreate);
		// Başlık Layout Param
		LinearLayout.LayoutParams linLayoutParamBaslik = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		//Girilen sorular kadar buraya döngü açılacak
		for(final AnketSoruModel anketSoru : anketSoruListe){
			sorularSize = anketSoruListe.size();
			String soruAdi =  anketSoru.getBASLIK();
			final ArrayList<AnketCevapModel> cevapListe = anketSoru.getCevapListe();

			TextView textView = new TextView(_ACTIVITY);
			textView.setGravity(Gravity.LEFT);
			textView.setText(soruAdi);
			textView.setTextAppearance(_ACTIVITY,R.style.anketBaslik);
			textView.setBackgroundColor(_ACTIVITY.getResources().getColor(R.color.cEEE));
			// The same params object is reused for every question title, so all titles share the
			// 32 px margins.
			linLayoutParamBaslik.setMargins(32,32,32,32);
			textView.setLayoutParams(linLayoutParamBaslik);
			textView.setPadding(32,16,32,16);
			linCreate.addView(textView);

			//Seçimlere döngü açılacak
			final RadioGroup rgp = new RadioGroup(_ACTIVITY);
			// One params object per question, shared by all of that question's answer buttons.
			LinearLayout.LayoutParams linearParams = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			linearParams.setMargins(16,16,16,16);
			linCreate.addView(rgp);

			for(final AnketCevapModel _cevapModel : cevapListe){
				RadioButton radioButton = new RadioButton(_ACTIVITY);
				radioButton.setText( _cevapModel.getBASLIK() );
				radioButton.setPadding(16,32,32,32);
				radioButton.setCompoundDrawablePadding(30);
				radioButton.setLayoutParams(linearParams);
				radioButton.setTextColor(_ACTIVITY.getResources().getColor(R.color.c333));

				// Each answer button built gives the field a new empty list. The click handlers
				// read the field only when clicked, so they all work on the last list created.
				anketPostListe = new ArrayList<>();


				radioButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						PostModel postModel = new PostModel();
						postModel.setSORU_ID(anketSoru.getSORU_ID());
						postModel.setCEVAPLAR( String.valueOf( _cevapModel.getCEVAP_ID() ));

						// Drops any earlier answer to the same question before adding the new one,
						// so changing a choice replaces it rather than adding a second entry.
						for(int i = 0 ; i < anketPostListe.size(); i++){
							if(anketSoru.getSORU_ID() == anketPostListe.get(i).getSORU_ID()){
								anketPostListe.remove(i);
							}
						}

						anketPostListe.add(postModel);

					}
				});

				rgp.addView(radioButton);
			}
			//Seçimlere döngü kapanacak
		}
		//Sorulara döngü kapanacak

		btnGonder.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				if( _BOOTSTRAP._CONNECTION() ){
					gonder(ANKET_ID);
				}else{
					_BOOTSTRAP.ConnectionDialog();
				}
			}
		});
	}

	private void gonder(final int id){

		int postListeSize = anketPostListe.size();
		// Sending needs one recorded answer per question. For example, with 3 questions and only 2
		// answered, the sizes differ and the ERROR_ZERO alert is shown instead of posting.
		if(sorularSize != postListeSize){
			String errorMsg = _ACTIVITY.getResources().getString(R.string.ERROR_ZERO);
			_BOOTSTRAP._ALERT(errorMsg,"danger");
		}else{

			// Reset before joining so repeated sends do not keep earlier ids.
			cevapID = "";
			for(final PostModel postModel : anketPostListe){
				// Answer ids are joined with a trailing comma, for example 12 and 15 give
				// "12,15,".
				cevapID = cevapID + postModel.getCEVAPLAR() + ",";
			}

			Map<String, String> Parameters = new HashMap<>();

			Parameters.put("_token",Constant._TOKEN);
			Parameters.put("proje_id",String.valueOf(_AppSetup.PROJECT_ID));
			Parameters.put("xid",Constant.USER_INFO.getXID());
			Parameters.put("cevap_id",cevapID);
			Parameters.put("anket_id",String.valueOf(id));
			Parameters.put("tip","anket");

			// Passed to PostTask together with the success message; it holds the survey id and the
			// type "anket".
			String[] kontrol = {String.valueOf(id),"anket"};

			new PostTask(_ACTIVITY, Constant.URL_POST, Parameters,_ACTIVITY.getString(R.string.SUCCESS_SEND),kontrol).execute();

		}
	}

}
