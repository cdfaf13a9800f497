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
 * Binding of layout/trade_tick_detail_select_layout: the tick-by-tick filter dialog: mode (range, none, deviation), time span, trade type, volume, amount and counter ranges, brokers (chosen and searched), reset and confirm.
 */
public abstract class TradeTickDetailSelectLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.RadioGroup rgSeniorSetting;
    @NonNull
    public final android.widget.RadioButton rbSeniorRange;
    @NonNull
    public final android.widget.RadioButton rbSeniorNone;
    @NonNull
    public final android.widget.RadioButton rbSeniorDeviation;
    @NonNull
    public final android.widget.EditText etDeviation;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTradeType;
    @NonNull
    public final android.widget.TextView tvQuantityTitle;
    @NonNull
    public final android.widget.EditText etQuantityMin;
    @NonNull
    public final android.widget.EditText etQuantityMax;
    @NonNull
    public final android.widget.TextView tvAmountTitle;
    @NonNull
    public final android.widget.TextView tvUnit;
    @NonNull
    public final android.widget.EditText etAmountMin;
    @NonNull
    public final android.widget.EditText etAmountMax;
    @NonNull
    public final android.widget.EditText etCounterMin;
    @NonNull
    public final android.widget.EditText etCounterMax;
    @NonNull
    public final android.widget.LinearLayout llBroker;
    @NonNull
    public final android.widget.TextView tvClearBroker;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSelectedBroker;
    @NonNull
    public final android.widget.EditText etSearchBroker;
    @NonNull
    public final android.widget.LinearLayout llSearchResult;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchBroker;
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView statusView;
    @NonNull
    public final android.widget.TextView tvReset;
    @NonNull
    public final android.widget.TextView tvConfirm;

    @Nullable
    protected java.lang.Boolean mIsNight;

    protected TradeTickDetailSelectLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout llContent, android.widget.ScrollView scrollView, android.widget.RadioGroup rgSeniorSetting, android.widget.RadioButton rbSeniorRange, android.widget.RadioButton rbSeniorNone, android.widget.RadioButton rbSeniorDeviation, android.widget.EditText etDeviation, android.widget.TextView tvStartTime, android.widget.TextView tvEndTime, androidx.recyclerview.widget.RecyclerView rvTradeType, android.widget.TextView tvQuantityTitle, android.widget.EditText etQuantityMin, android.widget.EditText etQuantityMax, android.widget.TextView tvAmountTitle, android.widget.TextView tvUnit, android.widget.EditText etAmountMin, android.widget.EditText etAmountMax, android.widget.EditText etCounterMin, android.widget.EditText etCounterMax, android.widget.LinearLayout llBroker, android.widget.TextView tvClearBroker, androidx.recyclerview.widget.RecyclerView rvSelectedBroker, android.widget.EditText etSearchBroker, android.widget.LinearLayout llSearchResult, androidx.recyclerview.widget.RecyclerView rvSearchBroker, com.evdevan.comm.base.BaseEmptyFrameView statusView, android.widget.TextView tvReset, android.widget.TextView tvConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.llContent = llContent;
        this.scrollView = scrollView;
        this.rgSeniorSetting = rgSeniorSetting;
        this.rbSeniorRange = rbSeniorRange;
        this.rbSeniorNone = rbSeniorNone;
        this.rbSeniorDeviation = rbSeniorDeviation;
        this.etDeviation = etDeviation;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.rvTradeType = rvTradeType;
        this.tvQuantityTitle = tvQuantityTitle;
        this.etQuantityMin = etQuantityMin;
        this.etQuantityMax = etQuantityMax;
        this.tvAmountTitle = tvAmountTitle;
        this.tvUnit = tvUnit;
        this.etAmountMin = etAmountMin;
        this.etAmountMax = etAmountMax;
        this.etCounterMin = etCounterMin;
        this.etCounterMax = etCounterMax;
        this.llBroker = llBroker;
        this.tvClearBroker = tvClearBroker;
        this.rvSelectedBroker = rvSelectedBroker;
        this.etSearchBroker = etSearchBroker;
        this.llSearchResult = llSearchResult;
        this.rvSearchBroker = rvSearchBroker;
        this.statusView = statusView;
        this.tvReset = tvReset;
        this.tvConfirm = tvConfirm;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static TradeTickDetailSelectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.trade_tick_detail_select_layout, root, attachToRoot);
    }

    @NonNull
    public static TradeTickDetailSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.trade_tick_detail_select_layout, null, false);
    }

    public static TradeTickDetailSelectLayoutBinding bind(@NonNull View view) {
        return (TradeTickDetailSelectLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.trade_tick_detail_select_layout);
    }
}
