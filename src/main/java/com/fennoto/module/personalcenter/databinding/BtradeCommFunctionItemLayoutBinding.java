/*
 * Exposes the four views of a menu row as final fields and gives two ways to get a binding:
 * inflate builds the view tree from the layout, and bind wraps a view that is already inflated.
 * Both go through the default binding component, and the concrete subclass supplies the views
 * through the protected constructor.
 */
package com.fennoto.module.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * Binding of btrade_comm_function_item_layout (a personal centre menu row: icon, name, tips, arrow). No Impl of it is in the first commit: written from its
 * callers' uses.
 */
public abstract class BtradeCommFunctionItemLayoutBinding extends ViewDataBinding {
    public final android.widget.ImageView ivItemIcon;
    public final android.widget.TextView tvItemName;
    public final android.widget.TextView tvItemTips;
    public final android.widget.ImageView ivItemArrow;

    protected BtradeCommFunctionItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivItemIcon,
            android.widget.TextView tvItemName,
            android.widget.TextView tvItemTips,
            android.widget.ImageView ivItemArrow) {
        // The parent records the root and how many observable fields the subclass watches; the
        // view fields are set only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemIcon = ivItemIcon;
        this.tvItemName = tvItemName;
        this.tvItemTips = tvItemTips;
        this.ivItemArrow = ivItemArrow;
    }

    public static BtradeCommFunctionItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradeCommFunctionItemLayoutBinding>inflateInternal(inflater, R.layout.btrade_comm_function_item_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommFunctionItemLayoutBinding bind(View view) {
        // The cast holds only when the view is the root of this layout, since the layout id is
        // what lets the library pick the matching subclass.
        return (BtradeCommFunctionItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btrade_comm_function_item_layout);
    }
}
