/*
 * Serves two parallel lists, fragments and titles, to a ViewPager; the page count comes from the
 * fragment list alone, so the titles list may be shorter.
 */
package com.velverio.market.module.baseadapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager given as fragments with their tab titles (same order); only the shown page
 * is resumed.
 */
public class AndroidXViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public AndroidXViewPagerFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With this behavior, off-screen pages stop at STARTED, and only the visible page reaches
        // onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page without a title gets an empty tab label instead of an index error, e.g. the third
        // page when there are three fragments and two titles.
        return position < titles.size() ? titles.get(position) : "";
    }
}
