package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btradefunction_delivery_list_item (a delivery note's row: the fixed first column, then
 * the cells the holder adds to the scrolling container), in the order
 * BtradefunctionDeliveryListItemBindingImpl hands them over, and its variable isNight.
 */
public abstract class BtradefunctionDeliveryListItemBinding extends ViewDataBinding {
    public final com.fennoto.module.tradecomm.view.BaseHorizontalScrollView scrollView;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView tvPrimary;

    protected Boolean mIsNight;

    protected BtradefunctionDeliveryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.fennoto.module.tradecomm.view.BaseHorizontalScrollView scrollView,
            android.widget.LinearLayout contentLayout, android.widget.TextView tvPrimary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.tvPrimary = tvPrimary;
    }

    public abstract void setIsNight(Boolean isNight);

    public static BtradefunctionDeliveryListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradefunctionDeliveryListItemBinding>inflateInternal(inflater,
                R.layout.btradefunction_delivery_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
