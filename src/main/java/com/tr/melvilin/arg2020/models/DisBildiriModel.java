/*
 * Mutable bean holding one record's session date, times and hall, status, text fields, author and
 * presenter details, contact location and Chairman, all as unparsed strings, plus a long _id, an
 * int ProjeID and the ints Tipi and Kategori. Values pass straight through: no setter trims,
 * converts or checks its argument, so strings stay null and ints 0 until set. Unlike the survey
 * models, it does not implement Serializable.
 */
package com.tr.melvilin.arg2020.models;

public class DisBildiriModel {

    /**
     * _id is a long while ProjeID is an int; the two are independent, and neither is derived from
     * the other.
     */
    private long _id;
    private int ProjeID;
    private String PubNumber;
    /**
     * SessionDate, SessionStart and SessionEnd are separate strings with no format enforced, so a
     * caller that needs a real time must parse and combine them itself.
     */
    private String SessionDate;
    private String SessionStart;
    private String SessionEnd;
    private String SessionHall;
    private String Status;
    private String Group;//bildiri grubu
    private String TitlelangA;//BASLIk
    private String KeywordsLangA;//keyword
    private String SummaryLangA;//bildiri icerik
    /**
     * Authors and Institutions are single strings rather than lists, so several names stay in
     * whatever joined form the caller supplies.
     */
    private String Authors;
    private String Institutions;
    private String Registration;
    private String Presenter;
    private String PresenterInstitute;
    private String Email;
    private String Address;
    private String City;
    private String Country;
    private String Chairman;
    /**
     * Tipi and Kategori default to 0, so a 0 read back cannot be told apart from an explicit 0.
     */
    private int Tipi;



    private int Kategori;

    /**
     * These accessors come before the DosyaKodu field declaration, which Java allows because the
     * order of member declarations does not affect method bodies.
     */
    public String getDosyaKodu() {
        return DosyaKodu;
    }

    /**
     * The parameter differs from the field only in case, and Java names are case-sensitive, so the
     * bare DosyaKodu here is the field; the other setters in this class rely on the same rule
     * instead of this.
     */
    public void setDosyaKodu(String dosyaKodu) {
        DosyaKodu = dosyaKodu;
    }

    private String DosyaKodu;


    public int getTipi() {
        return Tipi;
    }

    public void setTipi(int tipi) {
        Tipi = tipi;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public int getProjeID() {
        return ProjeID;
    }

    public void setProjeID(int projeID) {
        ProjeID = projeID;
    }

    public String getPubNumber() {
        return PubNumber;
    }

    public void setPubNumber(String pubNumber) {
        PubNumber = pubNumber;
    }

    public String getSessionDate() {
        return SessionDate;
    }

    public void setSessionDate(String sessionDate) {
        SessionDate = sessionDate;
    }

    public String getSessionStart() {
        return SessionStart;
    }

    public void setSessionStart(String sessionStart) {
        SessionStart = sessionStart;
    }

    public String getSessionEnd() {
        return SessionEnd;
    }

    public void setSessionEnd(String sessionEnd) {
        SessionEnd = sessionEnd;
    }

    public String getSessionHall() {
        return SessionHall;
    }

    public void setSessionHall(String sessionHall) {
        SessionHall = sessionHall;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getGroup() {
        return Group;
    }

    public void setGroup(String group) {
        Group = group;
    }

    public String getTitlelangA() {
        return TitlelangA;
    }

    public void setTitlelangA(String titlelangA) {
        TitlelangA = titlelangA;
    }

    public String getKeywordsLangA() {
        return KeywordsLangA;
    }

    public void setKeywordsLangA(String keywordsLangA) {
        KeywordsLangA = keywordsLangA;
    }

    public String getSummaryLangA() {
        return SummaryLangA;
    }

    public void setSummaryLangA(String summaryLangA) {
        SummaryLangA = summaryLangA;
    }

    public String getAuthors() {
        return Authors;
    }

    public void setAuthors(String authors) {
        Authors = authors;
    }

    public String getInstitutions() {
        return Institutions;
    }

    public void setInstitutions(String institutions) {
        Institutions = institutions;
    }

    public String getRegistration() {
        return Registration;
    }

    public void setRegistration(String registration) {
        Registration = registration;
    }

    public String getPresenter() {
        return Presenter;
    }

    public void setPresenter(String presenter) {
        Presenter = presenter;
    }

    public String getPresenterInstitute() {
        return PresenterInstitute;
    }

    public void setPresenterInstitute(String presenterInstitute) {
        PresenterInstitute = presenterInstitute;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getChairman() {
        return Chairman;
    }

    public void setChairman(String chairman) {
        Chairman = chairman;
    }

    public int getKategori() {
        return Kategori;
    }

    public void setKategori(int kategori) {
        Kategori = kategori;
    }
}
