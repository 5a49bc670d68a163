package com.tr.melvilin.arg2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tr.melvilin.arg2020.views.ActivityMain;
import com.tr.melvilin.arg2020.views.YoutubeMain;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import servis.KongreServisi;

/** Issue 11: the media menu, newspaper PDFs, photo gallery with its pager, and videos (jobs 33-36). */
@RunWith(RobolectricTestRunner.class)
public class MedyaTest {

    @Before
    public void sifirla() {
        // Reloaded data and a first-install state for every test.
        Konak.sifirla();
    }

    /**
     * Newspaper: without the storage permission a tap asks for it and downloads nothing; once it is
     * granted, an issue is downloaded from the replacement and offered to a PDF viewer.
     */
    @Test
    public void gazeteIndirilirVeAcilir() throws Exception {
        Konak k = Konak.anasayfa();
        k.tikla("Medya");
        // In view-tree order, which puts the page title after the entries.
        assertEquals(Arrays.asList("Kongre Gazetesi", "Fotoğraf Galerisi", "Video Galerisi", "Medya"), k.metinler());
        k.tikla("Kongre Gazetesi");
        k.bekle(() -> k.gorunur("Kongre Gazetesi - 2. Gün"));
        assertTrue(k.gorunur("Kongre Gazetesi - 1. Gün"));

        k.tikla("Kongre Gazetesi - 2. Gün");
        CountDownLatch oncekiler = new CountDownLatch(1); // the tasks run one after another
        // This runs after every task queued on SERIAL_EXECUTOR before it, so await returns once
        // they have all finished.
        AsyncTask.SERIAL_EXECUTOR.execute(oncekiler::countDown);
        oncekiler.await();
        k.adim();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(k.aktif).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric's permission request also starts the system's permission activity, which
        // Konak keeps in baskaUygulama.
        assertEquals("[android.content.pm.action.REQUEST_PERMISSIONS]", k.baskaUygulama.stream().map(Intent::getAction).collect(Collectors.toList()).toString());
        k.baskaUygulama.clear(); // the system's permission screen; no PDF viewer

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        k.tikla("Kongre Gazetesi - 2. Gün");
        k.bekle(() -> !k.baskaUygulama.isEmpty());
        Intent secici = k.baskaUygulama.get(0);
        assertEquals(Intent.ACTION_CHOOSER, secici.getAction());
        Intent goster = secici.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, goster.getAction());
        assertEquals("application/pdf", goster.getType());
        // The file the app saved; the name in its text shows the server made it for gun2.pdf.
        String pdf = new String(Files.readAllBytes(new File(goster.getData().getPath()).toPath()), "US-ASCII");
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("ARG 2020 - gun2.pdf"));
    }

    /** Gallery: a three-column grid of the photos; a tap opens the pager at that photo. */
    @Test
    public void galeriVeTamEkran() {
        Konak k = Konak.anasayfa();
        k.tikla("Medya");
        k.tikla("Fotoğraf Galerisi");
        // Three bound children are the three photos the pager also counts.
        k.bekle(() -> k.aktif.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) k.aktif.findViewById(R.id.recyclerView)).getChildCount() == 3);
        RecyclerView grid = k.aktif.findViewById(R.id.recyclerView);
        assertEquals("Fotoğraf Galerisi", k.aktif.getTitle().toString());
        // three photos side by side in one row
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(0).getLeft() < grid.getChildAt(1).getLeft());
        assertTrue(grid.getChildAt(1).getLeft() < grid.getChildAt(2).getLeft());

        grid.getChildAt(2).performClick();
        k.adim();
        assertTrue(k.aktif instanceof ActivityMain);
        assertEquals("Fotoğraf Galerisi", k.aktif.getTitle().toString());
        ViewPager pager = k.aktif.findViewById(R.id.pager);
        assertNotNull(pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the third photo, the one tapped.
        assertEquals(2, pager.getCurrentItem());
    }

    /** Videos: the list of titles; a tap opens the video screen on that video's key. */
    @Test
    public void videoAcilir() {
        Konak k = Konak.anasayfa();
        k.tikla("Medya");
        k.tikla("Video Galerisi");
        k.bekle(() -> k.gorunur("Kongre Özeti"));
        assertTrue(k.gorunur("Açılış Konuşması"));

        k.tikla("Kongre Özeti");
        k.bekle(() -> k.aktif instanceof YoutubeMain);
        assertEquals("Video Galerisi", k.aktif.getTitle().toString());
        WebView web = k.aktif.findViewById(R.id.webView);
        // The loaded URL ends with the tapped record's key.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/aqz-KE-bpKQ"));
    }

    /** A setting of "0" hides its entry; a list the app cannot read shows the no-records page. */
    @Test
    public void kapaliAyarVeBozukListe() throws Exception {
        // The data is changed before the app starts so that its first fetch sees the change;
        // sifirla reloads the file for the next test.
        for (int i = 0; i < KongreServisi.veri.getJSONArray("ayarlar").length(); i++) {
            JSONObject ayar = KongreServisi.veri.getJSONArray("ayarlar").getJSONObject(i);
            if (ayar.getString("ayar_key").equals("gazete")) ayar.put("ayar_deger", "0");
        }
        // One video without a key makes the whole list unreadable, so no title is shown.
        KongreServisi.veri.getJSONArray("video").getJSONObject(1).remove("key");
        Konak k = Konak.anasayfa();
        k.tikla("Medya");
        assertFalse(k.gorunur("Kongre Gazetesi"));
        assertTrue(k.gorunur("Fotoğraf Galerisi"));

        k.tikla("Video Galerisi");
        k.bekle(() -> k.gorunur("Gösterilecek kayıt bulunamadı."));
        assertFalse(k.gorunur("Açılış Konuşması"));
    }
}
