/*
 * Draws a two-line chart over a 4×4 grid, with a strip of volume bars below it and a touch
 * crosshair that snaps to the nearest data column. setData copies the list and derives everything
 * drawing needs: the column count, which indexes get date labels, each series maximum with
 * headroom added, and the axis label strings. It then calls invalidate. onDraw only reads that
 * state, and it maps each value to Y by its share of the matching maximum, inside bands sized as
 * fractions of the view height. Touch events store the finger position and redraw; drawCrosshair
 * then picks the nearest column and reports its index through TouchCallBack.
 */
package com.velverio.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.velverio.market.service.newstockService.response.ResponseStreetGoods;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Every coordinate is computed from getWidth and getHeight on each draw, so the chart rescales
 * with the view; the public fields are plain shared state that the draw methods read.
 */
public class StreetGoodsView extends View {

    /**
     * Built in initPaints with gestureListener. It only serves to notice a long press; position
     * tracking is done in onTouchEvent.
     */
    public GestureDetector gestureDetector;

    public Paint gridPaint;
    public Paint volumeBarPaint;
    public Paint axisTextPaint;
    public Paint leftLabelPaint;
    public Paint rightLabelPaint;
    public Paint priceLinePaint;
    public Paint turnoverLinePaint;

    public Paint crosshairPaint;

    /**
     * This value goes straight to setTextSize as raw pixels, while the stroke widths below are
     * converted from dp.
     */
    public int textSize = 30;

    public float barSpacing = 1f;

    /**
     * The available width is split into this many equal columns. setData replaces it with the list
     * size, so 5 only holds before data arrives.
     */
    public float columnCount = 5;

    /**
     * Middle indexes that get a date label; setData resets them to size/4, twice that and three
     * times that.
     */
    public int firstLabelIndex = 1;
    public int secondLabelIndex = 2;

    public int thirdLabelIndex = 3;
    /**
     * Overwritten in initPaints with 2.5dp in pixels, so 5 is never used for drawing.
     */
    public float pointRadius = 5;

    /**
     * The line-chart band starts at this fraction of the height and is chartHeightRatio tall. With
     * a height of 1000 it runs from y=68 to y=548, and 548 is the zero baseline for both lines.
     */
    public float topRatio = 0.068f;

    public float chartHeightRatio = 0.48f;

    public float bottomRatio = 0.14f;

    /**
     * Set in drawVolumeBars and read by getBarX, so it is 0 until the first draw has run.
     */
    public float barWidth;

    /**
     * Date labels sit this far below the chart band; with a height of 1000 their baseline is at
     * 1000 × (0.068 + 0.48 + 0.081) = 629.
     */
    public float labelOffsetRatio = 0.081f;

    /**
     * Volume bars fill the bottom 31.2% of the view, so with a height of 1000 the volume frame
     * starts at y=688.
     */
    public float volumeHeightRatio = 0.312f;

    /**
     * Both margins shrink the width shared by the columns and the bars; they stay 0 unless changed
     * from outside.
     */
    public float leftMargin = 0;

    public float rightMargin = 0;

    /**
     * Raw lists of Strings, cast back to String in drawAxisLabels. leftLabels follows maxTurnover
     * and rightLabels follows maxPrice.
     */
    public List leftLabels = new ArrayList<>();
    public List rightLabels = new ArrayList<>();

    /**
     * The maxima already include the headroom added in setData, so the largest value never reaches
     * the top of its band.
     */
    public float maxVolume = 0;
    public float maxTurnover = 0;

    public float maxPrice = 0;


    /**
     * setData clears this list and refills it with copies of the caller's references, so later
     * edits to the caller's own list do not change it.
     */
    public List<ResponseStreetGoods.DataBean> dataList = new ArrayList<>();

    public StreetGoodsView(Context context) {
        super(context);
        initPaints();
    }

