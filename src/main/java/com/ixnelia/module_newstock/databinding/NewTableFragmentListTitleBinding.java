/*
 * Declares the binding type for new_table_fragment_list_title, which holds only the isNight flag
 * and offers static factories. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, and those go through the
 * library to build the concrete binding.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/new_table_fragment_list_title, with the field names its callers read.
 */
public abstract class NewTableFragmentListTitleBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setIsNight and read back by getIsNight; false until set.
     */
    protected boolean mIsNight;

    protected NewTableFragmentListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewTableFragmentListTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewTableFragmentListTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout (attached to root only if attachToRoot) and returns
        // the binding the library's mapper creates for its root.
        return ViewDataBinding.<NewTableFragmentListTitleBinding>inflateInternal(inflater, R.layout.new_table_fragment_list_title, root, attachToRoot, component);
    }

    public static NewTableFragmentListTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewTableFragmentListTitleBinding bind(View view, Object component) {
        // The view must be the root of a new_table_fragment_list_title tree for the library to
        // return a binding of this type.
        return (NewTableFragmentListTitleBinding) bind(component, view, R.layout.new_table_fragment_list_title);
    }
}
