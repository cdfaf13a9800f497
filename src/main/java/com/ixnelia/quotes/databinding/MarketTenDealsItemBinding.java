package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_ten_deals_item: one row of the ten biggest deals (MarketTenDealsAdapter):
 * name over code, the buying, the selling or the turnover, and the net inflow or the change. Views
 * named as the adapter calls them.
 */
public abstract class MarketTenDealsItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView tvCode;
    public final TextView tvChange;
    public final TextView tvValue;
    public final TextView tvCashIn;
    public final TextView tvName;
    protected Boolean isNight;

    protected MarketTenDealsItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TextView tvCode, TextView tvChange, TextView tvValue, TextView tvCashIn, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tvCode = tvCode;
        this.tvChange = tvChange;
        this.tvValue = tvValue;
        this.tvCashIn = tvCashIn;
        this.tvName = tvName;
    }

    public abstract void setIsNight(Boolean isNight);
}
