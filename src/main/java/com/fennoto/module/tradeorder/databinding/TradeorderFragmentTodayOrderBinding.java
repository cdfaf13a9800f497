package com.fennoto.module.tradeorder.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/tradeorder_fragment_today_order, the today-order page: the list's header
 * (included), the slot for a broker's extra header, the list. (The first commit has no Impl of it:
 * the Impl is written beside it.)
 */
public abstract class TradeorderFragmentTodayOrderBinding extends ViewDataBinding {
    @NonNull
    public final TradeorderTodayOrderListHeaderBinding orderHeader;
    @NonNull
    public final FrameLayout headerLayout;
    @NonNull
    public final RecyclerView rvTodayOrderList;

    protected Boolean isNight;

    protected TradeorderFragmentTodayOrderBinding(Object bindingComponent, View root, int localFieldCount,
            TradeorderTodayOrderListHeaderBinding orderHeader, FrameLayout headerLayout, RecyclerView rvTodayOrderList) {
        super(bindingComponent, root, localFieldCount);
        this.orderHeader = orderHeader;
        this.headerLayout = headerLayout;
        this.rvTodayOrderList = rvTodayOrderList;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }
}
