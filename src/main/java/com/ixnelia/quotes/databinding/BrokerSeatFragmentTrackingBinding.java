/*
 * Declares the four views of the broker-seat tracking layout and a nullable isNight flag. Static
 * inflate and bind methods are the entry points, both through DataBindingUtil. A subclass decides
 * how setIsNight changes the views.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/broker_seat_fragment_tracking: the broker-seat tracking page
 * (BrokerSeatTrackingFragment): the title bar (shown when the page is a screen of its own), the
 * subscribe row (Compose), the tracking table with its refresh and the no-right overlay (Compose).
 */
public abstract class BrokerSeatFragmentTrackingBinding extends ViewDataBinding {
    public final com.evdevan.comm.view.TopTitleView titleBar;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final com.velverio.market.view.tableview.BaseTableRecycleView refreshLayout;
    public final androidx.compose.ui.platform.ComposeView composeAuthorityView;
    /**
     * Stays null until setIsNight is called, and null may be passed in.
     * BrokerSeatFragmentTrackingBindingImpl reads null as day.
     */
    @Nullable
    protected Boolean mIsNight;

    protected BrokerSeatFragmentTrackingBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.view.TopTitleView titleBar, androidx.compose.ui.platform.ComposeView composeView, com.velverio.market.view.tableview.BaseTableRecycleView refreshLayout, androidx.compose.ui.platform.ComposeView composeAuthorityView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.composeView = composeView;
        this.refreshLayout = refreshLayout;
        this.composeAuthorityView = composeAuthorityView;
    }

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Inflates broker_seat_fragment_tracking through DataBindingUtil, so the registered subclass
     * is created; root and attachToRoot behave as they do in LayoutInflater.
     */
    public static BrokerSeatFragmentTrackingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.broker_seat_fragment_tracking, root, attachToRoot);
    }

    public static BrokerSeatFragmentTrackingBinding bind(View view) {
        // Unlike inflate, this names no layout id; DataBindingUtil works the layout out from the
        // view itself. A view from another binding layout therefore fails only when the result is
        // cast to this type.
        return DataBindingUtil.bind(view);
    }
}
