/*
 * Holds the hot-lists screen's title bar, tab strip, divider and pager, and declares setters for a
 * theme and the night flag that a concrete subclass implements. Unlike the card and row bindings
 * it has no getters, so mTheme and mIsNight are reachable only from subclasses and this package.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.skin.AppTheme;
import com.evdevan.comm.view.TopTitleView;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixnelia.module_search.R;
import com.velverio.market.view.viewpager.NoScrollViewPager;

/**
 * Binding of layout/search_hotlist_activity (written from its Impl): the hot-lists screen
 * (SearchHotListActivity): title bar, the market tabs, a divider and the pager of the lists,
 * under the names the page calls them by.
 */
public abstract class SearchHotlistActivityBinding extends ViewDataBinding {
    /**
     * Third-party sliding tab strip; this class does not link it to viewPager.
     */
    public final SlidingTabLayout tabLayout;
    public final TopTitleView titleBar;
    public final View divider;
    /**
     * A custom ViewPager type from the market module; only the reference is kept here.
     */
    public final NoScrollViewPager viewPager;

    /**
     * Both fields stay null until a subclass assigns them.
     */
    protected AppTheme mTheme;
    protected Boolean mIsNight;

    protected SearchHotlistActivityBinding(Object bindingComponent, View root, int localFieldCount,
            SlidingTabLayout tabLayout, TopTitleView titleBar, View divider, NoScrollViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    public abstract void setTheme(AppTheme theme);

    public abstract void setIsNight(Boolean isNight);

    public static SearchHotlistActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.search_hotlist_activity, root, attachToRoot);
    }

    public static SearchHotlistActivityBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static SearchHotlistActivityBinding bind(View view) {
        return (SearchHotlistActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_hotlist_activity);
    }
}
