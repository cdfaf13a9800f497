/*
 * Declares the fields the history-order page uses after inflation. The constructor assigns each
 * final field once, from the views and nested bindings the subclass found. layoutChooseTime and
 * layoutSummary are bindings of their own, so their inner views and flags are reached through
 * them. isNight is the one mutable member: the subclass sets it and getIsNight reads it back.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennoto.module.tradecomm.view.BrokerTradeEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/tradeorder_fragment_histroy_order (no Impl in the first commit; written from
 * CommHistroyOrderFragment's use): the date filter and the summary (included), the time-in-force
 * note, the search box and its clear button, the pull-to-refresh list and its state view.
 */
public abstract class TradeorderFragmentHistroyOrderBinding extends ViewDataBinding {
    /**
     * The date filter's binding; its fields and pending state are separate from this one.
     */
    @NonNull
    public final BtradeChooseTimeViewholderBinding layoutChooseTime;
    /**
     * The summary block's binding, holding the figure views.
     */
    @NonNull
    public final TradeorderFragmentHistroyOrderListHeadBinding layoutSummary;
    /**
     * Plain views are referenced directly and are not bound to any expression.
     */
    @NonNull
    public final TextView timeInForceView;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BrokerTradeEmptyView emptyView;

    /**
     * Null until setIsNight runs, so getIsNight can return null.
     */
    protected Boolean isNight;

    protected TradeorderFragmentHistroyOrderBinding(Object bindingComponent, View root, int localFieldCount,
            BtradeChooseTimeViewholderBinding layoutChooseTime,
            TradeorderFragmentHistroyOrderListHeadBinding layoutSummary,
            TextView timeInForceView,
            EditText etSearch,
            ImageView ivClear,
            SmartRefreshLayout refreshLayout,
            RecyclerView recyclerView,
            BrokerTradeEmptyView emptyView) {
        // localFieldCount is the number of observed fields ViewDataBinding tracks; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.layoutChooseTime = layoutChooseTime;
        this.layoutSummary = layoutSummary;
        this.timeInForceView = timeInForceView;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    /**
     * Whether setting the flag triggers a rebind is left to the implementation.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }
}
