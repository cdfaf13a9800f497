/*
 * Abstract base for the holdings page's binding. A subclass passes in the list, the state view and
 * the header's nested binding, and implements setIsNight.
 */
package com.fennoto.module.tradeassets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.view.BrokerTradeEmptyView;

/**
 * Binding of layout/btrade_fragment_stock_holding1, the holdings page: the list's header
 * (included), the state view and the list. Fields in the order its Impl passes them.
 */
public abstract class BtradeFragmentStockHolding1Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvHolding;
    @NonNull
    public final BrokerTradeEmptyView emptyView;
    @NonNull
    public final TradeAssetsStockHoldingHeadFragment1Binding headBinding;

    /**
     * Null until the subclass stores a value; getIsNight returns it unchanged.
     */
    protected Boolean isNight;

    /**
     * rvHolding, emptyView and headBinding are taken by position, in this order.
     */
    protected BtradeFragmentStockHolding1Binding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView rvHolding, BrokerTradeEmptyView emptyView, TradeAssetsStockHoldingHeadFragment1Binding headBinding) {
        super(bindingComponent, root, localFieldCount);
        this.rvHolding = rvHolding;
        this.emptyView = emptyView;
        this.headBinding = headBinding;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }
}
