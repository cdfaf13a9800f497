/*
 * Holds the logout row's single text view and builds the binding either by inflating the layout or
 * by wrapping a view already inflated from it, both through the default binding component.
 */
package com.fennoto.module.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * Binding of btrade_comm_logout_item_layout (the personal centre's logout row). No Impl of it is in the first commit: written from its
 * callers' uses.
 */
public abstract class BtradeCommLogoutItemLayoutBinding extends ViewDataBinding {
    /**
     * Set once by the subclass constructor; callers reach the logout text through this field.
     */
    public final android.widget.TextView tvLogout;

    protected BtradeCommLogoutItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvLogout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLogout = tvLogout;
    }

    public static BtradeCommLogoutItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradeCommLogoutItemLayoutBinding>inflateInternal(inflater, R.layout.btrade_comm_logout_item_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommLogoutItemLayoutBinding bind(View view) {
        // The cast assumes the library found a binding for this layout, and the layout id is what
        // selects it.
        return (BtradeCommLogoutItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btrade_comm_logout_item_layout);
    }
}
