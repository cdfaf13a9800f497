/*
 * Gives typed access to the six views of a choice popup's layout, created either by inflating the
 * layout (inflate) or by wrapping an existing tree (bind). The concrete subclass passes the views
 * to the constructor in declaration order and implements setIsNight, which takes a boxed value
 * here.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeeipo.R;

/**
 * Binding of btrade_comm_eipo_apply_pop_view (a choice popup: title, cancel/ok, the list).
 */
public abstract class BtradeCommEipoApplyPopViewBinding extends ViewDataBinding {
    public final android.widget.TextView divider;
    public final android.widget.LinearLayout llRoot;
    public final androidx.recyclerview.widget.RecyclerView rvList;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvOk;
    public final android.widget.TextView tvTitle;

    /**
     * Boxed, unlike the primitive flag in the page bindings, so it starts as null and can be set
     * back to null.
     */
    protected Boolean mIsNight;

    protected BtradeCommEipoApplyPopViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView divider,
            android.widget.LinearLayout llRoot,
            androidx.recyclerview.widget.RecyclerView rvList,
            android.widget.TextView tvCancel,
            android.widget.TextView tvOk,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.llRoot = llRoot;
        this.rvList = rvList;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    /**
     * Takes the boxed type to match mIsNight, so null is a valid argument.
     */
    public abstract void setIsNight(Boolean isNight);

    public static BtradeCommEipoApplyPopViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoApplyPopViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The layout id is fixed, so every overload here yields this binding type; the component
        // is passed on for any binding adapters the layout uses.
        return ViewDataBinding.<BtradeCommEipoApplyPopViewBinding>inflateInternal(inflater, R.layout.btrade_comm_eipo_apply_pop_view, root,
                attachToRoot, component);
    }

    public static BtradeCommEipoApplyPopViewBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching; the caller adds getRoot() where the popup needs it.
        return inflate(inflater, null, false);
    }

    public static BtradeCommEipoApplyPopViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoApplyPopViewBinding bind(View view, Object component) {
        // The cast holds only for a view inflated from the popup layout.
        return (BtradeCommEipoApplyPopViewBinding) bind(component, view, R.layout.btrade_comm_eipo_apply_pop_view);
    }
}
