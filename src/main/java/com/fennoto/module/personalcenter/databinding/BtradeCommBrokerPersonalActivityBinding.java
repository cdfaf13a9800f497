package com.fennoto.module.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.view.TopTitleView;
import com.fennoto.module.personalcenter.R;

/**
 * Binding of layout/btrade_comm_broker_personal_activity (CommBrokerPersonalActivity): the title
 * bar, the divider under it and the menu list. The first commit's mapper names its Impl, but no file
 * holds it or this class; written from the page's calls.
 */
public abstract class BtradeCommBrokerPersonalActivityBinding extends ViewDataBinding {
    public final TopTitleView titleView;
    public final View divider;
    public final RecyclerView recyclerView;

    protected BtradeCommBrokerPersonalActivityBinding(Object bindingComponent, View rootView, int localFieldCount,
            TopTitleView titleView, View divider, RecyclerView recyclerView) {
        super(bindingComponent, rootView, localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }

    public static BtradeCommBrokerPersonalActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.btrade_comm_broker_personal_activity, parent, attachToParent);
    }
}
