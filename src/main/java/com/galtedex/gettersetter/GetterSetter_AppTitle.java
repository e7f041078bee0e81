/*
 * Mutable record for one title entry: an integer id plus five free-text strings, each read and
 * written through its own getter and setter with no checks, so an unset string stays null and an
 * unset id stays 0.
 */
package com.galtedex.gettersetter;

public class GetterSetter_AppTitle {
    private int apptitleid;
    /**
     * All five strings share one declaration and start as null; each setter stores whatever
     * reference it is given, including null or empty text.
     */
    private String appname, screenname, title, subtitle, remarks;

    public int getApptitleid() {
        return apptitleid;
    }

    public void setApptitleid(int apptitleid) {
        this.apptitleid = apptitleid;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getScreenname() {
        return screenname;
    }

    public void setScreenname(String screenname) {
        this.screenname = screenname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
