package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_faxian_flow_item: a row of the connect discovery list
 * (MarketFaXianFLowItemAdapter). Fields in the Impl's constructor order, with the Impl's names; the
 * id-only views named by their ids.
 */
public abstract class MarketFaxianFlowItemBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout rlContent; // slot 5
    public final android.widget.LinearLayout llRoot; // slot 0
    public final android.view.View viewDivider; // slot 4
    public final android.widget.TextView tvValue; // slot 3
    public final android.widget.TextView tvFund; // slot 7
    public final android.widget.TextView tvStockCode; // slot 2
    public final android.widget.TextView tvStockName; // slot 1
    public final android.widget.TextView tvTotalZhanbi; // slot 6
    protected Boolean mIsNight;
    protected Integer mPosition;

    protected MarketFaxianFlowItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.RelativeLayout rlContent, android.widget.LinearLayout llRoot, android.view.View viewDivider,
            android.widget.TextView tvValue, android.widget.TextView tvFund, android.widget.TextView tvStockCode,
            android.widget.TextView tvStockName, android.widget.TextView tvTotalZhanbi) {
        super(bindingComponent, root, localFieldCount);
        this.rlContent = rlContent;
        this.llRoot = llRoot;
        this.viewDivider = viewDivider;
        this.tvValue = tvValue;
        this.tvFund = tvFund;
        this.tvStockCode = tvStockCode;
        this.tvStockName = tvStockName;
        this.tvTotalZhanbi = tvTotalZhanbi;
    }

    public abstract void setIsNight(Boolean isNight);

    public abstract void setPosition(Integer position);
}
