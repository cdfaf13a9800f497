/*
 * Holds the two views of newstock_hk_yishangshi_viewholder, a RelativeLayout and a RecyclerView.
 * Callers can inflate the layout or bind an existing tree through ViewDataBinding, with the
 * default component unless they give one. Both views are final, and the night flag is the only
 * state changed after construction.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_hk_yishangshi_viewholder, with the field names its callers read.
 */
public abstract class NewstockHkYishangshiViewholderBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout moreView;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected boolean mIsNight;

    /**
     * Stores moreView and recyclerView as passed; the local field count goes on to ViewDataBinding
     * unchanged.
     */
    protected NewstockHkYishangshiViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout moreView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreView = moreView;
        this.recyclerView = recyclerView;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Default-component form of the four-argument inflate.
     */
    public static NewstockHkYishangshiViewholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkYishangshiViewholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<NewstockHkYishangshiViewholderBinding>inflateInternal(inflater, R.layout.newstock_hk_yishangshi_viewholder, root, attachToRoot, component);
    }

    /**
     * Default-component form of bind; the view must be the root of a tree inflated from this
     * layout.
     */
    public static NewstockHkYishangshiViewholderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkYishangshiViewholderBinding bind(View view, Object component) {
        return (NewstockHkYishangshiViewholderBinding) bind(component, view, R.layout.newstock_hk_yishangshi_viewholder);
    }
}
