/*
 * Lists the colleges whose cutoff matches the merit number, category, college type, quota and
 * branches passed in the launching intent. The rows come from TblCutoff.select_CutOff, and
 * SimpleCursorAdapter1 binds four of their columns to each list row. The title shows the row
 * count. Typing in the search box re-queries through filter_college with the same criteria plus
 * the typed text, and the title is updated through setText. Tapping a row opens College_Detail for
 * that row's college id. When nothing matches, an alert is shown and dismissing it finishes the
 * activity.
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedex.R;
import com.galtedex.adapter.SimpleCursorAdapter1;
import com.galtedex.callback.AlertDialogCallback;
import com.galtedex.data.Every_Time;
import com.galtedex.databasehelper.DatabaseHelperCollegeDetail;
import com.galtedex.databasehelper.TblCutoff;

public class College_List extends BaseActivity
{
    TextView tvtitlecollege,tvclosing;
    DatabaseHelperCollegeDetail dbhcd;
    SimpleCursorAdapter1 dataAdapter;
    Activity mactivity;

    /**
     * These are kept as fields because the filter provider reads them again on every search query,
     * not just in onCreate.
     */
    Long meritno;
    String category,collegetype,branches;
    EditText edsearch;
    int quota,flag;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_college_list);
        loadAdView(getString(R.string.aGaltedex_Banner_CutoffResult));

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mactivity=this;
        tvtitlecollege=findViewById(R.id.collegelist_tv_titlecollegename);
        tvclosing=findViewById(R.id.collegelist_tv_titleclosing);

        meritno = getIntent().getLongExtra("MeritNO", 0);
        category = getIntent().getStringExtra("Category_value");
        collegetype = getIntent().getStringExtra("CollegeType");
        // A missing "Quota" extra falls back to 3, and a missing "MeritNO" falls back to 0.
        quota = getIntent().getIntExtra("Quota", 3);
        Log.d("BoardID",""+quota);
        flag=getIntent().getIntExtra("flag",0);
        branches=getIntent().getStringExtra("branches");

        Cursor cursor=TblCutoff.getInstance().select_CutOff(meritno,category,collegetype,quota,branches);
        setTitle(cursor.getCount()+" Records Found");
        // Records this visit with the unfiltered row count, so later searches do not change the
        // logged value.
        new Every_Time().Insert_data(this,"Cutoff Result",""+cursor.getCount());

        // Columns and view ids pair up by position, so both arrays must keep the same order; for
        // example ClosingRank fills list_college_meritno.
        String template[]={"CollegeID","CollegeShortName","DegreeName","ClosingRank"};
        int ids[]={R.id.list_college_collegeid,R.id.list_college_collegename,R.id.list_college_degreename,R.id.list_college_meritno};

        dataAdapter=new SimpleCursorAdapter1(this,R.layout.list_college_list,cursor,template,ids);

        // The list, click handler, search box and filter are wired only when rows exist, so
        // edsearch stays null when nothing matched.
        if(cursor.getCount()>0)
        {
            ListView lv = (ListView) findViewById(R.id.college_list);
            lv.setAdapter(dataAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    // The id is read back from the text of the bound row view, so the CollegeID
                    // column must render as a plain integer or parseInt throws.
                    int cid = Integer.parseInt(((TextView) arg1.findViewById(R.id.list_college_collegeid)).getText().toString());
                       Intent intent = new Intent(College_List.this, College_Detail.class);
                        intent.putExtra("CollegeID", cid);
                    startActivity(intent);
                }
            });

            edsearch=findViewById(R.id.collegebranch_search);
            edsearch.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void onTextChanged(CharSequence s, final int start, int before, int count) {

                    // Each text change restarts the adapter filter, which calls the
                    // FilterQueryProvider below to build a fresh cursor.
                    dataAdapter.getFilter().filter(s.toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {

                    // Uses the same criteria as the initial query, so typed text can only narrow
                    // the original result set.
                    Cursor cursor=TblCutoff.getInstance().filter_college(meritno,category,collegetype,constraint.toString(),quota,branches);
                    // runQuery may run off the main thread, which is why the title goes through
                    // setText instead of calling setTitle directly.
                    setText(cursor.getCount());
                    return cursor;
                }
            });

        }
        else
        {
            // No list is shown on this path, so the cursor is released before the alert appears.
            cursor.close();
            showAlert("Message", "Sorry college not found", "OK", null, new AlertDialogCallback() {
                @Override
                public void onPositiveClick() {
                    finish();
                }

                @Override
                public void onNegativeClick() {

                }
            });
        }
    }

    /**
     * Posts the title change to the UI thread so it is safe to call from the filter's query
     * callback.
     */
    private void setText(final int count) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTitle(count+" Records Found");
            }
        });

    }

}
