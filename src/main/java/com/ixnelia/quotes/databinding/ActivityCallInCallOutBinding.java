/*
 * Holds a tab strip and its pager as public final fields, which a subclass sets once through the
 * protected constructor; the night flag is left for that subclass to store and apply.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding of layout/activity_call_in_call_out (MarketCallInCallOutActivity): the three tabs and
 * their pager.
 */
public abstract class ActivityCallInCallOutBinding extends ViewDataBinding {
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Null until setIsNight runs.
     */
    @Nullable
    protected Boolean mIsNight;

    protected ActivityCallInCallOutBinding(Object bindingComponent, View root, int localFieldCount,
            SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * A subclass stores the flag and decides what it colours.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);
}
