/*
 * Abstract binding for watchlist_stock_main_fragment. It exposes sixteen views and the nested
 * authorityFooter binding as public final fields, filled by the generated subclass through the
 * protected constructor in parameter order. It stores two variables, isNight and appTheme, whose
 * setters the subclass implements. The static inflate and bind methods hand this layout id and
 * DataBindingUtil's default component to ViewDataBinding.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of watchlist_stock_main_fragment: the stock watchlist page: the ad bar, the group tabs with the group-settings button, the group pages (ViewPager), the authority footer and the index marquee bar.
 */
public abstract class WatchlistStockMainFragmentBinding extends ViewDataBinding {
    public final com.banner.Banner banner;
    /**
     * A nested binding for an included layout, so its views are reached through this object, not
     * as fields here.
     */
    public final com.ixnelia.module_watchlist.databinding.MystockAuthorityFooterViewBinding authorityFooter;
    public final android.widget.ImageButton ibArrowUp;
    public final android.widget.ImageView ivClosebanner;
    public final android.widget.ImageView ivSetmarketList;
    public final android.view.View lineBottom;
    public final android.view.View lineTop;
    public final android.widget.LinearLayout llFooterContainer;
    public final android.widget.LinearLayout llItemBackground;
    public final android.widget.LinearLayout llContent;
    public final com.velverio.market.view.marqueeview.MarqueeView marqueeView;
    public final android.widget.LinearLayout marqueeIndexLayout;
    public final android.widget.RelativeLayout rlRoot;
    public final android.widget.RelativeLayout rlSetmarketList;
    /**
     * The tabs and viewPager are separate fields, and the host has to hook the SlidingTabLayout to
     * the pager itself.
     */
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    public final android.widget.RelativeLayout topAdLayout;
    /**
     * The classic ViewPager, driven by a PagerAdapter, unlike the ViewPager2 of the fragment2
     * binding.
     */
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Because the field and the setter parameter share the name isNight, the subclass must write
     * this.isNight. The value is null until set.
     */
    protected Boolean isNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return isNight;
    }

    /**
     * Stays null until setAppTheme is called, so getAppTheme can return null.
     */
    protected com.evdevan.comm.skin.AppTheme appTheme;

    public abstract void setAppTheme(com.evdevan.comm.skin.AppTheme appTheme);

    public com.evdevan.comm.skin.AppTheme getAppTheme() {
        return appTheme;
    }

    /**
     * Assignment is positional. Same-typed neighbours such as lineBottom/lineTop, the three
     * LinearLayouts or the three RelativeLayouts would be silently swapped by a mis-ordered super
     * call.
     */
    protected WatchlistStockMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.banner.Banner banner, com.ixnelia.module_watchlist.databinding.MystockAuthorityFooterViewBinding authorityFooter, android.widget.ImageButton ibArrowUp, android.widget.ImageView ivClosebanner, android.widget.ImageView ivSetmarketList, android.view.View lineBottom, android.view.View lineTop, android.widget.LinearLayout llFooterContainer, android.widget.LinearLayout llItemBackground, android.widget.LinearLayout llContent, com.velverio.market.view.marqueeview.MarqueeView marqueeView, android.widget.LinearLayout marqueeIndexLayout, android.widget.RelativeLayout rlRoot, android.widget.RelativeLayout rlSetmarketList, com.flyco.tablayout.SlidingTabLayout tabLayout, android.widget.RelativeLayout topAdLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.authorityFooter = authorityFooter;
        this.ibArrowUp = ibArrowUp;
        this.ivClosebanner = ivClosebanner;
        this.ivSetmarketList = ivSetmarketList;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.llFooterContainer = llFooterContainer;
        this.llItemBackground = llItemBackground;
        this.llContent = llContent;
        this.marqueeView = marqueeView;
        this.marqueeIndexLayout = marqueeIndexLayout;
        this.rlRoot = rlRoot;
        this.rlSetmarketList = rlSetmarketList;
        this.tabLayout = tabLayout;
        this.topAdLayout = topAdLayout;
        this.viewPager = viewPager;
    }

    public static WatchlistStockMainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the tree joins root, and the returned binding still points at
        // the layout's own root.
        return ViewDataBinding.<WatchlistStockMainFragmentBinding>inflateInternal(inflater, R.layout.watchlist_stock_main_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static WatchlistStockMainFragmentBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are ignored until the caller
        // attaches the view.
        return inflate(inflater, null, false);
    }

    public static WatchlistStockMainFragmentBinding bind(View view) {
        // The view must be the root of an inflated watchlist_stock_main_fragment, since the result
        // is cast to this type.
        return (WatchlistStockMainFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.watchlist_stock_main_fragment);
    }
}
