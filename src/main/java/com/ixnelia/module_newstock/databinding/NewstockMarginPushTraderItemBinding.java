/*
 * Declares the trader-item binding with no view fields, only the night flag, whose setter a
 * subclass supplies. Both inflate and bind always use DataBindingUtil.getDefaultComponent() and
 * the newstock_margin_push_trader_item layout id.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of newstock_margin_push_trader_item: a broker's margin-push row (name and switch); its one variable, isNight, picks the skin.
 */
public abstract class NewstockMarginPushTraderItemBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setIsNight and read by its executeBindings; this class has no
     * getter for it.
     */
    protected boolean mIsNight;

    protected NewstockMarginPushTraderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsNight(boolean isNight);

    public static NewstockMarginPushTraderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockMarginPushTraderItemBinding>inflateInternal(inflater, R.layout.newstock_margin_push_trader_item, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to an already inflated view of this layout and casts the result to this type.
     */
    public static NewstockMarginPushTraderItemBinding bind(View view) {
        return (NewstockMarginPushTraderItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_margin_push_trader_item);
    }
}
