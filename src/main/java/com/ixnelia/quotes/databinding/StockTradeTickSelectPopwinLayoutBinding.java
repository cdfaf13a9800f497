package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/stock_trade_tick_select_popwin_layout: the time-span pop-up of the tick filter: start and end (the one edited underlined), the wheels' container, cancel and confirm.
 */
public abstract class StockTradeTickSelectPopwinLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View viewMask;
    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.view.View viewStartLine;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.view.View viewEndLine;
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView btnConfirm;
    @NonNull
    public final android.widget.FrameLayout pickerContainer;

    @Nullable
    protected java.lang.Boolean mIsNight;

    protected StockTradeTickSelectPopwinLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.view.View viewMask, android.widget.LinearLayout layoutContent, android.widget.TextView tvStartTime, android.view.View viewStartLine, android.widget.TextView tvEndTime, android.view.View viewEndLine, android.widget.TextView btnCancel, android.widget.TextView btnConfirm, android.widget.FrameLayout pickerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.viewMask = viewMask;
        this.layoutContent = layoutContent;
        this.tvStartTime = tvStartTime;
        this.viewStartLine = viewStartLine;
        this.tvEndTime = tvEndTime;
        this.viewEndLine = viewEndLine;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.pickerContainer = pickerContainer;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static StockTradeTickSelectPopwinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_trade_tick_select_popwin_layout, root, attachToRoot);
    }

    @NonNull
    public static StockTradeTickSelectPopwinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_trade_tick_select_popwin_layout, null, false);
    }

    public static StockTradeTickSelectPopwinLayoutBinding bind(@NonNull View view) {
        return (StockTradeTickSelectPopwinLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_trade_tick_select_popwin_layout);
    }
}
