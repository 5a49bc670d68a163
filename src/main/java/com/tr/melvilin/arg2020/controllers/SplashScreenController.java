/*
 * Shows the splash screen and starts the first background work. The constructor inflates the
 * splash layout into the activity's MainDiv container, and Index then logs the start and launches
 * LanguageTask.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.tasks.LanguageTask;

public class SplashScreenController {
    private Activity _ATV;
    private Bootstrap _BS;

    public SplashScreenController(Activity activity) {
        this._ATV = activity;
        this._BS = new Bootstrap(activity);

        CoordinatorLayout coordinatorLayout = activity.findViewById(R.id.MainDiv);
        LayoutInflater lf                   = activity.getLayoutInflater();
                       // Passing true attaches the inflated page to coordinatorLayout at once, so
                       // no separate addView is needed.
                       lf.inflate(R.layout.page_splash_screen, coordinatorLayout, true);
    }

    public void Index() {
        _BS._FLOG("!!! Uygulama Başlatıldı !!!");
        new LanguageTask(_ATV).execute();
    }
}
