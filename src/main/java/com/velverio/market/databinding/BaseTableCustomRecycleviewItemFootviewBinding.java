package com.velverio.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/base_table_custom_recycleview_item_footview: the footer row of the table with caller layouts; the caller's footer layout is added to footContainer. */
public abstract class BaseTableCustomRecycleviewItemFootviewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout footContainer;

    @Nullable
    protected Boolean mIsNight;

    protected BaseTableCustomRecycleviewItemFootviewBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout footContainer) {
        super(bindingComponent, root, localFieldCount);
        this.footContainer = footContainer;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }
}
