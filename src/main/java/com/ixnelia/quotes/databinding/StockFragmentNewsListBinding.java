/*
 * Wraps the inflated news-tab layout as a data binding: the static methods inflate the layout or
 * attach to an existing view, the constructor keeps its four views, and the night flag is the one
 * variable, set through the abstract setIsNight and read back from mIsNight.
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
 * Binding of layout/stock_fragment_news_list: the single-stock page's news tab (pull to refresh,
 * the list, the loading/empty view); its variable is the night skin.
 */
public abstract class StockFragmentNewsListBinding extends ViewDataBinding {

    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingView;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * This is null until a skin value is set, so a caller that unboxes getIsNight before then gets
     * a NullPointerException.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected StockFragmentNewsListBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.base.BaseLoadingEmptyView loadingView, android.widget.LinearLayout rootLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
        // The base class takes the binding component, the root view and the count of observed
        // local fields; the four view fields are then assigned once and stay final.
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static StockFragmentNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates by layout id so DataBindingUtil picks the matching binding class; root supplies
        // layout parameters, and attachToRoot decides whether the new view is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.stock_fragment_news_list, root, attachToRoot);
    }

    public static StockFragmentNewsListBinding bind(@NonNull View view) {
        // The view should be the root inflated from this layout, because the base lookup is cast
        // to this type.
        return (StockFragmentNewsListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_fragment_news_list);
    }
}
