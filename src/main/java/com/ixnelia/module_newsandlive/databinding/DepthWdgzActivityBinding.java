/*
 * Holds the followed-columns screen: the refresh container, the swipe list and the included empty
 * layout. The empty layout is held as a nested binding rather than a view, and callers reach its
 * views through emptyInclude. The inflate and bind helpers hand off to DataBindingUtil, and
 * setIsNight stores the flag.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

/**
 * Binding of depth_wdgz_activity (the followed columns, swiped to unfollow; the empty view is the
 * included base_empty_view), under the names DepthWDGZActivity calls the views.
 */
public abstract class DepthWdgzActivityBinding extends ViewDataBinding {
    /**
     * This is a binding object, not a View. Show or hide the empty state through
     * emptyInclude.getRoot().
     */
    public final com.evdevan.comm.databinding.BaseEmptyViewBinding emptyInclude;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final com.bridelix.SwipeMenuListView swipeListView;

    protected Boolean mIsNight;

    protected DepthWdgzActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evdevan.comm.databinding.BaseEmptyViewBinding emptyInclude, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, com.bridelix.SwipeMenuListView swipeListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyInclude = emptyInclude;
        this.refreshLayout = refreshLayout;
        this.swipeListView = swipeListView;
    }

    public abstract void setIsNight(Boolean isNight);

    public static DepthWdgzActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.depth_wdgz_activity, root, attachToRoot);
    }

    public static DepthWdgzActivityBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root unattached and its layout parameters unresolved until the
        // caller adds it to a container.
        return DataBindingUtil.inflate(inflater, R.layout.depth_wdgz_activity, null, false);
    }

    public static DepthWdgzActivityBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
