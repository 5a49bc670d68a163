package com.tr.melvilin.arg2020.views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.controllers.ReklamController;
import com.tr.melvilin.arg2020.controllers.SplashScreenController;

/**
 * The launcher: a full-screen page that shows the splash and starts the startup chain, or, with
 * the int extra "P_PAGE_ID" 101, the ad splash before the home page.
 */
public class ActivityFull extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full);

        // A missing extra reads as 0 and starts the normal splash. Only exactly 101 shows the ad
        // splash.
        if (getIntent().getIntExtra("P_PAGE_ID", 0) == 101) {
            new ReklamController(this).AdSplash();
        } else {
            new SplashScreenController(this).Index();
        }
    }
}
