/*
 * Holds the forty-nine views of the chart settings sheet as final fields, plus a primitive night
 * flag set through an abstract setter. Instances come from either inflate overload, which builds
 * the layout, or from either bind overload, which wraps a view that is already inflated. Each
 * two-argument form delegates to its longer form with the default component. The toggles keep
 * their own checked state, and the choice rows are exposed as plain views for callers to wire up.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binding of dialog_kline_set, the chart settings sheet: switches for pre-market, long/short,
 * gap, price and cost lines, the chart style (mountain or candle), the long-press crosshair
 * position and the price adjustment (forward, none, backward).
 */
public abstract class DialogKlineSetBinding extends ViewDataBinding {
    /**
     * None of these fields carries a nullability annotation. Each is assigned exactly once, in the
     * constructor.
     */
    public final TextView blowText;

    public final TextView leverText;

    public final TextView panqianText;

    /**
     * The choice images pair by suffix with a btn row and a tv label: Candle, Actual, Cumulative,
     * Mountain, Adjusted, LongPressTop and LongPressLeftRight.
     */
    public final ImageView ivCandle;

    public final ImageView ivActual;

    public final ImageView ivCumulative;

    public final ImageView ivLongPressLeftRight;

    public final ImageView ivMountain;

    public final ImageView ivAdjusted;

    public final ImageView ivLongPressTop;

    public final TextView duokongText;

    public final LinearLayout llfuquan1;

    public final LinearLayout llfuquan2;

    public final TextView quekouText;

    public final TextView xianjiaText;

    /**
     * These are the row containers for the same suffixes. As RelativeLayouts, they can take a
     * click listener covering the whole row.
     */
    public final RelativeLayout btnCandle;

    public final RelativeLayout btnMountain;

    public final RelativeLayout btnActual;

    public final LinearLayout layoutKlineStyle;

    public final RelativeLayout layoutBuySellPoint;

    public final RelativeLayout layoutDuoKong;

    public final RelativeLayout layoutFuQuan;

    public final RelativeLayout btnCumulative;

    public final RelativeLayout rlkongwei;

    public final RelativeLayout btnLongPressLeftRight;

    public final RelativeLayout layoutPreMarket;

    public final RelativeLayout btnAdjusted;

    public final RelativeLayout layoutQuote;

    public final LinearLayout layoutCandleOptions;

    public final RelativeLayout rltitle;

    public final RelativeLayout btnLongPressTop;

    public final RelativeLayout rlxianjia;

    public final LinearLayout shareBackground;

    public final TextView chengbenText;

    /**
     * The five on/off switches. ToggleButton keeps its own checked state, so isChecked gives the
     * current setting without any field here.
     */
    public final ToggleButton toggleDuoKong;

    public final ToggleButton togglePreMarket;

    public final ToggleButton toggleChengBen;

    public final ToggleButton toggleQueKou;

    public final ToggleButton toggleXianJia;

    public final TextView modeText;

    public final TextView tvCandle;

    public final TextView tvActual;

    public final TextView tvchengbenzhu;

    public final TextView tvCumulative;

    public final TextView tvLongPressLeftRight;

    public final TextView tvMountain;

    public final TextView tvAdjusted;

    public final TextView tvLongPressTop;

    public final TextView titleText;

    /**
     * Primitive, so it starts false and can never be null, unlike the Boolean flags in the other
     * bindings.
     */
    protected boolean mIsNight;

