/*
 * Supplies the pages of a fragment pager whose page set depends on one flag fixed at construction:
 * two pages (HSC seat number, then marks) when it is true, otherwise a single marks page.
 * getCount, getItem and getPageTitle all branch on that same flag, so they agree on the number of
 * pages.
 */
package com.galtedex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtedex.design.fragment.FragmentHscMarks;
import com.galtedex.design.fragment.FragmentHscSeatNo;

public class NeetEligibilityPagerAdapter extends FragmentPagerAdapter {

    boolean isNeetEligible;
    String[] PAGE_TITLES = {"HSC Seat No.", "Marks"};

    public NeetEligibilityPagerAdapter(FragmentManager fm, boolean isNeetEligible) {
        super(fm);
        this.isNeetEligible = isNeetEligible;
    }

    @Override
    public Fragment getItem(int i) {
        // When the flag is true, getCount limits positions to 0 and 1, so the pager never reaches
        // the null return below.
        if (isNeetEligible) {
            switch (i) {
                case 0:
                    return FragmentHscSeatNo.getInstance();
                case 1:
                    return FragmentHscMarks.getInstance();
            }
        } else {
            return FragmentHscMarks.getInstance();
        }
        return null;
    }

    @Override
    public int getCount() {
        return isNeetEligible ? PAGE_TITLES.length : 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With one page, that page shows marks.
        return isNeetEligible ? PAGE_TITLES[position] : PAGE_TITLES[1];
    }
}
