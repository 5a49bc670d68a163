/*
 * Downloads a PDF from a URL into a folder on external storage and opens it in a viewer the user
 * picks. execute takes the URL and the file name as its two String arguments. onPreExecute checks
 * the write-storage permission and cancels the task when it is missing. doInBackground downloads
 * the file and confirms the URL with a HEAD request, and onPostExecute opens the saved file or
 * shows a toast.
 */
package com.tr.melvilin.arg2020.tasks;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StrictMode;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.classes.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PdfTask extends AsyncTask<String, Integer, Boolean> {

    private Activity _ACTIVITY;
    private Bootstrap _BS;

    private String fileUrl;  //file url to download
    private String fileName; // file name of downloaded file

    public PdfTask(Activity activity) {
        _ACTIVITY = activity;
        _BS = new Bootstrap(_ACTIVITY);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        /* İzin kontrol: without it the permission is asked for and nothing is downloaded; the
           user taps again once it is granted */
        if (izin()) {
            _BS._FLOG("Izin Var");

            // The loading dialog is shown only on this path. When cancel(true) runs instead,
            // AsyncTask calls onCancelled rather than onPostExecute, so nothing is left to
            // dismiss.
            _BS._LOADING().show();
            _BS._LOADING().setMessage(_ACTIVITY.getString(R.string.PLEASE_WAIT));
        } else cancel(true);

    }

    @Override
    protected Boolean doInBackground(String... string) {
        boolean bool = false;
        // string[0] is the URL and string[1] the file name; with fewer than two arguments this
        // throws ArrayIndexOutOfBoundsException.
        this.fileUrl = string[0];
        this.fileName = string[1];

        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        File folder = new File(extStorageDirectory, "com.tr.melvilin.arg2020");
        if (!folder.exists()) {
            folder.mkdir();
        }

        File pdfFile = new File(folder, fileName);

        try {
            if (!pdfFile.exists()) {
                pdfFile.createNewFile();
            } else {
                // A file already present under this name counts as a finished download and is
                // opened without contacting the server.
                return true;
            }

            FileDownloader.downloadFile(fileUrl, pdfFile);

            // This is a static setting: it stops redirect following for every HttpURLConnection
            // created afterwards in the process. Here a redirected URL answers with a 3xx code, so
            // the result is false.
            HttpURLConnection.setFollowRedirects(false);
            HttpURLConnection con = (HttpURLConnection) new URL(fileUrl).openConnection();
            con.setRequestMethod("HEAD");

            System.out.println(con.getResponseCode());
            // Only 200 counts as success; a 404 or a 302, for example, gives false, and the file
            // is then deleted below.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                bool = true;
            } else {
                bool = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            bool = false;
        }
        // a failed download leaves no file behind that a later run would take as finished
        if (!bool) pdfFile.delete();

        return bool;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {

        _BS._LOADING().dismiss();

        if (aBoolean) {
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            // Rebuilds the same path doInBackground used, from the fileName field that the
            // background step stored.
            File pdfFile = new File(extStorageDirectory + "/com.tr.melvilin.arg2020/", fileName);

            _BS._FLOG("PDF URI => " + pdfFile);
            Uri pdfPath = Uri.fromFile(pdfFile);
            if (pdfFile.exists()) {
                _BS._FLOG("Dosya Var");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(pdfPath, "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    _ACTIVITY.startActivity(Intent.createChooser(intent, "Open File"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(_ACTIVITY.getApplicationContext(), "No Application available to view PDF", Toast.LENGTH_SHORT).show();
                }
            } else {
                _BS._FLOG("Dosya Yok");
                Toast.makeText(_ACTIVITY.getApplicationContext(), "No Application available to view PDF", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(_ACTIVITY.getApplicationContext(), "Dosya sisteme yüklenmemiş.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    private boolean izin() {
        // Check for permissions
        int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(_ACTIVITY, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> permissions = new ArrayList<String>();

        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!permissions.isEmpty()) {
            // The request is asynchronous. This method returns false at once, and the user's
            // answer goes to the Activity under request code 1905.
            ActivityCompat.requestPermissions(_ACTIVITY, permissions.toArray(new String[permissions.size()]), 1905);
            return false;
        } else {
            return true;
        }
    }
}
