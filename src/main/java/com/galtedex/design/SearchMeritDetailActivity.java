/*
 * Shows every field of one merit record, looked up by the "meritID" string passed in the launching
 * intent. init() binds the text views and creates the database helper, so it must run before the
 * lookup. onCreate then copies each getter of the returned record into its view, turning non-text
 * values into strings first.
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.galtedex.R;
import com.galtedex.databasehelper.DatabaseHelperSearchMerit;
import com.galtedex.gettersetter.GetterSetter_SearchMeritDetail;
import com.galtedex.gettersetter.SearchMerit;

import java.util.ArrayList;

public class SearchMeritDetailActivity extends BaseActivity {

    TextView tvUserID, tvRollNo, tvMeritNo, tvAIR, tvNEETMark, tvNEETPR, tvName, tvCategory, tvCategoryMeritNo, tvMerit2018ID;
    ArrayList<SearchMerit> merit;
    DatabaseHelperSearchMerit dhsm;
    GetterSetter_SearchMeritDetail meritDetails,smd;
    Activity mactivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_merit_detail);

        loadAdView(getString(R.string.Banner_SearchMeritDetals));

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mactivity=this;
        setTitle("Merit Details");
        init();

        // getStringExtra gives null when the extra is absent; the value is passed to the lookup as
        // it is.
        String meritID = getIntent().getStringExtra("meritID");
        // The lookup runs on the main thread inside onCreate, before the screen is first drawn.
        meritDetails = dhsm.searchMeritbyID(meritID);

        tvUserID.setText(meritDetails.getUserID());
        tvRollNo.setText(meritDetails.getRollNo());
        // Concatenating with "" yields a String, so setText takes it as text; an int passed
        // directly would select the overload that reads a string resource ID.
        tvMeritNo.setText("" + meritDetails.getMeritNo());
        tvAIR.setText("" + meritDetails.getAIR());
        tvNEETMark.setText("" + meritDetails.getNEETMark());
        tvNEETPR.setText("" + meritDetails.getNEETPR());
        tvName.setText(meritDetails.getName());
        tvCategory.setText(meritDetails.getCategory());
        tvCategoryMeritNo.setText("" + meritDetails.getCategoryMeritNo());
        tvMerit2018ID.setText("" + meritDetails.getMerit2018ID());
    }

    /**
     * Binds each detail view to its field and creates the helper used by the lookup in onCreate.
     */
    public void init() {
        tvUserID = (TextView) findViewById(R.id.searchmeritdetail_tv_userid);
        tvRollNo = (TextView) findViewById(R.id.searchmeritdetail_tv_rollno);
        tvMeritNo = (TextView) findViewById(R.id.searchmeritdetail_tv_meritno);
        tvAIR = (TextView) findViewById(R.id.searchmeritdetail_tv_air);
        tvNEETMark = (TextView) findViewById(R.id.searchmeritdetail_tv_neetmark);
        tvNEETPR = (TextView) findViewById(R.id.searchmeritdetail_tv_neetpr);
        tvName = (TextView) findViewById(R.id.searchmeritdetail_tv_studentname);
        tvCategory = (TextView) findViewById(R.id.searchmeritdetail_tv_category);
        tvCategoryMeritNo = (TextView) findViewById(R.id.searchmeritdetail_tv_categorymeritno);
        tvMerit2018ID = (TextView) findViewById(R.id.searchmeritdetail_tv_merit2018id);
        dhsm = new DatabaseHelperSearchMerit(this);
    }

}
