/*
 * Gives the personal centre page its title view, divider and menu list as public final fields.
 * inflate builds the layout through ViewDataBinding.inflateInternal, and bind wraps a view already
 * inflated from the same layout. Both use the default binding component.
 */
package com.fennoto.module.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * Binding of btrade_comm_broker_personal_activity (the broker personal centre: title, divider, menu list). No Impl of it is in the first commit: written from its
 * callers' uses.
 */
public abstract class BtradeCommBrokerPersonalActivityBinding extends ViewDataBinding {
    /**
     * Set once by the constructor. The root view is not among these fields.
     */
    public final com.evdevan.comm.view.TopTitleView titleView;
    public final android.view.View divider;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observable fields watched. The three views arrive already
     * looked up by id.
     */
    protected BtradeCommBrokerPersonalActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.evdevan.comm.view.TopTitleView titleView,
            android.view.View divider,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }

    public static BtradeCommBrokerPersonalActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the page is not added
        // to it.
        return ViewDataBinding.<BtradeCommBrokerPersonalActivityBinding>inflateInternal(inflater, R.layout.btrade_comm_broker_personal_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommBrokerPersonalActivityBinding bind(View view) {
        // For a view inflated elsewhere. The result is cast to this type, so the view must come
        // from this layout.
        return (BtradeCommBrokerPersonalActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btrade_comm_broker_personal_activity);
    }
}
