package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_stock_new_rank_item, the moving part of a rank row (price, change), in the
 * order the first commit's Impl passes the views; the page's names as second fields.
 */
public abstract class MarketStockNewRankItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llText2;
    @NonNull
    public final TextView tvText1;
    @NonNull
    public final TextView tvText2;
    @NonNull
    public final LinearLayout leftColumn;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView changeText;

    @Nullable
    protected Boolean isNight;

    protected MarketStockNewRankItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout llText2, TextView tvText1, TextView tvText2) {
        super(bindingComponent, root, localFieldCount);
        this.llText2 = llText2;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.leftColumn = llText2;
        this.priceText = tvText1;
        this.changeText = tvText2;
    }
}
