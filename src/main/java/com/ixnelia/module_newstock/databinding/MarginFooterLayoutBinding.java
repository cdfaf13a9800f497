/*
 * Holds the margin footer's eighteen views as final fields, plus a night flag that only subclasses
 * write. A subclass finds each view and passes it to the protected constructor, which stores them
 * in the order they arrive. The call to the superclass comes first because ViewDataBinding keeps
 * the root and the number of observed fields. The flag is read back through getIsNight, and what
 * setting it does is left to setIsNight in the subclass.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/margin_footer_layout (no first-commit Impl): the margin tab's foot: subscription multiples, the margin trend chart, clawback statistics, contacts. */
public abstract class MarginFooterLayoutBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor to whatever the subclass passes, null included,
     * and callers use these fields directly.
     */
    public final android.widget.LinearLayout footerShareContent;
    public final android.widget.ImageView chaogouHelpIcon;
    public final android.widget.TextView mazhanHelpTitle;
    public final android.widget.ImageView mazhanHelpIcon;
    public final android.widget.RelativeLayout marginChartLayout;
    public final android.widget.RelativeLayout rlChartDetail;
    /**
     * The next seven fields are the chart detail's time text and three label/value pairs (total,
     * actual, forecast), each label directly before its value.
     */
    public final android.widget.TextView chartDetailTimeText;
    public final android.widget.TextView chartDetailTotalLabel;
    public final android.widget.TextView chartDetailTotalText;
    public final android.widget.TextView chartDetailActualLabel;
    public final android.widget.TextView chartDetailActualText;
    public final android.widget.TextView chartDetailForecastLabel;
    public final android.widget.TextView chartDetailForecastText;
    public final android.widget.TextView marginTips;
    public final android.widget.ImageView updateShareButton;
    public final android.widget.TextView tvHuiboTitle;
    public final android.widget.TextView businessCooperationEntry;
    public final android.widget.TextView feedbackEntry;

    /**
     * Boxed, so it is null until setIsNight runs; unboxing getIsNight() before then throws
     * NullPointerException.
     */
    protected Boolean mIsNight;

    /**
     * _localFieldCount is the number of observable fields ViewDataBinding tracks;
     * MarginFooterLayoutBindingImpl passes 0. The views are matched by position, so two views of
     * the same type passed in swapped order compile but end up under the wrong names.
     */
    protected MarginFooterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout footerShareContent,
            android.widget.ImageView chaogouHelpIcon,
            android.widget.TextView mazhanHelpTitle,
            android.widget.ImageView mazhanHelpIcon,
            android.widget.RelativeLayout marginChartLayout,
            android.widget.RelativeLayout rlChartDetail,
            android.widget.TextView chartDetailTimeText,
            android.widget.TextView chartDetailTotalLabel,
            android.widget.TextView chartDetailTotalText,
            android.widget.TextView chartDetailActualLabel,
            android.widget.TextView chartDetailActualText,
            android.widget.TextView chartDetailForecastLabel,
            android.widget.TextView chartDetailForecastText,
            android.widget.TextView marginTips,
            android.widget.ImageView updateShareButton,
            android.widget.TextView tvHuiboTitle,
            android.widget.TextView businessCooperationEntry,
            android.widget.TextView feedbackEntry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerShareContent = footerShareContent;
        this.chaogouHelpIcon = chaogouHelpIcon;
        this.mazhanHelpTitle = mazhanHelpTitle;
        this.mazhanHelpIcon = mazhanHelpIcon;
        this.marginChartLayout = marginChartLayout;
        this.rlChartDetail = rlChartDetail;
        this.chartDetailTimeText = chartDetailTimeText;
        this.chartDetailTotalLabel = chartDetailTotalLabel;
        this.chartDetailTotalText = chartDetailTotalText;
        this.chartDetailActualLabel = chartDetailActualLabel;
        this.chartDetailActualText = chartDetailActualText;
        this.chartDetailForecastLabel = chartDetailForecastLabel;
        this.chartDetailForecastText = chartDetailForecastText;
        this.marginTips = marginTips;
        this.updateShareButton = updateShareButton;
        this.tvHuiboTitle = tvHuiboTitle;
        this.businessCooperationEntry = businessCooperationEntry;
        this.feedbackEntry = feedbackEntry;
    }

    /**
     * Returns the stored flag unchanged, with no default, so it is null if the flag was never set.
     */
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * The subclass decides what setting the flag does; MarginFooterLayoutBindingImpl only stores
     * it and redraws nothing.
     */
    public abstract void setIsNight(Boolean isNight);
}
