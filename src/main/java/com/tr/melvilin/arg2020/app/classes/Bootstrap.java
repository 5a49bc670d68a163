/*
 * Bootstrap builds one each of Connection, FrameLog, Loading, AppControllers, DbQuery and Alerts
 * around the same Activity, then hands them out through short accessors or forwards calls to them.
 * Screens can reach these helpers through this one object. It also turns yyyy-MM-dd date strings
 * into display text and shows a dialog that offers to switch Wi-Fi on.
 */
package com.tr.melvilin.arg2020.app.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.app.utils.Alerts;
import com.tr.melvilin.arg2020.app.utils.Loading;
import com.tr.melvilin.arg2020.controllers.AppControllers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Bootstrap {
    private Activity _ATV;
    private Loading loading;
    private FrameLog log;
    private DbQuery databaseQuery;
    private Alerts alert;
    private Connection connection;
    private AppControllers ctrl_app;
    /**
     * Every helper gets the same Activity, and all six are created here at once.
     */
    public Bootstrap(Activity context ) {
        _ATV = context;
        this.connection = new Connection( _ATV );
        this.log = new FrameLog( );
        this.loading = new Loading( _ATV );
        this.ctrl_app = new AppControllers( _ATV );
        this.databaseQuery = new DbQuery( _ATV );
        this.alert = new Alerts( _ATV );
    }

    public  void _FLOG (String text) {
        this.log.Index( text );
    }
    public void _FLOG (String level, String text) {
        this.log.Index( level,text );
    }

    public boolean _CONNECTION() {
        return this.connection.NetworkCheck( );
    }

    public Loading _LOADING () {
        return this.loading;
    }

    public AppControllers _CTRL_APP() {
        return this.ctrl_app;
    }

    public DbQuery _DBQ () { return this.databaseQuery; }

    public void _ALERT ( String text ) {
        this.alert.Alert(text);
    }

    public void _ALERT ( String message, String category ) {
        this.alert.Alert(message,category);
    }

    public void _ALERT ( String message, String category, Drawable icon ) {
        this.alert.Alert(message,category,icon);
    }
    /**
     * tip must be 1 to 4; any other value leaves input null, so the parse call throws a
     * NullPointerException, which the ParseException catch does not handle. Month and day names
     * come from the device's default locale, since no Locale is given.
     */
    public String TarihIslem(String date, int tip) {
        /***
         * 1    : Mysql Timestamp > Tam tarih + Ad Gün    : 2019-07-01 15:02:28 -> 01 Temmuz 2019 | Pazartesi | 15:02
         * 2    : Mysql Timestamp > Tam tarih             : 2019-07-01 15:02:28 -> 01 Temmuz 2019 | 15:02
         * 3    : Mysql Date                              : 2019-07-01 0:00:00 -> 01 Temmuz 2019 | Pazartesi
         * 4    : Mysql Date                              : 2019-07-01 0:00:00 -> 01 Temmuz
         */

        SimpleDateFormat input = null;
        SimpleDateFormat output = null;
        Date parsedDate = null;
        if (tip == 1) {
            input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            output = new SimpleDateFormat("dd MMMM yyyy | EEEE | HH:mm");
        } else if (tip == 2) {
            input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            output = new SimpleDateFormat("dd MMMM yyyy | HH:mm");
        } else if (tip == 3) {
            // parse(String) reads from the start and ignores trailing text, so "2019-07-01
            // 0:00:00" still parses with this date-only pattern.
            input = new SimpleDateFormat("yyyy-MM-dd");
            output = new SimpleDateFormat("dd MMMM yyyy | EEEE");
        } else if (tip == 4) {
            input = new SimpleDateFormat("yyyy-MM-dd");
            output = new SimpleDateFormat("dd MMMM");
        }
        try {
            parsedDate = input.parse(date);
        } catch (ParseException e) {
            Log.d("Exception", e.getMessage());
            // a date that does not match the pattern is shown as given
            return date;
        }
        String result = output.format(parsedDate);
        Log.d("result", result);
        return result;
    }

    /**
     * Pressing the positive button asks WifiManager to enable Wi-Fi and shows the shared Loading
     * with a message. A background thread then dismisses it after 6 s, whether or not a connection
     * came up. The negative button only closes the dialog.
     */
    public void ConnectionDialog( ) {
        AlertDialog.Builder builder = new AlertDialog.Builder( _ATV);
        builder.setPositiveButton(R.string.WIFI_OPEN, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                WifiManager wifi = (WifiManager)_ATV.getSystemService(Context.WIFI_SERVICE);
                wifi.setWifiEnabled(true);
                _LOADING().show();
                _LOADING().setMessage(_ATV.getString(R.string.OPEN_WIFI_MSG));
                new Thread(){
                    public void run(){
                        try{
                            sleep(6000);
                            _LOADING().dismiss();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

            }
        });
        builder.setNegativeButton(R.string.CLOSE, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.setMessage(R.string.SPLASH_INTERNET_MSG)
                .setTitle(R.string.CONNECTING_ERROR);

        // With this set, the back key and taps outside do not close the dialog, so the user has to
        // pick one of the two buttons.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
