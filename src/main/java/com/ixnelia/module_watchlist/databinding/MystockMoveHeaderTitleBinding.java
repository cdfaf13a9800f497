/*
 * Holds the move header's three views and a night flag: the header layout, the column-title list
 * and the header's table scroll view. It creates the binding from mystock_move_header_title. The
 * subclass's setIsNight stores the flag, and getIsNight reads it. Only the three-argument inflate
 * and bind are offered.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of mystock_move_header_title (the older move header: the column titles' recycler view in
 * a header layout, inside the table's scroll view), written from the first commit's Impl.
 */
public abstract class MystockMoveHeaderTitleBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout headerLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewHeader;
    /**
     * Of the same BaseTableScrollView type that the row and page bindings use for their scroll
     * views.
     */
    public final com.velverio.market.view.tableview.view.BaseTableScrollView headerScrollView;

    /**
     * Null until setIsNight is first called.
     */
    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Only stores the views; finding them by id is the subclass's job.
     */
    protected MystockMoveHeaderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.RelativeLayout headerLayout, androidx.recyclerview.widget.RecyclerView recyclerViewHeader,
            com.velverio.market.view.tableview.view.BaseTableScrollView headerScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.recyclerViewHeader = recyclerViewHeader;
        this.headerScrollView = headerScrollView;
    }

    /**
     * Inflates with the default DataBindingComponent.
     */
    public static MystockMoveHeaderTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MystockMoveHeaderTitleBinding>inflateInternal(inflater, R.layout.mystock_move_header_title, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Requires a view inflated from mystock_move_header_title; the result is cast to this type.
     */
    public static MystockMoveHeaderTitleBinding bind(View view) {
        return (MystockMoveHeaderTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mystock_move_header_title);
    }
}
