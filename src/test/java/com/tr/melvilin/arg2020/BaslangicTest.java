package com.tr.melvilin.arg2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tr.melvilin.arg2020.models.UserModel;
import com.tr.melvilin.arg2020.models.VersiyonModel;
import com.tr.melvilin.arg2020.querys.DuyuruQuery;
import com.tr.melvilin.arg2020.querys.KisiQuery;
import com.tr.melvilin.arg2020.querys.OturumQuery;
import com.tr.melvilin.arg2020.querys.UserQuery;
import com.tr.melvilin.arg2020.querys.VersiyonQuery;
import com.tr.melvilin.arg2020.views.ActivityFull;
import com.tr.melvilin.arg2020.views.ActivityMain;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import servis.KongreServisi;

/** The start: launcher, startup chain, home screen and barcode registration (issue 4). */
@RunWith(RobolectricTestRunner.class)
public class BaslangicTest {

    @Before
    public void sifirla() {
        Konak.sifirla();
    }

    /** First start online: healthcare question, every type downloaded, xid kept, home with the slider. */
    @Test
    public void ilkAcilis() {
        Konak k = Konak.baslat();
        // The first start asks the healthcare question in a dialog; "no" must store HEALTHCARE 0.
        k.bekle(() -> k.diyalog() != null);
        assertTrue(Konak.dialogMetni(k.diyalog()).contains("Sağlık mesleği mensubu musunuz?"));
        k.diyalog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        k.bekle(() -> k.aktif instanceof ActivityMain);

        List<VersiyonModel> versiyonlar = new VersiyonQuery(k.aktif).Select();
        // Ten version rows, each loaded with flag 1.
        assertEquals(10, versiyonlar.size());
        // The type is the failure message, so a failing row names its type.
        for (VersiyonModel v : versiyonlar) assertEquals(v.getTIPI(), 1, v.getFLAG());
        UserModel user = new UserQuery(k.aktif).Select();
        assertEquals(0, user.getHEALTHCARE());
        assertNotNull(user.getXID());
        // the featured announcement in the slider, and the home buttons
        assertTrue(k.gorunur("ARG 2020'ye hoş geldiniz"));
        assertTrue(k.gorunur("Bilimsel Program"));
    }

    /**
     * A later start reloads the types whose version time differs from the stored one: a type that
     * failed to load (stored with the zero time) and one changed on the service; an unchanged type
     * keeps its rows, and reloaded abstracts keep one row per author.
     */
    @Test
    public void guncelleme() throws JSONException {
        // Without its flag the second announcement leaves one stored row, and the announcements
        // version keeps the zero time.
        KongreServisi.veri.getJSONArray("duyurular").getJSONObject(1).remove("flag");
        Konak k = Konak.anasayfa();
        assertEquals(1, new DuyuruQuery(k.aktif).Select(null, null).size());
        // Index 4 of the stored version rows is the announcements type, as the next line checks.
        VersiyonModel duyurular = new VersiyonQuery(k.aktif).Select().get(4);
        assertEquals("duyurular", duyurular.getTIPI());
        assertEquals("0000-00-00 00:00:00", duyurular.getZAMAN());

        KongreServisi.yukle();
        // Version rows 6 and 9 get a new time; the person's name, changed without a new time, must
        // keep the stored "Ayşe".
        KongreServisi.veri.getJSONArray("versiyon").getJSONObject(6).put("zaman", "2020-11-05 10:00:00");
        KongreServisi.veri.getJSONArray("oturum").getJSONObject(0).put("baslik", "Yeni Açılış");
        KongreServisi.veri.getJSONArray("kisi").getJSONObject(0).put("ad", "Değişmeyen");
        KongreServisi.veri.getJSONArray("versiyon").getJSONObject(9).put("zaman", "2020-11-05 10:00:00");
        Konak k2 = Konak.baslat();
        k2.bekle(() -> k2.aktif instanceof ActivityMain);

        assertEquals(4, new DuyuruQuery(k2.aktif).Select(null, null).size());
        assertEquals(1, new VersiyonQuery(k2.aktif).Select().get(4).getFLAG());
        assertEquals("Yeni Açılış", new OturumQuery(k2.aktif).Select(0, "oturum_id = ?", new String[]{"1001"}).get(0).getBASLIK());
        assertEquals("Ayşe", new KisiQuery(k2.aktif).KisiBilgi(101).getAD());
        // the reloaded abstracts (frame system) list each author once
        k2.tikla("Bildiriler");
        k2.tikla("Sözlü Bildiri");
        k2.tikla("Kırsal Bölgede Aşılama Oranları");
        // The texts on screen are the failure message.
        assertTrue(k2.metinler().toString(), k2.gorunur("Cem Kaya - Ayşe Yılmaz - "));
    }

