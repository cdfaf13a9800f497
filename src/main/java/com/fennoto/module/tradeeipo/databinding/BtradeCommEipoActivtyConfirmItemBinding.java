/*
 * Gives typed access to the two text views of one label-value row. inflate builds the row from its
 * layout and bind wraps a row that already exists; either way the concrete binding fills both
 * fields through the protected constructor.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeeipo.R;

/**
 * Binding of btrade_comm_eipo_activty_confirm_item (a label and its value).
 */
public abstract class BtradeCommEipoActivtyConfirmItemBinding extends ViewDataBinding {
    public final android.widget.TextView tvItemName;
    public final android.widget.TextView tvItemValue;

    /**
     * A primitive, so it starts as false.
     */
    protected boolean mIsNight;

    protected BtradeCommEipoActivtyConfirmItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvItemName,
            android.widget.TextView tvItemValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItemName = tvItemName;
        this.tvItemValue = tvItemValue;
    }

    public abstract void setIsNight(boolean isNight);

    public static BtradeCommEipoActivtyConfirmItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoActivtyConfirmItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<BtradeCommEipoActivtyConfirmItemBinding>inflateInternal(inflater, R.layout.btrade_comm_eipo_activty_confirm_item, root,
                attachToRoot, component);
    }

    public static BtradeCommEipoActivtyConfirmItemBinding inflate(LayoutInflater inflater) {
        // With no root, the layout parameters on the row's top element are not resolved against a
        // container; pass the list as root with attachToRoot false when they matter.
        return inflate(inflater, null, false);
    }

    public static BtradeCommEipoActivtyConfirmItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoActivtyConfirmItemBinding bind(View view, Object component) {
        // The cast fails if view came from a different layout.
        return (BtradeCommEipoActivtyConfirmItemBinding) bind(component, view, R.layout.btrade_comm_eipo_activty_confirm_item);
    }
}
