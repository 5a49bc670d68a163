/*
 * NetworkCheck asks ConnectivityManager for the active network and probes a fixed HTTP host only
 * when that network is connected. A true result therefore means there is a local link and the
 * probe connection opened. The link type is passed to FrameLog along the way.
 */
package com.tr.melvilin.arg2020.app.classes;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.StrictMode;

import com.tr.melvilin.arg2020.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class Connection {

    private Activity _activity;
    private FrameLog _FLOG;
    Connection(Activity context) {
        _activity = context;
        _FLOG = new FrameLog();
    }

    public boolean NetworkCheck() {
        boolean Network= false;

        // Lets the blocking probe run on whatever thread calls, including the main thread, where
        // it would otherwise throw NetworkOnMainThreadException. The relaxed policy stays on that
        // thread after the method returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        ConnectivityManager connectivityManager = (ConnectivityManager) _activity.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        try {
            if (activeNetwork != null && activeNetwork.isConnected()) {
                // connected to wifi
                boolean isWifi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
                if (isWifi) {
                    _FLOG.Index( "Wifi İle bağlandı" );
                    _activity.getResources().getString( R.string.CONNECTING_WIFI );
                }else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE){
                    _FLOG.Index( "Mobil ağ İle bağlandı" );
                    _activity.getResources().getString( R.string.CONNECTING_MOBILE );
                }
                // Networks that are neither Wi-Fi nor mobile still reach this probe; a failed
                // probe leaves the result false.
                Network = isConnectedToServer("http://www.google.com");
            } else {
                _FLOG.Index( "e", "İnternet Kapalı" );
                _activity.getResources().getString( R.string.CONNECTING_WARNING );
            }

        } catch(Exception e){
            e.printStackTrace();
            _FLOG.Index( "e", e.toString() );
            _FLOG.Index( "e", "İnternet Hata" );
            _activity.getResources().getString( R.string.CONNECTING_ERROR );
        }



        return Network;
    }

    /**
     * Success means only that the TCP or HTTP connection opened within 10 s. The response is never
     * read, the probe is released at once, and any exception counts as unreachable.
     */
    private boolean isConnectedToServer(String url) {
        try {
            URL myUrl = new URL(url);
            URLConnection connection = myUrl.openConnection();
            connection.setConnectTimeout(10000);
            connection.connect();
            ((HttpURLConnection) connection).disconnect();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
