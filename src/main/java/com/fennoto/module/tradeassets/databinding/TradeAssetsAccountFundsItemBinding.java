/*
 * Abstract base for one card of the funds grid. It holds no view fields, so its views are found by
 * id. A subclass implements setIsNight, and the static methods build or wrap the card by layout
 * id.
 */
package com.fennoto.module.tradeassets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennoto.module.tradeassets.R;

/**
 * Binding of layout/trade_assets_account_funds_item: a card of the assets grid: a figure's name, its value and a tips icon.
 */
public abstract class TradeAssetsAccountFundsItemBinding extends ViewDataBinding {


    /**
     * Null until the subclass stores a value; getIsNight returns it unchanged.
     */
    protected Boolean mIsNight;

    protected TradeAssetsAccountFundsItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Inflates through ViewDataBinding.inflateInternal with the default binding component. When
     * attachToRoot is false, root only supplies layout parameters.
     */
    public static TradeAssetsAccountFundsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TradeAssetsAccountFundsItemBinding>inflateInternal(inflater, R.layout.trade_assets_account_funds_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be a root inflated from trade_assets_account_funds_item.
     */
    public static TradeAssetsAccountFundsItemBinding bind(View view) {
        return (TradeAssetsAccountFundsItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.trade_assets_account_funds_item);
    }
}
