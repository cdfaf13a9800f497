/*
 * Custom view that draws a chart inside a grid and handles long-press touch. Each onDraw paints,
 * in order, a four-by-four grid spanning a vertical band of the view, the data curve, a long-press
 * highlight, and value labels along the left edge. Touch events feed a GestureDetector whose long
 * press sets isLongPressed; onTouchEvent records the touch position and redraws, while
 * dispatchTouchEvent keeps the parent from intercepting during a long press. setData replaces the
 * data and derives the segment count and quarter label indices from the list size.
 */
package com.velverio.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.DensityUtil;
import com.velverio.market.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.UnimplementedTypeCheck;

/**
 * @description:ARK —— Analyse    自绘图形 —— 买卖盘
 */

public class ARKAnalyseBuySell extends View {

    /**
     * Converted from dp so text keeps the same physical size across screen densities.
     */
    public int textSize = DensityUtil.dip2px(getContext(), 10);
    /**
     * Initial value only; drawChart overwrites it with a fortieth of the view width.
     */
    public int pointGap = DensityUtil.dip2px(getContext(), 13);  // 点之间的间隔

    public int margin = 35;

    public float scale = 1f;

    /**
     * Number of equal slots across the usable width; setData sets it to the data size, and
     * getXForIndex centres each item in its slot.
     */
    public float segmentCount = 5;  //分成多少段

    /**
     * Positions whose labels are drawn besides the first and last; setData derives them from the
     * list size.
     */
    public int quarterIndex = 1, halfIndex = 2, threeQuarterIndex = 3;   // 1/4 2/4 3/4   标签索引


    /**
     * The chart band starts at 10% of the view height and extends 76% of it, so its bottom sits at
     * 86% of the height.
     */
    public float topRatio = 0.1f;     //顶部留空比例
    public float chartHeightRatio = 0.76f;  //实际图高度
    public float bottomRatio = 0.078f;    // 底部比例
    public float widthRatio = 0.76f;   //宽度比例

    /**
     * Pixel insets applied by getXForIndex before the width is split into slots.
     */
    public float leftPadding = 15f;  // 左边距
    public float rightPadding = 15f;  //右边距

    public Paint gridPaint, highlightPaint, labelPaint, leftTextPaint, rightTextPaint;

    public Paint curvePaint,  pointPaint, fillPaint, whiteTextPaint, outlinePaint;

    public Paint markerPaint;

    public float maxValue = 0f, valueRange = 0f, tickOffset = 0f;

    public List labels = new ArrayList<String>();
    public List markers = new ArrayList<int[]>();

    public List dataList = new ArrayList<>();
    public List pointList = new ArrayList();

    public List cachedPoints = new ArrayList();

    public GestureDetector gestureDetector;
    /**
     * Set only by gestureListener's onLongPress and cleared on ACTION_UP or ACTION_CANCEL.
     */
    public boolean isLongPressed = false;
    /**
     * touchY starts at -1, below the zero bound checked in drawHighlight, so no highlight is drawn
     * before the first touch.
     */
    public float touchX = 0, touchY = -1;

