package com.fennoto.module.tradecashio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

/**
 * Binding of btrade_cashio_records_header (the cash records table's header: the fixed first title,
 * the scroll view and the container the other titles are added to), in the order
 * BtradeCashioRecordsHeaderBindingImpl hands the views over, and its variable isNight.
 */
public abstract class BtradeCashioRecordsHeaderBinding extends ViewDataBinding {
    public final android.widget.LinearLayout headerContainer;
    public final com.fennoto.module.tradecomm.view.BaseHorizontalScrollView headScrollView;
    public final android.widget.LinearLayout llRoot;
    public final android.widget.TextView headerText;

    protected Boolean isNight;

    protected BtradeCashioRecordsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout headerContainer,
            com.fennoto.module.tradecomm.view.BaseHorizontalScrollView headScrollView,
            android.widget.LinearLayout llRoot,
            android.widget.TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.headScrollView = headScrollView;
        this.llRoot = llRoot;
        this.headerText = headerText;
    }

    public abstract void setIsNight(Boolean isNight);

    public static BtradeCashioRecordsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradeCashioRecordsHeaderBinding>inflateInternal(inflater, R.layout.btrade_cashio_records_header, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
