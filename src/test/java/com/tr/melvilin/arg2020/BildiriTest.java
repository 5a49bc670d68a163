package com.tr.melvilin.arg2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import servis.KongreServisi;

/** Issue 9: the abstracts (page 107) in the frame system and in the other system. */
@RunWith(RobolectricTestRunner.class)
public class BildiriTest {

    @Before
    public void sifirla() {
        Konak.sifirla();
    }

    /** Sets a setting of the service's data before the app downloads it. */
    private static void ayar(String anahtar, String deger) throws Exception {
        JSONArray a = KongreServisi.veri.getJSONArray("ayarlar");
        for (int i = 0; i < a.length(); i++) {
            if (a.getJSONObject(i).getString("ayar_key").equals(anahtar)) a.getJSONObject(i).put("ayar_deger", deger);
        }
    }

    /** Frame system (bid 215): the one system goes straight to its types, then list and detail. */
    @Test
    public void cerceveSistemi() {
        Konak k = Konak.anasayfa();
        k.tikla("Bildiriler");
        Activity tipler = k.aktif;
        assertEquals("Bildiriler", tipler.getTitle());
        // The page title comes last in the texts.
        assertEquals(Arrays.asList("Poster Bildiri", "Sözlü Bildiri", "Bildiriler"), k.metinler());

        k.tikla("Sözlü Bildiri");
        assertEquals("Sözlü Bildiri", k.aktif.getTitle());
        assertEquals(Arrays.asList("Aile Hekimliği", "SB-01", "Kırsal Bölgede Aşılama Oranları",
                "Halk Sağlığı", "SB-02", "Okul Çağı Çocuklarda Obezite", "Sözlü Bildiri"), k.metinler());

        k.tikla("Kırsal Bölgede Aşılama Oranları");
        // Frame system detail: the date is a range, and authors and institutions are joined with "
        // - ", with a trailing separator.
        assertEquals(Arrays.asList("SB-01", "Kırsal Bölgede Aşılama Oranları",
                "Tarih:", "2020-11-13 - 2020-11-13", "Saat:", "09:30 - 09:45", "Salon:", "B Salonu",
                "Cem Kaya", "Cem Kaya - Ayşe Yılmaz - ", "Ege Üniversitesi - Hacettepe Üniversitesi - "),
                k.metinler().subList(0, 11));
        assertTrue(k.metinler().get(11).startsWith("Amaç: Kırsal bölgede erişkin aşılama"));

        // back to the types: a poster has no date, hour or hall ("null" in the data), so those rows stay hidden
        k.aktif = tipler;
        k.tikla("Poster Bildiri");
        k.tikla("Polifarmasi Farkındalığı");
        assertEquals(Arrays.asList("PB-01", "Polifarmasi Farkındalığı", "Burak Demir",
                "Burak Demir - Deniz Şahin - ", "Ankara Üniversitesi - Ankara Şehir Hastanesi - "),
                k.metinler().subList(0, 5));
        // The detail rows are hidden, not shown empty.
        assertFalse(k.gorunur("Tarih:") || k.gorunur("Saat:") || k.gorunur("Salon:"));
    }

    /** The other system: set up for it (BILDIRI_SISTEMI 1, service setting "1"), types come from bildiri_tipi. */
    @Test
    public void digerSistem() throws Exception {
        _AppSetup.BILDIRI_SISTEMI = 1;
        ayar("bildiri_sistem_tipi", "1");
        Konak k = Konak.anasayfa();
        k.tikla("Bildiriler");
        assertEquals(Arrays.asList("Sözlü Bildiriler", "Poster Bildiriler", "Bildiriler"), k.metinler());

        // only type 0 of category 0, one heading per group, the poster (type 1) left out
        k.tikla("Sözlü Bildiriler");
        assertEquals("Sözlü Bildiriler", k.aktif.getTitle());
        assertEquals(Arrays.asList("Aile Hekimliği", "1", "Kırsal Bölgede Aşılama Oranları",
                "Halk Sağlığı", "2", "Okul Çağı Çocuklarda Obezite", "Sözlü Bildiriler"), k.metinler());

        k.tikla("Kırsal Bölgede Aşılama Oranları");
        // Other system detail: a single date, and authors and institutions joined with ", ".
        assertEquals(Arrays.asList("1", "Kırsal Bölgede Aşılama Oranları",
                "Tarih:", "2020-11-13", "Saat:", "09:30 - 09:45", "Salon:", "B Salonu",
                "Cem Kaya", "Cem Kaya, Ayşe Yılmaz", "Ege Üniversitesi, Hacettepe Üniversitesi"),
                k.metinler().subList(0, 11));
        assertTrue(k.metinler().get(11).startsWith("Kırsal bölgede erişkin aşılama oranları."));
    }

    /** Copies of the data's first abstract of a list, each in a category of its own. */
    private static void kategoriler(JSONArray bildiriler, String kategoriAlani) throws Exception {
        // Six extra categories make the list taller than a 200dp screen.
        for (int i = 1; i <= 6; i++) {
            // The toString round trip copies the first abstract, so the original entry is left
            // unchanged.
            JSONObject b = new JSONObject(bildiriler.getJSONObject(0).toString()).put(kategoriAlani, "Kategori " + i);
            // Frame abstracts carry "id" and the others "pubNumber"; copy 3 gets id 9103 or
            // pubNumber "103".
            bildiriler.put(b.has("id") ? b.put("id", 9100 + i) : b.put("pubNumber", "10" + i));
        }
    }

    /** A type with many categories scrolls away and back on a short screen; each shown section keeps one divider (both systems). */
    @Test
    @Config(qualifiers = "h200dp")
    public void kaydirincaTekAyrac() throws Exception {
        kategoriler(KongreServisi.veri.getJSONObject("bildirilerFrame").getJSONArray("215"), "abstractCategory");
        Konak k = Konak.anasayfa();
        k.tikla("Bildiriler");
        k.tikla("Sözlü Bildiri");
        assertEquals(Arrays.asList(1, 1), k.kaydirAyraclar());
    }

    @Test
    @Config(qualifiers = "h200dp")
    public void digerSistemKaydirincaTekAyrac() throws Exception {
        _AppSetup.BILDIRI_SISTEMI = 1;
        ayar("bildiri_sistem_tipi", "1");
        kategoriler(KongreServisi.veri.getJSONArray("bildiriler"), "group");
        Konak k = Konak.anasayfa();
        k.tikla("Bildiriler");
        k.tikla("Sözlü Bildiriler");
        assertEquals(Arrays.asList(1, 1), k.kaydirAyraclar());
    }

    /** The setting bildiriler other than "1" shows the empty page. */
    @Test
    public void kapaliysaBosSayfa() throws Exception {
        // Any value other than "1" counts as off.
        ayar("bildiriler", "0");
        Konak k = Konak.anasayfa();
        k.tikla("Bildiriler");
        assertEquals(Arrays.asList("Gösterilecek kayıt bulunamadı.", "Bildiriler"), k.metinler());
    }
}
