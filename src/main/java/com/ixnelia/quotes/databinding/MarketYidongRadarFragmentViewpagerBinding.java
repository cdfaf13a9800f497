/*
 * Declares typed, final handles to seven views of the radar pager layout, assigned once in the
 * constructor, and a nullable night flag that the subclass's setIsNight stores and getIsNight
 * reads back.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_yidong_radar_fragment_viewpager: the move radar pages (MarketYiDongRadarViewPagerFragment): the data-right prompt, the tab strip (or the radio buttons it hides), the pages.
 */
public abstract class MarketYidongRadarFragmentViewpagerBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so only View members such as visibility are reachable without a cast.
     */
    @NonNull
    public final View promptLayout;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabStrip;
    /**
     * The group and each of its three buttons get their own field, so a button can be checked or
     * hidden without going through the group.
     */
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.RadioButton rbGegu;
    @NonNull
    public final android.widget.RadioButton rbOptional;
    @NonNull
    public final android.widget.RadioButton rbAll;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @Nullable
    protected Boolean mIsNight;

    protected MarketYidongRadarFragmentViewpagerBinding(Object bindingComponent, View root, int localFieldCount,
            View promptLayout, com.flyco.tablayout.SlidingTabLayout tabStrip, android.widget.RadioGroup radioGroup, android.widget.RadioButton rbGegu, android.widget.RadioButton rbOptional, android.widget.RadioButton rbAll, androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.promptLayout = promptLayout;
        this.tabStrip = tabStrip;
        this.radioGroup = radioGroup;
        this.rbGegu = rbGegu;
        this.rbOptional = rbOptional;
        this.rbAll = rbAll;
        this.viewPager = viewPager;
    }

    /**
     * Returns the last value given to setIsNight, or null if it was never set; callers must treat
     * null apart from false.
     */
    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
