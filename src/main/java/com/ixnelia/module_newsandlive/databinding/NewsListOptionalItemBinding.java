/*
 * Declares the watchlist news row's views as final fields copied once from the constructor, with
 * the night flag left to a subclass's setIsNight.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of news_list_optional_item (a watchlist news row: title, source, time, picture and the
 * stock named), in the order NewsListOptionalItemBindingImpl hands the views over.
 */
public abstract class NewsListOptionalItemBinding extends ViewDataBinding {
    /**
     * dividerLine is a TextView while viewline is a plain View, so only dividerLine offers text
     * methods without a cast.
     */
    public final android.widget.TextView dividerLine;
    public final com.banner.RoundAngleImageView ivNews;
    public final android.widget.LinearLayout llStockName;
    public final android.widget.LinearLayout newLittleTitle;
    public final android.widget.RelativeLayout newsItemLayout;
    /**
     * This is a ConstraintLayout, not a RelativeLayout, so layout parameters for its children must
     * be the ConstraintLayout kind.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout relativeNewsTitle;
    public final android.widget.TextView stockName1;
    public final android.widget.TextView stockNameNumberZdf;
    public final android.widget.TextView tvNewsFrom;
    public final android.widget.TextView tvNewsTime;
    public final android.widget.TextView tvNewsTitle;
    public final View viewline;

    /**
     * This is null until setIsNight runs. It is boxed, so unboxing it before then throws a
     * NullPointerException.
     */
    protected Boolean isNight;

    /**
     * Takes twelve views in field order, and the constructor copies them without checks. A swapped
     * pair of TextViews in the subclass's call, such as tvNewsTime and tvNewsTitle, compiles and
     * shows text in the wrong place.
     */
    protected NewsListOptionalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView dividerLine, com.banner.RoundAngleImageView ivNews,
            android.widget.LinearLayout llStockName, android.widget.LinearLayout newLittleTitle,
            android.widget.RelativeLayout newsItemLayout,
            androidx.constraintlayout.widget.ConstraintLayout relativeNewsTitle, android.widget.TextView stockName1,
            android.widget.TextView stockNameNumberZdf, android.widget.TextView tvNewsFrom,
            android.widget.TextView tvNewsTime, android.widget.TextView tvNewsTitle, View viewline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.ivNews = ivNews;
        this.llStockName = llStockName;
        this.newLittleTitle = newLittleTitle;
        this.newsItemLayout = newsItemLayout;
        this.relativeNewsTitle = relativeNewsTitle;
        this.stockName1 = stockName1;
        this.stockNameNumberZdf = stockNameNumberZdf;
        this.tvNewsFrom = tvNewsFrom;
        this.tvNewsTime = tvNewsTime;
        this.tvNewsTitle = tvNewsTitle;
        this.viewline = viewline;
    }

    public abstract void setIsNight(Boolean isNight);
}
