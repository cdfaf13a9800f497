package com.fennoto.module.tradesettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradesettings.R;

/**
 * Binding of tradesetting_activity_cancel_bind_list (the bound devices page: a title, a hint, the
 * count of devices and their list). The module's mapper names its Impl, which no file holds:
 * written from CommCancelBindListActivity, which uses these views.
 */
public abstract class TradesettingActivityCancelBindListBinding extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView countText;
    public final android.widget.ListView deviceListView;

    protected TradesettingActivityCancelBindListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout rootLayout,
            android.widget.TextView titleText,
            android.widget.TextView subtitleText,
            android.widget.TextView countText,
            android.widget.ListView deviceListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.deviceListView = deviceListView;
    }
}
