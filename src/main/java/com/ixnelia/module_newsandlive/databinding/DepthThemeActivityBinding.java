/*
 * Holds typed references to the topic page's list, refresh container and status view, plus a night
 * flag. The two inflate overloads and bind all hand off to DataBindingUtil, which returns the
 * concrete subclass for this layout. Callers then set the flag with setIsNight.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

/**
 * Binding of depth_theme_activity (a topic's news list), under the names DepthThemeActivity calls
 * the views.
 */
public abstract class DepthThemeActivityBinding extends ViewDataBinding {
    /**
     * These are final and set once by the constructor, so each field names the same view object
     * for the life of the binding.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final com.evdevan.comm.base.BaseEmptyFrameView statusLayout;

    /**
     * This is null until setIsNight stores a value.
     */
    protected Boolean mIsNight;

    protected DepthThemeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, com.evdevan.comm.base.BaseEmptyFrameView statusLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
    }

    public abstract void setIsNight(Boolean isNight);

    public static DepthThemeActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.depth_theme_activity, root, attachToRoot);
    }

    public static DepthThemeActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout parameters are not resolved against any container,
        // and the caller must add the root to a view tree itself.
        return DataBindingUtil.inflate(inflater, R.layout.depth_theme_activity, null, false);
    }

    public static DepthThemeActivityBinding bind(View view) {
        // The result is cast to this type at the call, so a view inflated from another binding
        // layout fails there with a ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
