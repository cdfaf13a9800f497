/*
 * Holds the two column-title texts and their ConstraintLayout for the US short-interest rows, plus
 * a night flag whose setter is left to the Impl.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_brief_short_selling_usa_title_item (written from the first-commit
 * StockBriefShortSellingUsaTitleItemBindingImpl): the column titles of the US short-interest rows.
 */
public abstract class StockBriefShortSellingUsaTitleItemBinding extends ViewDataBinding {
    public final android.widget.TextView tvSecondTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    public final android.widget.TextView tvFirstTitle;
    /**
     * mIsNight has no getter here.
     */
    protected boolean mIsNight;

    /**
     * Arguments go second title, then layout, then first title; swapping the two TextViews still
     * compiles but exchanges the titles.
     */
    protected StockBriefShortSellingUsaTitleItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvSecondTitle,
            androidx.constraintlayout.widget.ConstraintLayout titleLayout,
            android.widget.TextView tvFirstTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvSecondTitle = tvSecondTitle;
        this.titleLayout = titleLayout;
        this.tvFirstTitle = tvFirstTitle;
    }

    public abstract void setIsNight(boolean isNight);

}
