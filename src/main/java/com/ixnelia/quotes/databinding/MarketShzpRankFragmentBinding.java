/*
 * Exposes only the sort header and table views of the rank fragment layout. With no bound
 * variables there are no setters, so callers drive both views directly after inflate or bind.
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
 * Binding of layout/market_shzp_rank_fragment: one stock's sweep/dump rank (MarketSHZPRankStockFragment): the statistics selector with the update time over the rank table.
 */
public abstract class MarketShzpRankFragmentBinding extends ViewDataBinding {
    @NonNull public final com.ixnelia.quotes.quotes.view.MarketSHZPRankStockHeaderView sortView;
    @NonNull public final com.velverio.market.view.tableview.BaseTableRecycleView tableView;

    /**
     * localFieldCount sizes the base class's table of observed fields; the two views arrive in
     * field order.
     */
    protected MarketShzpRankFragmentBinding(Object bindingComponent, View root, int localFieldCount, com.ixnelia.quotes.quotes.view.MarketSHZPRankStockHeaderView sortView, com.velverio.market.view.tableview.BaseTableRecycleView tableView) {
        super(bindingComponent, root, localFieldCount);
        this.sortView = sortView;
        this.tableView = tableView;
    }

    @NonNull
    public static MarketShzpRankFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the container only lends layout params; a fragment returning
        // this root from onCreateView must pass false, since the fragment manager attaches the
        // view.
        return DataBindingUtil.inflate(inflater, R.layout.market_shzp_rank_fragment, root, attachToRoot);
    }

    @NonNull
    public static MarketShzpRankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.market_shzp_rank_fragment, null, false);
    }

    public static MarketShzpRankFragmentBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent; the cast assumes this layout's binding
        // is this type.
        return (MarketShzpRankFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_shzp_rank_fragment);
    }
}
