/*
 * Declares the condition-order view's binding: a subclass passes the background layout and two
 * text views, and the static factories inflate or bind R.layout.tradeorder_view_tiaojianpan
 * through ViewDataBinding. Each inflate overload ends in the four-argument one and each bind
 * overload ends in the two-argument one, with DataBindingUtil's default component used when none
 * is given.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeorder.R;

/**
 * Binding of tradeorder_view_tiaojianpan: its views with ids, in the order TradeorderViewTiaojianpanBindingImpl hands them over, and its
 * variables.
 */
public abstract class TradeorderViewTiaojianpanBinding extends ViewDataBinding {
    public final android.widget.LinearLayout backgroundLayout;
    public final android.widget.TextView tvCondition;
    public final android.widget.TextView titleTextView;

    /**
     * This is a primitive boolean, so night mode reads false until setIsNight is called, unlike
     * the boxed flags in the other bindings.
     */
    protected boolean mIsNight;

    protected TradeorderViewTiaojianpanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout backgroundLayout,
            android.widget.TextView tvCondition,
            android.widget.TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundLayout = backgroundLayout;
        this.tvCondition = tvCondition;
        this.titleTextView = titleTextView;
    }

    public abstract void setIsNight(boolean isNight);

    public static TradeorderViewTiaojianpanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradeorderViewTiaojianpanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // When attachToRoot is true, the inflated view is also added to root; when it is false,
        // root only supplies layout params.
        return ViewDataBinding.<TradeorderViewTiaojianpanBinding>inflateInternal(inflater, R.layout.tradeorder_view_tiaojianpan, root,
                attachToRoot, component);
    }

    public static TradeorderViewTiaojianpanBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attach, so the view comes back detached.
        return inflate(inflater, null, false);
    }

    public static TradeorderViewTiaojianpanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TradeorderViewTiaojianpanBinding bind(View view, Object component) {
        return (TradeorderViewTiaojianpanBinding) bind(component, view, R.layout.tradeorder_view_tiaojianpan);
    }
}
