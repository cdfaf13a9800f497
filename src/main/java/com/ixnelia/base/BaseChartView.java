/*
 * Draws a series of chart points. setView, setAdapter and setMainDraw supply the config, the data
 * and the ChartPainter, and each of them triggers a redraw. Each onDraw lays out the areas, draws
 * the grid, works out the visible index range from the scroll and scale, and computes every axis
 * range before the painter draws. mStartIndex, mStopIndex and mPointWidth are only set by onDraw,
 * so the getters, the painter's coordinate calls and onLongPress depend on a draw having happened.
 * Long press maps a touch x back to an index within that range.
 */
package com.ixnelia.base;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.DensityUtil;
import com.ixnelia.options.ConfigChartOptions;

import unnamed.ChartPainter;
import unnamed.DateSource;

/**
 * The chart framework's chart: the adapter's points laid out at even steps (showListSize of them
 * across the width, fewer when zoomed in), the newest on the right. The main area (mMainRect) has
 * a left and a right axis, the child area (mChildRect, when the config shows the bottom chart)
 * under a text row (mCenterRect) has its own two. Each axis spans the minimum and maximum that the
 * painter (ChartPainter) gives for the points on screen; the painter then draws each step from one
 * point to the next and the centre text. A long press tells the callback the point under it.
 */
public class BaseChartView extends BaseScrollAndScaleView {

    /**
     * Recomputed by layoutRects on every draw; painters read them through the getters.
     */
    public RectF mMainRect = new RectF();
    public RectF mCenterRect = new RectF();
    public RectF mChildRect = new RectF();
    /**
     * 2dp in pixels, used as padding around the areas and texts and as the gap between bars.
     */
    public float m2DIP;

    private ChartPainter mainDraw;
    private DateSource adapter;
    private BaseChartViewCallBack callBack;
    private ConfigChartOptions config = new ConfigChartOptions();
    private final BaseChartFormatter formatter = new BaseChartFormatter();
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * showListSize is the current number of points across the width, changed by setShowListSize;
     * showListSizeO keeps the value the config gave.
     */
    private int showListSize = 30;
    private int showListSizeO = 30;
    /**
     * When true, calculateRange widens the child's left axis so it also spans the child's right
     * one.
     */
    private boolean isNeedMinAndMaxOppChildLeft;
    private int mStartIndex;
    /**
     * Stays -1 until a draw with data sets it.
     */
    private int mStopIndex = -1;
    /**
     * -1 means nothing is selected; only onLongPress sets it.
     */
    private int mSelectedIndex = -1;
    /**
     * Zero until the first draw with data, which onLongPress checks before dividing by it.
     */
    private float mPointWidth;
    private double mMainLeftMax, mMainLeftMin, mMainRightMax, mMainRightMin;
    private double mChildLeftMax, mChildLeftMin, mChildRightMax, mChildRightMin;

    /**
     * Any adapter change only redraws; the visible range and axis ranges are worked out again in
     * onDraw.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }

        @Override
        public void onInvalidated() {
            invalidate();
        }
    };

    public BaseChartView(Context context) {
        this(context, null);
    }

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m2DIP = DensityUtil.dp2px(context, 2f);
    }

    public ChartPainter getMainDraw() {
        return mainDraw;
    }

    public void setMainDraw(ChartPainter mainDraw) {
        this.mainDraw = mainDraw;
        invalidate();
    }

    public DateSource getAdapter() {
        return adapter;
    }

    public void setAdapter(DateSource adapter) {
        // Unregisters from the old adapter so its changes stop redrawing this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(mDataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
        }
        invalidate();
    }

    public void setOnClickListener(BaseChartViewCallBack callBack) {
        this.callBack = callBack;
    }

    public void setScrollToSideListener(ScrollToSideListener listener) {
        super.setScrollToSideListener(listener);
    }

    /** Takes the config: points on screen (isShowSize), grid, colours, text size, gestures. */
    public void setView(ConfigChartOptions config) {
        this.config = config;
        showListSize = config.isShowSize();
        showListSizeO = config.isShowSize();
        isNeedMinAndMaxOppChildLeft = config.isNeedMinAndMaxOppChildLeft();
        mScrollEnable = config.isNeedScroll();
        mScaleEnable = config.isNeedScale();
        // The config gives the size in dp; the text row height in layoutRects follows this paint.
        textPaint.setTextSize(DensityUtil.dp2px(getContext(), config.getTextSize()));
        invalidate();
    }

