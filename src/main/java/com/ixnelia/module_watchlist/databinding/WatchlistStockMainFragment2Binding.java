/*
 * Abstract binding for watchlist_stock_main_fragment2. Compared with
 * WatchlistStockMainFragmentBinding, it holds a MagicIndicator for the group titles and a
 * ViewPager2 for the pages, where that class has a SlidingTabLayout and a ViewPager. Its fields
 * are sixteen views plus the nested authorityFooter binding, all passed in by the generated
 * subclass's constructor call. Two variables, isNight and appTheme, are stored here, and the
 * subclass implements their setters. Inflate and bind use the default component with this layout
 * id.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of watchlist_stock_main_fragment2: the stock watchlist page's ViewPager2 form: ad banner, group titles
 * (MagicIndicator) over the group pages, the authority footer and the index marquee bar (views in the order
 * WatchlistStockMainFragment2BindingImpl passes them).
 */
public abstract class WatchlistStockMainFragment2Binding extends ViewDataBinding {
    public final com.banner.Banner banner;
    /**
     * A nested binding for an included layout rather than a view. Reach the footer's views through
     * it.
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
    /**
     * Paired with viewPager below; the host has to connect the two, as nothing in this binding
     * links them.
     */
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    public final com.velverio.market.view.marqueeview.MarqueeView marqueeView;
    public final android.widget.LinearLayout marqueeIndexLayout;
    public final android.widget.RelativeLayout rlRoot;
    public final android.widget.RelativeLayout rlSetmarketList;
    public final android.widget.RelativeLayout topAdLayout;
    /**
     * A ViewPager2, so it needs a RecyclerView or FragmentStateAdapter-style adapter, not the
     * PagerAdapter used by the other stock-page binding.
     */
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * No m prefix here, so the setter's parameter of the same name shadows this field and the
     * subclass must assign it through this.isNight. The field is null until set.
     */
    protected Boolean isNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return isNight;
    }

    /**
     * Stays null until setAppTheme is called, and getAppTheme returns it unchecked.
     */
    protected com.evdevan.comm.skin.AppTheme appTheme;

    public abstract void setAppTheme(com.evdevan.comm.skin.AppTheme appTheme);

    public com.evdevan.comm.skin.AppTheme getAppTheme() {
        return appTheme;
    }

    /**
     * Views are matched by position only, and several neighbours share a type, such as lineBottom
     * and lineTop, or the LinearLayouts. A reordered subclass call would compile but swap views.
     */
    protected WatchlistStockMainFragment2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.banner.Banner banner, com.ixnelia.module_watchlist.databinding.MystockAuthorityFooterViewBinding authorityFooter, android.widget.ImageButton ibArrowUp, android.widget.ImageView ivClosebanner, android.widget.ImageView ivSetmarketList, android.view.View lineBottom, android.view.View lineTop, android.widget.LinearLayout llFooterContainer, android.widget.LinearLayout llItemBackground, android.widget.LinearLayout llContent, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, com.velverio.market.view.marqueeview.MarqueeView marqueeView, android.widget.LinearLayout marqueeIndexLayout, android.widget.RelativeLayout rlRoot, android.widget.RelativeLayout rlSetmarketList, android.widget.RelativeLayout topAdLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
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
        this.magicIndicator = magicIndicator;
        this.marqueeView = marqueeView;
        this.marqueeIndexLayout = marqueeIndexLayout;
        this.rlRoot = rlRoot;
        this.rlSetmarketList = rlSetmarketList;
        this.topAdLayout = topAdLayout;
        this.viewPager = viewPager;
    }

    public static WatchlistStockMainFragment2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the tree is added to root. Either way, the binding refers to
        // this layout's root.
        return ViewDataBinding.<WatchlistStockMainFragment2Binding>inflateInternal(inflater, R.layout.watchlist_stock_main_fragment2, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static WatchlistStockMainFragment2Binding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not resolved and the
        // tree stays detached.
        return inflate(inflater, null, false);
    }

    public static WatchlistStockMainFragment2Binding bind(View view) {
        // The view must already be the root of watchlist_stock_main_fragment2, because the result
        // is cast to this type.
        return (WatchlistStockMainFragment2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.watchlist_stock_main_fragment2);
    }
}
