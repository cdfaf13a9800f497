/*
 * Declares the binding for R.layout.base_refresh_recycleview: the loading/empty view, the list,
 * its SmartRefreshLayout and the root, plus a night flag that may be null. The constructor fixes
 * the four views, and a generated subclass supplies setIsNight. inflate is the only static entry
 * point.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverio.market.R;

/**
 * Binding of layout/base_refresh_recycleview: a list in a pull-to-refresh layout, with the
 * loading/empty view over it.
 */
public abstract class BaseRefreshRecycleviewBinding extends ViewDataBinding {

    /**
     * The binding only hands this view out; showing the loading or empty state is left to the
     * caller.
     */
    @NonNull
    public final BaseLoadingEmptyView loadingEmptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlRoot;

    /**
     * Null until setIsNight stores a value.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Views are stored in parameter order: the loading view, the list, the refresh layout, then
     * the root.
     */
    protected BaseRefreshRecycleviewBinding(Object bindingComponent, View root, int localFieldCount,
            BaseLoadingEmptyView loadingEmptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            RelativeLayout rlRoot) {
        super(bindingComponent, root, localFieldCount);
        this.loadingEmptyView = loadingEmptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlRoot = rlRoot;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * There is no bind overload, so this binding is created only by inflating a new view.
     */
    @NonNull
    public static BaseRefreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.base_refresh_recycleview, root, attachToRoot);
    }
}
