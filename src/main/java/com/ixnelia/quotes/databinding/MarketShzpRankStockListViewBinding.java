/*
 * Declares the binding of a layout whose only exposed view is a recycler view, along with the
 * static helpers that inflate or bind it through DataBindingUtil using this layout's resource. The
 * constructor hands the ViewDataBinding base its own arguments and keeps the recycler view in a
 * final field. The binding declares no variables.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/market_shzp_rank_stock_list_view: MarketSHZPRankStockView's list of ranked stocks. */
public abstract class MarketShzpRankStockListViewBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; marked non-null, so the subclass must pass the mapped view.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking from it.
     */
    protected MarketShzpRankStockListViewBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static MarketShzpRankStockListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters; with attachToRoot true the inflated view is also added
        // to it.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_shzp_rank_stock_list_view, root, attachToRoot);
    }

    @NonNull
    public static MarketShzpRankStockListViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is created detached and the caller must add it.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_shzp_rank_stock_list_view, null, false);
    }

    public static MarketShzpRankStockListViewBinding bind(@NonNull View view) {
        // The view must be the root of an inflated market_shzp_rank_stock_list_view for the cast
        // to hold.
        return (MarketShzpRankStockListViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.market_shzp_rank_stock_list_view);
    }
}
