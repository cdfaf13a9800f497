/*
 * Declares the hot-news section's views and its night-skin variable. hotNewsLayout is a binding
 * object for an included layout, not a view, so callers reach the title bar's views through it.
 * The variable is stored by the subclass via setIsNight, and inflate and bind use the one layout
 * id.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_adapter_hotnews, the hot-news section: title bar, news rows, bottom gap.
 */
public abstract class HomeAdapterHotnewsBinding extends ViewDataBinding {
    /**
     * The subclass registers this included binding as contained, so rebinds of this binding reach
     * it.
     */
    public final HomeHotNewsLayoutBinding hotNewsLayout;
    public final androidx.recyclerview.widget.RecyclerView newsRecycler;
    public final android.view.View bottomSpaceView;

    protected Boolean mIsNight;

    /**
     * The subclass stores the value and schedules a rebind.
     */
    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    protected HomeAdapterHotnewsBinding(Object _bindingComponent, View _root, int _localFieldCount, HomeHotNewsLayoutBinding hotNewsLayout, androidx.recyclerview.widget.RecyclerView newsRecycler, android.view.View bottomSpaceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotNewsLayout = hotNewsLayout;
        this.newsRecycler = newsRecycler;
        this.bottomSpaceView = bottomSpaceView;
    }

    public static HomeAdapterHotnewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeAdapterHotnewsBinding>inflateInternal(inflater, R.layout.home_adapter_hotnews, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from home_adapter_hotnews, as the cast assumes.
     */
    public static HomeAdapterHotnewsBinding bind(View view) {
        return (HomeAdapterHotnewsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_adapter_hotnews);
    }
}
