/*
 * Draws a two-panel stock chart on a Canvas from a list of QuoteBar records whose numbers are held
 * as strings. The upper panel shows a line built from each bar's open value, plus either a second
 * line or filled bars from the high value. The lower panel shows bars built from the low and close
 * values, as single, paired or mirrored bars. onMeasure sets the view size and calls updateLayout,
 * which derives the panel heights, row spacing and slot width; setData loads and may pad the list.
 * Each onDraw must first pick the visible window with getVisibleRangePosition and then recompute
 * the axis ranges with updateRanges, because every drawing method reads
 * dataList.subList(startIndex, endIndex) and the eight min/max fields.
 */
package com.ixnelia.quotes.stock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.MarketTabConfig;

/**
 * Horizontal drags shift the visible window by whole slots, and a long press shows a dashed
 * crosshair until a two-second timer clears it after the finger lifts. Day or night colours are
 * chosen from MarketTabConfig.isNightSkin whenever paints are built or applyTheme runs.
 */
public class StockLineBarView extends View {
    /**
     * Padding modes are read by setData and drawTimeLabels. The default padMode of 2 has no named
     * constant here; it is the mode that prepends empty bars. PAD_MODE_FILL instead shrinks
     * visibleCount to the data size.
     */
    public static int PAD_MODE_NONE = 1;
    public static int PAD_MODE_FILL = 3;
    /**
     * Choices for axisMode in drawTimeLabels. TIME draws at most three labels (first, middle,
     * last), while INDEX draws one label for every visible point.
     */
    public static int AXIS_MODE_TIME = 0;
    public static int AXIS_MODE_INDEX = 1;
    /**
     * BAR_STYLE_SOLID has no initializer, so it is 0. chartStyle picks the lower panel: SOLID
     * draws one bar per point from low, LINE_STYLE switches to mirrored bars around a zero line
     * with a symmetric range, and DUAL draws low and close bars side by side.
     */
    public static int BAR_STYLE_SOLID;
    public static int LINE_STYLE = 1;
    public static int BAR_STYLE_DUAL = 2;
    /**
     * DEFAULT_INDEX is 0, which matches none of the FORMAT_ codes below, so formatValue falls
     * through to plain float text for it.
     */
    public static int DEFAULT_INDEX = 0;
    public static int FORMAT_PERCENT = 1;
    public static int FORMAT_LARGE_NUMBER = 2;
    public static int FORMAT_DECIMAL = 3;
    public static int FORMAT_ROUNDED = 4;
    public static int FORMAT_PRICE = 5;
    /**
     * CHART_TYPE_BAR is 0 by default initialization. With BAR the upper panel gets the open line,
     * the high line and buy/sell markers. With FILL it gets filled high bars behind the open line,
     * and applyTheme switches barLinePaint to the FILL style.
     */
    public static int CHART_TYPE_BAR;
    public static int CHART_TYPE_FILL = 1;

    public Context context;
    public String currencySymbol = "";
    /**
     * Colours are packed ARGB ints kept as dark/light pairs; initPaints and applyTheme take the
     * dark member only while MarketTabConfig.isNightSkin is true.
     */
    public int gridColorLight = -1513240;
    public int gridColorDark = -16512752;
    public int axisLineColorLight = -5854794;
    public int axisLineColorDark = -10065036;
    public int axisTextColorLight = -5854794;
    public int axisTextColorDark = -10065036;
    public int timeTextColorLight = -5854794;
    public int timeTextColorDark = -10065036;
    public int extraColorLight = -104192;
    public int lineColorLight = -104192;
    public int lineColorDark = -104192;
    public int gradientColorLight = -104192;
    public int gradientColorDark = -104192;
    public int barLineColorLight = -5854794;
    public int barLineColorDark = -5854794;
    public int gradient2ColorLight = -5854794;
    public int gradient2ColorDark = -5854794;
    public int dotColorLight = -104192;
    public int dotColorDark = -104192;
    public int dot2ColorLight = -5854794;
    public int dot2ColorDark = -5854794;
    public int crosshairColor = -13594625;
    public int crosshairAlphaColor = -1724870657;
    public int barColorLight = -13594625;
    public int barColorDark = -13594625;
    public int barAltColorLight = -1724870657;
    public int barAltColorDark = -1724870657;
    /**
     * Set in pixels by onMeasure; every size that updateLayout derives comes from these two
     * values, so they must be measured before any layout value means anything.
     */
    public float viewHeight = 0;
    public float viewWidth = 0;
    /**
     * Top (chartBottomY) and bottom (chartBottomBar) edges of the lower panel, as set by
     * updateLayout; onDraw builds the lower panel's rectangle from them.
     */
    public float chartBottomY = 0;
    public float chartBottomBar = 0.0F;
    /**
     * Full text height of axisTextPaint (descent minus top); it is reserved above the upper panel
     * and between the panels for labels.
     */
    public float labelHeight = 0;
    public int markerTextSize;
    public int markerRadius;
    /**
     * Set to 50 dp in updateLayout; dispatchTouchEvent gives a vertical move back to the parent
     * only after it passes twice this distance.
     */
    public int touchSlop;
    public int padding = 0;
    public int markerGap = 0;
    public int textSize = 0;
    /**
     * These start as defaults but are overwritten in updateLayout: chartTopHeight becomes 55% of
     * viewHeight, and maxBarHeight and barGapPx are converted from dp to pixels.
     */
    public int chartTopHeight = 140;
    public int maxBarHeight = 70;
    /**
     * The constructors copy this starting 13 into barWidthDefault before updateLayout converts
     * barGapPx from dp. Each later updateLayout then converts from that stored dp value, so
     * repeated calls never compound the conversion.
     */
    public int barGapPx = 13;
    /**
     * Number of slots across the width; barSpacing is viewWidth divided by it. setData in
     * PAD_MODE_FILL lowers it for good to the list size.
     */
    public int visibleCount = 7;
    public float barWidthPx = 10.0F;
    public float barWidthDp = 5.0F;
    /**
     * Range options used by updateRanges outside LINE_STYLE. The low flags control the lower-left
     * (low) range and the high flags the lower-right (close) range: a set "low" flag skips padding
     * the minimum, and a set "high" flag scales the maximum by 1.125 and pulls a positive minimum
     * down to 0.
     */
    public boolean clampLowLine = false;
    public boolean clampHighLine = false;
    public boolean clampLowHigh = false;
    public boolean clampHighHigh = false;
    /**
     * When set, updateRanges keeps the raw minimum of the open (keepMinLine) or high (keepMaxLine)
     * range instead of padding it downward by 12.5% of the span.
     */
    public boolean keepMinLine = false;
    public boolean keepMaxLine = false;
    /**
     * When set, drawMaLine and drawSecondLine close their paths down to upperChartBottom and fill
     * the area with a vertical LinearGradient.
     */
    public boolean drawAreaGradient = false;
    /**
     * Width of one slot in pixels. Point i of the window is centred at i * barSpacing + barSpacing
     * / 2, so with 100 px slots the centres are 50, 150, 250 and so on.
     */
    public float barSpacing = 0.0F;
    /**
     * Holds the bars plus any empty padding bars that setData puts in front. startIndex and
     * endIndex bound a half-open window into it.
     */
    public List dataList = new ArrayList();
    public int startIndex = 0;
    public int endIndex = 0;
    /**
     * Size of dataList after padding. getVisibleRangePosition clamps the window against it.
     */
    public int dataCount = 0;
    /**
     * Dot radius in pixels, converted in updateLayout from lineWidthDp.
     */
    public int dotRadiusPx = 0;
    /**
     * When false, drawUpperAxisLabels skips the label for the top grid row.
     */
    public boolean showFirstUpperRow = true;
    public int padMode = 2;
    public int padCount = 0;
    /**
     * hideTopLabel makes updateRanges set minLineValue to 0 and prints "0" as the bottom-left
     * upper label; hideBottomLabel does the same for the high range and the bottom-right label.
     */
    public boolean hideTopLabel = false;
    public boolean hideBottomLabel = false;
    /**
     * Used by onFling to offset endIndex, and by getVisibleRangePosition when scrollOnRelease is
     * set.
     */
    public int stepSize = 1;
    public int stepCount = 1;
    /**
     * Number of grid rows, counting both edges. The row spacing is height / (rows - 1), so each
     * count needs at least 2 rows: for example, 7 rows over 220 px gives about 36.7 px between
     * rows.
     */
    public int upperRowCount = 7;
    public int reservedIndex = 0;
    public int lowerRowCount = 3;
    public int reservedOffset = 0;
    /**
     * indexLabelCount sets the section width for AXIS_MODE_INDEX labels; values above 7 are capped
     * at 7.
     */
    public int axisMode;
    public int indexLabelCount = 0;
    public int chartStyle;
    public boolean clampZero;
    public int barWidthDefault;
    public float maxBarWidth;
    public float lineWidthDp;
    /**
     * True puts the upper panel at a fixed 55% of the height and the lower panel below it. False
     * lets the upper panel use nearly the full height and starts the lower panel at the label row,
     * so the two panels share almost the same vertical span.
     */
    public boolean layoutTopAligned;
    public boolean showUpperLeftLabels;
    public boolean showUpperRightLabels;
    public boolean showExtraFlag;
    public boolean showLowerRightLabels;
    public int upperLeftFormat;
    public int upperRightFormat;
    public boolean showDots;
    public int lowerLeftFormat;
    public int lowerRightFormat;
    /**
     * Fed every event from onTouchEvent. Of its callbacks, only onLongPress changes view state.
     */
    public GestureDetector gestureDetector;
    /**
     * When set, getVisibleRangePosition adds stepSize to endIndex before applying a rightward drag
     * step.
     */
    public boolean scrollOnRelease;
    public final GestureDetector.SimpleOnGestureListener gestureListener;
    /**
     * touchDownX/Y follow the finger, and touchDownY is where the horizontal crosshair line is
     * drawn. touchAnchorX is the x that a drag is measured from; 0 means no anchor, and
     * drawCrosshair also uses it to pick the highlighted point.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Signed drag distance from the anchor. Its sign picks the scroll direction in
     * getVisibleRangePosition, and 0 snaps the window to the latest data.
     */
    public float scrollDeltaX;
    public float touchAnchorX;
    public float touchStartY;
    public boolean longPressActive;
    /**
     * Drag distance in half-slot units, rounded. getVisibleRangePosition moves endIndex by this
     * many points.
     */
    public int scrollStep;
    /**
     * x centres of the points drawn in the current frame; drawCrosshair snaps to them. drawMaLine
     * rebuilds them, or drawBars/drawMirrorBars do so when the upper panel is off. xToIndexMap
     * maps each centre to its position in the window.
     */
    public List xPositions;
    public HashMap xToIndexMap;
    /**
     * showBars turns the upper panel on or off and showLines the lower panel; showLines also
     * decides whether the crosshair's vertical line spans the full height.
     */
    public boolean showBars;
    public boolean showLines;
    /**
     * The pending two-second timer that clears the long-press crosshair; restartHideTimer keeps at
     * most one of these running.
     */
    public CountDownTimer hideTimer;
    public Paint gridPaint;
    public Paint crosshairPaint;
    public Paint axisTextPaint;
    public Paint timeTextPaint;
    public Paint linePaint;
    public Paint barLinePaint;
    public Paint barFillPaint;
    public Paint barFillPaint2;
    public Paint dotPaint;
    public Paint dotPaint2;
    public Paint markerPaint;
    public Paint markerTextPaint;
    public Paint gradientPaint;
    public Paint gradientPaint2;
    /**
     * Upper-panel geometry derived in updateLayout: upperChartBottom is its bottom y,
     * upperChartHeight its plotting height, and the row spacings give the gap between grid lines.
     * cachedBottom is the lower panel's top when the layout is top-aligned.
     */
    public float upperChartBottom;
    public float cachedBottom;
    public float upperChartHeight;
    public float upperRowSpacing;
    public float lowerChartHeight;
    public float lowerRowSpacing;
    public boolean hasSelection;
    public int selectedIndex;
    /**
     * showLineBars gates drawSecondLine and drawVolumeBars; showMarkers gates drawBuySellMarkers.
     */
    public boolean showLineBars;
    public boolean showMarkers;
    public int chartType;
    public boolean pendingRedraw;
    /**
     * Axis ranges that updateRanges recomputes on every draw: Line comes from open (upper left),
     * High from high (upper right), Low from low (lower left) and Close from close (lower right).
     */
    public float minLineValue;
    public float maxLineValue;
    public float minLowValue;
    public float maxLowValue;
    public float minHighValue;
    public float maxHighValue;
    public float minCloseValue;
    public float maxCloseValue;

