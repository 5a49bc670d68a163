package com.tr.melvilin.arg2020;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.tr.melvilin.arg2020.app.db.DbQuery;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import servis.KongreServisi;

/** Issue 6: the speakers (page 105), their list with the letter bar and their detail with tabs. */
@RunWith(RobolectricTestRunner.class)
public class KisiTest {

    @Before
    public void sifirla() {
        Konak.sifirla();
    }

    /** List: sorted by first name under the locale's collation, marks, titles, photos; a letter scrolls to its first row. */
    @Test
    public void listeSiraliVeHarfler() throws Exception {
        // "Ç" sorts after "Z" by code, so only the collator puts Çiğdem between Cem and Deniz
        KongreServisi.veri.getJSONArray("kisi").getJSONObject(6).put("ad", "Çiğdem");
        Konak k = Konak.anasayfa();
        k.tikla("Konuşmacılar");
        k.bekle(() -> k.gorunur("Ayşe Yılmaz"));
        assertEquals("Konuşmacılar", k.aktif.getTitle());
        // Each person shows a name, a title, then a mark for each role held. Cem and Deniz both
        // hold both roles.
        assertEquals(Arrays.asList("Ayşe Yılmaz", "Prof. Dr.", "Konuşmacı", "Oturum Başkanı",
                "Burak Demir", "Doç. Dr.", "Konuşmacı", "Oturum Başkanı",
                "Cem Kaya", "Dr. Öğr. Üyesi", "Konuşmacı", "Oturum Başkanı"), k.metinler().subList(0, 12));
        // the letter bar: each first letter once, in the list's order
        assertEquals(Arrays.asList("A", "B", "C", "Ç", "D", "E", "F", "Konuşmacılar"), k.metinler().subList(12, 20));
        // the photo is the replacement's image of person 101 (one colour from its path), loaded by Glide
        ImageView foto = ((View) k.bul("Ayşe Yılmaz").getParent().getParent()).findViewById(R.id.imageID);
        // The same colour rule as the sponsor logos: alpha 0xFF over the low 24 bits of the path's
        // hashCode.
        int renk = 0xFF000000 | ("/upload/kisi/101".hashCode() & 0xFFFFFF);
        // The image loads asynchronously. Pixel (5,5) of the source bitmap is read, not the
        // rounded image drawn on screen.
        k.bekle(() -> ((RoundedDrawable) foto.getDrawable()).getSourceBitmap().getPixel(5, 5) == renk);

        k.tikla("Ç");  // Çiğdem (a speaker, no chair) goes to the top
        assertEquals(Arrays.asList("Çiğdem Müller", "Prof. Dr.", "Konuşmacı",
                "Deniz Şahin", "Uzm. Dr.", "Konuşmacı", "Oturum Başkanı",
                "Elif Arslan", "Prof. Dr.", "Konuşmacı", "Oturum Başkanı"), k.metinler().subList(0, 11));
    }

    /** A tap opens the detail: person, both tabs, the CV as text and the sessions; a session opens page 119. */
    @Test
    @Config(qualifiers = "h900dp")
    public void detayVeSekmeler() {
        Konak k = Konak.anasayfa();
        k.tikla("Konuşmacılar");
        k.bekle(() -> k.gorunur("Ayşe Yılmaz"));
        k.tikla("Ayşe Yılmaz");
        assertEquals("Konuşmacılar", k.aktif.getTitle());
        List<String> m = k.metinler();
        // Both sessions appear under the Oturumları tab with day, month, times, hall and role; the
        // roles legend follows.
        assertEquals(Arrays.asList("Ayşe Yılmaz", "Prof. Dr.", "Hacettepe Üniversitesi Tıp Fakültesi", "Türkiye",
                "Oturumları", "Özgeçmişi",
                "12", "Kasım", "Panel: Birinci Basamakta Kronik Hastalık Yönetimi", "10:30", "–", "12:00", "A Salonu", "Moderatör",
                "13", "Kasım", "Konferans: Yaşlı Sağlığı ve Kırılganlık", "13:00", "–", "14:00", "A Salonu",
                "Konuşmacı", "Oturum Başkanı"), m.subList(0, 23));
        // the CV tab: the HTML rendered as text
        assertEquals("1970 Ankara doğumlu. Aile hekimliği profesörü.", m.get(23).trim());

        k.tikla("Konferans: Yaşlı Sağlığı ve Kırılganlık");
        // A session tapped in a speaker's detail opens page 119 under the "Bilimsel Program"
        // title.
        assertEquals(119, k.aktif.getIntent().getIntExtra("_P_PAGE_ID", 0));
        assertEquals("Bilimsel Program", k.aktif.getTitle());
        assertEquals(Arrays.asList("Konferans: Yaşlı Sağlığı ve Kırılganlık", "Konferans"), k.metinler().subList(0, 2));
    }

    /** A person whose first name is not stored (NULL) is sorted with the others; the list opens. */
    @Test
    public void adiOlmayanKisi() {
        Konak k = Konak.anasayfa();
        ContentValues adsiz = new ContentValues();
        adsiz.putNull("ad");
        // Person 107's name is set to NULL after the home page has loaded. The list must still
        // sort and open.
        new DbQuery(k.aktif).Update("kisi", adsiz, "kisi_id = ?", new String[]{"107"});
        k.tikla("Konuşmacılar");
        k.bekle(() -> k.gorunur("Ayşe Yılmaz"));
        assertEquals("Konuşmacılar", k.aktif.getTitle());
    }

    /** No people in the service's data: the list page shows page_not_null. */
    @Test
    public void bosListe() throws Exception {
        // With an empty kisi array the list page must show the no-records text rather than an
        // empty list.
        KongreServisi.veri.put("kisi", new JSONArray());
        Konak k = Konak.anasayfa();
        k.tikla("Konuşmacılar");
        assertEquals(Arrays.asList("Gösterilecek kayıt bulunamadı.", "Konuşmacılar"), k.metinler());
    }
}
