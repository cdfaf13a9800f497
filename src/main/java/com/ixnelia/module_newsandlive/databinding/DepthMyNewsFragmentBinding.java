/*
 * Holds the views of the depth_my_news_fragment layout, plus a night flag that subclasses store.
 * These are two TextView entries, a list, the refresh container and a state view. The static
 * factories delegate to DataBindingUtil with the layout id: inflate creates the tree, with the
 * one-argument form leaving it unattached and without a parent, and bind wraps a tree that already
 * exists.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

/**
 * Binding of depth_my_news_fragment (the followed columns' news: the two entries over the list),
 * under the names NewsMyNewsFragment calls the views.
 */
public abstract class DepthMyNewsFragmentBinding extends ViewDataBinding {
    public final android.widget.TextView jxztEntry;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final com.evdevan.comm.base.BaseEmptyFrameView stateView;
    public final android.widget.TextView wdgzEntry;

    protected Boolean mIsNight;

    /**
     * jxztEntry and wdgzEntry are both TextViews and sit first and last in the parameter list.
     * Swapping them at a call site compiles and silently exchanges the two entries.
     */
    protected DepthMyNewsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView jxztEntry, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, com.evdevan.comm.base.BaseEmptyFrameView stateView, android.widget.TextView wdgzEntry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.jxztEntry = jxztEntry;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
        this.wdgzEntry = wdgzEntry;
    }

    public abstract void setIsNight(Boolean isNight);

    public static DepthMyNewsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.depth_my_news_fragment, root, attachToRoot);
    }

    public static DepthMyNewsFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.depth_my_news_fragment, null, false);
    }

    public static DepthMyNewsFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
