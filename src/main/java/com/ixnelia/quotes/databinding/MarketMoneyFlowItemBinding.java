package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_money_flow_item: a row of the connect fund flows (MarketMoneyFlowAdapter):
 * name and code, the shares bought or sold, the net inflow and its share of the turnover. Views
 * named as the adapter calls them.
 */
public abstract class MarketMoneyFlowItemBinding extends ViewDataBinding {
    public final LinearLayout llRoot;
    public final LinearLayout llJlr;
    public final LinearLayout llZdf;
    public final TextView tvCode;
    public final TextView tvNetIn;
    public final TextView tvNetInPercent;
    public final TextView tvName;
    public final TextView tvShares;
    protected androidx.fragment.app.Fragment mFragment;
    protected Boolean mIsNight;

    protected MarketMoneyFlowItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llRoot, LinearLayout llJlr, LinearLayout llZdf, TextView tvCode, TextView tvNetIn, TextView tvNetInPercent, TextView tvName, TextView tvShares) {
        super(bindingComponent, root, localFieldCount);
        this.llRoot = llRoot;
        this.llJlr = llJlr;
        this.llZdf = llZdf;
        this.tvCode = tvCode;
        this.tvNetIn = tvNetIn;
        this.tvNetInPercent = tvNetInPercent;
        this.tvName = tvName;
        this.tvShares = tvShares;
    }

    public abstract void setIsNight(Boolean isNight);

    public static MarketMoneyFlowItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_money_flow_item, root, attachToRoot);
    }
}