    public ARKAnalyseBuySell(Context context) {
        super(context);
        initPaints();
    }

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
            isLongPressed = true;
            super.onLongPress(e);
        }
    };

    public ARKAnalyseBuySell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ARKAnalyseBuySell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * Every constructor calls this, so the paints and the gesture detector exist before the first
     * draw or touch event.
     */
    public final void initPaints() {
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(0xFFECEEF0);
        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(0xFF308FFF);
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(0xff999999);
        labelPaint.setTextSize(textSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        leftTextPaint = new Paint();
        leftTextPaint.setAntiAlias(true);
        leftTextPaint.setColor(0xff999999);
        leftTextPaint.setTextSize(textSize);
        leftTextPaint.setTextAlign(Paint.Align.LEFT);
        rightTextPaint = new Paint();
        rightTextPaint.setAntiAlias(true);
        rightTextPaint.setColor(0xff999999);
        rightTextPaint.setTextSize(textSize);
        rightTextPaint.setTextAlign(Paint.Align.RIGHT);

        curvePaint = new Paint();
        curvePaint.setAntiAlias(true);
        curvePaint.setColor(0xFF308FFF);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(DensityUtil.dp2px(getContext(),1));

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(0xFF308FFF);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setStrokeWidth(DensityUtil.dp2px(getContext(),1));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0x88308FFF);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1f);

        whiteTextPaint = new Paint();
        whiteTextPaint.setAntiAlias(true);
        whiteTextPaint.setColor(0xffffffff);
        whiteTextPaint.setStyle(Paint.Style.FILL);
        whiteTextPaint.setTextAlign(Paint.Align.CENTER);
        whiteTextPaint.setTextSize(textSize);

        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(0xFF308FFF);
        outlinePaint.setStyle(Paint.Style.STROKE);

        markerPaint = new Paint();
        markerPaint.setAntiAlias(true);
        markerPaint.setColor(0xFF979797);
        markerPaint.setStrokeWidth(DensityUtil.dp2px(getContext(),1));

        // In night skin only the grid colour changes; the other paints keep the colours set above.
        if (BaseConfig.IS_NIGHT_SKIN) {
            gridPaint.setColor(0xFF040910);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    /**
     * The grid is drawn first so the curve, highlight and labels paint over it.
     */
    public final void drawContent(Canvas canvas) {
        drawGrid(canvas);
        drawChart(canvas);
        drawHighlight(canvas);
        drawLabels(canvas);
    }

    public final void drawGrid(Canvas canvas) {
        float top = topRatio * getHeight();
        float right = getWidth();
        float bottom = chartHeightRatio * getHeight() + top;
        // Example: with height 200 the band runs from y 20 to 172, with horizontal lines every 38
        // px; with width 400 the vertical lines fall at 100, 200 and 300.
        float hStep = chartHeightRatio * getHeight() / 4f;  //76%的高度均分
        float vStep = right / 4f;
        canvas.drawLine(0, top, right, top, gridPaint);
        canvas.drawLine(0, bottom, right, bottom, gridPaint);
        canvas.drawLine(0, top, 0, bottom, gridPaint);
        canvas.drawLine(right, top, right, bottom, gridPaint);
        for (int i = 1; i < 4; i++) {
            canvas.drawLine(i * vStep, top, i * vStep, bottom, gridPaint);
            canvas.drawLine(0, i * hStep + top, right, i * hStep + top, gridPaint);
        }
    }

    public void drawChart(Canvas canvas) {
        int size = pointList.size();
        if (size == 0 && dataList.size() > 0) {
            Point midPoint = new Point();
            midPoint.x = (int) getXForIndex(0);
            getHeight();
            UnimplementedTypeCheck.checkItem(dataList.get(0));
            throw null;
        }
        Path path = new Path();

        // Example: a 400 px wide view gives a gap of 10 px.
        this.pointGap = getWidth() / 40;   //点之间的间隔

        if (pointList.size() > 0) {
            Point left = (Point) pointList.get(0);
            if (pointList.size()-1 == 0) {
                path.lineTo(((Point) pointList.get(0)).x, ((Point) pointList.get(0)).y);
            } else {
                // Both control points sit at the horizontal midpoint, the first at the left
                // point's height and the second at the right point's height, giving an S-shaped
                // join with flat ends. Example: (0,100) to (40,50) uses controls (20,100) and
                // (20,50).
                Point right = (Point) pointList.get(1);
                Point mid = new Point();
                int midX = (left.x + right.x) / 2;
                mid.y = left.y;
                mid.x = midX;
                Point right1 = new Point();
                right1.y = right.y;
                right1.x = midX;
                path.moveTo(left.x, left.y);
                path.cubicTo(mid.x, mid.y, right1.x, right1.y, right.x, right.y);
            }
            getContext().getString(R.string.teletext_buy_label);
            UnimplementedTypeCheck.checkItem(dataList.get(0));
            throw null;
        }
        canvas.drawPath(path, curvePaint);
        for (int i = 0; i < dataList.size(); i++) {
            UnimplementedTypeCheck.checkItem(dataList.get(i));
            // Labels go only at the first, last and quarter positions; the first is left-aligned
            // and the last right-aligned so their text stays within the view.
            if (i == 0 || i == dataList.size() - 1 || i == quarterIndex  ||
                    i == halfIndex || i == threeQuarterIndex) {
                if (i == 0) {
                    labelPaint.setTextAlign(Paint.Align.LEFT);
                } else if (i == dataList.size() - 1) {
                    labelPaint.setTextAlign(Paint.Align.RIGHT);
                } else {
                    labelPaint.setTextAlign(Paint.Align.CENTER);
                }
                throw null;
            }

        }
    }

    public final void drawHighlight(Canvas canvas) {
        if (isLongPressed) {
            // The limit is the bottom of the chart band, e.g. 172 for height 200; touches below it
            // or above the view's top draw nothing.
            if (touchY > (topRatio+chartHeightRatio) * getHeight() || touchY < 0) {  //触摸y超出上下限
                return;
            }
            for (int i = 0; i < (dataList.size() - 1); i++) {
                UnimplementedTypeCheck.checkItem(dataList.get(i));
                UnimplementedTypeCheck.checkItem(dataList.get(i + 1));
                getXForIndex(i);
                float x2 = getXForIndex(i + 1);
                if (i == 0) {
                    if (touchX < getXForIndex(i)) {
                        getHeight();
                        throw null;
                    }
                } else {
                    if (i == dataList.size() - 2) {
                        getHeight();
                        throw null;
                    }
                    if (!(touchX > x2)) {
                        getHeight();
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * Formats with at least one integer digit and exactly two decimals, e.g. 0.5 gives "0.50";
     * returns "" if formatting throws.
     */
    public static String formatValue(double price) {
        try {
            java.text.NumberFormat decimalFormat = new DecimalFormat("#0.00");
            return decimalFormat.format(price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    public void setTouchCallBack(TouchCallBack callBack) {

    }
    /**
     * Draws at most five labels, left-aligned at x 0 with the baseline on a grid line: index 0 on
     * the bottom line and index 4 on the top line.
     */
    public final void drawLabels(Canvas canvas) {
        float width = getWidth();
        float top = topRatio * getHeight();
        float hStep = chartHeightRatio * getHeight() / 4f;
        float height = getHeight();
        for (int i = 0; i < 5; i++) {
            if (i < labels.size()) {
                canvas.drawText((String) labels.get(i), 0, (4 - i) * hStep + top,
                        leftTextPaint);
            }
        }
    }

    /**
     * Splits the padded width into segmentCount slots and returns the slot centre. Example: width
     * 400, padding 15 on each side and 5 segments give a step of 74, so index 0 maps to 52 and
     * index 2 to 200.
     */
    public final float getXForIndex(int i) {
        float left = leftPadding;
        float right = getWidth() - rightPadding;
        float step = (right - left) / segmentCount;
        return i * step + left + step / 2;
    }

    public interface TouchCallBack{

    }

    /**
     * While a long press is active, ACTION_DOWN and ACTION_MOVE stop the parent from intercepting,
     * so a scrolling container cannot take the drag; ACTION_UP gives control back.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev0) {

        if (ev0.getAction() == MotionEvent.ACTION_DOWN || ev0.getAction() == MotionEvent.ACTION_MOVE) {

            if (isLongPressed)

                getParent().requestDisallowInterceptTouchEvent(true);
            else

                getParent().requestDisallowInterceptTouchEvent(false);

        } else if (ev0.getAction() == MotionEvent.ACTION_UP) {

            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev0);
    }

    /**
     * Every event is passed to the gesture detector first so it can time the long press. Returning
     * true keeps the rest of the gesture coming to this view, and each event triggers a redraw so
     * the highlight follows the finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isLongPressed = false;
                break;
        }
        invalidate();
        return true;
    }

    public void setData(List<Object> list) {
        // Null or empty input returns at once and leaves the previous data and labels in place.
        if (list == null || list.size() == 0) {
            return;
        }
        dataList.clear();
        dataList.addAll(list);
        pointList.clear();
        cachedPoints.clear();
        // Example: 10 items give quarter, half and three-quarter indices 2, 4 and 6; fewer than 4
        // items make all three 0.
        segmentCount = list.size();
        quarterIndex = list.size() / 4;
        halfIndex = quarterIndex * 2;
        threeQuarterIndex = quarterIndex * 3;
        tickOffset = 0;
        valueRange = 0;
        maxValue = 0f;
        if (dataList.size() > 0) {
            UnimplementedTypeCheck.checkItem(dataList.get(0));
            throw null;
        }
        valueRange *= 1.5f;
        maxValue *= 1.5f;
        tickOffset *= 1.5f;
        float ceil = maxValue / 4f;
        labels.clear();
        labels.add("0.00");
        for (int i = 1; i < 5; i++) {
            labels.add(formatValue(i * ceil));
        }
        labels.add(formatValue(maxValue));
        invalidate();
    }
}
