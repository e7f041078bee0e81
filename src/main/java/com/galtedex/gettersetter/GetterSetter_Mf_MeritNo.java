/*
 * Mutable holder pairing a category and college type with an int merit number and quota id, each
 * exposed through a plain getter and setter.
 */
package com.galtedex.gettersetter;

public class GetterSetter_Mf_MeritNo {

    /**
     * These fields are package-private, so classes in this package can also read or change them
     * directly and bypass the setters.
     */
    String category, collegetype;
    int meritno, quotaid;

    public int getQuotaid() {
        return quotaid;
    }

    public void setQuotaid(int quotaid) {
        this.quotaid = quotaid;
    }

    public int getMeritno() {
        return meritno;
    }

    public void setMeritno(int meritno) {
        this.meritno = meritno;
    }

    public String getCollegetype() {
        return collegetype;
    }

    public void setCollegetype(String collegetype) {
        this.collegetype = collegetype;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
