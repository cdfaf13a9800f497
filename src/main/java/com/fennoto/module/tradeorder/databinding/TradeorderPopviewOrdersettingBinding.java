/*
 * Declares the order-setting popup's binding: a subclass passes in the background, the content
 * column and the two text views, and implements setIsNight to keep the night flag.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/tradeorder_popview_ordersetting (the order page's settings popup: lock trade,
 * order settings), written from its Impl.
 */
public abstract class TradeorderPopviewOrdersettingBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView lockTradeView;
    @NonNull
    public final TextView settingTextView;

    /**
     * This is a boxed Boolean, so it holds null until setIsNight is called; no getter is declared
     * here.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
     */
    protected TradeorderPopviewOrdersettingBinding(Object bindingComponent, View root, int localFieldCount,
            View backgroundView, LinearLayout contentLayout, TextView lockTradeView, TextView settingTextView) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.contentLayout = contentLayout;
        this.lockTradeView = lockTradeView;
        this.settingTextView = settingTextView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
