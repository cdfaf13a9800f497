/*
 * Same shape as the newer hot list binding, but the table is a BaseTableCustomRecycleView rather
 * than the refreshable header table. It pairs that table with the authority tip and declares theme
 * and night setters for a concrete subclass.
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
import com.velverio.market.view.tableview.BaseTableCustomRecycleView;

/**
 * Binding of layout/search_hotlist_fragment_old (written from its Impl): the older hot list
 * (SearchHotListOldFragment): the table and the market-data authority tip under it.
 */
public abstract class SearchHotlistFragmentOldBinding extends ViewDataBinding {
    /**
     * Custom table type from the market module; changing this type changes what every reader of
     * dataListView gets.
     */
    public final BaseTableCustomRecycleView dataListView;
    /**
     * Typed as the authority tip view, not a TextView.
     */
    public final MarketBottomAuthorityTipView tvListTitle;

    /**
     * Both stay null until a subclass assigns them; no getters expose them.
     */
    protected AppTheme theme;
    protected Boolean isNight;

    protected SearchHotlistFragmentOldBinding(Object bindingComponent, View root, int localFieldCount,
            BaseTableCustomRecycleView dataListView, MarketBottomAuthorityTipView tvListTitle) {
        super(bindingComponent, root, localFieldCount);
        this.dataListView = dataListView;
        this.tvListTitle = tvListTitle;
    }

    public abstract void setTheme(AppTheme theme);

    public abstract void setIsNight(Boolean isNight);

    public static SearchHotlistFragmentOldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.search_hotlist_fragment_old, root, attachToRoot);
    }

    public static SearchHotlistFragmentOldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchHotlistFragmentOldBinding bind(View view) {
        // Only views inflated from search_hotlist_fragment_old match this layout id.
        return (SearchHotlistFragmentOldBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_hotlist_fragment_old);
    }
}
