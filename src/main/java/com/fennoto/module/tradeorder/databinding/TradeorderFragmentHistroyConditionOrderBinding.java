/*
 * Declares the fields the history condition-order page reads after inflation. Each is final and
 * @NonNull, and the constructor assigns each once from what the subclass found in the view tree.
 * filterLayout is itself a binding, so its views and night state are reached through it and not
 * through this class.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennoto.module.tradecomm.view.BrokerTradeEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/tradeorder_fragment_histroy_condition_order (no Impl in the first commit; written
 * from CommHistroyConditionOrderFragment's use): the date filter (included), the search box and its
 * clear button, the pull-to-refresh list and its state view.
 */
public abstract class TradeorderFragmentHistroyConditionOrderBinding extends ViewDataBinding {
    /**
     * A nested binding with its own fields and pending state, separate from this one.
     */
    @NonNull
    public final BtradeChooseTimeViewholderBinding filterLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BrokerTradeEmptyView emptyView;

    /**
     * Null until setIsNight runs. The subclass writes it and getIsNight returns it unchanged, so
     * callers must handle null.
     */
    protected Boolean isNight;

    protected TradeorderFragmentHistroyConditionOrderBinding(Object bindingComponent, View root, int localFieldCount,
            BtradeChooseTimeViewholderBinding filterLayout,
            EditText searchInput,
            ImageView clearButton,
            SmartRefreshLayout refreshLayout,
            RecyclerView recyclerView,
            BrokerTradeEmptyView emptyView) {
        // localFieldCount tells ViewDataBinding how many observed fields to track; the subclass
        // passes 0, so none are watched.
        super(bindingComponent, root, localFieldCount);
        this.filterLayout = filterLayout;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    /**
     * Implementations decide whether setting the flag also triggers a rebind.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }
}
