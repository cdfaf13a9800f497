/*
 * Holds the views of the cash records layout, a nested binding for an included header, and a
 * night-mode flag. Unlike the other bindings here, it offers a single inflate overload, which
 * always uses DataBindingUtil's default component. It has no bind overload, so this class offers
 * no way to wrap a view that is already inflated.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

/**
 * Binding of btrade_comm_cashio_records_activity (the cash records page): its views, in the order
 * BtradeCommCashioRecordsActivityBindingImpl hands them over, and its variable isNight.
 */
public abstract class BtradeCommCashioRecordsActivityBinding extends ViewDataBinding {
    public final com.fennoto.module.tradecomm.view.TradeDatePickerView dateFilterView;
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout;
    public final android.widget.TextView closeView;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final android.view.View inrlTitleBar;
    public final android.widget.LinearLayout llColumnTitles;
    public final com.fennoto.module.tradecomm.view.BaseScrollRecyclerView recyclerView;
    public final android.widget.RelativeLayout progressLayout;
    public final android.widget.LinearLayout llHeader;
    /**
     * A nested binding rather than a view, so the header's views are reached through its fields
     * instead of through this class.
     */
    public final BtradeCashioRecordsHeaderBinding recordsHeader;
    public final android.widget.TextView tvColumnMiddle;
    public final android.widget.TextView tvColumnLeft;
    public final android.widget.TextView tvColumnRight;

    /**
     * Written as plain Boolean, the same type as the other flags, so null is possible. This class
     * never reads it.
     */
    protected Boolean mIsNight;

    /**
     * Twelve arguments arrive by position. tvColumnMiddle comes before tvColumnLeft and
     * tvColumnRight, so the order follows this list and not the column names, and swapping two of
     * these TextViews compiles.
     */
    protected BtradeCommCashioRecordsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.fennoto.module.tradecomm.view.TradeDatePickerView dateFilterView,
            com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout,
            android.widget.TextView closeView,
            android.view.View inrlTitleBar,
            android.widget.LinearLayout llColumnTitles,
            com.fennoto.module.tradecomm.view.BaseScrollRecyclerView recyclerView,
            android.widget.RelativeLayout progressLayout,
            android.widget.LinearLayout llHeader,
            BtradeCashioRecordsHeaderBinding recordsHeader,
            android.widget.TextView tvColumnMiddle,
            android.widget.TextView tvColumnLeft,
            android.widget.TextView tvColumnRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateFilterView = dateFilterView;
        this.loadingLayout = loadingLayout;
        this.closeView = closeView;
        this.inrlTitleBar = inrlTitleBar;
        this.llColumnTitles = llColumnTitles;
        this.recyclerView = recyclerView;
        this.progressLayout = progressLayout;
        this.llHeader = llHeader;
        this.recordsHeader = recordsHeader;
        this.tvColumnMiddle = tvColumnMiddle;
        this.tvColumnLeft = tvColumnLeft;
        this.tvColumnRight = tvColumnRight;
    }

    public abstract void setIsNight(Boolean isNight);

    public static BtradeCommCashioRecordsActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component directly instead of going through another overload. With
        // attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<BtradeCommCashioRecordsActivityBinding>inflateInternal(inflater, R.layout.btrade_comm_cashio_records_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
