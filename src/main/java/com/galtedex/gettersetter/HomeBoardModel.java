/*
 * Carries three int values from the constructor in public, non-final fields that callers can still
 * reassign.
 */
package com.galtedex.gettersetter;

public class HomeBoardModel {
    public int appName, appSubTitle, appIcon;

    public HomeBoardModel(int appName, int appSubTitle, int appIcon) {
        this.appName = appName;
        this.appSubTitle = appSubTitle;
        this.appIcon = appIcon;
    }
}
