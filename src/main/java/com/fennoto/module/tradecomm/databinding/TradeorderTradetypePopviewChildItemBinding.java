package com.fennoto.module.tradecomm.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/tradeorder_tradetype_popview_child_item (one trade type of the order page's trade type list; the first commit has no Impl
 * for it): its caller only sets the night flag.
 */
public abstract class TradeorderTradetypePopviewChildItemBinding extends ViewDataBinding {

    @Nullable
    protected Boolean mIsNight;

    protected TradeorderTradetypePopviewChildItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
