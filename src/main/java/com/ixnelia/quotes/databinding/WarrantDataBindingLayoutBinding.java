package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/warrant_data_binding_layout, the warrants tab (WarrantDataBindingFragment).
 * Written with its Impl (the first commit has neither): the views and includes the tab uses, by
 * the names it uses.
 */
public abstract class WarrantDataBindingLayoutBinding extends ViewDataBinding {
    /** The underlying's bar (shown when the page searches), with the filter button beside it. */
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final WarrantTopLayoutBindingLayoutBinding stockHeader;
    @NonNull
    public final android.widget.TextView filterButton;
    /** The fixed name column's title. */
    @NonNull
    public final android.widget.LinearLayout nameColumn;
    @NonNull
    public final com.evdevan.comm.view.BaseHFragmentScrollView wHscrollview;
    @NonNull
    public final WarrantHeadMoveLayoutBinding sortHeader;
    @NonNull
    public final com.pulltorefresh.library.PullToRefreshListView refreshListView;
    @Nullable
    protected Boolean mIsNight;

    protected WarrantDataBindingLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout searchLayout, WarrantTopLayoutBindingLayoutBinding stockHeader,
            android.widget.TextView filterButton, android.widget.LinearLayout nameColumn,
            com.evdevan.comm.view.BaseHFragmentScrollView wHscrollview, WarrantHeadMoveLayoutBinding sortHeader,
            com.pulltorefresh.library.PullToRefreshListView refreshListView) {
        super(bindingComponent, root, localFieldCount);
        this.searchLayout = searchLayout;
        this.stockHeader = stockHeader;
        this.filterButton = filterButton;
        this.nameColumn = nameColumn;
        this.wHscrollview = wHscrollview;
        this.sortHeader = sortHeader;
        this.refreshListView = refreshListView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public static WarrantDataBindingLayoutBinding bind(@NonNull View view) {
        return (WarrantDataBindingLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warrant_data_binding_layout);
    }
}
