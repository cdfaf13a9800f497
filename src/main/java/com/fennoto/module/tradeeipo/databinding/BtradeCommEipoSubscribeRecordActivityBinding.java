/*
 * Binds the subscribe-record screen: a filter bar with month and status texts, a title bar, a
 * refreshable list, a loading/empty state view and a guideline, plus a night-mode flag. Callers
 * obtain it by inflating the layout or by binding a view already inflated from it, and then reach
 * every view through the final fields filled in by the constructor. The short overloads only add
 * defaults and hand off to the full forms.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeeipo.R;

/**
 * Binding of btrade_comm_eipo_subscribe_record_activity: its views with ids, in the order BtradeCommEipoSubscribeRecordActivityBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeCommEipoSubscribeRecordActivityBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout filterLayout;
    /**
     * Typed as a plain View, so anything beyond View methods needs a cast by the caller.
     */
    public final android.view.View eipoFillTitleBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * SmartRefreshLayout comes from the SmartRefresh library and wraps content to add
     * pull-to-refresh and load-more gestures.
     */
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.TextView eipoTvMonth;
    public final android.widget.TextView eipoTvStatus;
    public final com.evdevan.comm.base.BaseLoadingEmptyView stateLayout;
    /**
     * A ConstraintLayout Guideline has no size and is not drawn; it only serves as an anchor for
     * constraints.
     */
    public final androidx.constraintlayout.widget.Guideline helpLine;

    /**
     * Boxed Boolean, null until assigned.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * Eight views of mixed types arrive positionally; the two adjacent TextViews eipoTvMonth and
     * eipoTvStatus are the pair most easily swapped without a compile error.
     */
    protected BtradeCommEipoSubscribeRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout filterLayout,
            android.view.View eipoFillTitleBar,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            android.widget.TextView eipoTvMonth,
            android.widget.TextView eipoTvStatus,
            com.evdevan.comm.base.BaseLoadingEmptyView stateLayout,
            androidx.constraintlayout.widget.Guideline helpLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterLayout = filterLayout;
        this.eipoFillTitleBar = eipoFillTitleBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.eipoTvMonth = eipoTvMonth;
        this.eipoTvStatus = eipoTvStatus;
        this.stateLayout = stateLayout;
        this.helpLine = helpLine;
    }

    /**
     * Abstract; the concrete subclass stores the flag and decides how the views react.
     */
    public abstract void setIsNight(java.lang.Boolean isNight);

    /**
     * Falls back on DataBindingUtil.getDefaultComponent, which may be null.
     */
    public static BtradeCommEipoSubscribeRecordActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoSubscribeRecordActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The layout id selects which binding the library builds, so the result type depends on
        // that id alone.
        return ViewDataBinding.<BtradeCommEipoSubscribeRecordActivityBinding>inflateInternal(inflater, R.layout.btrade_comm_eipo_subscribe_record_activity, root,
                attachToRoot, component);
    }

    /**
     * Inflates without a parent, as an activity does before handing the root to setContentView.
     */
    public static BtradeCommEipoSubscribeRecordActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the default component.
     */
    public static BtradeCommEipoSubscribeRecordActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoSubscribeRecordActivityBinding bind(View view, Object component) {
        // The view passed in must be the root of btrade_comm_eipo_subscribe_record_activity, or
        // the cast cannot hold.
        return (BtradeCommEipoSubscribeRecordActivityBinding) bind(component, view, R.layout.btrade_comm_eipo_subscribe_record_activity);
    }
}
