/*
 * Exposes four id'd views of the stock holding list's head row and a nullable night flag, with
 * static factories that inflate or bind that layout. The constructor only stores the views in
 * parameter order, so a subclass must pass them in exactly that order. Setting the flag is left to
 * the subclass, while getIsNight reads back the field it fills.
 */
package com.fennoto.module.tradeassets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeassets.R;

/**
 * Binding of trade_assets_stock_holding_list_head_item: its views with ids, in the order TradeAssetsStockHoldingListHeadItemBindingImpl hands them over, and its
 * variables.
 */
public abstract class TradeAssetsStockHoldingListHeadItemBinding extends ViewDataBinding {
    public final android.widget.ImageView ivSortMV;
    public final android.widget.RelativeLayout rlHeadRoot;
    public final android.widget.TextView tvTitleFirst;
    public final android.widget.TextView tvTitleSecond;


    /**
     * Boxed, so it is null until set; callers that unbox the result of getIsNight must allow for
     * that.
     */
    protected java.lang.Boolean mIsNight;

    protected TradeAssetsStockHoldingListHeadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivSortMV,
            android.widget.RelativeLayout rlHeadRoot,
            android.widget.TextView tvTitleFirst,
            android.widget.TextView tvTitleSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSortMV = ivSortMV;
        this.rlHeadRoot = rlHeadRoot;
        this.tvTitleFirst = tvTitleFirst;
        this.tvTitleSecond = tvTitleSecond;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static TradeAssetsStockHoldingListHeadItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has installed
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradeAssetsStockHoldingListHeadItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<TradeAssetsStockHoldingListHeadItemBinding>inflateInternal(inflater, R.layout.trade_assets_stock_holding_list_head_item, root,
                attachToRoot, component);
    }

    public static TradeAssetsStockHoldingListHeadItemBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the root is returned detached and its XML layout params
        // are not applied against a parent.
        return inflate(inflater, null, false);
    }

    public static TradeAssetsStockHoldingListHeadItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TradeAssetsStockHoldingListHeadItemBinding bind(View view, Object component) {
        // The cast assumes the view is the root of this layout, so the mapper returns this binding
        // type for it.
        return (TradeAssetsStockHoldingListHeadItemBinding) bind(component, view, R.layout.trade_assets_stock_holding_list_head_item);
    }
}
