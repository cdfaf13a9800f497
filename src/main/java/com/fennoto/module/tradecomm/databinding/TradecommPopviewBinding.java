/*
 * Declares the list pop-up's two guideline views, its list and the boxed isNight variable. The
 * subclass passes the views in constructor parameter order and implements setIsNight. The static
 * methods inflate or bind the layout and fall back to the default binding component.
 */
package com.fennoto.module.tradecomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.R;

/**
 * Binding of tradecomm_popview: its views with ids, in the order TradecommPopviewBindingImpl hands them over, and its
 * variables.
 */
public abstract class TradecommPopviewBinding extends ViewDataBinding {
    public final android.view.View guideline;
    public final android.view.View guidelineBottom;
    public final android.widget.ListView lvCommList;

    /**
     * Null until it is set; the subclass unboxes it to false when binding.
     */
    protected java.lang.Boolean mIsNight;

    protected TradecommPopviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View guideline,
            android.view.View guidelineBottom,
            android.widget.ListView lvCommList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.guidelineBottom = guidelineBottom;
        this.lvCommList = lvCommList;
    }

    /**
     * The subclass stores the flag, notifies isNight observers and requests a rebind that passes
     * the flag to the list's skin call.
     */
    public abstract void setIsNight(java.lang.Boolean isNight);

    public static TradecommPopviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradecommPopviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<TradecommPopviewBinding>inflateInternal(inflater, R.layout.tradecomm_popview, root,
                attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static TradecommPopviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TradecommPopviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component argument is passed through unchanged; the view must be the root inflated from
     * this layout.
     */
    public static TradecommPopviewBinding bind(View view, Object component) {
        return (TradecommPopviewBinding) bind(component, view, R.layout.tradecomm_popview);
    }
}
