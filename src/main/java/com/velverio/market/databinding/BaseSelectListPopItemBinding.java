/*
 * Declares the binding for R.layout.base_select_list_pop_item, one row of a selection pop-up list.
 * Its five view fields point at four views, because tvSelectItem is given the same view as d.
 * BaseSelectListPopItemBindingImpl fills the fields from the layout's ids and stores the night
 * flag.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binding of layout/base_select_list_pop_item.
 */
public abstract class BaseSelectListPopItemBinding extends ViewDataBinding {

    /**
     * Holds the same object as tvSelectItem.
     */
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.view.View a;
    /** The names PopWinKTUtils gives the row's views: its name (the same view as d), its container and the lock icon. */
    @NonNull
    public final android.widget.TextView tvSelectItem;
    @NonNull
    public final android.widget.RelativeLayout rlContainer;
    @NonNull
    public final android.widget.ImageView imgLockItem;

    @Nullable
    protected Boolean mIsNight;

    /**
     * Takes four views, not five: the parameter d feeds both d and tvSelectItem.
     */
    protected BaseSelectListPopItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView d, android.view.View a, android.widget.RelativeLayout rlContainer, android.widget.ImageView imgLockItem) {
        super(bindingComponent, root, localFieldCount);
        this.d = d;
        this.a = a;
        // Same reference as d, so setting text through either field changes the one TextView.
        this.tvSelectItem = d;
        this.rlContainer = rlContainer;
        this.imgLockItem = imgLockItem;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static BaseSelectListPopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.base_select_list_pop_item, root, attachToRoot);
    }

    @NonNull
    public static BaseSelectListPopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.base_select_list_pop_item, null, false);
    }

    /**
     * Unlike the other bind methods here, this one goes through DataBindingUtil.bind, which finds
     * the layout from the view's tag instead of being given the layout id; the cast then narrows
     * the result.
     */
    public static BaseSelectListPopItemBinding bind(@NonNull View view) {
        return (BaseSelectListPopItemBinding) DataBindingUtil.bind(view);
    }
}
