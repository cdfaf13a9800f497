/*
 * Declares the three views of a header column title and a night flag, and gets the binding of an
 * already inflated title view through c. The subclass supplies setIsNight, and getIsNight returns
 * whatever it stored.
 */
package com.velverio.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binding of layout/base_tableview_recycleview_header_item: one column title of a table header,
 * with its (explanation) icon.
 */
public abstract class BaseTableviewRecycleviewHeaderItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icTitleIcon;
    @NonNull
    public final RelativeLayout llHeaderContainer;
    @NonNull
    public final TextView tvHeaderTitle;

    /**
     * Null until a subclass stores a value through setIsNight.
     */
    @Nullable
    protected Boolean mIsNight;

    protected BaseTableviewRecycleviewHeaderItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView icTitleIcon, RelativeLayout llHeaderContainer, TextView tvHeaderTitle) {
        super(bindingComponent, root, localFieldCount);
        this.icTitleIcon = icTitleIcon;
        this.llHeaderContainer = llHeaderContainer;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    /**
     * Left to the subclass, which decides whether a change recolours the title and icon.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /** bind: the binding of an inflated base_tableview_recycleview_header_item view. */
    public static BaseTableviewRecycleviewHeaderItemBinding c(@NonNull View view) {
        // Expects a view inflated from base_tableview_recycleview_header_item and casts the
        // binding it finds to this type, using the default binding component.
        return (BaseTableviewRecycleviewHeaderItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_tableview_recycleview_header_item);
    }
}
