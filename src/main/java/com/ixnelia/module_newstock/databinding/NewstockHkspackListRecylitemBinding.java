/*
 * Exposes a section row's name text, its switch and more icons and the layout that holds its
 * content, as final fields supplied by the subclass, plus a night flag that getIsNight reads. Rows
 * are made with inflate or attached to an already inflated view with bind, and both default to
 * DataBindingUtil's default component. setIsNight is left to the subclass.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_hkspack_list_recylitem, with the field names its callers read.
 */
public abstract class NewstockHkspackListRecylitemBinding extends ViewDataBinding {
    public final android.widget.TextView tvName;

    public final android.widget.ImageView ivSwitch;

    public final android.widget.ImageView ivMore;

    public final android.widget.LinearLayout contentLayout;

    /**
     * False until the subclass's setIsNight stores a value.
     */
    protected boolean mIsNight;

    /**
     * Stores the four views found by the subclass; ivSwitch and ivMore are both ImageViews, so
     * passing them in the wrong order would compile and swap the two fields.
     */
    protected NewstockHkspackListRecylitemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName, android.widget.ImageView ivSwitch, android.widget.ImageView ivMore, android.widget.LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.ivSwitch = ivSwitch;
        this.ivMore = ivMore;
        this.contentLayout = contentLayout;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockHkspackListRecylitemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkspackListRecylitemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<NewstockHkspackListRecylitemBinding>inflateInternal(inflater, R.layout.newstock_hkspack_list_recylitem, root, attachToRoot, component);
    }

    public static NewstockHkspackListRecylitemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkspackListRecylitemBinding bind(View view, Object component) {
        return (NewstockHkspackListRecylitemBinding) bind(component, view, R.layout.newstock_hkspack_list_recylitem);
    }
}
