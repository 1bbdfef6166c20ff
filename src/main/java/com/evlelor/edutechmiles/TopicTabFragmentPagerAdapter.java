/*
 * Supplies a two-page tab pager: position 0 builds a TopicTabFragment and any other position a
 * TestTabFragment, with titles read from an array indexed by the same position.
 */
package com.evlelor.edutechmiles;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TopicTabFragmentPagerAdapter extends FragmentPagerAdapter {
    final int PAGE_COUNT = 2;
        private String tabTitles[] = new String[] { "Topic", "Test"};

        public TopicTabFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public Fragment getItem(int position) {

            if(position== 0 )
            {

                return new TopicTabFragment();
            }
            else
            {

                return new TestTabFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid positions are 0 and 1, because getCount caps the pager at two pages to match
            // the array's length.
            return tabTitles[position];
        }
}
