/*
 * Holds typed references to the block-list layout's views and the night flag, and offers the ways
 * to create them. Both inflate overloads and bind go through DataBindingUtil with
 * R.layout.market_industry_detail_layout, which returns the concrete subclass. That subclass
 * implements setIsNight and writes mIsNight, which getIsNight reads back. The view fields are
 * final and set once in the constructor, so callers always reach the same view objects for the
 * life of the binding.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/market_industry_detail_layout: the block list: the column titles (name, leader, change, sortable) and the refreshable list with its loading/empty state */
public abstract class MarketIndustryDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout mRefreshLayout;
    @NonNull
    public final android.widget.LinearLayout rvTeseBlockHost;
    @NonNull
    public final android.widget.TextView listViewColumsName;
    @NonNull
    public final android.widget.TextView listViewColums;
    @NonNull
    public final android.widget.TextView listViewColumsZDF;
    @NonNull
    public final android.view.View divideLine1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTeseBlockList;
    @NonNull
    public final android.view.View divideLine2;
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView swipeContainerEmptyView;
    /**
     * Last value passed to setIsNight. It stays null until a caller sets it, and it is protected
     * so the subclass setter can write it.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Takes the views in field order. localFieldCount goes on to ViewDataBinding as the number of
     * observed fields, and the concrete class passes 0 here.
     */
    protected MarketIndustryDetailLayoutBinding(Object bindingComponent, View root, int localFieldCount, com.scwang.smartrefresh.layout.SmartRefreshLayout mRefreshLayout, android.widget.LinearLayout rvTeseBlockHost, android.widget.TextView listViewColumsName, android.widget.TextView listViewColums, android.widget.TextView listViewColumsZDF, android.view.View divideLine1, androidx.recyclerview.widget.RecyclerView rvTeseBlockList, android.view.View divideLine2, com.evdevan.comm.base.BaseEmptyFrameView swipeContainerEmptyView) {
        super(bindingComponent, root, localFieldCount);
        this.mRefreshLayout = mRefreshLayout;
        this.rvTeseBlockHost = rvTeseBlockHost;
        this.listViewColumsName = listViewColumsName;
        this.listViewColums = listViewColums;
        this.listViewColumsZDF = listViewColumsZDF;
        this.divideLine1 = divideLine1;
        this.rvTeseBlockList = rvTeseBlockList;
        this.divideLine2 = divideLine2;
        this.swipeContainerEmptyView = swipeContainerEmptyView;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketIndustryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the view comes back unattached, while a non-null root still
        // supplies its layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.market_industry_detail_layout, root, attachToRoot);
    }

    @NonNull
    public static MarketIndustryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the returned root is detached and its layout_* attributes have nothing
        // to resolve against until a caller adds it to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.market_industry_detail_layout, null, false);
    }

    public static MarketIndustryDetailLayoutBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default DataBindingComponent. The cast
        // assumes the view came from market_industry_detail_layout.
        return (MarketIndustryDetailLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_industry_detail_layout);
    }
}
