package com.ixnelia.module_newsandlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

/**
 * Binding of news_live_banner_layout: the live page's advert banner, in the order
 * NewsLiveBannerLayoutBindingImpl hands the views over. The banner controller calls the root
 * slParent and the advert box ad; the live page calls the root bannerContainer.
 */
public abstract class NewsLiveBannerLayoutBinding extends ViewDataBinding {
    public final com.banner.Banner banner;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout slParent;
    public final android.widget.LinearLayout bannerContainer;
    public final android.widget.RelativeLayout ad;

    protected Boolean isNight;

    protected NewsLiveBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.banner.Banner banner, android.widget.LinearLayout contentLayout, android.widget.RelativeLayout ad) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.contentLayout = contentLayout;
        this.slParent = contentLayout;
        this.bannerContainer = contentLayout;
        this.ad = ad;
    }

    public abstract void setIsNight(Boolean isNight);

    public static NewsLiveBannerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.news_live_banner_layout, root, attachToRoot);
    }

    public static NewsLiveBannerLayoutBinding bind(View view) {
        return (NewsLiveBannerLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.news_live_banner_layout);
    }
}
