package com.fennoto.module.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * Binding of layout/btrade_comm_contact_us_activity (CommBrokerContactUsActivity): the root (the
 * presenter adds the footer to it), the title bar and the list. The first commit's mapper names its
 * Impl, but no file holds it or this class; written from the page's calls.
 */
public abstract class BtradeCommContactUsActivityBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat layoutRoot;
    public final com.evdevan.comm.view.TopTitleView titleView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected BtradeCommContactUsActivityBinding(Object bindingComponent, View rootView, int localFieldCount,
            androidx.appcompat.widget.LinearLayoutCompat layoutRoot, com.evdevan.comm.view.TopTitleView titleView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, rootView, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public static BtradeCommContactUsActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.btrade_comm_contact_us_activity, parent, attachToParent);
    }
}
