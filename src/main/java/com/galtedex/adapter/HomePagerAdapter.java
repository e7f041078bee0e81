/*
 * Supplies a two-tab pager with a Gujarat tab at position 0 and an All India tab at position 1,
 * each from its fragment's getInstance.
 */
package com.galtedex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtedex.design.fragment.FragmentHomeAllindia;
import com.galtedex.design.fragment.FragmentHomeGujarat;

public class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles are indexed by position and must match the order of the cases in getItem.
     */
    String[] PAGE_TITLES = {"Gujarat","All India"};

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 are handled; any other position returns null, and getCount keeps
        // the pager within those two.
        switch (position){
            case 0:
                return FragmentHomeGujarat.getInstance();
            case 1:
                return FragmentHomeAllindia.getInstance();
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return PAGE_TITLES[position];
    }

    @Override
    public int getCount() {
        return 2;
    }
}
