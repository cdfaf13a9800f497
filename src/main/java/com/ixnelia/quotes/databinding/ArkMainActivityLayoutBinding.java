/*
 * Holds the views of the ARK main screen layout: title bar, tab strip, the two LinearLayouts
 * around it, and the ViewPager. It also holds an isNight flag that subclasses set through the
 * abstract setter. The constructor only stores the references.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.view.TopTitleView;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding of layout/ark_main_activity_layout (ARKMainActivity): title bar, the tab strip of the
 * ARK pages (main, analysis, news, collection) and their pager.
 */
public abstract class ArkMainActivityLayoutBinding extends ViewDataBinding {
    public final SlidingTabLayout tabLayout;
    public final LinearLayout tabBarLayout;
    public final LinearLayout llTabTitle;
    public final TopTitleView titleBar;
    public final ViewPager viewPager;
    /**
     * Primitive boolean, so it starts false and can never be null, unlike the nullable Boolean
     * used by most bindings here.
     */
    protected boolean mIsNight;

    /**
     * Final fields, so each binding stays tied to the views it was built with. Subclasses must
     * pass them in this argument order.
     */
    protected ArkMainActivityLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            SlidingTabLayout tabLayout, LinearLayout tabBarLayout, LinearLayout llTabTitle,
            TopTitleView titleBar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.tabBarLayout = tabBarLayout;
        this.llTabTitle = llTabTitle;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    /**
     * Takes a primitive, so callers cannot pass null here.
     */
    public abstract void setIsNight(boolean isNight);
}
