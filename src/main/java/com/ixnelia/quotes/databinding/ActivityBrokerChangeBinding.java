/*
 * Holds five views of the broker-change page as public final fields, which a subclass sets once
 * through the protected constructor after mapping them from the layout. The night flag is only
 * declared here; the subclass stores it and applies it through setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding of layout/activity_broker_change (BrokerChangeActivity): the four tabs of broker
 * position changes, their pager, and the subscribe toggle (icon and text).
 */
public abstract class ActivityBrokerChangeBinding extends ViewDataBinding {
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;
    public final LinearLayout subscribeLayout;
    public final ImageView subscribeIcon;
    public final TextView subscribeText;
    /**
     * Null until setIsNight runs; the subclass decides how null is read, and the Impl reads it as
     * day.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and the views arrive in the order
     * tabLayout, viewPager, subscribeLayout, subscribeIcon, subscribeText, which a subclass must
     * keep.
     */
    protected ActivityBrokerChangeBinding(Object bindingComponent, View root, int localFieldCount,
            SlidingTabLayout tabLayout, ViewPager viewPager, LinearLayout subscribeLayout,
            ImageView subscribeIcon, TextView subscribeText) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.subscribeLayout = subscribeLayout;
        this.subscribeIcon = subscribeIcon;
        this.subscribeText = subscribeText;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
