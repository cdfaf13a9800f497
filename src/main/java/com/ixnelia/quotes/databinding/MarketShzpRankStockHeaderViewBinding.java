/*
 * Declares the typed view fields and the nullable night flag of a header layout with two text
 * views, plus static helpers that create a binding from that layout. Both inflate overloads and
 * bind go through DataBindingUtil with this layout's resource and return the result typed as this
 * class. The flag is read through getIsNight, but only a subclass can store it, through
 * setIsNight.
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

/**
 * Binding of layout/market_shzp_rank_stock_header_view: the statistics selector (by broker or by seat) and the update time over a stock's sweep/dump rank (MarketSHZPRankStockHeaderView).
 */
public abstract class MarketShzpRankStockHeaderViewBinding extends ViewDataBinding {
    @NonNull public final android.widget.TextView tvSelectType;
    @NonNull public final android.widget.TextView tvUpdateTime;

    /**
     * Null until setIsNight is called, so callers of getIsNight must handle null as well as true
     * and false.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * A subclass must pass the two text views in this order; both are TextView, so a swap would
     * compile.
     */
    protected MarketShzpRankStockHeaderViewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvSelectType, android.widget.TextView tvUpdateTime) {
        super(bindingComponent, root, localFieldCount);
        this.tvSelectType = tvSelectType;
        this.tvUpdateTime = tvUpdateTime;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketShzpRankStockHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return DataBindingUtil.inflate(inflater, R.layout.market_shzp_rank_stock_header_view, root, attachToRoot);
    }

    @NonNull
    public static MarketShzpRankStockHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root parameters are not resolved against any
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.market_shzp_rank_stock_header_view, null, false);
    }

    public static MarketShzpRankStockHeaderViewBinding bind(@NonNull View view) {
        // The view must be the root of an inflated market_shzp_rank_stock_header_view for the cast
        // to hold.
        return (MarketShzpRankStockHeaderViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_shzp_rank_stock_header_view);
    }
}
