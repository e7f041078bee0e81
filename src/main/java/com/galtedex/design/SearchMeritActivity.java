/*
 * Lets the user pick a column from a spinner, type a value and list the matching merit records
 * from the local database, then open one record's detail screen. init() binds the views and
 * creates the database helper, so it runs before any listener is attached. A search starts from
 * either the search icon or the keyboard's search action; both go through searchMerit(), which
 * validates the input, queries by the chosen column and value, and puts a new adapter on the list.
 * Tapping a row passes that row's ID text to SearchMeritDetailActivity under the key "meritID".
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galtedex.R;
import com.galtedex.adapter.SearchMerit_Adapter;
import com.galtedex.databasehelper.DatabaseHelper_SearchMerit;
import com.galtedex.gettersetter.SearchMerit;

import java.util.ArrayList;

public class SearchMeritActivity extends BaseActivity {

    Spinner spCategory;
    EditText etValue;
    ImageView imgSearch;
    TextView tvLabel;
    ListView lstSearch;

    /**
     * Column and value of the latest search; columnName is the spinner item's text, used as it is
     * as the query column.
     */
    String columnName, value;

    /**
     * Rows returned by the latest query, handed to the list adapter.
     */
    ArrayList<SearchMerit> searchMerit;
    DatabaseHelper_SearchMerit dbsearchMerit;
    Activity activity;
    LinearLayout llTitle;
    LinearLayout llad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_merit);

        loadAdView(getString(R.string.aGaltedex_Banner_Searchmerit));

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTitle("Search Merit");
        // Must come before the listeners below, which use the views and helper it sets up.
        init();

        lstSearch.setOnItemClickListener((parent, view, position, id) -> {

            // The ID is read from the row's own id view rather than from the position, so the
            // adapter must fill that view for each row.
            TextView tvid = (TextView) view.findViewById(R.id.list_search_merit_tv_id);
            String meritID = tvid.getText().toString();
            Intent i = new Intent(SearchMeritActivity.this, SearchMeritDetailActivity.class);
            i.putExtra("meritID", meritID);
            startActivity(i);
        });

        spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Selecting an item only changes the hint and runs no search; any item not listed
                // here falls to the default "Enter Name".
                String s = spCategory.getSelectedItem().toString();

                switch (s) {
                    case "UserID":
                        etValue.setHint("Enter User ID");
                        break;
                    case "RollNo":
                        etValue.setHint("Enter Roll No");
                        break;
                    case "AIR":
                        etValue.setHint("Enter AIR");
                        break;
                    case "NEETMark":
                        etValue.setHint("Enter NEET Mark");
                        break;
                    case "NEETPR":
                        etValue.setHint("Enter NEET PR");
                        break;
                    case "Name":
                        etValue.setHint("Enter Name");
                        break;
                    case "MeritNo":
                        etValue.setHint("Enter Merit No");
                        break;
                    default:
                        etValue.setHint("Enter Name");
                }
            }

            // With nothing selected the hint is left as it was.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        imgSearch.setOnClickListener(v -> {
            searchMerit();
            hideKeyboard();
        });


        etValue.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; returning false for other actions lets the
            // editor's default handling go on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchMerit();
                hideKeyboard();
                return true;
            }
            return false;
        });
    }

    void searchMerit() {
        if (isValidate()) {
            columnName = spCategory.getSelectedItem().toString();
            value = etValue.getText().toString();
            // Queries by the selected column and the typed value, e.g. column "AIR" with value
            // "120".
            searchMerit = dbsearchMerit.getMeritList(columnName, value);
            tvLabel.setText("" + columnName);
            // The label is hidden only for the name column, compared without regard to case, so
            // "Name" matches.
            if (columnName.equalsIgnoreCase("name")) {
                tvLabel.setVisibility(View.GONE);
            } else {
                tvLabel.setVisibility(View.VISIBLE);
            }
            // With no rows the alert is shown and the title hidden, yet the list still gets a new
            // adapter over the empty result, so rows from an earlier search disappear.
            if (searchMerit.size() < 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Sorry Record Not Found");
                builder.setPositiveButton("OK", null);
                builder.setCancelable(true);
                builder.create().show();
                llTitle.setVisibility(View.GONE);
                lstSearch.setAdapter(new SearchMerit_Adapter(activity, searchMerit, columnName));
            } else {
                lstSearch.setAdapter(new SearchMerit_Adapter(activity, searchMerit, columnName));
                llTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    void init() {
        spCategory = (Spinner) findViewById(R.id.search_merit_sp_category);
        etValue = (EditText) findViewById(R.id.search_merit_et_value);
        imgSearch = (ImageView) findViewById(R.id.search_merit_img_search);
        lstSearch = (ListView) findViewById(R.id.search_merit_list);
        tvLabel = (TextView) findViewById(R.id.search_merit_tv_columnname);
        llTitle = (LinearLayout) findViewById(R.id.search_merit_ll_title);
        // The title row stays hidden until a search returns at least one row.
        llTitle.setVisibility(View.GONE);
        dbsearchMerit = new DatabaseHelper_SearchMerit(this);
        // Activity reference used by the alert builder and the list adapter.
        activity = this;
    }

    boolean isValidate() {
        // Only emptiness is checked; e.g. with "AIR" selected and no value, the error reads "Enter
        // AIR" and no query runs.
        if (etValue.getText().toString().isEmpty()) {
            etValue.setError("Enter " + spCategory.getSelectedItem().toString());
            return false;
        }
        return true;
    }
}
