/*
 * Holds the list, choose container, title, cancel, divider and confirm views of the confirmation
 * dialog layout, plus a night-mode flag. Static inflate and bind overloads create an instance, and
 * every one of them ends in inflateInternal or bind with this layout's id.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

/**
 * Binding of btrade_comm_cashio_confirm_dialog: its views with ids, in the order BtradeCommCashioConfirmDialogBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeCommCashioConfirmDialogBinding extends ViewDataBinding {
    public final android.widget.LinearLayout llChoose;
    public final androidx.recyclerview.widget.RecyclerView rcListItem;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvChooseDivider;
    public final android.widget.TextView tvConfirm;
    public final android.widget.TextView tvTitle;


    /**
     * Named mIsNight, not isNight as in the bst bindings. It is a Boolean, so null is possible,
     * and no code in this class sets or reads it.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * Views are taken in this order. tvCancel, tvChooseDivider, tvConfirm and tvTitle are all
     * TextViews, so a mistake in the order still compiles and silently swaps their contents.
     */
    protected BtradeCommCashioConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout llChoose,
            androidx.recyclerview.widget.RecyclerView rcListItem,
            android.widget.TextView tvCancel,
            android.widget.TextView tvChooseDivider,
            android.widget.TextView tvConfirm,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llChoose = llChoose;
        this.rcListItem = rcListItem;
        this.tvCancel = tvCancel;
        this.tvChooseDivider = tvChooseDivider;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }


    public abstract void setIsNight(java.lang.Boolean isNight);

    public static BtradeCommCashioConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A component given here is used in place of DataBindingUtil's default, for this binding only.
     */
    public static BtradeCommCashioConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<BtradeCommCashioConfirmDialogBinding>inflateInternal(inflater, R.layout.btrade_comm_cashio_confirm_dialog, root,
                attachToRoot, component);
    }

    /**
     * Returns a detached root that the caller attaches itself, for example as dialog content.
     */
    public static BtradeCommCashioConfirmDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BtradeCommCashioConfirmDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from this same layout, because the id selects the binding class.
     */
    public static BtradeCommCashioConfirmDialogBinding bind(View view, Object component) {
        return (BtradeCommCashioConfirmDialogBinding) bind(component, view, R.layout.btrade_comm_cashio_confirm_dialog);
    }
}
