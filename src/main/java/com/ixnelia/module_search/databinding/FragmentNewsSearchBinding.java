/*
 * Holds the views of the fragment_news_search layout: a loading/empty state view, three radio tabs
 * in a group, a refreshable list and a divider, plus a night-mode flag. The constructor receives
 * eight views after the root and stores each of them. Each of the three tabs is also stored under
 * a second field name, and both names point to the same RadioButton. Instances are created by
 * inflating or binding through DataBindingUtil with the fragment_news_search layout id.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/fragment_news_search (written from its Impl): the news results (NewSearchNewsFragment): news/announcement/channel tabs and the list with its refresh and loading/empty views, under the names the page calls them by (the Impl's rbTab1..3).
 */
public abstract class FragmentNewsSearchBinding extends ViewDataBinding {
    public final com.evdevan.comm.base.BaseLoadingEmptyView stateLayout;
    public final android.widget.RadioButton announcementTab;
    public final android.widget.RadioButton channelTab;
    public final android.widget.RadioButton newsTab;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.RadioGroup tabGroup;
    public final android.view.View viewDivider;
    /**
     * rbTab1, rbTab2 and rbTab3 have no constructor parameters of their own; chained assignments
     * fill them, rbTab1 from newsTab, rbTab2 from announcementTab and rbTab3 from channelTab, so
     * the numbers do not follow the order in which the tab fields are declared.
     */
    public final android.widget.RadioButton rbTab1;
    public final android.widget.RadioButton rbTab2;
    public final android.widget.RadioButton rbTab3;

    /**
     * Has no initializer, so it stays null until something assigns it.
     */
    protected java.lang.Boolean mIsNight;

    protected FragmentNewsSearchBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.base.BaseLoadingEmptyView stateLayout,
            android.widget.RadioButton announcementTab,
            android.widget.RadioButton channelTab,
            android.widget.RadioButton newsTab,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            android.widget.RadioGroup tabGroup,
            android.view.View viewDivider) {
        super(bindingComponent, root, localFieldCount);
        this.stateLayout = stateLayout;
        // The assignment runs right to left: the parameter goes into rbTab2 first and then into
        // announcementTab, so both final fields get the same object in one statement; any change
        // here must keep each pair pointing at one view.
        this.announcementTab = rbTab2 = announcementTab;
        this.channelTab = rbTab3 = channelTab;
        this.newsTab = rbTab1 = newsTab;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tabGroup = tabGroup;
        this.viewDivider = viewDivider;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * DataBindingUtil.inflate is generic over its return type, so the result comes back already
     * typed as this class; with attachToRoot true, the layout root is added to root.
     */
    public static FragmentNewsSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_news_search, root, attachToRoot);
    }

    /**
     * With a null parent and no attaching, the root's layout params are not resolved against any
     * parent.
     */
    public static FragmentNewsSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Works only on a view inflated from fragment_news_search, and casts the bound result to this
     * type.
     */
    public static FragmentNewsSearchBinding bind(View view) {
        return (FragmentNewsSearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_news_search);
    }
}
