/*
 * Declares the binding of a layout with two groups of views, the tvFutures* and the tvOptions*
 * text views, together with three ConstraintLayouts and a plain view named itemDivier. It also
 * carries a nullable compact flag. The constructor stores the twelve views in fixed order, and
 * only a subclass can store the flag, through setIsCompact. Two inflate overloads and bind create
 * or attach the binding through DataBindingUtil with this layout's resource.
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

/** Binding of layout/market_stock_future_layout (its views and variables, as MarketStockFutureLayoutBindingImpl fills them). */
public abstract class MarketStockFutureLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvFuturesName;
    @NonNull
    public final android.widget.TextView tvFuturesPrice;
    @NonNull
    public final android.widget.TextView tvFuturesTitle;
    @NonNull
    public final android.widget.TextView tvOptionsCode;
    /**
     * futureRoot, qihuoLayout and qiquanLayout are all ConstraintLayouts and are passed 5th, 7th
     * and 8th.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout futureRoot;
    /**
     * A plain View, not a TextView, so any cast a subclass makes for it must be to View.
     */
    @NonNull
    public final android.view.View itemDivier;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout qihuoLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout qiquanLayout;
    @NonNull
    public final android.widget.TextView tvOptionsPrice;
    @NonNull
    public final android.widget.TextView tvOptionsTitle;
    @NonNull
    public final android.widget.TextView tvOptionsName;
    @NonNull
    public final android.widget.TextView tvFuturesCode;
    /**
     * Null until setIsCompact is called, so getIsCompact can return null as well as true or false.
     */
    @Nullable
    protected Boolean mIsCompact;

    /**
     * The two groups are interleaved: tvOptionsCode is the 4th view and tvFuturesCode the 12th,
     * and every text view is a TextView, so a swap compiles and shows one group's code in the
     * other's place.
     */
    protected MarketStockFutureLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvFuturesName, android.widget.TextView tvFuturesPrice, android.widget.TextView tvFuturesTitle, android.widget.TextView tvOptionsCode, androidx.constraintlayout.widget.ConstraintLayout futureRoot, android.view.View itemDivier, androidx.constraintlayout.widget.ConstraintLayout qihuoLayout, androidx.constraintlayout.widget.ConstraintLayout qiquanLayout, android.widget.TextView tvOptionsPrice, android.widget.TextView tvOptionsTitle, android.widget.TextView tvOptionsName, android.widget.TextView tvFuturesCode) {
        // The base keeps the root and sizes its observed-field tracking from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.tvFuturesName = tvFuturesName;
        this.tvFuturesPrice = tvFuturesPrice;
        this.tvFuturesTitle = tvFuturesTitle;
        this.tvOptionsCode = tvOptionsCode;
        this.futureRoot = futureRoot;
        this.itemDivier = itemDivier;
        this.qihuoLayout = qihuoLayout;
        this.qiquanLayout = qiquanLayout;
        this.tvOptionsPrice = tvOptionsPrice;
        this.tvOptionsTitle = tvOptionsTitle;
        this.tvOptionsName = tvOptionsName;
        this.tvFuturesCode = tvFuturesCode;
    }

    /**
     * Abstract: whether a new value triggers a rebind depends on the subclass.
     */
    public abstract void setIsCompact(@Nullable Boolean isCompact);

    @Nullable
    public Boolean getIsCompact() {
        // Returns the stored value as-is, including null.
        return mIsCompact;
    }

    @NonNull
    public static MarketStockFutureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters; with attachToRoot true the new view is also added to
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.market_stock_future_layout, root, attachToRoot);
    }

    @NonNull
    public static MarketStockFutureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view with no parent, leaving the caller to attach it.
        return DataBindingUtil.inflate(inflater, R.layout.market_stock_future_layout, null, false);
    }

    public static MarketStockFutureLayoutBinding bind(@NonNull View view) {
        // The view must be the root of an inflated market_stock_future_layout for the cast to
        // hold.
        return (MarketStockFutureLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_stock_future_layout);
    }
}
