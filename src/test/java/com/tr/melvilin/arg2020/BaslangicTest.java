package com.tr.melvilin.arg2020;

import static org.junit.Assert.assertTrue;

import com.tr.melvilin.arg2020.views.ActivityMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaslangicTest {

    @Before
    public void sifirla() {
        Konak.sifirla();
    }

    @Test
    public void ilkAcilis() {
        Konak k = Konak.anasayfa();
        assertTrue(k.aktif instanceof ActivityMain);
        System.out.println(k.metinler());
    }
}
