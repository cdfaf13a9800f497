/*
 * Typed binding for layout stock_brokerhold_adapter_title: one LinearLayout field, llTitle, and an
 * isNight variable that the generated subclass applies.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/stock_brokerhold_adapter_title: the column titles over a broker's daily holding changes. */
public abstract class StockBrokerholdAdapterTitleBinding extends ViewDataBinding {
    public final android.widget.LinearLayout llTitle;
    /**
     * Null until the subclass setter runs; the subclass unboxes null as false when binding.
     */
    protected java.lang.Boolean mIsNight;

    protected StockBrokerholdAdapterTitleBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout llTitle) {
        super(bindingComponent, root, localFieldCount);
        this.llTitle = llTitle;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }
}
