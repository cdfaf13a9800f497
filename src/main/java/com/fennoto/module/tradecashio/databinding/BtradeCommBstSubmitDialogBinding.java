/*
 * Exposes the views of the submit dialog layout (a list, a choose container and four texts) plus a
 * night-mode flag. An instance is built either by inflating the layout or by wrapping a view
 * already inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component and end in the same inflateInternal or bind call.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

/**
 * Binding of btrade_comm_bst_submit_dialog: its views with ids, in the order BtradeCommBstSubmitDialogBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeCommBstSubmitDialogBinding extends ViewDataBinding {
    public final android.widget.LinearLayout llChoose;
    public final androidx.recyclerview.widget.RecyclerView rcListItem;
    public final android.widget.TextView sixthTextView;
    public final android.widget.TextView fourthTextView;
    public final android.widget.TextView tvConfirm;
    public final android.widget.TextView thirdTextView;

    /**
     * A Boolean, so it may be null. It is stored only by the subclass's setIsNight and is never
     * read in this class.
     */
    protected java.lang.Boolean isNight;

    /**
     * The TextViews are passed in the order sixth, fourth, confirm, third, so their names do not
     * give their position. Any two of them can be swapped without a compile error.
     */
    protected BtradeCommBstSubmitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout llChoose,
            androidx.recyclerview.widget.RecyclerView rcListItem,
            android.widget.TextView sixthTextView,
            android.widget.TextView fourthTextView,
            android.widget.TextView tvConfirm,
            android.widget.TextView thirdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llChoose = llChoose;
        this.rcListItem = rcListItem;
        this.sixthTextView = sixthTextView;
        this.fourthTextView = fourthTextView;
        this.tvConfirm = tvConfirm;
        this.thirdTextView = thirdTextView;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public static BtradeCommBstSubmitDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When a non-default component is passed, binding adapters are taken from that component
     * instead of the app-wide default.
     */
    public static BtradeCommBstSubmitDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<BtradeCommBstSubmitDialogBinding>inflateInternal(inflater, R.layout.btrade_comm_bst_submit_dialog, root,
                attachToRoot, component);
    }

    /**
     * Returns a detached root for the caller to place, for example as the content of a dialog.
     */
    public static BtradeCommBstSubmitDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BtradeCommBstSubmitDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommBstSubmitDialogBinding bind(View view, Object component) {
        return (BtradeCommBstSubmitDialogBinding) bind(component, view, R.layout.btrade_comm_bst_submit_dialog);
    }
}
