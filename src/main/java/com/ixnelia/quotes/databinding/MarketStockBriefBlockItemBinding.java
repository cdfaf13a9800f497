/*
 * Declares the binding of a block row with a container layout, a name text view and a change text
 * view, plus a nullable night flag. The constructor stores the three views after handing the base
 * its own arguments. Only a subclass can store the flag, through setIsNight, and a single inflate
 * helper creates the binding from this row's layout through DataBindingUtil.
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
 * Binding of layout/market_stock_brief_block_item, a block of the F10 profile's block rows
 * (MarketStockBriefBlockAdapter); fields in the order the first commit's Impl passes them.
 */
public abstract class MarketStockBriefBlockItemBinding extends ViewDataBinding {
    /**
     * The row's RelativeLayout container, passed first to the constructor.
     */
    @NonNull
    public final android.widget.RelativeLayout rlBlockItem;
    @NonNull
    public final android.widget.TextView tvBlockName;
    /**
     * The second TextView argument; it shares a type with tvBlockName, so a swap would compile.
     */
    @NonNull
    public final android.widget.TextView tvBlockZdf;

    /**
     * Null until setIsNight runs; no getter is declared here.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected MarketStockBriefBlockItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.RelativeLayout rlBlockItem, android.widget.TextView tvBlockName, android.widget.TextView tvBlockZdf) {
        super(bindingComponent, root, localFieldCount);
        this.rlBlockItem = rlBlockItem;
        this.tvBlockName = tvBlockName;
        this.tvBlockZdf = tvBlockZdf;
    }

    /**
     * Abstract: whether a new value restyles the row depends on the subclass.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @NonNull
    public static MarketStockBriefBlockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, as is usual for list rows, root only provides layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.market_stock_brief_block_item, root, attachToRoot);
    }
}
