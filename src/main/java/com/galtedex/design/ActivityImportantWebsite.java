package com.galtedex.design;

import android.os.Bundle;
import android.widget.ListView;

import com.galtedex.R;
import com.galtedex.adapter.WebsiteAdapter;

/**
 * Screen that lists websites through WebsiteAdapter.
 */
public class ActivityImportantWebsite  extends BaseActivity {

    /**
     * This class is for show Website list
     */

    ListView lvWebsite;  // ListView for show list of website

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_important_website);

        lvWebsite=findViewById(R.id.lvWebsite);
        loadAdView(getString(R.string.aGaltedex_Banner_OtherStateCollegeDetail)); //Load AdView

        // Uses the support action bar that BaseActivity provides; this screen sets no toolbar of
        // its own.
        getSupportActionBar().setTitle(R.string.imp_webstites);
        // The adapter gets the application context, not the activity.
        lvWebsite.setAdapter(new WebsiteAdapter(getApplicationContext()));
    }
}
