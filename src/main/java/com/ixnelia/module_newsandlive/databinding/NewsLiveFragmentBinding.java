/*
 * Groups the live page's views, the nested banner binding and two variables behind typed final
 * fields. The variables are the night flag and the owning NewsLiveFragment. The constructor takes
 * 18 references and stores them in 24 fields, so six fields are second names for objects already
 * held. A change made through either name of a pair shows in both. inflate and bind resolve the
 * layout through DataBindingUtil and ViewDataBinding, and the subclass supplies the two setters.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

/**
 * Binding of news_live_fragment: the live page's views, in the order NewsLiveFragmentBindingImpl
 * hands them over, and its variables isNight and fragment. The page (NewsLiveFragment) and its
 * controller (NewsLiveController) call some views by other names; those stand beside the
 * Impl's: contentLayout = liveHeaderLayout (the root), liveTitleText = titleView,
 * menuContainer/liveLayout (the icon menu), highlightsContainer/replayLayout (the highlights
 * with the review button), noticeContainer/noticeLayout (the live notices), bannerLayout =
 * bannerBinding.
 */
public abstract class NewsLiveFragmentBinding extends ViewDataBinding {
    public final NewsLiveBannerLayoutBinding bannerBinding;
    /**
     * This is the same object as bannerBinding. It is a nested binding rather than a view, so the
     * banner's views are reached through it, for example bannerLayout.banner.
     */
    public final NewsLiveBannerLayoutBinding bannerLayout;
    public final android.widget.ImageView headerBackground;
    public final androidx.viewpager.widget.ViewPager menuPager;
    public final android.widget.LinearLayout liveHeaderLayout;
    /**
     * This is not a separate view. Hiding contentLayout also hides liveHeaderLayout, since both
     * fields hold one LinearLayout.
     */
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout menuContainer;
    public final android.widget.LinearLayout liveLayout;
    public final android.widget.LinearLayout highlightsContainer;
    public final android.widget.LinearLayout replayLayout;
    public final android.widget.LinearLayout hotLayout;
    public final android.widget.LinearLayout noticeContainer;
    public final android.widget.LinearLayout noticeLayout;
    public final android.widget.LinearLayout dotContainer;
    public final androidx.recyclerview.widget.RecyclerView highlightsRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView hotRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView noticeRecyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.RelativeLayout noticeTitleLayout;
    public final android.widget.TextView titleView;
    /**
     * This is the same TextView as titleView, so text set through one name replaces what the other
     * set.
     */
    public final android.widget.TextView liveTitleText;
    public final android.widget.TextView reviewButton;
    public final android.widget.TextView hotTitleText;
    public final android.widget.TextView noticeTitleText;

    /**
     * This is null until setIsNight stores a value.
     */
    protected Boolean mIsNight;
    /**
     * This is null until setFragment runs. Holding the fragment keeps it reachable for as long as
     * this binding is.
     */
    protected com.ixnelia.newsandlive.fragment.NewsLiveFragment mFragment;

    /**
     * The order must match the subclass's call. Six LinearLayout parameters run in a row, from
     * liveHeaderLayout to dotContainer, so a swap compiles and wires the wrong container along
     * with its alias.
     */
    protected NewsLiveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NewsLiveBannerLayoutBinding bannerBinding,
            android.widget.ImageView headerBackground,
            androidx.viewpager.widget.ViewPager menuPager,
            android.widget.LinearLayout liveHeaderLayout,
            android.widget.LinearLayout menuContainer,
            android.widget.LinearLayout highlightsContainer,
            android.widget.LinearLayout hotLayout,
            android.widget.LinearLayout noticeContainer,
            android.widget.LinearLayout dotContainer,
            androidx.recyclerview.widget.RecyclerView highlightsRecyclerView,
            androidx.recyclerview.widget.RecyclerView hotRecyclerView,
            androidx.recyclerview.widget.RecyclerView noticeRecyclerView,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            android.widget.RelativeLayout noticeTitleLayout,
            android.widget.TextView titleView,
            android.widget.TextView reviewButton,
            android.widget.TextView hotTitleText,
            android.widget.TextView noticeTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerBinding = bannerBinding;
        this.bannerLayout = bannerBinding;
        this.headerBackground = headerBackground;
        this.menuPager = menuPager;
        this.liveHeaderLayout = liveHeaderLayout;
        this.contentLayout = liveHeaderLayout;
        this.menuContainer = menuContainer;
        this.liveLayout = menuContainer;
        this.highlightsContainer = highlightsContainer;
        this.replayLayout = highlightsContainer;
        this.hotLayout = hotLayout;
        this.noticeContainer = noticeContainer;
        this.noticeLayout = noticeContainer;
        this.dotContainer = dotContainer;
        this.highlightsRecyclerView = highlightsRecyclerView;
        this.hotRecyclerView = hotRecyclerView;
        this.noticeRecyclerView = noticeRecyclerView;
        this.refreshLayout = refreshLayout;
        this.noticeTitleLayout = noticeTitleLayout;
        this.titleView = titleView;
        this.liveTitleText = titleView;
        this.reviewButton = reviewButton;
        this.hotTitleText = hotTitleText;
        this.noticeTitleText = noticeTitleText;
    }

    public abstract void setIsNight(Boolean isNight);

    public abstract void setFragment(com.ixnelia.newsandlive.fragment.NewsLiveFragment fragment);

    /**
     * DataBindingUtil builds the binding subclass registered for news_live_fragment. With
     * attachToRoot false, adding the root to a container is left to the caller.
     */
    public static NewsLiveFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.news_live_fragment, root, attachToRoot);
    }

    /**
     * Uses the protected ViewDataBinding.bind with the default component and this layout's id, so
     * the view must be the root of news_live_fragment. The result is cast to this type.
     */
    public static NewsLiveFragmentBinding bind(View view) {
        return (NewsLiveFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.news_live_fragment);
    }
}
