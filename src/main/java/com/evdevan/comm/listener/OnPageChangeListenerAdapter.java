package com.evdevan.comm.listener;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager.OnPageChangeListener whose three callbacks do nothing, so a listener overrides only
 * the one it needs (mostly onPageSelected).
 */
public abstract class OnPageChangeListenerAdapter implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
