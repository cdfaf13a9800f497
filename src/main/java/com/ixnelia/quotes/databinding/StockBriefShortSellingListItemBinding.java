package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_brief_short_selling_list_item: a short-selling day: the day fixed; amount, shares,
 * part of the turnover, volume and turnover in the scroller that follows the titles'. Written with its Impl
 * (the first commit has none).
 */
public abstract class StockBriefShortSellingListItemBinding extends ViewDataBinding {
    public final android.widget.TextView dateText;
    public final com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView scrollView;
    public final android.widget.TextView amountText;
    public final android.widget.TextView sharesText;
    public final android.widget.TextView ratioText;
    public final android.widget.TextView volumeText;
    public final android.widget.TextView turnoverText;
    protected boolean mIsNight;

    protected StockBriefShortSellingListItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView dateText,
            com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView scrollView,
            android.widget.TextView amountText,
            android.widget.TextView sharesText,
            android.widget.TextView ratioText,
            android.widget.TextView volumeText,
            android.widget.TextView turnoverText) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.scrollView = scrollView;
        this.amountText = amountText;
        this.sharesText = sharesText;
        this.ratioText = ratioText;
        this.volumeText = volumeText;
        this.turnoverText = turnoverText;
    }

    public abstract void setIsNight(boolean isNight);
}
