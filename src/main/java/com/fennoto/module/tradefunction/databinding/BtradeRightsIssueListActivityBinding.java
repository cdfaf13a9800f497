/*
 * Binds the rights-issue list screen: a loading/empty view, a title bar, a refreshable list and
 * the root RelativeLayout, plus a primitive night-mode flag. Only three entry points exist:
 * inflate with or without a parent and bind on an existing root. All of them use the default
 * binding component, so no caller can pass a component of its own through this class.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btrade_rights_issue_list_activity: its views, in the order BtradeRightsIssueListActivityBindingImpl hands them over, and its variables.
 */
public abstract class BtradeRightsIssueListActivityBinding extends ViewDataBinding {
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout;
    /**
     * Plain View type, so any richer title-bar class needs a cast.
     */
    public final android.view.View inrlTitleBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Exposed as a RelativeLayout and passed in last, after the views it lays out.
     */
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Primitive flag, false until set.
     */
    protected boolean mIsNight;

    /**
     * Argument order must match the assignments below; loadingLayout, recyclerView and
     * refreshLayout differ in type, so mixing them up fails to compile.
     */
    protected BtradeRightsIssueListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout,
            android.view.View inrlTitleBar,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            android.widget.RelativeLayout mboundView0) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.inrlTitleBar = inrlTitleBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.mboundView0 = mboundView0;
    }

    /**
     * Primitive parameter, so a null Boolean fails while unboxing, before this method runs.
     */
    public abstract void setIsNight(boolean isNight);

    public static BtradeRightsIssueListActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Calls inflateInternal directly rather than through a component overload, which is why
        // DataBindingUtil.getDefaultComponent appears here.
        return ViewDataBinding.<BtradeRightsIssueListActivityBinding>inflateInternal(inflater, R.layout.btrade_rights_issue_list_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static BtradeRightsIssueListActivityBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the view returns detached.
        return inflate(inflater, null, false);
    }

    public static BtradeRightsIssueListActivityBinding bind(View view) {
        // The cast requires view to be the root of btrade_rights_issue_list_activity.
        return (BtradeRightsIssueListActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btrade_rights_issue_list_activity);
    }
}
