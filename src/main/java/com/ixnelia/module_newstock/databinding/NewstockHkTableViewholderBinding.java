/*
 * Holds the five views of newstock_hk_table_viewholder and provides inflate and bind, each with a
 * default-component overload. Both route through ViewDataBinding to the concrete subclass. The
 * views are fixed once constructed, and only the night flag, set by the subclass, changes later.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_hk_table_viewholder, with the field names its callers read.
 */
public abstract class NewstockHkTableViewholderBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout g;

    public final androidx.recyclerview.widget.RecyclerView e;

    public final android.widget.LinearLayout i;

    /**
     * Declared as a plain View, so callers get only View methods on it without a cast.
     */
    public final android.view.View a;

    public final android.widget.TextView j;

    protected boolean mIsNight;

    /**
     * Parameters and fields share names, and each view is stored as given, so the order here must
     * match the order in which the subclass passes the views.
     */
    protected NewstockHkTableViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout g, androidx.recyclerview.widget.RecyclerView e, android.widget.LinearLayout i, android.view.View a, android.widget.TextView j) {
        super(_bindingComponent, _root, _localFieldCount);
        this.g = g;
        this.e = e;
        this.i = i;
        this.a = a;
        this.j = j;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * root may be null when attachToRoot is false; the layout then gets no layout parameters from
     * a parent.
     */
    public static NewstockHkTableViewholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkTableViewholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<NewstockHkTableViewholderBinding>inflateInternal(inflater, R.layout.newstock_hk_table_viewholder, root, attachToRoot, component);
    }

    public static NewstockHkTableViewholderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkTableViewholderBinding bind(View view, Object component) {
        return (NewstockHkTableViewholderBinding) bind(component, view, R.layout.newstock_hk_table_viewholder);
    }
}
