package com.galtedex.gettersetter;

/**
 * One help centre; a collegeid of -99 means it is linked to no college.
 */
public class Helpcenter {

    private String collegename;
    private String address;
    /**
     * This defaults to 0 until set, so a centre counts as linked to no college only once -99 is
     * stored.
     */
    private int collegeid;

    public String getCollegename() {
        return collegename;
    }

    public void setCollegename(String collegename) {
        this.collegename = collegename;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCollegeid() {
        return collegeid;
    }

    public void setCollegeid(int collegeid) {
        this.collegeid = collegeid;
    }
}
