package com.fennoto.module.tradecomm.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A day cell of MyCalendar: its number, with the colours of today's ring and fill that the
 * calendar hands over (BTradeCalendar_todayEmptycircleColor / todayFillcircleColor).
 */
public class CalendarDayTextView extends AppCompatTextView {

    public int emptyColor;
    public int fillColor;

    public CalendarDayTextView(Context context) {
        super(context);
    }

    public CalendarDayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyColor(int color) {
        this.emptyColor = color;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }
}
