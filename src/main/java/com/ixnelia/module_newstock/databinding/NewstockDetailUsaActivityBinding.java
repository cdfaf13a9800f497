/*
 * Declares handles for the seven views the US details screen drives directly, plus the night flag
 * with a getter. The subclass supplies the views and decides what setIsNight does. Callers get an
 * instance through inflate or bind, both using this layout's id and the default component.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_detail_usa_activity: the US new stock's details page: title bar, the brief/news/analysis tabs and pager, the trade-ring strip and the quote entry of a listed stock.
 */
public abstract class NewstockDetailUsaActivityBinding extends ViewDataBinding {
    public final com.evdevan.comm.view.TopTitleView titleBar;

    public final com.flyco.tablayout.SlidingTabLayout tabLayout;

    public final androidx.viewpager.widget.ViewPager viewPager;

    public final android.widget.RelativeLayout tradeRingLayout;

    public final android.widget.LinearLayout listedLayout;

    public final android.widget.TextView stockDetailEntry;

    public final android.widget.LinearLayout backgroundLayout;

    /**
     * Defaults to false and changes only through the subclass's setIsNight.
     */
    protected boolean mIsNight;

    /**
     * Each view is already looked up by the subclass. A view the layout lacks arrives as null and
     * stays null, since the fields are final.
     */
    protected NewstockDetailUsaActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evdevan.comm.view.TopTitleView titleBar, com.flyco.tablayout.SlidingTabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager, android.widget.RelativeLayout tradeRingLayout, android.widget.LinearLayout listedLayout, android.widget.TextView stockDetailEntry, android.widget.LinearLayout backgroundLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tradeRingLayout = tradeRingLayout;
        this.listedLayout = listedLayout;
        this.stockDetailEntry = stockDetailEntry;
        this.backgroundLayout = backgroundLayout;
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * Returns the mode last set, so other code can read back which skin the screen should show.
     */
    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot false, root only lends layout parameters, and the caller adds the returned
     * root view.
     */
    public static NewstockDetailUsaActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockDetailUsaActivityBinding>inflateInternal(inflater, R.layout.newstock_detail_usa_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the view's binding was made for another layout class.
     */
    public static NewstockDetailUsaActivityBinding bind(View view) {
        return (NewstockDetailUsaActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_detail_usa_activity);
    }
}
