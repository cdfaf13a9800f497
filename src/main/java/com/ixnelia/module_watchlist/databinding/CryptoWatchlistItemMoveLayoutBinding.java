/*
 * Exposes one crypto watchlist row's views as final fields: the fixed name column with its icon, a
 * BaseTableScrollView for the other columns, and a custom mini chart. A concrete subclass passes
 * all twenty views to the protected constructor in declaration order, and inflate or bind reach
 * that subclass through the data binding library. mIsNight holds the night flag that getIsNight
 * returns, while setIsNight is left abstract.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of crypto_watchlist_item_move_layout: one crypto watchlist row: icon, name and turnover, then the scrolling columns (mini line, price, change %, market value, circulating and total supply).
 */
public abstract class CryptoWatchlistItemMoveLayoutBinding extends ViewDataBinding {
    public final android.view.View divider;
    /**
     * A plain View; this class attaches no listener to it.
     */
    public final android.view.View itemClickView;
    public final android.widget.ImageView ivIcon;
    public final android.widget.RelativeLayout layoutItem;
    public final android.widget.RelativeLayout layoutOlChart;
    public final android.widget.LinearLayout llPrice;
    public final android.widget.LinearLayout llStockData;
    public final android.widget.LinearLayout llStockInfo;
    public final android.widget.LinearLayout llStockName;
    public final android.widget.LinearLayout llZdf;
    /**
     * The same BaseTableScrollView type as the page binding's scrollView field.
     */
    public final com.velverio.market.view.tableview.view.BaseTableScrollView scrollView;
    /**
     * Custom chart view from the watchlist ui package; only the reference is stored here.
     */
    public final com.ixnelia.watchlist.ui.view.MyStockSimpleOLChart simpleOlChart;
    public final android.widget.TextView tvCje;
    public final android.widget.TextView tvLiutongliang;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvShizhi;
    public final android.widget.TextView tvStockName;
    public final android.widget.TextView tvZdf;
    public final android.widget.TextView tvZongliang;
    /**
     * Typed as LinearLayout, so callers can use LinearLayout methods on it without a cast.
     */
    public final android.widget.LinearLayout viewBgAnim;

    /**
     * Null until a subclass assigns it.
     */
    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Twenty views in declaration order; the subclass must pass them in exactly this order,
     * because many share the TextView or LinearLayout type and a swap would compile but mix up the
     * views.
     */
    protected CryptoWatchlistItemMoveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, android.view.View itemClickView, android.widget.ImageView ivIcon, android.widget.RelativeLayout layoutItem, android.widget.RelativeLayout layoutOlChart, android.widget.LinearLayout llPrice, android.widget.LinearLayout llStockData, android.widget.LinearLayout llStockInfo, android.widget.LinearLayout llStockName, android.widget.LinearLayout llZdf, com.velverio.market.view.tableview.view.BaseTableScrollView scrollView, com.ixnelia.watchlist.ui.view.MyStockSimpleOLChart simpleOlChart, android.widget.TextView tvCje, android.widget.TextView tvLiutongliang, android.widget.TextView tvPrice, android.widget.TextView tvShizhi, android.widget.TextView tvStockName, android.widget.TextView tvZdf, android.widget.TextView tvZongliang, android.widget.LinearLayout viewBgAnim) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.itemClickView = itemClickView;
        this.ivIcon = ivIcon;
        this.layoutItem = layoutItem;
        this.layoutOlChart = layoutOlChart;
        this.llPrice = llPrice;
        this.llStockData = llStockData;
        this.llStockInfo = llStockInfo;
        this.llStockName = llStockName;
        this.llZdf = llZdf;
        this.scrollView = scrollView;
        this.simpleOlChart = simpleOlChart;
        this.tvCje = tvCje;
        this.tvLiutongliang = tvLiutongliang;
        this.tvPrice = tvPrice;
        this.tvShizhi = tvShizhi;
        this.tvStockName = tvStockName;
        this.tvZdf = tvZdf;
        this.tvZongliang = tvZongliang;
        this.viewBgAnim = viewBgAnim;
    }

    public static CryptoWatchlistItemMoveLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses ViewDataBinding.inflateInternal with the default component instead of calling
        // DataBindingUtil directly; the result is the same binding type.
        return ViewDataBinding.<CryptoWatchlistItemMoveLayoutBinding>inflateInternal(inflater, R.layout.crypto_watchlist_item_move_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static CryptoWatchlistItemMoveLayoutBinding inflate(LayoutInflater inflater) {
        // Without a parent the root's layout_ width and height are not applied; passing the list
        // as root with attachToRoot false keeps them.
        return inflate(inflater, null, false);
    }

    public static CryptoWatchlistItemMoveLayoutBinding bind(View view) {
        // Wraps a view already inflated from crypto_watchlist_item_move_layout, for example a
        // recycled row's itemView.
        return (CryptoWatchlistItemMoveLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.crypto_watchlist_item_move_layout);
    }
}
