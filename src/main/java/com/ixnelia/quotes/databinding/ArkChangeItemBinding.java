/*
 * Declares the typed views of one ARK changes row binding, plus an isEn variable the subclass
 * stores. The constructor stores each view in a final field. Setting isEn is left to the abstract
 * setter. A row's code reads these fields directly instead of looking views up by id.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/ark_change_item (no first-commit Impl): a row's scrolling cells on the ARK
 * changes page, views under the names ARKChangeFragment.bindItemView calls them by.
 */
public abstract class ArkChangeItemBinding extends ViewDataBinding {
    public final LinearLayout changeLayout;
    /**
     * The single ProgressBar in the row; every other field is a TextView or LinearLayout.
     */
    public final ProgressBar progressBar;
    public final TextView tvChangeQty;
    public final TextView tvChangeType;
    public final TextView tvChangeValue;
    public final TextView tvLastPercent;
    public final TextView tvPercent;
    public final TextView tvPercentChange;
    public final TextView tvPriceChange;

    /**
     * A Boolean, so it stays null until setIsEn is called.
     */
    protected Boolean mIsEn;

    protected ArkChangeItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout changeLayout, ProgressBar progressBar, TextView tvChangeQty, TextView tvChangeType,
            TextView tvChangeValue, TextView tvLastPercent, TextView tvPercent, TextView tvPercentChange,
            TextView tvPriceChange) {
        // localFieldCount is the number of observable fields the library tracks; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.changeLayout = changeLayout;
        this.progressBar = progressBar;
        this.tvChangeQty = tvChangeQty;
        this.tvChangeType = tvChangeType;
        this.tvChangeValue = tvChangeValue;
        this.tvLastPercent = tvLastPercent;
        this.tvPercent = tvPercent;
        this.tvPercentChange = tvPercentChange;
        this.tvPriceChange = tvPriceChange;
    }

    /**
     * Abstract so the subclass decides how the flag is kept.
     */
    public abstract void setIsEn(Boolean isEn);
}
