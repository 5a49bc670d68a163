package com.tr.melvilin.arg2020;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (not a test): `mvn test -Dtest=Baslat` starts the launcher against the web
 * service's replacement, prints each screen it reaches and writes a PNG of it under
 * target/screens/, and stops where the app waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Baslat {

    @Test
    public void baslat() throws IOException {
        // The reset comes first, so the launch always starts from fresh data.
        Konak.sifirla();
        Konak k = Konak.baslat();
        ekran(k, null);
        // The wait stops at the first dialog, where the app needs an answer from the user.
        k.bekle(() -> k.diyalog() != null);
        ekran(k, k.diyalog());
    }

    /**
     * Counts the screens taken, giving each printed heading and file name its number.
     */
    private int sira;

    private void ekran(Konak k, Dialog dialog) throws IOException {
        sira++;
        System.out.println("== Ekran " + sira + ": " + k.aktif.getClass().getSimpleName() + " \"" + k.aktif.getTitle() + "\"");
        System.out.println("   " + k.metinler());
        // The file name joins the counter and the activity's class name, for example
        // "1-ActivityFull.png".
        File dosya = new File("target/screens", sira + "-" + k.aktif.getClass().getSimpleName() + ".png");
        dosya.getParentFile().mkdirs();
        View ekran = k.aktif.getWindow().getDecorView();
        // The bitmap has the size of the activity's decor view, which the dialog is then drawn
        // into.
        Bitmap bitmap = Bitmap.createBitmap(ekran.getWidth(), ekran.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ekran.draw(canvas);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            List<String> metin = new ArrayList<>();
            Konak.topla(d, metin);
            System.out.println("   Açık pencere: " + metin);
            // Shifting by half the size difference centres the dialog. For a 1080-wide screen and
            // an 880-wide dialog, the shift is (1080 - 880) / 2 = 100.
            canvas.translate((ekran.getWidth() - d.getWidth()) / 2f, (ekran.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        // try-with-resources closes the file even if compressing fails.
        try (FileOutputStream out = new FileOutputStream(dosya)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   " + dosya);
    }
}
