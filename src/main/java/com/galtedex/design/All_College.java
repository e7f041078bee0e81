/*
 * Lists all colleges from a cursor, with a search box and three type toggles, and opens a
 * college's detail screen on tap. collegetypeid is the shared state: each toggle sets it to 0, 1
 * or 2, restyles the three toggles and reruns the adapter filter with the current search text. The
 * query provider then passes that value with the text to filter_college. Every new cursor updates
 * the count in the title and, when empty, swaps the list for a no-data message. The cursor and the
 * helper are released in onDestroy.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedex.R;
import com.galtedex.adapter.SimpleCursorAdapter1;
import com.galtedex.data.Every_Time;
import com.galtedex.databasehelper.DatabaseHelperAllCollege1;
import com.galtedex.gettersetter.GetterSetter_College;

import java.util.ArrayList;

public class All_College extends BaseActivity {
    DatabaseHelperAllCollege1 dbhac;
    ListView listcollege;
    SimpleCursorAdapter1 dataAdapter;
    EditText edsearch;
    TextView tvall, tvgov, tvsfi, tvNoDataAvailable;
    LinearLayout llad;
    /**
     * Type value read by the query provider: 0 for tvall, 1 for tvgov and 2 for tvsfi. It starts
     * at 0, matching tvall.
     */
    int collegetypeid = 0;

    Activity mactivity;
    ArrayList<GetterSetter_College> arraycollege;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_college);
        tvNoDataAvailable = findViewById(R.id.tvNoDataAvailable);
        loadAdView(getString(R.string.aGaltedex_Banner_AllColleges));

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mactivity = this;

        new Every_Time().Insert_data(All_College.this, "Colleges All", "");

        tvall = (TextView) findViewById(R.id.allcolleges_tv_all);
        tvgov = (TextView) findViewById(R.id.allcolleges_tv_gov);
        tvsfi = (TextView) findViewById(R.id.allcolleges_tv_sfi);

        // These listeners use dataAdapter, edsearch and listcollege, which are assigned further
        // down. Clicks only arrive after onCreate has returned, so those fields are set by the
        // time the listeners run.
        tvall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collegetypeid = 0;
                tvall.setBackgroundResource(R.drawable.toggle);
                tvgov.setBackgroundResource(R.drawable.toggle_white);
                tvsfi.setBackgroundResource(R.drawable.toggle_white);
                tvall.setTextColor(Color.BLACK);
                tvgov.setTextColor(Color.GRAY);
                tvsfi.setTextColor(Color.GRAY);

                // Refiltering with the unchanged search text makes the new type apply at once. For
                // example, with "med" typed and tvgov tapped, the query runs with "med" and type
                // 1.
                dataAdapter.getFilter().filter(edsearch.getText().toString());
                // The list returns to the top of the new result.
                listcollege.smoothScrollToPosition(0);
            }
        });

        tvgov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collegetypeid = 1;
                tvall.setBackgroundResource(R.drawable.toggle_white);
                tvgov.setBackgroundResource(R.drawable.toggle);
                tvsfi.setBackgroundResource(R.drawable.toggle_white);
                tvall.setTextColor(Color.GRAY);
                tvgov.setTextColor(Color.BLACK);
                tvsfi.setTextColor(Color.GRAY);
                dataAdapter.getFilter().filter(edsearch.getText().toString());
                listcollege.smoothScrollToPosition(0);
            }
        });

        tvsfi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collegetypeid = 2;
                tvall.setBackgroundResource(R.drawable.toggle_white);
                tvgov.setBackgroundResource(R.drawable.toggle_white);
                tvsfi.setBackgroundResource(R.drawable.toggle);
                tvall.setTextColor(Color.GRAY);
                tvgov.setTextColor(Color.GRAY);
                tvsfi.setTextColor(Color.BLACK);
                dataAdapter.getFilter().filter(edsearch.getText().toString());
                listcollege.smoothScrollToPosition(0);
            }
        });

        listcollege = (ListView) findViewById(R.id.allcollegedetail_list1);
        edsearch = (EditText) findViewById(R.id.allcollegedetail_tv_search);

        dbhac = new DatabaseHelperAllCollege1(mactivity);

        // This first cursor is fetched without collegetypeid.
        Cursor notesCursor = dbhac.select_Allcollege();

        //  Show the college count in the toolbar title
        setTitle("Colleges (" + notesCursor.getCount() + ")");

        // Paired by position with to: College, Seats, Intake, _id and FeesMQ fill the five row
        // views in order. The _id view is where the click handler reads the college id.
        String[] columns = {"College",
                "Seats",
                "Intake",
                "_id",
                "FeesMQ"

        };

        int[] to = {R.id.list_allcollegedetail_tv_collegeshortname,
                R.id.list_allcollegedetail_tv_branch_intake,
                R.id.list_allcollegedetail_tv_branch_value,
                R.id.list_allcollegedetail_collegeid,
                R.id.list_allcollegedetail_tv_college_feesmq
        };


        //  Change record according to search keyword
        dataAdapter = new SimpleCursorAdapter1(All_College.this,
                R.layout.list_allcollegedetail, notesCursor, columns, to);

        // An empty first cursor shows the no-data message from the start.
        setNoDataVisibility(notesCursor.getCount());
        listcollege.setAdapter(dataAdapter);

        // Open the college detail page on item click
        listcollege.setOnItemClickListener((adapterView, view, i, l) -> {
            TextView textcollegeid = view.findViewById(R.id.list_allcollegedetail_collegeid);
            String x = textcollegeid.getText().toString();
            // The id view must hold a plain integer, or parseInt throws.
            int y = Integer.parseInt(x);
            Intent intent = new Intent(All_College.this, College_Detail.class);
            intent.putExtra("CollegeID", y);
            startActivity(intent);
        });

        // Filter the list as the search text changes
        edsearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Each keystroke reruns the query provider with the whole current text and the
                // current type.
                dataAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        dataAdapter.setFilterQueryProvider(str -> {

            // The same text goes into both text arguments, together with the current type. For
            // example, typing "ab" with tvsfi chosen calls filter_college("ab", "ab", 2).
            Cursor cursor = dbhac.filter_college(str.toString(), str.toString(), collegetypeid);

            // Both updates go through runOnUiThread, so they reach the views on the UI thread
            // whichever thread runs this provider.
            setNoDataVisibility(cursor.getCount());

            setText(cursor.getCount());
            return cursor;
        });

    }

    /**
     * A size of 0 hides the list and shows tvNoDataAvailable; any other count does the reverse. So
     * a search that matches 3 colleges shows the list again after an empty result.
     */
    void setNoDataVisibility(int size) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (size == 0) {
                    tvNoDataAvailable.setVisibility(View.VISIBLE);
                    listcollege.setVisibility(View.GONE);
                } else {
                    tvNoDataAvailable.setVisibility(View.GONE);
                    listcollege.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setText(final int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTitle("Colleges (" + count + ")");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list's cursor and its database helper are released with the screen.
        dataAdapter.changeCursor(null);
        dbhac.close();
    }
}
