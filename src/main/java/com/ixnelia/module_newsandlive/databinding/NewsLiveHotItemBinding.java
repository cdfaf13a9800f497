/*
 * Holds direct references to the views of the hot video card layout, filled in through the
 * protected constructor by a generated subclass. The subclass implements setIsNight, whose value
 * is kept in mIsNight for the layout's expressions. Instances come from inflate, which lets
 * DataBindingUtil build the subclass registered for news_live_hot_item.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

/**
 * Binding of news_live_hot_item (a hot video's card), in the order NewsLiveHotItemBindingImpl
 * hands the views over, under the names NewsLiveHotAdapter calls them.
 */
public abstract class NewsLiveHotItemBinding extends ViewDataBinding {
    public final com.ixnelia.newsandlive.view.RoundImage ivCover;
    public final android.widget.ImageView ivHotIcon;
    public final android.widget.ImageView ivBackground;
    public final android.widget.RelativeLayout layoutContent;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvCoverTitle;
    /**
     * A TextView, although the name reads like a layout.
     */
    public final android.widget.TextView layoutEnded;
    public final android.widget.TextView tvViewCount;
    public final android.widget.TextView tvStartTime;
    public final android.widget.TextView tvTitle;
    /**
     * Unlike the highlights card, the live mark here is a single TextView, with no RelativeLayout
     * around it and no animation view.
     */
    public final android.widget.TextView layoutLiving;
    public final View viewRight;

    /**
     * Skin flag last passed to setIsNight; it stays null until the first call.
     */
    protected Boolean mIsNight;

    protected NewsLiveHotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.ixnelia.newsandlive.view.RoundImage ivCover, android.widget.ImageView ivHotIcon,
            android.widget.ImageView ivBackground, android.widget.RelativeLayout layoutContent,
            android.widget.RelativeLayout rootLayout, android.widget.TextView tvCoverTitle,
            android.widget.TextView layoutEnded, android.widget.TextView tvViewCount,
            android.widget.TextView tvStartTime, android.widget.TextView tvTitle,
            android.widget.TextView layoutLiving, View viewRight) {
        // The local field count comes from the subclass and tells the base class how many
        // observables to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivHotIcon = ivHotIcon;
        this.ivBackground = ivBackground;
        this.layoutContent = layoutContent;
        this.rootLayout = rootLayout;
        this.tvCoverTitle = tvCoverTitle;
        this.layoutEnded = layoutEnded;
        this.tvViewCount = tvViewCount;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
        this.layoutLiving = layoutLiving;
        this.viewRight = viewRight;
    }

    public abstract void setIsNight(Boolean isNight);

    public static NewsLiveHotItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the card is not added to root, as a RecyclerView expects for its
        // items.
        return DataBindingUtil.inflate(inflater, R.layout.news_live_hot_item, root, attachToRoot);
    }
}
