/*
 * Holds direct references to every view of the highlights card layout, so adapter code reaches
 * them without view lookups. A generated subclass passes the views in through the protected
 * constructor and implements setIsNight, the layout's only variable, whose value is kept in
 * mIsNight. Callers get an instance through inflate, which goes through DataBindingUtil so that
 * the subclass matching the layout resource is the one built.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

/**
 * Binding of news_live_highlights_item (a highlight video's card with its live and replay marks),
 * in the order NewsLiveHighlightsItemBindingImpl hands the views over, under the names
 * NewsHighlightsAdapter calls them.
 */
public abstract class NewsLiveHighlightsItemBinding extends ViewDataBinding {
    public final com.ixnelia.newsandlive.view.RoundImage ivCover;
    public final android.widget.ImageView ivHotIcon;
    public final android.widget.ImageView ivBackground;
    /**
     * Lottie animation view of the card; it is declared here next to layoutLiving and tvLiving.
     */
    public final com.airbnb.lottie.LottieAnimationView livingAnimation;
    public final android.widget.RelativeLayout layoutContent;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout layoutLiving;
    public final android.widget.TextView tvCoverTitle;
    /**
     * Declared as a TextView despite its layout-like name, so treat it as a TextView when setting
     * it.
     */
    public final android.widget.TextView layoutEnded;
    public final android.widget.TextView tvViewCount;
    public final android.widget.TextView tvStartTime;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvLiving;
    public final View viewRight;

    /**
     * Last value given to setIsNight; it is a Boolean rather than a boolean, so it can be null
     * before the first call.
     */
    protected Boolean mIsNight;

    protected NewsLiveHighlightsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.ixnelia.newsandlive.view.RoundImage ivCover, android.widget.ImageView ivHotIcon,
            android.widget.ImageView ivBackground, com.airbnb.lottie.LottieAnimationView livingAnimation,
            android.widget.RelativeLayout layoutContent, android.widget.RelativeLayout rootLayout,
            android.widget.RelativeLayout layoutLiving, android.widget.TextView tvCoverTitle,
            android.widget.TextView layoutEnded, android.widget.TextView tvViewCount,
            android.widget.TextView tvStartTime, android.widget.TextView tvTitle,
            android.widget.TextView tvLiving, View viewRight) {
        // _localFieldCount is the number of observable fields the layout's expressions watch, as
        // the subclass reports it to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivHotIcon = ivHotIcon;
        this.ivBackground = ivBackground;
        this.livingAnimation = livingAnimation;
        this.layoutContent = layoutContent;
        this.rootLayout = rootLayout;
        this.layoutLiving = layoutLiving;
        this.tvCoverTitle = tvCoverTitle;
        this.layoutEnded = layoutEnded;
        this.tvViewCount = tvViewCount;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
        this.tvLiving = tvLiving;
        this.viewRight = viewRight;
    }

    /**
     * Abstract here; the generated subclass for the layout provides the body.
     */
    public abstract void setIsNight(Boolean isNight);

    /**
     * DataBindingUtil chooses the binding class by the layout id, so the returned object is that
     * layout's generated subclass; with attachToRoot false the root only supplies layout
     * parameters.
     */
    public static NewsLiveHighlightsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.news_live_highlights_item, root, attachToRoot);
    }
}
