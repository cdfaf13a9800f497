/*
 * Declares the views with ids and the night flag of the order activation confirmation layout,
 * together with the static ways to get a binding for it. Every inflate overload ends in
 * inflateInternal with this layout. Where the caller leaves them out, the overloads fill in a null
 * parent, no attaching and the default component. bind works on a view already inflated from this
 * layout. Subclasses supply setIsNight and pass the views to the constructor.
 */
package com.fennoto.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.css.R;

/**
 * Binding of css_activity_activate_order_confirm: its views with ids, in the order CssActivityActivateOrderConfirmBindingImpl hands them over, and its
 * variables.
 */
public abstract class CssActivityActivateOrderConfirmBinding extends ViewDataBinding {
    public final android.widget.Button btOrder;
    public final android.widget.LinearLayout llOrder;
    public final android.widget.RelativeLayout rlDate;
    /**
     * Typed as a plain View, so only View methods are available through it.
     */
    public final android.view.View rlTitleBar;
    public final android.widget.RelativeLayout rlTriggerPrice;
    public final android.widget.TextView tvAccountId;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvNumber;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvStockCode;
    public final android.widget.TextView tvStockName;
    public final android.widget.TextView tvTriggerPrice;


    /**
     * Protected storage for the flag that setIsNight implementations set.
     */
    protected boolean mIsNight;

    protected CssActivityActivateOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btOrder,
            android.widget.LinearLayout llOrder,
            android.widget.RelativeLayout rlDate,
            android.view.View rlTitleBar,
            android.widget.RelativeLayout rlTriggerPrice,
            android.widget.TextView tvAccountId,
            android.widget.TextView tvDate,
            android.widget.TextView tvNumber,
            android.widget.TextView tvPrice,
            android.widget.TextView tvStockCode,
            android.widget.TextView tvStockName,
            android.widget.TextView tvTriggerPrice) {
        // The views are assigned by position, so swapping two arguments of the same type, such as
        // two TextViews, still compiles and binds the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.btOrder = btOrder;
        this.llOrder = llOrder;
        this.rlDate = rlDate;
        this.rlTitleBar = rlTitleBar;
        this.rlTriggerPrice = rlTriggerPrice;
        this.tvAccountId = tvAccountId;
        this.tvDate = tvDate;
        this.tvNumber = tvNumber;
        this.tvPrice = tvPrice;
        this.tvStockCode = tvStockCode;
        this.tvStockName = tvStockName;
        this.tvTriggerPrice = tvTriggerPrice;
    }


    public abstract void setIsNight(boolean isNight);

    public static CssActivityActivateOrderConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns the component set for the whole app, which
        // may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CssActivityActivateOrderConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<CssActivityActivateOrderConfirmBinding>inflateInternal(inflater, R.layout.css_activity_activate_order_confirm, root,
                attachToRoot, component);
    }

    public static CssActivityActivateOrderConfirmBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root is inflated without layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static CssActivityActivateOrderConfirmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CssActivityActivateOrderConfirmBinding bind(View view, Object component) {
        // The layout id tells data binding which binding class to build for the view before the
        // cast.
        return (CssActivityActivateOrderConfirmBinding) bind(component, view, R.layout.css_activity_activate_order_confirm);
    }
}
