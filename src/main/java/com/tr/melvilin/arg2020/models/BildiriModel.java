/*
 * Mutable bean for one record with TITLE, AUTHOR_NAME, ids and presentation fields, which can also
 * stand as a section marker: the two-argument constructor fills only ABSTRACT_CATEGORY and the
 * section flag. A single list of these can therefore mix marker entries with full records, told
 * apart by isSection. No field is parsed or validated; dates and hours stay plain strings exactly
 * as set.
 */
package com.tr.melvilin.arg2020.models;

public class BildiriModel {

    private String TITLE;

    private String AUTHOR_NAME;

    public String getAUTHOR_NAME() {
        return AUTHOR_NAME;
    }

    public void setAUTHOR_NAME(String AUTHOR_NAME) {
        this.AUTHOR_NAME = AUTHOR_NAME;
    }

    /**
     * ROW_ID is a long, separate from the int ID and BILDIRI_SISTEM_ID; nothing in this class ties
     * the three together.
     */
    private long ROW_ID;
    private int BILDIRI_SISTEM_ID;
    private int ID;
    private int SYSTEM_TYPE;
    private String PUBLICATION_NUMBER;
    private String ACCEPT_TYPE;
    private String ABSTRACT_CATEGORY;
    /**
     * Public as well as exposed through isSection and setSection, so code can flip it directly; it
     * starts false, which the no-argument constructor leaves in place.
     */
    public boolean section = false;

    public boolean isSection() {
        return section;
    }

    public void setSection(boolean section) {
        this.section = section;
    }

    private String LANGUAGE;
    private String PRESENTATION_TYPE;
    private String PRESENTATION_HALL;
    /**
     * Start and end are split into separate DATE and HOUR strings with no format enforced, so any
     * time comparison needs the caller to parse and combine them.
     */
    private String PRESENTATION_START_DATE;
    private String PRESENTATION_START_HOUR;
    private String PRESENTATION_END_DATE;
    private String PRESENTATION_END_HOUR;
    private String KEYWORDS;
    private String CONTENT;

    /**
     * Builds a marker entry: new BildiriModel("A", true) gives getABSTRACT_CATEGORY() "A" and
     * isSection() true, while TITLE and the other strings stay null and ROW_ID, ID and the other
     * numbers stay 0.
     */
    public BildiriModel(String categoryName, boolean isSection) {
        this.ABSTRACT_CATEGORY = categoryName;
        this.section = isSection;
    }

    /**
     * Leaves every field at its default, with section false, for callers that fill the record
     * through the setters.
     */
    public BildiriModel() {

    }

    public long getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public int getBILDIRI_SISTEM_ID() {
        return BILDIRI_SISTEM_ID;
    }

    public void setBILDIRI_SISTEM_ID(int BILDIRI_SISTEM_ID) {
        this.BILDIRI_SISTEM_ID = BILDIRI_SISTEM_ID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getSYSTEM_TYPE() {
        return SYSTEM_TYPE;
    }

    public void setSYSTEM_TYPE(int SYSTEM_TYPE) {
        this.SYSTEM_TYPE = SYSTEM_TYPE;
    }

    public String getPUBLICATION_NUMBER() {
        return PUBLICATION_NUMBER;
    }

    public void setPUBLICATION_NUMBER(String PUBLICATION_NUMBER) {
        this.PUBLICATION_NUMBER = PUBLICATION_NUMBER;
    }

    public String getACCEPT_TYPE() {
        return ACCEPT_TYPE;
    }

    public void setACCEPT_TYPE(String ACCEPT_TYPE) {
        this.ACCEPT_TYPE = ACCEPT_TYPE;
    }

    public String getABSTRACT_CATEGORY() {
        return ABSTRACT_CATEGORY;
    }

    public void setABSTRACT_CATEGORY(String ABSTRACT_CATEGORY) {
        this.ABSTRACT_CATEGORY = ABSTRACT_CATEGORY;
    }

    public String getLANGUAGE() {
        return LANGUAGE;
    }

    public void setLANGUAGE(String LANGUAGE) {
        this.LANGUAGE = LANGUAGE;
    }

    public String getPRESENTATION_TYPE() {
        return PRESENTATION_TYPE;
    }

    public void setPRESENTATION_TYPE(String PRESENTATION_TYPE) {
        this.PRESENTATION_TYPE = PRESENTATION_TYPE;
    }

    public String getPRESENTATION_HALL() {
        return PRESENTATION_HALL;
    }

    public void setPRESENTATION_HALL(String PRESENTATION_HALL) {
        this.PRESENTATION_HALL = PRESENTATION_HALL;
    }

    public String getPRESENTATION_START_DATE() {
        return PRESENTATION_START_DATE;
    }

    public void setPRESENTATION_START_DATE(String PRESENTATION_START_DATE) {
        this.PRESENTATION_START_DATE = PRESENTATION_START_DATE;
    }

    public String getPRESENTATION_START_HOUR() {
        return PRESENTATION_START_HOUR;
    }

    public void setPRESENTATION_START_HOUR(String PRESENTATION_START_HOUR) {
        this.PRESENTATION_START_HOUR = PRESENTATION_START_HOUR;
    }

    public String getPRESENTATION_END_DATE() {
        return PRESENTATION_END_DATE;
    }

    public void setPRESENTATION_END_DATE(String PRESENTATION_END_DATE) {
        this.PRESENTATION_END_DATE = PRESENTATION_END_DATE;
    }

    public String getPRESENTATION_END_HOUR() {
        return PRESENTATION_END_HOUR;
    }

    public void setPRESENTATION_END_HOUR(String PRESENTATION_END_HOUR) {
        this.PRESENTATION_END_HOUR = PRESENTATION_END_HOUR;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getKEYWORDS() {
        return KEYWORDS;
    }

    public void setKEYWORDS(String KEYWORDS) {
        this.KEYWORDS = KEYWORDS;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }
}
