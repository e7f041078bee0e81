/*
 * Holds app-wide settings as static fields: the database file name and version, contact and share
 * text, web-service URL and SOAP action strings, stream codes and mark ranges. Several fields are
 * built during class initialization from string resources read through
 * AppController.getInstance(), so that instance must exist before any Constant member is first
 * touched. A lazily created singleton exposes isOnline, which scans every network the
 * ConnectivityManager reports.
 */
package com.galtedex.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galtedex.AppController;
import com.galtedex.R;

public class Constant {

    /*
     * Class Title: Constant Functionality: holds constant static values
     */
    private static Constant constant;
    public static final String NAMESPACE = AppController.getInstance().getResources().getString(R.string.NAMESPACE);


    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Constant getInstance() {
        if (constant == null) {
            constant = new Constant();
        }
        return constant;
    }

    public static final String ASWDCEmailAddress = "support@mail.example";
    public static final String AdminMobileNo = "+91-55555 01234";
    public static final String ASWDCShareMessage = "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4 \u0aae\u0ac7\u0aa1\u0abf\u0a95\u0ab2 / \u0aaa\u0ac7\u0ab0\u0abe-\u0aae\u0ac7\u0aa1\u0abf\u0a95\u0ab2 \u0a8f\u0aa1\u0aae\u0abf\u0ab6\u0aa8 2025 \u0aae\u0abe\u0a9f\u0ac7\u0aa8\u0ac0 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0 \u0a9c\u0ac7\u0aae\u0a95\u0ac7 \n\n \u00bb  \u0a95\u0acb\u0ab2\u0ac7\u0a9c\u0aa8\u0ac0 \u0ab8\u0a82\u0aaa\u0ac2\u0ab0\u0acd\u0aa3 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0\n \u00bb  \u0a95\u0acb\u0ab0\u0acd\u0ab7\u0ab5\u0abe\u0a88\u0a9d  \u0ab8\u0ac0\u0a9f\u0aa8\u0ac0 \u0ab8\u0a82\u0a96\u0acd\u0aaf\u0abe\n \u00bb  \u0a8f\u0aa1\u0aae\u0abf\u0ab6\u0aa8-2024 \u0a95\u0ab2\u0acb\u0a9d\u0abf\u0a82\u0a97 \u0ab0\u0ac7\u0aa8\u0acd\u0a95 \n\n\u0a8f\u0aa1\u0aae\u0abf\u0ab6\u0aa8-2025 \u0aa8\u0ac7 \u0ab2\u0a97\u0aa4\u0abe \u0a95\u0acb\u0a88\u0aaa\u0aa3 \u0aaa\u0acd\u0ab0\u0ab6\u0acd\u0aa8 \u0aaa\u0ac2\u0a9b\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0aab\u0acd\u0ab0\u0ac0 \u0aae\u0acb\u0aac\u0abe\u0a88\u0ab2 \u0a8f\u0aaa \u0aa1\u0abe\u0a89\u0aa8\u0ab2\u0acb\u0aa1 \u0a95\u0ab0\u0acb.\n\nAndroid: http://short.example/a_aGroupB\n\n\u0a85\u0aa8\u0ac7\n\niPhone: http://short.example/a_iGroupB";


    public static final String DATABASE_NAME = "medical62.s3db";
    public static final int DATABASE_VERSION = 61;
    public static final String NEET_ELIGIBILITY_CHECK_SEAT_NO = "NeetEligibilityCheckSeatNo";

    public static final String IS_FORCE_UPDATE = "isForeUpdate";
    /**
     * These stream codes are 1 and 2, while IntConstants.MEDICAL is 0, so codes from the two
     * classes cannot be swapped for each other.
     */
    public static final int MEDICAL = 1;
    public static final int DENTAL = 2;


    public static final String PDF_URL = "http://short.example/brr";

    public static final String URL_App = AppController.getInstance().getResources().getString(R.string.URL);
    /**
     * The action is the namespace resource followed by the method-name resource, so a namespace
     * "ns/" and a method "M" give "ns/M". METHOD_NAME_App below holds only the method part.
     */
    public static final String SOAP_ACTION_App = AppController.getInstance().getResources().getString(R.string.NAMESPACE) + AppController.getInstance().getResources().getString(R.string.METHOD_GetAppVersion);
    public static final String METHOD_NAME_App = AppController.getInstance().getResources().getString(R.string.METHOD_GetAppVersion);

    public static final String METHOD_NAME_GET_RESULT = "GALTEDEX_SelectResult_BySeatNumber";
    /**
     * Uses the same namespace-plus-method pattern as the app-version action, but the method name
     * is fixed in code rather than read from resources.
     */
    public static final String SOAP_ACTION_RESULT = AppController.getInstance().getResources().getString(R.string.NAMESPACE) + METHOD_NAME_GET_RESULT;


    public static final int App_Version = 36;

    /**
     * The mark ranges are not final. Their defaults of 0 to 100 for board and 0 to 120 for gujcet
     * can be reassigned at run time, and every reader then sees the new values.
     */
    public static int board_min_marks = 0;
    public static int board_max_marks = 100;

    public static int gujcet_min_marks = 0;
    public static int gujcet_max_marks = 120;

    public static String BOARD = "";
    public static String appName = "GALTEDEX-2015";


    /*
     * Method Name: isOnline
     * Parameter(param): A : activity used to reach the connectivity service
     * Method Type: boolean
     * Functionality: Holds method isOnline for checking Internet Connection
     */
    public boolean isOnline(Activity A) {
        // Starts false and turns true only once a network in CONNECTED state is found. A null
        // manager, a null array or an empty array all return false, and the loop stops at the
        // first match.
        boolean bRet = false;
        ConnectivityManager conMan = (ConnectivityManager) A.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMan != null) {
            NetworkInfo[] netInfo = conMan.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        bRet = true;
                        break;
                    }
                }
            }
        }
        return bRet;
    }
}
