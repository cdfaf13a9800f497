/*
 * Abstract base for the account-info page's binding. TradeAssetActivityMktAccountInfoBindingImpl
 * passes in the five text views and the list by position and implements setIsNight. The static
 * inflate creates a new view tree, while bind wraps a root inflated from the same layout.
 */
package com.fennoto.module.tradeassets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeassets.R;

/**
 * Binding of trade_asset_activity_mkt_account_info (the account-info page): its tips line, the
 * currency title, the max purchase, cash purchase and total assets figures and the assets list.
 */
public abstract class TradeAssetActivityMktAccountInfoBinding extends ViewDataBinding {
    public final android.widget.TextView tipsText;
    public final android.widget.TextView ccyTitleText;
    public final android.widget.TextView maxPurchText;
    public final android.widget.TextView cashPurchText;
    public final android.widget.TextView totalAssetsText;
    public final androidx.recyclerview.widget.RecyclerView assetsList;

    /**
     * Null until setIsNight stores a value, and getIsNight returns it unchanged. It carries the m
     * prefix, unlike the isNight field of the other bindings.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * The order is fixed: tips, currency title, max purchase, cash purchase, total assets, then
     * the list. The subclass casts its slots 1 to 6 in this same order.
     */
    protected TradeAssetActivityMktAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tipsText,
            android.widget.TextView ccyTitleText,
            android.widget.TextView maxPurchText,
            android.widget.TextView cashPurchText,
            android.widget.TextView totalAssetsText,
            androidx.recyclerview.widget.RecyclerView assetsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipsText = tipsText;
        this.ccyTitleText = ccyTitleText;
        this.maxPurchText = maxPurchText;
        this.cashPurchText = cashPurchText;
        this.totalAssetsText = totalAssetsText;
        this.assetsList = assetsList;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters.
     */
    public static TradeAssetActivityMktAccountInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.trade_asset_activity_mkt_account_info, root, attachToRoot);
    }

    /**
     * The view must come from trade_asset_activity_mkt_account_info.
     */
    public static TradeAssetActivityMktAccountInfoBinding bind(View view) {
        return (TradeAssetActivityMktAccountInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.trade_asset_activity_mkt_account_info);
    }
}
