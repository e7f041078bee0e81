/*
 * Shows an HTML page stored in a local database, chosen by the "From" intent extra, in a WebView.
 * onCreate runs initVariables first to read the extra and create the database helper, sets the
 * title, then runs initWidgets and setData. This order matters because setData needs both dbHTML
 * and the WebView to exist. setData maps each recognised topic to a stored HTML key and hands the
 * result to loadDataToWeb.
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import com.galtedex.R;
import com.galtedex.data.Every_Time;
import com.galtedex.databasehelper.DataBaseHelperHTML;
import com.galtedex.util.Constant;

public class CommonHTML extends BaseActivity
{
    WebView web;
    String strFrom = "";
    DataBaseHelperHTML dbHTML;
    Activity mactivity;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mactivity=this;

        setContentView(R.layout.activity_commonhtml);
        loadAdView(getString(R.string.aGaltedex_Banner_NewsDetail));

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        initVariables();
        // The title starts as the raw "From" value; a few branches in setData replace it with a
        // string resource.
        setTitle(strFrom);
        initWidgets();
        setData();
    }

    void setData() {
        String strHTML = "";

        // Topic matching ignores case. For three topics the board picks the key: "key dates" with
        // a BOARD of "neet" loads keydates_NEET, while any other board loads keydates_HSC.
        if (strFrom.equalsIgnoreCase("Key Dates")) {
            strHTML = Constant.BOARD.equalsIgnoreCase("NEET") ? dbHTML.getKeyDates("keydates_NEET") : dbHTML.getKeyDates("keydates_HSC");
        } else if (strFrom.equalsIgnoreCase("Admission Advertise")) {
            strHTML = Constant.BOARD.equalsIgnoreCase("NEET") ? dbHTML.getKeyDates("admissionadvertise_NEET") : dbHTML.getKeyDates("admissionadvertise_HSC");
        } else if (strFrom.equalsIgnoreCase("AIIMS")) {
            strHTML = dbHTML.getKeyDates("aiims");
        } else if (strFrom.equalsIgnoreCase("Pharmacy")) {
            strHTML = dbHTML.getKeyDates("pharmacy");
        } else if (strFrom.equalsIgnoreCase("Agriculture")) {
            strHTML = dbHTML.getKeyDates("agriculture");
        } else if (strFrom.equalsIgnoreCase("Scholarship")) {
            // Scholarship text is read through getScholarship, while every other topic uses
            // getKeyDates.
            strHTML = Constant.BOARD.equalsIgnoreCase("NEET") ? dbHTML.getScholarship("scholarship_NEET") : dbHTML.getScholarship("scholarship_HSC");
        } else if (strFrom.equalsIgnoreCase("BSC")) {
            setTitle(getResources().getString(R.string.bsc));
            strHTML = dbHTML.getKeyDates("bscAdmission");
        } else if (strFrom.equalsIgnoreCase("jipmerHtml")) {
            setTitle(getResources().getString(R.string.jipmer));
            strHTML = dbHTML.getKeyDates("jipmerHtml");
        } else if (strFrom.equalsIgnoreCase("icar")) {
            setTitle(getResources().getString(R.string.icar));
            strHTML = dbHTML.getKeyDates("icar");
        } else if (strFrom.equalsIgnoreCase("MBBSBond")) {
            setTitle(getResources().getString(R.string.mbbs_bond));
            strHTML = dbHTML.getKeyDates("MBBSBond");
        } else {
            // Any unrecognised topic shows the static dashboard text from Disclaimer instead of
            // database content.
            strHTML = Disclaimer.strWebforDashboard;
        }
        loadDataToWeb(web, strHTML);
    }

    /**
     * Must run before setData, since it sets strFrom and the helper that setData reads.
     */
    void initVariables() {
        strFrom = getIntent().getStringExtra("From");
        new Every_Time().Insert_data(this,strFrom,"");
        dbHTML=new DataBaseHelperHTML(this);
    }

    void initWidgets() {

        web = findViewById(R.id.admission_web);
    }
}
