/*
 * Fills the NEET tab screen's pager with the AIIMS pages, links the tabs to it and titles the bar
 * with the AIIMS string.
 */
package com.galtedex.design;

import com.galtedex.R;
import com.galtedex.adapter.AiimsPagerAdapter;

/**
 * The NEET tab screen with the AIIMS pages.
 */
public class ActivityAiimsDetail extends NEETActivity {

    @Override
    void setViewpager() {
        viewPager.setAdapter(new AiimsPagerAdapter(getSupportFragmentManager()));
        // The tabs are built from the adapter, so the adapter must be set on the pager first.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    void setUpActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.aiims);
    }
}
