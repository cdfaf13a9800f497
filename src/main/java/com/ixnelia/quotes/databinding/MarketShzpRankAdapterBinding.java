/*
 * Wraps the rank card layout's single RecyclerView together with a nullable night flag whose
 * setter a subclass supplies. Callers obtain an instance from inflate or bind.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/market_shzp_rank_adapter (its first-commit Impl hands over the views): the STAR Market rank card's list. */
public abstract class MarketShzpRankAdapterBinding extends ViewDataBinding {
    /**
     * Shows nothing until the caller sets a layout manager and an adapter on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Holds the last value given to setIsNight; it is null until the first call.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected MarketShzpRankAdapterBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketShzpRankAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only lends layout params, and the caller or an
        // adapter adds the view.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_shzp_rank_adapter, root, attachToRoot);
    }

    @NonNull
    public static MarketShzpRankAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_shzp_rank_adapter, null, false);
    }

    public static MarketShzpRankAdapterBinding bind(@NonNull View view) {
        // Binds an already inflated view through the default DataBindingComponent; the cast
        // assumes this layout's binding is this type.
        return (MarketShzpRankAdapterBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.market_shzp_rank_adapter);
    }
}
