/*
 * Shows a modal loading dialog from ui_loading that spans the screen width, has a transparent
 * window background, dims what is behind it to 70% and ignores touches outside it. A message can
 * be given before or after creation; it is kept in a field and written into the msgID view once
 * the layout exists.
 */
package com.tr.melvilin.arg2020.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.tr.melvilin.arg2020.R;

public class Loading extends AlertDialog {
    private CharSequence message;

    public Loading(Activity activity){
        // The message-only constructors use LoadingStyle; the cancel/listener constructor passes
        // no theme.
        this(activity, R.style.LoadingStyle);
    }
    public Loading(Activity activity, CharSequence message){
        this(activity);
        this.message = message;
    }
    public Loading(Activity activity, CharSequence message, int theme){
        this(activity, theme);
        this.message = message;
    }
    public Loading(Activity activity, int theme) {
        super(activity, theme);
    }

    public Loading(Activity activity, boolean cancel, DialogInterface.OnCancelListener listener){
        super(activity, cancel, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_loading);
        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        getWindow().setDimAmount(0.7f);

        initMessage();
    }
    @Override
    public void setMessage(CharSequence message){
        this.message = message;
        TextView tx = findViewById(R.id.msgID);
        // Before onCreate sets the layout the view is not found, so only the field is updated and
        // initMessage applies it later.
        if (tx != null) tx.setText(message);
    }
    private void initMessage(){
        if(message != null && message.length() > 0){
            TextView tx = findViewById(R.id.msgID);
            tx.setText(message);
        }
    }
}