    public ConfigChartOptions getConfig() {
        return config;
    }

    public int getShowListSize() {
        return showListSize;
    }

    public void setShowListSize(int showListSize) {
        this.showListSize = showListSize;
        invalidate();
    }

    /** The number of points on screen the config gave (resetting returns to it). */
    public int getShowListSizeO() {
        return showListSizeO;
    }

    public boolean isNeedMinAndMaxOppChildLeft() {
        return isNeedMinAndMaxOppChildLeft;
    }

    public void setNeedMinAndMaxOppChildLeft(boolean need) {
        isNeedMinAndMaxOppChildLeft = need;
        invalidate();
    }

    /** The width of one step between points. */
    public float getMPointWidth() {
        return mPointWidth;
    }

    /** The width of a bar: the config's rectWidth (dp), at most the step less 2dp. */
    public float getMRectWidth() {
        // Example: a rectWidth of 6dp at density 2 gives 12px; with a 10px step and m2DIP of 4px
        // the bar is min(12, 6) = 6px wide, and never narrower than 1px.
        float width = DensityUtil.dp2px(getContext(), config.getRectWidth());
        return Math.max(1f, Math.min(width, mPointWidth - m2DIP));
    }

    public RectF getMMainRect() {
        return mMainRect;
    }

    public RectF getMChildRect() {
        return mChildRect;
    }

    /** Whether the child (bottom) area is shown. */
    public boolean isShowChild() {
        // layoutRects empties mChildRect when the config hides the child area, and its height is 0
        // before the first layout, so both checks are needed.
        return config.isNeedShowBottomChart() && mChildRect.height() > 0;
    }

    public int getStartIndex() {
        return mStartIndex;
    }

    public int getStopIndex() {
        return mStopIndex;
    }

    public double getMainLeftMax() {
        return mMainLeftMax;
    }

    public double getMainLeftMin() {
        return mMainLeftMin;
    }

    public double getMainRightMax() {
        return mMainRightMax;
    }

    public double getMainRightMin() {
        return mMainRightMin;
    }

    public float getMainLeftY(float value) {
        return yOf(mMainRect, value, mMainLeftMax, mMainLeftMin);
    }

    public float getMainRightY(float value) {
        return yOf(mMainRect, value, mMainRightMax, mMainRightMin);
    }

    public float getChildLeftY(float value) {
        return yOf(mChildRect, value, mChildLeftMax, mChildLeftMin);
    }

    public float getChildRightY(float value) {
        return yOf(mChildRect, value, mChildRightMax, mChildRightMin);
    }

    private static float yOf(RectF rect, float value, double max, double min) {
        // A flat or empty range (for example both ends 0 when no point had a value) puts the value
        // at the area's centre instead of dividing by zero.
        if (max <= min) {
            return rect.centerY();
        }
        // Example: top 0, height 100, max 20, min 10 and value 15 give y = 0 + 5 / 10 * 100 = 50.
        return (float) (rect.top + (max - value) / (max - min) * rect.height());
    }

    /** The x of the point at index (its step's centre): the newest at the right, moved right by the scroll. */
    public float getPointX(int index) {
        int count = adapter == null ? 0 : adapter.getCount();
        // Example: right edge 1000, step 10 and 100 points put index 99 at 1000 - 0.5 * 10 = 995
        // and index 98 at 985; scrolling by 35 moves both 35 to the right, which brings older
        // points into view on the left.
        return mMainRect.right - (count - 1 - index + 0.5f) * mPointWidth + getScrollX();
    }

