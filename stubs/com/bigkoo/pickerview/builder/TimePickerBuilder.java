package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Calendar;

import unnamed.CustomTimeLayout;
import unnamed.DataAdapter;
import unnamed.DatePickerView;
import unnamed.OnTimeChangedListener;

/**
 * Stand-in for Android-PickerView's TimePickerBuilder (see unnamed.CustomTimeLayout): the change
 * listener, own layout, shown fields (year, month, day, ...), selected date, range and the
 * container it is drawn in are kept for the date picker that build() makes. The look setters
 * (labels, colours, sizes, gravity, spacing) are taken and not applied; those whose library name
 * their calls don't show keep the short names the callers use.
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeChangedListener selectListener;
    public DataAdapter changeListener;
    public int layoutRes;
    public CustomTimeLayout customLayout;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public ViewGroup decorView;

    public TimePickerBuilder(Context context, OnTimeChangedListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(DataAdapter listener) {
        this.changeListener = listener;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int layoutRes, CustomTimeLayout customLayout) {
        this.layoutRes = layoutRes;
        this.customLayout = customLayout;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    /** Labels of the year, month, day, hour, minute and second wheels. */
    public TimePickerBuilder setLabel(String year, String month, String day, String hour, String minute, String second) {
        return this;
    }

    /** Divider colour. */
    public TimePickerBuilder g(int color) {
        return this;
    }

    /** Wheel text size. */
    public TimePickerBuilder d(int size) {
        return this;
    }

    /** Text gravity. */
    public TimePickerBuilder setGravity(int gravity) {
        return this;
    }

    /** Selected text colour. */
    public TimePickerBuilder o(int color) {
        return this;
    }

    /** Other text colour. */
    public TimePickerBuilder p(int color) {
        return this;
    }

    /** Background colour. */
    public TimePickerBuilder c(int color) {
        return this;
    }

    /** Visible rows. */
    public TimePickerBuilder h(int count) {
        return this;
    }

    /** Line spacing. */
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    /** Labels only on the centre row. */
    public TimePickerBuilder l(boolean centerLabel) {
        return this;
    }

    /** Wheels loop. */
    public TimePickerBuilder b(boolean cyclic) {
        return this;
    }

    public DatePickerView build() {
        return new DatePickerView(this);
    }
}
