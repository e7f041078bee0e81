/*
 * Feeds a four-page fragment pager in which each page is a FragmentWebDetail built from a content
 * key and titled with a string resource.
 */
package com.galtedex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtedex.AppController;
import com.galtedex.R;
import com.galtedex.design.fragment.FragmentWebDetail;

public class NeetPagerAdapter extends FragmentPagerAdapter {

    /**
     * Resolved through the application singleton when the adapter is created, so titles use the
     * strings in effect at that moment. Index i here pairs with index i of PAGE_CONTENT, so both
     * arrays must stay the same length and order.
     */
    String[] PAGE_TITLES = {AppController.getInstance().getString(R.string.intro),
            AppController.getInstance().getString(R.string.schedule),
            AppController.getInstance().getString(R.string.registration),
            AppController.getInstance().getString(R.string.admission)
    };

    String[] PAGE_CONTENT = {
            "neetIntro",
            "neetschedule",
            "neetRegistration",
            "neetAdmission"
    };

    public NeetPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return FragmentWebDetail.getInstance(PAGE_CONTENT[i]);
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
