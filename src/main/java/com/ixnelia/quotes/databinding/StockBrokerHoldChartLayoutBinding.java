/*
 * Holds the views of the broker holding chart block under two sets of names. The constructor
 * stores each view passed in under its layout name, then points a second, adapter-facing field at
 * some of the same objects, so ccydView and jgcgView, for example, are one view. It also keeps an
 * isEmpty and an isNight flag with getters, whose setters are left to the Impl, and offers inflate
 * and bind to create or attach the binding for this layout.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/stock_broker_hold_chart_layout (the broker's holding chart block), with the
 * views as StockBrokerHoldChartLayoutBindingImpl fills them. StockBrokerHoldChartAdapter names
 * some of them otherwise; those names stand below for the same views.
 */
public abstract class StockBrokerHoldChartLayoutBinding extends ViewDataBinding {
    public final android.widget.ImageView ivArrow;
    public final android.widget.ImageView ivShare;
    public final com.ixnelia.quotes.stock.view.StockCCYDView jgcgView;
    public final android.widget.RelativeLayout ll1;
    public final android.widget.RelativeLayout ll2;
    public final android.widget.RelativeLayout ll3;
    public final android.widget.LinearLayout llContent;
    public final android.widget.LinearLayout llRoot;
    public final android.widget.RelativeLayout rlLongRect;
    public final android.widget.RelativeLayout rlTitleLayout;
    public final android.widget.TextView tvCaptionFirst;
    public final android.widget.TextView tvCaptionFourth;
    public final android.widget.TextView tvCaptionSecond;
    public final android.widget.TextView tvTitleHint;
    public final android.widget.TextView tvValueLabel;
    public final android.widget.TextView tvValueFirst;
    public final android.widget.TextView tvValueThird;
    public final android.widget.TextView tvValueSecond;
    public final android.widget.TextView tvCaptionThird;
    public final android.widget.TextView tvDescSecond;
    public final android.widget.TextView tvDescFirst;
    public final android.widget.TextView tvTitle;
    public final android.view.View view;
    public final android.view.View view1;
    public final android.view.View view2;
    public final android.view.View view3;
    /**
     * The included empty-state layout comes as its own binding, and its views are reached through
     * viewEmpty.
     */
    public final com.evdevan.comm.databinding.BaseEmptyTextViewBinding viewEmpty;
    /** The adapter's names: title row, chart, chart's legend row, "more" arrow and update time. */
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.LinearLayout chartContainer;
    public final android.widget.RelativeLayout bottomContainer;
    /**
     * Typed View although it holds the ImageView ivArrow, so ImageView calls on it need a cast.
     */
    public final android.view.View tvMore;
    public final android.widget.TextView tvUpdateTime;
    public final com.ixnelia.quotes.stock.view.StockCCYDView ccydView;
    /** The adapter's names for the long-press box: it and its date, ratio, close and net change. */
    public final android.widget.RelativeLayout floatInfoLayout;
    public final android.widget.TextView tvFloatDate;
    public final android.widget.TextView tvFloatPercent;
    public final android.widget.TextView tvFloatPrice;
    public final android.widget.TextView tvFloatNetChange;
    protected boolean mIsEmpty;
    /**
     * A boxed Boolean, so it stays null until setIsNight runs, while the primitive mIsEmpty reads
     * false by default.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * Arguments must follow this parameter order exactly. Many share the TextView or
     * RelativeLayout type, so a misordered call compiles and binds the wrong views.
     */
    protected StockBrokerHoldChartLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivArrow, android.widget.ImageView ivShare, com.ixnelia.quotes.stock.view.StockCCYDView jgcgView, android.widget.RelativeLayout ll1, android.widget.RelativeLayout ll2, android.widget.RelativeLayout ll3, android.widget.LinearLayout llContent, android.widget.LinearLayout llRoot, android.widget.RelativeLayout rlLongRect, android.widget.RelativeLayout rlTitleLayout, android.widget.TextView tvCaptionFirst, android.widget.TextView tvCaptionFourth, android.widget.TextView tvCaptionSecond, android.widget.TextView tvTitleHint, android.widget.TextView tvValueLabel, android.widget.TextView tvValueFirst, android.widget.TextView tvValueThird, android.widget.TextView tvValueSecond, android.widget.TextView tvCaptionThird, android.widget.TextView tvDescSecond, android.widget.TextView tvDescFirst, android.widget.TextView tvTitle, android.view.View view, android.view.View view1, android.view.View view2, android.view.View view3, com.evdevan.comm.databinding.BaseEmptyTextViewBinding viewEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.ivArrow = ivArrow;
        this.ivShare = ivShare;
        this.jgcgView = jgcgView;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.llContent = llContent;
        this.llRoot = llRoot;
        this.rlLongRect = rlLongRect;
        this.rlTitleLayout = rlTitleLayout;
        this.tvCaptionFirst = tvCaptionFirst;
        this.tvCaptionFourth = tvCaptionFourth;
        this.tvCaptionSecond = tvCaptionSecond;
        this.tvTitleHint = tvTitleHint;
        this.tvValueLabel = tvValueLabel;
        this.tvValueFirst = tvValueFirst;
        this.tvValueThird = tvValueThird;
        this.tvValueSecond = tvValueSecond;
        this.tvCaptionThird = tvCaptionThird;
        this.tvDescSecond = tvDescSecond;
        this.tvDescFirst = tvDescFirst;
        this.tvTitle = tvTitle;
        this.view = view;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.viewEmpty = viewEmpty;
        // From here each alias takes the same object as a layout-named field. Changing the view
        // through one name shows through the other, and neither field can be repointed later
        // because both are final.
        this.headerLayout = rlTitleLayout;
        this.chartContainer = llContent;
        this.bottomContainer = ll2;
        this.tvMore = ivArrow;
        this.tvUpdateTime = tvTitleHint;
        this.ccydView = jgcgView;
        this.floatInfoLayout = rlLongRect;
        this.tvFloatDate = tvValueLabel;
        this.tvFloatPercent = tvValueFirst;
        // Price maps to tvValueSecond and net change to tvValueThird, although the fields are
        // declared tvValueFirst, tvValueThird, tvValueSecond; go by these assignments, not by the
        // declaration order.
        this.tvFloatPrice = tvValueSecond;
        this.tvFloatNetChange = tvValueThird;
    }

    public abstract void setIsEmpty(boolean isEmpty);

    public abstract void setIsNight(java.lang.Boolean isNight);

    public boolean getIsEmpty() {
        return mIsEmpty;
    }

    /**
     * Returns null before setIsNight runs, and unboxing that straight into a boolean throws
     * NullPointerException.
     */
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Inflates stock_broker_hold_chart_layout and returns its binding; with attachToRoot false the
     * new view is not added to root, which then only supplies layout params.
     */
    public static StockBrokerHoldChartLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_broker_hold_chart_layout, root, attachToRoot);
    }

    /**
     * The view must be the root of this layout; the result of the shared bind is cast to this
     * type.
     */
    public static StockBrokerHoldChartLayoutBinding bind(View view) {
        return (StockBrokerHoldChartLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_broker_hold_chart_layout);
    }
}
