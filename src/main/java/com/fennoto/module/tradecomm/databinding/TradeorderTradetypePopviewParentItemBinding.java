package com.fennoto.module.tradecomm.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/tradeorder_tradetype_popview_parent_item (a group title of the order page's trade type list; the first commit has no Impl
 * for it): its caller only sets the night flag.
 */
public abstract class TradeorderTradetypePopviewParentItemBinding extends ViewDataBinding {

    @Nullable
    protected Boolean mIsNight;

    protected TradeorderTradetypePopviewParentItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
