/*
 * Gives typed access to the views of one broker row in the ticker picker, plus an isNight flag.
 * Callers get an instance from inflate or bind, then set isNight through the setter that the
 * concrete subclass implements.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/trade_ticker_select_borker_item (its views and variables, as TradeTickerSelectBorkerItemBindingImpl fills them). */
public abstract class TradeTickerSelectBorkerItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout rlBut;
    @NonNull
    public final android.widget.TextView tvBrokerCode;
    @NonNull
    public final android.widget.TextView tvBrokerName;
    /**
     * This is a boxed Boolean, so null is a third state apart from true and false. getIsNight
     * returns it exactly as stored.
     */
    @Nullable
    protected java.lang.Boolean isNight;

    protected TradeTickerSelectBorkerItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivDelete, android.widget.LinearLayout llContent, android.widget.LinearLayout rlBut, android.widget.TextView tvBrokerCode, android.widget.TextView tvBrokerName) {
        super(bindingComponent, root, localFieldCount);
        this.ivDelete = ivDelete;
        this.llContent = llContent;
        this.rlBut = rlBut;
        this.tvBrokerCode = tvBrokerCode;
        this.tvBrokerName = tvBrokerName;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return isNight;
    }

    @NonNull
    public static TradeTickerSelectBorkerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.trade_ticker_select_borker_item, root, attachToRoot);
    }

    @NonNull
    public static TradeTickerSelectBorkerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view has no layout params until a caller adds it to a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.trade_ticker_select_borker_item, null, false);
    }

    /**
     * The view must be the root of an inflated trade_ticker_select_borker_item. The base bind
     * result is cast to this type.
     */
    public static TradeTickerSelectBorkerItemBinding bind(@NonNull View view) {
        return (TradeTickerSelectBorkerItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.trade_ticker_select_borker_item);
    }
}
