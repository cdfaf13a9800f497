/*
 * Declares one scrip dividend row's binding: a divider text, a primary and a secondary text, a
 * horizontal scroll view holding a content layout, the row's root, and a night flag that the
 * subclass applies.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btradefunction_scrip_dividend_list_item: its views, in the order BtradefunctionScripDividendListItemBindingImpl hands them over, and its variables.
 */
public abstract class BtradefunctionScripDividendListItemBinding extends ViewDataBinding {
    public final android.widget.TextView dividerLine;
    public final com.fennoto.module.tradecomm.view.BaseHorizontalScrollView scrollView;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout llRoot;
    public final android.widget.TextView tvPrimary;
    public final android.widget.TextView tvSecondary;

    /**
     * Boxed, so it stays null until setIsNight is first called.
     */
    protected Boolean mIsNight;

    /**
     * The order must match the subclass's casts: divider, scroll view, content layout, root, then
     * the primary and secondary texts.
     */
    protected BtradefunctionScripDividendListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView dividerLine,
            com.fennoto.module.tradecomm.view.BaseHorizontalScrollView scrollView,
            android.widget.LinearLayout contentLayout,
            android.widget.LinearLayout llRoot,
            android.widget.TextView tvPrimary,
            android.widget.TextView tvSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.llRoot = llRoot;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
    }

    public abstract void setIsNight(Boolean isNight);

    /**
     * inflateInternal inflates the row and returns the binding the library builds; attachToRoot
     * false keeps the row out of root while still using root for layout params.
     */
    public static BtradefunctionScripDividendListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradefunctionScripDividendListItemBinding>inflateInternal(inflater, R.layout.btradefunction_scrip_dividend_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the row's root has no layout params until it is added to a list.
     */
    public static BtradefunctionScripDividendListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast assumes the view came from this row layout.
     */
    public static BtradefunctionScripDividendListItemBinding bind(View view) {
        return (BtradefunctionScripDividendListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btradefunction_scrip_dividend_list_item);
    }
}
