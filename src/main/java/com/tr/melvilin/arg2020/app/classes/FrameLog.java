/*
 * Keeps a TAG taken from _AppSetup and offers Index overloads that take a message, with or without
 * a level.
 */
package com.tr.melvilin.arg2020.app.classes;

import com.tr.melvilin.arg2020._AppSetup;

public class FrameLog {

    private String TAG = _AppSetup.TAG;
    public void Index (String text) {
    }

    public void Index ( String level, String text) {
    }

}
