package com.velverio.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/base_tableview_custom_recycleview_item: one row of the table with caller layouts (BaseTableCustomRecycleView): a fixed first column (name, icon, value, or a caller's own layout) and a moving part holding the caller's move layout. */
public abstract class BaseTableviewCustomRecycleviewItemBinding extends ViewDataBinding {

    /** The row's background. */
    @NonNull
    public final android.widget.RelativeLayout itemBackground;
    /** The fixed part (pressed on a click). */
    @NonNull
    public final android.widget.RelativeLayout fixedColumnLayout;
    /** The first column's box. */
    @NonNull
    public final android.widget.LinearLayout firstColumnLayout;
    /** The first column; a caller's own first-column layout is added here. */
    @NonNull
    public final android.widget.LinearLayout firstColumnContainer;
    /** The default first column: name and icon over value. */
    @NonNull
    public final android.widget.LinearLayout defaultFirstColumn;
    @NonNull
    public final android.widget.TextView tvFirstItemName;
    @NonNull
    public final android.widget.ImageView ivFirstItemIcon;
    @NonNull
    public final android.widget.TextView tvFirstItemValue;
    /** The moving part's scroll view. */
    @NonNull
    public final com.velverio.market.view.tableview.view.BaseTableScrollView moveScrollView;
    /** The moving part (a click on it is a click on the row). */
    @NonNull
    public final com.velverio.market.view.tableview.view.NoTouchRelativeLayout itemContainer;
    /** The caller's move layout is added here. */
    @NonNull
    public final android.widget.LinearLayout moveItemContainer;
    /** The line under the row. */
    @NonNull
    public final android.view.View divider;

    @Nullable
    protected Boolean mIsNight;

    protected BaseTableviewCustomRecycleviewItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.RelativeLayout itemBackground,
            android.widget.RelativeLayout fixedColumnLayout,
            android.widget.LinearLayout firstColumnLayout,
            android.widget.LinearLayout firstColumnContainer,
            android.widget.LinearLayout defaultFirstColumn,
            android.widget.TextView tvFirstItemName,
            android.widget.ImageView ivFirstItemIcon,
            android.widget.TextView tvFirstItemValue,
            com.velverio.market.view.tableview.view.BaseTableScrollView moveScrollView,
            com.velverio.market.view.tableview.view.NoTouchRelativeLayout itemContainer,
            android.widget.LinearLayout moveItemContainer,
            android.view.View divider) {
        super(bindingComponent, root, localFieldCount);
        this.itemBackground = itemBackground;
        this.fixedColumnLayout = fixedColumnLayout;
        this.firstColumnLayout = firstColumnLayout;
        this.firstColumnContainer = firstColumnContainer;
        this.defaultFirstColumn = defaultFirstColumn;
        this.tvFirstItemName = tvFirstItemName;
        this.ivFirstItemIcon = ivFirstItemIcon;
        this.tvFirstItemValue = tvFirstItemValue;
        this.moveScrollView = moveScrollView;
        this.itemContainer = itemContainer;
        this.moveItemContainer = moveItemContainer;
        this.divider = divider;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }
}
