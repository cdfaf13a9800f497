/*
 * Stores final references to four views of the subscriptions screen and a primitive isNight flag.
 * Subclasses implement setIsNight, and the constructor does no view lookup of its own.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.view.tableview.BaseTableCustomRecycleView;

/**
 * Binding of layout/ark_my_subscriptions_activity (ARKMySubscriptionsActivity): title bar, the
 * update time above the table of the subscribed stocks, and a divider.
 */
public abstract class ArkMySubscriptionsActivityBinding extends ViewDataBinding {
    public final BaseTableCustomRecycleView tableView;
    public final TopTitleView titleBar;
    public final TextView updateTimeText;
    public final View divider;
    /**
     * Primitive, so it defaults to false and cannot be null.
     */
    protected boolean mIsNight;

    /**
     * Views must arrive in this order; the table comes first, before the title bar.
     */
    protected ArkMySubscriptionsActivityBinding(Object bindingComponent, View root, int localFieldCount,
            BaseTableCustomRecycleView tableView, TopTitleView titleBar, TextView updateTimeText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.tableView = tableView;
        this.titleBar = titleBar;
        this.updateTimeText = updateTimeText;
        this.divider = divider;
    }

    public abstract void setIsNight(boolean isNight);
}
