/*
 * Gives typed access to the views of the broker trade fragment layout. A subclass constructor
 * hands in the container and the included notice binding, and the static inflate and bind methods
 * create a binding for this one layout resource or attach one to an existing view.
 */
package com.fennoto.module.tradecomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.R;

/**
 * Binding of tradecomm_fragment_brokertrade: the broker notice bar over the container that holds
 * the trade log-in or trade page.
 */
public abstract class TradecommFragmentBrokertradeBinding extends ViewDataBinding {
    public final LinearLayout llJtradeContainer;

    /**
     * Binding of the included notice layout, so its views are reached through this object rather
     * than directly from this class.
     */
    public final TradecommTradeNoticeTipsLayoutBinding noticeTips;

    protected TradecommFragmentBrokertradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llJtradeContainer, TradecommTradeNoticeTipsLayoutBinding noticeTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llJtradeContainer = llJtradeContainer;
        this.noticeTips = noticeTips;
    }

    /**
     * Uses the app's default binding component and lets the four-argument overload do the
     * inflation.
     */
    public static TradecommFragmentBrokertradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradecommFragmentBrokertradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<TradecommFragmentBrokertradeBinding>inflateInternal(inflater, R.layout.tradecomm_fragment_brokertrade, root, attachToRoot, component);
    }

    /**
     * The view is expected to be the root view inflated from this layout, since the lookup is made
     * by this layout's id.
     */
    public static TradecommFragmentBrokertradeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TradecommFragmentBrokertradeBinding bind(View view, Object component) {
        return (TradecommFragmentBrokertradeBinding) bind(component, view, R.layout.tradecomm_fragment_brokertrade);
    }
}
