/*
 * POST URL-encodes a string map into a form body and writes it with fixed-length streaming and 15
 * s timeouts. It returns true only when the status is 200. A malformed URL is thrown as an
 * IllegalArgumentException rather than returned as false.
 */
package com.tr.melvilin.arg2020.app.classes;

import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

public class DataSend {

    private FrameLog _FLOG;

    public boolean POST(String urlString, Map<String, String> parameters) {
        _FLOG = new FrameLog();
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        URL url;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("invalid url: " + urlString);
        }

        StringBuilder bodyBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = parameters.entrySet().iterator();

        // constructs the POST body using the parameters, each name and value URL-encoded
        while (iterator.hasNext()) {
            Map.Entry<String, String> param = iterator
                    .next();
            bodyBuilder.append(Uri.encode(param.getKey())).append('=')
                    .append(Uri.encode(param.getValue()));
            // '&' goes only between pairs, so {a=1, b="x y"} becomes "a=1&b=x%20y", in the map's
            // iteration order. An empty map gives an empty body of length 0.
            if (iterator.hasNext()) {
                bodyBuilder.append('&');
            }
        }

        String body = bodyBuilder.toString();

        Log.v("Frame ", "Posting '" + body + "' to " + url);

        // Uri.encode output is ASCII, so the byte count equals the character count whatever
        // charset getBytes uses.
        byte[] bytes = body.getBytes();

        HttpURLConnection conn = null;
        try {
            Log.e("URL", "> " + url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(15000); //milliseconds
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setUseCaches (false);
            // The declared length must equal the bytes written later, which is why the body is
            // fully built first.
            conn.setFixedLengthStreamingMode(bytes.length);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded;charset=UTF-8");
            // post the request
            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.close();
            // handle the response
            int status = conn.getResponseCode();
            // Any other code, including 201 or 204, becomes an IOException and so a false result.
            if (status != 200) {
                throw new IOException("Post failed with error code " + status);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            String message = "Bağlantı hata";
            System.out.println(message);
            return false;

        } finally {
            // Runs on both the true and the false path, so the connection is always released.
            if (conn != null) {
                conn.disconnect();
            }
            String message = "Bağlantı kapatıldı";
            System.out.println(message);
        }

    }
}
