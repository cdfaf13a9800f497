/*
 * Holds the views of one buy-back table row and its two display variables. The constructor keeps
 * the row background, the first-column box, the scroller and seven text views. isNight and
 * changeMode are set through abstract setters and read back from their fields.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.quotes.view.StockHKMyCHScrollView;

/**
 * Binding of layout/stock_hk_buy_back_activity_item (a row of the buy-back table: the first
 * column, then six cells in the row's horizontal scroller), written from
 * StockHkBuyBackActivityItemBindingImpl.
 */
public abstract class StockHkBuyBackActivityItemBinding extends ViewDataBinding {
    public final android.widget.LinearLayout llBackground;
    public final android.widget.LinearLayout rels;
    public final StockHKMyCHScrollView stockhkScrollView;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvChange;
    public final android.widget.TextView tvVolume;
    public final android.widget.TextView tvAmount;
    public final android.widget.TextView tvHigh;
    public final android.widget.TextView tvLow;
    /**
     * Both flags are boxed and null until their setters run, and the getters return them exactly
     * as stored, null included.
     */
    protected Boolean mIsNight;
    protected Boolean mChangeMode;

    /**
     * Views arrive by position. The seven TextViews share one type, so this order must match the
     * subclass's call exactly or the cells show under the wrong columns.
     */
    protected StockHkBuyBackActivityItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout llBackground, android.widget.LinearLayout rels, StockHKMyCHScrollView stockhkScrollView, android.widget.TextView tvName, android.widget.TextView tvPrice, android.widget.TextView tvChange, android.widget.TextView tvVolume, android.widget.TextView tvAmount, android.widget.TextView tvHigh, android.widget.TextView tvLow) {
        super(bindingComponent, root, localFieldCount);
        this.llBackground = llBackground;
        this.rels = rels;
        this.stockhkScrollView = stockhkScrollView;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvChange = tvChange;
        this.tvVolume = tvVolume;
        this.tvAmount = tvAmount;
        this.tvHigh = tvHigh;
        this.tvLow = tvLow;
    }

    public abstract void setIsNight(Boolean isNight);

    public abstract void setChangeMode(Boolean changeMode);

    public Boolean getIsNight() {
        return mIsNight;
    }

    public Boolean getChangeMode() {
        return mChangeMode;
    }
}
