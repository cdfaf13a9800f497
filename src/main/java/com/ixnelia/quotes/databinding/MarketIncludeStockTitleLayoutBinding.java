/*
 * Holds final references to the views of the single-stock title bar and to speedPromptLayout, the
 * binding of an included layout from the com.velverio.market module. It declares two variables,
 * the night flag and a StockDetailTitleViewHolder, whose setters a concrete subclass implements.
 * The bar mixes classic views with a ComposeView, so part of its content is drawn by Jetpack
 * Compose. inflate builds the bar with its binding, and bind recovers the binding of a bar already
 * inflated from market_include_stock_title_layout, using the default binding component.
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

/**
 * Binding of layout/market_include_stock_title_layout: the single-stock page's title bar (buttons,
 * name and code, price and change, market state and time, tips, the quote-line prompt); its
 * variables are the night skin and the title holder that takes the clicks.
 */
public abstract class MarketIncludeStockTitleLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView aIndexTips;
    /**
     * A ComposeView shows nothing until its owner calls setContent on it, so the Compose part of
     * the bar depends on that call.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;
    @NonNull
    public final android.widget.ImageButton ibBack;
    @NonNull
    public final android.widget.ImageButton ibSearch;
    @NonNull
    public final android.widget.ImageButton ibkefu;
    @NonNull
    public final android.widget.ImageView ivPromptBuy;
    @NonNull
    public final android.widget.ImageView ivPromptClose;
    @NonNull
    public final android.widget.LinearLayout llTitleStockPrice;
    @NonNull
    public final android.widget.LinearLayout llTitleStockTips;
    /**
     * A nested binding, not a view: its views are reached through its own fields and its root view
     * through speedPromptLayout.getRoot().
     */
    @NonNull
    public final com.velverio.market.databinding.BaseSpeedPromptLayoutBinding speedPromptLayout;
    @NonNull
    public final android.widget.TextView promptText;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.widget.RelativeLayout rlTitleStockName;
    @NonNull
    public final android.widget.RelativeLayout stockTipsLayout;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvMarketState;
    @NonNull
    public final android.widget.TextView tvMkt;
    @NonNull
    public final android.widget.TextView tvStatusBar;
    @NonNull
    public final android.widget.TextView tvTitlePrice;
    @NonNull
    public final android.widget.TextView tvTitleChangePercent;
    @NonNull
    public final android.widget.TextView tvTitleChange;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitleStockCode;
    @NonNull
    public final android.widget.TextView tvTitleStockName;

    /**
     * Null, true or false; unboxing a null value to boolean throws NullPointerException.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;
    /**
     * Keeps a reference to the holder while the binding is held; null until a subclass assigns it.
     */
    @Nullable
    protected com.ixnelia.quotes.stock.viewholder.report.StockDetailTitleViewHolder mHolder;

    /**
     * Takes 24 arguments by position, twelve of them TextViews. Ten TextViews run consecutively
     * from tvDate to tvTitleStockName, with tvTitleChangePercent before tvTitleChange, so an
     * argument out of order compiles but gives a field the wrong view. speedPromptLayout is passed
     * as a binding, not a view.
     */
    protected MarketIncludeStockTitleLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView aIndexTips,
            androidx.compose.ui.platform.ComposeView composeView,
            android.widget.ImageButton ibBack,
            android.widget.ImageButton ibSearch,
            android.widget.ImageButton ibkefu,
            android.widget.ImageView ivPromptBuy,
            android.widget.ImageView ivPromptClose,
            android.widget.LinearLayout llTitleStockPrice,
            android.widget.LinearLayout llTitleStockTips,
            com.velverio.market.databinding.BaseSpeedPromptLayoutBinding speedPromptLayout,
            android.widget.TextView promptText,
            android.widget.RelativeLayout rlTitle,
            android.widget.RelativeLayout rlTitleStockName,
            android.widget.RelativeLayout stockTipsLayout,
            android.widget.TextView tvDate,
            android.widget.TextView tvMarketState,
            android.widget.TextView tvMkt,
            android.widget.TextView tvStatusBar,
            android.widget.TextView tvTitlePrice,
            android.widget.TextView tvTitleChangePercent,
            android.widget.TextView tvTitleChange,
            android.widget.TextView tvTime,
            android.widget.TextView tvTitleStockCode,
            android.widget.TextView tvTitleStockName) {
        // The root view becomes getRoot(), and localFieldCount tells the base class how many
        // observable values to track.
        super(bindingComponent, root, localFieldCount);
        this.aIndexTips = aIndexTips;
        this.composeView = composeView;
        this.ibBack = ibBack;
        this.ibSearch = ibSearch;
        this.ibkefu = ibkefu;
        this.ivPromptBuy = ivPromptBuy;
        this.ivPromptClose = ivPromptClose;
        this.llTitleStockPrice = llTitleStockPrice;
        this.llTitleStockTips = llTitleStockTips;
        this.speedPromptLayout = speedPromptLayout;
        this.promptText = promptText;
        this.rlTitle = rlTitle;
        this.rlTitleStockName = rlTitleStockName;
        this.stockTipsLayout = stockTipsLayout;
        this.tvDate = tvDate;
        this.tvMarketState = tvMarketState;
        this.tvMkt = tvMkt;
        this.tvStatusBar = tvStatusBar;
        this.tvTitlePrice = tvTitlePrice;
        this.tvTitleChangePercent = tvTitleChangePercent;
        this.tvTitleChange = tvTitleChange;
        this.tvTime = tvTime;
        this.tvTitleStockCode = tvTitleStockCode;
        this.tvTitleStockName = tvTitleStockName;
    }

    /**
     * Accepts null as well as true and false; the implementing subclass decides what each value
     * changes.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * Typed to StockDetailTitleViewHolder, so only that holder can be given to this binding; the
     * annotation permits null.
     */
    public abstract void setHolder(@Nullable com.ixnelia.quotes.stock.viewholder.report.StockDetailTitleViewHolder holder);

    @NonNull
    public static MarketIncludeStockTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root the bar is returned unattached; otherwise attachToRoot decides whether
        // it is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.market_include_stock_title_layout, root, attachToRoot);
    }

    public static MarketIncludeStockTitleLayoutBinding bind(@NonNull View view) {
        // Uses the inherited static ViewDataBinding.bind with this layout's id and the default
        // binding component, which is null unless set through DataBindingUtil.
        return (MarketIncludeStockTitleLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_include_stock_title_layout);
    }
}