    /** Offline: with data the app starts on its stored data; without data it shows the no-connection dialog. */
    @Test
    public void cevrimdisi() {
        Konak.anasayfa();
        Konak.cevrimdisi();
        Konak k = Konak.baslat();
        k.bekle(() -> k.aktif instanceof ActivityMain);
        assertTrue(k.gorunur("ARG 2020'ye hoş geldiniz"));

        // Without the database there is no stored data, so the offline start stays on ActivityFull
        // with the connection dialog.
        RuntimeEnvironment.getApplication().deleteDatabase(_AppSetup.DATABASE_NAME);
        Konak k2 = Konak.baslat();
        k2.bekle(() -> k2.diyalog() != null);
        assertTrue(Konak.dialogMetni(k2.diyalog()).contains("Bağlantı hatası!"));
        assertTrue(k2.aktif instanceof ActivityFull);
    }

    /** Healthcare "yes" with splashReklam "1": the ad splash, then home. */
    @Test
    public void reklam() {
        Konak k = Konak.baslat();
        k.bekle(() -> k.diyalog() != null);
        k.diyalog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Page 101 is the ad splash, whose first child is an image.
        k.bekle(() -> k.aktif.getIntent().getIntExtra("P_PAGE_ID", 0) == 101);
        assertTrue(((ViewGroup) k.aktif.findViewById(R.id.MainDiv)).getChildAt(0) instanceof ImageView);
        k.bekle(() -> k.aktif instanceof ActivityMain);
        assertEquals(1, new UserQuery(k.aktif).Select().getHEALTHCARE());
    }

    /** Barcode registration from the home button: empty, unknown and known badge numbers, then save. */
    @Test
    public void barkod() {
        Konak k = Konak.anasayfa();
        k.tikla("Barkod");
        k.bekle(() -> k.pencere() != null);
        ViewGroup pencere = (ViewGroup) k.pencere().getWindow().getDecorView();
        android.widget.TextView mesaj = pencere.findViewById(R.id.txtMesaj);
        assertEquals("Lütfen barkod numaranızı giriniz.", mesaj.getText().toString());

        pencere.findViewById(R.id.btnKontrol).performClick();
        // An empty badge number is reported by the warning colour; its text is not checked.
        k.bekle(() -> mesaj.getCurrentTextColor() == k.aktif.getResources().getColor(R.color.color_warning_text));

        ((android.widget.EditText) pencere.findViewById(R.id.editBarkod)).setText("999");
        pencere.findViewById(R.id.btnKontrol).performClick();
        k.bekle(() -> mesaj.getText().toString().equals("Barkod numarası bulunamadı. Lütfen kontrol ediniz."));

        ((android.widget.EditText) pencere.findViewById(R.id.editBarkod)).setText("123456");
        pencere.findViewById(R.id.btnKontrol).performClick();
        android.widget.TextView giris = pencere.findViewById(R.id.txtGirisMesaj);
        k.bekle(() -> giris.getText().toString().startsWith("Sayın Ayşe Yılmaz"));
        pencere.findViewById(R.id.btnKaydet).performClick();
        k.adim();

        UserModel user = new UserQuery(k.aktif).Select();
        assertEquals(101, user.getKISI_ID());
        assertEquals(123456, user.getBARKOD());
        assertEquals("Ayşe Yılmaz", user.getNAME_SURNAME());
        // The xid sent to the service is the one stored with the user.
        assertEquals(user.getXID(), KongreServisi.xidler.get(0).get("xid"));
        // Saving closes the registration window.
        assertTrue(k.pencere() == null);
    }
}
