package com.velverio.market.module.baseadapter;

import android.view.View;

import com.evdevan.comm.adapter.ViewPagerAdapter;

import java.util.List;

/**
 * Pager over pages of a menu (one ready-made grid view per page): the common ViewPagerAdapter.
 */
public class MenuViewPagerAdapter extends ViewPagerAdapter {

    public MenuViewPagerAdapter(List<View> views) {
        super(views);
    }
}
