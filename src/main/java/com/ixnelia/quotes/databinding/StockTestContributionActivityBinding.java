/*
 * Declares the contribution page's views, filled once through the protected constructor. Static
 * entry points inflate or bind the layout through the data binding library, which creates the
 * concrete binding for the layout id. The constructor takes five views and sets seven fields,
 * because head and rvList are second names for the title bar and the list.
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

/**
 * Binding of layout/stock_test_contribution_activity (its views and variables, as
 * StockTestContributionActivityBindingImpl fills them). StockTestContributionActivity names the
 * title head and the list rvList.
 */
public abstract class StockTestContributionActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View includeHeader;
    @NonNull
    public final android.view.View loadingLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView topTitleview;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView head;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @Nullable
    protected Boolean mIsNight;

    protected StockTestContributionActivityBinding(Object bindingComponent, View root, int localFieldCount, android.view.View includeHeader, android.view.View loadingLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RelativeLayout contentLayout, com.evdevan.comm.view.TopTitleView topTitleview) {
        super(bindingComponent, root, localFieldCount);
        this.includeHeader = includeHeader;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.topTitleview = topTitleview;
        // Aliases, not copies: head and topTitleview are the same object, as are rvList and
        // recyclerView, so either name reaches the one view.
        this.head = topTitleview;
        this.rvList = recyclerView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static StockTestContributionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot true, the inflated root is added to that parent. Either
        // way, the returned binding covers the inflated layout.
        return DataBindingUtil.inflate(inflater, R.layout.stock_test_contribution_activity, root, attachToRoot);
    }

    @NonNull
    public static StockTestContributionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container, and
        // nothing is attached.
        return DataBindingUtil.inflate(inflater, R.layout.stock_test_contribution_activity, null, false);
    }

    public static StockTestContributionActivityBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the app-wide default binding
        // component.
        return (StockTestContributionActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_test_contribution_activity);
    }
}
