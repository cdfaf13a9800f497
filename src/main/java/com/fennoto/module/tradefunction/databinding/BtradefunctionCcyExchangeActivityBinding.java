/*
 * Binding for btradefunction_ccy_exchange_activity that exposes no view fields, only the layout
 * root and a night flag, and creates the binding through ViewDataBinding with the default
 * component.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btradefunction_ccy_exchange_activity (no Impl in the first commit: the page finds its
 * views by id and binds only the skin).
 */
public abstract class BtradefunctionCcyExchangeActivityBinding extends ViewDataBinding {

    /**
     * Primitive flag behind setIsNight; false until the setter runs.
     */
    protected boolean mIsNight;

    /**
     * Only the root and the observable field count reach ViewDataBinding; no views are stored.
     */
    protected BtradefunctionCcyExchangeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete binding decides what the night flag restyles.
     */
    public abstract void setIsNight(boolean isNight);

    public static BtradefunctionCcyExchangeActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent
        // installed one.
        return ViewDataBinding.<BtradefunctionCcyExchangeActivityBinding>inflateInternal(inflater,
                R.layout.btradefunction_ccy_exchange_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradefunctionCcyExchangeActivityBinding bind(View view) {
        // The cast assumes the layout id yields this binding type.
        return (BtradefunctionCcyExchangeActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.btradefunction_ccy_exchange_activity);
    }
}