    /**
     * Sets every field that initPaints and the gesture setup read before calling init.
     * markerTextSize and the colours feed the paints, and gestureListener must exist before init
     * wraps it in a GestureDetector.
     */
    public StockLineBarView(Context context) {
        super(context);
        this.markerTextSize = DensityUtil.dip2px(this.getContext(), 9.0F);
        this.markerRadius = DensityUtil.dip2px(this.getContext(), 5.5F);
        this.axisMode = AXIS_MODE_TIME;
        this.chartStyle = BAR_STYLE_SOLID;
        this.clampZero = false;
        // Keeps the starting 13 as a dp value, because updateLayout later turns barGapPx into
        // pixels.
        this.barWidthDefault = this.barGapPx;
        this.maxBarWidth = 140.0F;
        this.lineWidthDp = 2.0F;
        this.layoutTopAligned = true;
        this.showUpperLeftLabels = true;
        this.showUpperRightLabels = true;
        this.showLowerRightLabels = true;
        this.showExtraFlag = true;
        this.upperLeftFormat = DEFAULT_INDEX;
        this.upperRightFormat = DEFAULT_INDEX;
        this.showDots = false;
        this.lowerLeftFormat = DEFAULT_INDEX;
        this.lowerRightFormat = DEFAULT_INDEX;
        this.scrollOnRelease = false;
        this.gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // With the default stepCount and stepSize of 1 the offset is 0. The check then
                // holds when exactly five points lie past the window's end; for example, dataCount
                // 40 with endIndex 35.
                int offset = (StockLineBarView.this.stepCount - 1) * StockLineBarView.this.stepSize;
                if (StockLineBarView.this.dataCount - (StockLineBarView.this.endIndex + offset) == 5) {
                    StockLineBarView.getListener(StockLineBarView.this);
                }

                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                // Claims the rest of the touch stream so the parent cannot scroll while the
                // crosshair shows, then asks for a redraw that draws it.
                StockLineBarView.this.getParent().requestDisallowInterceptTouchEvent(true);
                StockLineBarView.this.longPressActive = true;
                StockLineBarView.this.postInvalidate();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                StockLineBarView.getListener(StockLineBarView.this);
                return super.onSingleTapConfirmed(e);
            }
        };
        this.scrollDeltaX = 0.0F;
        this.touchAnchorX = 0.0F;
        this.longPressActive = false;
        this.xToIndexMap = new HashMap();
        this.showBars = true;
        this.showLines = true;
        this.upperChartBottom = 0.0F;
        this.cachedBottom = 0.0F;
        this.upperChartHeight = 0.0F;
        this.upperRowSpacing = 0.0F;
        this.lowerChartHeight = 0.0F;
        this.lowerRowSpacing = 0.0F;
        this.hasSelection = false;
        this.selectedIndex = 0;
        this.showLineBars = true;
        this.showMarkers = false;
        this.chartType = CHART_TYPE_BAR;
        this.pendingRedraw = false;
        // Stored before init because init and initPaints use this.context for the GestureDetector
        // and for resource colours.
        this.context = context;
        this.init();
    }

    /**
     * Constructor used when the view is inflated from a layout. It does the same setup as the
     * single-argument constructor, and in the same order.
     */
    public StockLineBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.markerTextSize = DensityUtil.dip2px(this.getContext(), 9.0F);
        this.markerRadius = DensityUtil.dip2px(this.getContext(), 5.5F);
        this.axisMode = AXIS_MODE_TIME;
        this.chartStyle = BAR_STYLE_SOLID;
        this.clampZero = false;
        this.barWidthDefault = this.barGapPx;
        this.maxBarWidth = 140.0F;
        this.lineWidthDp = 2.0F;
        this.layoutTopAligned = true;
        this.showUpperLeftLabels = true;
        this.showUpperRightLabels = true;
        this.showLowerRightLabels = true;
        this.showExtraFlag = true;
        this.upperLeftFormat = DEFAULT_INDEX;
        this.upperRightFormat = DEFAULT_INDEX;
        this.showDots = false;
        this.lowerLeftFormat = DEFAULT_INDEX;
        this.lowerRightFormat = DEFAULT_INDEX;
        this.scrollOnRelease = false;
        this.gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int offset = (StockLineBarView.this.stepCount - 1) * StockLineBarView.this.stepSize;
                if (StockLineBarView.this.dataCount - (StockLineBarView.this.endIndex + offset) == 5) {
                    StockLineBarView.getListener(StockLineBarView.this);
                }

                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                StockLineBarView.this.getParent().requestDisallowInterceptTouchEvent(true);
                StockLineBarView.this.longPressActive = true;
                StockLineBarView.this.postInvalidate();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                StockLineBarView.getListener(StockLineBarView.this);
                return super.onSingleTapConfirmed(e);
            }
        };
        this.scrollDeltaX = 0.0F;
        this.touchAnchorX = 0.0F;
        this.longPressActive = false;
        this.xToIndexMap = new HashMap();
        this.showBars = true;
        this.showLines = true;
        this.upperChartBottom = 0.0F;
        this.cachedBottom = 0.0F;
        this.upperChartHeight = 0.0F;
        this.upperRowSpacing = 0.0F;
        this.lowerChartHeight = 0.0F;
        this.lowerRowSpacing = 0.0F;
        this.hasSelection = false;
        this.selectedIndex = 0;
        this.showLineBars = true;
        this.showMarkers = false;
        this.chartType = CHART_TYPE_BAR;
        this.pendingRedraw = false;
        this.context = context;
        this.init();
    }

    // No listener is ever attached, so this always yields null.
    public static OnChartListener getListener(StockLineBarView view) {
        return null;
    }

    /**
     * Paints are created first; the xPositions list, the gesture detector and a fresh dataList
     * follow, so every draw-time collection exists before the first onDraw.
     */
    public final void init() {
        this.initPaints();
        this.xPositions = new ArrayList();
        this.gestureDetector = new GestureDetector(this.context, this.gestureListener);
        this.dataList = new ArrayList();
    }

    /**
     * Derives every pixel metric from the measured size. For example, with viewHeight 400,
     * labelHeight 15 and padding 6 in the top-aligned layout: the upper height is 220,
     * upperChartBottom is 235, the lower panel starts at 235 + 15 + 12 = 262, and it is 138 px
     * tall, giving 69 px rows when there are three rows.
     */
    public final void updateLayout() {
        this.touchSlop = DensityUtil.dip2px(this.context, 50.0F);
        this.dotRadiusPx = DensityUtil.dip2px(this.getContext(), this.lineWidthDp);
        this.padding = DensityUtil.dip2px(this.getContext(), 3.0F);
        this.markerGap = DensityUtil.dip2px(this.getContext(), 4.0F);
        this.textSize = DensityUtil.dip2px(this.getContext(), 10.0F);
        // 55% of the measured height; this only makes sense after onMeasure has set viewHeight,
        // which is why onMeasure calls this method.
        this.chartTopHeight = (int) (this.viewHeight * 0.55F);
        this.maxBarHeight = DensityUtil.dip2px(this.getContext(), 70.0F);
        // Converted again from the stored dp value on each call, so calling updateLayout more than
        // once gives the same pixels.
        this.barGapPx = DensityUtil.dip2px(this.getContext(), (float) this.barWidthDefault);
        this.barWidthPx = DensityUtil.dip2px(this.getContext(), this.barWidthDp);
        this.axisTextPaint.setTextSize((float) this.textSize);
        Paint.FontMetrics fm = this.axisTextPaint.getFontMetrics();
        // Uses top rather than ascent so the reserved height covers the tallest glyph the font can
        // draw.
        this.labelHeight = fm.descent - fm.top;
        if (this.layoutTopAligned) {
            this.upperChartHeight = (float) this.chartTopHeight;
        } else {
            this.upperChartHeight = this.viewHeight - 2.0F * this.labelHeight - (float) this.padding;
        }

        // Divides by rows - 1 because the first and last rows sit on the panel's top and bottom
        // edges.
        this.upperRowSpacing = this.upperChartHeight / (float) (this.upperRowCount - 1);
        if (this.layoutTopAligned) {
            this.upperChartBottom = this.upperChartHeight + this.labelHeight;
        } else {
            this.upperChartBottom = this.viewHeight - this.labelHeight - (float) this.padding;
        }

        // For example, a width of 700 with visibleCount 7 gives 100 px slots.
        this.barSpacing = this.viewWidth / (float) this.visibleCount;
        // This is the same rectangle as onDraw's upper panel, so the lower panel's placement lines
        // up with it.
        RectF totalRect = new RectF(0.0F, 0.0F + this.labelHeight, this.viewWidth, this.upperChartBottom);
        // Top-aligned: the lower panel starts one label row and two paddings below the upper panel
        // and runs to the bottom of the view.
        if (this.layoutTopAligned) {
            this.cachedBottom = totalRect.bottom + this.labelHeight + (float) (this.padding * 2);
            this.chartBottomY = this.cachedBottom;
            this.lowerChartHeight = this.viewHeight - this.cachedBottom;
            this.chartBottomBar = this.viewHeight;
        } else {
            // Not top-aligned: the lower panel starts at the label row, the same top as the upper
            // panel, and stops one label height plus padding above the bottom.
            this.chartBottomY = totalRect.top;
            this.lowerChartHeight = this.viewHeight - this.chartBottomY - this.labelHeight - (float) this.padding;
            this.chartBottomBar = this.viewHeight - this.labelHeight - (float) this.padding;
        }

        this.lowerRowSpacing = this.lowerChartHeight / (float) (this.lowerRowCount - 1);
    }

    /**
     * Decides which view owns the gesture before normal dispatch. A move that is more vertical
     * than horizontal and longer than twice touchSlop (100 dp) is handed back to the parent. Any
     * move that is more horizontal than vertical is kept here by blocking the parent's
     * interception.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchDownX = ev.getX();
            this.touchDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float moveX = ev.getX();
            float moveY = ev.getY();
            if (Math.abs(moveY - this.touchDownY) > (float) (this.touchSlop * 2) && Math.abs(moveY - this.touchDownY) > Math.abs(moveX - this.touchDownX)) {
                this.getParent().requestDisallowInterceptTouchEvent(false);
                // Returns without calling super, so this view's onTouchEvent does not see that
                // move at all.
                return false;
            }

            if (Math.abs(moveX - this.touchDownX) > Math.abs(moveY - this.touchDownY)) {
                this.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reruns updateLayout, picks FILL or STROKE for barLinePaint based on chartType, and reapplies
     * the day or night colours. It returns this so calls can be chained. setData calls it after
     * changing visibleCount so that barSpacing follows the new count.
     */
    public StockLineBarView applyTheme() {
        this.updateLayout();
        if (this.chartType == CHART_TYPE_FILL) {
            this.barLinePaint.setStyle(Paint.Style.FILL);
        } else {
            this.barLinePaint.setStyle(Paint.Style.STROKE);
        }

        this.gridPaint.setColor(MarketTabConfig.isNightSkin ? this.gridColorDark : this.gridColorLight);
        this.axisTextPaint.setColor(MarketTabConfig.isNightSkin ? this.axisTextColorDark : this.axisTextColorLight);
        this.timeTextPaint.setColor(MarketTabConfig.isNightSkin ? this.timeTextColorDark : this.timeTextColorLight);
        this.dotPaint.setColor(MarketTabConfig.isNightSkin ? this.dotColorDark : this.dotColorLight);
        this.dotPaint2.setColor(MarketTabConfig.isNightSkin ? this.dot2ColorDark : this.dot2ColorLight);
        this.linePaint.setColor(MarketTabConfig.isNightSkin ? this.lineColorDark : this.lineColorLight);
        this.barLinePaint.setColor(MarketTabConfig.isNightSkin ? this.barLineColorDark : this.barLineColorLight);
        this.barFillPaint.setColor(MarketTabConfig.isNightSkin ? this.barColorDark : this.barColorLight);
        this.barFillPaint2.setColor(MarketTabConfig.isNightSkin ? this.barAltColorDark : this.barAltColorLight);
        return this;
    }

    /**
     * Scans the visible window for the min and max of high and close. subList needs startIndex <=
     * endIndex <= the list size, which getVisibleRangePosition sets up.
     */
    public final void updateSecondRange(List quoteBars) {
        if (quoteBars != null) {
            List subList = quoteBars.subList(this.startIndex, this.endIndex);
            if (subList != null && subList.size() > 0) {
                float value;
                // Seeds from the first item only right after updateRanges has zeroed all four
                // fields. The max fields are seeded only when the window has more than one item;
                // with a single item they stay at 0, and the loop raises them only for a value
                // above 0.
                if (this.minHighValue == 0.0F && this.maxHighValue == 0.0F && this.minCloseValue == 0.0F && this.maxCloseValue == 0.0F) {
                    this.minHighValue = this.parseValue(((StockLineBarView.QuoteBar) subList.get(0)).high);
                    this.minCloseValue = this.parseValue(((StockLineBarView.QuoteBar) subList.get(0)).close);
                    if (subList.size() > 1) {
                        this.maxHighValue = this.parseValue(((StockLineBarView.QuoteBar) subList.get(0)).high);
                        this.maxCloseValue = this.parseValue(((StockLineBarView.QuoteBar) subList.get(0)).close);
                    }
                }

                for (int i = 0; i < subList.size(); ++i) {
                    value = this.parseValue(((StockLineBarView.QuoteBar) subList.get(i)).high);
                    if (value > this.maxHighValue) {
                        this.maxHighValue = value;
                    }

                    if (value < this.minHighValue) {
                        this.minHighValue = value;
                    }
                }

                for (int i = 0; i < subList.size(); ++i) {
                    value = this.parseValue(((StockLineBarView.QuoteBar) subList.get(i)).close);
                    if (value > this.maxCloseValue) {
                        this.maxCloseValue = value;
                    }

                    if (value < this.minCloseValue) {
                        this.minCloseValue = value;
                    }
                }

            }
        }
    }

    /**
     * Same scan as updateSecondRange, but for open (the Line range) and low (the Low range),
     * seeded the same way.
     */
    public final void updateFirstRange(List quoteBars) {
        if (quoteBars != null) {
            List subList = quoteBars.subList(this.startIndex, this.endIndex);
            if (subList != null && subList.size() > 0) {
                float value;
                if (this.minLineValue == 0.0F && this.maxLineValue == 0.0F && this.minLowValue == 0.0F && this.maxLowValue == 0.0F) {
                    this.minLineValue = this.parseValue(((StockLineBarView.QuoteBar) subList.get(0)).open);
                    this.minLowValue = this.parseValue(((StockLineBarView.QuoteBar) subList.get(0)).low);
                    if (subList.size() > 1) {
                        this.maxLineValue = this.parseValue(((StockLineBarView.QuoteBar) subList.get(0)).open);
                        this.maxLowValue = this.parseValue(((StockLineBarView.QuoteBar) subList.get(0)).low);
                    }
                }

                for (int i = 0; i < subList.size(); ++i) {
                    value = this.parseValue(((StockLineBarView.QuoteBar) subList.get(i)).open);
                    if (value > this.maxLineValue) {
                        this.maxLineValue = value;
                    }

                    if (value < this.minLineValue) {
                        this.minLineValue = value;
                    }
                }

                for (int i = 0; i < subList.size(); ++i) {
                    value = this.parseValue(((StockLineBarView.QuoteBar) subList.get(i)).low);
                    if (value > this.maxLowValue) {
                        this.maxLowValue = value;
                    }

                    if (value < this.minLowValue) {
                        this.minLowValue = value;
                    }
                }

            }
        }
    }

    /**
     * All eight fields are zeroed first; the range scans use the all-zero state as their signal to
     * seed from the first visible bar.
     */
    public final void updateRanges() {
        this.maxLowValue = 0.0F;
        this.minLowValue = 0.0F;
        this.maxLineValue = 0.0F;
        this.minLineValue = 0.0F;
        this.maxHighValue = 0.0F;
        this.minHighValue = 0.0F;
        this.maxCloseValue = 0.0F;
        this.minCloseValue = 0.0F;
        this.updateFirstRange(this.dataList);
        this.updateSecondRange(this.dataList);
        // Pads the open range by 12.5% of its span on each side: for example, 10..18 has a span of
        // 8, so it becomes 9..19. The high range is padded the same way below.
        float max = this.maxLineValue + (this.maxLineValue - this.minLineValue) * 0.125F;
        float min = this.minLineValue - (this.maxLineValue - this.minLineValue) * 0.125F;
        this.maxLineValue = max;
        if (!this.keepMinLine) {
            this.minLineValue = min;
        }

        max = this.maxHighValue + (this.maxHighValue - this.minHighValue) * 0.125F;
        min = this.minHighValue - (this.maxHighValue - this.minHighValue) * 0.125F;
        this.maxHighValue = max;
        if (!this.keepMaxLine) {
            this.minHighValue = min;
        }

        // Sets the upper axis floor to 0; drawUpperAxisLabels then prints "0" on its bottom row.
        if (this.hideTopLabel) {
            this.minLineValue = 0.0F;
        }

        if (this.hideBottomLabel) {
            this.minHighValue = 0.0F;
        }

        // Mirrored bars need a range symmetric around zero. For example, low values -4..10 give
        // absMin 4 and delta (10 - 4) * 0.125 = 0.75, so max 10.75 and min 3.25; max is larger, so
        // the range becomes -10.75..10.75. drawMirrorBars depends on this symmetry.
        if (this.chartStyle == LINE_STYLE) {
            float absMinLow = Math.abs(this.minLowValue);
            float lowDelta = (this.maxLowValue - absMinLow) * 0.125F;
            this.maxLowValue += lowDelta;
            this.minLowValue = absMinLow - lowDelta;
            if (this.maxLowValue > this.minLowValue) {
                this.minLowValue = -this.maxLowValue;
            } else {
                this.maxLowValue = this.minLowValue;
                this.minLowValue = -this.minLowValue;
            }

            float maxClose = this.maxCloseValue;
            float absMinClose = Math.abs(this.minCloseValue);
            float closeDelta = (maxClose - absMinClose) * 0.125F;
            this.maxCloseValue = maxClose + closeDelta;
            this.minCloseValue = absMinClose - closeDelta;
            if (this.maxCloseValue > this.minCloseValue) {
                this.minCloseValue = -this.maxCloseValue;
            } else {
                this.maxCloseValue = this.minCloseValue;
                this.minCloseValue = -this.minCloseValue;
            }
        } else {
            // The minimum is lowered first, so the max padding uses the widened span. For example,
            // low 0..80 first becomes min -10, then max 80 + 90 * 0.125 = 91.25. With
            // clampHighLine set, the max is 80 * 1.125 = 90 instead.
            if (!this.clampLowLine) {
                this.minLowValue -= (this.maxLowValue - this.minLowValue) * 0.125F;
            }

            if (this.clampHighLine) {
                this.maxLowValue *= 1.125F;
            } else {
                this.maxLowValue += (this.maxLowValue - this.minLowValue) * 0.125F;
            }

            if (!this.clampLowHigh) {
                this.minCloseValue -= (this.maxCloseValue - this.minCloseValue) * 0.125F;
            }

            if (this.clampHighHigh) {
                this.maxCloseValue *= 1.125F;
            } else {
                this.maxCloseValue += (this.maxCloseValue - this.minCloseValue) * 0.125F;
            }
        }

        // clampZero stops either lower-panel range from dipping below 0 after padding.
        if (this.clampZero) {
            if (this.minLowValue < 0.0F) {
                this.minLowValue = 0.0F;
            }

            if (this.minCloseValue < 0.0F) {
                this.minCloseValue = 0.0F;
            }
        }

        // With the multiplicative max, a positive minimum is pulled down to 0 so the bars are
        // measured from a zero baseline.
        if (this.clampHighLine && this.minLowValue > 0.0F) {
            this.minLowValue = 0.0F;
        }

        if (this.clampHighHigh && this.minCloseValue > 0.0F) {
            this.minCloseValue = 0.0F;
        }

    }

    /**
     * Cancels any earlier timer so that only one runs. Two seconds after the finger lifts, it
     * clears the anchor, the scroll step and the long-press state and redraws, which removes the
     * crosshair.
     */
    public final void restartHideTimer() {
        if (this.hideTimer != null) {
            this.hideTimer.cancel();
        }

        this.hideTimer = new CountDownTimer(2000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                StockLineBarView.this.touchAnchorX = 0.0F;
                // A zero step means the next window update moves by no slots.
                StockLineBarView.this.scrollStep = 0;
                StockLineBarView.this.longPressActive = false;
                StockLineBarView.this.invalidate();
                StockLineBarView.getListener(StockLineBarView.this);
            }
        }.start();
    }

    /**
     * Draws lowerRowCount horizontal lines starting at area.top, spaced lowerRowSpacing apart,
     * then outlines the panel.
     */
    public final void drawHorizontalGrid(Canvas canvas, RectF area, float yOffset) {
        for (int i = 0; i < this.lowerRowCount; ++i) {
            canvas.drawLine(0.0F, (float) i * this.lowerRowSpacing + area.top, this.viewWidth, (float) i * this.lowerRowSpacing + area.top, this.gridPaint);
        }

        canvas.drawRect(area, this.gridPaint);
    }

    /**
     * For each visible bar with a non-empty signal, draws a circle at the bar's high value. A
     * signal of "buy" (any case) gets one colour and "B"; any other non-empty signal gets another
     * colour and "S".
     */
    public final void drawBuySellMarkers(Canvas canvas, RectF area, float yOffset, float maxValue, float minValue) {
        if (this.showMarkers) {
            List subList = this.dataList.subList(this.startIndex, this.endIndex);
            if (subList != null && subList.size() > 0) {
                float max = Math.abs(maxValue - minValue);
                // Pixels per unit of value. For example, a height of 220 with range 9..19 gives
                // 22, and a high of 14 lands 220 - 5 * 22 = 110 px below yOffset. A zero span
                // makes the float division infinite, so the scale is set to 0 and every point sits
                // on the bottom line.
                float sideLeft = this.upperChartHeight / max;
                if (Float.isInfinite(sideLeft)) {
                    sideLeft = 0.0F;
                }

                float barWidth = this.barSpacing / 2.0F;
                for (int i = 0; i < subList.size(); ++i) {
                    StockLineBarView.QuoteBar qBar = (StockLineBarView.QuoteBar) subList.get(i);
                    float pointY = this.parseValue(qBar.high);
                    pointY = this.upperChartHeight - (pointY - minValue) * sideLeft;
                    float sideLeft2 = (float) i * this.barSpacing;
                    if (!TextUtils.isEmpty(qBar.signal)) {
                        if (qBar.signal.equalsIgnoreCase("buy")) {
                            this.markerPaint.setColor(-703674);
                            canvas.drawCircle(sideLeft2 + barWidth, yOffset + pointY, (float) this.markerRadius, this.markerPaint);
                            // Moving the baseline down by half the radius roughly centres the
                            // centred text inside the circle.
                            canvas.drawText("B", sideLeft2 + barWidth, yOffset + pointY + (float) this.markerRadius * 0.5F, this.markerTextPaint);
                        } else {
                            this.markerPaint.setColor(-15287696);
                            canvas.drawCircle(sideLeft2 + barWidth, yOffset + pointY, (float) this.markerRadius, this.markerPaint);
                            canvas.drawText("S", sideLeft2 + barWidth, yOffset + pointY + (float) this.markerRadius * 0.5F, this.markerTextPaint);
                        }
                    }
                }

            }
        }
    }

    /**
     * Draws nothing unless a long press is active. It picks the drawn point nearest the anchor x
     * and draws a horizontal line at touchDownY and a vertical line through that point.
     */
    public final void drawCrosshair(Canvas canvas) {
        if (this.longPressActive) {
            // Slots are never narrower than the configured visibleCount, so a short window keeps
            // the same slot width as the layout.
            float visible = this.endIndex - this.startIndex;
            if (visible < this.visibleCount) {
                visible = this.visibleCount;
            }

            float slotWidth = this.getWidth() / visible;
            int index = 0;
            int i = 0;

            // For example, with 100 px slots and an anchor at 250: i=0 fails both slot tests, i=1
            // fails (250 > 200), and i=2 matches (250 <= 300), giving index 2. An anchor at or
            // past the last centre takes the last point. With no recorded centres the loop ends at
            // once with -1.
            while (true) {
                if (i >= this.xPositions.size()) {
                    index = -1;
                    break;
                }

                int lastIndex = this.xPositions.size() - 1;
                float lastX = (Float) this.xPositions.get(lastIndex);
                // A touch left of the first slot selects the first point.
                if (this.touchAnchorX < slotWidth) {
                    break;
                }

                if (this.touchAnchorX <= (float) (i + 1) * slotWidth) {
                    index = i;
                    break;
                }

                if (this.touchAnchorX >= lastX) {
                    index = lastIndex;
                    break;
                }

                ++i;
            }

            if (index != -1) {
                float lineX = (Float) this.xPositions.get(index);
                canvas.drawLine(0.0F, this.touchDownY, this.viewWidth, this.touchDownY, this.crosshairPaint);
                // When the lower panel is hidden, the vertical line stops at the upper panel's
                // bottom.
                if (this.showLines) {
                    canvas.drawLine(lineX, 0.0F, lineX, this.viewHeight, this.crosshairPaint);
                } else {
                    canvas.drawLine(lineX, 0.0F, lineX, this.upperChartBottom, this.crosshairPaint);
                }

            }
        }
    }

    /**
     * Plots the open values as a line across the visible window with linePaint, mapping each value
     * to y in the same way as drawBuySellMarkers. It also records each point's centre for the
     * crosshair.
     */
    public final void drawMaLine(Canvas canvas, RectF area, float yOffset, float maxValue, float minValue) {
        List subList = this.dataList.subList(this.startIndex, this.endIndex);
        if (subList != null && subList.size() > 0) {
            float max = Math.abs(maxValue - minValue);
            float sideLeft = this.upperChartHeight / max;
            if (Float.isInfinite(sideLeft)) {
                sideLeft = 0.0F;
            }

            float barWidth = this.barSpacing / 2.0F;
            boolean started = false;
            // This method starts the crosshair targets from empty each frame, so points from the
            // previous window are not left behind.
            this.xPositions.clear();
            Path linePath = new Path();
            Path shaderPath = new Path();

            for (int i = 0; i < subList.size(); ++i) {
                float pointY = this.parseValue(((StockLineBarView.QuoteBar) subList.get(i)).open);
                pointY = this.upperChartHeight - (pointY - minValue) * sideLeft;
                float sideLeft2 = (float) i * this.barSpacing;
                if (this.showDots) {
                    canvas.drawCircle(sideLeft2 + barWidth, yOffset + pointY, (float) this.dotRadiusPx, this.dotPaint);
                }

                float sideRight = (float) i * this.barSpacing;
                if (!started) {
                    // The first point starts both the stroked path and the area path; every later
                    // point extends both.
                    linePath.moveTo(barWidth, yOffset + pointY);
                    shaderPath.moveTo(barWidth, yOffset + pointY);
                    started = true;
                } else {
                    linePath.lineTo(sideRight + barWidth, yOffset + pointY);
                    shaderPath.lineTo(sideRight + barWidth, yOffset + pointY);
                }

                canvas.drawPath(linePath, this.linePaint);
                // Keys are boxed Float x centres, and values are positions within the visible
                // window, not within dataList.
                this.xToIndexMap.put(sideRight + barWidth, i);
                this.xPositions.add(sideRight + barWidth);
            }

            if (this.drawAreaGradient) {
                // Closes the area path by dropping to the panel bottom at the last slot's centre
                // and then returning to the first centre.
                shaderPath.lineTo(this.viewWidth - barWidth, this.upperChartBottom);
                shaderPath.lineTo(barWidth, this.upperChartBottom);
                LinearGradient shader = new LinearGradient(0.0F, 0.0F, 0.0F, this.upperChartBottom, this.gradientColorLight, 16777215, Shader.TileMode.CLAMP);
                if (MarketTabConfig.isNightSkin) {
                    shader = new LinearGradient(0.0F, 0.0F, 0.0F, this.upperChartBottom, this.gradientColorDark, 16777215, Shader.TileMode.CLAMP);
                }

                this.gradientPaint.setShader(shader);
                canvas.drawPath(shaderPath, this.gradientPaint);
            }

        }
    }

    /**
     * Order matters: the window is chosen, then the ranges are computed over that window, then the
     * panels are drawn, and the crosshair goes last so it sits on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Upper panel from the label row down to upperChartBottom; yOffset is the same label
        // height, added to every y computed from upperChartHeight.
        RectF upperRect = new RectF(0.0F, 0.0F + this.labelHeight, this.viewWidth, this.upperChartBottom);
        float yOffset = 0.0F + this.labelHeight;
        this.getVisibleRangePosition();
        this.updateRanges();
        this.drawTimeLabels(canvas, upperRect, yOffset);
        if (this.showBars) {
            this.drawGrid(canvas, upperRect, yOffset);
            if (this.chartType == CHART_TYPE_BAR) {
                this.drawMaLine(canvas, upperRect, yOffset, this.maxLineValue, this.minLineValue);
                this.drawSecondLine(canvas, upperRect, yOffset, this.maxHighValue, this.minHighValue);
                this.drawBuySellMarkers(canvas, upperRect, yOffset, this.maxHighValue, this.minHighValue);
            } else if (this.chartType == CHART_TYPE_FILL) {
                this.drawVolumeBars(canvas, upperRect, yOffset, this.maxHighValue, this.minHighValue);
                this.drawMaLine(canvas, upperRect, yOffset, this.maxLineValue, this.minLineValue);
            }

            this.drawUpperAxisLabels(canvas, upperRect);
        } else {
            // With the upper panel off, drawMaLine does not run, so the list is cleared here and
            // the lower-panel bar methods refill it.
            this.xPositions.clear();
        }

        if (this.showLines) {
            RectF lowerRect = new RectF(0.0F, this.chartBottomY, this.viewWidth, this.chartBottomBar);
            this.drawHorizontalGrid(canvas, lowerRect, yOffset);
            if (this.chartStyle == LINE_STYLE) {
                // LINE_STYLE pairs with the symmetric range built in updateRanges, so its bars
                // grow up or down from the middle.
                this.drawMirrorBars(canvas, lowerRect);
            } else {
                this.drawBars(canvas, lowerRect);
            }

            this.drawLowerAxisLabels(canvas, lowerRect, yOffset);
        }

        this.drawCrosshair(canvas);
    }

    /**
     * Sizes the view from the measure specs and then reruns updateLayout, so every derived metric
     * follows the new size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Width modes: MeasureSpec.UNSPECIFIED falls back to 100 px, EXACTLY uses the given
        // size, and AT_MOST caps it at 300 px. Height below follows the same rules.
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
                this.viewWidth = 100.0F;
                break;
            case MeasureSpec.EXACTLY:
                this.viewWidth = (float) widthSize;
                break;
            case MeasureSpec.AT_MOST:
                this.viewWidth = (float) Math.min(widthSize, 300);
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
                this.viewHeight = 100.0F;
                break;
            case MeasureSpec.EXACTLY:
                this.viewHeight = (float) heightSize;
                break;
            case MeasureSpec.AT_MOST:
                this.viewHeight = (float) Math.min(heightSize, 300);
        }

        this.setMeasuredDimension((int) this.viewWidth, (int) this.viewHeight);
        this.updateLayout();
    }

    /**
     * The gesture detector sees every event first so it can time long presses. The method always
     * returns true, which keeps the rest of the gesture coming to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchDownX = event.getX();
            this.touchDownY = event.getY();
            // Down sets the drag anchor and the crosshair position to the touch point.
            this.touchAnchorX = this.touchDownX;
            this.touchStartY = this.touchDownY;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float moveX = event.getX();
            float moveY = event.getY();
            this.touchDownX = moveX;
            this.touchDownY = moveY;
            // For example, with 100 px slots (half is 50), an anchor at 300 and a move to 420: the
            // delta is 120, 120 / 50 = 2.4, and it rounds to a scrollStep of 2.
            this.scrollDeltaX = moveX - this.touchAnchorX;
            float halfSpacing = this.barSpacing / 2.0F;
            if (Math.abs(this.scrollDeltaX) > halfSpacing) {
                if (this.touchAnchorX != 0.0F) {
                    float steps = Math.abs(this.scrollDeltaX / halfSpacing);
                    this.scrollStep = (int) (steps + 0.5D);
                    if (this.scrollStep >= 1) {
                        // During a long press the anchor follows the finger, so the crosshair
                        // tracks it. Otherwise the anchor is cleared, and the next move re-anchors
                        // at its own position through the branch below.
                        if (this.longPressActive) {
                            this.touchAnchorX = moveX;
                            this.touchStartY = moveY;
                            this.touchDownX = moveX;
                        } else {
                            this.touchAnchorX = 0.0F;
                            this.touchDownX = 0.0F;
                        }

                        this.invalidate();
                    }
                } else {
                    // With no anchor, this move becomes the new anchor, and the next move measures
                    // its delta from here.
                    this.touchAnchorX = moveX;
                    this.touchDownX = moveX;
                }
            } else if (this.longPressActive) {
                this.invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Lifting the finger after a long press leaves the crosshair showing until the hide
            // timer fires two seconds later.
            if (this.longPressActive) {
                this.restartHideTimer();
            }
        }

        return true;
    }

    /**
     * Draws upperRowCount lines starting at yOffset, the label row, so they line up with the
     * labels placed by drawUpperAxisLabels, then outlines the panel.
     */
    public final void drawGrid(Canvas canvas, RectF area, float yOffset) {
        for (int i = 0; i < this.upperRowCount; ++i) {
            canvas.drawLine(0.0F, (float) i * this.upperRowSpacing + yOffset, this.viewWidth, (float) i * this.upperRowSpacing + yOffset, this.gridPaint);
        }

        canvas.drawRect(area, this.gridPaint);
    }

    /**
     * Draws the lower panel's bars upward from area.bottom. A bar's height is (low - minLow)
     * scaled to the panel. For example, range -10..91.25 over 138 px gives about 1.363 px per
     * unit, so a low of 40 gives 138 - 51.25 * 1.363, about 68 px.
     */
    public final void drawBars(Canvas canvas, RectF area) {
        List subList = this.dataList.subList(this.startIndex, this.endIndex);
        if (subList != null && subList.size() > 0) {
            float max = Math.abs(this.maxLowValue - this.minLowValue);
            float scaleHigh = this.lowerChartHeight / max;
            max = Math.abs(this.maxCloseValue - this.minCloseValue);
            float scaleClose = this.lowerChartHeight / max;
            float gap = this.barSpacing / 2.0F;
            float slotWidth = this.barSpacing;
            float barGap = (float) this.barGapPx;
            if (this.chartStyle == BAR_STYLE_SOLID) {
                if (barGap > slotWidth) {
                    barGap = slotWidth - slotWidth / 4.0F;
                }
            } else if (this.chartStyle == BAR_STYLE_DUAL && barGap > slotWidth) {
                barGap = slotWidth / 2.0F - slotWidth / 4.0F;
            }

            for (int i = 0; i < subList.size(); ++i) {
                StockLineBarView.QuoteBar bar = (StockLineBarView.QuoteBar) subList.get(i);
                float sideLeft = (float) i * this.barSpacing;

                float barHeight = this.lowerChartHeight - (this.maxLowValue - this.parseValue(bar.low)) * scaleHigh;
                float barLeft;
                if (this.chartStyle == BAR_STYLE_SOLID) {
                    // A single bar of barWidthPx, centred in its slot.
                    barLeft = 0.0F + sideLeft + gap - this.barWidthPx / 2.0F;
                    float sideRight = 0.0F + sideLeft + gap + this.barWidthPx / 2.0F;
                    canvas.drawRect(new RectF(barLeft, area.bottom, sideRight, area.bottom - barHeight), this.barFillPaint);
                } else if (this.chartStyle == BAR_STYLE_DUAL) {
                    // Low bar from barGap left of the centre up to the centre, then a close bar of
                    // the same width from the centre rightward, scaled by the close range.
                    barLeft = 0.0F + sideLeft + gap - barGap;
                    float sideCenter = 0.0F + sideLeft + gap;
                    RectF leftBar = new RectF(barLeft, area.bottom, sideCenter, area.bottom - barHeight);
                    canvas.drawRect(leftBar, this.barFillPaint);
                    float closeHeight = this.lowerChartHeight - (this.maxCloseValue - this.parseValue(bar.close)) * scaleClose;
                    RectF rightBar = new RectF(leftBar.right, area.bottom, leftBar.right + barGap, area.bottom - closeHeight);
                    canvas.drawRect(rightBar, this.barFillPaint2);
                }

                // When the upper panel is hidden, these centres become the crosshair's targets.
                if (!this.showBars) {
                    this.xPositions.add(sideLeft + gap);
                }
            }

        }
    }

    /**
     * Plots the high values as a second line with barLinePaint and dotPaint2. It maps values to y
     * in the same way as drawMaLine, but does not touch the crosshair targets.
     */
    public final void drawSecondLine(Canvas canvas, RectF area, float yOffset, float maxValue, float minValue) {
        if (this.showLineBars) {
            List subList = this.dataList.subList(this.startIndex, this.endIndex);
            if (subList != null && subList.size() > 0) {
                float max = Math.abs(maxValue - minValue);
                float sideLeft = this.upperChartHeight / max;
                if (Float.isInfinite(sideLeft)) {
                    sideLeft = 0.0F;
                }

                float sideRight = this.barSpacing / 2.0F;
                boolean started = false;
                Path linePath = new Path();
                Path shaderPath = new Path();

                float pointY;
                for (int i = 0; i < subList.size(); ++i) {
                    pointY = this.parseValue(((StockLineBarView.QuoteBar) subList.get(i)).high);
                    pointY = this.upperChartHeight - (pointY - minValue) * sideLeft;
                    if (this.showDots) {
                        canvas.drawCircle(this.barSpacing * (float) i + sideRight, yOffset + pointY, (float) this.dotRadiusPx, this.dotPaint2);
                    }

                    float sideLeft2 = this.barSpacing * (float) i;
                    if (!started) {
                        linePath.moveTo(sideRight, yOffset + pointY);
                        shaderPath.moveTo(sideRight, yOffset + pointY);
                        started = true;
                    } else {
                        linePath.lineTo(sideLeft2 + sideRight, yOffset + pointY);
                        shaderPath.lineTo(sideLeft2 + sideRight, yOffset + pointY);
                    }

                    canvas.drawPath(linePath, this.barLinePaint);
                }

                if (this.drawAreaGradient) {
                    shaderPath.lineTo(this.viewWidth - sideRight, this.upperChartBottom);
                    shaderPath.lineTo(sideRight, this.upperChartBottom);
                    LinearGradient shader = new LinearGradient(0.0F, 0.0F, 0.0F, this.upperChartBottom, this.gradient2ColorLight, 16777215, Shader.TileMode.CLAMP);
                    if (MarketTabConfig.isNightSkin) {
                        shader = new LinearGradient(0.0F, 0.0F, 0.0F, this.upperChartBottom, this.gradient2ColorDark, 16777215, Shader.TileMode.CLAMP);
                    }

                    this.gradientPaint2.setShader(shader);
                    canvas.drawPath(shaderPath, this.gradientPaint2);
                }

            }
        }
    }

    /**
     * Used for CHART_TYPE_FILL. It draws a bar of barWidthPx for each high value, rising from the
     * upper panel's bottom. The height is (high - min) * upperChartHeight / span, and barLinePaint
     * is set to FILL by applyTheme for this chart type.
     */
    public final void drawVolumeBars(Canvas canvas, RectF area, float yOffset, float maxValue, float minValue) {
        if (this.showLineBars) {
            List subList = this.dataList.subList(this.startIndex, this.endIndex);
            if (subList != null && subList.size() > 0) {
                float max = Math.abs(maxValue - minValue);
                float yZero = this.upperChartHeight / max;
                float barWidth = this.barSpacing / 2.0F;

                for (int i = 0; i < subList.size(); ++i) {
                    StockLineBarView.QuoteBar bar = (StockLineBarView.QuoteBar) subList.get(i);
                    float barHeight = this.parseValue(bar.high);
                    float sideLeft = this.upperChartHeight - (maxValue - barHeight) * yZero;
                    float barHeight2 = this.barSpacing * (float) i + barWidth;
                    float rectLeft = barHeight2 - this.barWidthPx / 2.0F;
                    float rectRight = barHeight2 + this.barWidthPx / 2.0F;
                    RectF barRect = new RectF(rectLeft, area.bottom, rectRight, area.bottom + 0.0F - sideLeft);
                    canvas.drawRect(barRect, this.barLinePaint);
                }

            }
        }
    }

    /**
     * Replaces the contents of dataList, not the list itself. Resetting scrollDeltaX makes the
     * next draw snap to the newest points, and invalidate runs only when the list is non-empty.
     */
    public void setData(List<QuoteBar> list) {
        this.dataList.clear();
        this.dataList.addAll(list);
        this.scrollDeltaX = 0.0F;
        this.padCount = 0;
        if (list != null && list.size() > 0) {
            this.dataCount = this.dataList.size();
            int size = list.size();
            if (this.dataList.size() < this.visibleCount) {
                if (this.padMode == 2) {
                    // Pad the front with empty bars so the data fills the visible window.
                    this.padCount = this.visibleCount - size;
                    for (int i = 0; i < this.visibleCount - size; ++i) {
                        StockLineBarView.QuoteBar emptyBar = new StockLineBarView.QuoteBar("0", "0", "0", "0", "", false);
                        this.dataList.add(0, emptyBar);
                    }
                    this.dataCount = this.dataList.size();
                } else if (this.padMode == 3) {
                    this.visibleCount = this.dataList.size();
                    this.dataCount = this.dataList.size();
                    this.applyTheme();
                }
            }
            this.invalidate();
        }
    }

    /**
     * Draws bars up from or down from the lower panel's middle. The scale is lowerChartHeight / (2
     * * maxLow), which relies on updateRanges having made the range -max..max. Positive values use
     * barFillPaint; zero or negative values use barFillPaint2.
     */
    public final void drawMirrorBars(Canvas canvas, RectF area) {
        List subList = this.dataList.subList(this.startIndex, this.endIndex);
        if (subList != null && subList.size() > 0) {
            float max = this.lowerChartHeight / (this.maxLowValue * 2.0F);
            float gap = this.barSpacing / 2.0F;
            float midY = area.bottom - this.lowerChartHeight / 2.0F;

            for (int i = 0; i < subList.size(); ++i) {
                StockLineBarView.QuoteBar bar = (StockLineBarView.QuoteBar) subList.get(i);
                float sideLeft = this.barSpacing * (float) i;
                float rectLeft;
                float rectRight;
                float barHeight;
                if (this.parseValue(bar.low) > 0.0F) {
                    // The height works out to value * scale. For example, with max 10.75 over 138
                    // px the scale is about 6.42, so a value of 5 gives 69 - 5.75 * 6.42, about 32
                    // px above the middle.
                    barHeight = this.lowerChartHeight / 2.0F - (this.maxLowValue - this.parseValue(bar.low)) * max;
                    rectLeft = sideLeft + gap - this.barWidthPx / 2.0F;
                    rectRight = sideLeft + gap + this.barWidthPx / 2.0F;
                    canvas.drawRect(new RectF(rectLeft, midY, rectRight, midY - barHeight), this.barFillPaint);
                } else {
                    // A negative value gives a negative height. For example, -4 gives 69 - 14.75 *
                    // 6.42, about -25.7, so the rect spans from about 25.7 px below the middle up
                    // to the middle.
                    barHeight = this.lowerChartHeight / 2.0F - (this.maxLowValue - this.parseValue(bar.low)) * max;
                    rectLeft = sideLeft + gap - this.barWidthPx / 2.0F;
                    rectRight = sideLeft + gap + this.barWidthPx / 2.0F;
                    canvas.drawRect(new RectF(rectLeft, midY - barHeight, rectRight, midY), this.barFillPaint2);
                }

                if (!this.showBars) {
                    this.xPositions.add(sideLeft + gap);
                }
            }

        }
    }

    /**
     * Draws x-axis labels on the row just below the upper panel (area.bottom + yOffset).
     */
    public final void drawTimeLabels(Canvas canvas, RectF area, float yOffset) {
        List subList = this.dataList.subList(this.startIndex, this.endIndex);
        this.timeTextPaint.getFontMetrics();
        this.timeTextPaint.measureText("0000/00/00");
        if (!subList.isEmpty()) {
            int visibleLabels;
            float centerX;
            if (this.axisMode == AXIS_MODE_TIME) {
                // Three passes: pass 0 draws the left label, pass 2 the right-aligned last label,
                // and pass 1 a centred middle label with a vertical grid line at half width. The
                // middle label is skipped when front padding is in use.
                for (visibleLabels = 0; visibleLabels < 3; ++visibleLabels) {
                    if (visibleLabels == 0) {
                        // With front padding, the left label comes from the first real bar, at
                        // index padCount. It is drawn only when at least two real bars exist.
                        if (this.padCount != 0 && this.padMode != PAD_MODE_NONE && this.padMode != PAD_MODE_FILL) {
                            if (this.visibleCount - this.padCount > 1) {
                                if (this.visibleCount - this.padCount < 7) {
                                    this.timeTextPaint.setTextAlign(Paint.Align.LEFT);
                                    // In this case the x position depends on visibleCount alone,
                                    // not on padCount.
                                    canvas.drawText(((StockLineBarView.QuoteBar) subList.get(this.padCount)).label, area.left + (float) (this.visibleCount - 8) * this.barSpacing - this.barSpacing / 2.0F, area.bottom + yOffset, this.timeTextPaint);
                                } else {
                                    this.timeTextPaint.setTextAlign(Paint.Align.LEFT);
                                    // Starts the label one slot before the first real bar's slot.
                                    canvas.drawText(((StockLineBarView.QuoteBar) subList.get(this.padCount)).label, area.left + (float) (this.padCount - 1) * this.barSpacing, area.bottom + yOffset, this.timeTextPaint);
                                }
                            }
                        } else {
                            this.timeTextPaint.setTextAlign(Paint.Align.LEFT);
                            canvas.drawText(((StockLineBarView.QuoteBar) subList.get(0)).label, area.left, area.bottom + yOffset, this.timeTextPaint);
                        }
                    } else if (visibleLabels == 2) {
                        this.timeTextPaint.setTextAlign(Paint.Align.RIGHT);
                        centerX = area.right;
                        canvas.drawText(((StockLineBarView.QuoteBar) subList.get(subList.size() - 1)).label, centerX, area.bottom + yOffset, this.timeTextPaint);
                    } else if (this.padCount == 0 || this.padMode == PAD_MODE_NONE || this.padMode == PAD_MODE_FILL) {
                        float lineWidth = area.right / 2.0F;
                        StockLineBarView.QuoteBar midBar = (StockLineBarView.QuoteBar) subList.get(subList.size() / 2);
                        this.timeTextPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(midBar.label, lineWidth, area.bottom + yOffset, this.timeTextPaint);
                        canvas.drawLine(lineWidth, area.top, lineWidth, area.bottom, this.gridPaint);
                    }
                }
            } else if (this.axisMode == AXIS_MODE_INDEX) {
                // Each label gets a section of viewWidth / min(indexLabelCount, 7). The first
                // label is left-aligned at the edge, the last is right-aligned at the other edge,
                // and the rest are centred in section i.
                visibleLabels = this.indexLabelCount;
                if (visibleLabels > 7) {
                    visibleLabels = 7;
                }

                if (subList.isEmpty()) {
                    return;
                }

                float sectionWidth = this.viewWidth / (float) visibleLabels;

                for (int i = 0; i < subList.size(); ++i) {
                    centerX = sectionWidth / 2.0F + (float) i * sectionWidth;
                    if (i == 0) {
                        this.timeTextPaint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(((StockLineBarView.QuoteBar) subList.get(0)).label, area.left, area.bottom + yOffset, this.timeTextPaint);
                    } else if (i == subList.size() - 1) {
                        this.timeTextPaint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(((StockLineBarView.QuoteBar) subList.get(subList.size() - 1)).label, area.right, area.bottom + yOffset, this.timeTextPaint);
                    } else {
                        this.timeTextPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(((StockLineBarView.QuoteBar) subList.get(i)).label, centerX, area.bottom + yOffset, this.timeTextPaint);
                    }
                }
            }
        }

    }

    /**
     * Labels each lower grid row with the low range on the left and the close range on the right,
     * stepping down from the max. For example, range -10..91.25 over three rows steps by 50.625:
     * 91.25, 40.625, -10.
     */
    public final void drawLowerAxisLabels(Canvas canvas, RectF area, float yOffset) {
        float low = this.maxLowValue - this.minLowValue;
        low /= (float) (this.lowerRowCount - 1);
        float close = this.maxCloseValue - this.minCloseValue;
        close /= (float) (this.lowerRowCount - 1);

        for (int i = 0; i < this.lowerRowCount; ++i) {
            float lowValue = this.maxLowValue - (float) i * low;
            float closeValue = this.maxCloseValue - (float) i * close;
            String lowLabel = this.formatValue(this.lowerLeftFormat, lowValue);
            String closeLabel = this.formatValue(this.lowerRightFormat, closeValue);
            if (i == 0) {
                // The top row's text goes just inside the panel, one label height below its top
                // edge minus padding.
                canvas.drawText("" + lowLabel, (float) this.padding, area.top + (float) i * this.lowerRowSpacing + yOffset - (float) this.padding, this.axisTextPaint);
                if (this.showLowerRightLabels) {
                    // axisTextPaint is left-aligned, so right-side labels are measured and shifted
                    // left by their width.
                    float closeWidth = this.axisTextPaint.measureText("" + closeLabel);
                    canvas.drawText("" + closeLabel, area.right - (float) this.padding - closeWidth, area.top + (float) i * this.lowerRowSpacing + yOffset, this.axisTextPaint);
                }
            } else if (i == this.lowerRowCount - 1) {
                // The bottom row's text sits just above the panel's bottom edge.
                canvas.drawText("" + lowLabel, (float) this.padding, area.bottom - (float) this.padding, this.axisTextPaint);
                if (this.showLowerRightLabels) {
                    float closeWidth = this.axisTextPaint.measureText("" + closeLabel);
                    canvas.drawText("" + closeLabel, area.right - (float) this.padding - closeWidth, area.bottom - (float) this.padding, this.axisTextPaint);
                }
            } else {
                // Middle rows are drawn padding below their grid line.
                canvas.drawText("" + lowLabel, (float) this.padding, area.top + (float) i * this.lowerRowSpacing + (float) this.padding, this.axisTextPaint);
                if (this.showLowerRightLabels) {
                    float closeWidth = this.axisTextPaint.measureText("" + closeLabel);
                    canvas.drawText("" + closeLabel, area.right - (float) this.padding - closeWidth, area.top + (float) i * this.lowerRowSpacing + (float) this.padding, this.axisTextPaint);
                }
            }
        }

    }

    /**
     * Labels each upper grid row with the open range on the left and the high range on the right,
     * placing each baseline padding above its grid line. area.top equals the yOffset used by
     * drawGrid, so labels and lines line up.
     */
    public final void drawUpperAxisLabels(Canvas canvas, RectF area) {
        float high = this.maxLineValue - this.minLineValue;
        high /= (float) (this.upperRowCount - 1);
        float highR = this.maxHighValue - this.minHighValue;
        highR /= (float) (this.upperRowCount - 1);

        for (int i = 0; i < this.upperRowCount; ++i) {
            if (this.showFirstUpperRow || i != 0) {
                float safeValue = this.maxLineValue - (float) i * high;
                float highValue = this.maxHighValue - (float) i * highR;
                String safeLabel = this.formatValue(this.upperLeftFormat, safeValue);
                String highLabel = this.formatValue(this.upperRightFormat, highValue);
                float textWidth;
                if (this.showUpperLeftLabels) {
                    // With hideTopLabel the floor is exactly 0, and the bottom-left label is
                    // forced to "0" rather than formatted.
                    if (i == this.upperRowCount - 1 && this.hideTopLabel) {
                        safeLabel = "0";
                    }

                    canvas.drawText("" + safeLabel, (float) this.padding, (float) i * this.upperRowSpacing + area.top - (float) this.padding, this.axisTextPaint);
                }

                if (this.showUpperRightLabels) {
                    if (i == this.upperRowCount - 1 && this.hideBottomLabel) {
                        highLabel = "0";
                    }
                    textWidth = this.axisTextPaint.measureText("" + highLabel);

                    canvas.drawText("" + highLabel, area.right - (float) this.padding - textWidth, (float) i * this.upperRowSpacing + area.top - (float) this.padding, this.axisTextPaint);
                }
            }
        }

    }

    /**
     * An exact 0 always returns "0", whatever the format. For the other values: FORMAT_ROUNDED
     * turns 12.6 into "13", FORMAT_PERCENT appends "%" to the JNumber two-decimal text, and
     * unmatched codes such as DEFAULT_INDEX give Java's float text, so 12.5 becomes "12.5".
     */
    public final String formatValue(int formatType, float value) {
        if (value == 0.0F) {
            return "0";
        } else {
            String label = "";
            if (formatType == FORMAT_PERCENT) {
                label = JNumber.keepTwoDecimal("" + value);
                label = label + "%";
            } else if (formatType == FORMAT_LARGE_NUMBER) {
                label = ReportBase.FormatBigNumKeepTwo1(value + "", false, this.currencySymbol, this.context);
            } else if (formatType == FORMAT_DECIMAL) {
                label = JNumber.keepTwoDecimal("" + value);
            } else if (formatType == FORMAT_ROUNDED) {
                label = "" + Math.round(value);
            } else if (formatType == FORMAT_PRICE) {
                label = ReportBase.formatPrice(this.currencySymbol, value);
            } else {
                label = "" + value;
            }

            return label;
        }
    }

    /**
     * Turns a field string into a float and never throws. Empty, "NaN" and "null" become 0, and so
     * does any text Float.parseFloat rejects, after a stack trace. Padding bars hold "0", so they
     * count as 0 in the ranges.
     */
    public final float parseValue(String valueStr) {
        if (TextUtils.isEmpty(valueStr) || valueStr.equals("") || valueStr.equals("NaN") || valueStr.equals("null")) {

            return 0;
        }
        try {
            return Float.parseFloat(valueStr);

        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Builds every paint once with the current day or night colour; applyTheme refreshes those
     * colours later. The dark grid colour is read from resources here, replacing the field's
     * default.
     */
    public final void initPaints() {
        this.gridColorDark = this.context.getResources().getColor(R.color.night_base_item_divide_color);
        this.gridPaint = new Paint();
        this.gridPaint.setColor(MarketTabConfig.isNightSkin ? this.gridColorDark : this.gridColorLight);
        this.gridPaint.setStrokeWidth(1.0F);
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setAntiAlias(true);
        this.crosshairPaint = new Paint();
        this.crosshairPaint.setColor(this.crosshairColor);
        this.crosshairPaint.setStrokeWidth(2.0F);
        this.crosshairPaint.setStyle(Paint.Style.STROKE);
        this.crosshairPaint.setAntiAlias(true);
        // Crosshair lines are drawn as 5 px dashes with 5 px gaps, starting with a phase of 1.
        DashPathEffect dashEffect = new DashPathEffect(new float[]{5.0F, 5.0F, 5.0F, 5.0F}, 1.0F);
        this.crosshairPaint.setPathEffect(dashEffect);
        this.axisTextPaint = new Paint();
        this.axisTextPaint.setAntiAlias(true);
        this.axisTextPaint.setColor(MarketTabConfig.isNightSkin ? this.axisTextColorDark : this.axisTextColorLight);
        this.axisTextPaint.setTextSize((float) DensityUtil.dip2px(this.getContext(), 10.0F));
        this.axisTextPaint.setTextAlign(Paint.Align.LEFT);
        this.timeTextPaint = new Paint();
        this.timeTextPaint.setAntiAlias(true);
        this.timeTextPaint.setColor(MarketTabConfig.isNightSkin ? this.timeTextColorDark : this.timeTextColorLight);
        this.timeTextPaint.setTextSize((float) DensityUtil.dip2px(this.getContext(), 10.0F));
        this.dotPaint = new Paint();
        this.dotPaint.setAntiAlias(true);
        this.dotPaint.setColor(MarketTabConfig.isNightSkin ? this.dotColorDark : this.dotColorLight);
        this.dotPaint2 = new Paint();
        this.dotPaint2.setAntiAlias(true);
        this.dotPaint2.setColor(MarketTabConfig.isNightSkin ? this.dot2ColorDark : this.dot2ColorLight);
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStrokeWidth(2.0F);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(MarketTabConfig.isNightSkin ? this.lineColorDark : this.lineColorLight);
        this.barLinePaint = new Paint();
        this.barLinePaint.setAntiAlias(true);
        this.barLinePaint.setStrokeWidth(2.0F);
        this.barLinePaint.setStyle(Paint.Style.STROKE);
        this.barLinePaint.setColor(MarketTabConfig.isNightSkin ? this.barLineColorDark : this.barLineColorLight);
        this.barFillPaint = new Paint();
        this.barFillPaint.setColor(MarketTabConfig.isNightSkin ? this.barColorDark : this.barColorLight);
        this.barFillPaint.setStrokeWidth(2.0F);
        this.barFillPaint.setStyle(Paint.Style.FILL);
        this.barFillPaint.setAntiAlias(true);
        this.barFillPaint2 = new Paint();
        this.barFillPaint2.setColor(MarketTabConfig.isNightSkin ? this.barAltColorDark : this.barAltColorLight);
        this.barFillPaint2.setStrokeWidth(2.0F);
        this.barFillPaint2.setStyle(Paint.Style.FILL);
        this.barFillPaint2.setAntiAlias(true);
        this.markerPaint = new Paint();
        this.markerPaint.setAntiAlias(true);
        // This colour is replaced for each marker in drawBuySellMarkers.
        this.markerPaint.setColor(-2010083329);
        this.markerPaint.setStyle(Paint.Style.FILL);
        this.markerPaint.setStrokeWidth(1.0F);
        this.markerTextPaint = new Paint();
        this.markerTextPaint.setAntiAlias(true);
        this.markerTextPaint.setColor(Color.WHITE);
        this.markerTextPaint.setStyle(Paint.Style.FILL);
        this.markerTextPaint.setTextAlign(Paint.Align.CENTER);
        this.markerTextPaint.setTextSize((float) this.markerTextSize);
        // The gradient paints get their shaders only at draw time, when drawAreaGradient is set.
        this.gradientPaint = new Paint();
        this.gradientPaint.setStyle(Paint.Style.FILL);
        this.gradientPaint.setAntiAlias(true);
        this.gradientPaint2 = new Paint();
        this.gradientPaint2.setStyle(Paint.Style.FILL);
        this.gradientPaint2.setAntiAlias(true);
    }

    /**
     * One point of the chart, with values kept as strings and parsed again on every draw. open
     * drives the upper left line, high drives the upper right line or bars and the marker height,
     * low drives the lower bars, close drives the paired or right-hand bars, and label is the axis
     * text. A blank signal means no marker.
     */
    public static class QuoteBar {
        public String signal = "";
        public String note = "";
        public String open;
        public String high;
        public String low;
        public String close;
        public String label;
        public boolean flag;

        public QuoteBar(String open, String high, String low, String close, String label, boolean flag) {
            this.open = open;
            this.high = high;
            this.low = low;
            this.close = close;
            this.label = label;
            this.flag = flag;
        }
    }

    /**
     * Declares no methods; in this class it serves only as the return type of getListener.
     */
    public interface OnChartListener {
    }

    /**
     * Chooses the visible window [startIndex, endIndex). While a long press is active the window
     * is frozen, so the crosshair does not scroll the chart. It applies scrollStep once per call,
     * and onDraw calls it on every frame.
     */
    private void getVisibleRangePosition() {
        if (!this.longPressActive) {
            // No drag: show the newest visibleCount points, or every point when there are fewer.
            if (this.scrollDeltaX == 0.0F) {
                if (this.dataCount > this.visibleCount) {
                    this.endIndex = this.dataCount;
                    this.startIndex = this.dataCount - this.visibleCount;
                } else {
                    this.endIndex = this.dataCount;
                    this.startIndex = 0;
                }
            } else if (this.scrollDeltaX > 0.0F) {// 右移动
                if (this.dataCount > this.visibleCount) {
                    // When scrollOnRelease is set, the window first moves forward by stepSize, and
                    // then the rightward step moves it back. For example, with endIndex 40,
                    // stepSize 1 and scrollStep 2, endIndex ends at 39.
                    if (this.scrollOnRelease) {
                        this.endIndex += this.stepSize;
                        this.startIndex = this.endIndex - this.visibleCount;
                    }
                    // Dragging right shows earlier data. For example, with 40 points and 7
                    // visible, endIndex 40 and scrollStep 2 give the window 31..38.
                    this.endIndex -= this.scrollStep;
                    this.startIndex = this.endIndex - this.visibleCount;
                }

            } else {
                // Dragging left shows later data by moving the end forward by scrollStep.
                if (this.dataCount > this.visibleCount) {
                    this.endIndex += this.scrollStep;
                    this.startIndex = this.endIndex - this.visibleCount;
                }

            }
            // The clamps run in order, and later ones override earlier ones. For example, endIndex
            // 43 with 40 points becomes the window 33..40, and with fewer points than slots the
            // whole list is shown.
            if (this.startIndex < 0) {
                this.startIndex = 0;
                this.endIndex = this.visibleCount;

            }
            if (this.endIndex >= this.dataCount) {
                this.endIndex = this.dataCount;
                this.startIndex = this.dataCount - this.visibleCount;
            }
            if (this.dataCount < this.visibleCount) {
                this.startIndex = 0;
                this.endIndex = this.dataCount;
            }

        }

    }
}
