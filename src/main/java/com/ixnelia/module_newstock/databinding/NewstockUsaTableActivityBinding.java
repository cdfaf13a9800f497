/*
 * Holds the views of the US table screen: a TopTitleView, a content LinearLayout, left and right
 * column header text views, a divider, a PullToRefreshListView and an empty view. The subclass
 * finds them and passes them to the protected constructor, which only stores them. inflate and
 * bind each come in two forms: one takes an explicit component, and the other passes
 * DataBindingUtil's default component to it.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_usa_table_activity, with the field names its callers read.
 */
public abstract class NewstockUsaTableActivityBinding extends ViewDataBinding {
    public final com.evdevan.comm.view.TopTitleView topTitleView;

    public final android.widget.LinearLayout contentLayout;

    public final android.widget.TextView leftColumnHeader;

    public final android.widget.TextView rightColumnHeader;

    public final android.view.View dividerView;

    public final com.pulltorefresh.library.PullToRefreshListView refreshListView;

    public final android.view.View emptyView;

    /**
     * Set by the subclass's setIsNight and returned by getIsNight; it is false before the first
     * call.
     */
    protected boolean mIsNight;

    protected NewstockUsaTableActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evdevan.comm.view.TopTitleView topTitleView, android.widget.LinearLayout contentLayout, android.widget.TextView leftColumnHeader, android.widget.TextView rightColumnHeader, android.view.View dividerView, com.pulltorefresh.library.PullToRefreshListView refreshListView, android.view.View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topTitleView = topTitleView;
        this.contentLayout = contentLayout;
        this.leftColumnHeader = leftColumnHeader;
        this.rightColumnHeader = rightColumnHeader;
        this.dividerView = dividerView;
        this.refreshListView = refreshListView;
        this.emptyView = emptyView;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Shorthand for the four-argument inflate with the default component.
     */
    public static NewstockUsaTableActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is handed to the library together with the layout id, and attachToRoot behaves as
     * it does in LayoutInflater.
     */
    public static NewstockUsaTableActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<NewstockUsaTableActivityBinding>inflateInternal(inflater, R.layout.newstock_usa_table_activity, root, attachToRoot, component);
    }

    public static NewstockUsaTableActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the binding for view under newstock_usa_table_activity with the given component.
     */
    public static NewstockUsaTableActivityBinding bind(View view, Object component) {
        return (NewstockUsaTableActivityBinding) bind(component, view, R.layout.newstock_usa_table_activity);
    }
}
