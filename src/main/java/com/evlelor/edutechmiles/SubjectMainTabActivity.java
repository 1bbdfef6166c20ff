/*
 * Reads classId from the starting intent, shows it in the action bar title and keeps it in
 * classSelected, where getClassSelected returns it. A ViewPager gets its pages from
 * TabFragmentPagerAdapter, and PagerSlidingTabStrip is bound to that pager to draw the tabs.
 */
package com.evlelor.edutechmiles;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;

import com.astuetz.PagerSlidingTabStrip;

/**
 * Hosts the Math and English tabs for the class given in the classId extra.
 */
public class SubjectMainTabActivity extends ActionBarActivity implements
        MathTabFragment.OnFragmentInteractionListener,
        EnglishTabFragment.OnFragmentInteractionListener {

    public String classSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_main_tab);

        Bundle b = getIntent().getExtras();
        // A missing classId leaves classSelected null and the title reads "Class null".
        classSelected = b.getString("classId");
        getSupportActionBar().setTitle("Class " + classSelected);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new TabFragmentPagerAdapter(
                getSupportFragmentManager()));

        PagerSlidingTabStrip tabsStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // The strip reads the pager's adapter when bound, so this must follow setAdapter.
        tabsStrip.setViewPager(viewPager);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    public String getClassSelected() {
        return classSelected;
    }
}
