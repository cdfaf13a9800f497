/*
 * Holds the seven views of newstock_hk_shengou_viewholder: text views, a relative layout, a linear
 * layout and two RecyclerView fields. It offers inflate and bind entry points that go through
 * ViewDataBinding with the default component or a given one. The view fields never change after
 * construction. The only other state is the night flag, which the subclass writes and getIsNight
 * reads.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_hk_shengou_viewholder, with the field names its callers read.
 */
public abstract class NewstockHkShengouViewholderBinding extends ViewDataBinding {
    public final android.widget.TextView o;

    public final android.widget.RelativeLayout m;

    public final android.widget.TextView d;

    public final android.widget.LinearLayout listHeader;

    public final androidx.recyclerview.widget.RecyclerView j;

    public final androidx.recyclerview.widget.RecyclerView stockList;

    public final android.widget.TextView emptyView;

    /**
     * Protected so that the concrete subclass can write it; false until its setIsNight runs.
     */
    protected boolean mIsNight;

    /**
     * Stores each view exactly as passed and checks nothing, so a null from an id not found in the
     * tree reaches the field unchanged.
     */
    protected NewstockHkShengouViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView o, android.widget.RelativeLayout m, android.widget.TextView d, android.widget.LinearLayout listHeader, androidx.recyclerview.widget.RecyclerView j, androidx.recyclerview.widget.RecyclerView stockList, android.widget.TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.o = o;
        this.m = m;
        this.d = d;
        this.listHeader = listHeader;
        this.j = j;
        this.stockList = stockList;
        this.emptyView = emptyView;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    public static NewstockHkShengouViewholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkShengouViewholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<NewstockHkShengouViewholderBinding>inflateInternal(inflater, R.layout.newstock_hk_shengou_viewholder, root, attachToRoot, component);
    }

    /**
     * Binds a root inflated earlier from newstock_hk_shengou_viewholder, using the default
     * component.
     */
    public static NewstockHkShengouViewholderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkShengouViewholderBinding bind(View view, Object component) {
        return (NewstockHkShengouViewholderBinding) bind(component, view, R.layout.newstock_hk_shengou_viewholder);
    }
}
