/*
 * Holds three strings, THUMBNAIL, BASLIK and URL, and no numeric id. The setters keep the given
 * references unchanged, so nothing here checks that URL is well formed.
 */
package com.tr.melvilin.arg2020.models;

public class MedyaModel {

    private String THUMBNAIL;
    private String BASLIK;
    private String URL;

    public String getTHUMBNAIL() {
        return THUMBNAIL;
    }

    public void setTHUMBNAIL(String THUMBNAIL) {
        this.THUMBNAIL = THUMBNAIL;
    }

    public String getBASLIK() {
        return BASLIK;
    }

    public void setBASLIK(String BASLIK) {
        this.BASLIK = BASLIK;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

}
