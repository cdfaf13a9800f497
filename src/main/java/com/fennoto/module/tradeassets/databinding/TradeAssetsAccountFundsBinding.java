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
 * Binding of layout/trade_assets_account_funds: the assets page's figures: the account bar, total assets with the eye, profit and loss, the assets cards, the function grid and the banner; the page finds its views by id.
 */
public abstract class TradeAssetsAccountFundsBinding extends ViewDataBinding {


    protected Boolean mIsNight;

    protected TradeAssetsAccountFundsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public static TradeAssetsAccountFundsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TradeAssetsAccountFundsBinding>inflateInternal(inflater, R.layout.trade_assets_account_funds, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradeAssetsAccountFundsBinding bind(View view) {
        return (TradeAssetsAccountFundsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.trade_assets_account_funds);
    }
}
