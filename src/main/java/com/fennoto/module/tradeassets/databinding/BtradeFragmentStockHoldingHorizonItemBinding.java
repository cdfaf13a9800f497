/*
 * Abstract base for one row cell's binding. A subclass passes in the root and the three child
 * views, and implements setIsNight. The static inflate builds a fresh cell from its layout, for
 * example once per column.
 */
package com.fennoto.module.tradeassets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeassets.R;

/**
 * Binding of layout/btrade_fragment_stock_holding_horizon_item, one cell of a holdings row: two
 * lines of text and the eye icon. Fields in the order its Impl passes them.
 */
public abstract class BtradeFragmentStockHoldingHorizonItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivOpenEyes;
    @NonNull
    public final TextView tvHead;
    @NonNull
    public final TextView tvTail;

    /**
     * Null until the subclass stores a value; getIsNight returns it unchanged.
     */
    protected Boolean isNight;

    /**
     * Views are matched by position: rootLayout, ivOpenEyes, tvHead, tvTail.
     */
    protected BtradeFragmentStockHoldingHorizonItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout rootLayout, ImageView ivOpenEyes, TextView tvHead, TextView tvTail) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.ivOpenEyes = ivOpenEyes;
        this.tvHead = tvHead;
        this.tvTail = tvTail;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }

    /**
     * When attachToRoot is false, the cell is created without being added to root; root only
     * supplies layout parameters.
     */
    public static BtradeFragmentStockHoldingHorizonItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.btrade_fragment_stock_holding_horizon_item, root, attachToRoot);
    }
}
