/*
 * Declares the multi cash page's binding: a title bar, a tips bar with its close text, a header
 * row of eleven titles, the list and the root, plus a night flag for the subclass to apply. The
 * static inflate and bind methods go through the data binding library, which picks the concrete
 * subclass by layout id, so callers get this type without naming the subclass.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btradefunction_multi_cash_activity: its views, in the order BtradefunctionMultiCashActivityBindingImpl hands them over, and its variables.
 */
public abstract class BtradefunctionMultiCashActivityBinding extends ViewDataBinding {
    public final android.widget.TextView closeTips;
    public final com.fennoto.module.tradecomm.view.BaseHorizontalScrollView headScrollView;
    /**
     * This field is typed as plain View, so code that needs the title bar's own methods has to
     * cast it.
     */
    public final android.view.View inrlTitleBar;
    public final android.widget.LinearLayout llListHeader;
    public final com.fennoto.module.tradecomm.view.BaseScrollRecyclerView recyclerView;
    public final android.widget.RelativeLayout tipsLayout;
    public final android.widget.LinearLayout llRoot;
    /**
     * The eleven header cells are separate numbered fields, so adding a column means a new field,
     * a new constructor parameter and a matching slot in the subclass.
     */
    public final android.widget.TextView tvHeader1;
    public final android.widget.TextView tvHeader2;
    public final android.widget.TextView tvHeader3;
    public final android.widget.TextView tvHeader4;
    public final android.widget.TextView tvHeader5;
    public final android.widget.TextView tvHeader6;
    public final android.widget.TextView tvHeader7;
    public final android.widget.TextView tvHeader8;
    public final android.widget.TextView tvHeader9;
    public final android.widget.TextView tvHeader10;
    public final android.widget.TextView tvHeader11;

    /**
     * Boxed, so it stays null until setIsNight is first called.
     */
    protected Boolean mIsNight;

    /**
     * The parameter order is the contract with the subclass, which passes its mapped views in
     * exactly this sequence; swapping two TextViews here would still compile but would bind the
     * wrong header.
     */
    protected BtradefunctionMultiCashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView closeTips,
            com.fennoto.module.tradecomm.view.BaseHorizontalScrollView headScrollView,
            android.view.View inrlTitleBar,
            android.widget.LinearLayout llListHeader,
            com.fennoto.module.tradecomm.view.BaseScrollRecyclerView recyclerView,
            android.widget.RelativeLayout tipsLayout,
            android.widget.LinearLayout llRoot,
            android.widget.TextView tvHeader1,
            android.widget.TextView tvHeader2,
            android.widget.TextView tvHeader3,
            android.widget.TextView tvHeader4,
            android.widget.TextView tvHeader5,
            android.widget.TextView tvHeader6,
            android.widget.TextView tvHeader7,
            android.widget.TextView tvHeader8,
            android.widget.TextView tvHeader9,
            android.widget.TextView tvHeader10,
            android.widget.TextView tvHeader11) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeTips = closeTips;
        this.headScrollView = headScrollView;
        this.inrlTitleBar = inrlTitleBar;
        this.llListHeader = llListHeader;
        this.recyclerView = recyclerView;
        this.tipsLayout = tipsLayout;
        this.llRoot = llRoot;
        this.tvHeader1 = tvHeader1;
        this.tvHeader2 = tvHeader2;
        this.tvHeader3 = tvHeader3;
        this.tvHeader4 = tvHeader4;
        this.tvHeader5 = tvHeader5;
        this.tvHeader6 = tvHeader6;
        this.tvHeader7 = tvHeader7;
        this.tvHeader8 = tvHeader8;
        this.tvHeader9 = tvHeader9;
        this.tvHeader10 = tvHeader10;
        this.tvHeader11 = tvHeader11;
    }

    public abstract void setIsNight(Boolean isNight);

    /**
     * inflateInternal inflates the layout and returns the binding the library builds for it;
     * passing attachToRoot true adds the result to root.
     */
    public static BtradefunctionMultiCashActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradefunctionMultiCashActivityBinding>inflateInternal(inflater, R.layout.btradefunction_multi_cash_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent and no attach, the root view gets no layout params from a container until it
     * is added somewhere.
     */
    public static BtradefunctionMultiCashActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * For a view already inflated from this layout; the cast assumes the library returns this
     * page's binding for that layout id.
     */
    public static BtradefunctionMultiCashActivityBinding bind(View view) {
        return (BtradefunctionMultiCashActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btradefunction_multi_cash_activity);
    }
}
