/*
 * Holds the street goods page's title bar, content column, header row between two dividers, and
 * pull-to-refresh list as fields, along with a nullable isNight variable. The static inflate and
 * bind go through DataBindingUtil, which picks the concrete binding class for this layout, so
 * callers receive the views already mapped.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/streetgoods_activity: the street goods list: title bar, the header scroller (streedgoodslisthead) and the list (StreetGoodsListActivity). */
public abstract class StreetgoodsActivityBinding extends ViewDataBinding {
    public final com.evdevan.comm.view.TopTitleView titleView;
    public final android.widget.LinearLayout contentLayout;
    public final android.view.View firstDivider;
    public final android.widget.LinearLayout headLayout;
    public final android.view.View secondDivider;
    public final com.pulltorefresh.library.PullToRefreshListView refreshListView;
    /**
     * Boxed, so it stays null until setIsNight is called; the binding pass turns null into false
     * before use.
     */
    protected java.lang.Boolean mIsNight;

    protected StreetgoodsActivityBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.view.TopTitleView titleView, android.widget.LinearLayout contentLayout, android.view.View firstDivider, android.widget.LinearLayout headLayout, android.view.View secondDivider, com.pulltorefresh.library.PullToRefreshListView refreshListView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.firstDivider = firstDivider;
        this.headLayout = headLayout;
        this.secondDivider = secondDivider;
        this.refreshListView = refreshListView;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root view itself.
     */
    public static StreetgoodsActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.streetgoods_activity, root, attachToRoot);
    }

    /**
     * Expects a view inflated from streetgoods_activity; the library returns the binding already
     * attached to it, or creates one.
     */
    public static StreetgoodsActivityBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
