/*
 * Declares the delivery notes page's binding type, which holds the views that layout exposes and
 * the night flag and leaves setIsNight to the subclass. Each view arrives once through the
 * constructor and stays fixed for the binding's life, so code reads the views straight from the
 * fields.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of btradefunction_delivery_list_activity (the delivery notes page: date picker, tips bar,
 * the table's header and rows). The module's mapper names its Impl, which the first commit does not
 * hold: written from CommDeliveryListActivity, which uses these views, and its variable isNight.
 */
public abstract class BtradefunctionDeliveryListActivityBinding extends ViewDataBinding {
    /**
     * The page's root; the subclass repaints its background when the night flag changes.
     */
    public final android.widget.LinearLayout llRoot;
    public final com.fennoto.module.tradecomm.view.TradeDatePickerView datePicker;
    public final android.widget.LinearLayout tipsLayout;
    public final android.widget.TextView tvTips;
    public final android.widget.ImageView closeTips;
    public final android.widget.TextView firstTitle;
    public final com.fennoto.module.tradecomm.view.BaseHorizontalScrollView headScrollView;
    public final android.widget.LinearLayout headLayout;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final com.fennoto.module.tradecomm.view.BaseScrollRecyclerView recyclerView;
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout;

    /**
     * Stays null until setIsNight is first called; the subclass unboxes it with safeUnbox, which
     * reads null as false.
     */
    protected Boolean mIsNight;

    /**
     * The view parameters come in the order the subclass reads them from its bindings array, index
     * 0 to 10, so inserting a view means changing both lists together.
     */
    protected BtradefunctionDeliveryListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout llRoot,
            com.fennoto.module.tradecomm.view.TradeDatePickerView datePicker,
            android.widget.LinearLayout tipsLayout, android.widget.TextView tvTips,
            android.widget.ImageView closeTips, android.widget.TextView firstTitle,
            com.fennoto.module.tradecomm.view.BaseHorizontalScrollView headScrollView,
            android.widget.LinearLayout headLayout,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            com.fennoto.module.tradecomm.view.BaseScrollRecyclerView recyclerView,
            com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.datePicker = datePicker;
        this.tipsLayout = tipsLayout;
        this.tvTips = tvTips;
        this.closeTips = closeTips;
        this.firstTitle = firstTitle;
        this.headScrollView = headScrollView;
        this.headLayout = headLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.loadingLayout = loadingLayout;
    }

    /**
     * Accepts null, which reaches the subclass's repaint as false.
     */
    public abstract void setIsNight(Boolean isNight);
}
