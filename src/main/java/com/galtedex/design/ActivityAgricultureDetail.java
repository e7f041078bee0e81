package com.galtedex.design;

import com.galtedex.adapter.AgriPagerAdapter;

/**
 * The NEET tab screen with the agriculture pages, titled with the "From" extra as CommonHTML is.
 */
public class ActivityAgricultureDetail extends NEETActivity {

    @Override
    void setViewpager() {
        viewPager.setAdapter(new AgriPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    void setUpActionBar() {
        setSupportActionBar(toolbar);
        // The title is whatever the starting intent put under "From"; without that extra the title
        // is null.
        getSupportActionBar().setTitle(getIntent().getStringExtra("From"));
    }
}