    /**
     * There are forty-nine views in a fixed order. Many parameters share a type (TextView,
     * RelativeLayout), so swapping two would still compile and silently attach the wrong view to a
     * field.
     */
    protected DialogKlineSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView blowText, TextView leverText, TextView panqianText, ImageView ivCandle,
            ImageView ivActual, ImageView ivCumulative, ImageView ivLongPressLeftRight, ImageView
            ivMountain, ImageView ivAdjusted, ImageView ivLongPressTop, TextView duokongText,
            LinearLayout llfuquan1, LinearLayout llfuquan2, TextView quekouText, TextView
            xianjiaText, RelativeLayout btnCandle, RelativeLayout btnMountain, RelativeLayout
            btnActual, LinearLayout layoutKlineStyle, RelativeLayout layoutBuySellPoint,
            RelativeLayout layoutDuoKong, RelativeLayout layoutFuQuan, RelativeLayout btnCumulative,
            RelativeLayout rlkongwei, RelativeLayout btnLongPressLeftRight, RelativeLayout
            layoutPreMarket, RelativeLayout btnAdjusted, RelativeLayout layoutQuote, LinearLayout
            layoutCandleOptions, RelativeLayout rltitle, RelativeLayout btnLongPressTop,
            RelativeLayout rlxianjia, LinearLayout shareBackground, TextView chengbenText,
            ToggleButton toggleDuoKong, ToggleButton togglePreMarket, ToggleButton toggleChengBen,
            ToggleButton toggleQueKou, ToggleButton toggleXianJia, TextView modeText, TextView
            tvCandle, TextView tvActual, TextView tvchengbenzhu, TextView tvCumulative, TextView
            tvLongPressLeftRight, TextView tvMountain, TextView tvAdjusted, TextView tvLongPressTop,
            TextView titleText) {
        // Java requires this call first. The base class takes the root view and the count of
        // observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.blowText = blowText;
        this.leverText = leverText;
        this.panqianText = panqianText;
        this.ivCandle = ivCandle;
        this.ivActual = ivActual;
        this.ivCumulative = ivCumulative;
        this.ivLongPressLeftRight = ivLongPressLeftRight;
        this.ivMountain = ivMountain;
        this.ivAdjusted = ivAdjusted;
        this.ivLongPressTop = ivLongPressTop;
        this.duokongText = duokongText;
        this.llfuquan1 = llfuquan1;
        this.llfuquan2 = llfuquan2;
        this.quekouText = quekouText;
        this.xianjiaText = xianjiaText;
        this.btnCandle = btnCandle;
        this.btnMountain = btnMountain;
        this.btnActual = btnActual;
        this.layoutKlineStyle = layoutKlineStyle;
        this.layoutBuySellPoint = layoutBuySellPoint;
        this.layoutDuoKong = layoutDuoKong;
        this.layoutFuQuan = layoutFuQuan;
        this.btnCumulative = btnCumulative;
        this.rlkongwei = rlkongwei;
        this.btnLongPressLeftRight = btnLongPressLeftRight;
        this.layoutPreMarket = layoutPreMarket;
        this.btnAdjusted = btnAdjusted;
        this.layoutQuote = layoutQuote;
        this.layoutCandleOptions = layoutCandleOptions;
        this.rltitle = rltitle;
        this.btnLongPressTop = btnLongPressTop;
        this.rlxianjia = rlxianjia;
        this.shareBackground = shareBackground;
        this.chengbenText = chengbenText;
        this.toggleDuoKong = toggleDuoKong;
        this.togglePreMarket = togglePreMarket;
        this.toggleChengBen = toggleChengBen;
        this.toggleQueKou = toggleQueKou;
        this.toggleXianJia = toggleXianJia;
        this.modeText = modeText;
        this.tvCandle = tvCandle;
        this.tvActual = tvActual;
        this.tvchengbenzhu = tvchengbenzhu;
        this.tvCumulative = tvCumulative;
        this.tvLongPressLeftRight = tvLongPressLeftRight;
        this.tvMountain = tvMountain;
        this.tvAdjusted = tvAdjusted;
        this.tvLongPressTop = tvLongPressTop;
        this.titleText = titleText;
    }

    /**
     * Takes a primitive, so a caller holding a null Boolean would throw NullPointerException when
     * unboxing it.
     */
    public abstract void setIsNight(boolean isNight);

    public static DialogKlineSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both inflate paths end in the same
        // inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogKlineSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // With attachToRoot false the sheet is not added to root, which then only lends layout
        // params.
        return ViewDataBinding.<DialogKlineSetBinding>inflateInternal(inflater, R.layout.dialog_kline_set, root,
                attachToRoot, component);
    }

    public static DialogKlineSetBinding bind(View view) {
        // Uses the default component; the view must already be inflated from dialog_kline_set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogKlineSetBinding bind(View view, Object component) {
        // The layout id tells the data binding library which binding to build for the view. The
        // cast assumes that view really came from dialog_kline_set.
        return (DialogKlineSetBinding) bind(component, view, R.layout.dialog_kline_set);
    }
}
