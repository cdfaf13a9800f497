package com.fennoto.module.tradeorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.view.BrokerTradeEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/tradeorder_fragment_condition_order, the condition-order page: the list's
 * header (included), the pull-to-refresh layout, the list and its state view. (The first commit has
 * no Impl of it: the Impl is written beside it.)
 */
public abstract class TradeorderFragmentConditionOrderBinding extends ViewDataBinding {
    @NonNull
    public final TradeorderConditionOrderListHeaderBinding orderHeader;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BrokerTradeEmptyView noDataView;

    protected Boolean isNight;

    protected TradeorderFragmentConditionOrderBinding(Object bindingComponent, View root, int localFieldCount,
            TradeorderConditionOrderListHeaderBinding orderHeader, SmartRefreshLayout refreshLayout,
            RecyclerView recyclerView, BrokerTradeEmptyView noDataView) {
        super(bindingComponent, root, localFieldCount);
        this.orderHeader = orderHeader;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.noDataView = noDataView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }
}
