/*
 * Lists all courses from a database cursor, with a live search box, and opens the colleges of a
 * course on tap. The cursor from select_Allbranches fills a SimpleCursorAdapter1 that maps three
 * columns to row views. Typing runs the adapter filter, whose query provider asks filter_Branch
 * for a new cursor and updates the course count in the title. The cursor and the helper are
 * released in onDestroy.
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedex.R;
import com.galtedex.adapter.SimpleCursorAdapter1;
import com.galtedex.data.Every_Time;
import com.galtedex.databasehelper.DatabaseHelper_AllBranches;

public class All_Branches extends BaseActivity {
    DatabaseHelper_AllBranches dbhac;
    ListView listcollege;
    SimpleCursorAdapter1 dataAdapter;
    EditText edsearch;

    Activity mactivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_branch);
        loadAdView(getString(R.string.aGaltedex_Banner_AllCourses));

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTitle("Courses");


        mactivity = this;

        new Every_Time().Insert_data(All_Branches.this, "Branches All", "");

        listcollege = (ListView) findViewById(R.id.allbranch_list1);
        edsearch = (EditText) findViewById(R.id.allbranch_tv_search);

        dbhac = new DatabaseHelper_AllBranches(mactivity);

        Cursor notesCursor = dbhac.select_Allbranches();
        // The title starts with the unfiltered row count, such as Courses (42), and is refreshed
        // on every filter.
        setTitle("Courses (" + notesCursor.getCount() + ")");

        // columns and to are paired by position: Branch fills the name view, Colleges fills the
        // count view, and INS_Branch.BranchID fills the view the click handler reads the id back
        // from.
        String[] columns = {"Branch",
                "Colleges",
                "INS_Branch.BranchID",};

        int[] to = {R.id.list_allbranches_tv_branchname,
                R.id.list_allbranches_tv_noofgovcollege_value,
                R.id.list_allbranches_tv_govbranchid};


        //  Change record according to search keyword
        dataAdapter = new SimpleCursorAdapter1(All_Branches.this,
                R.layout.list_allbranches, notesCursor, columns, to);

        listcollege = (ListView) findViewById(R.id.allbranch_list1);
        listcollege.setAdapter(dataAdapter);

        // The click handler reads the id and name back from the tapped row's views rather than
        // from the cursor.
        listcollege.setOnItemClickListener((adapterView, view, i, l) -> {

            TextView textbranchid = (TextView) view.findViewById(R.id.list_allbranches_tv_govbranchid);
            String branchid = textbranchid.getText().toString();

            TextView branchname = (TextView) view.findViewById(R.id.list_allbranches_tv_branchname);
            String brancname = branchname.getText().toString();

            // The id view must hold a plain integer, or parseInt throws.
            int brnchid = Integer.parseInt(branchid);
            Intent i1 = new Intent(All_Branches.this, Branchwise_Colleges.class);

            // Everything from the first opening parenthesis is dropped, so "Pharmacy (12)" is sent
            // as "Pharmacy". A name without a parenthesis stays whole.
            String[] branchnam = brancname.split("\\(");

            i1.putExtra("NN", "2");
            i1.putExtra("BranchName", branchnam[0].trim());
            i1.putExtra("Branchid", brnchid);
            startActivity(i1);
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

                // Each keystroke reruns the query provider below with the whole current text.
                dataAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            public Cursor runQuery(CharSequence str) {

                // The returned cursor replaces the adapter's current one, and its count drives the
                // title.
                Cursor cursor = dbhac.filter_Branch(str.toString());

                setText(cursor.getCount());

                return cursor;
            }
        });
    }

    private void setText(final int count) {
        // runOnUiThread keeps the title change on the UI thread whichever thread runs the query
        // provider.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTitle("Courses (" + count + ")");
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
