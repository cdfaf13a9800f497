package com.ixnelia.module_watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of mystock_new_item_move_layout: one stock row: name and code on the left, the scrolling quote columns on the right.
 */
public abstract class MystockNewItemMoveLayoutBinding extends ViewDataBinding {
    public final android.widget.TextView bubbleView;
    public final android.view.View divider;
    public final android.widget.ImageView eventFlag;
    public final android.widget.RelativeLayout itemBgLayout;
    public final android.widget.LinearLayout itemClickLayout;
    public final android.widget.LinearLayout itemContentLayout;
    public final android.widget.RelativeLayout moveContainer;
    public final android.widget.LinearLayout moveLayout;
    public final android.widget.ImageView positionFlag;
    public final android.widget.LinearLayout priceBgAnimView;
    public final android.widget.LinearLayout priceLayout;
    public final com.velverio.market.view.tableview.view.BaseTableScrollView rowScrollView;
    public final android.widget.RelativeLayout simpleOlChartContainer;
    public final com.ixnelia.watchlist.ui.view.MyStockSimpleOLChart simpleOlChartView;
    public final android.widget.RelativeLayout stockInfoLayout;
    public final android.widget.TextView tvBbi;
    public final android.widget.TextView tvCje;
    public final android.widget.TextView tvCjl;
    public final android.widget.TextView tvHsl;
    public final android.widget.TextView tvJk;
    public final android.widget.TextView tvMsgs;
    public final android.widget.TextView tvMsje;
    public final android.widget.TextView tvPanhouPrice;
    public final android.widget.TextView tvPanhouZde;
    public final android.widget.TextView tvPanhouZdf;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvStockCode;
    public final android.widget.TextView tvStockName;
    public final android.widget.TextView tvSyl;
    public final android.widget.TextView tvSz;
    public final android.widget.TextView tvZd;
    public final android.widget.TextView tvZde;
    public final android.widget.TextView tvZdf;
    public final android.widget.TextView tvZdf20;
    public final android.widget.TextView tvZdf5;
    public final android.widget.TextView tvZdfYtd;
    public final android.widget.TextView tvZf;
    public final android.widget.TextView tvZg;
    public final android.widget.TextView tvZs;
    public final android.widget.TextView tvZxl;
    public final android.widget.LinearLayout zdeLayout;
    public final android.widget.LinearLayout zdfLayout;

    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    protected MystockNewItemMoveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bubbleView, android.view.View divider, android.widget.ImageView eventFlag, android.widget.RelativeLayout itemBgLayout, android.widget.LinearLayout itemClickLayout, android.widget.LinearLayout itemContentLayout, android.widget.RelativeLayout moveContainer, android.widget.LinearLayout moveLayout, android.widget.ImageView positionFlag, android.widget.LinearLayout priceBgAnimView, android.widget.LinearLayout priceLayout, com.velverio.market.view.tableview.view.BaseTableScrollView rowScrollView, android.widget.RelativeLayout simpleOlChartContainer, com.ixnelia.watchlist.ui.view.MyStockSimpleOLChart simpleOlChartView, android.widget.RelativeLayout stockInfoLayout, android.widget.TextView tvBbi, android.widget.TextView tvCje, android.widget.TextView tvCjl, android.widget.TextView tvHsl, android.widget.TextView tvJk, android.widget.TextView tvMsgs, android.widget.TextView tvMsje, android.widget.TextView tvPanhouPrice, android.widget.TextView tvPanhouZde, android.widget.TextView tvPanhouZdf, android.widget.TextView tvPrice, android.widget.TextView tvStockCode, android.widget.TextView tvStockName, android.widget.TextView tvSyl, android.widget.TextView tvSz, android.widget.TextView tvZd, android.widget.TextView tvZde, android.widget.TextView tvZdf, android.widget.TextView tvZdf20, android.widget.TextView tvZdf5, android.widget.TextView tvZdfYtd, android.widget.TextView tvZf, android.widget.TextView tvZg, android.widget.TextView tvZs, android.widget.TextView tvZxl, android.widget.LinearLayout zdeLayout, android.widget.LinearLayout zdfLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleView = bubbleView;
        this.divider = divider;
        this.eventFlag = eventFlag;
        this.itemBgLayout = itemBgLayout;
        this.itemClickLayout = itemClickLayout;
        this.itemContentLayout = itemContentLayout;
        this.moveContainer = moveContainer;
        this.moveLayout = moveLayout;
        this.positionFlag = positionFlag;
        this.priceBgAnimView = priceBgAnimView;
        this.priceLayout = priceLayout;
        this.rowScrollView = rowScrollView;
        this.simpleOlChartContainer = simpleOlChartContainer;
        this.simpleOlChartView = simpleOlChartView;
        this.stockInfoLayout = stockInfoLayout;
        this.tvBbi = tvBbi;
        this.tvCje = tvCje;
        this.tvCjl = tvCjl;
        this.tvHsl = tvHsl;
        this.tvJk = tvJk;
        this.tvMsgs = tvMsgs;
        this.tvMsje = tvMsje;
        this.tvPanhouPrice = tvPanhouPrice;
        this.tvPanhouZde = tvPanhouZde;
        this.tvPanhouZdf = tvPanhouZdf;
        this.tvPrice = tvPrice;
        this.tvStockCode = tvStockCode;
        this.tvStockName = tvStockName;
        this.tvSyl = tvSyl;
        this.tvSz = tvSz;
        this.tvZd = tvZd;
        this.tvZde = tvZde;
        this.tvZdf = tvZdf;
        this.tvZdf20 = tvZdf20;
        this.tvZdf5 = tvZdf5;
        this.tvZdfYtd = tvZdfYtd;
        this.tvZf = tvZf;
        this.tvZg = tvZg;
        this.tvZs = tvZs;
        this.tvZxl = tvZxl;
        this.zdeLayout = zdeLayout;
        this.zdfLayout = zdfLayout;
    }

    public static MystockNewItemMoveLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MystockNewItemMoveLayoutBinding>inflateInternal(inflater, R.layout.mystock_new_item_move_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static MystockNewItemMoveLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MystockNewItemMoveLayoutBinding bind(View view) {
        return (MystockNewItemMoveLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mystock_new_item_move_layout);
    }
}
