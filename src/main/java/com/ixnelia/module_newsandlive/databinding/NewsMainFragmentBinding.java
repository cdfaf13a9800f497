/*
 * Holds direct references to the views of the news main page layout: the title bar with its
 * buttons, red dots and tab titles, the status bar spacer and the container in llMain. A generated
 * subclass fills the fields through the protected constructor and implements the two variable
 * setters, whose values are kept in mIsNight and mFragment. Unlike the item bindings, this type
 * has no inflate helper of its own.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.newsandlive.fragment.NewsMainFragment;

/**
 * Binding of news_main_fragment (the news main page's title bar over its page container), in the
 * order NewsMainFragmentBindingImpl hands the views over.
 */
public abstract class NewsMainFragmentBinding extends ViewDataBinding {
    /**
     * Declared as an ImageView although its prefix matches the two ImageButtons below.
     */
    public final android.widget.ImageView ibHead;
    public final android.widget.ImageButton ibNewsCenter;
    public final android.widget.ImageButton ibSearchBtn;
    /**
     * ivRedDot and ivRedDotLive are two separate indicator images in the title bar.
     */
    public final android.widget.ImageView ivRedDot;
    public final android.widget.ImageView ivRedDotLive;
    public final android.widget.ImageView ivShenduTitle;
    /**
     * A FrameLayout despite the ll prefix; it is the page container that the title bar sits over.
     */
    public final android.widget.FrameLayout llMain;
    public final android.widget.LinearLayout llTabs;
    public final android.widget.LinearLayout newsRoot;
    public final android.widget.RelativeLayout rlMessage;
    public final android.widget.RelativeLayout rlShendu;
    public final android.widget.RelativeLayout rlTitleBar;
    public final android.widget.TextView tvNews;
    public final android.widget.TextView tvShenduTitle;
    /**
     * A TextView in the layout that takes the place of the status bar.
     */
    public final android.widget.TextView tvStatusBar;
    public final android.widget.TextView tvTitleLqlb;
    public final android.widget.TextView tvVideo;

    /**
     * Skin flag passed to setIsNight; null until it is first set.
     */
    protected Boolean mIsNight;
    /**
     * The fragment passed to setFragment, held so the layout's expressions can refer to it.
     */
    protected NewsMainFragment mFragment;

    protected NewsMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ibHead, android.widget.ImageButton ibNewsCenter,
            android.widget.ImageButton ibSearchBtn, android.widget.ImageView ivRedDot,
            android.widget.ImageView ivRedDotLive, android.widget.ImageView ivShenduTitle,
            android.widget.FrameLayout llMain, android.widget.LinearLayout llTabs,
            android.widget.LinearLayout newsRoot, android.widget.RelativeLayout rlMessage,
            android.widget.RelativeLayout rlShendu, android.widget.RelativeLayout rlTitleBar,
            android.widget.TextView tvNews, android.widget.TextView tvShenduTitle, android.widget.TextView tvStatusBar,
            android.widget.TextView tvTitleLqlb, android.widget.TextView tvVideo) {
        // The subclass supplies the local field count of observables that the base class should
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ibHead = ibHead;
        this.ibNewsCenter = ibNewsCenter;
        this.ibSearchBtn = ibSearchBtn;
        this.ivRedDot = ivRedDot;
        this.ivRedDotLive = ivRedDotLive;
        this.ivShenduTitle = ivShenduTitle;
        this.llMain = llMain;
        this.llTabs = llTabs;
        this.newsRoot = newsRoot;
        this.rlMessage = rlMessage;
        this.rlShendu = rlShendu;
        this.rlTitleBar = rlTitleBar;
        this.tvNews = tvNews;
        this.tvShenduTitle = tvShenduTitle;
        this.tvStatusBar = tvStatusBar;
        this.tvTitleLqlb = tvTitleLqlb;
        this.tvVideo = tvVideo;
    }

    public abstract void setIsNight(Boolean isNight);

    /**
     * The second layout variable; the generated subclass provides the body.
     */
    public abstract void setFragment(NewsMainFragment fragment);
}
