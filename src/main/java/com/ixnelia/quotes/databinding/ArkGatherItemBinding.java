/*
 * Holds the views of one ARK fund row plus a nullable isNight variable. Subclasses supply the
 * views through the constructor and implement setIsNight. The static inflate and bind methods both
 * go through DataBindingUtil with the same layout id, so they return that concrete subclass.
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
 * Binding of layout/ark_gather_item: one ARK fund: name and code, then its scrolling value columns
 * (price, change, 5/10/20/60 days).
 */
public abstract class ArkGatherItemBinding extends ViewDataBinding {

    @NonNull
    public final com.ixnelia.quotes.ark.view.ARKScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvStockCode;
    @NonNull
    public final android.widget.TextView tvStockName;
    @NonNull
    public final android.widget.TextView tvFiveDay;
    @NonNull
    public final android.widget.TextView tvTenDay;
    @NonNull
    public final android.widget.TextView tvTwentyDay;
    @NonNull
    public final android.widget.TextView tvSixtyDay;
    @NonNull
    public final android.widget.TextView tvChange;

    /**
     * Boxed Boolean, so it can be null; getIsNight returns null until a value is assigned.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * The views arrive already found, and a subclass must pass them in exactly this order. Seven
     * of the nine share the TextView type, so a swap would still compile but fill the wrong field.
     */
    protected ArkGatherItemBinding(Object bindingComponent, View root, int localFieldCount,
            com.ixnelia.quotes.ark.view.ARKScrollView scrollView, android.widget.TextView tvPrice,
            android.widget.TextView tvStockCode, android.widget.TextView tvStockName, android.widget.TextView tvFiveDay,
            android.widget.TextView tvTenDay, android.widget.TextView tvTwentyDay, android.widget.TextView tvSixtyDay,
            android.widget.TextView tvChange) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.tvPrice = tvPrice;
        this.tvStockCode = tvStockCode;
        this.tvStockName = tvStockName;
        this.tvFiveDay = tvFiveDay;
        this.tvTenDay = tvTenDay;
        this.tvTwentyDay = tvTwentyDay;
        this.tvSixtyDay = tvSixtyDay;
        this.tvChange = tvChange;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static ArkGatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the row gets root's layout params but is not added to root,
        // which is what a list adapter's onCreateViewHolder expects.
        return DataBindingUtil.inflate(inflater, R.layout.ark_gather_item, root, attachToRoot);
    }

    public static ArkGatherItemBinding bind(@NonNull View view) {
        // Passes the default DataBindingComponent and the layout id. If the view already carries a
        // binding, DataBindingUtil returns that one instead of creating a new one.
        return (ArkGatherItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ark_gather_item);
    }
}
