package com.tr.melvilin.arg2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.querys.OturumQuery;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import servis.KongreServisi;

/** Issue 12: the survey (job 37) and the presentation vote (job 24). */
@RunWith(RobolectricTestRunner.class)
public class AnketTest {

    /**
     * Question texts on the survey form; sec uses them to locate each question's RadioGroup.
     */
    private static final String SORU1 = "Kongre organizasyonunu nasıl buldunuz?";
    private static final String SORU2 = "Gelecek yıl katılmayı düşünür müsünüz?";

    /**
     * Runs before each test, so cevaplar and the service data start afresh every time.
     */
    @Before
    public void sifirla() {
        Konak.sifirla();
    }

    /**
     * A survey from the home button: an unanswered question stops the send, a send the service
     * refuses is not recorded, the last choice of a question counts, the send is recorded and closes
     * the form, and a second try is refused.
     */
    @Test
    public void anketCevaplanirVeBirKezGonderilir() throws Exception {
        Konak k = Konak.anasayfa();
        k.tikla("Anket");
        k.bekle(() -> k.gorunur("Kongre Değerlendirme Anketi"));
        // The list is kept so that, after the form closes, the test can tap the same survey again.
        Activity liste = k.aktif;
        k.tikla("Kongre Değerlendirme Anketi");
        Activity form = k.aktif;
        assertEquals("Anket", form.getTitle().toString());
        assertTrue(k.metinler().containsAll(Arrays.asList("Kongre Değerlendirme Anketi", SORU1, "Yetersiz", SORU2, "Hayır")));

        // Only the first question is answered, so the send is refused. The empty cevaplar shows
        // nothing reached the service.
        sec(k, SORU1, "Çok iyi");
        k.tikla("Gönder");
        assertEquals("Lütfen tüm soruları cevaplayınız.", Konak.toast());
        assertTrue(KongreServisi.cevaplar.isEmpty());

        // The first question is answered again; the recorded answer later shows that this second
        // choice replaced "Çok iyi".
        sec(k, SORU1, "İyi");
        sec(k, SORU2, "Evet");
        // The survey list is saved here so it can be put back after the refused send.
        JSONArray anketler = KongreServisi.veri.getJSONArray("anket");
        KongreServisi.veri.put("anket", new JSONArray()); // the service no longer takes this survey
        k.tikla("Gönder");
        // The refusal arrives as a toast only after the service answers, hence the wait.
        k.bekle(() -> "Bağlantı hatası!".equals(Konak.toast()));
        assertFalse(form.isFinishing());
        // No "kontrol" row at all means the failed send was not counted as a vote.
        assertFalse(new DbQuery(form).Count("kontrol"));
        KongreServisi.veri.put("anket", anketler);
        k.tikla("Gönder");
        // A successful send closes the form, so waiting for isFinishing waits for the whole round
        // trip.
        k.bekle(form::isFinishing);
        assertEquals("Cevabınız başarıyla gönderildi. Teşekkür ederiz.", Konak.toast());
        assertEquals(1, KongreServisi.cevaplar.size());
        Map<String, String> cevap = KongreServisi.cevaplar.get(0);
        assertEquals("anket", cevap.get("tip"));
        assertEquals("301", cevap.get("anket_id"));
        // Two answer ids, one per question in form order, each followed by a comma.
        assertEquals("30112,30121,", cevap.get("cevap_id"));
        // The recorded row pairs the survey id "301" with the label "anket"; this row is what
        // blocks a second vote.
        assertTrue(new DbQuery(form).Count("kontrol WHERE kontrol_id = ? AND label = ?", new String[]{"301", "anket"}));

        k.aktif = liste; // back on the list
        k.tikla("Kongre Değerlendirme Anketi");
        // The second tap stays on the list because of that row, and shows the already-voted toast
        // instead.
        assertSame(liste, k.aktif);
        assertEquals("Daha önce oy kullandınız.", Konak.toast());
    }

