package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_f10_citiao_item (written from the first-commit StockF10CitiaoItemBindingImpl): a
 * related-entry cell of the brief page (its name).
 */
public abstract class StockF10CitiaoItemBinding extends ViewDataBinding {
    public final android.widget.TextView tvContent;
    protected Boolean isNight;

    protected StockF10CitiaoItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
    }

    public abstract void setIsNight(Boolean isNight);

}
