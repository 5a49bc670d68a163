package com.tr.melvilin.arg2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.tr.melvilin.arg2020.app.db.DbQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.stream.Collectors;

import servis.KongreServisi;

/** Issue 7: the programme (pages 106, 117, 118), session detail and favourites (119), the "now" page (102). */
@RunWith(RobolectricTestRunner.class)
public class BilimselProgramTest {

    /**
     * The day header itself contains " | ", so in the strings built by ekran() it cannot be told
     * apart from the "|" that joins the texts; the expected strings below rely on that.
     */
    private static final String GUN1 = "12 Kasım 2020 | Perşembe", PANEL = "Panel: Birinci Basamakta Kronik Hastalık Yönetimi";

    /**
     * Runs before every test, because several tests change KongreServisi.veri or the database
     * before the app loads them.
     */
    @Before
    public void sifirla() {
        Konak.sifirla();
    }

    /** The screen's title and its texts, trimmed and joined by "|". */
    private static String ekran(Konak k) {
        // The last text on each screen is the page title again, so every expected string below
        // ends with it. Trimming drops the padding around the texts.
        return k.aktif.getTitle() + ": " + k.metinler().stream().map(String::trim).collect(Collectors.joining("|"));
    }

    /**
     * The programme is reached from the home page, as a user would, so each test starts on the day
     * list.
     */
    private static Konak program() {
        Konak k = Konak.anasayfa();
        k.tikla("Bilimsel Program");
        return k;
    }

    /** Day list: course and nursing headers, then numbered days; a day shows its three kinds of rows; a break is not tappable. */
    @Test
    public void gunListesi() {
        Konak k = program();
        // The course and nursing headers come before the numbered days.
        assertEquals("Bilimsel Program: Kurs Programı|Hemşirelik Programı|1.|" + GUN1 + "|2.|13 Kasım 2020 | Cuma|Bilimsel Program",
                ekran(k));
        k.tikla(GUN1);
        Activity gun = k.aktif;
        assertEquals(GUN1 + ": 09:00|10:00|Açılış Konferansı: Akılcı Antibiyotik Kullanımı|Konferans|A Salonu|10:00|10:30|Kahve Arası|"
                + "10:30|12:00|" + PANEL + "|Panel|A Salonu|12:30|13:30|Uydu Sempozyumu: Erişkin Aşılama|Uydu Sempozyumu|B Salonu|" + GUN1,
                ekran(k));
        // A break row has no click handler, so the day page must stay active.
        k.tikla("Kahve Arası");
        assertSame(gun, k.aktif);
        k.tikla("Uydu Sempozyumu: Erişkin Aşılama");
        assertTrue(ekran(k), ekran(k).startsWith("Bilimsel Program: Uydu Sempozyumu: Erişkin Aşılama|"));
    }

    /** A session date that is not yyyy-MM-dd heads its day as given. */
    @Test
    public void bicimDisiTarih() throws Exception {
        // Index 0 is session 1001. The edit has to come before program(), which builds the home
        // page.
        KongreServisi.veri.getJSONArray("oturum").getJSONObject(0).put("tarih", "20201112"); // 1001
        Konak k = program();
        // The unparsed date is shown as given, and it is also the text to tap.
        k.tikla("20201112");
        assertTrue(ekran(k), ekran(k).startsWith("20201112: 09:00|10:00|Açılış Konferansı: Akılcı Antibiyotik Kullanımı|"));
    }

    /** Course: a section per date; nursing (one date): a flat list; the detail is titled by the programme. */
    @Test
    public void kursVeHemsirelik() {
        Konak k = program();
        Activity program = k.aktif;
        k.tikla("Kurs Programı");
        assertEquals("Kurs Programı: " + GUN1 + "|09:00|12:00|Kurs: Temel Ultrasonografi (1. Gün)|Kurs Salonu|"
                + "13 Kasım 2020 | Cuma|09:00|12:00|Kurs: Temel Ultrasonografi (2. Gün)|Kurs Salonu|Kurs Programı", ekran(k));
        k.tikla("Kurs: Temel Ultrasonografi (2. Gün)");
        assertTrue(ekran(k), ekran(k).startsWith("Kurs Programı: Kurs: Temel Ultrasonografi (2. Gün)|"));

        // Setting the active page back to the list stands in for going back, so the next tap lands
        // on the day list.
        k.aktif = program;
        k.tikla("Hemşirelik Programı");
        assertEquals("Hemşirelik Programı: 14:00|15:30|Hemşirelik Oturumu: Hasta Güvenliği|Panel|B Salonu|Hemşirelik Programı", ekran(k));
        k.tikla("Hemşirelik Oturumu: Hasta Güvenliği");
        assertTrue(ekran(k), ekran(k).startsWith("Hemşirelik Programı: Hemşirelik Oturumu: Hasta Güvenliği|"));
    }

