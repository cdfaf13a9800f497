/*
 * Declares the list header's binding: a subclass supplies the eight text views in constructor
 * order and implements setIsNight, while getIsNight reads the shared isNight field.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/tradeorder_today_order_list_header, the today-order list's header: the status
 * filter, the cancel-all button, the hint, the filter icon and the four column titles.
 */
public abstract class TradeorderTodayOrderListHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView firstTitleIcon;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final TextView tvTitle2;
    @NonNull
    public final TextView tvTitle3;
    @NonNull
    public final TextView tvTitle4;

    /**
     * Written by the subclass's setIsNight and read by getIsNight; no view in this class uses it.
     */
    protected Boolean isNight;

    /**
     * The eight views are taken by position, so a subclass must pass them in this exact order;
     * because all of them are TextViews, a swapped pair would still compile.
     */
    protected TradeorderTodayOrderListHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvAction, TextView btnCancel, TextView hintView, TextView firstTitleIcon,
            TextView tvTitle1, TextView tvTitle2, TextView tvTitle3, TextView tvTitle4) {
        super(bindingComponent, root, localFieldCount);
        this.tvAction = tvAction;
        this.btnCancel = btnCancel;
        this.hintView = hintView;
        this.firstTitleIcon = firstTitleIcon;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitle4 = tvTitle4;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Returns null until setIsNight has been called.
     */
    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }
}
