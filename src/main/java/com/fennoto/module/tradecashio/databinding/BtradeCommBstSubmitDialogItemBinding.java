/*
 * Binds the two text views of one submit-dialog item and a night-mode flag. The view is either
 * inflated fresh from the item layout or wrapped around a view already inflated from it.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

/**
 * Binding of btrade_comm_bst_submit_dialog_item: its views with ids, in the order BtradeCommBstSubmitDialogItemBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeCommBstSubmitDialogItemBinding extends ViewDataBinding {
    public final android.widget.TextView firstTextView;
    public final android.widget.TextView secondTextView;


    /**
     * Never read in this class. setIsNight, which the subclass implements, is the way to set it.
     */
    protected java.lang.Boolean isNight;

    /**
     * firstTextView is the first view argument and secondTextView the second. Both are TextViews,
     * so swapping them still compiles.
     */
    protected BtradeCommBstSubmitDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView firstTextView,
            android.widget.TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public static BtradeCommBstSubmitDialogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the item layout under root and returns the binding created for it.
     */
    public static BtradeCommBstSubmitDialogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<BtradeCommBstSubmitDialogItemBinding>inflateInternal(inflater, R.layout.btrade_comm_bst_submit_dialog_item, root,
                attachToRoot, component);
    }

    public static BtradeCommBstSubmitDialogItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BtradeCommBstSubmitDialogItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Requires a view inflated from the item layout. The layout id passed along selects this
     * binding type.
     */
    public static BtradeCommBstSubmitDialogItemBinding bind(View view, Object component) {
        return (BtradeCommBstSubmitDialogItemBinding) bind(component, view, R.layout.btrade_comm_bst_submit_dialog_item);
    }
}
