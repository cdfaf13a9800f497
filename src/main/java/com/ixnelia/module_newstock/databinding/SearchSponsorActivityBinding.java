/*
 * Holds the sponsor search page's five views. Unlike the bindings above, the protected constructor
 * finds them by id on the root itself instead of receiving them from a subclass. A field is null
 * when its id is missing from the inflated layout, and mIsNight is left for the subclass's
 * setIsNight.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/search_sponsor_activity, the sponsor search page: the status-bar spacer, back arrow, search field, the kinds' tabs and their pages.
 */
public abstract class SearchSponsorActivityBinding extends ViewDataBinding {
    public final android.view.View statusBarView;
    public final android.widget.ImageView backView;
    public final android.widget.EditText searchEdit;
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected boolean mIsNight;

    /**
     * This runs before the subclass constructor's setRootTag and invalidateAll, so the views are
     * in place by the first rebind.
     */
    protected SearchSponsorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        statusBarView = _root.findViewById(R.id.status_bar_view);
        backView = _root.findViewById(R.id.back_view);
        searchEdit = _root.findViewById(R.id.search_edit);
        tabLayout = _root.findViewById(R.id.tab_layout);
        viewPager = _root.findViewById(R.id.view_pager);
    }

    public abstract void setIsNight(boolean isNight);
}
