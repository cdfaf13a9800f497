/*
 * Exposes one contact row's name and value text views as public final fields. inflate and bind go
 * through the data-binding library with this layout's id and the default component, so the
 * concrete binding for that id fills both fields.
 */
package com.fennoto.module.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * Binding of btrade_comm_contact_us_item_layout (a contact row: name and value). No Impl of it is in the first commit: written from its
 * callers' uses.
 */
public abstract class BtradeCommContactUsItemLayoutBinding extends ViewDataBinding {
    /**
     * The two text views of a contact row, set once in the constructor. The row's root view has no
     * field here.
     */
    public final android.widget.TextView tvContactName;
    public final android.widget.TextView tvContactValue;

    /**
     * _localFieldCount is the number of observable fields watched. The views arrive already found
     * by id.
     */
    protected BtradeCommContactUsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvContactName,
            android.widget.TextView tvContactValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContactName = tvContactName;
        this.tvContactValue = tvContactValue;
    }

    public static BtradeCommContactUsItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the row is not added
        // to it.
        return ViewDataBinding.<BtradeCommContactUsItemLayoutBinding>inflateInternal(inflater, R.layout.btrade_comm_contact_us_item_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommContactUsItemLayoutBinding bind(View view) {
        // Wraps a row view inflated elsewhere and casts the result, so the view must come from
        // this layout.
        return (BtradeCommContactUsItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btrade_comm_contact_us_item_layout);
    }
}
