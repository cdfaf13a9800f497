/*
 * Draws a two-series line chart over a sliding window of at most minCount items, with a dashed
 * crosshair that reports the touched item to a listener. setData stores the item list and its
 * size. Each onDraw then picks the window with getVisibleRangePosition, rescales the value range
 * from that window, and draws the grid, labels, curves and crosshair in that order; drawCurves
 * must come before drawCrosshair because it rebuilds xPositions, which the crosshair reads. Touch
 * handling turns a horizontal drag into a column count in scrollStep and redraws. A long press
 * sets isLongPressed, which freezes the window and shows the crosshair; on release a two-second
 * timer redraws without it and tells the listener to hide.
 */
package com.ixnelia.quotes.stock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;

public class StockF10YLYCView extends View {

    public String title = "";
    public int GRID_LINE_COLOR_LIGHT = 0xFFE8E8E8;
    public int TEXT_COLOR_LIGHT = 0xFFA6A9B6;
    public int BLUE_COLOR = 0xFF308FFF;
    public int YELLOW_COLOR = 0xFFED8037;
    public int GRID_LINE_COLOR_NIGHT = 0xFF040910;
    public int TEXT_COLOR_NIGHT = 0xFF666B74;
    public int RED_COLOR = 0xFFFE6900;

    /**
     * Filled in by onMeasure and used by onDraw for all layout in place of getWidth()/getHeight().
     */
    public int measuredHeight = 0;
    public int measuredWidth = 0;

    public Paint gridPaint, crosshairPaint, yLabelPaint, xLabelPaint, upLinePaint, downLinePaint, dotPaint;

