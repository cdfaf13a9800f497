package com.ixnelia.module_watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of watchlist_stock_main_fragment: the stock watchlist: group tabs with the group-settings button, the group pages, the index bar and the authority footer.
 */
public abstract class WatchlistStockMainFragmentBinding extends ViewDataBinding {
    public final com.ixnelia.module_watchlist.databinding.MystockAuthorityFooterViewBinding authorityFooter;
    public final android.widget.LinearLayout indexBarLayout;
    public final android.widget.LinearLayout indexListLayout;
    public final android.widget.ImageView ivSetmarketList;
    public final android.widget.RelativeLayout rlSetmarketList;
    public final android.widget.RelativeLayout rootLayout;
    public final android.view.View tabDivider;
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    public final android.widget.LinearLayout tabLayoutContainer;
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    protected com.evdevan.comm.skin.AppTheme mTheme;

    public abstract void setTheme(com.evdevan.comm.skin.AppTheme theme);

    public com.evdevan.comm.skin.AppTheme getTheme() {
        return mTheme;
    }

    protected WatchlistStockMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixnelia.module_watchlist.databinding.MystockAuthorityFooterViewBinding authorityFooter, android.widget.LinearLayout indexBarLayout, android.widget.LinearLayout indexListLayout, android.widget.ImageView ivSetmarketList, android.widget.RelativeLayout rlSetmarketList, android.widget.RelativeLayout rootLayout, android.view.View tabDivider, com.flyco.tablayout.SlidingTabLayout tabLayout, android.widget.LinearLayout tabLayoutContainer, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorityFooter = authorityFooter;
        this.indexBarLayout = indexBarLayout;
        this.indexListLayout = indexListLayout;
        this.ivSetmarketList = ivSetmarketList;
        this.rlSetmarketList = rlSetmarketList;
        this.rootLayout = rootLayout;
        this.tabDivider = tabDivider;
        this.tabLayout = tabLayout;
        this.tabLayoutContainer = tabLayoutContainer;
        this.viewPager = viewPager;
    }

    public static WatchlistStockMainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WatchlistStockMainFragmentBinding>inflateInternal(inflater, R.layout.watchlist_stock_main_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static WatchlistStockMainFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WatchlistStockMainFragmentBinding bind(View view) {
        return (WatchlistStockMainFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.watchlist_stock_main_fragment);
    }
}
