/*
 * Abstract binding for watchlist_main_fragment. It exposes sixteen views as public final fields
 * and two variables, a night flag and an AppTheme, whose setters are left to the generated
 * subclass. The subclass finds the views and passes them to the protected constructor in parameter
 * order. The static inflate and bind methods route through DataBindingUtil's default component
 * with this layout id, so callers never construct the binding directly.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of watchlist_main_fragment: the watchlist tab: title bar with the stock/crypto titles, the ad bar and the page container.
 */
public abstract class WatchlistMainFragmentBinding extends ViewDataBinding {
    public final com.banner.Banner banner;
    public final android.widget.FrameLayout flContainer;
    public final android.widget.ImageView ibCenter;
    public final android.widget.ImageButton ibKf;
    public final android.widget.ImageButton ibMystockSearch;
    public final android.widget.ImageButton ibYStockRisk;
    public final android.widget.ImageView ivClosebanner;
    public final android.widget.LinearLayout titleContainer;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout rlTitleBar;
    public final android.widget.RelativeLayout titleLayout;
    public final android.widget.RelativeLayout topADViewBar;
    public final android.widget.TextView tvMarketType;
    public final android.widget.TextView titleText;
    public final android.widget.TextView tvTitleLqlb;
    public final android.widget.TextView tvLoginStatus;

    /**
     * Null until setIsNight runs, so getIsNight may return null and any unboxing caller has to
     * check first.
     */
    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Also null until setTheme is called, and getTheme returns that null as is.
     */
    protected com.evdevan.comm.skin.AppTheme mTheme;

    public abstract void setTheme(com.evdevan.comm.skin.AppTheme theme);

    public com.evdevan.comm.skin.AppTheme getTheme() {
        return mTheme;
    }

    /**
     * Fields are assigned purely by position. Several parameters share a type, such as the four
     * RelativeLayouts, the four TextViews and the ImageButtons. A mismatched order in the subclass
     * call would still compile but put the wrong view in a field.
     */
    protected WatchlistMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.banner.Banner banner, android.widget.FrameLayout flContainer, android.widget.ImageView ibCenter, android.widget.ImageButton ibKf, android.widget.ImageButton ibMystockSearch, android.widget.ImageButton ibYStockRisk, android.widget.ImageView ivClosebanner, android.widget.LinearLayout titleContainer, android.widget.RelativeLayout rootLayout, android.widget.RelativeLayout rlTitleBar, android.widget.RelativeLayout titleLayout, android.widget.RelativeLayout topADViewBar, android.widget.TextView tvMarketType, android.widget.TextView titleText, android.widget.TextView tvTitleLqlb, android.widget.TextView tvLoginStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.flContainer = flContainer;
        this.ibCenter = ibCenter;
        this.ibKf = ibKf;
        this.ibMystockSearch = ibMystockSearch;
        this.ibYStockRisk = ibYStockRisk;
        this.ivClosebanner = ivClosebanner;
        this.titleContainer = titleContainer;
        this.rootLayout = rootLayout;
        this.rlTitleBar = rlTitleBar;
        this.titleLayout = titleLayout;
        this.topADViewBar = topADViewBar;
        this.tvMarketType = tvMarketType;
        this.titleText = titleText;
        this.tvTitleLqlb = tvTitleLqlb;
        this.tvLoginStatus = tvLoginStatus;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root, and the returned binding still
     * refers to the layout's own root view.
     */
    public static WatchlistMainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WatchlistMainFragmentBinding>inflateInternal(inflater, R.layout.watchlist_main_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes are not applied until the caller
     * adds it to a container.
     */
    public static WatchlistMainFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of an inflated watchlist_main_fragment. The result is cast to this
     * type, so binding a different layout's root does not yield a usable instance.
     */
    public static WatchlistMainFragmentBinding bind(View view) {
        return (WatchlistMainFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.watchlist_main_fragment);
    }
}
