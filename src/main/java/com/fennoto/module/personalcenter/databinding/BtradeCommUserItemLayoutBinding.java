/*
 * Holds the user row's icon and name views, which the subclass sets once through the protected
 * constructor. inflate builds the row from its layout, and bind wraps a view already inflated from
 * it. Both use the default binding component and return this type by cast.
 */
package com.fennoto.module.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * Binding of btrade_comm_user_item_layout (the personal centre's user row: icon and name). No Impl of it is in the first commit: written from its
 * callers' uses.
 */
public abstract class BtradeCommUserItemLayoutBinding extends ViewDataBinding {
    public final android.widget.ImageView ivUserIcon;
    public final android.widget.TextView tvUserName;

    protected BtradeCommUserItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivUserIcon,
            android.widget.TextView tvUserName) {
        // The parent records the root and the subclass's count of watched fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserIcon = ivUserIcon;
        this.tvUserName = tvUserName;
    }

    public static BtradeCommUserItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradeCommUserItemLayoutBinding>inflateInternal(inflater, R.layout.btrade_comm_user_item_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommUserItemLayoutBinding bind(View view) {
        // The layout id lets the library match the view to this binding type before the cast is
        // made.
        return (BtradeCommUserItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btrade_comm_user_item_layout);
    }
}
