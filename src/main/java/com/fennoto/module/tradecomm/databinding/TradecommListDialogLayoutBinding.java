/*
 * Declares the views of the list confirmation dialog and its one variable, isNight. The generated
 * subclass supplies the views in its constructor and implements setIsNight, while the static
 * methods inflate the layout or bind an existing view through DataBindingUtil.
 */
package com.fennoto.module.tradecomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.R;

/** Binding of layout/tradecomm_list_dialog_layout: a confirmation dialog listing label and value rows, with cancel and confirm. */
public abstract class TradecommListDialogLayoutBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView cancelButton;
    public final android.widget.TextView confirmButton;
    /**
     * Last value given to setIsNight; it stays false until setIsNight is first called.
     */
    protected boolean mIsNight;

    protected TradecommListDialogLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView titleText,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView cancelButton,
            android.widget.TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    /**
     * Implemented by the subclass, which stores the flag, marks it dirty and schedules a rebind
     * that recolours the title.
     */
    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * The returned type is inferred from the assignment, and DataBindingUtil picks the binding
     * class registered for this layout.
     */
    public static TradecommListDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.tradecomm_list_dialog_layout, root, attachToRoot);
    }

    public static TradecommListDialogLayoutBinding bind(View view) {
        return (TradecommListDialogLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tradecomm_list_dialog_layout);
    }
}
