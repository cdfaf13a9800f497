/*
 * Holds typed references to the views of btrade_rights_issue_recorde_activity and a night-mode
 * flag, and offers static factories that build the binding either by inflating that layout or by
 * attaching to a root that is already inflated. Both factories go through ViewDataBinding with the
 * default DataBindingUtil component. The concrete subclass passes the views to the protected
 * constructor, which stores them once in final fields.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btrade_rights_issue_recorde_activity: its views, in the order BtradeRightsIssueRecordeActivityBindingImpl hands them over, and its variables.
 */
public abstract class BtradeRightsIssueRecordeActivityBinding extends ViewDataBinding {
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout;
    /**
     * Typed as plain View, so code that needs more than View methods has to cast it first.
     */
    public final android.view.View inrlTitleBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Primitive flag behind setIsNight; it reads false until the setter is first called.
     */
    protected boolean mIsNight;

    /**
     * The view arguments must arrive in exactly this order; swapping two of the same type would
     * still compile but would point the fields at the wrong views.
     */
    protected BtradeRightsIssueRecordeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

    public abstract void setIsNight(boolean isNight);

    public static BtradeRightsIssueRecordeActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradeRightsIssueRecordeActivityBinding>inflateInternal(inflater, R.layout.btrade_rights_issue_recorde_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static BtradeRightsIssueRecordeActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root gets no layout parameters from a
        // parent and stays detached until the caller adds it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    public static BtradeRightsIssueRecordeActivityBinding bind(View view) {
        return (BtradeRightsIssueRecordeActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btrade_rights_issue_recorde_activity);
    }
}
