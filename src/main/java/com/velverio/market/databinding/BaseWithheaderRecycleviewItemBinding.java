package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/** Binding of layout/base_withheader_recycleview_item: one row: the first column (name over value, or a caller's own layout) and the other cells. */
public abstract class BaseWithheaderRecycleviewItemBinding extends ViewDataBinding {

    /** The row (its height is the row height). */
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    /** The first column; a caller's own first-column layout is added here. */
    @NonNull
    public final android.widget.LinearLayout firstColumnContainer;
    /** The other cells' box. */
    @NonNull
    public final android.widget.RelativeLayout moveTitleLayout;
    /** The other cells. */
    @NonNull
    public final android.widget.LinearLayout childItemContainer;
    @NonNull
    public final android.widget.RelativeLayout itemRoot;
    /** The default first column: name over value. */
    @NonNull
    public final android.widget.LinearLayout defaultFirstColumnView;
    /** The full-width line under the row. */
    @NonNull
    public final android.view.View viewNoMargin;
    /** The line under the row with side margins. */
    @NonNull
    public final android.view.View viewWithMargin;
    @NonNull
    public final android.widget.TextView tvFirstItemValue;
    @NonNull
    public final android.widget.TextView tvFirstItemName;

    @Nullable
    protected Boolean mIsNight;

    protected BaseWithheaderRecycleviewItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout itemLayout,
            android.widget.LinearLayout firstColumnContainer,
            android.widget.RelativeLayout moveTitleLayout,
            android.widget.LinearLayout childItemContainer,
            android.widget.RelativeLayout itemRoot,
            android.widget.LinearLayout defaultFirstColumnView,
            android.view.View viewNoMargin,
            android.view.View viewWithMargin,
            android.widget.TextView tvFirstItemValue,
            android.widget.TextView tvFirstItemName) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.firstColumnContainer = firstColumnContainer;
        this.moveTitleLayout = moveTitleLayout;
        this.childItemContainer = childItemContainer;
        this.itemRoot = itemRoot;
        this.defaultFirstColumnView = defaultFirstColumnView;
        this.viewNoMargin = viewNoMargin;
        this.viewWithMargin = viewWithMargin;
        this.tvFirstItemValue = tvFirstItemValue;
        this.tvFirstItemName = tvFirstItemName;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static BaseWithheaderRecycleviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseWithheaderRecycleviewItemBinding>inflateInternal(inflater, R.layout.base_withheader_recycleview_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
