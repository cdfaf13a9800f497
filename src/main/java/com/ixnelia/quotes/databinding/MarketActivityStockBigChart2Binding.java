/*
 * Holds typed references to the views of the landscape big-chart layout so the page can reach them
 * without doing its own lookups. Most views come in as constructor arguments from a concrete
 * subclass and are stored in final fields. The last nine fields are instead found by id inside
 * root, after the argument fields are stored. Two included layouts are reached through nested
 * binding objects rather than views. There are three nullable Boolean variables: night and
 * landscape go through abstract setters that the subclass implements, while setIsEn only records
 * its value.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_activity_stock_big_chart2 (the landscape big chart), written from the first commit's Impl:
 * fields in the Impl's constructor order; the views the page names (K-line tabs, the tab bar, the order book and trade
 * detail titles) are named as the page calls them, the others keep the Impl's names. The buy/sell dot bar and the
 * trade-detail column, which the page uses and that Impl does not bind, are found by id.
 */
public abstract class MarketActivityStockBigChart2Binding extends ViewDataBinding {
    /**
     * Every field down to textView8 is final and is taken from the constructor argument at the
     * same position. Adding or moving a view therefore means changing the field, the parameter
     * list, the assignment and each caller together.
     */
    @NonNull
    public final android.widget.ImageView anpanImage;
    @NonNull
    public final android.widget.TextView anpanText;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout bigCharSearchStockLayout;
    @NonNull
    public final android.view.View bigChartMiddleView;
    /**
     * A custom candle chart view from the market module. The binding only stores the reference;
     * whoever holds it drives the drawing.
     */
    @NonNull
    public final com.velverio.market.view.kline.MyCandleChart cvKline;
    @NonNull
    public final android.widget.FrameLayout flKline;
    @NonNull
    public final android.widget.ImageButton ibClose;
    @NonNull
    public final android.widget.ImageView ibDotArrowRight;
    @NonNull
    public final android.widget.LinearLayout linearLayout24;
    /**
     * A binding for an included layout, not a view. Its inner views are reached through this
     * object's own fields.
     */
    @NonNull
    public final com.ixnelia.quotes.databinding.MarketViewStockBigZhibiaoBinding zhibiaoBinding;
    @NonNull
    public final android.widget.ImageView ivBbiReddot;
    @NonNull
    public final android.widget.ImageView ivBbiReddot1;
    @NonNull
    public final android.widget.ImageView ivKlineLoading;
    @NonNull
    public final android.widget.ImageView klineFsAngle;
    @NonNull
    public final android.widget.ImageView klineMinuteAngle;
    @NonNull
    public final android.widget.LinearLayout llKlineTab;
    /**
     * Typed RelativeLayout, not LinearLayout, despite the ll prefix, as llKline below is too.
     * LayoutParams given to its children must be RelativeLayout.LayoutParams.
     */
    @NonNull
    public final android.widget.RelativeLayout llBottomBar;
    @NonNull
    public final android.widget.RelativeLayout llKline;
    @NonNull
    public final android.widget.LinearLayout linearLayout37;
    @NonNull
    public final android.widget.LinearLayout llT;
    @NonNull
    public final android.widget.RadioButton rb5fs;
    @NonNull
    public final android.widget.RadioButton rbFs;
    @NonNull
    public final android.widget.RadioButton rbMinute;
    @NonNull
    public final android.widget.RadioButton radioButton21;
    @NonNull
    public final android.widget.RadioButton rbRk;
    @NonNull
    public final android.widget.RadioButton radioButton19;
    @NonNull
    public final android.widget.RadioButton rbYk;
    @NonNull
    public final android.widget.RadioButton rbZk;
    /**
     * rgBj and rgKline are RadioGroups, so checking one button inside a group unchecks the others
     * in that same group. Change listeners belong on the group, not on each button.
     */
    @NonNull
    public final android.widget.RadioGroup rgBj;
    @NonNull
    public final android.widget.RadioGroup rgKline;
    @NonNull
    public final android.widget.TextView textView20;
    @NonNull
    public final android.widget.TextView textView22;
    @NonNull
    public final android.widget.RelativeLayout rlBj;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout38;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout18;
    @NonNull
    public final android.widget.RelativeLayout rlSmaChart;
    @NonNull
    public final android.widget.RelativeLayout rlTopBar;
    @NonNull
    public final android.widget.RelativeLayout smaRl;
    @NonNull
    public final android.widget.RelativeLayout stockDetailPart;
    @NonNull
    public final android.widget.RelativeLayout stockDetailPart1;
    /**
     * A second nested binding, typed to the landscape top price window layout's binding class.
     * Like zhibiaoBinding, it exposes views rather than being one.
     */
    @NonNull
    public final com.ixnelia.quotes.databinding.StockKlineTopPriceWindosLandscapeLayoutBinding topPriceBinding;
    @NonNull
    public final android.widget.TextView tvBjTitle;
    @NonNull
    public final android.widget.TextView textView15;
    @NonNull
    public final android.widget.TextView textView17;
    @NonNull
    public final android.widget.TextView textView16;
    @NonNull
    public final android.widget.TextView textView14;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView30;
    @NonNull
    public final android.widget.TextView tvFuquan;
    @NonNull
    public final android.widget.TextView textView10;
    @NonNull
    public final android.widget.TextView textView7;
    @NonNull
    public final android.widget.TextView tvMxTitle;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView textView28;
    @NonNull
    public final android.widget.TextView textView40;
    @NonNull
    public final android.widget.TextView textView41;
    @NonNull
    public final android.widget.TextView textView42;
    @NonNull
    public final android.widget.TextView textView26;
    @NonNull
    public final android.widget.TextView textView25;
    @NonNull
    public final android.widget.TextView textView27;
    @NonNull
    public final android.widget.TextView tvStatusBar;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView tvZd;
    @NonNull
    public final android.widget.TextView textView13;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView textView12;
    @NonNull
    public final android.widget.TextView textView11;
    @NonNull
    public final android.widget.TextView textView9;
    @NonNull
    public final android.widget.TextView textView8;
    /**
     * The nine fields from here to tradeDetailLine are not constructor parameters. The constructor
     * fills them last with findViewById on root, which yields null when no view in that tree
     * carries the id.
     */
    @NonNull
    public final android.widget.FrameLayout flBuySellDot;
    @NonNull
    public final android.widget.RelativeLayout rlBuySellDot;
    @NonNull
    public final android.widget.TextView tvBuySellDotTitle;
    @NonNull
    public final android.widget.TextView tvBuySellDotBroker;
    @NonNull
    public final android.widget.TextView tvBuySellDotBuy;
    @NonNull
    public final android.widget.TextView tvBuySellDotSell;
    @NonNull
    public final android.widget.ImageView ivBuySellDotArrow;
    @NonNull
    public final android.widget.LinearLayout llTradeDetail;
    @NonNull
    public final android.view.View tradeDetailLine;
    /**
     * Layout variables are protected so the subclass's setters can write them. Each starts as
     * null, which is a separate state from Boolean.FALSE for any code that unboxes it.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;
    @Nullable
    protected java.lang.Boolean mIsLandscape;
    @Nullable
    protected java.lang.Boolean mIsEn;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding, which sizes its table of observed
     * local fields from it. root is the inflated layout that all the view arguments belong to.
     */
    protected MarketActivityStockBigChart2Binding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView anpanImage,
            android.widget.TextView anpanText,
            android.widget.RelativeLayout rootLayout,
            android.widget.LinearLayout bigCharSearchStockLayout,
            android.view.View bigChartMiddleView,
            com.velverio.market.view.kline.MyCandleChart cvKline,
            android.widget.FrameLayout flKline,
            android.widget.ImageButton ibClose,
            android.widget.ImageView ibDotArrowRight,
            android.widget.LinearLayout linearLayout24,
            com.ixnelia.quotes.databinding.MarketViewStockBigZhibiaoBinding zhibiaoBinding,
            android.widget.ImageView ivBbiReddot,
            android.widget.ImageView ivBbiReddot1,
            android.widget.ImageView ivKlineLoading,
            android.widget.ImageView klineFsAngle,
            android.widget.ImageView klineMinuteAngle,
            android.widget.LinearLayout llKlineTab,
            android.widget.RelativeLayout llBottomBar,
            android.widget.RelativeLayout llKline,
            android.widget.LinearLayout linearLayout37,
            android.widget.LinearLayout llT,
            android.widget.RadioButton rb5fs,
            android.widget.RadioButton rbFs,
            android.widget.RadioButton rbMinute,
            android.widget.RadioButton radioButton21,
            android.widget.RadioButton rbRk,
            android.widget.RadioButton radioButton19,
            android.widget.RadioButton rbYk,
            android.widget.RadioButton rbZk,
            android.widget.RadioGroup rgBj,
            android.widget.RadioGroup rgKline,
            android.widget.TextView textView20,
            android.widget.TextView textView22,
            android.widget.RelativeLayout rlBj,
            android.widget.RelativeLayout relativeLayout38,
            android.widget.RelativeLayout relativeLayout18,
            android.widget.RelativeLayout rlSmaChart,
            android.widget.RelativeLayout rlTopBar,
            android.widget.RelativeLayout smaRl,
            android.widget.RelativeLayout stockDetailPart,
            android.widget.RelativeLayout stockDetailPart1,
            com.ixnelia.quotes.databinding.StockKlineTopPriceWindosLandscapeLayoutBinding topPriceBinding,
            android.widget.TextView tvBjTitle,
            android.widget.TextView textView15,
            android.widget.TextView textView17,
            android.widget.TextView textView16,
            android.widget.TextView textView14,
            android.widget.TextView textView3,
            android.widget.TextView textView30,
            android.widget.TextView tvFuquan,
            android.widget.TextView textView10,
            android.widget.TextView textView7,
            android.widget.TextView tvMxTitle,
            android.widget.TextView textView2,
            android.widget.TextView tvPrice,
            android.widget.TextView textView28,
            android.widget.TextView textView40,
            android.widget.TextView textView41,
            android.widget.TextView textView42,
            android.widget.TextView textView26,
            android.widget.TextView textView25,
            android.widget.TextView textView27,
            android.widget.TextView tvStatusBar,
            android.widget.TextView textView1,
            android.widget.TextView textView4,
            android.widget.TextView tvZd,
            android.widget.TextView textView13,
            android.widget.TextView textView6,
            android.widget.TextView textView5,
            android.widget.TextView textView12,
            android.widget.TextView textView11,
            android.widget.TextView textView9,
            android.widget.TextView textView8) {
        // Java requires this call first. It records bindingComponent and root, which getRoot()
        // later returns, before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.anpanImage = anpanImage;
        this.anpanText = anpanText;
        this.rootLayout = rootLayout;
        this.bigCharSearchStockLayout = bigCharSearchStockLayout;
        this.bigChartMiddleView = bigChartMiddleView;
        this.cvKline = cvKline;
        this.flKline = flKline;
        this.ibClose = ibClose;
        this.ibDotArrowRight = ibDotArrowRight;
        this.linearLayout24 = linearLayout24;
        this.zhibiaoBinding = zhibiaoBinding;
        this.ivBbiReddot = ivBbiReddot;
        this.ivBbiReddot1 = ivBbiReddot1;
        this.ivKlineLoading = ivKlineLoading;
        this.klineFsAngle = klineFsAngle;
        this.klineMinuteAngle = klineMinuteAngle;
        this.llKlineTab = llKlineTab;
        this.llBottomBar = llBottomBar;
        this.llKline = llKline;
        this.linearLayout37 = linearLayout37;
        this.llT = llT;
        this.rb5fs = rb5fs;
        this.rbFs = rbFs;
        this.rbMinute = rbMinute;
        this.radioButton21 = radioButton21;
        this.rbRk = rbRk;
        this.radioButton19 = radioButton19;
        this.rbYk = rbYk;
        this.rbZk = rbZk;
        this.rgBj = rgBj;
        this.rgKline = rgKline;
        this.textView20 = textView20;
        this.textView22 = textView22;
        this.rlBj = rlBj;
        this.relativeLayout38 = relativeLayout38;
        this.relativeLayout18 = relativeLayout18;
        this.rlSmaChart = rlSmaChart;
        this.rlTopBar = rlTopBar;
        this.smaRl = smaRl;
        this.stockDetailPart = stockDetailPart;
        this.stockDetailPart1 = stockDetailPart1;
        this.topPriceBinding = topPriceBinding;
        this.tvBjTitle = tvBjTitle;
        this.textView15 = textView15;
        this.textView17 = textView17;
        this.textView16 = textView16;
        this.textView14 = textView14;
        this.textView3 = textView3;
        this.textView30 = textView30;
        this.tvFuquan = tvFuquan;
        this.textView10 = textView10;
        this.textView7 = textView7;
        this.tvMxTitle = tvMxTitle;
        this.textView2 = textView2;
        this.tvPrice = tvPrice;
        this.textView28 = textView28;
        this.textView40 = textView40;
        this.textView41 = textView41;
        this.textView42 = textView42;
        this.textView26 = textView26;
        this.textView25 = textView25;
        this.textView27 = textView27;
        this.tvStatusBar = tvStatusBar;
        this.textView1 = textView1;
        this.textView4 = textView4;
        this.tvZd = tvZd;
        this.textView13 = textView13;
        this.textView6 = textView6;
        this.textView5 = textView5;
        this.textView12 = textView12;
        this.textView11 = textView11;
        this.textView9 = textView9;
        this.textView8 = textView8;
        // The search covers root's whole subtree, so these views may sit inside included layouts.
        // findViewById's generic return is cast at each assignment, so a view of another type
        // under the same id would throw ClassCastException here.
        this.flBuySellDot = root.findViewById(R.id.fl_buy_sell_dot);
        this.rlBuySellDot = root.findViewById(R.id.rl_buy_sell_dot);
        this.tvBuySellDotTitle = root.findViewById(R.id.tv_buy_sell_dot_title);
        this.tvBuySellDotBroker = root.findViewById(R.id.tv_buy_sell_dot_broker);
        this.tvBuySellDotBuy = root.findViewById(R.id.tv_buy_sell_dot_buy);
        this.tvBuySellDotSell = root.findViewById(R.id.tv_buy_sell_dot_sell);
        this.ivBuySellDotArrow = root.findViewById(R.id.iv_buy_sell_dot_arrow);
        this.llTradeDetail = root.findViewById(R.id.ll_trade_detail);
        this.tradeDetailLine = root.findViewById(R.id.trade_detail_line);
    }

    /**
     * Abstract: the concrete subclass stores the flag and decides how the layout reacts. Callers
     * set it through this type without knowing which subclass they hold.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * Abstract as well. Whether mIsLandscape is ever written depends only on the subclass.
     */
    public abstract void setIsLandscape(@Nullable java.lang.Boolean isLandscape);

    /** The page hands the language on; the layout has no text that depends on it. */
    public void setIsEn(@Nullable java.lang.Boolean isEn) {
        // Only assigns the field. No notify or rebind call follows, so calling this does not by
        // itself change anything on screen.
        this.mIsEn = isEn;
    }
}
