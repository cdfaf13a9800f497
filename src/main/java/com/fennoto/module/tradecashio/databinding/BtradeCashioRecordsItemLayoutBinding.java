package com.fennoto.module.tradecashio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

/**
 * Binding of btrade_cashio_records_item_layout (a cash records row: the fixed first column, then
 * the row's scroll view with the container its columns are added to), in the order
 * BtradeCashioRecordsItemLayoutBindingImpl hands the views over, and its variable isNight.
 */
public abstract class BtradeCashioRecordsItemLayoutBinding extends ViewDataBinding {
    public final com.fennoto.module.tradecomm.view.BaseHorizontalScrollView scrollView;
    public final android.widget.LinearLayout contentContainer;
    public final android.widget.TextView tvHeader;

    protected Boolean isNight;

    protected BtradeCashioRecordsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.fennoto.module.tradecomm.view.BaseHorizontalScrollView scrollView,
            android.widget.LinearLayout contentContainer,
            android.widget.TextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.contentContainer = contentContainer;
        this.tvHeader = tvHeader;
    }

    public abstract void setIsNight(Boolean isNight);

    public static BtradeCashioRecordsItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradeCashioRecordsItemLayoutBinding>inflateInternal(inflater, R.layout.btrade_cashio_records_item_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
