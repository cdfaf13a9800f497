package com.fennoto.module.tradeassets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of trade_assets_market_account_item, one market's row on the assets overview: icon,
 * market and total, and the detail line (title, today's change value and rate). Neither it nor
 * its Impl is in the first commit: written from AssetsMarketAccountAdapter.
 */
public abstract class TradeAssetsMarketAccountItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView accountAmount;
    @NonNull
    public final TextView accountMarketTitle;
    @NonNull
    public final LinearLayout itemReal;
    @NonNull
    public final TextView marketAccountTitle;
    @NonNull
    public final TextView marketChangeAmount;
    @NonNull
    public final TextView marketChangeValue;
    @NonNull
    public final ImageView marketIcon;

    protected Boolean isNight;

    protected TradeAssetsMarketAccountItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView accountAmount, TextView accountMarketTitle, LinearLayout itemReal, TextView marketAccountTitle,
            TextView marketChangeAmount, TextView marketChangeValue, ImageView marketIcon) {
        super(bindingComponent, root, localFieldCount);
        this.accountAmount = accountAmount;
        this.accountMarketTitle = accountMarketTitle;
        this.itemReal = itemReal;
        this.marketAccountTitle = marketAccountTitle;
        this.marketChangeAmount = marketChangeAmount;
        this.marketChangeValue = marketChangeValue;
        this.marketIcon = marketIcon;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }
}
