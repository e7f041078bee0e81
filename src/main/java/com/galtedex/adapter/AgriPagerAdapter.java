/*
 * Supplies a six-tab pager in which each tab shows a FragmentWebDetail built from a content key.
 * The tab at a given index pairs PAGE_TITLES with PAGE_CONTENT at that same index.
 */
package com.galtedex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtedex.AppController;
import com.galtedex.R;
import com.galtedex.design.fragment.FragmentWebDetail;

public class AgriPagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles are read from string resources through the AppController instance when the adapter is
     * built, so that instance must already exist.
     */
    String[] PAGE_TITLES = {
            AppController.getInstance().getString(R.string.intro),
            AppController.getInstance().getString(R.string.key_dates),
            AppController.getInstance().getString(R.string.registration),
            AppController.getInstance().getString(R.string.admission),
            AppController.getInstance().getString(R.string.seat_matrix),
            AppController.getInstance().getResources().getString(R.string.cutoff)
    };
    /**
     * Keys must stay in the same order and count as PAGE_TITLES. getCount uses the title array's
     * length, so a shorter key array would throw an index error in getItem.
     */
    String[] PAGE_CONTENT = {
            "agricultureIntroduction",
            "keydates_AGRI",
            "agricultureRegistration",
            "agricultureAdmission",
            "agricultureSeatMatrix",
            "agricultureCutoff"
    };

    public AgriPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created for a position each time the pager asks for one, keyed by the
        // matching content name.
        return FragmentWebDetail.getInstance(PAGE_CONTENT[position]);
    }

    @Override
    public int getCount() {
        return PAGE_TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return PAGE_TITLES[position];
    }
}
