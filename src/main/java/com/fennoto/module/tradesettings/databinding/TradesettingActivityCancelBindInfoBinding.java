package com.fennoto.module.tradesettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradesettings.R;

/**
 * Binding of tradesetting_activity_cancel_bind_info (a bound device's details and the unbind
 * button). The module's mapper names its Impl, which no file holds: written from
 * CommDeviceInfoActivity, which uses these views (the list it finds by id).
 */
public abstract class TradesettingActivityCancelBindInfoBinding extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleText;
    public final androidx.recyclerview.widget.RecyclerView itemListView;
    public final android.widget.Button unbindButton;

    protected TradesettingActivityCancelBindInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout rootLayout,
            android.widget.TextView titleText,
            androidx.recyclerview.widget.RecyclerView itemListView,
            android.widget.Button unbindButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.itemListView = itemListView;
        this.unbindButton = unbindButton;
    }
}
