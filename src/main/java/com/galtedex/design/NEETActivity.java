/*
 * Screen for the NEET section: a toolbar titled from R.string.mcc over tabs backed by
 * NeetPagerAdapter, with portrait lock, a banner ad and a visit record. initWidgetReference has to
 * run before setUpActionBar and setViewpager, because both of them use the view fields it fills.
 */
package com.galtedex.design;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.galtedex.R;
import com.galtedex.adapter.NeetPagerAdapter;
import com.galtedex.data.Every_Time;
import com.google.android.material.tabs.TabLayout;

public class NEETActivity extends BaseActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neet);
        initWidgetReference();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        loadAdView(getString(R.string.aGaltedex_Banner_OtherStateCollegeDetail));
        setUpActionBar();
        setViewpager();
        Every_Time et = new Every_Time();
        et.Insert_data(NEETActivity.this, "NEET", "");
    }

    void initWidgetReference() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        toolbar = findViewById(R.id.toolbar);
    }

    void setViewpager() {
        viewPager.setAdapter(new NeetPagerAdapter(getSupportFragmentManager()));
        // Tabs are linked after the adapter is set, so they are built from that adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(3);
    }

    void setUpActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.mcc);

    }
}
