/*
 * Builds and submits a multiple-choice vote for one presentation. Index starts SunumOylaTask with
 * the content frame and ids. SoruCevap draws each question as a title followed by a RadioGroup of
 * its answers, and records taps in the anketPostListe field. The send button checks connectivity
 * through Bootstrap. gonder then requires one recorded answer per question before posting the
 * joined answer ids with the session, presentation, project and user ids via PostTask.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.tr.melvilin.arg2020.models.PostModel;
import com.tr.melvilin.arg2020.models.SunumOylaCevapModel;
import com.tr.melvilin.arg2020.models.SunumOylaModel;
import com.tr.melvilin.arg2020.tasks.PostTask;
import com.tr.melvilin.arg2020.tasks.SunumOylaTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SunumOylaController {
    /**
     * Comma-joined answer ids, rebuilt on each send.
     */
    private String cevapID = "";
    private FrameLayout _LAYOUT;
    private Activity _ACTIVITY;
    private Bootstrap _BOOTSTRAP;
    /**
     * Number of questions shown, compared with the answer count before sending; it stays 0 if the
     * question list is empty.
     */
    private int sorularSize;
    /**
     * One PostModel per answered question, filled by the radio button listeners and read by
     * gonder.
     */
    private ArrayList<PostModel> anketPostListe = new ArrayList<>();

    public SunumOylaController(Activity activity) {

        this._ACTIVITY = activity;
        this._BOOTSTRAP = new Bootstrap(activity);
        this._LAYOUT = activity.findViewById(R.id.contentID);
    }

    /**
     * Only starts the background load with the content frame and both ids; nothing is drawn here.
     */
    public void Index(int OTURUM_ID, int SUNUM_ID) {
        new SunumOylaTask(_ACTIVITY, _LAYOUT, OTURUM_ID, SUNUM_ID).execute();
    }

    public void SoruCevap(final int OTURUM_ID, final int SUNUM_ID, final ArrayList<SunumOylaModel> _ANKET_LIST) {

        LayoutInflater _LAYOUT_INFLATER = _ACTIVITY.getLayoutInflater();
                       // The form layout must be inflated into the frame first, because the send
                       // button and the linCreate container are looked up from it right after.
                       _LAYOUT_INFLATER.inflate(R.layout.page_soru_cevap_create, _LAYOUT, true);

        Button _BTN_GONDER = _ACTIVITY.findViewById(R.id.btnGonderID);

        LinearLayout _LAYOUT_MAIN = _ACTIVITY.findViewById(R.id.linCreate);

        LinearLayout.LayoutParams _ROW_PARAM = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        for (final SunumOylaModel soru : _ANKET_LIST) {

            sorularSize = _ANKET_LIST.size();

            String _title                               = soru.getBASLIK();
            ArrayList<SunumOylaCevapModel> cevapListe = soru.getCevapListe();
            TextView _view_title                        = new TextView(_ACTIVITY);
                     _view_title.setGravity(Gravity.LEFT);
                     _view_title.setText(_title);
                     _view_title.setTextAppearance(_ACTIVITY, R.style.anketBaslik);
                     _view_title.setBackgroundColor(_ACTIVITY.getResources().getColor(R.color.cEEE));
                     _view_title.setPadding(32, 16, 32, 16);
                     _LAYOUT_MAIN.addView(_view_title);

            // A separate RadioGroup per question keeps the choices exclusive within that question
            // only.
            RadioGroup _RADIO_GROUP = new RadioGroup(_ACTIVITY);
            RadioGroup.LayoutParams _RADIO_GROUP_PARAM = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
                       // These margins take effect on each radio button through setLayoutParams
                       // below, not on the group itself.
                       _RADIO_GROUP_PARAM.setMargins(16, 16, 16, 16);
                       _LAYOUT_MAIN.addView(_RADIO_GROUP);
            for (final SunumOylaCevapModel cevapModel : cevapListe ) {
                RadioButton _RADIO_BUTTON = new RadioButton(_ACTIVITY);
                            _RADIO_BUTTON.setText(cevapModel.getBASLIK());
                            _RADIO_BUTTON.setPadding(16, 32, 32, 32);
                            _RADIO_BUTTON.setCompoundDrawablePadding(30);
                            _RADIO_BUTTON.setLayoutParams(_RADIO_GROUP_PARAM);
                            _RADIO_BUTTON.setTextColor(_ACTIVITY.getResources().getColor(R.color.c333));
                anketPostListe = new ArrayList<>();
                _RADIO_BUTTON.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap builds an entry for this question holding the chosen answer id
                        // as a string.
                        PostModel postModel = new PostModel();
                                  postModel.setSORU_ID(soru.getSORU_ID());
                                  postModel.setCEVAPLAR(String.valueOf(cevapModel.getCEVAP_ID()));
                        // Any earlier entry for the same question is removed before the new one is
                        // added. A changed choice therefore replaces the old one, and the list
                        // keeps one entry per question.
                        for ( int i = 0; i < anketPostListe.size(); i++ ){
                            if(soru.getSORU_ID() == anketPostListe.get(i).getSORU_ID()){
                                anketPostListe.remove(i);
                            }
                        }
                        anketPostListe.add(postModel);
                    }
                });
                _RADIO_GROUP.addView(_RADIO_BUTTON);
            }
        }
        _BTN_GONDER.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection, the send is skipped and Bootstrap's connection dialog is
                // shown instead.
                if (_BOOTSTRAP._CONNECTION()) {
                    gonder(OTURUM_ID, SUNUM_ID);
                }
                else {
                    _BOOTSTRAP.ConnectionDialog();
                }
            }
        });
    }

    private void gonder(final int OTURUM_ID, final int SUNUM_ID) {

        int anketPostListeSize = anketPostListe.size();

        // Unequal counts mean at least one question has no choice, so an error alert is shown and
        // nothing is posted.
        if (sorularSize != anketPostListeSize){
            _BOOTSTRAP._ALERT(_ACTIVITY.getResources().getString(R.string.ERROR_ZERO), "danger");
        }else {
            // Reset so a repeated send does not append to the previous string. Ids follow tap
            // order and end with a comma; for example, answers 12 then 7 give "12,7,".
            cevapID = "";
            for (PostModel postModel: anketPostListe){
                    cevapID += postModel.getCEVAPLAR() +",";
            }
            Map<String, String> _REQUEST_PARAM = new HashMap<>();
            _REQUEST_PARAM.put("_token", Constant._TOKEN);
            _REQUEST_PARAM.put("proje_id", String.valueOf(_AppSetup.PROJECT_ID));
            _REQUEST_PARAM.put("xid", Constant.USER_INFO.getXID());
            _REQUEST_PARAM.put("cevap_id", cevapID);
            _REQUEST_PARAM.put("oturum_id", String.valueOf(OTURUM_ID));
            _REQUEST_PARAM.put("sunum_id", String.valueOf(SUNUM_ID));
            _REQUEST_PARAM.put("tip", "sunum_oyla");

            // Presentation id plus the sunumOyla key, passed to PostTask along with the success
            // message.
            String [] _KONTROL_INFO = new String[]{String.valueOf(SUNUM_ID), "sunumOyla"};

            new PostTask(_ACTIVITY,
                    Constant.URL_POST,
                    _REQUEST_PARAM,
                    _ACTIVITY.getString(R.string.SUCCESS_SEND), _KONTROL_INFO).execute();
        }
    }
}
