/*
 * Groups a sectionLabel and a bildiriFirma string with four lists of BildiriModel, OturumModel,
 * KisiModel and DisBildiriModel into one value that only the constructor fills; there are no
 * setters, and unlike the survey models it is not Serializable.
 */
package com.tr.melvilin.arg2020.models;

import java.util.ArrayList;

public class AramaSonucModel {

    private String sectionLabel;
    private ArrayList<BildiriModel> bildiriListe;
    private ArrayList<OturumModel> oturumListe;
    private ArrayList<KisiModel> konusmaciListe;
    private ArrayList<DisBildiriModel> disBildiriListe;
    private String bildiriFirma;


    /**
     * Parameter order puts oturumListe before konusmaciListe, unlike the field order; each list is
     * stored by reference with no null check, and the getters return it as is.
     */
    public AramaSonucModel(String sectionLabel,
                           ArrayList<BildiriModel> bildiriListe,
                           ArrayList<OturumModel> oturumListe,
                           ArrayList<KisiModel> konusmaciListe,ArrayList<DisBildiriModel> disBildiriListe,String bildiriFirma) {
        this.sectionLabel = sectionLabel;
        this.bildiriListe = bildiriListe;
        this.konusmaciListe = konusmaciListe;
        this.oturumListe = oturumListe;
        this.disBildiriListe = disBildiriListe;
        this.bildiriFirma = bildiriFirma;
    }

    public String getSectionLabel() {
        return sectionLabel;
    }

    public String getBildiriFirma() {
        return bildiriFirma;
    }

    public ArrayList<BildiriModel> getBildiriListe() {
        return bildiriListe;
    }

    public ArrayList<KisiModel> getKonusmaciListe() { return konusmaciListe; }

    public ArrayList<OturumModel> getOturumListe() { return oturumListe; }

    public ArrayList<DisBildiriModel> getDisBildiriListe() { return disBildiriListe; }
}
