/*
 * Declares the scrip dividend list page's binding: the title bar, a tips bar with its close text,
 * header views, the refreshable list with its loading view, and the root. A night flag is kept
 * here for the subclass to apply. The static inflate and bind methods hand off to the data binding
 * library, which builds the subclass for this layout.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btradefunction_scrip_dividend_list_activity: its views, in the order BtradefunctionScripDividendListActivityBindingImpl hands them over, and its variables.
 */
public abstract class BtradefunctionScripDividendListActivityBinding extends ViewDataBinding {
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout;
    public final android.widget.TextView closeTips;
    public final com.fennoto.module.tradecomm.view.BaseHorizontalScrollView headScrollView;
    /**
     * Typed as plain View, so cast it before making title-bar specific calls.
     */
    public final android.view.View inrlTitleBar;
    public final android.widget.LinearLayout headerContainer;
    public final android.widget.LinearLayout llListHeader;
    public final android.widget.RelativeLayout tipsLayout;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.LinearLayout llRoot;
    public final com.fennoto.module.tradecomm.view.BaseScrollRecyclerView recyclerView;
    public final android.widget.TextView tvHeader;

    /**
     * Boxed, so it stays null until setIsNight runs.
     */
    protected Boolean mIsNight;

    /**
     * The eleven views arrive in the order the subclass casts them, with loadingLayout first and
     * tvHeader last; reordering them here or there alone binds the wrong views.
     */
    protected BtradefunctionScripDividendListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout,
            android.widget.TextView closeTips,
            com.fennoto.module.tradecomm.view.BaseHorizontalScrollView headScrollView,
            android.view.View inrlTitleBar,
            android.widget.LinearLayout headerContainer,
            android.widget.LinearLayout llListHeader,
            android.widget.RelativeLayout tipsLayout,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            android.widget.LinearLayout llRoot,
            com.fennoto.module.tradecomm.view.BaseScrollRecyclerView recyclerView,
            android.widget.TextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.closeTips = closeTips;
        this.headScrollView = headScrollView;
        this.inrlTitleBar = inrlTitleBar;
        this.headerContainer = headerContainer;
        this.llListHeader = llListHeader;
        this.tipsLayout = tipsLayout;
        this.refreshLayout = refreshLayout;
        this.llRoot = llRoot;
        this.recyclerView = recyclerView;
        this.tvHeader = tvHeader;
    }

    public abstract void setIsNight(Boolean isNight);

    /**
     * Passing attachToRoot true adds the inflated page to root; passing false only uses root for
     * layout params.
     */
    public static BtradefunctionScripDividendListActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradefunctionScripDividendListActivityBinding>inflateInternal(inflater, R.layout.btradefunction_scrip_dividend_list_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as passing a null parent with no attach.
     */
    public static BtradefunctionScripDividendListActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * For a view inflated from this layout; the library picks the binding by layout id, and the
     * cast assumes it is this type.
     */
    public static BtradefunctionScripDividendListActivityBinding bind(View view) {
        return (BtradefunctionScripDividendListActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btradefunction_scrip_dividend_list_activity);
    }
}
