/*
 * Holds typed references to the minute period popup's views (two triangle images, a radio group
 * with five minute buttons and the root layout) plus a night flag that a generated subclass stores
 * through setIsNight. inflate builds the view tree from market_stockmain_select_minute_pop and
 * returns its binding. bind returns the binding for a view tree already built from that layout.
 * Callers read the view fields directly once either call returns.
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

/** Binding of layout/market_stockmain_select_minute_pop (the minute period popup; MinutePeriodPopup finds its views by id); fields in the order the first commit's Impl passes them. */
public abstract class MarketStockmainSelectMinutePopBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivTriangle;
    @NonNull
    public final android.widget.ImageView ivTriangle1;
    @NonNull
    public final android.widget.RadioGroup minuteRg;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RadioButton tvMinute01;
    @NonNull
    public final android.widget.RadioButton tvMinute05;
    @NonNull
    public final android.widget.RadioButton tvMinute15;
    @NonNull
    public final android.widget.RadioButton tvMinute30;
    @NonNull
    public final android.widget.RadioButton tvMinute60;

    /**
     * Null until setIsNight runs; what the flag drives is up to the subclass.
     */
    @Nullable
    protected java.lang.Boolean isNight;

    /**
     * Views arrive by position, and the five RadioButtons share a type, so a subclass that swaps
     * two of them still compiles but puts the wrong button on a field.
     */
    protected MarketStockmainSelectMinutePopBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivTriangle, android.widget.ImageView ivTriangle1, android.widget.RadioGroup minuteRg,
            android.widget.RelativeLayout rootLayout, android.widget.RadioButton tvMinute01, android.widget.RadioButton tvMinute05,
            android.widget.RadioButton tvMinute15, android.widget.RadioButton tvMinute30, android.widget.RadioButton tvMinute60) {
        super(bindingComponent, root, localFieldCount);
        this.ivTriangle = ivTriangle;
        this.ivTriangle1 = ivTriangle1;
        this.minuteRg = minuteRg;
        this.rootLayout = rootLayout;
        this.tvMinute01 = tvMinute01;
        this.tvMinute05 = tvMinute05;
        this.tvMinute15 = tvMinute15;
        this.tvMinute30 = tvMinute30;
        this.tvMinute60 = tvMinute60;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @NonNull
    public static MarketStockmainSelectMinutePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_stockmain_select_minute_pop, root, attachToRoot);
    }

    /**
     * The cast assumes the view tree was inflated from this popup's layout.
     */
    public static MarketStockmainSelectMinutePopBinding bind(@NonNull View view) {
        return (MarketStockmainSelectMinutePopBinding) DataBindingUtil.bind(view);
    }
}
