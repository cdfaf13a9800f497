/*
 * Abstract binding for market_view_stock_big_zhibiao. It exposes no views, only a night flag whose
 * setter a subclass implements. inflate and bind go through DataBindingUtil, which picks the
 * concrete class for this layout.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/market_view_stock_big_zhibiao (the big chart's indicator column; StockBigChartZhiBiaoViewHolder finds its buttons by id) (written: no first-commit Impl). */
public abstract class MarketViewStockBigZhibiaoBinding extends ViewDataBinding {
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected MarketViewStockBigZhibiaoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * With attachToRoot false, root only supplies layout params and the view is not added to it.
     */
    @NonNull
    public static MarketViewStockBigZhibiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_view_stock_big_zhibiao, root, attachToRoot);
    }

    /**
     * Casts whatever binding DataBindingUtil finds or maps for the view, so the view must be a
     * root of this layout.
     */
    public static MarketViewStockBigZhibiaoBinding bind(@NonNull View view) {
        return (MarketViewStockBigZhibiaoBinding) DataBindingUtil.bind(view);
    }
}
