/*
 * Gives typed access to the open-offer list page's empty-state view, pull-to-refresh layout and
 * list. These are created either by inflate from the page layout or by bind over an existing tree,
 * and the concrete binding passes the three views to the constructor and implements setIsNight.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeeipo.R;

/**
 * Binding of btrade_comm_eipo_open_apply_activity (the e-IPO open-offer list page): its views in the order
 * BtradeCommEipoOpenApplyActivityBindingImpl hands them over, and its variable.
 */
public abstract class BtradeCommEipoOpenApplyActivityBinding extends ViewDataBinding {
    public final com.evdevan.comm.base.BaseLoadingEmptyView emptyView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * A primitive, so it starts as false.
     */
    protected boolean mIsNight;

    protected BtradeCommEipoOpenApplyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.evdevan.comm.base.BaseLoadingEmptyView emptyView,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        // The base arguments go to ViewDataBinding first, then the three views in the order the
        // subclass supplies them.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setIsNight(boolean isNight);

    public static BtradeCommEipoOpenApplyActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoOpenApplyActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // inflateInternal inflates the page layout, adds it to root only if attachToRoot is true,
        // and returns the binding the library made for it.
        return ViewDataBinding.<BtradeCommEipoOpenApplyActivityBinding>inflateInternal(inflater, R.layout.btrade_comm_eipo_open_apply_activity, root,
                attachToRoot, component);
    }

    public static BtradeCommEipoOpenApplyActivityBinding inflate(LayoutInflater inflater) {
        // No parent, so the top element's layout parameters are not resolved until the caller
        // places getRoot().
        return inflate(inflater, null, false);
    }

    public static BtradeCommEipoOpenApplyActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoOpenApplyActivityBinding bind(View view, Object component) {
        // The cast holds only when view comes from this page layout.
        return (BtradeCommEipoOpenApplyActivityBinding) bind(component, view, R.layout.btrade_comm_eipo_open_apply_activity);
    }
}
