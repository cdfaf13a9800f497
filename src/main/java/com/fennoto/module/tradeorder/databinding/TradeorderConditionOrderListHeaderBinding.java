package com.fennoto.module.tradeorder.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/tradeorder_condition_order_list_header, the condition-order list's header: the
 * order type filter, the history condition orders and the cancel-all button. (The first commit has
 * no Impl of it: the Impl is written beside it.)
 */
public abstract class TradeorderConditionOrderListHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSeletOrderType;
    @NonNull
    public final TextView historyCondition;
    @NonNull
    public final TextView tvAllOrderCancel;

    protected Boolean isNight;

    protected TradeorderConditionOrderListHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvSeletOrderType, TextView historyCondition, TextView tvAllOrderCancel) {
        super(bindingComponent, root, localFieldCount);
        this.tvSeletOrderType = tvSeletOrderType;
        this.historyCondition = historyCondition;
        this.tvAllOrderCancel = tvAllOrderCancel;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }
}
