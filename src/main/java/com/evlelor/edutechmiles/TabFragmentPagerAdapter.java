/*
 * Feeds a ViewPager exactly two tabs: position 0 builds a new MathTabFragment, any other position
 * builds an EnglishTabFragment, and titles are read from tabTitles by the same index.
 */
package com.evlelor.edutechmiles;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    final int PAGE_COUNT = 2;
    // Tab Titles
    private String tabTitles[] = new String[] { "Math", "English"  };

    public TabFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
    @Override
    public Fragment getItem(int position) {
        if(position==0)
            return new MathTabFragment();
        else
        return new EnglishTabFragment();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes the array directly, so it must stay between 0 and PAGE_COUNT - 1.
        return tabTitles[position];
    }
}
