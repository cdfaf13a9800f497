package com.velverio.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/base_tableview_custom_with_icon_text_recycleview_item: one row of
 * BaseTableWithIconOrTextRecycleView (a fixed first column: name with an icon or a tag text, over
 * the value; a moving part holding the caller's move layout). The fields are named by the letters
 * the callers use.
 */
public abstract class BaseTableviewCustomWithIconTextRecycleviewItemBinding extends ViewDataBinding {

    /** The moving part's scroll view. */
    @NonNull
    public final com.velverio.market.view.tableview.view.BaseTableScrollView a;
    /** The fixed first column (pressed on a click). */
    @NonNull
    public final android.widget.LinearLayout b;
    /** The caller's move layout is added here. */
    @NonNull
    public final android.widget.LinearLayout c;
    /** The row (its height is the row height). */
    @NonNull
    public final android.widget.LinearLayout d;
    /** The moving part (a click on it is a click on the row). */
    @NonNull
    public final com.velverio.market.view.tableview.view.NoTouchRelativeLayout e;
    /** The row's background. */
    @NonNull
    public final android.widget.RelativeLayout f;
    /** The line under the row. */
    @NonNull
    public final android.view.View g;
    /** The tag text after the name (when the row shows a text, not an icon). */
    @NonNull
    public final android.widget.TextView h;
    /** The first column's value. */
    @NonNull
    public final android.widget.TextView i;
    /** The first column's name (an icon, if any, is its right drawable). */
    @NonNull
    public final android.widget.TextView j;

    @Nullable
    protected Boolean mIsNight;

    protected BaseTableviewCustomWithIconTextRecycleviewItemBinding(Object bindingComponent, View root, int localFieldCount,
            com.velverio.market.view.tableview.view.BaseTableScrollView a,
            android.widget.LinearLayout b,
            android.widget.LinearLayout c,
            android.widget.LinearLayout d,
            com.velverio.market.view.tableview.view.NoTouchRelativeLayout e,
            android.widget.RelativeLayout f,
            android.view.View g,
            android.widget.TextView h,
            android.widget.TextView i,
            android.widget.TextView j) {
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
