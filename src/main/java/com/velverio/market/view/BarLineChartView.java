/*
 * Draws a bar-and-line chart from a list of BarLineEntry, one equal-width slot per entry across
 * the width. Bars are scaled to the largest barValue and the line to the largest lineValue.
 * setData replaces the list and repaints. onTouchEvent maps the finger's x to a slot, keeps it in
 * touchedIndex for the marker and reports it through TouchCallBack, and loadMoreAsked limits slot
 * 0's request to one per setData.
 */
package com.velverio.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evdevan.comm.utils.DensityUtil;
import com.velverio.market.service.market.response.GetBriefShortSellBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The short-selling chart: one bar a day (the shares) and a line over them (their part of the
 * turnover), oldest day first, the first and last days under the axis. A touch tells its callback
 * the day under the finger and on which side to put the info (1: left, 2: right, away from the
 * finger); lifting the finger tells it null. Touching the oldest day asks once per data for more.
 */
public class BarLineChartView extends View {

    /** A day of the chart. */
    public static class BarLineEntry {
        public final float barValue;
        public final float lineValue;
        public final String label;
        public final GetBriefShortSellBean.DataBean data;

        public BarLineEntry(float barValue, float lineValue, String label, GetBriefShortSellBean.DataBean data) {
            this.barValue = barValue;
            this.lineValue = lineValue;
            this.label = label;
            this.data = data;
        }
    }

    public interface TouchCallBack {
        void onTouch(int index, GetBriefShortSellBean.DataBean dataBean, int placeHorizontal);

        void onLoadMore();
    }

    /**
     * setData copies the given entries into this list, so later changes to the caller's list do
     * not reach the chart. getEntries, however, exposes this list itself.
     */
    private final List<BarLineEntry> entries = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TouchCallBack touchCallBack;
    private boolean lineOnly;
    private boolean loadMoreAsked;
    private String unit = "";
    /**
     * -1 means no marker. Otherwise this is the touched slot, kept across setData unless reset is
     * true, so onDraw bounds-checks it against a possibly shorter list.
     */
    private int touchedIndex = -1;

    public BarLineChartView(Context context) {
        this(context, null);
    }

    public BarLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.parseColor("#308FFF"));
        linePaint.setColor(Color.parseColor("#FF9F31"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, 1.5f));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(DensityUtil.dip2px(context, 10f));
    }

    public void setTouchCallBack(TouchCallBack touchCallBack) {
        this.touchCallBack = touchCallBack;
    }

    /**
     * The days to draw, oldest first; lineOnly leaves the bars out, reset drops the touch and lets
     * the oldest day ask for more again, unit follows the line's largest value on the axis.
     */
    public void setData(List<BarLineEntry> data, boolean lineOnly, boolean reset, String unit) {
        // loadMoreAsked is cleared on every call, reset or not, so each new data set lets slot 0
        // ask again.
        entries.clear();
        if (data != null) {
            entries.addAll(data);
        }
        this.lineOnly = lineOnly;
        this.unit = unit == null ? "" : unit;
        loadMoreAsked = false;
        if (reset) {
            touchedIndex = -1;
        }
        invalidate();
    }

    public List<BarLineEntry> getEntries() {
        return entries;
    }

    /**
     * Gives the width of one slot, for example 5 px for 60 entries on a 300 px view. The 0 for an
     * empty list is never used, because onDraw and onTouchEvent both return early then.
     */
    private float step() {
        return entries.isEmpty() ? 0 : (float) getWidth() / entries.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (entries.isEmpty()) {
            return;
        }
        float textHeight = textPaint.getTextSize() * 1.5f;
        float chartHeight = getHeight() - textHeight;
        // The maxima start at 0, so negative values never raise them. If every value is 0 or less,
        // bars are skipped and the line lies on the baseline, which avoids dividing by zero.
        float maxBar = 0;
        float maxLine = 0;
        for (BarLineEntry entry : entries) {
            maxBar = Math.max(maxBar, entry.barValue);
            maxLine = Math.max(maxLine, entry.lineValue);
        }
        float step = step();
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < entries.size(); i++) {
            BarLineEntry entry = entries.get(i);
            // Each bar fills the middle 60% of its slot. With a step of 5, slot 2's bar runs from
            // 11 to 14 and its line point sits at x 12.5, the same centre the touch marker uses.
            float left = i * step + step * 0.2f;
            float right = (i + 1) * step - step * 0.2f;
            if (!lineOnly && maxBar > 0) {
                canvas.drawRect(left, chartHeight - chartHeight * entry.barValue / maxBar, right, chartHeight, barPaint);
            }
            float x = (left + right) / 2;
            float y = maxLine > 0 ? chartHeight - chartHeight * entry.lineValue / maxLine : chartHeight;
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, linePaint);
            }
            lastX = x;
            lastY = y;
        }
        canvas.drawText(String.valueOf(entries.get(0).label), 0, getHeight() - textPaint.descent(), textPaint);
        String last = String.valueOf(entries.get(entries.size() - 1).label);
        canvas.drawText(last, getWidth() - textPaint.measureText(last), getHeight() - textPaint.descent(), textPaint);
        String top = maxLine + unit;
        canvas.drawText(top, getWidth() - textPaint.measureText(top), textPaint.getTextSize(), textPaint);
        if (touchedIndex >= 0 && touchedIndex < entries.size()) {
            float x = (touchedIndex + 0.5f) * step;
            canvas.drawLine(x, 0, x, chartHeight, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without data or a callback the view leaves the touch to the default handling instead of
        // consuming it.
        if (entries.isEmpty() || touchCallBack == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                // The slot is clamped so that a move beyond the edges still maps to the first or
                // last slot. With 60 entries on 300 px, x 12 gives slot 2 and x 400 gives 59.
                int index = Math.max(0, Math.min(entries.size() - 1, (int) (event.getX() / step())));
                touchedIndex = index;
                touchCallBack.onTouch(index, entries.get(index).data, event.getX() > getWidth() / 2f ? 1 : 2);
                // The flag is set before the call, so further moves over slot 0 do not ask again
                // until the next setData.
                if (index == 0 && !loadMoreAsked) {
                    loadMoreAsked = true;
                    touchCallBack.onLoadMore();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                touchCallBack.onTouch(-1, null, 0);
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
