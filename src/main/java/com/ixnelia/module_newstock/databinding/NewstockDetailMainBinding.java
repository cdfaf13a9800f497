/*
 * Declares the binding type for newstock_detail_main. It holds nine final view fields set once by
 * the constructor, the isNight flag with its getter, and static inflate and bind factories on
 * DataBindingUtil's default component. The Impl fills the fields with views found by id, so a
 * field is null when its id is absent.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_detail_main: a Hong Kong new stock's details page: title bar, banner, tabs and pages, winning forecast, trade-ring entry, the bottom buttons and the stock-switching search panel.
 */
public abstract class NewstockDetailMainBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout rootLayout;

    public final android.widget.LinearLayout mainLayout;

    public final android.widget.LinearLayout contentBgLayout;

    public final android.widget.LinearLayout stockInfoLayout;

    public final android.widget.LinearLayout minuteLayout;

    /**
     * A SlidingTabLayout from the FlycoTabLayout library, found by id newstock_detail_tabs.
     */
    public final com.flyco.tablayout.SlidingTabLayout newstockDetailTabs;

    public final android.widget.LinearLayout bottomContainer;

    public final android.widget.RelativeLayout tipsLayout;

    /**
     * The only Button among the fields, found by id btn_placing_result.
     */
    public final android.widget.Button btnPlacingResult;

    protected boolean mIsNight;

    /**
     * Arguments are assigned in declaration order. mainLayout through minuteLayout are all
     * LinearLayout, so a swapped argument in the Impl would compile but fill the wrong field.
     */
    protected NewstockDetailMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rootLayout, android.widget.LinearLayout mainLayout, android.widget.LinearLayout contentBgLayout, android.widget.LinearLayout stockInfoLayout, android.widget.LinearLayout minuteLayout, com.flyco.tablayout.SlidingTabLayout newstockDetailTabs, android.widget.LinearLayout bottomContainer, android.widget.RelativeLayout tipsLayout, android.widget.Button btnPlacingResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.mainLayout = mainLayout;
        this.contentBgLayout = contentBgLayout;
        this.stockInfoLayout = stockInfoLayout;
        this.minuteLayout = minuteLayout;
        this.newstockDetailTabs = newstockDetailTabs;
        this.bottomContainer = bottomContainer;
        this.tipsLayout = tipsLayout;
        this.btnPlacingResult = btnPlacingResult;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockDetailMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns the library-built binding for its root.
        return ViewDataBinding.<NewstockDetailMainBinding>inflateInternal(inflater, R.layout.newstock_detail_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockDetailMainBinding bind(View view) {
        // The view must be the root of newstock_detail_main.
        return (NewstockDetailMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_detail_main);
    }
}
