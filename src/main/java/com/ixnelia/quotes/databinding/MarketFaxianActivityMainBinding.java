package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_faxian_activity_main: the connect discovery page (MarketFaXianMainActivity):
 * the title bar, the inflow/outflow tabs and their pager. Fields in the Impl's constructor order,
 * named as the page calls them.
 */
public abstract class MarketFaxianActivityMainBinding extends ViewDataBinding {
    public final com.flyco.tablayout.SlidingTabLayout tabLayout; // slot 2, tab_viewpager
    public final com.evdevan.comm.view.TopTitleView titleBar; // slot 1, top_titleview
    public final androidx.viewpager.widget.ViewPager viewPager; // slot 3, vp_stockmain
    protected Boolean mIsNight;

    protected MarketFaxianActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
            com.flyco.tablayout.SlidingTabLayout tabLayout, com.evdevan.comm.view.TopTitleView titleBar,
            androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
