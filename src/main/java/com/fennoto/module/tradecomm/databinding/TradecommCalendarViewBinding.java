/*
 * Wraps the calendar layout's five views as typed fields, plus a night flag, through androidx data
 * binding. inflate creates the views from the layout, and bind attaches to views inflated
 * elsewhere. Both pass this layout's id to ViewDataBinding. Calls without a component use
 * DataBindingUtil's default component.
 */
package com.fennoto.module.tradecomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.R;

/**
 * Binding of tradecomm_calendar_view: its views with ids, in the order TradecommCalendarViewBindingImpl hands them over, and its
 * variables.
 */
public abstract class TradecommCalendarViewBinding extends ViewDataBinding {
    /**
     * btngo and btnpre are both ImageButtons, so only the constructor's parameter order ties each
     * one to its id. Swapping the two arguments would still compile but would cross the buttons.
     */
    public final android.widget.ImageButton btngo;
    public final android.widget.ImageButton btnpre;
    public final android.widget.GridView calendarGrid;
    public final android.widget.LinearLayout calendarWeekHeader;
    public final android.widget.TextView tvmonth;

    /**
     * A primitive, so it reads false until setIsNight is called.
     */
    protected boolean mIsNight;

    protected TradecommCalendarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageButton btngo,
            android.widget.ImageButton btnpre,
            android.widget.GridView calendarGrid,
            android.widget.LinearLayout calendarWeekHeader,
            android.widget.TextView tvmonth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btngo = btngo;
        this.btnpre = btnpre;
        this.calendarGrid = calendarGrid;
        this.calendarWeekHeader = calendarWeekHeader;
        this.tvmonth = tvmonth;
    }

    /**
     * Takes a primitive, so callers cannot pass null here, unlike the bindings whose night flag is
     * a Boolean.
     */
    public abstract void setIsNight(boolean isNight);

    public static TradecommCalendarViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradecommCalendarViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<TradecommCalendarViewBinding>inflateInternal(inflater, R.layout.tradecomm_calendar_view, root,
                attachToRoot, component);
    }

    /**
     * With no parent, the root view's layout_ attributes are not applied until it is added
     * somewhere.
     */
    public static TradecommCalendarViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TradecommCalendarViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the library which binding class to build, and the cast narrows its
     * ViewDataBinding result to this type.
     */
    public static TradecommCalendarViewBinding bind(View view, Object component) {
        return (TradecommCalendarViewBinding) bind(component, view, R.layout.tradecomm_calendar_view);
    }
}
