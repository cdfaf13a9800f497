package com.fennoto.module.tradeorder.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/tradeorder_activity_today_order, the today-order page as its own screen: the
 * market account bar and the slot the today-order list goes in (the page finds both by id). (The
 * first commit has no Impl of it: the Impl is written beside it.)
 */
public abstract class TradeorderActivityTodayOrderBinding extends ViewDataBinding {

    protected Boolean isNight;

    protected TradeorderActivityTodayOrderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }
}
