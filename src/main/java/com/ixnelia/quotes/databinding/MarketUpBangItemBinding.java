package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.quotes.fragment.MarketUpBangFragment;

/**
 * Binding of layout/market_up_bang_item: one row of the connect change ranking (MarketUpBangAdapter):
 * name over code, the connect's turnover, the stock's change and the share held. Views named as the
 * adapter calls them.
 */
public abstract class MarketUpBangItemBinding extends ViewDataBinding {
    public final LinearLayout llRoot;
    public final LinearLayout llJlr;
    public final LinearLayout llZdf;
    public final TextView tvTradeValue;
    public final TextView tvName;
    public final TextView tvCode;
    public final TextView tvChange;
    public final TextView tvHoldPercent;
    protected Boolean mIsNight;
    protected MarketUpBangFragment fragment;

    protected MarketUpBangItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llRoot, LinearLayout llJlr, LinearLayout llZdf, TextView tvTradeValue, TextView tvName, TextView tvCode, TextView tvChange, TextView tvHoldPercent) {
        super(bindingComponent, root, localFieldCount);
        this.llRoot = llRoot;
        this.llJlr = llJlr;
        this.llZdf = llZdf;
        this.tvTradeValue = tvTradeValue;
        this.tvName = tvName;
        this.tvCode = tvCode;
        this.tvChange = tvChange;
        this.tvHoldPercent = tvHoldPercent;
    }

    public abstract void setIsNight(Boolean isNight);
}
