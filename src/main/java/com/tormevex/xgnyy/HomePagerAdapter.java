package com.tormevex.xgnyy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Tabhome's four pages: courses, daily, categories and the user page. Each page is made once, so
 * getItem gives the page that is shown.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] pages = {new XgnyyIndexFragment(), new NewDailyIndexFragment(),
            new CategoryTabFragment(), new SettingListFragment()};

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
