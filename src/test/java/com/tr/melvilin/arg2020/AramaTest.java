package com.tr.melvilin.arg2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import servis.KongreServisi;

/** Issue 10: the search (page 113). A tall screen shows every result section at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AramaTest {

    @Before
    public void sifirla() {
        Konak.sifirla();
    }

    /** Types the text into the search field one key at a time. */
    private static void yaz(Konak k, String metin) {
        EditText alan = k.aktif.findViewById(R.id.editArama);
        for (char c : metin.toCharArray()) {
            // Each character is added on its own and followed by k.adim(), as separate key presses
            // would be.
            alan.append(String.valueOf(c));
            k.adim();
        }
    }

    /** "elik" finds a speaker, an abstract and a session, in that order; each tap opens it. */
    @Test
    public void bulurVeAcar() {
        Konak k = Konak.anasayfa();
        k.tikla("Arama");
        Activity arama = k.aktif;
        assertEquals("Arama", arama.getTitle());
        yaz(k, "elik");
        // "eli" would also find Elif Arslan and her abstract SB-02
        assertEquals(Arrays.asList("elik", "Arama kategorileri ▼",
                "KONUŞMACILAR", "Fatma Çelik", "Hem.", "Konuşmacı", "Oturum Başkanı",
                "BİLDİRİLER", "PB-02", "Sigara Bırakma Polikliniği Sonuçları",
                "OTURUMLAR"), k.metinler().subList(0, 11));
        // The sessions found lie past the first eleven texts, so only their visibility is checked.
        assertTrue(k.gorunur("Hemşirelik Oturumu: Hasta Güvenliği"));
        assertFalse(k.gorunur("Elif Arslan"));

        k.tikla("Fatma Çelik");
        assertEquals("Konuşmacılar", k.aktif.getTitle());
        assertEquals(Arrays.asList("Fatma Çelik", "Hem.", "Gazi Üniversitesi Hastanesi"), k.metinler().subList(0, 3));

        k.aktif = arama; // back to the search page
        k.tikla("Sigara Bırakma Polikliniği Sonuçları");
        assertEquals("BİLDİRİLER", k.aktif.getTitle());
        assertEquals(Arrays.asList("PB-02", "Sigara Bırakma Polikliniği Sonuçları", "Fatma Çelik"), k.metinler().subList(0, 3));

        k.aktif = arama;
        k.tikla("Hemşirelik Oturumu: Hasta Güvenliği");
        assertEquals("Bilimsel Program", k.aktif.getTitle());
        assertTrue(k.gorunur("Hemşirelik Oturumu: Hasta Güvenliği"));
    }

    /** Categories start checked; an unchecked one is left out; fewer than three letters hide the results. */
    @Test
    public void kategoriVeUzunluk() {
        Konak k = Konak.anasayfa();
        k.tikla("Arama");
        CheckBox konusmacilar = k.aktif.findViewById(R.id.checkKonusmacilar);
        assertTrue(konusmacilar.isChecked() && ((CheckBox) k.aktif.findViewById(R.id.checkBilimsel)).isChecked()
                && ((CheckBox) k.aktif.findViewById(R.id.checkBildiriler)).isChecked());
        k.tikla("Arama kategorileri ▼");
        k.tikla("Konuşmacılar");
        assertFalse(konusmacilar.isChecked());

        yaz(k, "elik");
        List<String> m = k.metinler();
        assertFalse(m.contains("KONUŞMACILAR"));
        assertTrue(m.contains("BİLDİRİLER") && m.contains("OTURUMLAR"));

        EditText alan = k.aktif.findViewById(R.id.editArama);
        // Removing "ik" leaves "el", two letters, one short of the three that show results.
        alan.getText().delete(2, 4);
        k.adim();
        assertEquals("el", alan.getText().toString());
        assertFalse(k.gorunur("BİLDİRİLER") || k.gorunur("OTURUMLAR") || k.gorunur("PB-02"));
    }

    /** In the other system (BILDIRI_SISTEMI 1, setting "1") abstracts are searched by their authors too, and a tap opens that system's detail. */
    @Test
    public void digerSistemBildiri() throws Exception {
        // The app constant and the service setting are both changed; the test sets both.
        _AppSetup.BILDIRI_SISTEMI = 1;
        JSONArray a = KongreServisi.veri.getJSONArray("ayarlar");
        for (int i = 0; i < a.length(); i++) {
            if (a.getJSONObject(i).getString("ayar_key").equals("bildiri_sistem_tipi")) a.getJSONObject(i).put("ayar_deger", "1");
        }
        Konak k = Konak.anasayfa();
        k.tikla("Arama");
        yaz(k, "Demir");
        // The abstract section starts at the eighth text, after the field, the categories toggle
        // and the speaker section; here an abstract shows its number ("3").
        assertEquals(Arrays.asList("BİLDİRİLER", "3", "Polifarmasi Farkındalığı"), k.metinler().subList(7, 10));
        k.tikla("Polifarmasi Farkındalığı");
        assertEquals("BİLDİRİLER", k.aktif.getTitle());
        assertEquals(Arrays.asList("3", "Polifarmasi Farkındalığı", "Burak Demir", "Burak Demir, Deniz Şahin"),
                k.metinler().subList(0, 4));
    }
}
