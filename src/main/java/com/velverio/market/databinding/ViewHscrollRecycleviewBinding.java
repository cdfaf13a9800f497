/*
 * Holds eleven views of the scrolling table view as @NonNull public final fields, plus a primitive
 * isNight flag whose setter the subclass supplies. The protected constructor stores the views in
 * the order given, and a subclass must follow that order. inflate and bind resolve the binding
 * through the data binding library with this layout's id.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverio.market.R;
import com.velverio.market.view.tableview.view.BaseTableScrollView;

/**
 * Binding of layout/view_hscroll_recycleview (the first commit has no Impl for it; written with
 * ViewHscrollRecycleviewBindingImpl from MyHScrollRecycleView, its one user): the tip row, the title
 * row (the first column's title with its sort icon, the other titles in a horizontal list inside the
 * scroll view the rows follow, the right shadow), the rows in a refresh layout and the
 * loading/empty/error view.
 */
public abstract class ViewHscrollRecycleviewBinding extends ViewDataBinding {
    @NonNull public final RelativeLayout firstTitLayout;
    @NonNull public final ImageView ivFirstSort;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final View rightShadow;
    /**
     * rvStockList and rvTopTitList are both RecyclerViews, so swapping them in a subclass's
     * argument list compiles without complaint; the same holds for the two LinearLayouts.
     */
    @NonNull public final RecyclerView rvStockList;
    @NonNull public final RecyclerView rvTopTitList;
    @NonNull public final BaseLoadingEmptyView stateView;
    @NonNull public final LinearLayout titleLayout;
    @NonNull public final BaseTableScrollView titleScrollView;
    @NonNull public final LinearLayout topTipsLayout;
    @NonNull public final TextView tvTip;

    /**
     * Primitive, so it starts false and getIsNight never returns null, unlike the Boolean used by
     * the other bindings here.
     */
    protected boolean mIsNight;

    protected ViewHscrollRecycleviewBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout firstTitLayout, ImageView ivFirstSort, SmartRefreshLayout refreshLayout, View rightShadow,
            RecyclerView rvStockList, RecyclerView rvTopTitList, BaseLoadingEmptyView stateView, LinearLayout titleLayout,
            BaseTableScrollView titleScrollView, LinearLayout topTipsLayout, TextView tvTip) {
        super(bindingComponent, root, localFieldCount);
        this.firstTitLayout = firstTitLayout;
        this.ivFirstSort = ivFirstSort;
        this.refreshLayout = refreshLayout;
        this.rightShadow = rightShadow;
        this.rvStockList = rvStockList;
        this.rvTopTitList = rvTopTitList;
        this.stateView = stateView;
        this.titleLayout = titleLayout;
        this.titleScrollView = titleScrollView;
        this.topTipsLayout = topTipsLayout;
        this.tvTip = tvTip;
    }

    /**
     * Abstract so that the subclass can mark itself dirty and request a rebind whenever the flag
     * is set.
     */
    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static ViewHscrollRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_hscroll_recycleview, root, attachToRoot);
    }

    public static ViewHscrollRecycleviewBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent; the cast narrows the general ViewDataBinding
        // result to this type.
        return (ViewHscrollRecycleviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_hscroll_recycleview);
    }
}
