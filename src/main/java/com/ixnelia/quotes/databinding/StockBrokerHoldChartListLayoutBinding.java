/*
 * Gives the broker holding chart list section its views and flags in two ways. The constructor
 * stores the views passed in, then looks up further views by id under root, so both the layout
 * names and the chart-section names are ready once the binding exists. isHidden, isNight and
 * showChart have getters and setters left to the Impl, while setIsEn is concrete and only stores
 * its value. inflate and bind create or attach the binding for
 * stock_broker_hold_chart_list_layout.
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

/** Binding of layout/stock_broker_hold_chart_list_layout (its views and variables, as StockBrokerHoldChartListLayoutBindingImpl fills them). */
public abstract class StockBrokerHoldChartListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrowView;
    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final com.ixnelia.quotes.stock.view.StockCCYDView jgcgView;
    @NonNull
    public final android.widget.RelativeLayout ll1;
    @NonNull
    public final android.widget.RelativeLayout ll2;
    @NonNull
    public final android.widget.RelativeLayout ll3;
    @NonNull
    public final android.widget.LinearLayout hiddenLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.RelativeLayout sideBar;
    @NonNull
    public final android.widget.RelativeLayout rlTitleLayout;
    @NonNull
    public final android.widget.TextView valueText1;
    @NonNull
    public final android.widget.TextView valueText2;
    @NonNull
    public final android.widget.TextView valueText3;
    @NonNull
    public final android.widget.TextView valueText4;
    @NonNull
    public final android.widget.TextView valueText5;
    @NonNull
    public final android.widget.TextView valueText6;
    @NonNull
    public final android.widget.TextView valueText7;
    @NonNull
    public final android.widget.TextView valueText8;
    @NonNull
    public final android.widget.TextView valueText9;
    @NonNull
    public final android.widget.TextView valueText10;
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.view.View view3;
    // The views of the chart section of the broker holding page (StockBrokerHoldListChartAdapter), by id.
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.LinearLayout rankingLayout;
    public final android.widget.ImageView rankingIcon;
    /**
     * Looked up by its own id, apart from shareIcon, which comes through the constructor.
     */
    public final android.widget.ImageView ivShare;
    public final android.widget.TextView tvUpdateTime;
    public final com.ixnelia.quotes.stock.view.StockCCYDView ccydView;
    public final android.widget.LinearLayout selectedInfoLayout;
    public final android.widget.TextView tvSelectedDate;
    public final android.widget.TextView tvSelectedHoldValue;
    public final android.widget.TextView tvSelectedPrice;
    public final android.widget.TextView tvSelectedChangeRatio;
    /**
     * Boxed, so it is null until setIsEn runs; it has no getter here.
     */
    protected java.lang.Boolean mIsEn;
    /**
     * Primitive, so it reads false until setIsHidden runs; the same holds for mShowChart and
     * setShowChart.
     */
    @Nullable
    protected boolean mIsHidden;
    @Nullable
    protected java.lang.Boolean mIsNight;
    @Nullable
    protected boolean mShowChart;

    /**
     * The arguments bind the layout-named views and must follow this parameter order. The ten
     * valueText views are all TextViews, so passing two in the wrong slots still compiles and
     * swaps their texts.
     */
    protected StockBrokerHoldChartListLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView arrowView, android.widget.ImageView shareIcon, com.ixnelia.quotes.stock.view.StockCCYDView jgcgView, android.widget.RelativeLayout ll1, android.widget.RelativeLayout ll2, android.widget.RelativeLayout ll3, android.widget.LinearLayout hiddenLayout, android.widget.LinearLayout bottomLayout, android.widget.RelativeLayout sideBar, android.widget.RelativeLayout rlTitleLayout, android.widget.TextView valueText1, android.widget.TextView valueText2, android.widget.TextView valueText3, android.widget.TextView valueText4, android.widget.TextView valueText5, android.widget.TextView valueText6, android.widget.TextView valueText7, android.widget.TextView valueText8, android.widget.TextView valueText9, android.widget.TextView valueText10, android.view.View view, android.view.View view3) {
        super(bindingComponent, root, localFieldCount);
        this.arrowView = arrowView;
        this.shareIcon = shareIcon;
        this.jgcgView = jgcgView;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.hiddenLayout = hiddenLayout;
        this.bottomLayout = bottomLayout;
        this.sideBar = sideBar;
        this.rlTitleLayout = rlTitleLayout;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
        this.valueText10 = valueText10;
        this.view = view;
        this.view3 = view3;
        // These lookups run once, at construction, under root. findViewById returns null when no
        // view there has the id, so these fields carry no @NonNull and may be null.
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.headerLayout = root.findViewById(R.id.header_layout);
        this.footerLayout = root.findViewById(R.id.footer_layout);
        this.rankingLayout = root.findViewById(R.id.ranking_layout);
        this.rankingIcon = root.findViewById(R.id.ranking_icon);
        this.ivShare = root.findViewById(R.id.iv_share);
        this.tvUpdateTime = root.findViewById(R.id.tv_update_time);
        this.ccydView = root.findViewById(R.id.ccyd_view);
        this.selectedInfoLayout = root.findViewById(R.id.selected_info_layout);
        this.tvSelectedDate = root.findViewById(R.id.tv_selected_date);
        this.tvSelectedHoldValue = root.findViewById(R.id.tv_selected_hold_value);
        this.tvSelectedPrice = root.findViewById(R.id.tv_selected_price);
        this.tvSelectedChangeRatio = root.findViewById(R.id.tv_selected_change_ratio);
    }

    /** The language flag of the chart section (English labels). */
    public void setIsEn(java.lang.Boolean isEn) {
        this.mIsEn = isEn;
    }

    public abstract void setIsHidden(@Nullable boolean isHidden);

    @Nullable
    public boolean getIsHidden() {
        return mIsHidden;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        // Null before setIsNight runs, and unboxing it into a boolean would then throw
        // NullPointerException.
        return mIsNight;
    }

    public abstract void setShowChart(@Nullable boolean showChart);

    @Nullable
    public boolean getShowChart() {
        return mShowChart;
    }

    @NonNull
    public static StockBrokerHoldChartListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout with the given parent, adding the new view to it only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.stock_broker_hold_chart_list_layout, root, attachToRoot);
    }

    @NonNull
    public static StockBrokerHoldChartListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against one, so a caller
        // adding the view later should set its layout params.
        return DataBindingUtil.inflate(inflater, R.layout.stock_broker_hold_chart_list_layout, null, false);
    }

    public static StockBrokerHoldChartListLayoutBinding bind(@NonNull View view) {
        // The view must be the root of a stock_broker_hold_chart_list_layout; the shared bind's
        // result is cast to this type.
        return (StockBrokerHoldChartListLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_broker_hold_chart_list_layout);
    }
}
