/*
 * Holds the profit forecast section's views, its adapter and two display variables. Sixteen views
 * come in through the constructor, and nine of them are also stored under the adapter's names.
 * chartView is jgcgView, and the three background fields are the title row and the two linear
 * rows. tvCurrency is the subtitle, and the panel fields are rectLayout with its label and its
 * second and fourth values. emptyVisible is a primitive that starts false, while isNight is a
 * Boolean that can be null.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.finance.adapter.StockF10USYLYCAdapter;
import com.ixnelia.quotes.stock.view.StockF10YLYCView;

/**
 * Binding of layout/stock_us_f10_ylyc (a US stock's profit forecast section on the finance tab),
 * with the views as StockUsF10YlycBindingImpl fills them. StockF10USYLYCAdapter names some of
 * them otherwise; those names stand below for the same views.
 */
public abstract class StockUsF10YlycBinding extends ViewDataBinding {
    public final TextView firstHintText;
    public final StockF10YLYCView jgcgView;
    public final LinearLayout ll1;
    public final LinearLayout ll2;
    public final LinearLayout contentLayout;
    public final LinearLayout rootLayout;
    public final RelativeLayout rectLayout;
    public final RelativeLayout rlTitleLayout;
    public final TextView subtitleText;
    public final TextView rectLabelText;
    public final TextView fourthValueText;
    public final TextView secondValueText;
    public final TextView secondHintText;
    public final TextView titleText;
    public final View view;
    public final View view3;
    /** The adapter's names: the chart, the title row, chart and legend rows, the currency. */
    public final StockF10YLYCView chartView;
    /**
     * The three background fields are typed View although they hold a RelativeLayout and two
     * LinearLayouts, so code using them gets only View methods unless it casts.
     */
    public final View bgLayoutTop;
    public final View bgLayoutMiddle;
    public final View bgLayoutBottom;
    public final TextView tvCurrency;
    /** The adapter's names for the long-press box: it, its date, EPS forecast and EPS. */
    public final RelativeLayout longPressPanel;
    public final TextView tvPanelDate;
    public final TextView tvPanelEpsForecast;
    public final TextView tvPanelEps;
    @Nullable
    protected StockF10USYLYCAdapter adapter;
    protected boolean emptyVisible;
    @Nullable
    protected Boolean isNight;

    /**
     * Parameters are positional, and many share the TextView, LinearLayout or View type, so a
     * reorder compiles and swaps views. The alias lines below depend on this order; for instance,
     * the panel's EPS forecast is secondValueText and its EPS is fourthValueText.
     */
    protected StockUsF10YlycBinding(Object bindingComponent, View root, int localFieldCount, TextView firstHintText, StockF10YLYCView jgcgView, LinearLayout ll1, LinearLayout ll2, LinearLayout contentLayout, LinearLayout rootLayout, RelativeLayout rectLayout, RelativeLayout rlTitleLayout, TextView subtitleText, TextView rectLabelText, TextView fourthValueText, TextView secondValueText, TextView secondHintText, TextView titleText, View view, View view3) {
        super(bindingComponent, root, localFieldCount);
        this.firstHintText = firstHintText;
        this.jgcgView = jgcgView;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.rectLayout = rectLayout;
        this.rlTitleLayout = rlTitleLayout;
        this.subtitleText = subtitleText;
        this.rectLabelText = rectLabelText;
        this.fourthValueText = fourthValueText;
        this.secondValueText = secondValueText;
        this.secondHintText = secondHintText;
        this.titleText = titleText;
        this.view = view;
        this.view3 = view3;
        this.chartView = jgcgView;
        // bgLayoutTop is the title row itself, not a separate background view.
        this.bgLayoutTop = rlTitleLayout;
        this.bgLayoutMiddle = ll1;
        this.bgLayoutBottom = ll2;
        this.tvCurrency = subtitleText;
        this.longPressPanel = rectLayout;
        this.tvPanelDate = rectLabelText;
        this.tvPanelEpsForecast = secondValueText;
        this.tvPanelEps = fourthValueText;
    }

    public abstract void setEmptyVisible(boolean emptyVisible);

    public abstract void setIsNight(@Nullable Boolean isNight);

    /** The adapter's name for emptyVisible. */
    public void setIsEmpty(boolean isEmpty) {
        // Forwards the flag unchanged, so isEmpty true sets emptyVisible true.
        setEmptyVisible(isEmpty);
    }

    public boolean getEmptyVisible() {
        return emptyVisible;
    }

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }

    @NonNull
    public static StockUsF10YlycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the caller adds the section itself and root only provides
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.stock_us_f10_ylyc, root, attachToRoot);
    }
}
