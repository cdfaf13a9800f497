package com.ixnelia.quotes.quotes.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments with one tab title each, as the quotes screens
 * (ARK home, US 13F, HK more) hand it to their ViewPager and tab layout.
 */
public class MarketViewPagerFarmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> pageTitles;

    public MarketViewPagerFarmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> pageTitles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.pageTitles = pageTitles;
    }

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
        return pageTitles.get(position);
    }
}
