package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_hkfull_tick: the full-depth order book page's stock title bar (the
 * included market_include_stock_title_layout) and the container the book is inflated into.
 * No Impl in the first commit.
 */
public abstract class ActivityHkfullTickBinding extends ViewDataBinding {
    public final MarketIncludeStockTitleLayoutBinding titleBar;
    public final android.widget.LinearLayout baojiaContainer;
    protected java.lang.Boolean mIsNight;

    protected ActivityHkfullTickBinding(Object bindingComponent, View root, int localFieldCount, MarketIncludeStockTitleLayoutBinding titleBar, android.widget.LinearLayout baojiaContainer) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.baojiaContainer = baojiaContainer;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);
}
