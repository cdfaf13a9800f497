/*
 * Holds the views of the depth_list_fragment layout: two lists, a header container, a load state
 * view and the refresh container, plus a night flag that subclasses store. Instances come from the
 * static factories, which delegate to DataBindingUtil with the layout id. Inflate creates the
 * views, and bind wraps a tree that was inflated elsewhere.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

/**
 * Binding of depth_list_fragment (a depth category page: its sub-category strip over the news list),
 * under the names NewsDepthListFragment calls the views.
 */
public abstract class DepthListFragmentBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView categoryRecyclerView;
    public final android.widget.LinearLayout headerLayout;
    public final com.evdevan.comm.base.BaseEmptyFrameView loadStateView;
    public final androidx.recyclerview.widget.RecyclerView newsRecyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    protected Boolean mIsNight;

    /**
     * Parameters are stored by position. categoryRecyclerView and newsRecyclerView share a type,
     * so swapping them at a call site compiles and quietly exchanges the two lists.
     */
    protected DepthListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView categoryRecyclerView, android.widget.LinearLayout headerLayout, com.evdevan.comm.base.BaseEmptyFrameView loadStateView, androidx.recyclerview.widget.RecyclerView newsRecyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryRecyclerView = categoryRecyclerView;
        this.headerLayout = headerLayout;
        this.loadStateView = loadStateView;
        this.newsRecyclerView = newsRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setIsNight(Boolean isNight);

    public static DepthListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.depth_list_fragment, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with no parent and no attach, which leaves placement of the
     * root to the caller.
     */
    public static DepthListFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.depth_list_fragment, null, false);
    }

    public static DepthListFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
