package com.fennoto.module.tradecomm.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/tradecomm_price_track_popview (the order page's price type menu; the first
 * commit has no Impl for it): its caller only sets the night flag.
 */
public abstract class TradecommPriceTrackPopviewBinding extends ViewDataBinding {

    @Nullable
    protected Boolean mIsNight;

    protected TradecommPriceTrackPopviewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
