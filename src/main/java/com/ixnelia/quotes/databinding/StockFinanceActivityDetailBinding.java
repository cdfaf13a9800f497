/*
 * Holds typed references to the views of the finance detail layout, plus the nullable isNight
 * flag: a price header, four radio buttons, a radio group, a scrolling table, a title bar and one
 * text view. Each field is final and set once by the constructor, which the Impl calls with views
 * it has already located. Storing and rebinding isNight is left to the subclass's setIsNight; the
 * getter here only returns what was stored.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/stock_finance_activity_detail: the finance detail page (StockFinanceDetailActivity) with its four statements' tabs. */
public abstract class StockFinanceActivityDetailBinding extends ViewDataBinding {
    public final com.velverio.market.module.quotes.view.StockTopPriceView includePriceReport;
    public final android.widget.RadioButton rbCwbl;
    public final android.widget.RadioButton rbLirunbiao;
    public final android.widget.RadioButton rbXianjinll;
    public final android.widget.RadioButton rbZichanfuzhuai;
    public final android.widget.RadioGroup rgChecked;
    public final com.velverio.market.view.tableview.view.BaseTableScrollView tableDetail;
    public final com.evdevan.comm.view.TopTitleView titleView;
    public final android.widget.TextView tvSuspension;
    /**
     * Stays null until setIsNight runs; the Impl reads it through safeUnbox, so null is treated as
     * false.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * The Impl passes 0 for localFieldCount, so no observable fields are watched. Each view
     * argument is stored as given, with no null check.
     */
    protected StockFinanceActivityDetailBinding(Object bindingComponent, View root, int localFieldCount, com.velverio.market.module.quotes.view.StockTopPriceView includePriceReport, android.widget.RadioButton rbCwbl, android.widget.RadioButton rbLirunbiao, android.widget.RadioButton rbXianjinll, android.widget.RadioButton rbZichanfuzhuai, android.widget.RadioGroup rgChecked, com.velverio.market.view.tableview.view.BaseTableScrollView tableDetail, com.evdevan.comm.view.TopTitleView titleView, android.widget.TextView tvSuspension) {
        super(bindingComponent, root, localFieldCount);
        this.includePriceReport = includePriceReport;
        this.rbCwbl = rbCwbl;
        this.rbLirunbiao = rbLirunbiao;
        this.rbXianjinll = rbXianjinll;
        this.rbZichanfuzhuai = rbZichanfuzhuai;
        this.rgChecked = rgChecked;
        this.tableDetail = tableDetail;
        this.titleView = titleView;
        this.tvSuspension = tvSuspension;
    }

    /**
     * Implemented by the Impl, which stores the value, marks it dirty and asks for a rebind.
     */
    public abstract void setIsNight(java.lang.Boolean isNight);

    /**
     * Returns the last value given to setIsNight, or null if it was never called.
     */
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }
}
