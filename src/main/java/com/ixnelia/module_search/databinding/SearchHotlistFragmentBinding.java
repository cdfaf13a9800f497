/*
 * Holds one market hot list's table view and the authority tip below it, plus setters for a theme
 * and the night flag that a concrete subclass implements. The stored values use the unprefixed
 * names theme and isNight, and no getters are declared.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.skin.AppTheme;
import com.ixnelia.module_search.R;
import com.velverio.market.view.MarketBottomAuthorityTipView;
import com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView;

/**
 * Binding of layout/search_hotlist_fragment (written from its Impl): one market's hot list
 * (SearchHotListFragment): the table and the market-data authority tip under it.
 */
public abstract class SearchHotlistFragmentBinding extends ViewDataBinding {
    /**
     * Refreshable table with a header row from the market module's table package; this class only
     * keeps the reference.
     */
    public final BaseWithHeaderRefreshRecycleView dataListView;
    /**
     * Despite its name this is the authority tip view, not a TextView.
     */
    public final MarketBottomAuthorityTipView tvListTitle;

    /**
     * Null until a subclass assigns it.
     */
    protected AppTheme theme;
    protected Boolean isNight;

    protected SearchHotlistFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            BaseWithHeaderRefreshRecycleView dataListView, MarketBottomAuthorityTipView tvListTitle) {
        super(bindingComponent, root, localFieldCount);
        this.dataListView = dataListView;
        this.tvListTitle = tvListTitle;
    }

    public abstract void setTheme(AppTheme theme);

    public abstract void setIsNight(Boolean isNight);

    public static SearchHotlistFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.search_hotlist_fragment, root, attachToRoot);
    }

    public static SearchHotlistFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchHotlistFragmentBinding bind(View view) {
        // The layout id search_hotlist_fragment tells the library which binding class to build for
        // the view.
        return (SearchHotlistFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_hotlist_fragment);
    }
}
