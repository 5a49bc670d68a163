/*
 * Walks the agenda screens through the Konak helper in three Robolectric tests: favourite
 * sessions, the note editor, and the checks for empty fields and for no connection. Each test
 * keeps references to activities it has passed through. It returns to one by assigning it to
 * k.aktif instead of pressing back. Dialogs are answered by clicking their buttons, followed by
 * k.adim(). yaz only works while k.aktif is a note page, since it looks up that page's two edit
 * fields.
 */
package com.tr.melvilin.arg2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Issue 8: the agenda (page 112), favourite sessions (121), the notebook (122) and a note's page (123). */
@RunWith(RobolectricTestRunner.class)
public class AjandaTest {

    /**
     * Used twice: as the session tapped in the program, and as the row expected later in the
     * favourites list.
     */
    private static final String ACILIS = "Açılış Konferansı: Akılcı Antibiyotik Kullanımı";
    /**
     * The notebook's empty message, expected both before the first note exists and after the last
     * one is deleted.
     */
    private static final String BOS_DEFTER = "Not defterinizde henüz not bulunmamaktadır.";

    /**
     * Runs before every test, so each test begins after Konak.sifirla() and nothing from an
     * earlier test carries over.
     */
    @Before
    public void sifirla() {
        Konak.sifirla();
    }

    /** No favourites shows the empty page; a session made favourite on its page is listed and opens it. */
    @Test
    public void favoriOturumlar() {
        // The home activity is kept so the test can come back to it by reassignment after moving
        // into the agenda.
        Konak k = Konak.anasayfa();
        Activity ev = k.aktif;
        k.tikla("Ajandam");
        Activity ajanda = k.aktif;
        // In these lists the page title comes after the entries, so the last item is "Ajandam".
        assertEquals(Arrays.asList("Favori Oturumlarınız", "Not Defteri", "Ajandam"), k.metinler());
        k.tikla("Favori Oturumlarınız");
        // With no favourites, only the no-records message appears before the title.
        assertEquals(Arrays.asList("Gösterilecek kayıt bulunamadı.", "Favori Oturumlarınız"), k.metinler());

        // Going back to home this way leaves the agenda activity held in ajanda, ready for the
        // later check.
        k.aktif = ev;
        k.tikla("Bilimsel Program");
        k.tikla("12 Kasım 2020 | Perşembe");
        k.tikla(ACILIS);
        // The click only queues the confirmation; k.adim() lets it appear before the dialog's text
        // is read.
        k.aktif.findViewById(R.id.favoriImgID).performClick();
        k.adim();
        assertEquals("Bu oturumu favorilerinize eklemek istiyor musunuz?", Konak.dialogMetni(k.diyalog()).trim());
        // The positive button confirms; the next k.adim() lets the addition take effect before the
        // agenda is revisited.
        k.diyalog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        k.adim();

        k.aktif = ajanda;
        k.tikla("Favori Oturumlarınız");
        // The favourite row shows start time, end time, title, type and hall, followed by the page
        // title.
        assertEquals(Arrays.asList("09:00", "10:00", ACILIS, "Konferans", "A Salonu", "Favori Oturumlarınız"), k.metinler());
        k.tikla(ACILIS);
        // A favourite opens the same session page that the program does, titled "Bilimsel
        // Program".
        assertEquals("Bilimsel Program", k.aktif.getTitle().toString());
        assertEquals(Arrays.asList(ACILIS, "Konferans", "12 Kasım 2020 | Perşembe"), k.metinler().subList(0, 3));
    }

    /** A note is added from the notebook's menu, edited from its row, and deleted after the confirmation. */
    @Test
    public void notEklenirDuzenlenirSilinir() {
        Konak k = Konak.anasayfa();
        k.tikla("Ajandam");
        k.tikla("Not Defteri");
        // The empty notebook shows the message, the title and the "Not Ekle" menu entry.
        assertEquals(Arrays.asList(BOS_DEFTER, "Not Defteri", "Not Ekle"), k.metinler());

        k.tikla("Not Ekle");
        assertEquals(Arrays.asList("Kaydet", "Not Defteri"), k.metinler()); // a new note offers no delete
        yaz(k, "Aşı paneli", "Soruları hazırla");
        k.tikla("Kaydet");
        assertEquals("Notunuz eklendi.", Konak.toast());
        assertEquals(Arrays.asList("Aşı paneli", "Not Defteri", "Not Ekle"), k.metinler());

        k.tikla("Aşı paneli");
        // Opening a saved note fills the fields with its stored title and text, and adds "Notu
        // Sil", which a new note lacks.
        assertEquals(Arrays.asList("Aşı paneli", "Soruları hazırla", "Kaydet", "Not Defteri", "Notu Sil"), k.metinler());
        yaz(k, "Aşı paneli 2", "Sunumu indir");
        k.tikla("Kaydet");
        assertEquals("Notunuz güncellendi.", Konak.toast());
        assertEquals(Arrays.asList("Aşı paneli 2", "Not Defteri", "Not Ekle"), k.metinler());

        k.tikla("Aşı paneli 2");
        assertEquals(Arrays.asList("Aşı paneli 2", "Sunumu indir"), k.metinler().subList(0, 2));
        // Deleting needs the confirmation dialog; nothing is removed until its positive button is
        // clicked.
        k.tikla("Notu Sil");
        assertEquals("Bu notu silmek istediğinize emin misiniz?", Konak.dialogMetni(k.diyalog()).trim());
        k.diyalog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        k.adim();
        assertEquals("Notunuz silindi.", Konak.toast());
        assertEquals(Arrays.asList(BOS_DEFTER, "Not Defteri", "Not Ekle"), k.metinler());
    }

    /** A note missing its title or its text is not saved; offline the agenda's entries show the connection dialog. */
    @Test
    public void bosAlanVeBaglanti() {
        Konak k = Konak.anasayfa();
        k.tikla("Ajandam");
        Activity ajanda = k.aktif;
        k.tikla("Not Defteri");
        k.tikla("Not Ekle");
        Activity not = k.aktif;
        // Each field is left empty in turn, and the save must be refused both times.
        yaz(k, "Başlık", "");
        k.tikla("Kaydet");
        assertEquals("Lütfen tüm alanları doldurunuz.", Konak.toast());
        yaz(k, "", "Metin");
        k.tikla("Kaydet");
        assertEquals("Lütfen tüm alanları doldurunuz.", Konak.toast());
        // assertSame proves the refused saves left the user on the same note page.
        assertSame(not, k.aktif);

        k.aktif = ajanda;
        // The connection is cut only after reaching the agenda, so only the entries' own checks
        // are tested offline.
        Konak.cevrimdisi();
        for (String giris : new String[]{"Favori Oturumlarınız", "Not Defteri"}) {
            k.tikla(giris);
            assertSame(ajanda, k.aktif);
            assertEquals("Bağlantı hatası! Bu işlem için internet bağlantısı gereklidir. Lütfen Wi-Fi veya mobil veri bağlantınızı açınız.",
                    Konak.dialogMetni(k.diyalog()));
            // The negative button dismisses the dialog, so the next entry's tap starts with no
            // dialog open.
            k.diyalog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        }
    }

    /** Fills the note's title and text. */
    private static void yaz(Konak k, String baslik, String metin) {
        ((EditText) k.aktif.findViewById(R.id.editBaslikID)).setText(baslik);
        ((EditText) k.aktif.findViewById(R.id.editAciklamaID)).setText(metin);
    }
}
