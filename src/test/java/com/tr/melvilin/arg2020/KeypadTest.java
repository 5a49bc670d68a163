/*
 * Robolectric tests of keypad voting reached from the home page, driven through Konak. The first
 * tap asks for a badge number in a dialog. After the number is saved, the next tap opens sessions,
 * then questions, then answers. A vote is stored in KongreServisi.cevaplar, and a local kontrol
 * row blocks a second vote on the same question. Other cases are a session without questions, a
 * session list with a field removed, and a vote sent while offline.
 */
package com.tr.melvilin.arg2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tr.melvilin.arg2020.app.db.DbQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import servis.KongreServisi;

/** Issue 13: keypad voting (job 38). */
@RunWith(RobolectricTestRunner.class)
public class KeypadTest {

    /**
     * Texts of two sessions and one question in the service data, matched exactly by tikla and
     * gorunur.
     */
    private static final String PANEL = "Panel: Birinci Basamakta Kronik Hastalık Yönetimi";
    private static final String BOS_OTURUM = "Konferans: Yaşlı Sağlığı ve Kırılganlık";
    private static final String SORU = "Hastalarınız evde tansiyon ölçüyor mu?";

    @Before
    public void sifirla() {
        Konak.sifirla();
    }

    /**
     * From the home button: the badge number is asked first, then session, question and answer;
     * one tap sends the vote, and the same question cannot be voted again (another one can).
     */
    @Test
    public void oturumSoruCevapOylanir() {
        Konak k = Konak.anasayfa();
        Activity ana = k.aktif;
        k.tikla("Keypad Oylama");
        k.bekle(() -> k.pencere() != null);
        Dialog barkod = k.pencere();
        // Without a badge number the tap opens a dialog and no activity starts, so the home page
        // stays current.
        assertSame(ana, k.aktif);
        assertEquals("Lütfen barkod numaranızı giriniz.", ((TextView) barkod.findViewById(R.id.txtMesaj)).getText().toString());
        ((EditText) barkod.findViewById(R.id.editBarkod)).setText("123456");
        barkod.findViewById(R.id.btnKontrol).performClick();
        // The save row only appears after the check step accepts the number.
        k.bekle(() -> barkod.findViewById(R.id.linKaydet).isShown());
        barkod.findViewById(R.id.btnKaydet).performClick();
        // Lets the looper process the dismissal before isShowing is read.
        k.adim();
        assertFalse(barkod.isShowing());

        // With the number now stored, the same button opens the session list.
        k.tikla("Keypad Oylama");
        k.bekle(() -> k.gorunur(PANEL));
        assertEquals("Keypad Oylama", k.aktif.getTitle().toString());
        assertTrue(k.metinler().containsAll(Arrays.asList("10:30", "12:00", PANEL, "A Salonu", BOS_OTURUM)));
        k.tikla(PANEL);
        Activity sorular = k.aktif;
        assertTrue(k.metinler().containsAll(Arrays.asList(SORU, "Hipertansiyonda Ev Ölçümleri - Dr. Öğr. Üyesi Cem Kaya",
                "Diyabetli hastalarınızda HbA1c hedefiniz nedir?")));
        k.tikla(SORU);
        Activity cevaplar = k.aktif;
        assertEquals(Arrays.asList(SORU, "Çoğu", "Azı", "Keypad Oylama"), k.metinler());

        k.tikla("Azı");
        // A sent vote finishes the answers page, so the test waits for that.
        k.bekle(cevaplar::isFinishing);
        assertEquals("Cevabınız başarıyla gönderildi. Teşekkür ederiz.", Konak.toast());
        assertEquals(1, KongreServisi.cevaplar.size());
        Map<String, String> oy = KongreServisi.cevaplar.get(0);
        assertEquals("keypad", oy.get("tip"));
        // The vote carries the question's id and the chosen answer's id.
        assertEquals("502", oy.get("keypad_id"));
        assertEquals("5022", oy.get("cevap_id"));
        // The stored kontrol row, with the keypad label, is what blocks a repeat vote.
        assertTrue(new DbQuery(sorular).Count("kontrol WHERE kontrol_id = ? AND label = ?", new String[]{"502", "keypad"}));

        // The finished answers page is left, so the kept questions activity is made current again.
        k.aktif = sorular; // back on the questions
        k.tikla(SORU);
        // A repeat tap starts no activity and only shows a toast.
        assertSame(sorular, k.aktif);
        assertEquals("Daha önce oy kullandınız.", Konak.toast());
        k.tikla("Diyabetli hastalarınızda HbA1c hedefiniz nedir?");
        assertTrue(k.gorunur("Hastaya göre"));

        // offline the vote is not sent and the question stays open
        Activity ikinci = k.aktif;
        // Removes the active network before the vote is sent.
        Konak.cevrimdisi();
        k.tikla("Hastaya göre");
        k.bekle(() -> "Bağlantı hatası!".equals(Konak.toast()));
        // The count is still 1, so nothing was sent, and the page stays open for another try.
        assertEquals(1, KongreServisi.cevaplar.size());
        assertFalse(ikinci.isFinishing());
    }

    /** A session without questions, and a session list the app cannot read, show the no-records page. */
    @Test
    public void bosOturumVeBozukListe() throws Exception {
        Konak k = Konak.anasayfa();
        // Opens the keypad page directly, since the intent stands in for the home button once a
        // number is set.
        k.sayfa(keypadSayfasi(k));
        k.bekle(() -> k.gorunur(BOS_OTURUM));
        k.tikla(BOS_OTURUM);
        assertEquals(Arrays.asList("Gösterilecek kayıt bulunamadı.", "Keypad Oylama"), k.metinler());

        // Removes the questions field from the first session, so the app cannot read the session
        // list.
        KongreServisi.veri.getJSONArray("keypad").getJSONObject(0).remove("sorular");
        k.sayfa(keypadSayfasi(k));
        k.bekle(() -> k.gorunur("Gösterilecek kayıt bulunamadı."));
        assertFalse(k.gorunur(PANEL));
    }

    /** The intent of the home's keypad button once a badge number is set. */
    private static Intent keypadSayfasi(Konak k) {
        // Page id 108 together with menu item 7 selects the keypad page.
        Intent in = k.intent(108);
        in.putExtra("_P_MENU_ITEM", 7);
        in.putExtra("_P_TITLE", "Keypad Oylama");
        return in;
    }
}
