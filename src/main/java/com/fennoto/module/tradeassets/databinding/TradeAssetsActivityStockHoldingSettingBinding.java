package com.fennoto.module.tradeassets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/trade_assets_activity_stock_holding_setting (the holdings settings page: the shown columns' list and the list of columns to add). The first commit names its Impl in the module's mapper
 * but holds neither: written from the views and the variable its callers use.
 */
public abstract class TradeAssetsActivityStockHoldingSettingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView showRecyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView hideRecyclerView;

    @Nullable
    protected Boolean isNight;

    protected TradeAssetsActivityStockHoldingSettingBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView showRecyclerView, androidx.recyclerview.widget.RecyclerView hideRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.showRecyclerView = showRecyclerView;
        this.hideRecyclerView = hideRecyclerView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }
}
