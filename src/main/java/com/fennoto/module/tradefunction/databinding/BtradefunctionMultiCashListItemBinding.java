/*
 * Declares the binding of one multi cash list row: a fixed primary text, a horizontal scroll view
 * holding a content layout, and a night flag that the subclass applies.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btradefunction_multi_cash_list_item: its views, in the order BtradefunctionMultiCashListItemBindingImpl hands them over, and its variables.
 */
public abstract class BtradefunctionMultiCashListItemBinding extends ViewDataBinding {
    public final com.fennoto.module.tradecomm.view.BaseHorizontalScrollView scrollView;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView tvPrimary;

    /**
     * Boxed, so it stays null until setIsNight is first called.
     */
    protected Boolean mIsNight;

    /**
     * The parameter order must match the subclass's casts: scroll view, then content layout, then
     * primary text.
     */
    protected BtradefunctionMultiCashListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.fennoto.module.tradecomm.view.BaseHorizontalScrollView scrollView,
            android.widget.LinearLayout contentLayout,
            android.widget.TextView tvPrimary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.tvPrimary = tvPrimary;
    }

    public abstract void setIsNight(Boolean isNight);

    /**
     * Passing the parent with attachToRoot false gives the row its layout params without adding
     * the row to the parent.
     */
    public static BtradefunctionMultiCashListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradefunctionMultiCashListItemBinding>inflateInternal(inflater, R.layout.btradefunction_multi_cash_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the row's root has no layout params until it is attached.
     */
    public static BtradefunctionMultiCashListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast assumes the view was inflated from this row layout.
     */
    public static BtradefunctionMultiCashListItemBinding bind(View view) {
        return (BtradefunctionMultiCashListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btradefunction_multi_cash_list_item);
    }
}
