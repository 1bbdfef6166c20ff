/*
 * Shows the tabs for one topic: it copies the topic id, class id, tab and option out of the
 * launching intent's extras into public fields, puts a TopicTabFragmentPagerAdapter on the
 * ViewPager and binds a PagerSlidingTabStrip to it. The getters give these values back to callers
 * after onCreate.
 */
package com.evlelor.edutechmiles;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.astuetz.PagerSlidingTabStrip;

public class TopicMainTabActivity extends ActionBarActivity implements
		TopicTabFragment.OnFragmentInteractionListener,
		TestTabFragment.OnFragmentInteractionListener{

    /**
     * Boxed from the primitive that getLong returns, so it is never null after onCreate and is 0
     * when the extra is absent.
     */
    public Long selectedTopicId;
    public String selectedClassId;
    public String tabSelected;
    public String optionSelected;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_main_tab);

        getSupportActionBar().setTitle("Edutechmiles");
        // The launching intent must carry extras, and optionSelected must be non-null for the
        // contains check below.
        Bundle b = getIntent().getExtras();
        selectedTopicId = b.getLong("topicId");
        selectedClassId = b.getString("classId");
        tabSelected     = b.getString("tabSelected");
        optionSelected  = b.getString("optionSelected");
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new TopicTabFragmentPagerAdapter(
                getSupportFragmentManager()));

        // A substring match, so any option containing "Weekly test" opens the pager at index 2,
        // the third page.
        if (optionSelected.contains("Weekly test")){
            viewPager.setCurrentItem(2);
        }
        PagerSlidingTabStrip tabsStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabsStrip.setViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu holds no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any action bar item, including Up, navigates back.
        super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    public Long getSelectedTopicId() {
        return selectedTopicId;
    }

    public String getSelectedClassId() {
        return selectedClassId;
    }

    public String getTabSelected() {
        return tabSelected;
    }

    public String getOptionSelected() {
        return optionSelected;
    }
}
