/*
 * Gathers the twelve views of the warrants header layout (a stock's name, price, change and change
 * rate, a search button and the surrounding layouts) and gives each several extra final names, so
 * different screens can read the same views in their own vocabulary. The constructor hands the
 * base fields to ViewDataBinding and then points every alias at one of those views. The inflate
 * and bind methods create the binding through DataBindingUtil, and the night flag is set only
 * through the abstract setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/warrant_top_layout_binding_layout (its views and variables, as WarrantTopLayoutBindingLayoutBindingImpl fills them). */
public abstract class WarrantTopLayoutBindingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton searchIcon;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.RelativeLayout headRl;
    @NonNull
    public final android.widget.RelativeLayout headRlLayout;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView headStockPrice;
    @NonNull
    public final android.widget.TextView headStockZd;
    @NonNull
    public final android.widget.TextView headStockZdf;
    @NonNull
    public final android.widget.TextView stockPriceText;
    @NonNull
    public final android.widget.RelativeLayout headRelativeLayout;
    @NonNull
    public final android.widget.LinearLayout headLayout;
    @NonNull
    public final android.widget.TextView mboundView2;
    @Nullable
    protected boolean mIsNight;
    /**
     * The names the warrants page's tabs give these views: the underlying's price, change and
     * change rate, its name and code, the search button and the stock area that opens the stock.
     */
    public final android.widget.TextView tvPrice, priceText;
    /**
     * Both names on this line and on each following line refer to one and the same view, so
     * writing text through either one changes what the other shows.
     */
    public final android.widget.TextView tvChangePercent, changeRateText;
    public final android.widget.TextView tvChange, changeText;
    /**
     * These are three more names for subtitleText. With e and stockName below, that one view
     * answers to six names in all.
     */
    public final android.widget.TextView tvStockName, tvUnderlyingName, stockNameText;
    public final android.widget.ImageButton searchButton, btnSearch;
    public final android.widget.RelativeLayout stockInfoLayout, layoutUnderlying;
    /** The shrunk names (the constructor's order) the street distribution tab reads them by. */
    public final android.widget.ImageButton a;
    /**
     * The letters run a to k in the constructor's parameter order. mboundView2, the last
     * parameter, gets no letter and no other alias.
     */
    public final android.widget.TextView b, e, f, g, h, i;
    public final android.widget.RelativeLayout c, d, j;
    public final android.widget.LinearLayout k;
    /** The names the CBBC distribution view (StockNiuXiongZhengDrawView) gives them, as the street distribution tab uses the same slots. */
    public final android.widget.RelativeLayout stockInfo, shareHeader;
    /**
     * These names do not follow the views' ids: updateTime is titleText and marketStatus is
     * stockPriceText. Code that writes both a title and an update time therefore writes the same
     * TextView.
     */
    public final android.widget.TextView updateTime, stockName, marketStatus, price, changePercent, change;
    /**
     * shareFooter is headLayout, the same LinearLayout as k.
     */
    public final android.widget.LinearLayout shareFooter;

    /**
     * Every field is final and assigned only here, so an alias can never point at a different view
     * than the field it copies. The base fields are set first, then the aliases copy the
     * parameters directly.
     */
    protected WarrantTopLayoutBindingLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageButton searchIcon, android.widget.TextView titleText, android.widget.RelativeLayout headRl, android.widget.RelativeLayout headRlLayout, android.widget.TextView subtitleText, android.widget.TextView headStockPrice, android.widget.TextView headStockZd, android.widget.TextView headStockZdf, android.widget.TextView stockPriceText, android.widget.RelativeLayout headRelativeLayout, android.widget.LinearLayout headLayout, android.widget.TextView mboundView2) {
        super(bindingComponent, root, localFieldCount);
        this.searchIcon = searchIcon;
        this.titleText = titleText;
        this.headRl = headRl;
        this.headRlLayout = headRlLayout;
        this.subtitleText = subtitleText;
        this.headStockPrice = headStockPrice;
        this.headStockZd = headStockZd;
        this.headStockZdf = headStockZdf;
        this.stockPriceText = stockPriceText;
        this.headRelativeLayout = headRelativeLayout;
        this.headLayout = headLayout;
        this.mboundView2 = mboundView2;
        // The chained assignment gives both aliases the same parameter. For example,
        // headStockPrice ends up reachable as headStockPrice, tvPrice, priceText, f and price.
        this.tvPrice = this.priceText = headStockPrice;
        this.tvChangePercent = this.changeRateText = headStockZdf;
        this.tvChange = this.changeText = headStockZd;
        this.tvStockName = this.tvUnderlyingName = this.stockNameText = subtitleText;
        // searchIcon, the only ImageButton, is also reachable as a, searchButton and btnSearch.
        this.searchButton = this.btnSearch = searchIcon;
        // headRlLayout carries the most RelativeLayout aliases: stockInfoLayout, layoutUnderlying,
        // d and stockInfo.
        this.stockInfoLayout = this.layoutUnderlying = headRlLayout;
        this.a = searchIcon;
        this.b = titleText;
        this.c = headRl;
        this.d = headRlLayout;
        this.e = subtitleText;
        this.f = headStockPrice;
        this.g = headStockZd;
        this.h = headStockZdf;
        this.i = stockPriceText;
        this.j = headRelativeLayout;
        this.k = headLayout;
        // stockInfo and shareHeader are different layouts: stockInfo is headRlLayout, while
        // shareHeader is headRelativeLayout.
        this.stockInfo = headRlLayout;
        this.updateTime = titleText;
        this.stockName = subtitleText;
        this.marketStatus = stockPriceText;
        this.price = headStockPrice;
        this.changePercent = headStockZdf;
        this.change = headStockZd;
        this.shareHeader = headRelativeLayout;
        this.shareFooter = headLayout;
    }

    /**
     * The parameter is a primitive boolean, unlike the banner binding's Boolean, so callers pass
     * true or false and never null.
     */
    public abstract void setIsNight(@Nullable boolean isNight);

    /**
     * Reads the primitive field, which is false until it is assigned.
     */
    @Nullable
    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static WarrantTopLayoutBindingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.warrant_top_layout_binding_layout, root, attachToRoot);
    }

    @NonNull
    public static WarrantTopLayoutBindingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.warrant_top_layout_binding_layout, null, false);
    }

    /**
     * Attaches to a view already inflated from this layout instead of inflating a new one.
     */
    public static WarrantTopLayoutBindingLayoutBinding bind(@NonNull View view) {
        return (WarrantTopLayoutBindingLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warrant_top_layout_binding_layout);
    }
}
