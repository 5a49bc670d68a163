/*
 * Decides at app start whether to show a sponsored splash before the main screen. If the user's
 * healthcare flag is -1, a dialog first asks whether the user is a healthcare worker and stores 1
 * or 0 on user row 1. AdControl then opens ActivityFull after two seconds when the user is a
 * healthcare worker and splashReklam is "1". Otherwise AppRun opens ActivityMain after 2.5
 * seconds, and each delayed switch finishes the current activity.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.constants.Constant;
import com.tr.melvilin.arg2020.views.ActivityFull;
import com.tr.melvilin.arg2020.views.ActivityMain;

public class ReklamController {

    private Activity _ATV;
    private Bootstrap BS;
    private Intent _IN;

    public ReklamController(Activity _ATV) {

        this._ATV = _ATV;
        BS = new Bootstrap(_ATV);
    }

    /**
     * -1 marks the question as unanswered. Any other value goes straight to AdControl.
     */
    public void PersonTypeControl(){
        if(Constant.USER_INFO.getHEALTHCARE() == -1){
            HealthcareDialog();
        }else{
            AdControl();
        }
    }

    private void AdControl(){

        BS._FLOG("Sağlık çalışanı seçili "+Constant.USER_INFO.getHEALTHCARE());

        BS._CTRL_APP().UserDetail(6);

        // The ad needs both conditions: a healthcare value of exactly 1 and splashReklam equal to
        // "1".
        if (Constant.USER_INFO.getHEALTHCARE() == 1 && BS._CTRL_APP().SettingValue("splashReklam").equals("1")) {
            _IN = new Intent(_ATV, ActivityFull.class);
            _IN.putExtra("P_PAGE_ID", 101);

            // The wait runs on a new thread, so the UI thread keeps running. finish sits in
            // finally, so the activity ends even if the sleep is interrupted and the new activity
            // is never started.
            Thread timer = new Thread() {
                public void run() {
                    try {
                        sleep(2000);
                        _ATV.startActivity(_IN);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        _ATV.finish();
                    }
                }
            };
            timer.start();
        }else{
            AppRun();
        }
    }

    private void HealthcareDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(_ATV);
        // Both buttons write their answer to the user row with _id 1 and then continue to
        // AdControl. Cancel is disabled, so the dialog stays until one of them is pressed.
        builder.setPositiveButton(R.string.YES, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                ContentValues newUser = new ContentValues();
                newUser.put("healthcare", 1);
                String[] whereArgs = new String[] {String.valueOf(1)};
                BS._DBQ().Update("user", newUser, "_id = ?", whereArgs);
                AdControl();
            }
        });

        builder.setNegativeButton(R.string.NO, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ContentValues newUser = new ContentValues();
                newUser.put("healthcare", 0);
                String[] whereArgs = new String[] {String.valueOf(1)};
                BS._DBQ().Update("user", newUser, "_id = ?", whereArgs);
                AdControl();
            }
        });

        builder.setMessage(R.string.HEALTCARE_MSG);
        builder.setCancelable(false);
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void AdSplash() {
        BS._FLOG("Splash Reklam Göster");
        // The ad layout is inflated into MainDiv and stays on screen for AppRun's 2.5-second wait
        // before the main page opens.
        CoordinatorLayout _LAYOUT = _ATV.findViewById(R.id.MainDiv);
        _ATV.getLayoutInflater().inflate(R.layout.page_ad_splash, _LAYOUT, true);

        AppRun();
    }

    /** Ana Sayfaya geçiş **/
    private void AppRun() {
        BS._FLOG("Anasayfaya yönlendir.");
        _IN = new Intent(_ATV, ActivityMain.class);
        Thread timer = new Thread() {
            public void run() {
                try {
                    sleep(2500);
                    _ATV.startActivity(_IN);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    _ATV.finish();
                }
            }
        };
        timer.start();
    }

}
