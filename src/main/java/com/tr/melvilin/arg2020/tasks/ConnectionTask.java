/*
 * Decides at startup how the app goes on, from whether the network is reachable and whether the
 * local "versiyonlar" table has rows. The background step sets flags and, when online, stores a
 * token and refreshes user details. onPostExecute then acts on the flag: a blocking connection
 * dialog, an offline start through ReklamController, or a DatabaseTask for first install or update
 * check.
 */
package com.tr.melvilin.arg2020.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Process;

import com.google.firebase.iid.FirebaseInstanceId;
import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020._AppSetup;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.constants.Constant;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.app.firebase.MyFirebaseMessagingService;
import com.tr.melvilin.arg2020.controllers.ReklamController;
import com.tr.melvilin.arg2020.views.ActivityFull;

class ConnectionTask extends AsyncTask<Void, Void, Void> {
    private Activity _ATV;
    private Bootstrap _BS;
    /**
     * 1 when no version rows exist yet, 2 when they do; DatabaseTask branches on this value.
     */
    private int DB_START;
    private boolean DBIslem = false, UygulamaBaslat;
    private boolean internetError;

    ConnectionTask(Activity activity) {
        this._ATV = activity;
        this._BS = new Bootstrap(activity);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        _BS._LOADING().show();
        _BS._LOADING().setMessage(_ATV.getString(R.string.CHECK_CONNECTING));
    }

    @Override
    protected Void doInBackground(Void... voids) {
        _BS._FLOG("İnternet Bağlantısı Kontrol Ediliyor...");
        // Count on "versiyonlar" serves as a presence check. It is read before the connection test
        // because both branches need it.
        boolean db = _BS._DBQ().Count("versiyonlar");
        if (_BS._CONNECTION()) {
            _BS._FLOG("İnternet Bağlantısı Var...");
            if(_AppSetup.XID_VISIBLE == 1){
                // When the stored user has no XID, the token goes to
                // MyFirebaseMessagingService.onNewToken, then Constant.POST_XID is written to the
                // user row with _id 1.
                if(Constant.USER_INFO.getXID() == null ){
                    _BS._FLOG("XID => Yok");
                    new MyFirebaseMessagingService().onNewToken(FirebaseInstanceId.getInstance().getToken());
                    DbQuery _DBQ = new DbQuery(_ATV.getApplicationContext());
                    ContentValues CV = new ContentValues();
                    CV.put("xid", Constant.POST_XID);
                    String[] strings = {String.valueOf(1)};
                    _DBQ.Update("user", CV, "_id = ?", strings);
                } else {
                    _BS._FLOG("XID => Var => " + Constant.USER_INFO.getXID());
                }
            } else {
                _BS._FLOG("e","XID KAYIT İŞLEMİ KAPALI");
            }

            // Runs whenever the network is up, whether or not an XID was written.
            _BS._CTRL_APP().UserDetail(3);

            // Both outcomes set DBIslem, so an online start always leads to DatabaseTask and only
            // DB_START differs.
            if (db) {
                _BS._FLOG("Veritabanı Var => Güncelleme Kontrol Et");
                DBIslem = true;
                DB_START = 2;
            } else {
                _BS._FLOG("Veritabanı Yok => İlk Kurulum");
                DBIslem = true;
                DB_START = 1;
            }
        } else {
            _BS._FLOG("e", "İnternet Bağlantısı Yok...");
            // Offline with local data can start from stored tables; offline without data cannot,
            // so internetError leads to the dialog.
            if (db) {
                UygulamaBaslat = true;
            } else {
                internetError = true;
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        _BS._LOADING().dismiss();
        // doInBackground always sets exactly one of the three flags, so exactly one branch runs.
        if (internetError) {
            _BS._FLOG("Veritabanı Yok...");
            DBZeroDialog();
        } else if (UygulamaBaslat) {
            _BS._FLOG("Uygulama Offline Başlat...");
            _BS._FLOG("Reklam Kontrol Yönlendir... (CONNECTIONTASK)");
            new ReklamController(_ATV).PersonTypeControl();
        } else if (DBIslem) {
            _BS._FLOG("Uygulama Veritabanı Yönlendir...");
            new DatabaseTask(_ATV, DB_START).execute();
        }
    }

    /**
     * Non-cancelable dialog for no connection and no local data. The positive button enables
     * Wi-Fi, keeps the loading dialog up for six seconds on a separate thread, then starts
     * ActivityFull. The negative button kills the process.
     */
    private void DBZeroDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_ATV);
        builder.setPositiveButton(R.string.WIFI_OPEN, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                WifiManager wm = (WifiManager) _ATV.getSystemService(Context.WIFI_SERVICE);
                wm.setWifiEnabled(true);
                _BS._LOADING().show();
                _BS._LOADING().setMessage(_ATV.getString(R.string.OPEN_WIFI_MSG));
                final Intent in = new Intent(_ATV, ActivityFull.class);
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(6000);
                            _BS._LOADING().dismiss();
                            _ATV.startActivity(in);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            // In finally, so this activity finishes even when the sleep is
                            // interrupted and ActivityFull is never started.
                            _ATV.finish();
                        }
                    }
                }.start();
            }
        });
        builder.setNegativeButton(R.string.CLOSE, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Process.killProcess(Process.myPid());
            }
        });
        builder.setMessage(R.string.SPLASH_INTERNET_MSG).setTitle(R.string.CONNECTING_ERROR);
        builder.setCancelable(false);
        builder.create().show();
    }
}
