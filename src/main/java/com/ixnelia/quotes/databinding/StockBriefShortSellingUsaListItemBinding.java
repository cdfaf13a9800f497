/*
 * Holds a US short-interest row's three column texts and a night flag. The constructor stores the
 * views as passed, and setIsNight is left to the Impl.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_brief_short_selling_usa_list_item (written from the first-commit
 * StockBriefShortSellingUsaListItemBindingImpl): a US stock's short-interest row (date, shares, ratio).
 */
public abstract class StockBriefShortSellingUsaListItemBinding extends ViewDataBinding {
    public final android.widget.TextView tvSecondColumn;
    public final android.widget.TextView tvFirstColumn;
    public final android.widget.TextView tvThirdColumn;
    protected boolean mIsNight;

    /**
     * The order is second, first, then third column, not the order of the names, so a caller
     * passing first-column text first would swap the two columns.
     */
    protected StockBriefShortSellingUsaListItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvSecondColumn,
            android.widget.TextView tvFirstColumn,
            android.widget.TextView tvThirdColumn) {
        super(bindingComponent, root, localFieldCount);
        this.tvSecondColumn = tvSecondColumn;
        this.tvFirstColumn = tvFirstColumn;
        this.tvThirdColumn = tvThirdColumn;
    }

    public abstract void setIsNight(boolean isNight);

}
