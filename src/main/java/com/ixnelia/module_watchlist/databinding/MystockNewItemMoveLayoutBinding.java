/*
 * Declares one stock row's forty-five views and a night flag, and creates the binding from
 * mystock_new_item_move_layout, either by inflating or by binding an existing view. Each view is
 * set once through the constructor into a final public field, so row code reads and updates the
 * views directly; the binding evaluates nothing itself. The subclass's setIsNight stores the night
 * flag, and getIsNight reads it back.
 */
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
    public final android.widget.RelativeLayout zdfLayout;
    /**
     * Same BaseTableScrollView type as headerScrollView in MystockNewFragmentListBinding and the
     * scroll views of the other row bindings.
     */
    public final com.velverio.market.view.tableview.view.BaseTableScrollView rowScrollView;
    public final android.widget.LinearLayout moveLayout;
    public final android.widget.LinearLayout itemClickLayout;
    public final android.widget.ImageView eventFlag;
    public final android.widget.ImageView positionFlag;
    public final android.widget.LinearLayout codeLayout;
    public final android.widget.LinearLayout itemContentLayout;
    public final android.widget.LinearLayout priceBgAnimView;
    public final android.widget.RelativeLayout stockInfoLayout;
    /**
     * The same MyStockSimpleOLChart type that the crypto row binding finds under simple_ol_chart.
     */
    public final com.ixnelia.watchlist.ui.view.MyStockSimpleOLChart simpleOlChartView;
    /**
     * NoTouchRelativeLayout comes from the table view library; its touch handling is defined
     * there, not in this binding.
     */
    public final com.velverio.market.view.tableview.view.NoTouchRelativeLayout moveContainer;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout simpleOlChartContainer;
    public final android.widget.TextView divider;
    public final android.widget.ImageView riskFlag;
    public final android.widget.RelativeLayout itemBgLayout;
    /**
     * The twenty-five tv fields are plain TextViews; their text, color and visibility are set only
     * by code outside this binding.
     */
    public final android.widget.TextView tvCje;
    public final android.widget.TextView tvCjl;
    public final android.widget.TextView tvStockCode;
    public final android.widget.TextView tvZdf;
    public final android.widget.TextView tvHsl;
    public final android.widget.TextView tvJk;
    public final android.widget.TextView tvMsgs;
    public final android.widget.TextView tvMsje;
    public final android.widget.TextView tvStockName;
    public final android.widget.TextView tvPanhouZdf;
    public final android.widget.TextView tvPanhouPrice;
    public final android.widget.TextView tvPanhouZde;
    public final android.widget.TextView tvBbi;
    public final android.widget.TextView tvSyl;
    public final android.widget.TextView tvSz;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvZde;
    public final android.widget.TextView tvZdf20;
    public final android.widget.TextView tvZdf5;
    public final android.widget.TextView tvZdfYtd;
    public final android.widget.TextView tvZf;
    public final android.widget.TextView tvZd;
    public final android.widget.TextView tvZg;
    public final android.widget.TextView tvZs;
    public final android.widget.TextView tvZxl;
    public final android.widget.RelativeLayout priceLayout;
    public final android.widget.RelativeLayout zdeLayout;

    /**
     * Null until setIsNight is first called; unboxing getIsNight() to boolean before then throws
     * NullPointerException.
     */
    protected Boolean mIsNight;

    /**
     * Abstract, so the concrete binding decides what storing the flag triggers.
     */
    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Takes forty-five view parameters in field order: twenty-seven TextViews, seven
     * RelativeLayouts, five LinearLayouts, three ImageViews and three custom views. Because so
     * many share a type, a misordered call still compiles and silently binds the wrong view to a
     * field.
     */
    protected MystockNewItemMoveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bubbleView, android.widget.RelativeLayout zdfLayout, com.velverio.market.view.tableview.view.BaseTableScrollView rowScrollView, android.widget.LinearLayout moveLayout, android.widget.LinearLayout itemClickLayout, android.widget.ImageView eventFlag, android.widget.ImageView positionFlag, android.widget.LinearLayout codeLayout, android.widget.LinearLayout itemContentLayout, android.widget.LinearLayout priceBgAnimView, android.widget.RelativeLayout stockInfoLayout, com.ixnelia.watchlist.ui.view.MyStockSimpleOLChart simpleOlChartView, com.velverio.market.view.tableview.view.NoTouchRelativeLayout moveContainer, android.widget.RelativeLayout rootLayout, android.widget.RelativeLayout simpleOlChartContainer, android.widget.TextView divider, android.widget.ImageView riskFlag, android.widget.RelativeLayout itemBgLayout, android.widget.TextView tvCje, android.widget.TextView tvCjl, android.widget.TextView tvStockCode, android.widget.TextView tvZdf, android.widget.TextView tvHsl, android.widget.TextView tvJk, android.widget.TextView tvMsgs, android.widget.TextView tvMsje, android.widget.TextView tvStockName, android.widget.TextView tvPanhouZdf, android.widget.TextView tvPanhouPrice, android.widget.TextView tvPanhouZde, android.widget.TextView tvBbi, android.widget.TextView tvSyl, android.widget.TextView tvSz, android.widget.TextView tvPrice, android.widget.TextView tvZde, android.widget.TextView tvZdf20, android.widget.TextView tvZdf5, android.widget.TextView tvZdfYtd, android.widget.TextView tvZf, android.widget.TextView tvZd, android.widget.TextView tvZg, android.widget.TextView tvZs, android.widget.TextView tvZxl, android.widget.RelativeLayout priceLayout, android.widget.RelativeLayout zdeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleView = bubbleView;
        this.zdfLayout = zdfLayout;
        this.rowScrollView = rowScrollView;
        this.moveLayout = moveLayout;
        this.itemClickLayout = itemClickLayout;
        this.eventFlag = eventFlag;
        this.positionFlag = positionFlag;
        this.codeLayout = codeLayout;
        this.itemContentLayout = itemContentLayout;
        this.priceBgAnimView = priceBgAnimView;
        this.stockInfoLayout = stockInfoLayout;
        this.simpleOlChartView = simpleOlChartView;
        this.moveContainer = moveContainer;
        this.rootLayout = rootLayout;
        this.simpleOlChartContainer = simpleOlChartContainer;
        this.divider = divider;
        this.riskFlag = riskFlag;
        this.itemBgLayout = itemBgLayout;
        this.tvCje = tvCje;
        this.tvCjl = tvCjl;
        this.tvStockCode = tvStockCode;
        this.tvZdf = tvZdf;
        this.tvHsl = tvHsl;
        this.tvJk = tvJk;
        this.tvMsgs = tvMsgs;
        this.tvMsje = tvMsje;
        this.tvStockName = tvStockName;
        this.tvPanhouZdf = tvPanhouZdf;
        this.tvPanhouPrice = tvPanhouPrice;
        this.tvPanhouZde = tvPanhouZde;
        this.tvBbi = tvBbi;
        this.tvSyl = tvSyl;
        this.tvSz = tvSz;
        this.tvPrice = tvPrice;
        this.tvZde = tvZde;
        this.tvZdf20 = tvZdf20;
        this.tvZdf5 = tvZdf5;
        this.tvZdfYtd = tvZdfYtd;
        this.tvZf = tvZf;
        this.tvZd = tvZd;
        this.tvZg = tvZg;
        this.tvZs = tvZs;
        this.tvZxl = tvZxl;
        this.priceLayout = priceLayout;
        this.zdeLayout = zdeLayout;
    }

    /**
     * Passing a RecyclerView as root with attachToRoot false gives the row layout params from that
     * parent without adding it to the parent, which list adapters require.
     */
    public static MystockNewItemMoveLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MystockNewItemMoveLayoutBinding>inflateInternal(inflater, R.layout.mystock_new_item_move_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the XML root's width and height are not applied as layout params, so a row
     * created this way can size differently inside a list.
     */
    public static MystockNewItemMoveLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must come from mystock_new_item_move_layout; the result is cast to this type.
     */
    public static MystockNewItemMoveLayoutBinding bind(View view) {
        return (MystockNewItemMoveLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mystock_new_item_move_layout);
    }
}
