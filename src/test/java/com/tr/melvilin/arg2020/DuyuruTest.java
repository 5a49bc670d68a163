/*
 * Robolectric tests that start the app from a fresh install and reach its home page through Konak.
 * Each test taps a shown text with tikla, which moves k.aktif to the newly started activity. It
 * then compares the screen's visible texts, in layout order, with an expected list whose last
 * entry is the page title. To follow another branch, a test sets k.aktif back to an activity it
 * kept earlier. Intents aimed outside the app package are collected in k.baskaUygulama and checked
 * there. The tall screen qualifier lays out every row, so metinler sees all of them.
 */
package com.tr.melvilin.arg2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;

import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.views.ActivityMain;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import servis.KongreServisi;

/** Issue 5: announcements, image viewer, general info, invitation and about pages; a tall screen shows every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DuyuruTest {

    /**
     * Runs before each test so that changes a test makes to KongreServisi.veri, stored answers or
     * Glide do not carry into the next test.
     */
    @Before
    public void sifirla() {
        Konak.sifirla();
    }

    /** The shown texts, HTML bodies without their closing blank lines. */
    private static List<String> metinler(Konak k) {
        // Rendered HTML keeps its trailing line breaks, so each text is trimmed before it is
        // compared with plain strings.
        return k.metinler().stream().map(String::trim).collect(Collectors.toList());
    }

    /** Page 116 shows the replacement's picture of this path (one colour from its hash). */
    private static boolean resimGeldi(Konak k, String yol) {
        // The zoom view may hold a LayerDrawable, for example during a transition, so the top
        // layer is taken as the image shown last.
        Drawable d = ((ImageView) k.aktif.findViewById(R.id.zoomImage)).getDrawable();
        if (d instanceof LayerDrawable) d = ((LayerDrawable) d).getDrawable(((LayerDrawable) d).getNumberOfLayers() - 1);
        // Returns false instead of failing while only a placeholder is shown, so bekle keeps
        // polling until the bitmap arrives.
        if (!(d instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // Both sides are masked to 24 bits, which drops the pixel's alpha. The image also counts
        // only once the loading indicator avi is GONE.
        return (b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xFFFFFF) == (yol.hashCode() & 0xFFFFFF)
                && k.aktif.findViewById(R.id.avi).getVisibility() == View.GONE;
    }

    /** The slider opens its announcement's detail; in the list, text opens the detail, url the browser, image page 116. */
    @Test
    public void duyurularTipineGoreAcilir() {
        Konak k = Konak.anasayfa();
        ActivityMain anasayfa = (ActivityMain) k.aktif;
        // The slider item shares its text with the list row, but at this point the home page is
        // active, so the slider is tapped.
        k.tikla("ARG 2020'ye hoş geldiniz");
        assertEquals(Arrays.asList("ARG 2020'ye hoş geldiniz", "Kayıt masası 12 Kasım 08:00'de açılacaktır.",
                "Duyurular"), metinler(k));
        assertEquals(View.VISIBLE, k.aktif.findViewById(R.id.imageID).getVisibility());

        // tikla left k.aktif on the detail page, so the kept home activity is made current again
        // before the next tap.
        k.aktif = anasayfa;
        k.tikla("Duyurular");
        ActivityMain liste = (ActivityMain) k.aktif;
        // The list is filled asynchronously, so the test waits for its last expected row.
        k.bekle(() -> k.gorunur("Katılım sertifikaları"));
        assertEquals(Arrays.asList("ARG 2020'ye hoş geldiniz", "Kongre web sitesi", "Kongre alanı krokisi",
                "Katılım sertifikaları", "Duyurular"), metinler(k));
        k.tikla("Katılım sertifikaları");
        assertEquals(Arrays.asList("Katılım sertifikaları", "Sertifikalar kongre sonunda e-posta ile gönderilecektir.",
                "Duyurular"), metinler(k));

        k.aktif = liste;
        k.tikla("Kongre web sitesi");
        // A url row starts an intent outside the app, so Konak records it instead of opening it.
        assertEquals(Intent.ACTION_VIEW, k.baskaUygulama.get(0).getAction());
        assertEquals("https://www.example.org/arg2020", k.baskaUygulama.get(0).getDataString());

        k.aktif = liste;
        k.tikla("Kongre alanı krokisi");
        k.bekle(() -> resimGeldi(k, "/upload/duyuru/kroki.png"));
    }

    /** General info: text rows inline, a listview row opens its level, image row page 116, pdf row the chooser. */
    @Test
    public void genelBilgilerSeviyeleri() throws Exception {
        Konak k = Konak.anasayfa();
        // The permission is granted first so the PDF row downloads the file instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        k.tikla("Genel Bilgiler");
        ActivityMain ust = (ActivityMain) k.aktif;
        k.bekle(() -> k.gorunur("Bilimsel Program (PDF)"));
        assertEquals(Arrays.asList("Kongre Hakkında", "ARG 2020 12-13 Kasım 2020 tarihlerinde Ankara'da yapılacaktır.",
                "Ulaşım ve Konaklama", "Salon Planı", "Bilimsel Program (PDF)", "Genel Bilgiler"), metinler(k));

        // A listview row opens a nested level; its own title is the last text on that screen.
        k.tikla("Ulaşım ve Konaklama");
        k.bekle(() -> k.gorunur("Konaklama"));
        assertEquals(Arrays.asList("Ulaşım", "Kongre merkezine havalimanından servis vardır.", "Konaklama",
                "Kongre oteli: Otel Başkent, oda fiyatlarına kahvaltı dahildir.", "Ulaşım ve Konaklama"), metinler(k));

        k.aktif = ust;
        k.tikla("Salon Planı");
        k.bekle(() -> resimGeldi(k, "/upload/genel/salon-plani.png"));

        k.aktif = ust;
        k.tikla("Bilimsel Program (PDF)");
        // The chooser only appears after the download finishes, so the test polls for it.
        k.bekle(() -> !k.baskaUygulama.isEmpty());
        // The chooser wraps the real view intent in EXTRA_INTENT.
        Intent goster = k.baskaUygulama.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, k.baskaUygulama.get(0).getAction());
        assertEquals("application/pdf", goster.getType());
        // Reads the file the view intent points at, then checks that it starts with the PDF header
        // and contains the expected name.
        String pdf = new String(Files.readAllBytes(new File(goster.getData().getPath()).toPath()), "US-ASCII");
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("ARG 2020 - program.pdf"));
    }

    /** Several invitations are listed, each opens alone (picture only if it has one); the about page shows its text (no image without an address). */
    @Test
    public void davetVeHakkimizda() throws Exception {
        // Adds a second invitation to the service data before first start, so the initial download
        // stores two rows and a list page appears instead of a single detail.
        KongreServisi.veri.getJSONArray("icerikler").put(new JSONObject().put("id", 3).put("tip", "davet")
                .put("baslik", "Başkanın Mesajı").put("icerik", "<p>Hoş geldiniz.</p>").put("imageUrl", JSONObject.NULL));
        Konak k = Konak.anasayfa();
        ActivityMain anasayfa = (ActivityMain) k.aktif;
        k.tikla("Davet");
        ActivityMain liste = (ActivityMain) k.aktif;
        k.bekle(() -> k.gorunur("Başkanın Mesajı"));
        assertEquals(Arrays.asList("Davet", "Başkanın Mesajı", "Davet"), metinler(k));

        // The row "Davet" comes before the page title in traversal order, so bul finds the row and
        // the tap opens the first invitation.
        k.tikla("Davet");
        assertTrue(metinler(k).get(0).startsWith("Değerli meslektaşlarımız,"));
        assertEquals(View.VISIBLE, k.aktif.findViewById(R.id.imageID).getVisibility());
        k.aktif = liste;
        k.tikla("Başkanın Mesajı");
        assertEquals(Arrays.asList("Hoş geldiniz.", "Davet"), metinler(k));
        assertEquals(View.GONE, k.aktif.findViewById(R.id.imageID).getVisibility());

        k.aktif = anasayfa;
        // Changes the already downloaded local row directly, after start, so the about page reads
        // a NULL image address.
        ContentValues resimsiz = new ContentValues(); // an about row with no image address stored
        resimsiz.putNull("imageUrl");
        new DbQuery(anasayfa).Update("icerikler", resimsiz, "tip = ?", new String[]{"hakkimizda"});
        k.tikla("Hakkımızda");
        assertEquals(Arrays.asList("ARG 2020 mobil uygulaması kongre programını, konuşmacıları ve bildirileri bir arada sunar.",
                "Hakkımızda"), metinler(k));
        assertEquals(View.GONE, k.aktif.findViewById(R.id.imageID).getVisibility());
    }

    /** No rows: each page shows page_not_null. */
    @Test
    public void kayitYoksaBosSayfa() throws Exception {
        // Empties the three types before first start, so their tables are empty after the
        // download.
        for (String tip : new String[]{"icerikler", "duyurular", "genelBilgiler"}) KongreServisi.veri.put(tip, new JSONArray());
        Konak k = Konak.anasayfa();
        ActivityMain anasayfa = (ActivityMain) k.aktif;
        for (String buton : new String[]{"Davet", "Hakkımızda", "Genel Bilgiler", "Duyurular"}) {
            // Each tap moves k.aktif to the new page, so the home activity is restored on every
            // pass.
            k.aktif = anasayfa;
            k.tikla(buton);
            assertEquals(Arrays.asList("Gösterilecek kayıt bulunamadı.", buton), metinler(k));
        }
    }
}
