/*
 * Holds the twelve views of a calendar dialog layout as typed final fields, plus a night flag, via
 * androidx data binding. The views are a MyCalendar, a start row and an end row each with label
 * and value texts, title, confirm and cancel texts, and their containers. inflate builds the views
 * from the layout and bind wraps ones already inflated; both give ViewDataBinding this layout's
 * id. Overloads without a component use DataBindingUtil's default.
 */
package com.fennoto.module.tradecomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.R;

/**
 * Binding of tradecomm_dialog_calendar: its views with ids, in the order TradecommDialogCalendarBindingImpl hands them over, and its
 * variables.
 */
public abstract class TradecommDialogCalendarBinding extends ViewDataBinding {
    /**
     * calendarview is typed as the module's own MyCalendar, so this binding compiles only together
     * with that class in com.fennoto.module.tradecomm.view.
     */
    public final com.fennoto.module.tradecomm.view.MyCalendar calendarview;
    public final android.widget.LinearLayout lltime;
    /**
     * rlEndTime, rlDialog and rlStartTime share one type, as do all eight TextViews. Only the
     * constructor's parameter order ties each field to its id, so reordering the arguments would
     * mislabel views without any compile error.
     */
    public final android.widget.RelativeLayout rlEndTime;
    public final android.widget.RelativeLayout rlDialog;
    public final android.widget.RelativeLayout rlStartTime;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvconfirm;
    public final android.widget.TextView tvEndTimeLabel;
    public final android.widget.TextView tvEndTime;
    public final android.widget.TextView tvStartTimeLabel;
    public final android.widget.TextView tvStartTime;
    public final android.widget.TextView tvCancel;

    /**
     * A primitive, so it reads false until setIsNight is called.
     */
    protected boolean mIsNight;

    /**
     * Receives the views already found, in the same order as the fields. The constructor only
     * stores them.
     */
    protected TradecommDialogCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.fennoto.module.tradecomm.view.MyCalendar calendarview,
            android.widget.LinearLayout lltime,
            android.widget.RelativeLayout rlEndTime,
            android.widget.RelativeLayout rlDialog,
            android.widget.RelativeLayout rlStartTime,
            android.widget.TextView tvTitle,
            android.widget.TextView tvconfirm,
            android.widget.TextView tvEndTimeLabel,
            android.widget.TextView tvEndTime,
            android.widget.TextView tvStartTimeLabel,
            android.widget.TextView tvStartTime,
            android.widget.TextView tvCancel) {
        // Hands the component, root and observable field count to ViewDataBinding before the views
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarview = calendarview;
        this.lltime = lltime;
        this.rlEndTime = rlEndTime;
        this.rlDialog = rlDialog;
        this.rlStartTime = rlStartTime;
        this.tvTitle = tvTitle;
        this.tvconfirm = tvconfirm;
        this.tvEndTimeLabel = tvEndTimeLabel;
        this.tvEndTime = tvEndTime;
        this.tvStartTimeLabel = tvStartTimeLabel;
        this.tvStartTime = tvStartTime;
        this.tvCancel = tvCancel;
    }

    /**
     * Takes a primitive boolean, so null cannot be passed, unlike the dialog bindings whose flag
     * is a Boolean.
     */
    public abstract void setIsNight(boolean isNight);

    public static TradecommDialogCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradecommDialogCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<TradecommDialogCalendarBinding>inflateInternal(inflater, R.layout.tradecomm_dialog_calendar, root,
                attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes are not
     * applied. Use the three-argument form with a parent when those attributes matter.
     */
    public static TradecommDialogCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TradecommDialogCalendarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the library which binding class to build, and the cast narrows its
     * ViewDataBinding result to this type.
     */
    public static TradecommDialogCalendarBinding bind(View view, Object component) {
        return (TradecommDialogCalendarBinding) bind(component, view, R.layout.tradecomm_dialog_calendar);
    }
}