    /** Detail: header, chairs, presentations (no speaker for kisi_id 0); a row expands to its buttons; PDF, speaker and chair taps. */
    @Test
    public void oturumDetayi() throws Exception {
        // Granted before the PDF tap, whose file the test reads back further down.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Konak k = program();
        k.tikla(GUN1);
        k.tikla(PANEL);
        Activity detay = k.aktif;
        // ust ends with the first presentation and a trailing "|", so the expanded row's texts sit
        // directly between ust and alt.
        String ust = "Bilimsel Program: " + PANEL + "|Panel|" + GUN1 + "|10:30 - 12:00|A Salonu|Diyabet ve hipertansiyon izleminde güncel yaklaşımlar."
                + "|Oturum Başkanı - Moderatör|Burak Demir|Doç. Dr.|Oturum Başkanı|Ayşe Yılmaz|Prof. Dr.|Moderatör|Konuşmacı"
                + "|10:30|–|11:00|Diyabet İzleminde Yenilikler|Burak Demir|Doç. Dr.|";
        // "Tartışma" has kisi_id 0, so no speaker name or title follows it.
        String alt = "11:00|–|11:30|Hipertansiyonda Ev Ölçümleri|Cem Kaya|Dr. Öğr. Üyesi|11:30|–|12:00|Tartışma|Bilimsel Program";
        assertEquals(ust + alt, ekran(k));
        k.tikla("Diyabet İzleminde Yenilikler");
        assertEquals(ust + "HbA1c hedefleri ve yeni ilaçlar.|Konuşmacı Detayı|Sunumu Oyla|Sunum (PDF)|" + alt, ekran(k));

        k.tikla("Sunum (PDF)");
        // The PDF arrives asynchronously; the test waits until an intent to another app has been
        // recorded.
        k.bekle(() -> !k.baskaUygulama.isEmpty());
        // The recorded intent wraps the viewer intent under EXTRA_INTENT.
        Intent goster = k.baskaUygulama.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the "%PDF" header and a name inside the file are checked, so ASCII decoding is
        // enough.
        String pdf = new String(Files.readAllBytes(new File(goster.getData().getPath()).toPath()), "US-ASCII");
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("ARG 2020 - 2003.pdf"));
        k.tikla("Konuşmacı Detayı");
        assertTrue(ekran(k), ekran(k).startsWith("Konuşmacılar: Burak Demir|"));
        // The chair rows in the header open the speaker page too.
        k.aktif = detay;
        k.tikla("Ayşe Yılmaz");
        assertTrue(ekran(k), ekran(k).startsWith("Konuşmacılar: Ayşe Yılmaz|"));
    }

    /** A description over 200 characters opens collapsed and toggles; a satellite session shows its sponsors' logos. */
    @Test
    public void uzunAciklamaVeSponsorlar() throws Exception {
        // Index 4 is session 1005. The sponsors are set before the home page loads.
        KongreServisi.veri.getJSONArray("oturum").getJSONObject(4).put("sponsorlar", "1,2,3"); // 1005
        Konak k = program();
        k.tikla(GUN1);
        Activity gun = k.aktif;
        k.tikla("Açılış Konferansı: Akılcı Antibiyotik Kullanımı");
        String kisa = ekran(k);
        // A collapsed description is cut and ends in "..." before the "Devamını Oku" toggle.
        assertTrue(kisa, kisa.contains("antibiyotik reç...|Devamını Oku|Oturum Başkanı|"));
        k.tikla("Devamını Oku");
        assertTrue(ekran(k), ekran(k).contains("Hasta iletişimi|Gizle|Oturum Başkanı|"));
        k.tikla("Gizle");
        // Collapsing again must give exactly the first screen.
        assertEquals(kisa, ekran(k));

        k.aktif = gun;
        k.tikla("Uydu Sempozyumu: Erişkin Aşılama");
        // sponsors "1,2,3": the replacement draws each logo in a colour made from its path
        int[] logolar = {R.id.sponsorLogo1, R.id.sponsorLogo2, R.id.sponsorLogo3};
        for (int i = 0; i < 3; i++) {
            ImageView logo = k.aktif.findViewById(logolar[i]);
            // Logos load asynchronously. Wait until each one is a bitmap before reading a pixel.
            k.bekle(() -> logo.getDrawable() instanceof BitmapDrawable);
            // & binds tighter than |, so this is alpha 0xFF over the low 24 bits of the path's
            // hashCode. For "/upload/firma/1.png" that gives logo 1's colour.
            int renk = 0xFF000000 | ("/upload/firma/" + (i + 1) + ".png").hashCode() & 0xFFFFFF;
            // The whole bitmap is one colour, so any pixel works; (1,1) is used.
            assertEquals(renk, ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(1, 1));
        }
    }

    /** The heart adds the session to favourites (cancel does not) and removes it; reopened, the page shows the stored state. */
    @Test
    public void favoriEkleCikar() {
        Konak k = program();
        k.tikla(GUN1);
        k.tikla(PANEL);
        Intent detay = k.aktif.getIntent();
        int bos = R.drawable.ic_favorite_border_black_24dp, dolu = R.drawable.ic_favorite_black_24dp;
        // kalp() gives the icon before a heart tap, so this shows the starting state, and the tap
        // opens the add dialog.
        assertEquals(bos, kalp(k, 0));
        // The add message ends in a space, and the remove message starts differently. Both are
        // compared exactly.
        assertEquals("Bu oturumu favorilerinize eklemek istiyor musunuz? ", Konak.dialogMetni(k.diyalog()));
        // The neutral (cancel) button must leave the heart empty.
        assertEquals(bos, kalp(k, AlertDialog.BUTTON_NEUTRAL));
        // The heart is tapped again so the next dialog can be confirmed.
        kalp(k, 0);
        assertEquals("Bu oturumu favorilerinize eklemek istiyor musunuz? ", Konak.dialogMetni(k.diyalog()));
        assertEquals(dolu, kalp(k, AlertDialog.BUTTON_POSITIVE));

        // Reopening from the same intent shows the stored state rather than the icon left by the
        // tap.
        k.sayfa(detay);
        assertEquals(dolu, kalp(k, 0));
        assertEquals("Onay Bu oturumu favorilerinizden çıkarmak istiyor musunuz?", Konak.dialogMetni(k.diyalog()));
        assertEquals(bos, kalp(k, AlertDialog.BUTTON_POSITIVE));
        k.sayfa(detay);
        assertEquals(bos, kalp(k, 0));
    }

    /** Taps the heart (0) or a button of its dialog; gives the heart's icon before tapping the heart, after tapping a button. */
    private static int kalp(Konak k, int buton) {
        ImageView kalp = k.aktif.findViewById(R.id.favoriImgID);
        // Read before the click, because for a heart tap the icon before the tap is what is
        // returned.
        int ikon = shadowOf(kalp.getDrawable()).getCreatedFromResId();
        (buton == 0 ? kalp : k.diyalog().getButton(buton)).performClick();
        // Lets the click and any dialog result take effect before the icon is read.
        k.adim();
        return buton == 0 ? ikon : shadowOf(kalp.getDrawable()).getCreatedFromResId();
    }

    /**
     * "Now": a break running today is left out, so nothing is coming; a session moved to today is listed, and so is one
     * that starts within the hour and ends later. The time zone puts the clock at 10:00, so that hour stays within today.
     */
    @Test
    public void suAnda() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The zone offset is 600 minus the UTC minute of the day, so the local clock reads 10:00.
        // At 14:30 UTC: 600 - 870 = -270 minutes, zone -04:30, local 10:00. The offset stays
        // between +10:00 and -13:59, inside ZoneOffset's ±18h.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((600 - LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60) * 60)));
        try {
            // LocalDate.now() is called after the zone change, so "today" is the date at the
            // shifted 10:00.
            suAnda(LocalDate.now().toString());
        } finally {
            // Restores the zone so later tests see the real clock.
            TimeZone.setDefault(zone);
        }
    }

    private static void suAnda(String bugun) throws Exception {
        // Index 8 is the lunch break 1009, made to run all day today. Breaks are left out of
        // "now", so the page stays empty.
        KongreServisi.veri.getJSONArray("oturum").getJSONObject(8) // 1009 "Öğle Arası"
                .put("tarih", bugun).put("baslangic", "00:00").put("bitis", "23:59");
        Konak k = Konak.anasayfa();
        Activity anasayfa = k.aktif;
        k.tikla("Şu Anda");
        assertEquals("Şu Anda: Şu anda devam eden veya bir saat içinde başlayacak oturum bulunmamaktadır.|Şu Anda", ekran(k));

        ContentValues cv = new ContentValues();
        cv.put("tarih", bugun);
        cv.put("baslangic", "00:00");
        cv.put("bitis", "23:59");
        // The home page has already loaded the data, so session 1008 is changed in the database
        // directly.
        new DbQuery(anasayfa).Update("oturum", cv, "oturum_id = ?", new String[]{"1008"});
        k.aktif = anasayfa;
        k.tikla("Şu Anda");
        assertEquals("Şu Anda: 00:00|23:59|Sözlü Bildiriler 1|Sözlü Bildiri Oturumu|B Salonu|Şu Anda", ekran(k));

        // cv keeps today's date. A 10:30 start is within the hour after 10:00, and it ends later,
        // so it is listed.
        cv.put("baslangic", "10:30");
        cv.put("bitis", "12:30");
        new DbQuery(anasayfa).Update("oturum", cv, "oturum_id = ?", new String[]{"1008"});
        k.aktif = anasayfa;
        k.tikla("Şu Anda");
        assertEquals("Şu Anda: 10:30|12:30|Sözlü Bildiriler 1|Sözlü Bildiri Oturumu|B Salonu|Şu Anda", ekran(k));
    }
}
