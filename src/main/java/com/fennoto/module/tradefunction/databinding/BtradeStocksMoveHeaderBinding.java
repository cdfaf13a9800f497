package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btrade_stocks_move_header (the stock movements table's header: the fixed first
 * title and the scrolling titles). No Impl of it is in the first commit: written for
 * CommQueryStocksMoveActivity, which reads these two views.
 */
public abstract class BtradeStocksMoveHeaderBinding extends ViewDataBinding {
    public final android.widget.TextView firstTitle;
    public final com.fennoto.module.tradecomm.view.BaseHorizontalScrollView headScrollView;

    protected BtradeStocksMoveHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView firstTitle,
            com.fennoto.module.tradecomm.view.BaseHorizontalScrollView headScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTitle = firstTitle;
        this.headScrollView = headScrollView;
    }

    public static BtradeStocksMoveHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradeStocksMoveHeaderBinding>inflateInternal(inflater, R.layout.btrade_stocks_move_header, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static BtradeStocksMoveHeaderBinding bind(View view) {
        return (BtradeStocksMoveHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btrade_stocks_move_header);
    }
}
