/*
 * Abstract holder for the China connect list layout's views: the constructor sets each public
 * final field once, from the slots the generated subclass resolves, and the field then stays fixed
 * for the binding's life. The included top card arrives as its own binding rather than a view. The
 * fund flow card arrives as a ViewStubProxy, whose view exists only after the stub is inflated.
 * The night flag lives in mIsNight, written by the subclass's setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of layout/market_zht_layout: the China connect list (MarketListZHTFragment): the connect
 * card, the fund flow tab with the fund flow card's stub, and the three cards' tabs and pager. The
 * first commit has no Impl for it: views as the list calls them.
 */
public abstract class MarketZhtLayoutBinding extends ViewDataBinding {
    public final BGARefreshLayout refreshLayout;
    public final AppBarLayout appBarLayout;
    public final LinearLayout headerLayout;
    /**
     * A nested binding, not a view; its own views are reached through its fields.
     */
    public final MarketGgtZhtTopLayoutBinding northSouthLayout;
    public final LinearLayout fundsFlowLayout;
    public final SlidingTabLayout fundFlowTabLayout;
    public final ImageView introduceIcon;
    public final ViewPager fundFlowViewPager;
    /**
     * getBinding on it stays null until the stub is inflated.
     */
    public final ViewStubProxy fundsFlowStub;
    public final LinearLayout listContainer;
    public final SlidingTabLayout listTabLayout;
    public final ViewPager listViewPager;
    /**
     * Null until setIsNight is first called.
     */
    protected Boolean mIsNight;

    /**
     * Arguments come in slot order, 0 to 11; swapping two of the same type, such as the two
     * SlidingTabLayouts or the two ViewPagers, still compiles but binds the wrong views.
     */
    protected MarketZhtLayoutBinding(Object bindingComponent, View root, int localFieldCount, BGARefreshLayout refreshLayout, AppBarLayout appBarLayout, LinearLayout headerLayout, MarketGgtZhtTopLayoutBinding northSouthLayout, LinearLayout fundsFlowLayout, SlidingTabLayout fundFlowTabLayout, ImageView introduceIcon, ViewPager fundFlowViewPager, ViewStubProxy fundsFlowStub, LinearLayout listContainer, SlidingTabLayout listTabLayout, ViewPager listViewPager) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.appBarLayout = appBarLayout;
        this.headerLayout = headerLayout;
        this.northSouthLayout = northSouthLayout;
        this.fundsFlowLayout = fundsFlowLayout;
        this.fundFlowTabLayout = fundFlowTabLayout;
        this.introduceIcon = introduceIcon;
        this.fundFlowViewPager = fundFlowViewPager;
        this.fundsFlowStub = fundsFlowStub;
        this.listContainer = listContainer;
        this.listTabLayout = listTabLayout;
        this.listViewPager = listViewPager;
    }

    public abstract void setIsNight(Boolean isNight);
}
