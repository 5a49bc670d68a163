package com.tr.melvilin.arg2020;

public class _AppSetup {
    public static int PROJECT_ID = 8656 ;
    public static String TAG = "FRAME_NEW_2018";
    public static String START_LANG[] = {"tr"};                 // VARSAYILAN LISAN
    /**
     * Built once from PROJECT_ID when the class loads, so with 8656 it is "frame8656". Changing
     * PROJECT_ID at runtime later does not update this name.
     */
    public static String ON_BELLEK = "frame"+PROJECT_ID;       // VERITABANLARI

    //bildiri sistemi
    public static int BILDIRI_SISTEMI = 0;  // 0 KAPALI. 1 KONU OUTLINE, 2 TEK SUNUM
    public static int ABSTRACT_ID[] = {215};     // KONU OUTLINE KULLANIYORSA KONU KATEGORILERI.
    public static String DATABASE_NAME = "frame_2019.db";   // VERITABANI ADI
    public static int DATABASE_VERSION = 1;
    public static int GIZLI_KISI_ID = 0;    //SMS ILE KAYIT OLANLAR
    public static int XID_VISIBLE = 1; //SUNUM ICIN GELEN XIDDEN GORUNEN TIPTEN KISI
}
