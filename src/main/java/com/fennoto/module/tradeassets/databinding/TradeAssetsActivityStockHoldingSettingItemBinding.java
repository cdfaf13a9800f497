package com.fennoto.module.tradeassets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/trade_assets_activity_stock_holding_setting_item (a column row of the holdings settings page: mark, title, drag handle). The first commit names its Impl in the module's mapper
 * but holds neither: written from the views and the variable its callers use.
 */
public abstract class TradeAssetsActivityStockHoldingSettingItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ImageView ivDrag;

    @Nullable
    protected Boolean isNight;

    protected TradeAssetsActivityStockHoldingSettingItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivSelect, android.widget.TextView tvTitle, android.widget.ImageView ivDrag) {
        super(bindingComponent, root, localFieldCount);
        this.ivSelect = ivSelect;
        this.tvTitle = tvTitle;
        this.ivDrag = ivDrag;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }
}
