/*
 * Gives typed access to the views of one inflated layout and a night-mode flag. Static factories
 * either inflate the layout fresh or wrap a view tree that is already inflated. The short inflate
 * and bind overloads fill in DataBindingUtil's default component and then call the four-argument
 * inflate or the two-argument bind. Those two name the layout resource and hand the work to
 * ViewDataBinding. The concrete subclass passes in the views through the protected constructor and
 * implements setIsNight.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

/**
 * Binding of btrade_comm_bst_record_activity (the bank-securities transfer records): its views
 * with ids, in the order BtradeCommBstRecordActivityBindingImpl hands them over, named as
 * CommBSTRecordActivity reads them (the three filter texts: business, date, more), and its variable.
 */
public abstract class BtradeCommBstRecordActivityBinding extends ViewDataBinding {
    public final com.fennoto.module.tradebase.view.MultipleAccountBarView accountView;
    public final androidx.constraintlayout.widget.ConstraintLayout clFilterLayout;
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.TextView tvFilterBusiness;
    public final android.widget.TextView tvFilterDate;
    public final android.widget.TextView tvFilterMore;

    /**
     * A Boolean rather than a boolean, so null is a possible value. This class never reads it and
     * leaves storing it to the subclass's setIsNight.
     */
    protected java.lang.Boolean isNight;

    /**
     * Views arrive by position, and each one is stored in the field of the same name. Swapping two
     * arguments of the same type, such as the three filter TextViews, still compiles but wires the
     * wrong view.
     */
    protected BtradeCommBstRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.fennoto.module.tradebase.view.MultipleAccountBarView accountView,
            androidx.constraintlayout.widget.ConstraintLayout clFilterLayout,
            com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout,
            androidx.constraintlayout.widget.Guideline guideline,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            android.widget.TextView tvFilterBusiness,
            android.widget.TextView tvFilterDate,
            android.widget.TextView tvFilterMore) {
        // _localFieldCount sizes the set of observable local fields that ViewDataBinding will
        // listen to.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountView = accountView;
        this.clFilterLayout = clFilterLayout;
        this.loadingLayout = loadingLayout;
        this.guideline = guideline;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvFilterBusiness = tvFilterBusiness;
        this.tvFilterDate = tvFilterDate;
        this.tvFilterMore = tvFilterMore;
    }

    public abstract void setIsNight(java.lang.Boolean night);

    public static BtradeCommBstRecordActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommBstRecordActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<BtradeCommBstRecordActivityBinding>inflateInternal(inflater, R.layout.btrade_comm_bst_record_activity, root,
                attachToRoot, component);
    }

    /**
     * The parent is null, so the root's layout_ attributes are ignored because there is no parent
     * to build layout params from. The caller must add the returned root itself, as setContentView
     * does.
     */
    public static BtradeCommBstRecordActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BtradeCommBstRecordActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view is the root of this same layout. ViewDataBinding uses the layout
     * id to choose which binding to create.
     */
    public static BtradeCommBstRecordActivityBinding bind(View view, Object component) {
        return (BtradeCommBstRecordActivityBinding) bind(component, view, R.layout.btrade_comm_bst_record_activity);
    }
}
