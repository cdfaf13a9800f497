package com.fennoto.module.tradeorder.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/btrade_order_tips_list_item (the first commit has no Impl for it): one message
 * of the order checks' dialog.
 */
public abstract class BtradeOrderTipsListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTip;

    @Nullable
    protected Boolean mIsNight;

    protected BtradeOrderTipsListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTip) {
        super(bindingComponent, root, localFieldCount);
        this.tvTip = tvTip;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
