/*
 * Declares the typed binding for R.layout.base_header_view: seven view references fixed by the
 * constructor, and a night flag that may be null. A generated subclass implements setIsNight, and
 * getIsNight reads the stored value back. inflate builds the binding from the layout id.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binding of layout/base_header_view: a header row, the first column's title and container, and
 * the container of the other columns' titles.
 */
public abstract class BaseHeaderViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDivider;
    @NonNull
    public final TextView tvHeaderTitle;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RelativeLayout rlHeader;
    /** The titles of the columns after the first. */
    @NonNull
    public final LinearLayout headerContainer;
    /** The first column's title container. */
    @NonNull
    public final RelativeLayout firstColumnContainer;
    @NonNull
    public final RelativeLayout rlRoot;

    /**
     * Null until a value is set, and setIsNight accepts null as well, so readers must not unbox it
     * blindly.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Assigns the views in parameter order; headerContainer and firstColumnContainer come fifth
     * and sixth, between rlHeader and rlRoot.
     */
    protected BaseHeaderViewBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvDivider, TextView tvHeaderTitle, LinearLayout llContent, RelativeLayout rlHeader,
            LinearLayout headerContainer, RelativeLayout firstColumnContainer, RelativeLayout rlRoot) {
        super(bindingComponent, root, localFieldCount);
        this.tvDivider = tvDivider;
        this.tvHeaderTitle = tvHeaderTitle;
        this.llContent = llContent;
        this.rlHeader = rlHeader;
        this.headerContainer = headerContainer;
        this.firstColumnContainer = firstColumnContainer;
        this.rlRoot = rlRoot;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Returns null both before any set and after setIsNight(null).
     */
    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Returns the binding of a newly inflated base_header_view, which is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static BaseHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.base_header_view, root, attachToRoot);
    }
}
