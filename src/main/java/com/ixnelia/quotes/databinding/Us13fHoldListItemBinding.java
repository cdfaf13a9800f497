/*
 * Names the six value cells of one holding-list row and holds a night flag whose setter the
 * concrete subclass supplies. There is no factory or getter here, so callers reach the row's views
 * only through a subclass instance.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/us13f_hold_list_item (no first-commit Impl): the scrolling cells of a report row
 * of the broker holding page, under the names US13FBrokerHoldDetailActivity.bindHoldListItem reads.
 */
public abstract class Us13fHoldListItemBinding extends ViewDataBinding {
    public final TextView tvHoldPrice;
    public final TextView tvNumber;
    public final TextView tvCostPrice;
    public final TextView tvChangeVolume;
    public final TextView tvChangeValue;
    public final TextView tvPercentStock;

    /**
     * Boxed and protected, with no getter. It stays null until a subclass writes it.
     */
    protected Boolean mIsNight;

    protected Us13fHoldListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView tvHoldPrice,
            TextView tvNumber, TextView tvCostPrice, TextView tvChangeVolume, TextView tvChangeValue,
            TextView tvPercentStock) {
        super(bindingComponent, root, localFieldCount);
        this.tvHoldPrice = tvHoldPrice;
        this.tvNumber = tvNumber;
        this.tvCostPrice = tvCostPrice;
        this.tvChangeVolume = tvChangeVolume;
        this.tvChangeValue = tvChangeValue;
        this.tvPercentStock = tvPercentStock;
    }

    public abstract void setIsNight(Boolean isNight);
}
