/*
 * Gives typed access to the chain table's dividers, headers, item list, refresh layout, containers
 * and loading/empty view, along with a nullable night flag. Instances come only from the static
 * factories through DataBindingUtil. The concrete binding mapped to option_tableview_recycleview
 * passes all thirteen views to the protected constructor, which stores each in a final field.
 * setIsNight is left to that subclass, and getIsNight reads the protected field unchanged.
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
 * Binding of layout/option_tableview_recycleview: the chain table: fixed strike column, scrolling headers, the rows, the underlying's price mark, the loading/empty view.
 */
public abstract class OptionTableviewRecycleviewBinding extends ViewDataBinding {
    /**
     * The two divider fields are both plain Views, so only their constructor position separates
     * them.
     */
    @NonNull
    public final android.view.View firstDivider;
    @NonNull
    public final android.view.View secondDivider;
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingEmptyView;
    @NonNull
    public final android.widget.TextView tvFirstColumnHeader;
    @NonNull
    public final android.widget.RelativeLayout headerView;
    /**
     * recyclerViewHeader, recyclerViewHeaderLeft and recyclerViewItem share a type, so the
     * constructor's argument order is the only thing that keeps them apart.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewHeader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewHeaderLeft;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewItem;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout stockWindowContainer;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * The two header scroll views have different types, BaseTableScrollView2 and
     * BaseTableScrollViewLeft, so the compiler catches them if they are swapped.
     */
    @NonNull
    public final com.ixnelia.quotes.option.view.BaseTableScrollView2 scrollviewHeader;
    @NonNull
    public final com.ixnelia.quotes.option.view.BaseTableScrollViewLeft scrollviewHeaderLeft;
    /**
     * Nothing in this class writes the flag, so it is null until a subclass sets it.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * The arguments include two plain Views, three RecyclerViews and three RelativeLayouts
     * (headerView, stockWindowContainer, rootLayout). Reordering views within any of these
     * same-type groups compiles without complaint but binds the wrong view to each field.
     */
    protected OptionTableviewRecycleviewBinding(Object bindingComponent, View root, int localFieldCount, android.view.View firstDivider, android.view.View secondDivider, com.evdevan.comm.base.BaseLoadingEmptyView loadingEmptyView, android.widget.TextView tvFirstColumnHeader, android.widget.RelativeLayout headerView, androidx.recyclerview.widget.RecyclerView recyclerViewHeader, androidx.recyclerview.widget.RecyclerView recyclerViewHeaderLeft, androidx.recyclerview.widget.RecyclerView recyclerViewItem, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.RelativeLayout stockWindowContainer, android.widget.RelativeLayout rootLayout, com.ixnelia.quotes.option.view.BaseTableScrollView2 scrollviewHeader, com.ixnelia.quotes.option.view.BaseTableScrollViewLeft scrollviewHeaderLeft) {
        super(bindingComponent, root, localFieldCount);
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.loadingEmptyView = loadingEmptyView;
        this.tvFirstColumnHeader = tvFirstColumnHeader;
        this.headerView = headerView;
        this.recyclerViewHeader = recyclerViewHeader;
        this.recyclerViewHeaderLeft = recyclerViewHeaderLeft;
        this.recyclerViewItem = recyclerViewItem;
        this.refreshLayout = refreshLayout;
        this.stockWindowContainer = stockWindowContainer;
        this.rootLayout = rootLayout;
        this.scrollviewHeader = scrollviewHeader;
        this.scrollviewHeaderLeft = scrollviewHeaderLeft;
    }

    /**
     * Abstract, so the concrete binding decides how the flag reaches the table views; null is a
     * permitted argument.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * Returns the stored flag as is, which is null before any subclass assignment.
     */
    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot false, a non-null root only lends layout parameters; with attachToRoot
     * true, the table is also added to root.
     */
    @NonNull
    public static OptionTableviewRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.option_tableview_recycleview, root, attachToRoot);
    }

    /**
     * With a null parent, the root element's layout attributes stay unresolved until the caller
     * gives the view layout parameters.
     */
    @NonNull
    public static OptionTableviewRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.option_tableview_recycleview, null, false);
    }

    /**
     * The view must be the root of an option_tableview_recycleview tree, and the bound result is
     * cast to this abstract type.
     */
    public static OptionTableviewRecycleviewBinding bind(@NonNull View view) {
        return (OptionTableviewRecycleviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.option_tableview_recycleview);
    }
}
