/*
 * Exposes the three views of news_fragment_ly1 as final fields that the constructor fills once.
 * inflate delegates to DataBindingUtil, which builds the subclass registered for the layout id.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverio.market.R;

/**
 * Binding of layout/news_fragment_ly1 (fields as NewsFragmentLy1BindingImpl passes them): a
 * channel's news list in a pull-to-refresh layout, with the loading/empty view over it.
 */
public abstract class NewsFragmentLy1Binding extends ViewDataBinding {

    @NonNull
    public final BaseLoadingEmptyView emptyFrameView;
    @NonNull
    public final RecyclerView recycleview;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A boxed night flag that this class neither sets nor reads; it declares no setter or getter,
     * so only subclasses touch it.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and the three views are assigned in
     * parameter order.
     */
    protected NewsFragmentLy1Binding(Object bindingComponent, View root, int localFieldCount, BaseLoadingEmptyView emptyFrameView, RecyclerView recycleview, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyFrameView = emptyFrameView;
        this.recycleview = recycleview;
        this.refreshLayout = refreshLayout;
    }

    /**
     * A null root with attachToRoot false yields a detached view, and the caller must supply its
     * layout params when adding it.
     */
    @NonNull
    public static NewsFragmentLy1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.news_fragment_ly1, root, attachToRoot);
    }
}
