/*
 * Decides which of today's sessions to show as happening now. Index builds the current date and
 * time as zero-padded strings and loads today's sessions from OturumQuery. It drops those of type
 * 2 and keeps the ones either running at this minute or starting within the next hour. A non-empty
 * result goes to OturumController.HekimBilimselView for display. Otherwise a placeholder page with
 * the COMING_NOW text is inflated into the contentID frame.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.models.OturumModel;
import com.tr.melvilin.arg2020.querys.OturumQuery;

import java.util.ArrayList;
import java.util.Calendar;

public class SuAndaController {
    private Activity _ACTIVITY;
    private Bootstrap _BOOTSTRAP;
    private OturumQuery _OTURUM_QUERY;
    private FrameLayout frameLayout;

    public SuAndaController(Activity _activity) {
        this._ACTIVITY = _activity;
        this._BOOTSTRAP = new Bootstrap(_activity);
        this._OTURUM_QUERY = new OturumQuery(_activity);
        // Container that receives the placeholder page when no session matches.
        this.frameLayout = _activity.findViewById(R.id.contentID);
    }

    public void Index() {
        Calendar calendar   = Calendar.getInstance();
        int _CUR_MINUTE     = calendar.get(calendar.MINUTE);
        int _CUR_HOUR       = calendar.get(calendar.HOUR_OF_DAY);
        int _NEXT_HOUR      = _CUR_HOUR + 1;

        int _CUR_YEAR       = calendar.get(calendar.YEAR);
        int _CUR_MONTH      = calendar.get(calendar.MONTH);
            // Calendar.MONTH counts from 0, so one is added to get the usual 1–12 month number.
            _CUR_MONTH      = _CUR_MONTH + 1;
        int _CUR_DAY        = calendar.get(calendar.DAY_OF_MONTH);

        String _CUR_SMONTH, _CUR_SDAY, _CUR_SMINUTE, _CUR_SHOUR, _NEXT_SHOUR,
               _CUR_TIME, _CUR_DATE, _NEXT_TIME;

        // Every date and time part is padded to two digits because session times are compared as
        // strings below; unpadded, "9:05" would sort after "10:00".
        if (_CUR_MONTH < 10) {
            _CUR_SMONTH = "0"+ _CUR_MONTH;
        }
        else {
            _CUR_SMONTH = _CUR_MONTH + "";
        }

        if (_CUR_DAY < 10) {
            _CUR_SDAY = "0"+ _CUR_DAY;
        }
        else {
            _CUR_SDAY = _CUR_DAY + "";
        }

        if (_CUR_MINUTE < 10) {
            _CUR_SMINUTE = "0"+ _CUR_MINUTE;
        }
        else {
            _CUR_SMINUTE = _CUR_MINUTE + "";
        }

        if (_CUR_HOUR < 10) {
            _CUR_SHOUR = "0"+ _CUR_HOUR;
        }
        else {
            _CUR_SHOUR = _CUR_HOUR + "";
        }

        if (_NEXT_HOUR < 10) {
            _NEXT_SHOUR = "0"+ _NEXT_HOUR;
        }
        else {
            _NEXT_SHOUR = _NEXT_HOUR + "";
        }

        _CUR_DATE = _CUR_YEAR +"-"+ _CUR_SMONTH +"-"+ _CUR_SDAY;
        _CUR_TIME = _CUR_SHOUR +":"+ _CUR_SMINUTE;

        String [] _where_args = new String[]{ _CUR_DATE };

        // Loads only rows whose tarih equals today's yyyy-MM-dd string, ordered by start and end
        // cast to integers.
        ArrayList<OturumModel> _OTURUM_LIST = _OTURUM_QUERY.Select(0,
                "tarih = ?", _where_args,
                "CAST(baslangic AS INTEGER), CAST(bitis AS INTEGER)",
                null, null, null);

        _BOOTSTRAP._FLOG("TEST => "+_CUR_DATE);
        _BOOTSTRAP._FLOG("TEST => "+_CUR_TIME);
        _BOOTSTRAP._FLOG("TEST => "+_OTURUM_LIST.size());

        ArrayList<OturumModel> _OTURUM_TEMPLATE = new ArrayList<>();

        for (OturumModel _OTURUM: _OTURUM_LIST) {

            // Sessions of type 2 are left out of the result entirely.
            if(_OTURUM.getOTURUM_TIPI() != 2){
                _OTURUM_TEMPLATE.add(_OTURUM);
            }
        }

        _NEXT_TIME = _NEXT_SHOUR +":"+ _CUR_SMINUTE;
        ArrayList<OturumModel> _OTURUM_LIST_READY = new ArrayList<>();

        for (OturumModel _OTURUM: _OTURUM_TEMPLATE) {

            if (_OTURUM.getTARIH().equals(_CUR_DATE)) {

                // Lexicographic comparison on HH:mm strings: compareTo < 1 means start <= now, and
                // > -1 means end >= now. At 14:30, a session from 13:00 to 14:45 is kept by this
                // branch.
                if (_OTURUM.getBASLANGIC().compareTo(_CUR_TIME) < 1 &&
                    _OTURUM.getBITIS().compareTo(_CUR_TIME)     > -1) {

                    _OTURUM_LIST_READY.add(_OTURUM);
                }
                else if (_CUR_TIME.compareTo(_OTURUM.getBASLANGIC()) < 1 &&
                         _NEXT_TIME.compareTo(_OTURUM.getBASLANGIC()) > -1){

                    _OTURUM_LIST_READY.add(_OTURUM);
                }
            }
        }

        if (!_OTURUM_LIST_READY.isEmpty()) {

            OturumController _CONTROLLER_OTURUM = new OturumController(_ACTIVITY);
                             _CONTROLLER_OTURUM.HekimBilimselView(_OTURUM_LIST_READY);
        }
        else {
            LayoutInflater layoutInflater = _ACTIVITY.getLayoutInflater();
                           layoutInflater.inflate(R.layout.page_not_null, frameLayout, true);

            TextView textView = _ACTIVITY.findViewById(R.id.textID);
                     textView.setText(_ACTIVITY.getString(R.string.COMING_NOW));
        }
    }
}
