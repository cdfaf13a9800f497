/*
 * Declares the three views of the ARK position breakdown screen: the title bar, a sliding tab
 * strip and a pager. Static inflate and bind methods get the binding through DataBindingUtil using
 * this layout's id. The implementing class's constructor fills the fields once.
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
 * Binding of layout/ark_activity_stockhold_fenjie: the ARK position breakdown screen: title bar, the tabs of the three positions (core, main, observe) and their pages.
 */
public abstract class ArkActivityStockholdFenjieBinding extends ViewDataBinding {

    /**
     * The sliding tab strip above the positions' pages.
     */
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView titleBar;
    /**
     * The pager that holds one page per tab.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected ArkActivityStockholdFenjieBinding(Object bindingComponent, View root, int localFieldCount,
            com.flyco.tablayout.SlidingTabLayout tabLayout,
            com.evdevan.comm.view.TopTitleView titleBar,
            androidx.viewpager.widget.ViewPager viewPager) {
        // The base takes the root and local field count before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    /**
     * DataBindingUtil picks the implementing class from the layout id; attachToRoot decides
     * whether the new root is added to root.
     */
    @NonNull
    public static ArkActivityStockholdFenjieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ark_activity_stockhold_fenjie, root, attachToRoot);
    }

    @NonNull
    public static ArkActivityStockholdFenjieBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root stays unattached.
        return DataBindingUtil.inflate(inflater, R.layout.ark_activity_stockhold_fenjie, null, false);
    }

    /**
     * Binds a view inflated elsewhere, using the default component; the view must be the root of
     * ark_activity_stockhold_fenjie.
     */
    public static ArkActivityStockholdFenjieBinding bind(@NonNull View view) {
        return (ArkActivityStockholdFenjieBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ark_activity_stockhold_fenjie);
    }
}