    @Override
    public int getMaxScrollX() {
        int count = adapter == null ? 0 : adapter.getCount();
        int shown = shownCount();
        // Example: 100 points, 30 shown and a 10px step allow 700px of scroll; with no more points
        // than shown, it is 0. The step comes from the width, not from mPointWidth, so this holds
        // before the first draw.
        return count > shown ? Math.round((count - shown) * pointWidthFor(shown)) : 0;
    }

    private int shownCount() {
        // Zooming in (mScaleX above 1) shows fewer points: 30 at scale 2 gives 15; at least 2
        // points are shown, so there is always a step to draw.
        return Math.max(2, Math.round(showListSize / mScaleX));
    }

    private float pointWidthFor(int shown) {
        // The width left of the right margin, split evenly into one step per shown point.
        return (getWidth() - DensityUtil.dp2px(getContext(), config.getRightMargin())) / (float) shown;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The skin flag is read on each draw, so a skin change shows at the next invalidate.
        boolean isNight = BaseConfig.IS_NIGHT_SKIN;
        gridPaint.setColor(isNight ? config.getGridColorNight() : config.getGridColor());
        textPaint.setColor(isNight ? config.getTextColorNight() : config.getTextColor());
        canvas.save();
        // The chart is drawn in view coordinates: the scroll moves the points, not the canvas.
        canvas.translate(getScrollX(), 0);
        // Laid out again on every draw because the view size, text size and config can change
        // between draws.
        layoutRects();
        drawGrid(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        if (mainDraw != null && count > 0) {
            int shown = shownCount();
            mPointWidth = pointWidthFor(shown);
            // Example: scroll 35 with a 10px step moves back 3 points; with 100 points the stop
            // index is 96, and with 30 shown the start is 67.
            int back = mPointWidth > 0 ? (int) (getScrollX() / mPointWidth) : 0;
            mStopIndex = Math.max(0, count - 1 - back);
            mStartIndex = Math.max(0, mStopIndex - shown + 1);
            // Must run before the painter draws, since the painter turns values into y through the
            // getMainLeftY family.
            calculateRange();
            // Each call draws the step from point i-1 to point i, so the loop starts one after the
            // start index and draws nothing when only one point is visible.
            for (int i = mStartIndex + 1; i <= mStopIndex; i++) {
                mainDraw.drawTranslated(adapter.getItem(i - 1), adapter.getItem(i), getPointX(i - 1), getPointX(i), canvas, this, i);
            }
            mainDraw.drawCenterText(canvas, this);
            drawValues(canvas);
            // The vertical line at the selected point runs through both areas when the child area
            // is shown.
            if (mSelectedIndex >= mStartIndex && mSelectedIndex <= mStopIndex && config.isNeedShowCenterChart()) {
                float x = getPointX(mSelectedIndex);
                canvas.drawLine(x, mMainRect.top, x, isShowChild() ? mChildRect.bottom : mMainRect.bottom, gridPaint);
            }
            if (callBack != null) {
                // Tells the callback the visible index range after every draw with data.
                callBack.onDrawingDataCount(mStartIndex, mStopIndex);
            }
        }
        // Undoes the translate so the base class's drawing is not shifted.
        canvas.restore();
    }

    private void layoutRects() {
        float textHeight = textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent;
        float right = getWidth() - DensityUtil.dp2px(getContext(), config.getRightMargin());
        if (config.isNeedShowBottomChart()) {
            // The main area takes its share of the height by grid rows. Example: height 400, text
            // 30 and m2DIP 4, with 4 main rows and 1 child row, gives (400 - 30 - 8) * 4 / 5 =
            // 289.6. The text row lies below the main area and the child area takes the rest, down
            // to 2dp from the bottom.
            float mainBottom = (getHeight() - textHeight - 2 * m2DIP) * config.getGridRows()
                    / (float) (config.getGridRows() + config.getChildGridRows());
            mMainRect.set(0, m2DIP, right, mainBottom);
            mCenterRect.set(0, mainBottom, right, mainBottom + textHeight + 2 * m2DIP);
            mChildRect.set(0, mCenterRect.bottom, right, getHeight() - m2DIP);
        } else {
            mMainRect.set(0, m2DIP, right, getHeight() - m2DIP);
            // A zero-height text row at the main area's bottom, and an empty child area, so
            // isShowChild is false.
            mCenterRect.set(0, mMainRect.bottom, right, mMainRect.bottom);
            mChildRect.setEmpty();
        }
    }

    private void drawGrid(Canvas canvas) {
        // At least one row, so a config of 0 rows does not divide by zero.
        int rows = Math.max(1, config.getGridRows());
        for (int i = 0; i <= rows; i++) {
            float y = mMainRect.top + mMainRect.height() * i / rows;
            canvas.drawLine(mMainRect.left, y, mMainRect.right, y, gridPaint);
        }
        if (isShowChild()) {
            int childRows = Math.max(1, config.getChildGridRows());
            for (int i = 0; i <= childRows; i++) {
                float y = mChildRect.top + mChildRect.height() * i / childRows;
                canvas.drawLine(mChildRect.left, y, mChildRect.right, y, gridPaint);
            }
        }
    }

    /** Each axis spans the painter's minimum and maximum of the points on screen, widened by the config's margin. */
    @SuppressWarnings("unchecked")
    private void calculateRange() {
        // Each array holds {max, min}; the starting values mean no point has given a value yet.
        double[] mainLeft = {-Double.MAX_VALUE, Double.MAX_VALUE};
        double[] mainRight = {-Double.MAX_VALUE, Double.MAX_VALUE};
        double[] childLeft = {-Double.MAX_VALUE, Double.MAX_VALUE};
        double[] childRight = {-Double.MAX_VALUE, Double.MAX_VALUE};
        // Only the points on screen count, so the axes rescale as the chart scrolls or zooms.
        for (int i = mStartIndex; i <= mStopIndex; i++) {
            Object point = adapter.getItem(i);
            if (config.isNeedShowMainLeftChart()) {
                widen(mainLeft, mainDraw.getLeftMaxValue(point), mainDraw.getLeftMinValue(point));
            }
            if (config.isNeedShowMainRightChart()) {
                widen(mainRight, mainDraw.getRightMaxValue(point), mainDraw.getRightMinValue(point));
            }
            if (config.isNeedShowChildLeftChart()) {
                widen(childLeft, mainDraw.getChildLeftMaxValue(point), mainDraw.getChildLeftMinValue(point));
            }
            if (config.isNeedShowChildRightChart()) {
                widen(childRight, mainDraw.getChildRightMaxValue(point), mainDraw.getChildRightMinValue(point));
            }
        }
        // 副图的左侧最值与右侧的比较: the child's left axis also spans its right one.
        if (isNeedMinAndMaxOppChildLeft) {
            widen(childLeft, childRight[0], childRight[1]);
        }
        if (config.isNeedMinAndMaxOppChildRight()) {
            widen(childRight, childLeft[0], childLeft[1]);
        }
        // The same MaxScale value widens both ends of each axis.
        mMainLeftMax = top(mainLeft, config.getMainLeftMaxScale());
        mMainLeftMin = bottom(mainLeft, config.getMainLeftMaxScale());
        mMainRightMax = top(mainRight, config.getMainRightMaxScale());
        mMainRightMin = bottom(mainRight, config.getMainRightMaxScale());
        mChildLeftMax = top(childLeft, config.getChildLeftMaxScale());
        mChildLeftMin = bottom(childLeft, config.getChildLeftMaxScale());
        mChildRightMax = top(childRight, config.getChildRightMaxScale());
        mChildRightMin = bottom(childRight, config.getChildRightMaxScale());
    }

    private static void widen(double[] range, double max, double min) {
        // A painter gives Double.MAX_VALUE as the minimum of a point it has no value for.
        if (max != -Double.MAX_VALUE) {
            range[0] = Math.max(range[0], max);
        }
        if (min != Double.MAX_VALUE) {
            range[1] = Math.min(range[1], min);
        }
    }

    private static double top(double[] range, float scale) {
        // An axis with no value at all gets 0 at both ends, which yOf then draws at the centre.
        if (range[0] == -Double.MAX_VALUE) {
            return 0;
        }
        // Example: max 110, min 100 and scale 0.1 give a top of 111 and, in bottom, 99. When only
        // the maximum is known, Math.min picks it and the top is not widened.
        return range[0] + (range[0] - Math.min(range[0], range[1])) * scale;
    }

    private static double bottom(double[] range, float scale) {
        if (range[1] == Double.MAX_VALUE) {
            return 0;
        }
        // When only the minimum is known, Math.max picks it and the bottom is not widened.
        return range[1] - (Math.max(range[0], range[1]) - range[1]) * scale;
    }

    /** The axes' top and bottom values, in the corners of each area, written by the config's formatters. */
    private void drawValues(Canvas canvas) {
        Context context = getContext();
        // The ascent is negative in font metrics, so it is negated to put the baseline one text
        // height below the area's top.
        float ascent = -textPaint.getFontMetrics().ascent;
        if (config.isNeedShowMainLeftChart()) {
            // The maximum sits at the top-left corner and the minimum has its baseline 2dp above
            // the area's bottom.
            canvas.drawText(formatter.formatValue(context, config.getTopLeftForMatter(), mMainLeftMax, ""), mMainRect.left + m2DIP, mMainRect.top + ascent, textPaint);
            canvas.drawText(formatter.formatValue(context, config.getTopLeftForMatter(), mMainLeftMin, ""), mMainRect.left + m2DIP, mMainRect.bottom - m2DIP, textPaint);
        }
        if (config.isNeedShowMainRightChart()) {
            String max = formatter.formatValue(context, config.getTopRightForMatter(), mMainRightMax, "");
            String min = formatter.formatValue(context, config.getTopRightForMatter(), mMainRightMin, "");
            // Right-aligned by measuring each text, so it ends 2dp inside the right edge.
            canvas.drawText(max, mMainRect.right - m2DIP - textPaint.measureText(max), mMainRect.top + ascent, textPaint);
            canvas.drawText(min, mMainRect.right - m2DIP - textPaint.measureText(min), mMainRect.bottom - m2DIP, textPaint);
        }
        // Only the child area's top values are written, left and right.
        if (isShowChild()) {
            canvas.drawText(formatter.formatValue(context, config.getBottomLeftForMatter(), mChildLeftMax, ""), mChildRect.left + m2DIP, mChildRect.top + ascent, textPaint);
            String max = formatter.formatValue(context, config.getBottomRightForMatter(), mChildRightMax, "");
            canvas.drawText(max, mChildRect.right - m2DIP - textPaint.measureText(max), mChildRect.top + ascent, textPaint);
        }
    }

    @Override
    protected void onLongPress(float x, boolean isShow) {
        // Nothing happens before the first draw with data, because the step and visible range are
        // not set until then.
        if (adapter == null || adapter.getCount() == 0 || mPointWidth <= 0) {
            return;
        }
        // Ending the press clears the selection line and tells the callback with a null point and
        // index -1.
        if (!isShow) {
            mSelectedIndex = -1;
            invalidate();
            if (callBack != null) {
                callBack.onLongTouchShowInfo(null, -1, false, false);
            }
            return;
        }
        // The inverse of getPointX, with the cast rounding toward zero. Example: right 1000,
        // scroll 0, step 10: x 995 gives count - 1, and x 985 gives (15 / 10 = 1) count - 2.
        int index = adapter.getCount() - 1 - (int) ((mMainRect.right + getScrollX() - x) / mPointWidth);
        // Clamped to the visible range, so a press past either end selects the first or last point
        // on screen.
        mSelectedIndex = Math.max(mStartIndex, Math.min(mStopIndex, index));
        invalidate();
        if (callBack != null) {
            // The third argument is true when the press is on the left half of the view.
            callBack.onLongTouchShowInfo(adapter.getItem(mSelectedIndex), mSelectedIndex, x < getWidth() / 2f, true);
        }
    }

    @Override
    protected void onTap() {
        if (callBack != null) {
            // A tap goes to onClickLandscapeScreen on the callback; nothing happens when there is
            // no callback.
            callBack.onClickLandscapeScreen();
        }
    }
}
