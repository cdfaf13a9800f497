// Stand-in for the K-line chart library's base chart view (not in the first commit, served by no
// registry): holds the adapter's bars, the text paint, the sub-chart (child) and volume areas with
// their value ranges and the main (price) area, maps values to y there, draws lines, areas and
// circles, formats values and tells which bar a long press selects. It neither scrolls nor zooms.
package com.solvanix.crypto.klinechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.Locale;

import unnamed.KLineAdapter;

public class BaseKLineChartView extends ScrollAndScaleView {
    protected KLineAdapter adapter;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mainRect = new Rect();
    private final Rect childRect = new Rect();
    private final Rect volRect = new Rect();
    protected float mainMaxValue;
    protected float mainMinValue;
    protected float childMaxValue;
    protected float childMinValue;
    protected float volMaxValue;
    protected float volMinValue;
    /** The zoom, and the zoom at or under which the main chart is a plain line (no zoom here). */
    public float scaleX = 1f;
    public float lineScale = 0.5f;
    /** Set by the main chart's renderer while it draws the plain line. */
    public boolean isLineMode;
    private float candleWidth = 20f;
    private int topPadding = 20;
    private int selectedIndex;
    private float downX;
    private boolean longPress;
    private final Runnable longPressStart = () -> {
        int count = adapter == null ? 0 : adapter.getCount();
        selectedIndex = Math.max(0, Math.min(count - 1, (int) (downX / candleWidth)));
        longPress = true;
        invalidate();
    };

    public BaseKLineChartView(Context context) {
        this(context, null);
    }

    public BaseKLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(24f);
    }

    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    public KLineAdapter getAdapter() {
        return adapter;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public int getChartWidth() {
        return getWidth();
    }

    public void setCandleWidth(float candleWidth) {
        this.candleWidth = candleWidth;
        invalidate();
    }

    public int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The x of the bar's middle. */
    public float getItemX(int position) {
        return position * candleWidth + candleWidth / 2;
    }

    /** The x on screen of a chart x (the same here: the chart does not scroll). */
    public float translateXtoX(float x) {
        return x;
    }

    /** The y of a price in the main area. */
    public float getMainY(float value) {
        return valueY(value, mainMaxValue, mainMinValue, mainRect);
    }

    public void drawMainLine(Canvas canvas, Paint paint, float startX, float startValue, float stopX, float stopValue) {
        canvas.drawLine(startX, getMainY(startValue), stopX, getMainY(stopValue), paint);
    }

    /** Fills under the line between the two points down to the main area's bottom. */
    public void drawMainArea(Canvas canvas, Paint paint, float startX, float startValue, float stopX, float stopValue) {
        Path path = new Path();
        path.moveTo(startX, mainRect.bottom);
        path.lineTo(startX, getMainY(startValue));
        path.lineTo(stopX, getMainY(stopValue));
        path.lineTo(stopX, mainRect.bottom);
        path.close();
        canvas.drawPath(path, paint);
    }

    public void drawMainCircle(Canvas canvas, float x, float value, float radius, Paint paint) {
        canvas.drawCircle(x, getMainY(value), radius, paint);
    }

    /** The pulsing ring around the last price (drawn as a circle of the given radius). */
    public void drawPulseCircle(Canvas canvas, float x, float value, float radius, Paint paint) {
        drawMainCircle(canvas, x, value, radius, paint);
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    public Rect getVolRect() {
        return volRect;
    }

    public float getChildMaxValue() {
        return childMaxValue;
    }

    public float getChildMinValue() {
        return childMinValue;
    }

    /** The y of value in the sub-chart area (its top is the max value, its bottom the min). */
    public float getChildY(float value) {
        return valueY(value, childMaxValue, childMinValue, childRect);
    }

    /** The y of a volume in the volume area. */
    public float getVolY(float value) {
        return valueY(value, volMaxValue, volMinValue, volRect);
    }

    private static float valueY(float value, float max, float min, Rect rect) {
        float range = max - min;
        return range == 0 ? rect.bottom : rect.top + (max - value) / range * rect.height();
    }

    /** A line between two points of the sub-chart, given by x and value. */
    public void drawChildLine(Canvas canvas, Paint paint, float startX, float startValue, float stopX, float stopValue) {
        canvas.drawLine(startX, getChildY(startValue), stopX, getChildY(stopValue), paint);
    }

    public String formatValue(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** The value of the bar a long press selects. */
    public String formatSelectedValue(double value) {
        return formatValue(value);
    }

    /** True while a long press selects a bar. */
    public boolean isLongPress() {
        return longPress;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Main chart on the top 60%, then volume (20%) and the sub-chart (20%).
        mainRect.set(0, topPadding, w, h * 6 / 10);
        volRect.set(0, h * 6 / 10, w, h * 8 / 10);
        childRect.set(0, h * 8 / 10, w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            postDelayed(longPressStart, ViewConfiguration.getLongPressTimeout());
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(longPressStart);
            longPress = false;
        }
        return super.onTouchEvent(event);
    }
}
