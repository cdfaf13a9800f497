/*
 * Gives the minute pop-up's arrow image, radio group, root and three period buttons to callers as
 * final fields, with a night flag that subclasses set.
 */
package com.solvanix.crypto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of chart_view_holder_select_minute_pop (the chart's minute-period pop-up: 1 minute, 30
 * minutes, 1 month, with dividers), in the order ChartViewHolderSelectMinutePopBindingImpl hands the
 * views over.
 */
public abstract class ChartViewHolderSelectMinutePopBinding extends ViewDataBinding {
    public final android.widget.ImageView ivTriangle;
    public final android.widget.RadioGroup minuteRg;
    public final android.widget.RelativeLayout rvRoot;
    public final android.widget.RadioButton tv1mon;
    public final android.widget.RadioButton tvMinute01;
    public final android.widget.RadioButton tvMinute30;

    /**
     * No getter is declared, so only subclasses read this flag; it is null until setIsNight runs.
     */
    protected Boolean mIsNight;

    protected ChartViewHolderSelectMinutePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivTriangle, android.widget.RadioGroup minuteRg, android.widget.RelativeLayout rvRoot,
            android.widget.RadioButton tv1mon, android.widget.RadioButton tvMinute01,
            android.widget.RadioButton tvMinute30) {
        // Each field takes the argument of the same name. The three RadioButton arguments share
        // one type, so swapping two of them compiles and silently swaps which of tv1mon,
        // tvMinute01 and tvMinute30 a caller gets.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTriangle = ivTriangle;
        this.minuteRg = minuteRg;
        this.rvRoot = rvRoot;
        this.tv1mon = tv1mon;
        this.tvMinute01 = tvMinute01;
        this.tvMinute30 = tvMinute30;
    }

    public abstract void setIsNight(Boolean isNight);
}
