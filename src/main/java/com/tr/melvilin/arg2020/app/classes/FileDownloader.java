package com.tr.melvilin.arg2020.app.classes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL straight to a local file.
 */
public class FileDownloader {

    /**
     * Each read into the 1 MB buffer may return fewer bytes, so only bufferLength bytes are
     * written.
     */
    private static final int  MEGABYTE = 1024 * 1024; // 1 MB okuma tamponu

    /**
     * The file parameter is the output file itself. Reading
     * stops when read returns 0 or less. Errors are only printed, so callers get no signal and a
     * partial file may remain.
     */
    public static void downloadFile(String fileUrl, File file) {
        try {

            URL url = new URL(fileUrl);
            // açılıyor bağlantıyı okunan dosya için
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            // both streams are closed and the connection released however the copy ends
            try (InputStream inputStream = urlConnection.getInputStream();
                 // açılış Yerel dosyayı indirdiğiniz için dosya
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                int totalSize = urlConnection.getContentLength();

                byte[] buffer = new byte[MEGABYTE];
                int bufferLength = 0;
                while ((bufferLength = inputStream.read(buffer)) > 0 ) {
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
            } finally {
                urlConnection.disconnect();
            }

        } catch (final IOException e) {
            e.printStackTrace();
        }
    }
}
