/*
 * Holds final, typed references to the seven views of one sector card, so code can fill in the
 * card's texts without looking views up by id. An instance comes from inflate or bind. setIsNight
 * then passes a boxed night flag to the concrete binding that DataBindingUtil returns.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_block_tese_item: a featured/concept sector card (name, change, its
 * leading stock with price and change).
 */
public abstract class MarketBlockTeseItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout csContent;
    @NonNull
    public final com.velverio.market.view.shadow.ShadowLayout shadowLayout;
    @NonNull
    public final android.widget.TextView tvBlockName;
    @NonNull
    public final android.widget.TextView tvBlockZdf;
    @NonNull
    public final android.widget.TextView tvStockName;
    @NonNull
    public final android.widget.TextView tvStockXj;
    @NonNull
    public final android.widget.TextView tvStockZdf;
    /**
     * A boxed Boolean, so it stays null until setIsNight stores a value; null is a third state
     * besides day and night.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Only a concrete subclass can call this. localFieldCount tells ViewDataBinding how many
     * observable fields it tracks. Each view argument is stored in a final field, so the
     * references stay fixed for the binding's lifetime.
     */
    protected MarketBlockTeseItemBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout csContent,
            com.velverio.market.view.shadow.ShadowLayout shadowLayout,
            android.widget.TextView tvBlockName,
            android.widget.TextView tvBlockZdf,
            android.widget.TextView tvStockName,
            android.widget.TextView tvStockXj,
            android.widget.TextView tvStockZdf) {
        super(bindingComponent, root, localFieldCount);
        this.csContent = csContent;
        this.shadowLayout = shadowLayout;
        this.tvBlockName = tvBlockName;
        this.tvBlockZdf = tvBlockZdf;
        this.tvStockName = tvStockName;
        this.tvStockXj = tvStockXj;
        this.tvStockZdf = tvStockZdf;
    }

    /**
     * Implemented by the concrete binding; null is accepted, so callers need not pick day or night
     * first.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @NonNull
    public static MarketBlockTeseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, LayoutInflater uses root only to build the card's layout params
        // and does not add the card to root, which is what RecyclerView expects when it adds item
        // views itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_block_tese_item, root, attachToRoot);
    }

    public static MarketBlockTeseItemBinding bind(@NonNull View view) {
        // The view must have been inflated from this card's layout; a view from another binding
        // layout yields another binding type, and the cast then throws ClassCastException.
        return (MarketBlockTeseItemBinding) androidx.databinding.DataBindingUtil.bind(view);
    }
}
