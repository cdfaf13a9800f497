package com.velverio.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velverio.market.view.tableview.view.BaseTableScrollView;
import com.velverio.market.view.tableview.view.NoTouchRelativeLayout;

/**
 * Binding of layout/base_tableview_recycleview_item (one row of the table list view). The fields
 * are named by the letters the callers use: the n-th letter is the n-th view the Impl passes.
 */
public abstract class BaseTableviewRecycleviewItemBinding extends ViewDataBinding {

    /** The row's moving cells' scroll view. */
    @NonNull
    public final BaseTableScrollView a;
    /** The row's box (pressed on a click). */
    @NonNull
    public final LinearLayout b;
    /** The icon after the first column's name. */
    @NonNull
    public final ImageView c;
    /** The first column. */
    @NonNull
    public final LinearLayout d;
    /** The moving cells' box (a click on it is a click on the row). */
    @NonNull
    public final NoTouchRelativeLayout e;
    /** The moving cells. */
    @NonNull
    public final RecyclerView f;
    @NonNull
    public final RelativeLayout g;
    /** The line under the row. */
    @NonNull
    public final View h;
    /** The first column's value (under the name). */
    @NonNull
    public final TextView i;
    /** The first column's name. */
    @NonNull
    public final TextView j;

    @Nullable
    protected Boolean mIsNight;

    protected BaseTableviewRecycleviewItemBinding(Object bindingComponent, View root, int localFieldCount,
            BaseTableScrollView a, LinearLayout b, ImageView c, LinearLayout d, NoTouchRelativeLayout e,
            RecyclerView f, RelativeLayout g, View h, TextView i, TextView j) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }
}
