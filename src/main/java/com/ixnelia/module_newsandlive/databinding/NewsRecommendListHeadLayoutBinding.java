/*
 * Gives the recommended list's header code a typed handle on its banner, which the generated
 * NewsRecommendListHeadLayoutBindingImpl supplies from the inflated layout. Callers use inflate,
 * which hands the layout id to DataBindingUtil and gets that subclass back.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixnelia.module_newsandlive.R;

/**
 * Binding of layout/news_recommend_list_head_layout: the banner over the recommended news list.
 */
public abstract class NewsRecommendListHeadLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConvenientBanner<com.evdevan.comm.service.newsService.NewsInList> banner;

    protected NewsRecommendListHeadLayoutBinding(Object bindingComponent, View root, int localFieldCount, ConvenientBanner<com.evdevan.comm.service.newsService.NewsInList> banner) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
    }

    @NonNull
    public static NewsRecommendListHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast to this type works because DataBindingUtil builds the binding class registered
        // for this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.news_recommend_list_head_layout, root, attachToRoot);
    }
}
