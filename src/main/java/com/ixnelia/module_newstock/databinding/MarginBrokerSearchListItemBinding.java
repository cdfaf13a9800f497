package com.ixnelia.module_newstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/margin_broker_search_list_item, a broker in the margin brokers' search: the
 * divider, the row and the name under the Impl's names and the page's (a, b, c).
 */
public abstract class MarginBrokerSearchListItemBinding extends ViewDataBinding {
    public final View divider;
    public final RelativeLayout rlItem;
    public final TextView tvNameChina;

    // the page's names for the same views
    public final View a;
    public final RelativeLayout b;
    public final TextView c;

    protected Boolean mIsNight;

    protected MarginBrokerSearchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, RelativeLayout rlItem, TextView tvNameChina) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = a = divider;
        this.rlItem = b = rlItem;
        this.tvNameChina = c = tvNameChina;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
