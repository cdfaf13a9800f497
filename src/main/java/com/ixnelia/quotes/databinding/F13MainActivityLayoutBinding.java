/*
 * Holds the seven views of the 13F page layout as final fields, each set once in the constructor.
 * A night flag sits beside them, stored by subclasses through setIsNight and read by callers
 * through getIsNight. Instances come from the two static factories. inflate builds the view tree
 * and its binding together through DataBindingUtil. bind attaches a binding to a view tree already
 * inflated, and both key on R.layout.f13_main_activity_layout.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/f13_main_activity_layout: an institution's 13F page: the title bar, the
 * subscribe button beside the page tabs and the pager under them.
 */
public abstract class F13MainActivityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout llTabTitle;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView titleBar;
    @NonNull
    public final android.widget.TextView tvSubscribe;
    @NonNull
    public final View viewTitleLine;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * A primitive, so it reads false until setIsNight runs and can never be null, unlike the
     * Boolean night flags of the other bindings.
     */
    protected boolean isNight;

    protected F13MainActivityLayoutBinding(Object bindingComponent, View root, int localFieldCount, com.flyco.tablayout.SlidingTabLayout tabLayout, android.widget.LinearLayout contentLayout, android.widget.LinearLayout llTabTitle, com.evdevan.comm.view.TopTitleView titleBar, android.widget.TextView tvSubscribe, View viewTitleLine, androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.llTabTitle = llTabTitle;
        this.titleBar = titleBar;
        this.tvSubscribe = tvSubscribe;
        this.viewTitleLine = viewTitleLine;
        this.viewPager = viewPager;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return isNight;
    }

    @NonNull
    public static F13MainActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.f13_main_activity_layout, root, attachToRoot);
    }

    public static F13MainActivityLayoutBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent set on DataBindingUtil, which is null when none
        // was set.
        return (F13MainActivityLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.f13_main_activity_layout);
    }
}
