package com.fennoto.module.tradeorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/btrade_order_detail_item (the first commit has no Impl for it): one row of the order detail page or of its fees: name, value and the row's arrow.
 */
public abstract class BtradeOrderDetailItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout action;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvValue;

    @NonNull
    public final android.widget.ImageView indicator;

    @Nullable
    protected Boolean mIsNight;

    protected BtradeOrderDetailItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout action, android.widget.TextView tvName, android.widget.TextView tvValue, android.widget.ImageView indicator) {
        super(bindingComponent, root, localFieldCount);
        this.action = action;
        this.tvName = tvName;
        this.tvValue = tvValue;
        this.indicator = indicator;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
