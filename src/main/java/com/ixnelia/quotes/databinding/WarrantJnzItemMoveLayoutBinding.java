/*
 * Holds the seventeen value texts of an inline-warrant row's scrolling part, both as separate
 * fields and as one ordered array for indexed writes. The constructor stores value1 through
 * value17, then builds the columns array from them in the same order. The night flag lives in
 * mIsNight, which WarrantJnzItemMoveLayoutBindingImpl.setIsNight writes and getIsNight reads back.
 * inflate and bind create or reattach the layout's binding.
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
 * Binding of layout/warrant_jnz_item_move_layout, the scrolling columns of an inline-warrant row (no
 * first-commit Impl; written with WarrantJnzItemMoveLayoutBindingImpl): slots 1..17 hold the values in the
 * header's column order (price, change %, turnover, volume, change, amplitude, upper and lower strike, street,
 * premium, delta, implied volatility, effective gearing, conversion ratio, listing, expiry) and the issuer.
 */
public abstract class WarrantJnzItemMoveLayoutBinding extends ViewDataBinding {
    /**
     * Positional fields: the Nth TextView argument after localFieldCount lands in valueN.
     */
    @NonNull
    public final android.widget.TextView value1;
    @NonNull
    public final android.widget.TextView value2;
    @NonNull
    public final android.widget.TextView value3;
    @NonNull
    public final android.widget.TextView value4;
    @NonNull
    public final android.widget.TextView value5;
    @NonNull
    public final android.widget.TextView value6;
    @NonNull
    public final android.widget.TextView value7;
    @NonNull
    public final android.widget.TextView value8;
    @NonNull
    public final android.widget.TextView value9;
    @NonNull
    public final android.widget.TextView value10;
    @NonNull
    public final android.widget.TextView value11;
    @NonNull
    public final android.widget.TextView value12;
    @NonNull
    public final android.widget.TextView value13;
    @NonNull
    public final android.widget.TextView value14;
    @NonNull
    public final android.widget.TextView value15;
    @NonNull
    public final android.widget.TextView value16;
    @NonNull
    public final android.widget.TextView value17;
    /** The row's values in the header's column order (the adapter writes them in turn). */
    @NonNull
    public final android.widget.TextView[] columns;

    /**
     * Written by the subclass's setIsNight. null means it is not yet set, and the Impl's
     * executeBindings treats that as false.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * All seventeen value arguments share one type, so their order alone decides which view
     * becomes which column.
     */
    protected WarrantJnzItemMoveLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView value1, android.widget.TextView value2, android.widget.TextView value3, android.widget.TextView value4, android.widget.TextView value5, android.widget.TextView value6, android.widget.TextView value7, android.widget.TextView value8, android.widget.TextView value9, android.widget.TextView value10, android.widget.TextView value11, android.widget.TextView value12, android.widget.TextView value13, android.widget.TextView value14, android.widget.TextView value15, android.widget.TextView value16, android.widget.TextView value17) {
        super(bindingComponent, root, localFieldCount);
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
        this.value12 = value12;
        this.value13 = value13;
        this.value14 = value14;
        this.value15 = value15;
        this.value16 = value16;
        this.value17 = value17;
        // The array has length 17 and is built after the fields. Index 0 is value1 and index 16 is
        // value17, so columns[4] is value5. It holds references, not copies, so writes through
        // columns[i] reach the same views as writes through the fields.
        this.columns = new android.widget.TextView[] {value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, value14, value15, value16, value17};
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Returns the field the Impl's setIsNight assigns, or null before the first call.
     */
    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Delegates to DataBindingUtil.inflate with this layout's id. root and attachToRoot behave as
     * in LayoutInflater.
     */
    @NonNull
    public static WarrantJnzItemMoveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.warrant_jnz_item_move_layout, root, attachToRoot);
    }

    /**
     * Casts the binding found for warrant_jnz_item_move_layout to this type.
     */
    public static WarrantJnzItemMoveLayoutBinding bind(@NonNull View view) {
        return (WarrantJnzItemMoveLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warrant_jnz_item_move_layout);
    }
}
