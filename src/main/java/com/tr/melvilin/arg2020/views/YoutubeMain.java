package com.tr.melvilin.arg2020.views;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.tr.melvilin.arg2020.R;

/**
 * Plays the video whose id is the extra _P_KEY in the video service's embedded player, titled
 * with _P_TITLE.
 */
public class YoutubeMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        setTitle(getIntent().getStringExtra("_P_TITLE"));

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A missing _P_KEY extra is null, and string concatenation turns that into the text "null"
        // in the address.
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("_P_KEY"));
    }
}