    public StreetGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public StreetGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }


    public final void initPaints() {
        // gestureListener is an instance field initializer, which runs before any constructor
        // body, so it is already non-null when this line runs.
        gestureDetector = new GestureDetector(getContext(), gestureListener);


        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(0xffECEEF0); // Light grey


        volumeBarPaint = new Paint();
        volumeBarPaint.setAntiAlias(true);
        volumeBarPaint.setColor(0xff589DEE); // Blue


        axisTextPaint = new Paint();
        axisTextPaint.setAntiAlias(true);
        axisTextPaint.setColor(0xff666666); // Grey
        axisTextPaint.setTextSize(textSize);
        axisTextPaint.setTextAlign(Paint.Align.CENTER);

        leftLabelPaint = new Paint();
        leftLabelPaint.setAntiAlias(true);
        leftLabelPaint.setColor(0xff308FFF); // 蓝色
        leftLabelPaint.setTextSize(textSize);
        leftLabelPaint.setTextAlign(Paint.Align.LEFT);

        rightLabelPaint = new Paint();
        rightLabelPaint.setAntiAlias(true);
        rightLabelPaint.setColor(0xffFE6900); // 橙色
        rightLabelPaint.setTextSize(textSize);
        rightLabelPaint.setTextAlign(Paint.Align.RIGHT);


        priceLinePaint = new Paint();
        priceLinePaint.setAntiAlias(true);
        priceLinePaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1f));
        priceLinePaint.setStyle(Paint.Style.STROKE);
        priceLinePaint.setColor(0xffFE6900); // 橙色


        turnoverLinePaint = new Paint();
        turnoverLinePaint.setAntiAlias(true);
        turnoverLinePaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1f));
        turnoverLinePaint.setStyle(Paint.Style.STROKE);
        turnoverLinePaint.setColor(0xff308FFF); // 蓝色


        crosshairPaint = new Paint();
        crosshairPaint.setAntiAlias(true);
        crosshairPaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1f));
        crosshairPaint.setColor(0xff979797); // Grey

        // The night skin only changes the grid and frame color; text, line and bar colors stay the
        // same.
        if (BaseConfig.IS_NIGHT_SKIN) {
            gridPaint.setColor(0xff040910);
        }
        pointRadius = DensityUtil.dp2px(getContext(), 2.5f);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The grid, labels, lines and crosshair are drawn before the volume frame and bars, so the
        // bars paint over the lower part of the vertical crosshair line.
        drawChart(canvas);
        drawFrameAndBars(canvas);
    }

    public final void drawChart(Canvas canvas) {
        drawGridLines(canvas);
        drawAxisLabels(canvas);
        drawPriceLines(canvas);
        drawCrosshair(canvas);
    }

    public final void drawGridLines(Canvas canvas) {
        // 4 rows with the labels at i = 0..4 in drawAxisLabels puts one label on each horizontal
        // grid line.
        int rows = 4; // Number of grid rows
        int columns = 4; // Number of grid columns
        float chartWidth = getWidth();
        float startY = topRatio * getHeight(); // Top margin
        float bottomY = startY + chartHeightRatio * getHeight();
        float cellWidth = chartWidth / columns;
        float cellHeight = (chartHeightRatio * getHeight()) / rows;

        canvas.drawLine(0, startY, chartWidth, startY, gridPaint);
        canvas.drawLine(0, bottomY, chartWidth, bottomY, gridPaint);
        canvas.drawLine(0, startY, 0, bottomY, gridPaint);
        canvas.drawLine(chartWidth, startY, chartWidth, bottomY, gridPaint);


        // A single loop bounded by rows draws both the inner vertical and horizontal lines (3 of
        // each here), which is only complete while rows and columns are equal.
        for (int i = 1; i < rows; i++) {
            canvas.drawLine(cellWidth * i, startY, cellWidth * i, bottomY, gridPaint); // Vertical lines
            canvas.drawLine(0, startY + i * cellHeight, chartWidth, startY + i * cellHeight, gridPaint); // Horizontal lines
        }
    }

    public final void drawPriceLines(Canvas canvas) {

        // With no data there is nothing to draw, and the grid and labels above are still shown.
        if (dataList.size() == 0) {
            return;
        }

        // One point cannot form a segment, so each series becomes a horizontal line across the
        // full width at that point's Y.
        if (dataList.size() == 1) {
            ResponseStreetGoods.DataBean data = dataList.get(0);
            axisTextPaint.setTextAlign(Paint.Align.CENTER);

            // The single date sits under the first column centre; the Y is the label baseline
            // built from the three ratios.
            canvas.drawText(JDate.getMyMonthTime(data.date, "yyyymmdd", "mm-dd"),
                    getColumnCenterX(0),
                    getHeight() * (topRatio + chartHeightRatio + labelOffsetRatio),
                    axisTextPaint);

            float width = getWidth();
            // Y = baseline − value/max × band height. With a height of 1000, jiage equal to
            // maxPrice/2 gives 548 − 0.5 × 480 = 308.
            float priceY = getHeight() * (topRatio + chartHeightRatio) -
                    (data.jiage / maxPrice) *
                            chartHeightRatio * getHeight();

            canvas.drawLine(0, priceY, width, priceY, priceLinePaint);

            float turnoverY = getHeight() * (topRatio + chartHeightRatio) -
                    (data.jiehuobi / maxTurnover) *
                            chartHeightRatio * getHeight();


            canvas.drawLine(0, turnoverY, width, turnoverY, turnoverLinePaint);
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            ResponseStreetGoods.DataBean data = dataList.get(i);

            // For 9 points the labelled indexes are 0, 2, 4, 6 and 8. For 3 points, size/4 is 0,
            // so all three label indexes repeat 0 and only the first and last dates appear.
            if (i == 0 || i == dataList.size() - 1 || i == firstLabelIndex || i == secondLabelIndex || i == thirdLabelIndex) {

                // axisTextPaint is shared, so its alignment is set again for every label. The
                // first date starts at its column centre, the last one ends at its centre, and the
                // middle ones are centred on it.
                if (i == 0) {
                    axisTextPaint.setTextAlign(Paint.Align.LEFT);
                } else if (i == dataList.size() - 1) {
                    axisTextPaint.setTextAlign(Paint.Align.RIGHT);
                } else {
                    axisTextPaint.setTextAlign(Paint.Align.CENTER);
                }


                canvas.drawText(JDate.getMyMonthTime(data.date, "yyyymmdd", "mm-dd"),
                        getColumnCenterX(i),
                        getHeight() * (topRatio + chartHeightRatio + labelOffsetRatio),
                        axisTextPaint);
            }

            // Each later point draws the segment that ends at it, which is why index 0 only gets
            // its label.
            if (i == 0) {
                continue;
            }

            ResponseStreetGoods.DataBean dataPrev = dataList.get(i - 1);

            // Segments join adjacent column centres, the same X that the crosshair and the date
            // labels use.
            float startX = getColumnCenterX(i-1);
            float endX = getColumnCenterX(i);

            float startPriceY = getHeight() * (topRatio + chartHeightRatio) -
                    (dataPrev.jiage / maxPrice) *
                            chartHeightRatio * getHeight();

            float PriceY = getHeight() * (topRatio + chartHeightRatio) -
                    (data.jiage / maxPrice) *
                            chartHeightRatio * getHeight();

            canvas.drawLine(startX, startPriceY, endX, PriceY, priceLinePaint);


            float startTurnoverY = getHeight() * (topRatio + chartHeightRatio) -
                    (dataPrev.jiehuobi / maxTurnover) *
                            chartHeightRatio * getHeight();

            float turnoverY = getHeight() * (topRatio + chartHeightRatio) -
                    (data.jiehuobi / maxTurnover) *
                            chartHeightRatio * getHeight();


            canvas.drawLine(startX, startTurnoverY, endX, turnoverY, turnoverLinePaint);

        }


    }

    /**
     * The crosshair works out which data index the finger is nearest to, draws a horizontal line
     * at that point's jiage level, a vertical line from the chart top to the view bottom, and a
     * dot on each series. It reports that index to touchCallBack. It runs on every redraw, so the
     * callback can fire many times for one touch.
     */
    public final void drawCrosshair(Canvas canvas) {
        //计算 手指位置 和 数据点 相交的位置
        if (touchY > (topRatio + chartHeightRatio) * getHeight() || touchY < 0) {
            // Reached when the finger is below the chart band, or before any touch since touchY
            // starts at −1; the listener then gets −1 and nothing is drawn.
            if (touchCallBack != null) {
                touchCallBack.onIndexTouched(-1);
            }
            return;
        }

        // With one point the crosshair always lands on index 0, whatever touchX is.
        if (dataList.size() == 1) {
            ResponseStreetGoods.DataBean data = dataList.get(0);
            // Calculate the Y-coordinate of the price line on the chart
            float priceY = getHeight() * (topRatio + chartHeightRatio) -
                    (data.jiage / maxPrice) *
                            chartHeightRatio * getHeight();

            // Horizontal crosshair line at the price
            canvas.drawLine(0, priceY, getWidth(), priceY, crosshairPaint);

            // Vertical crosshair line at the column
            canvas.drawLine(getColumnCenterX(0), topRatio * getHeight(), getColumnCenterX(0), getHeight(), crosshairPaint);

            // Mark the points at the intersections
            canvas.drawCircle(getColumnCenterX(0), priceY, pointRadius, priceLinePaint);


            // Point on the turnover line
            float turnoverY = getHeight() * (topRatio + chartHeightRatio) -
                    (data.jiehuobi / maxTurnover) *
                            chartHeightRatio * getHeight();
            canvas.drawCircle(getColumnCenterX(0), turnoverY, pointRadius, turnoverLinePaint);

            if (touchCallBack != null) {
                touchCallBack.onIndexTouched(0);
            }
            return;

        } else if (dataList.size() == 2) {
            // With two points the halfway X between the two column centres decides which one is
            // chosen.
            ResponseStreetGoods.DataBean data;

            ResponseStreetGoods.DataBean data1 = dataList.get(0);
            ResponseStreetGoods.DataBean data2 = dataList.get(1);

            float width1 = getColumnCenterX(0);
            float width2 = getColumnCenterX(1);
            // Example: 2 columns on a 1000px width are 500 wide, with centres at 250 and 750, so a
            // touchX below 500 picks index 0 and anything from 500 up picks index 1.
            if (touchX < width1 + (width2 - width1) / 2) {
                data = data1;
                float priceY = getHeight() * (topRatio + chartHeightRatio) -
                        (data.jiage / maxPrice) *
                                chartHeightRatio * getHeight();

                // Horizontal crosshair line at the price
                canvas.drawLine(0, priceY, getWidth(), priceY, crosshairPaint);

                // Vertical crosshair line at the column
                canvas.drawLine(getColumnCenterX(0), topRatio * getHeight(), getColumnCenterX(0), getHeight(), crosshairPaint);

                // Mark the points at the intersections
                canvas.drawCircle(getColumnCenterX(0), priceY, pointRadius, priceLinePaint);


                // Point on the turnover line
                float turnoverY = getHeight() * (topRatio + chartHeightRatio) -
                        (data.jiehuobi / maxTurnover) *
                                chartHeightRatio * getHeight();
                canvas.drawCircle(getColumnCenterX(0), turnoverY, pointRadius, turnoverLinePaint);

                if (touchCallBack != null) {
                    touchCallBack.onIndexTouched(0);
                }
            } else {
                data = data2;

                float priceY = getHeight() * (topRatio + chartHeightRatio) -
                        (data.jiage / maxPrice) *
                                chartHeightRatio * getHeight();

                // Horizontal crosshair line at the price
                canvas.drawLine(0, priceY, getWidth(), priceY, crosshairPaint);

                // Vertical crosshair line at the column
                canvas.drawLine(getColumnCenterX(1), topRatio * getHeight(), getColumnCenterX(1), getHeight(), crosshairPaint);

                // Mark the points at the intersections
                canvas.drawCircle(getColumnCenterX(1), priceY, pointRadius, priceLinePaint);


                // Point on the turnover line
                float turnoverY = getHeight() * (topRatio + chartHeightRatio) -
                        (data.jiehuobi / maxTurnover) *
                                chartHeightRatio * getHeight();
                canvas.drawCircle(getColumnCenterX(1), turnoverY, pointRadius, turnoverLinePaint);

                if (touchCallBack != null) {
                    touchCallBack.onIndexTouched(1);
                }
            }
            return;

        }


        // Walks adjacent column pairs until one of them holds the finger, then draws there and
        // stops. If the list is empty the loop does not run and no callback fires.
        for (int i = 0; i < dataList.size() - 1; i++) {
            ResponseStreetGoods.DataBean data1 = dataList.get(i);
            ResponseStreetGoods.DataBean data2 = dataList.get(i + 1);

            float width1 = getColumnCenterX(i);
            float width2 = getColumnCenterX(i + 1);

            // Only the first pair checks the halfway point itself; when the finger is beyond it,
            // the pair starting at 1 takes over.
            if (i == 0) {
                // A finger nearer the first column centre than the second snaps to index 0.
                if (touchX < width1 + (width2 - width1) / 2) {
                    // Calculate the Y-coordinate of the price line on the chart
                    float priceY = getHeight() * (topRatio + chartHeightRatio) -
                            (data1.jiage / maxPrice) *
                                    chartHeightRatio * getHeight();

                    // Horizontal crosshair line at the price
                    canvas.drawLine(0, priceY, getWidth(), priceY, crosshairPaint);

                    // Vertical crosshair line at the column
                    canvas.drawLine(getColumnCenterX(i), topRatio * getHeight(), getColumnCenterX(i), getHeight(), crosshairPaint);

                    // Mark the points at the intersections
                    canvas.drawCircle(getColumnCenterX(i), priceY, pointRadius, priceLinePaint);


                    // Point on the turnover line
                    float turnoverY = getHeight() * (topRatio + chartHeightRatio) -
                            (data1.jiehuobi / maxTurnover) *
                                    chartHeightRatio * getHeight();
                    canvas.drawCircle(getColumnCenterX(i), turnoverY, pointRadius, turnoverLinePaint);

                    if (touchCallBack != null) {
                        touchCallBack.onIndexTouched(i);
                    }
                    break;
                }
                continue;
            }

            // A finger past the next centre belongs to a later pair, except at the last pair (i =
            // size − 2), which snaps to the final point. This also catches touches to the right of
            // the last centre.
            if (touchX > width2) {
                if (i == dataList.size() - 2) {
                    // Calculate the Y-coordinate of the price line on the chart
                    float priceY = getHeight() * (topRatio + chartHeightRatio) -
                            (data2.jiage / maxPrice) *
                                    chartHeightRatio * getHeight();

                    // Horizontal crosshair line at the price
                    canvas.drawLine(0, priceY, getWidth(), priceY, crosshairPaint);

                    // Vertical crosshair line at the column
                    canvas.drawLine(getColumnCenterX(i + 1), topRatio * getHeight(), getColumnCenterX(i + 1), getHeight(), crosshairPaint);

                    // Mark the points at the intersections
                    canvas.drawCircle(getColumnCenterX(i + 1), priceY, pointRadius, priceLinePaint);


                    // Point on the turnover line
                    float turnoverY = getHeight() * (topRatio + chartHeightRatio) -
                            (data2.jiehuobi / maxTurnover) *
                                    chartHeightRatio * getHeight();
                    canvas.drawCircle(getColumnCenterX(i + 1), turnoverY, pointRadius, turnoverLinePaint);

                    if (touchCallBack != null) {
                        touchCallBack.onIndexTouched(i + 1);
                    }
                    break;
                }
                continue;
            }

            // Start with the left point of the pair and switch to the right one below only when
            // the finger is nearer to it.
            float priceY;
            float turnoverY;
            // Calculate the Y-coordinate of the price line on the chart
            priceY = getHeight() * (topRatio + chartHeightRatio) -
                    (data1.jiage / maxPrice) * chartHeightRatio *
                            getHeight();

            // Y-coordinate on the turnover line
            turnoverY = getHeight() * (topRatio + chartHeightRatio) -
                    (data1.jiehuobi / maxTurnover) *
                            chartHeightRatio * getHeight();
            float crossX = getColumnCenterX(i);

            // Finger is closer to the next point
            if (touchX - width1 > width2 - touchX) {
                // Example with 5 columns of 200px (centres at 100, 300, 500, 700, 900): touchX =
                // 420 fails the first pair's halfway test (200), and in pair 1 the distances are
                // 120 to the centre at 300 and 80 to the one at 500, so index 2 wins. An exact tie
                // keeps the left index.
                priceY = getHeight() * (topRatio + chartHeightRatio) -
                        (data2.jiage / maxPrice)
                                * chartHeightRatio * getHeight();

                turnoverY = getHeight() * (topRatio + chartHeightRatio) -
                        (data2.jiehuobi / maxTurnover)
                                * chartHeightRatio * getHeight();
                crossX = getColumnCenterX(i + 1);

                if (touchCallBack != null) {
                    touchCallBack.onIndexTouched(i + 1);
                }
            } else {
                if (touchCallBack != null) {
                    touchCallBack.onIndexTouched(i);
                }

            }

            // Horizontal crosshair line at the price
            canvas.drawLine(0, priceY, getWidth(), priceY, crosshairPaint);

            // Vertical crosshair line at the column
            canvas.drawLine(crossX, topRatio * getHeight(), crossX, getHeight(), crosshairPaint);

            // Mark the points at the intersections
            canvas.drawCircle(crossX, priceY, pointRadius, priceLinePaint);
            // The dots reuse the series' stroke paints, so they are drawn as rings in the series
            // colors.
            canvas.drawCircle(crossX, turnoverY, pointRadius, turnoverLinePaint);

            // Only the first matching pair draws, so exactly one crosshair and one index report
            // come out of this loop.
            break;
        }

    }

    /**
     * touchY starts at −1 so drawCrosshair hides the crosshair until the first touch.
     */
    public float touchX = 0;
    public float touchY = -1;


    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
            // A long press only sets this flag; the crosshair follows DOWN and MOVE events whether
            // or not it is set.
            longPressed = true;
            super.onLongPress(e);
        }
    };


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector has to see every event in order, or it cannot time a long press.
        gestureDetector.onTouchEvent(event);
        // UP and other actions leave touchX and touchY as they were, so the crosshair stays where
        // the finger was lifted.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                break;

        }
        // Redraws on every event, including UP, which is what moves the crosshair and fires the
        // callback again.
        invalidate();
        // Returning true keeps the MOVE and UP events of this gesture coming to this view.
        return true;
    }

    public boolean longPressed = false;

    /**
     * Called from drawCrosshair while drawing, with −1 when the finger is outside the chart band.
     */
    public TouchCallBack touchCallBack;

    public void setTouchCallBack(TouchCallBack touchCallBack) {
        this.touchCallBack = touchCallBack;
    }

    public interface TouchCallBack {
        void onIndexTouched(int index);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking over a drag once it starts on the chart; the
                // claim is released on UP.
                getParent().requestDisallowInterceptTouchEvent(true); // Disallow parent from intercepting touch events
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false); // Allow parent to intercept touch events
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    public final void drawAxisLabels(Canvas canvas) {
        float chartWidth = getWidth();
        // 绘制左右两边的 Y 轴刻度
        float startY = topRatio * getHeight(); // 上边距
        float chartHeight = chartHeightRatio * getHeight(); // 图表区域的高度
        // One step per grid row, so labels 0 through 4 fall on the five horizontal grid lines from
        // bottom to top.
        float stepY = chartHeight / 4;

        // Only indexes 0 to 4 are drawn, even though setData fills each list with more entries
        // than that.
        for (int i = 0; i < 5; i++) {
            // 如果 leftLabels 列表中有数据，则绘制
            if (i < leftLabels.size()) {
                String labelLeft = (String) leftLabels.get(i);
                // leftLabelPaint aligns left, so these start at x=0, while rightLabelPaint aligns
                // right, so the right-hand labels end at the view's right edge.
                canvas.drawText(labelLeft, 0, startY + (4 - i) * stepY, leftLabelPaint);
            }

            // 如果 rightLabels 列表中有数据，则绘制
            if (i < rightLabels.size()) {
                String labelRight = (String) rightLabels.get(i);
                canvas.drawText(labelRight, chartWidth, startY + (4 - i) * stepY, rightLabelPaint);
            }
        }
    }

    public final void drawFrameAndBars(Canvas canvas) {
        drawPriceFrame(canvas);
        drawVolumeBars(canvas);
    }

    public final void drawPriceFrame(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // The volume frame spans from (1 − 0.312) × height down to the bottom edge, the same area
        // the bars fill.
        float top = (1 - volumeHeightRatio) * height;

        // Draw frame
        canvas.drawLine(0, top, width, top, gridPaint); // Top line
        canvas.drawLine(0, height, width, height, gridPaint); // Bottom line
        canvas.drawLine(0, top, 0, height, gridPaint); // Left line
        canvas.drawLine(width, top, width, height, gridPaint); // Right line
    }

    /**
     * The bar is centred in its column. Example: width 1200 and 5 columns give 240px columns; with
     * barWidth 19, index 1 starts at 240 + 120 − 9.5 = 350.5.
     */
    public final float getBarX(int index) {
        float availableWidth = getWidth() - rightMargin - leftMargin;
        float columnWidth = availableWidth / columnCount;
        float xOffset = columnWidth / 2 - barWidth / 2; // Center the bar within the column

        return leftMargin + index * columnWidth + xOffset;
    }

    /**
     * Bar width is a fixed 1/60 of the available width minus barSpacing, so it does not depend on
     * the column count. For a 1200px width that is 20 − 1 = 19px.
     */
    public final void drawVolumeBars(Canvas canvas) {
        // Calculate bar width

        barWidth = ((getWidth() - rightMargin - leftMargin) / (float) 60) - barSpacing;

        for (int i = 0; i < dataList.size(); i++) {
            // jiehuoliang/maxVolume is at most 1/1.2, so the tallest bar reaches about 83% of the
            // volume band, 0.26 of the view height.
            float barHeight = (dataList.get(i).jiehuoliang / maxVolume) * volumeHeightRatio * getHeight(); // Proportion to the volume area height
            float left = getBarX(i);
            float top = getHeight() - barHeight;
            float right = left + barWidth;
            float bottom = getHeight();

            // Each bar grows upward from the bottom edge of the view.
            canvas.drawRect(new RectF(left, top, right, bottom), volumeBarPaint);
        }
    }

    /**
     * Example: width 1000, no margins and 5 columns give 200px columns, so index 2 is centred at
     * 400 + 100 = 500.
     */
    public final float getColumnCenterX(int indexInList) {
        float availableWidth = getWidth() - rightMargin - leftMargin;
        float columnWidth = availableWidth / columnCount;
        return leftMargin + columnWidth * indexInList + columnWidth / 2;
    }

    public void setData(List<ResponseStreetGoods.DataBean> data) {
        // A null or empty list leaves the previous data and labels in place, with no redraw.
        if (data == null || data.size() == 0) {
            return;
        }
        dataList.clear();
        dataList.addAll(data);
        // One column per point, so the points always spread across the full available width.
        columnCount = data.size();// Number of columns

        // For 10 points this gives label indexes 2, 4 and 6; for fewer than 4 points all three are
        // 0.
        firstLabelIndex = data.size() / 4;
        secondLabelIndex = firstLabelIndex * 2;
        thirdLabelIndex = firstLabelIndex * 3;

        // The maxima are reset so they come only from the new list. Values at or below 0 never
        // raise them, so they stay 0 if no value is positive.
        maxVolume = 0;
        maxTurnover = 0;
        maxPrice = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).jiage > maxPrice) {
                maxPrice = dataList.get(i).jiage;
            }

            if (dataList.get(i).jiehuobi > maxTurnover) {
                maxTurnover = dataList.get(i).jiehuobi;
            }

            if (dataList.get(i).jiehuoliang > maxVolume) {
                maxVolume = dataList.get(i).jiehuoliang;
            }
        }

        // Headroom: multiplying by 1.2 (turnover and volume) or 1.1 (price) keeps the highest
        // point below the top of its band. For a top jiage of 100, maxPrice becomes 110.
        maxTurnover = maxTurnover * 1.2f;
        maxPrice = maxPrice * 1.1f;
        maxVolume = maxVolume * 1.2f;

        // Labels rise in quarter steps of the padded maximum. For maxTurnover 8 the list is
        // "0.00", "2.00", "4.00", "6.00", "8.00" and then "8.00" again.
        float stepY = maxTurnover / 4;
        leftLabels.clear();
        leftLabels.add("0.00");
        for (int i = 1; i < 5; i++) {
            leftLabels.add(formatPrice(i * stepY));
        }
        leftLabels.add(formatPrice(maxTurnover));


        stepY = maxPrice / 4;

        rightLabels.clear();
        rightLabels.add("0.00");
        for (int i = 1; i < 5; i++) {
            rightLabels.add(formatPrice(i * stepY));
        }
        rightLabels.add(formatPrice(maxPrice));

        // The maxima and labels are only read during drawing, so redrawing here is what shows the
        // new data.
        invalidate();
    }

    /**
     * The "#0.00" pattern always gives two decimals and at least one integer digit, so 0.5 becomes
     * "0.50" and 1234.567 becomes "1234.57". It returns an empty string if formatting throws.
     */
    public static String formatPrice(double price) {
        // 创建一个DecimalFormat对象，用于指定格式化后的数值的格式
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            // 格式化小数点，并返回结果
            return decimalFormat.format(price);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }
}
