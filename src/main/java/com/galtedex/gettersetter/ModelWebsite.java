/*
 * Mutable holder for a website entry with an int id, a title and a URL string; the fields are
 * package-private, so same-package code can bypass the setters.
 */
package com.galtedex.gettersetter;

public class ModelWebsite {
    int WebsiteID;
    String WebsiteTitle,WebsiteUrl;

    public int getWebsiteID() {
        return WebsiteID;
    }

    public void setWebsiteID(int websiteID) {
        WebsiteID = websiteID;
    }

    public String getWebsiteTitle() {
        return WebsiteTitle;
    }

    public void setWebsiteTitle(String websiteTitle) {
        WebsiteTitle = websiteTitle;
    }

    public String getWebsiteUrl() {
        return WebsiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        WebsiteUrl = websiteUrl;
    }
}