    public PathEffect pe = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);

    public int textPadding = 0;

    public int topSpan = 0;

    public int textSize = 0;

    public int MIN_CHART_WIDTH = 0;
    public int MIN_CHART_HEIGHT = 0;

    public int MARGIN_BOTTOM = 0;

    public GestureDetector gestureDetector;

    /**
     * Number of item slots in the window; onDraw also splits the width into minCount + 1 equal
     * column steps.
     */
    public int minCount = 5;

    public float columnDis = 0;

    public OnItemSelectListener listener;

    /**
     * Raw list whose elements are read as ChartEntity by casting at each use.
     */
    public List values = new ArrayList<>();

    /**
     * Half-open window [cStart, cEnd) into values, recomputed on each draw unless a long press is
     * active.
     */
    public int cStart = 0;
    public int cEnd = 0;
    public int totoalSize = 0;
    public int dotRadius = 0;
    /**
     * Rebuilt on every draw; an all-zero pair marks them as not yet seeded in computeMinMaxValue.
     */
    public float minValue, maxValue;
    public CountDownTimer hideTimer;
    public boolean isAutoMove = false;

    /**
     * 50 dp; a vertical drag must pass twice this before dispatchTouchEvent hands the gesture back
     * to the parent.
     */
    public int touchSlop;

    /**
     * Press point; downY is also the height of the crosshair's horizontal line.
     */
    public float downX, downY;
    public float moveX = 0;
    /**
     * x anchor of the current drag, where 0 means no anchor yet; during a long press it follows
     * the finger and picks the crosshair column.
     */
    public float scrollEndX = 0, scrollEndY;
    public float xEnd = 0, yEnd = 0;
    /**
     * Columns to shift the window on the next draw, rounded from the drag distance in half-column
     * units.
     */
    public int scrollStep;

    public boolean isLongPressed = false;
    public int step = 1;
    public int moveType = 1;

    /**
     * y of the chart's bottom edge, set in onDraw.
     */
    public float bottomPadding = 0;
    public float chartHeight = 0;
    /**
     * Gap between the four horizontal grid lines, a quarter of chartHeight.
     */
    public float lineSpan = 0;

    public boolean isRightSide = false;
    public int selectedIndex = 0;

    /**
     * x centres of the columns drawn in the current window, in window order.
     */
    public List<Float> xPositions;

    public Context context;

    /**
     * The second argument receives isRightSide, and the third receives the absolute index into the
     * data list.
     */
    public interface OnItemSelectListener {
        void onLongItemRect(boolean show, boolean left, int index);
    }

    public StockF10YLYCView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public StockF10YLYCView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Sizes are converted from dp once here, so later density changes are not picked up.
     */
    public final void init() {

        touchSlop = DensityUtil.dip2px(context, 50);

        dotRadius = DensityUtil.dip2px(getContext(), 4);

        textPadding = DensityUtil.dip2px(getContext(), 3);

        topSpan = DensityUtil.dip2px(getContext(), 15);

        textSize = DensityUtil.dip2px(getContext(), 10);

        MIN_CHART_WIDTH = DensityUtil.dip2px(getContext(), 110);
        MIN_CHART_HEIGHT = DensityUtil.dip2px(getContext(), 70);

        MARGIN_BOTTOM = DensityUtil.dip2px(getContext(), 13);

        xPositions = new ArrayList<>();

        // The skin flag is read only here, so colours are fixed when the view is built.
        int color = MarketTabConfig.isNightSkin ? GRID_LINE_COLOR_NIGHT : GRID_LINE_COLOR_LIGHT;
        gridPaint = new Paint();
        gridPaint.setColor(color);
        gridPaint.setStrokeWidth(1);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);


        crosshairPaint=new Paint();
        crosshairPaint.setStrokeWidth(2);
        crosshairPaint.setStyle(Paint.Style.FILL);
        crosshairPaint.setAntiAlias(true);
        crosshairPaint.setColor(BLUE_COLOR);
        PathEffect pathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        crosshairPaint.setPathEffect(pathEffect);

        int textColor = MarketTabConfig.isNightSkin ? TEXT_COLOR_NIGHT : TEXT_COLOR_LIGHT;
        yLabelPaint = new Paint();
        yLabelPaint.setAntiAlias(true);
        yLabelPaint.setColor(textColor);
        yLabelPaint.setTextSize(DensityUtil.dip2px(getContext(), 10));
        yLabelPaint.setTextAlign(Paint.Align.LEFT);

        xLabelPaint = new Paint();
        xLabelPaint.setAntiAlias(true);
        yLabelPaint.setColor(textColor);
        xLabelPaint.setTextSize(DensityUtil.dip2px(getContext(), 10));

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(YELLOW_COLOR);

        upLinePaint = new Paint();
        upLinePaint.setAntiAlias(true);
        upLinePaint.setStrokeWidth(2);
        upLinePaint.setStyle(Paint.Style.STROKE);
        upLinePaint.setColor(RED_COLOR);

        downLinePaint = new Paint();
        downLinePaint.setColor(TEXT_COLOR_LIGHT);
        downLinePaint.setAntiAlias(true);
        downLinePaint.setStrokeWidth(2);
        downLinePaint.setStyle(Paint.Style.STROKE);

        // gestureListener is an instance field initializer, so it is already assigned when a
        // constructor calls init.
        gestureDetector = new GestureDetector(context, gestureListener);
        values = new ArrayList();
    }

    /**
     * The redraw only follows a non-empty list. A null list is stored as an empty one, and
     * totoalSize always follows the stored list.
     */
    public void setData(String name, int moveType, int step, List data) {
        values = data != null ? data : new ArrayList();
        title = name;
        this.step = step;
        // step and moveType are read by onFling and by the isAutoMove branch of
        // getVisibleRangePosition.
        this.moveType = moveType;
        totoalSize = data != null ? data.size() : 0;
        if (data != null && data.size() > 0) {
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // AT_MOST is capped at 300 px and UNSPECIFIED gives 100 px; for example, AT_MOST 1080
        // measures 300.
        switch (mode) {
            case MeasureSpec.AT_MOST:
                measuredWidth = Math.min(size, 300);
                break;
            case MeasureSpec.EXACTLY:
                measuredWidth = size;
                break;
            case MeasureSpec.UNSPECIFIED:
                measuredWidth = 100;
                break;
        }

        mode = MeasureSpec.getMode(heightMeasureSpec);
        size = MeasureSpec.getSize(heightMeasureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
                measuredHeight = Math.min(size, 300);
                break;
            case MeasureSpec.EXACTLY:
                measuredHeight = size;
                break;
            case MeasureSpec.UNSPECIFIED:
                measuredHeight = 100;
                break;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    // Computes the visible window [cStart, cEnd) of at most minCount items from the current scroll direction
    private void getVisibleRangePosition() {
        // While the crosshair is shown the window stays put, so the indices in xPositions and
        // selectedIndex remain valid.
        if (isLongPressed) {
            return;
        }
        // With no drag the latest items are shown; for example, 12 items give [7, 12).
        if (moveX == 0) {
            if (totoalSize > minCount) {
                cEnd = totoalSize;
                cStart = totoalSize - minCount;
            } else {
                cEnd = totoalSize;
                cStart = 0;
            }
        } else {
            // A rightward drag moves back to earlier items; for example, cEnd 12 with scrollStep 2
            // gives [5, 10).
            if (moveX > 0) {
                if (totoalSize > minCount) {
                    // With auto move the end first advances by step, so the net shift is step
                    // minus scrollStep; the first cStart is overwritten.
                    if (isAutoMove){
                        cEnd = cEnd + step;
                        cStart = cEnd - minCount;
                    }
                    cEnd = cEnd - scrollStep;
                    cStart = cEnd - minCount;
                }
            } else {
                // A leftward drag moves forward to later items by scrollStep.
                if (totoalSize > minCount) {
                    cEnd = cEnd + scrollStep;
                    cStart = cEnd - minCount;
                }
            }
        }
        // Clamps to the first full window; for example, cStart -2 becomes [0, 5).
        if (cStart < 0) {
            cStart = 0;
            cEnd = minCount;
        }
        // Clamps to the last full window; this also covers a list of exactly minCount items, which
        // gives [0, 5).
        if (cEnd >= totoalSize) {
            cEnd = totoalSize;
            cStart = totoalSize - minCount;
        }
        // Shorter lists, including an empty one, show every item from 0.
        if (totoalSize < minCount) {
            cStart = 0;
            cEnd = totoalSize;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Records the press so later moves can be judged by their slope.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {

            // These locals hold the current coordinates and hide the moveX field.
            float moveX = ev.getX();
            float moveY = ev.getY();
            // A mostly vertical drag of more than 100 dp releases the gesture to the parent and
            // stops delivery to this view.
            if (Math.abs(moveY - downY) > (touchSlop * 2) && Math.abs(moveY - downY) > Math.abs(moveX - downX)) {
                this.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            } else if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                this.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Cancelling the previous timer means only the latest release starts the two-second hide.
     */
    public final void scheduleHideTimer() {
        int mins = 2000;
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        hideTimer = new CountDownTimer(mins, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // isLongPressed is already false by now, so this redraw omits the crosshair.
                invalidate();
                if (listener != null) {
                    listener.onLongItemRect(false, isRightSide, selectedIndex);
                }
            }
        };
        hideTimer.start();
    }

    public final void drawCrosshair(Canvas canvas) {
        if (!isLongPressed) {
            return;
        }
        // A short window still uses minCount buckets, so bucket width stays constant.
        int totalRange = cEnd - cStart;
        if (totalRange < minCount) {
            totalRange = minCount;
        }
        float w = getWidth() / (float) totalRange;
        int position = -1;
        // Finds the first bucket whose right edge reaches scrollEndX; for example, width 600 gives
        // w 120, and scrollEndX 250 lands in position 2 (250 ≤ 360). Touches past the last column
        // centre select the last item, and an empty xPositions leaves -1.
        for (int i = 0; i < xPositions.size(); i++) {
            int end = xPositions.size() - 1;
            float last = xPositions.get(end);
            if (scrollEndX < w) {
                position = 0;
                break;
            }
            if (scrollEndX <= (i + 1) * w) {
                position = i;
                break;
            }
            if (scrollEndX >= last) {
                position = end;
                break;
            }
        }
        if (position == -1) {
            return;
        }
        float xAxisPositon = xPositions.get(position);
        canvas.drawLine(0, downY, measuredWidth, downY, crosshairPaint);
        canvas.drawLine(xAxisPositon, 0, xAxisPositon, bottomPadding, crosshairPaint);
        if (listener != null) {
            // Turns the window position into an index into the full list.
            selectedIndex = position + cStart;
            // The right side is chosen if either the current x or the press x is past mid-width;
            // for example, with width 600, a press at 350 gives true.
            if ((scrollEndX > measuredWidth / 2) || (downX > measuredWidth / 2)) {
                isRightSide = true;
            } else {
                isRightSide = false;
            }
            listener.onLongItemRect(true, isRightSide, selectedIndex);
        }
    }

    public final void computeMinMaxValue(List values) {
        if (values == null) {
            return;
        }
        List subData = values.subList(cStart, cEnd);
        if (subData == null || subData.size() <= 0) {
            return;
        }
        boolean minIsPlaceholder = false;
        // Seeds from the first item; if it lacks value1, minIsPlaceholder lets the first real
        // value replace that seed.
        if (this.minValue == 0 && this.maxValue == 0) {
            this.minValue = ((ChartEntity) subData.get(0)).value1;
            minIsPlaceholder = !((ChartEntity) subData.get(0)).hasValue1;
            if (subData.size() > 1) {
                this.maxValue = ((ChartEntity) subData.get(0)).value1;
            }
        }
        for (int i = 0; i < subData.size(); i++) {
            ChartEntity sub = (ChartEntity) subData.get(i);
            // The max takes value1 even from items whose flag is false, while the min only takes
            // flagged values.
            if (sub.value1 > maxValue) {
                this.maxValue = (sub.value1);
            }
            if ((sub.value1 < minValue || minIsPlaceholder) && sub.hasValue1) {
                this.minValue = (sub.value1);
                minIsPlaceholder = false;
            }
        }
        // value2 is folded into the same range, so both curves share one vertical scale.
        for (int i = 0; i < subData.size(); i++) {
            ChartEntity sub = (ChartEntity) subData.get(i);
            if (sub.value2 > maxValue) {
                this.maxValue = (sub.value2);
            }
            if ((sub.value2 < minValue || minIsPlaceholder) && sub.hasValue2) {
                this.minValue = (sub.value2);
                minIsPlaceholder = false;
            }
        }
    }

    // Widens the value range by an eighth on each side
    public final void computeValueRange() {
        // Zeroing triggers the seeding branch in computeMinMaxValue; otherwise the range would
        // carry over between windows. For example, 10..26 becomes 8..28.
        this.minValue = 0;
        this.maxValue = 0;

        computeMinMaxValue(this.values);

        float diff = (this.maxValue - this.minValue) / 8;
        this.maxValue = (this.maxValue + diff);
        this.minValue = (this.minValue - diff);
    }

    public final void drawGrid(Canvas canvas, RectF chartRect, float contentHeight) {
        canvas.drawRect(chartRect, gridPaint);
        // Lines sit at fontHeight + i*lineSpan, so i = 4 falls on the rectangle's bottom edge.
        for (int i = 1; i < 5; i++) {
            canvas.drawLine(0, (i * lineSpan) + contentHeight, measuredWidth, (i * lineSpan) + contentHeight, gridPaint);
        }
    }

    public final void drawXLabels(Canvas canvas, RectF chartRect) {

        Paint.FontMetrics fm = xLabelPaint.getFontMetrics();
        float fontHeight = fm.descent - fm.ascent;
        xLabelPaint.setTextAlign(Paint.Align.CENTER);
        xLabelPaint.setColor(TEXT_COLOR_LIGHT);
        List subDate = values.subList(cStart, cEnd);
        for (int i = 0; i < subDate.size(); i++) {
            // Each name is centred under its column at columnDis*(i+1), one font height below the
            // chart.
            canvas.drawText(((ChartEntity) subDate.get(i)).name, columnDis + i * columnDis, chartRect.bottom
                    + fontHeight, xLabelPaint);
        }
    }

    public final void drawYLabels(Canvas canvas, RectF chartRect) {
        int count = 4;
        // Five labels step down from max to min; for example, 28..8 gives 28, 23, 18, 13, 8.
        float span = (this.maxValue - this.minValue) / count;

        Paint.FontMetrics fm = yLabelPaint.getFontMetrics();
        float fontHeight = fm.bottom - fm.top;
        for (int i = 0; i < count + 1; i++) {
            float yValue = (this.maxValue - span * i);
            String strYValue = JNumber.keepTwoDecimal("" + yValue);

            // The top label goes in the margin above the chart; each other label sits just above
            // its grid line.
            if (i == 0) {
                canvas.drawText("" + strYValue, textPadding, fontHeight - textPadding, yLabelPaint);
            } else {
                canvas.drawText("" + strYValue, textPadding, (i * lineSpan) + chartRect.top - textPadding, yLabelPaint);
            }
        }

    }

    public final void drawCurves(Canvas canvas, RectF chartRect, float maxValue, float minValue, float contentHeight) {
        List subData = values.subList(cStart, cEnd);
        if (subData == null || subData.size() <= 0) {
            return;
        }

        // span is pixels per value unit; a zero range sets it to 0 and puts every point on the
        // bottom edge. For example, chartHeight 200 and range 20 give 10 px, so a value 10 above
        // min sits 100 px above the bottom.
        float range = Math.abs(maxValue - minValue);
        float span = range == 0 ? 0 : this.chartHeight / range;
        float columnWidth = this.columnDis;

        // Refilled on each draw so the crosshair matches the window just drawn.
        xPositions.clear();

        Path up = new Path();
        Path down = new Path();

        // A missing value breaks a curve; the next present value then starts a new subpath with
        // moveTo instead of joining.
        boolean lastPathIsValue1 = true;
        boolean lastPathIsValue2 = true;


        for (int i = 0; i < subData.size(); i++) {
            ChartEntity e = (ChartEntity) subData.get(i);

            float ty = this.chartHeight - (e.value1 - minValue) * span + contentHeight;
            float tx = columnWidth + columnDis * i;
            if (e.hasValue1){
                dotPaint.setColor(RED_COLOR);
                // Dots are drawn at once and the paths only at the end, so the lines paint over
                // the dots.
                canvas.drawCircle(tx, ty, dotRadius, dotPaint);
                if (i == 0 || lastPathIsValue1 == false) {
                    up.moveTo(columnWidth + i * columnWidth, ty);
                } else {
                    up.lineTo(columnWidth + i * columnWidth, ty);
                }
                lastPathIsValue1 = true;
            }else {
                // A missing point only moves the pen; its stored value sets ty, but nothing is
                // drawn there.
                up.moveTo(columnWidth + i * columnWidth, ty);
                lastPathIsValue1 = false;
            }

            ty = this.chartHeight - (e.value2 - minValue) * span + contentHeight;
            if (e.hasValue2){
                dotPaint.setColor(TEXT_COLOR_LIGHT);
                canvas.drawCircle(tx, ty, dotRadius, dotPaint);
                if (i == 0 || lastPathIsValue2 == false) {
                    down.moveTo(i * columnWidth + columnWidth, ty);
                } else {
                    down.lineTo(i * columnWidth + columnWidth, ty);
                }
                lastPathIsValue2 = true;
            }else {
                down.moveTo(i * columnWidth + columnWidth, ty);
                lastPathIsValue2 = false;
            }

            xPositions.add(tx);
        }

        canvas.drawPath(up, upLinePaint);
        canvas.drawPath(down, downLinePaint);
    }

    public final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            int lastDate = moveType - 1;
            int range = lastDate * step;
            int scrollPositionReact = totoalSize - (cEnd + range);
            if (scrollPositionReact == 5){
                if(listener !=null ){
                }

            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (listener != null && totoalSize != 0) {
                String grasp = context.getResources().getString(R.string.zanwushuju);
                String load = context.getString(R.string.jiazai_chongshi);
                TextUtils.equals(grasp, load);
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            // Stops the parent from intercepting, so the following drag moves the crosshair.
            getParent().requestDisallowInterceptTouchEvent(true);
            isLongPressed = true;
            invalidate();
        }
    };

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        yLabelPaint.setTextSize(textSize);
        Paint.FontMetrics fm = yLabelPaint.getFontMetrics();
        float fontHeight = fm.bottom - fm.top;

        // One font height is kept below for x labels and one above for the top y label; for
        // example, height 300 and font 30 give bottom 270, chart height 240 and line gap 60.
        bottomPadding = this.measuredHeight - fontHeight;
        this.chartHeight = this.bottomPadding - fontHeight;
        this.lineSpan = this.chartHeight / 4;

        RectF chartRect = new RectF(0, fontHeight, measuredWidth, bottomPadding);

        // Both operands are int, so the width is truncated; for example, 601 / 6 gives 100.
        columnDis = measuredWidth / (minCount + 1);

        // The window must be fixed before the value range and the drawing that read cStart and
        // cEnd.
        getVisibleRangePosition();
        drawGrid(canvas, chartRect, fontHeight);

        computeValueRange();

        drawXLabels(canvas, chartRect);
        drawYLabels(canvas, chartRect);
        drawCurves(canvas, chartRect, maxValue, minValue, fontHeight);
        drawCrosshair(canvas);


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first so it can detect long presses.
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            scrollEndX = downX;
            scrollEndY = downY;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float nowX = event.getX();
            float nowY = event.getY();
            xEnd = nowX;
            yEnd = nowY;
            // The sign of this field tells getVisibleRangePosition which way to move the window.
            moveX = nowX - scrollEndX;
            float w = columnDis / 2.0f;
            if (Math.abs(moveX) > w) {
                if (scrollEndX != 0) {
                    double distance = Math.abs(moveX / w);
                    // Rounds to whole columns; for example, columnDis 100 and moveX -130 give 2.6,
                    // so 3 columns. Any move past the threshold gives at least 1.
                    scrollStep = (int) (distance + 0.5);
                    if (scrollStep >= 1) {
                        if (isLongPressed){
                            scrollEndX = nowX;
                            scrollEndY = nowY;
                        }else {
                            // Without a long press the anchor is cleared, so the next move
                            // re-anchors before another shift.
                            scrollEndX = 0;
                        }
                        invalidate();
                    }
                } else {
                    scrollEndX = nowX;
                }
            } else if (isLongPressed) {
                invalidate();
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            scrollEndX = 0;
            scrollStep = 0;
            if (isLongPressed) {
                // The timer must start before the flag clears; the crosshair stays visible until
                // the timer's redraw.
                scheduleHideTimer();
                isLongPressed = false;
            }
        }

        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * One column: two values, flags saying whether each is present, and the x-axis label.
     */
    public static class ChartEntity {
        public ChartEntity(float value1, float value2, boolean hasValue1, boolean hasValue2, String name) {
            this.value1 = value1;
            this.value2 = value2;
            this.hasValue1 = hasValue1;
            this.hasValue2 = hasValue2;
            this.name = name;
        }

        public float value1;

        public float value2;

        public boolean hasValue1;

        public boolean hasValue2;

        public String name;
    }
}
