/*
 * Binds the title and content texts of one confirmation-dialog item plus a night-mode flag. The
 * view is either inflated from the item layout or wrapped around a view already inflated from it.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

/**
 * Binding of btrade_comm_cashio_confirm_dialog_item: its views with ids, in the order BtradeCommCashioConfirmDialogItemBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeCommCashioConfirmDialogItemBinding extends ViewDataBinding {
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTitle;


    /**
     * Never read in this class. It is a Boolean, so the subclass's setIsNight can receive null.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * tvContent is passed before tvTitle. Both are TextViews, so passing them the other way round
     * compiles and swaps the texts.
     */
    protected BtradeCommCashioConfirmDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvContent,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }


    public abstract void setIsNight(java.lang.Boolean isNight);

    public static BtradeCommCashioConfirmDialogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Even when attachToRoot is false, root still supplies layout params for the item's own
     * layout_ attributes.
     */
    public static BtradeCommCashioConfirmDialogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<BtradeCommCashioConfirmDialogItemBinding>inflateInternal(inflater, R.layout.btrade_comm_cashio_confirm_dialog_item, root,
                attachToRoot, component);
    }

    public static BtradeCommCashioConfirmDialogItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps an already inflated item without inflating it again, using the default component.
     */
    public static BtradeCommCashioConfirmDialogItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommCashioConfirmDialogItemBinding bind(View view, Object component) {
        return (BtradeCommCashioConfirmDialogItemBinding) bind(component, view, R.layout.btrade_comm_cashio_confirm_dialog_item);
    }
}