    /** A presentation's vote button on the session page: the vote is recorded once. */
    @Test
    public void sunumOylanir() throws Exception {
        Konak k = Konak.anasayfa();
        Intent in = k.intent(119);
        in.putExtra("_P_MENU_ITEM", 5);
        in.putExtra("_P_TITLE", "Bilimsel Program");
        // The session's row id is looked up by its oturum_id of 1001, since page 119 is opened
        // directly with extras rather than from the program.
        in.putExtra("_P_ROW_ID", new OturumQuery(k.aktif).Select(0, "oturum_id = ?", new String[]{"1001"}).get(0).getROW_ID());
        Activity oturum = k.sayfa(in);
        k.tikla("Antibiyotik Direncinde Güncel Durum");
        k.tikla("Sunumu Oyla");
        // The form loads from the service, so the test waits for its second question to appear.
        k.bekle(() -> k.gorunur("Konuşmacının anlatımı"));
        Activity form = k.aktif;
        assertEquals("Sunumu Oyla", form.getTitle().toString());

        k.tikla("Gönder");
        // Sending with no answers is refused, as on the survey.
        assertEquals("Lütfen tüm soruları cevaplayınız.", Konak.toast());
        sec(k, "Sunumun içeriği", "İyi");
        sec(k, "Konuşmacının anlatımı", "Orta");
        k.tikla("Gönder");
        k.bekle(form::isFinishing);
        assertEquals("Cevabınız başarıyla gönderildi. Teşekkür ederiz.", Konak.toast());
        assertEquals(1, KongreServisi.cevaplar.size());
        Map<String, String> oy = KongreServisi.cevaplar.get(0);
        assertEquals("sunum_oyla", oy.get("tip"));
        assertEquals("1001", oy.get("oturum_id"));
        assertEquals("2001", oy.get("sunum_id"));
        // The same comma-ended id format as the survey, here with the session and presentation ids
        // sent alongside.
        assertEquals("2,6,", oy.get("cevap_id"));

        k.aktif = oturum; // back on the session
        // The vote was recorded, so this second tap stays on the session page.
        k.tikla("Sunumu Oyla");
        assertSame(oturum, k.aktif);
        assertEquals("Daha önce oy kullandınız.", Konak.toast());

        // questions the app cannot read: the no-records page
        KongreServisi.veri.getJSONArray("sunumOyla").getJSONObject(0).remove("cevaplar");
        // The vote page for another session and presentation is opened directly, after "cevaplar"
        // was removed from the data, and must fall back to the no-records page.
        Intent oyla = k.intent(124);
        oyla.putExtra("_P_OTURUM_ID", 1002);
        oyla.putExtra("_P_SUNUM_ID", 2002);
        k.sayfa(oyla);
        k.bekle(() -> k.gorunur("Gösterilecek kayıt bulunamadı."));
    }

    /** Questions without answers, in a survey and in a presentation vote: sending asks for the answers. */
    @Test
    public void cevapsizSorular() throws Exception {
        // Every survey question and every vote question gets an empty answer list, so no form can
        // be fully answered.
        JSONArray sorular = KongreServisi.veri.getJSONArray("anket").getJSONObject(0).getJSONArray("sorular");
        for (int i = 0; i < sorular.length(); i++) sorular.getJSONObject(i).put("cevaplar", new JSONArray());
        JSONArray oySorulari = KongreServisi.veri.getJSONArray("sunumOyla");
        for (int i = 0; i < oySorulari.length(); i++) oySorulari.getJSONObject(i).put("cevaplar", new JSONArray());
        Konak k = Konak.anasayfa();
        k.tikla("Anket");
        k.bekle(() -> k.gorunur("Kongre Değerlendirme Anketi"));
        k.tikla("Kongre Değerlendirme Anketi");
        k.tikla("Gönder");
        assertEquals("Lütfen tüm soruları cevaplayınız.", Konak.toast());

        // Clears the survey's toast, so the next assertion can only pass on the vote page's own
        // toast.
        ShadowToast.reset();
        Intent oyla = k.intent(124);
        oyla.putExtra("_P_OTURUM_ID", 1001);
        oyla.putExtra("_P_SUNUM_ID", 2001);
        k.sayfa(oyla);
        k.bekle(() -> k.gorunur("Konuşmacının anlatımı"));
        k.tikla("Gönder");
        assertEquals("Lütfen tüm soruları cevaplayınız.", Konak.toast());
        // Neither refused send reached the service.
        assertTrue(KongreServisi.cevaplar.isEmpty());
    }

    /** Picks an answer of one question on the form (answers repeat across questions). */
    private static void sec(Konak k, String soru, String cevap) {
        // The loop stops one short of the last child because each matching question's next child
        // is read as its RadioGroup.
        LinearLayout form = k.aktif.findViewById(R.id.linCreate);
        for (int i = 0; i + 1 < form.getChildCount(); i++) {
            View v = form.getChildAt(i);
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(soru)) {
                RadioGroup g = (RadioGroup) form.getChildAt(i + 1);
                for (int j = 0; j < g.getChildCount(); j++) {
                    if (((TextView) g.getChildAt(j)).getText().toString().equals(cevap)) {
                        g.getChildAt(j).performClick();
                        // k.adim() lets the click's change settle before the next choice or send.
                        k.adim();
                        return;
                    }
                }
            }
        }
        // If no pair matched, the failure message lists the page's texts to show what was there.
        fail(soru + " / " + cevap + " yok: " + k.metinler());
    }
}
