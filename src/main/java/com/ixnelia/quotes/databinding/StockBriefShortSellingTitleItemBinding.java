package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_brief_short_selling_title_item: the short-selling column titles: the day fixed, the
 * others in the scroller the rows follow, and the anchor of the scroll tip. Written with its Impl (the first
 * commit has none).
 */
public abstract class StockBriefShortSellingTitleItemBinding extends ViewDataBinding {
    public final com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView scrollView;
    public final android.view.View tipsAnchor;
    protected boolean mIsNight;

    protected StockBriefShortSellingTitleItemBinding(Object bindingComponent, View root, int localFieldCount,
            com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView scrollView,
            android.view.View tipsAnchor) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.tipsAnchor = tipsAnchor;
    }

    public abstract void setIsNight(boolean isNight);
}
