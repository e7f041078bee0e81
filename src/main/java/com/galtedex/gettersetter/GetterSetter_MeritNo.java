/*
 * Keeps two whole-number merit ranks and a fractional merit mark for one lookup; the ranks stay 0
 * and the mark 0.0 until set.
 */
package com.galtedex.gettersetter;

/**
 * Merit numbers found for a mark in MST_Merit.
 */
public class GetterSetter_MeritNo {

    private int openmeritno;
    private int categorymeritno;
    private double meritmarks;

    public void setOpenmeritno(int openmeritno) {
        this.openmeritno = openmeritno;
    }

    public void setCategorymeritno(int categorymeritno) {
        this.categorymeritno = categorymeritno;
    }

    public void setMeritmarks(double meritmarks) {
        this.meritmarks = meritmarks;
    }
}
