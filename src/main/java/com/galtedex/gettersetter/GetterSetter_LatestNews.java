package com.galtedex.gettersetter;

/**
 * Mutable holder for one news item: an int id, a title, a link, and the day, month and year as
 * separate strings, each stored and returned unchanged.
 */
public class GetterSetter_LatestNews {

    private int newsid;
    /**
     * Date parts stay as separate text values; nothing joins or validates them, so building a full
     * date or checking a day against its month is left to the caller.
     */
    private String newstitle, newsurl, newsday, newsmonth, newsyear;

    public String getNewsyear() {
        return newsyear;
    }

    public void setNewsyear(String newsyear) {
        this.newsyear = newsyear;
    }

    public String getNewsmonth() {
        return newsmonth;
    }

    public void setNewsmonth(String newsmonth) {
        this.newsmonth = newsmonth;
    }

    public String getNewsday() {
        return newsday;
    }

    public void setNewsday(String newsday) {
        this.newsday = newsday;
    }

    public String getNewsurl() {
        return newsurl;
    }

    public void setNewsurl(String newsurl) {
        this.newsurl = newsurl;
    }


    public int getNewsid() {
        return newsid;
    }

    public void setNewsid(int newsid) {
        this.newsid = newsid;
    }

    public String getNewstitle() {
        return newstitle;
    }

    public void setNewstitle(String newstitle) {
        this.newstitle = newstitle;
    }
}
