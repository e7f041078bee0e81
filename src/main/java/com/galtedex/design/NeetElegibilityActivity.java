/*
 * Screen for the NEET eligibility section, with a toolbar title and subtitle over a pager. The
 * integer extra NEET_ELIGIBILITY_CHECK_SEAT_NO decides the layout: a value of 1 tells
 * NeetEligibilityPagerAdapter to use its seat-number mode and shows the tabs. Any other value,
 * including 0 when the extra is absent, passes false and hides the tab strip. initWidgetReference
 * must run first, since the other two setup methods use its fields.
 */
package com.galtedex.design;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.galtedex.R;
import com.galtedex.adapter.NeetEligibilityPagerAdapter;
import com.galtedex.util.Constant;
import com.google.android.material.tabs.TabLayout;

public class NeetElegibilityActivity extends BaseActivity {
    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neet_eligibility);
        initWidgetReference();
        setUpActionBar();
        setViewpager();
    }

    void initWidgetReference() {
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    void setUpActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.lbl_neet_eligibility);
        getSupportActionBar().setSubtitle("For Gujarat Board Student only");

    }

    void setViewpager() {
        // The adapter gets true only when the extra equals 1; for example, a missing extra gives 0
        // == 1, which is false.
        NeetEligibilityPagerAdapter neetEligibilityPagerAdapter = new NeetEligibilityPagerAdapter(getSupportFragmentManager(), getIntent().getIntExtra(Constant.NEET_ELIGIBILITY_CHECK_SEAT_NO, 0) == 1);
        viewPager.setAdapter(neetEligibilityPagerAdapter);
        // Uses the same test as the adapter, so the tab strip is visible exactly when the adapter
        // was built in seat-number mode.
        if (getIntent().getIntExtra(Constant.NEET_ELIGIBILITY_CHECK_SEAT_NO, 0) == 1) {
            tabLayout.setupWithViewPager(viewPager);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }
}
