/*
 * Lists the help centers for the city passed in the Intent, filtered by the board in
 * Constant.BOARD. The city text up to the first "(" is trimmed and used as the database key, and
 * an empty result hides the list. A tap reads the row's college id and opens College_Detail unless
 * the id is -99.
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedex.R;
import com.galtedex.adapter.Adapter_Helpcenter;
import com.galtedex.data.Every_Time;
import com.galtedex.databasehelper.DatabaseHelperforHelpcenter;
import com.galtedex.gettersetter.Helpcenter;
import com.galtedex.util.Constant;

import java.util.ArrayList;

public class HelpCenter_Detail extends BaseActivity {

    ListView listhelpcenter;
    DatabaseHelperforHelpcenter dbhhc;
    Activity mactivity;
    ArrayList<Helpcenter> arrayhelpcenter;
   LinearLayout llAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpcenter);
        loadAdView(getString(R.string.aGaltedex_Banner_ForeignUniversityDetail));
        mactivity = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        listhelpcenter = (ListView) findViewById(R.id.bankandhelpcenter_helpcenterlist);

        Intent ii = this.getIntent();
        String city = ii.getStringExtra("city");
        new Every_Time().Insert_data(this, "Help Center", city);
        setTitle("Help Centers in " + city);
        dbhhc = new DatabaseHelperforHelpcenter(HelpCenter_Detail.this);
        arrayhelpcenter = new ArrayList<Helpcenter>();
        // For example, "Alpha (North)" splits to "Alpha " and "North)", and the trimmed first part
        // "Alpha" is the key; a city with no "(" is used whole.
        String[] cityParts = city.split("\\(");

        // The result replaces the empty list made above; Constant.BOARD is the value last set from
        // the board menu.
        arrayhelpcenter = dbhhc.select_helpcenter(cityParts[0].trim(), Constant.BOARD);

        if (arrayhelpcenter.size() > 0) {
            listhelpcenter.setAdapter(new Adapter_Helpcenter(mactivity, arrayhelpcenter));
        } else {
            listhelpcenter.setVisibility(View.GONE);
        }


        listhelpcenter.setOnItemClickListener((parent, view, position, id) -> {

            TextView collegeid = view
                    .findViewById(R.id.list_helpcenter_tv_collegeid);
            // The id comes from the row's text, so the adapter must write a whole number into this
            // view.
            int CollegeCode = Integer.parseInt(collegeid.getText().toString());

            // -99 marks a row with no linked college; tapping it does nothing.
            if (CollegeCode != -99) {
                Intent in = new Intent(HelpCenter_Detail.this, College_Detail.class);
                in.putExtra("CollegeID", CollegeCode);
                startActivity(in);
            }
        });

    }
}
