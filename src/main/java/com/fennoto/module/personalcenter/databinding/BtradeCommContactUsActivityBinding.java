/*
 * Exposes the contact page's root, title view and contact list as public final fields, and builds
 * or binds the layout through the data-binding library. Both inflate and bind pass the default
 * binding component and this layout's id, so the concrete binding registered for that id fills the
 * fields.
 */
package com.fennoto.module.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * Binding of btrade_comm_contact_us_activity (the broker contact page: title and the contact rows; the footer goes below them). No Impl of it is in the first commit: written from its
 * callers' uses.
 */
public abstract class BtradeCommContactUsActivityBinding extends ViewDataBinding {
    /**
     * layoutRoot is the page's root view. The concrete binding passes the same object that it also
     * keeps in its own field.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat layoutRoot;
    public final com.evdevan.comm.view.TopTitleView titleView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observable fields the binding watches. The views come in
     * already found by id.
     */
    protected BtradeCommContactUsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.LinearLayoutCompat layoutRoot,
            com.evdevan.comm.view.TopTitleView titleView,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public static BtradeCommContactUsActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the page is not added to root, which only gives layout
        // parameters.
        return ViewDataBinding.<BtradeCommContactUsActivityBinding>inflateInternal(inflater, R.layout.btrade_comm_contact_us_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommContactUsActivityBinding bind(View view) {
        // Wraps a view already inflated from this layout and casts the result to this type.
        return (BtradeCommContactUsActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btrade_comm_contact_us_activity);
    }
}
