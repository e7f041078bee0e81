/*
 * Lists the colleges for one branch from a database cursor, using the Branchid and BranchName
 * extras, and titles the screen with the name plus the current row count. Two inputs narrow the
 * list: the search text and a three-way college type toggle kept in collegetypeid. Both go through
 * the adapter's filter. Its query provider reruns filter_college with the branch, the text and the
 * current type, so a toggle tap reapplies the search text under the new type. Tapping a row opens
 * College_Detail with the college id read from that row's id view.
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedex.R;
import com.galtedex.adapter.SimpleCursorAdapter1;
import com.galtedex.data.Every_Time;
import com.galtedex.databasehelper.DatabaseHelperBranchwise_Colleges;
import com.galtedex.databasehelper.DatabaseHelperCollegeDetail;
import com.galtedex.gettersetter.GetterSetter_College;

public class Branchwise_Colleges extends BaseActivity {

    Activity mactivity;
    DatabaseHelperCollegeDetail dbhcd;
    /**
     * Branch name from the intent, kept so the count suffix can be rebuilt after each filter.
     */
    String strTitle = "";
    DatabaseHelperBranchwise_Colleges dbhw;
    GetterSetter_College college_detail;
    int BranchID;
    /**
     * Set to 0, 1 or 2 by the toggles in onViewClicked and read by every filter query.
     */
    int collegetypeid = 0;
    EditText edsearch;
    ListView listcollege;
    SimpleCursorAdapter1 dataAdapter;
    LinearLayout llad;


    TextView allcollegesTvAll;
    TextView allcollegesTvGov;
    TextView allcollegesTvSfi;

    void initWidgetReference() {
        allcollegesTvAll = findViewById(R.id.allcolleges_tv_all);
        allcollegesTvGov = findViewById(R.id.allcolleges_tv_gov);
        allcollegesTvSfi = findViewById(R.id.allcolleges_tv_sfi);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branchwise_colleges);
        // Widget references must be loaded before onViewClicked attaches listeners to them. The
        // listeners only use dataAdapter and listcollege when tapped, after onCreate has set both.
        initWidgetReference();
        onViewClicked();
        // Needs the layout set above, since loadAdView looks up the ad container in it.
        loadAdView(getString(R.string.aGaltedex_Banner_CourseWise));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mactivity = this;
        strTitle = getIntent().getStringExtra("BranchName");
        setTitle(strTitle);

        Every_Time et = new Every_Time();
        et.Insert_data(this, "Branch wise", getTitle().toString().trim());
        college_detail = new GetterSetter_College();
        dbhw = new DatabaseHelperBranchwise_Colleges(this);
        dbhcd = new DatabaseHelperCollegeDetail(this);
        // Falls back to branch 1 when the intent has no Branchid extra.
        BranchID = mactivity.getIntent().getIntExtra("Branchid", 1);
        edsearch = (EditText) findViewById(R.id.branchwisecolleges_tv_search);


        // The first query uses empty search text and type 0, the value the All toggle sets.
        final Cursor cursor = dbhw.filter_college(BranchID, "", collegetypeid);

        // The first count comes from this cursor; later counts arrive through setText when filters
        // run.
        setTitle(strTitle + " (" + cursor.getCount() + ")");

        // The desired columns to be bound
        String[] columns = new String[]{
                "INS_College.CollegeID",
                "Seats",
                "Intake",
                "ShortName",
                "FeesMQ"
        };

        // the XML defined views which the data will be bound to
        int[] to = new int[]{
                R.id.list_branchwisecollege_collegeid,
                R.id.list_branchwisecollege_tv_intake,
                R.id.list_branchwisecollege_tv_value,
                R.id.list_branchwisecollege_tv_collegename,
                R.id.list_branchwisecollege_tv_feesmq
        };

        // create the adapter using the cursor pointing to the desired data
        //as well as the layout information

        dataAdapter = new SimpleCursorAdapter1(this, R.layout.list_branchwise_colleges, cursor, columns, to);

        // Assign adapter to ListView
        listcollege = (ListView) findViewById(R.id.branchwisecolleges_list1);
        listcollege.setAdapter(dataAdapter);


        listcollege.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                TextView  collegeid = v.findViewById(R.id.list_branchwisecollege_collegeid);
                // parseInt needs the id view to hold the integer CollegeID bound from the first
                // column; any other text throws NumberFormatException.
                int cid = Integer.parseInt(collegeid.getText().toString());
                Intent i = new Intent(Branchwise_Colleges.this, College_Detail.class);
                i.putExtra("CollegeID", cid);
                startActivity(i);
            }
        });

        edsearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Each keystroke starts a filter that runs in the background; the query provider
                // below builds the new cursor and the adapter swaps it in.
                dataAdapter.getFilter().filter(s.toString());
            }
        });

        dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {

            // Runs on the filter's worker thread, not the UI thread, which is why the count goes
            // through setText. collegetypeid is read when the query runs, so the toggle value
            // current at that moment applies.
            public Cursor runQuery(CharSequence constraint) {
                Cursor cursor = dbhw.filter_college(BranchID, constraint.toString(), collegetypeid);
                setText(cursor.getCount());
                return cursor;

            }
        });
    }

    /**
     * Posts the title change to the UI thread because runQuery calls this from the filter thread.
     * The final value is captured by the Runnable; for example, 12 matches give the title "name
     * (12)".
     */
    private void setText(final int value) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                setTitle(strTitle + " (" + value + ")");

            }
        });
    }

    // Sets up the college type toggles (all, government, self-financed)
    public void onViewClicked() {
        // Each toggle sets its type id, highlights itself and greys out the other two. It then
        // refilters with the current search text and scrolls the list back to the top.
        allcollegesTvAll.setOnClickListener(v -> {
            collegetypeid = 0;
            allcollegesTvAll.setBackgroundResource(R.drawable.toggle);
            allcollegesTvGov.setBackgroundResource(R.drawable.toggle_white);
            allcollegesTvSfi.setBackgroundResource(R.drawable.toggle_white);
            allcollegesTvAll.setTextColor(Color.BLACK);
            allcollegesTvGov.setTextColor(Color.GRAY);
            allcollegesTvSfi.setTextColor(Color.GRAY);
            dataAdapter.getFilter().filter(edsearch.getText().toString());
            listcollege.smoothScrollToPosition(0);
        });
        allcollegesTvGov.setOnClickListener(v-> {
            collegetypeid = 1;
            allcollegesTvAll.setBackgroundResource(R.drawable.toggle_white);
            allcollegesTvGov.setBackgroundResource(R.drawable.toggle);
            allcollegesTvSfi.setBackgroundResource(R.drawable.toggle_white);

            allcollegesTvAll.setTextColor(Color.GRAY);
            allcollegesTvGov.setTextColor(Color.BLACK);
            allcollegesTvSfi.setTextColor(Color.GRAY);
            dataAdapter.getFilter().filter(edsearch.getText().toString());
            listcollege.smoothScrollToPosition(0);
        });
        allcollegesTvSfi.setOnClickListener(v-> {
            collegetypeid = 2;
            allcollegesTvAll.setBackgroundResource(R.drawable.toggle_white);
            allcollegesTvGov.setBackgroundResource(R.drawable.toggle_white);
            allcollegesTvSfi.setBackgroundResource(R.drawable.toggle);

            allcollegesTvAll.setTextColor(Color.GRAY);
            allcollegesTvGov.setTextColor(Color.GRAY);
            allcollegesTvSfi.setTextColor(Color.BLACK);
            dataAdapter.getFilter().filter(edsearch.getText().toString());
            listcollege.smoothScrollToPosition(0);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list's cursor and its database helper are released with the screen.
        dataAdapter.changeCursor(null);
        dbhw.close();
    }
}
