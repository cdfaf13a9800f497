/*
 * Draws a scrollable, zoomable two-panel chart of StockItem rows: the top panel shows a left
 * series as a line, stacked bars or signed bars, plus a right series and buy/sell marks, and the
 * sub-panel shows bars. Data enters through setData, updateData, initData or prependData, which
 * may pad the front of the list; onMeasure sizes the view and updateLayout derives the panel
 * geometry. Each onDraw picks the window [startIndex, endIndex) from the last drag, recomputes
 * ranges for that window, then runs drawers that read dataList.subList over it and record slot
 * centres in xPositions for the crosshair.
 */
package com.ixnelia.quotes.stock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.LogUtil;
import com.velverio.market.util.CommUtilsKtKt;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.MarketTabConfig;

/**
 * Acts as its own ScaleGestureDetector listener, since init passes this to the detector. Its
 * settings live in public fields that the chained setters below write and the draw methods read on
 * each frame.
 */
public class StockLineBarView2 extends View implements ScaleGestureDetector.OnScaleGestureListener {
    private static final String TAG = "StockLineBarView2";

    /**
     * axisType codes read by drawTimeLabels. AXIS_TYPE_EDGE keeps the default 0, so a view with no
     * setAxisType call draws the first, middle and last labels.
     */
    public static int AXIS_TIME_SEGMENTS = 1;
    public static int AXIS_TIME_COUNT = 2;
    /**
     * barMode codes. BAR_MODE_COMPARE and BAR_MODE_VOLUME pick their own sub-panel drawers in
     * onDraw, and any other value goes to drawHistogram. drawHistogram tells BAR_STYLE_SOLID,
     * which is 0 and so the default barMode, from BAR_STYLE_OUTLINE.
     */
    public static int BAR_STYLE_SOLID;
    public static int BAR_MODE_COMPARE = 1;
    public static int BAR_STYLE_OUTLINE = 2;
    public static int BAR_MODE_VOLUME = 3;
    /**
     * Static, so setSecondaryDisplay on one view changes it for every StockLineBarView2 in the
     * process. It makes drawCombinedBars draw a second bar from rightSecondary, and it makes
     * computePrimaryRange size the range for that bar.
     */
    public static boolean showSecondaryValues;
    /**
     * Left at 0, which matches no FORMAT_* code. The four format fields that start from it
     * therefore print through formatValue's plain Float.toString branch until a setter changes
     * them.
     */
    public static int DEFAULT_DECIMAL;
    public static int FORMAT_PERCENT = 1;
    public static int FORMAT_BIG_NUMBER = 2;
    public static int FORMAT_DECIMAL = 3;
    public static int FORMAT_INTEGER = 4;
    public static int FORMAT_PRICE = 5;
    public static int FORMAT_VOLUME = 6;
    /**
     * Codes shared by drawMode and chartStyle. For drawMode, DRAW_LINE draws a line, DRAW_STACKED
     * draws stacked bars, and DRAW_AREA or VALUE_ABSOLUTE draws signed bars around a middle zero
     * line. For chartStyle, DRAW_LINE adds the right series as a line and DRAW_AREA adds it as
     * bars.
     */
    public static int DRAW_LINE;
    public static int DRAW_AREA = 1;
    public static int VALUE_ABSOLUTE = 2;
    public static int DRAW_STACKED = 3;
    public static int CHART_STYLE_DEFAULT = 2;
    public static int AXIS_TYPE_EDGE;

    /**
     * Passed to the ReportBase formatters in formatValue; it stays empty until setMarketCode or
     * setStockCode is called.
     */
    public String marketCode = "";

    /**
     * Colours come in day/night pairs, and paints and bars take the night one when
     * MarketTabConfig.isNightSkin is set. Grid, label, value, line, area-line and gradient colours
     * reach their paints only through initPaints and refreshStyle. Rise, fall, secondary, buy,
     * sell, bar, fill and volume colours are read while drawing.
     */
    public int gridColorDay = -1513240;
    public int gridColorNight = -16512752;
    public int tickColorDay = -5854794;
    public int tickColorNight = -10065036;
    public int labelColorDay = -5854794;
    public int labelColorNight = -10065036;
    public int valueColorDay = -5854794;
    public int valueColorNight = -10065036;
    public int lineAccentColorDay = -104192;
    public int lineColorDay = -104192;
    public int lineColorNight = -104192;
    public int fillStartDay = -104192;
    public int fillStartNight = -104192;
    public int areaLineColorDay = -5854794;
    public int areaLineColorNight = -5854794;
    public int fillStart2Day = -5854794;
    public int fillStart2Night = -5854794;
    public int gradientStartDay = -104192;
    public int gradientStartNight = -104192;
    public int gradientEndDay = -5854794;
    public int gradientEndNight = -5854794;
    public int dashColor = -13594625;
    public int maskColor = -1724870657;
    public int barColorDay = -13594625;
    public int barColorNight = -13594625;
    public int riseColorDay = -13594625;
    public int riseColorNight = -13594625;
    public int fallColorDay = -13594625;
    public int fallColorNight = -13594625;
    public int secondRiseDay = -13594625;
    public int secondRiseNight = -13594625;
    public int secondFallDay = -13594625;
    public int secondFallNight = -13594625;
    public int buyColorDay = -703674;
    public int sellColorDay = -15287696;
    public int buyColorNight = -703674;
    public int sellColorNight = -15287696;
    public int volumeColorDay = -1724870657;
    public int volumeColorNight = -1724870657;

    /**
     * Value ranges for the current window, zeroed and rebuilt by computeRange on each draw. The
     * plain left and right pairs scale the top panel's two series. The Rect pairs scale the
     * sub-panel's left bars and its right line or bars.
     */
    public float leftMin;
    public float leftMax;
    public float leftRectMin;
    public float leftRectMax;
    public float rightMin;
    public float rightMax;
    public float rightRectMin;
    public float rightRectMax;

    /**
     * viewWidth and viewHeight come from onMeasure. panelTop and panelBottom bound the sub-panel,
     * and labelTextHeight is labelPaint's descent minus top; updateLayout sets all three.
     */
    public float viewHeight = 0.0F;
    public float viewWidth = 0.0F;
    public float panelTop = 0.0F;
    public float panelBottom = 0.0F;
    public float labelTextHeight = 0.0F;

    public Paint gridPaint;
    public Paint dashPaint;
    public Paint labelPaint;
    public Paint valuePaint;
    public Paint linePaint;
    public Paint areaStrokePaint;
    public Paint barPaint;
    public Paint volumePaint;
    public Paint secondaryBarPaint;
    public Paint dotPaint;
    public Paint circlePaint;
    public Paint markerPaint;
    public Paint markerTextPaint;
    public Paint fillPaint;
    public Paint fillPaint2;

    /**
     * Field initialisers run after View's constructor, so getContext() already works here. Both
     * values are pixels, converted once from 9 and 5.5 dp, and are used for the marker letters'
     * text size and the buy/sell circle radius.
     */
    public int labelTextSizeDip = DensityUtil.dip2px(getContext(), 9.0F);
    public int markerRadiusDip = DensityUtil.dip2px(getContext(), 5.5F);
    public int labelPadding = 0;
    public int smallPadding = 0;
    public int labelTextSize = 0;
    /**
     * updateLayout replaces this with about half, or about two thirds, of the height left above
     * the bottom labels.
     */
    public int chartHeight = 140;
    public int topHeight = 70;
    /**
     * Width in pixels of each bar of an outlined histogram pair. updateLayout converts it from
     * markerSizeDip, which starts as this field's initial value.
     */
    public int markerSize = 13;
    public int bottomGap;
    /**
     * visibleCount is how many slots the window shows now. targetCount is the count at scaleFactor
     * 1, which updateScale divides by the zoom factor.
     */
    public int visibleCount = 7;
    public int targetCount = 7;
    public int minBarGap = 3;
    public int maxBarGap = 14;
    /**
     * A distance in pixels. In drawLineArea and drawRightBars, positive values stay at least this
     * far above the panel bottom, so a value at the range minimum still shows.
     */
    public float minLineGap = 4.0F;
    /**
     * barWidth is barWidthBase times scaleFactor, and barWidthBase is barWidthDip converted to
     * pixels. updateLayout and updateScale keep them in step.
     */
    public float barWidth = 10.0F;
    public float barWidthBase = 10.0F;
    public float barWidthDip = 5.0F;
    /**
     * Read by computeRange. A MinFixed flag skips the lower margin. A MaxFixed flag scales the
     * sub-panel maximum by 1.125 and pulls a positive minimum down to 0. The LineMinFixed flags
     * skip the lower margin of the top panel's series.
     */
    public boolean leftMinFixed = false;
    public boolean leftMaxFixed = false;
    public boolean rightMinFixed = false;
    public boolean rightMaxFixed = false;
    public boolean leftLineMinFixed = false;
    public boolean rightLineMinFixed = false;
    public boolean fillEnabled = false;
    /**
     * Slot width, which is viewWidth divided by visibleCount. Item i of the window is centred at i
     * * barSpacing + barSpacing / 2. barSpacingBase keeps the unzoomed value.
     */
    public float barSpacing = 0.0F;
    public float barSpacingBase = 0.0F;
    /**
     * updateData, setData and prependData assign the caller's list here rather than copying it,
     * and front padding is then inserted into that same list. initData instead clears and refills
     * the current one.
     */
    public List<StockItem> dataList = new ArrayList<>();
    /**
     * Half-open window [startIndex, endIndex) into dataList that each data drawer passes to
     * subList, so both must stay within 0..dataList.size(). dataCount counts the pad items too.
     */
    public int startIndex = 0;
    public int endIndex = 0;
    public int dataCount = 0;
    public int circleRadius = 0;
    public boolean drawFirstLabel = true;
    /**
     * Sets how data shorter than the window is handled. Mode 2 inserts zero-valued pad items at
     * the front so the real items sit at the right edge. Mode 3 shrinks visibleCount to the data
     * and relays out. Other values leave the data short.
     */
    public int fillMode = 2;
    /**
     * Number of pad items inserted at the front. drawCrosshair subtracts it so that listener
     * indices count only real items.
     */
    public int padCount = 0;
    /**
     * Force the top panel's left or right minimum to 0 after the margins are added, and make the
     * bottom label print as "0".
     */
    public boolean leftZero = false;
    public boolean rightZero = false;
    public int dataSubType = 1;
    public int dataType = 1;
    /**
     * Number of horizontal grid lines in the top panel, which are also its label rows. It needs at
     * least 2, since updateLayout and drawLeftLabels divide by gridRows - 1.
     */
    public int gridRows = 7;
    public int extraCount = 0;
    /**
     * Grid lines and label rows in the sub-panel. With the default 3 they are top, middle and
     * bottom, and labelSpacing is chartRangeHeight / 2.
     */
    public int labelRowCount = 3;
    public int cachedIndex = 0;
    public boolean topAligned = false;
    public int axisType = AXIS_TYPE_EDGE;
    /**
     * Number of labels for AXIS_TIME_SEGMENTS, capped at 6 and at the window size.
     */
    public int axisSegments = 0;
    /**
     * Sub-panel mode. BAR_MODE_COMPARE draws signed bars around a middle zero line,
     * BAR_MODE_VOLUME draws bars plus a line, and any other value goes to drawHistogram.
     */
    public int barMode = 0;
    public boolean showVolume = false;
    /**
     * When set, computeRange lifts negative sub-panel minimums to 0.
     */
    public boolean clampToZero = false;
    public int markerSizeDip = markerSize;
    public float defaultMinHeight = 140.0F;
    public float circleRadiusDip = 2.0F;
    /**
     * True when both panels are stacked. updateLayout then gives the top panel chartHeight and
     * puts the sub-panel below it; otherwise both panels use the whole height above the time
     * labels.
     */
    public boolean fullPanelLayout = true;
    public boolean showLeftLabels = true;
    public boolean showRightLabels = true;
    public boolean showLeftValues = true;
    public boolean showRightValues = true;
    /**
     * Format codes passed to formatValue for the top panel's left and right labels; the bottom
     * pair does the same for the sub-panel.
     */
    public int topLeftFormat = DEFAULT_DECIMAL;
    public int topRightFormat = DEFAULT_DECIMAL;
    public boolean showDots = false;
    public int bottomLeftFormat = DEFAULT_DECIMAL;
    public int bottomRightFormat = DEFAULT_DECIMAL;
    /**
     * Makes the sub-panel's signed bars use leftSecondary instead of leftExtra, and in
     * BAR_MODE_COMPARE makes its range use it too.
     */
    public boolean useSecondaryValue = false;
    public ScaleGestureDetector scaleDetector;
    public boolean zoomEnabled = true;
    public boolean scaling = false;
    /**
     * scaleFactor is cumulative, and updateScale clamps it to [minScale, maxScale]. visibleCount
     * becomes targetCount / scaleFactor, so targetCount 30 gives 20 items at 1.5 and 10 at 3,
     * capped at dataCount.
     */
    public float scaleFactor = 1.0F;
    public float maxScale = 3.0F;
    public float minScale = 0.2F;
    /**
     * Hit areas, set each time the buttons are drawn. They are null before the first draw, so
     * onTouchEvent checks for null.
     */
    public Rect zoomInRect;
    public Rect zoomOutRect;
    public Rect expandRect;
    public GestureDetector gestureDetector;
    /**
     * Set once onScroll has asked for older data and cleared when new data arrives, so
     * onItemLoadMore is not repeated while a load is pending.
     */
    public boolean loadingMore = false;
    public boolean dataLoaded = false;
    /**
     * onScroll asks for older data once the window starts within this many items of the list's
     * front.
     */
    public int loadThreshold = 2;
    public boolean initFlag = false;

    /**
     * Handles the gesture side of touches. onTouchEvent feeds it every event before running its
     * own drag and button handling.
     */
    public final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            getParent().requestDisallowInterceptTouchEvent(true); //长按的时候，让父类停止拦截此事件，这样它的父类的onInterceptTouchEvent方法就拦截不到move事件
            // Makes drawCrosshair draw on the redraw requested next. It also freezes
            // getVisibleRangePosition, so the window does not scroll while the crosshair moves.
            longPressed = true;
            postInvalidate();
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Fires only while the window's start is near the front, and not during a pinch.
            // loadingMore stays set until updateData, setData, initData or prependData clears it.
            if (startIndex < loadThreshold && !loadingMore && !scaling) {
                if (itemListener != null && !loadingMore && !scaling) {
                    LogUtil.i(TAG, "onItemLoadMore");
                    itemListener.onItemLoadMore();
                }
                loadingMore = true;
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A confirmed single tap goes to axisClickListener, with this view as the clicked
            // view.
            if (axisClickListener != null) {
                axisClickListener.onClick(StockLineBarView2.this);
            }
            if (itemListener != null && dataCount != 0) {
                TextUtils.equals(context.getResources().getString(R.string.zanwushuju), context.getString(R.string.jiazai_chongshi));
            }
            return super.onSingleTapConfirmed(e);
        }
    };

    /**
     * Touch positions. touchDown* is rewritten on moves too. lastTouchX is the drag reference,
     * where 0 means there is no reference yet.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Sign of the last drag. It is positive when the finger moved right, which
     * getVisibleRangePosition turns into a move toward older items; exactly 0 means show the
     * newest items.
     */
    public float scrollDeltaX = 0.0F;
    public float lastTouchX = 0.0F;
    public float lastTouchY;
    public boolean longPressed = false;
    /**
     * Number of items to shift the window on the next draw, counted in half-slot units of drag
     * distance; it is reset to 0 when the finger lifts.
     */
    public int scrollStep;
    /**
     * Centres of the slots drawn this frame, in window order, filled by whichever drawer handles
     * the visible panel. drawCrosshair snaps the long press to one of them.
     */
    public List<Float> xPositions;
    public HashMap<Float, Integer> positionMap = new HashMap<>();
    /**
     * Set when a gesture starts on a zoom or expand button, so that the gesture's moves are not
     * read as a drag.
     */
    public boolean buttonPressed = false;
    public boolean showTopPanel = true;
    public boolean switchTypeFlag = false;
    public boolean showSelectionOnly = false;
    public boolean showSubPanel = true;
    /**
     * Pending countdown that hides the crosshair after the finger lifts; startHideTimer cancels
     * the old one first.
     */
    public CountDownTimer hideTimer;
    /**
     * Set by updateLayout. mainPanelBottom is the top panel's bottom edge, mainChartHeight is the
     * height that top-panel values scale into, and figureStep is the top grid spacing.
     * chartRangeHeight is the sub-panel height and labelSpacing is its row spacing.
     */
    public float mainPanelBottom = 0.0F;
    public float volumeTop = 0.0F;
    public float mainChartHeight = 0.0F;
    public float figureStep = 0.0F;
    public float chartRangeHeight = 0.0F;
    public float labelSpacing = 0.0F;
    /**
     * Last crosshair result: whether the touch was on the right half, and the selected dataList
     * index, pads included.
     */
    public boolean rightSide = false;
    public int selectedIndex = 0;
    public boolean showRightChart = true;
    public boolean showBuySellMarks = false;
    /**
     * drawMode picks how the top panel's left series is drawn, and chartStyle picks how the right
     * series is drawn beside it.
     */
    public int drawMode = DRAW_LINE;
    public int chartStyle = DRAW_LINE;
    public boolean initializing = false;
    public ItemListener itemListener;
    public ExpandListener expandListener;
    public DrawingListener drawingListener;
    /**
     * The context given to the constructor, used for resources, dp conversion and the gesture
     * detectors.
     */
    public Context context;

    public StockLineBarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // init needs no layout values; the sizes come later from onMeasure.
        init();
    }

    public StockLineBarView2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * One dp in pixels, used as the stroke width of lines, dashes and bars. getStrokeWidth1 below
     * gives half a dp, for the grid and the markers.
     */
    private static int getStrokeWidth() {
        return CommUtilsKtKt.getDp(1);
    }

    private static int getStrokeWidth1() {
        return CommUtilsKtKt.getDp(0.5);
    }

    // 根据滑动方向和步数计算当前可见数据的起止位置
    private void getVisibleRangePosition() {
        // Skipped while a long press or pinch is active, so the window holds still under the
        // crosshair and during a zoom; updateScale and the buttons set the indices themselves
        // then.
        if (!longPressed && !scaling) {
            int step = scrollStep;
            // Example with dataCount 50 and visibleCount 7: a zero delta gives [43, 50), and from
            // there a rightward drag with step 3 gives [40, 47).
            if (scrollDeltaX == 0.0F) {
                if (dataCount > visibleCount) {
                    endIndex = dataCount;
                    startIndex = dataCount - visibleCount;
                } else {
                    endIndex = dataCount;
                    startIndex = 0;
                }
            } else if (scrollDeltaX > 0.0F) {
                if (dataCount > visibleCount) {
                    endIndex -= step;
                    startIndex = endIndex - visibleCount;
                }
            } else {
                if (dataCount > visibleCount) {
                    endIndex += step;
                    startIndex = endIndex - visibleCount;
                }
            }

            // Clamps: running past the front pins the window to [0, visibleCount), and running
            // past the end pins it to the last visibleCount items.
            if (startIndex < 0) {
                startIndex = 0;
                endIndex = visibleCount;
            }

            if (endIndex >= dataCount) {
                endIndex = dataCount;
                startIndex = dataCount - visibleCount;
            }

            // Data shorter than the window is shown whole. This also undoes the negative start
            // that the previous clamp produces in that case.
            if (dataCount < visibleCount) {
                startIndex = 0;
                endIndex = dataCount;
            }
            LogUtil.i(TAG, "currentStartPosition:" + startIndex);
        }
    }

    public final void drawMainChart(Canvas canvas, RectF rectF) {
        // DRAW_LINE and DRAW_STACKED have their own drawers. Every other drawMode, DRAW_AREA and
        // VALUE_ABSOLUTE included, draws signed bars.
        if (drawMode == DRAW_LINE) {
            drawLineArea(canvas, rectF, labelTextHeight, leftMax, leftMin);
            return;
        }
        if (drawMode == DRAW_STACKED) {
            drawStackedBars(canvas, rectF);
            return;
        }
        drawSignBars(canvas, rectF);
    }

    public StockLineBarView2 setBarMode(int barMode, boolean clampToZero) {
        this.barMode = barMode;
        this.clampToZero = clampToZero;
        // Clearing the step keeps the next draw from shifting the window.
        scrollStep = 0;
        return this;
    }

    /**
     * Stacks each window item's stackValues as coloured segments rising from the panel bottom.
     * computeRange sets leftMin to 0 in DRAW_STACKED, so gap is pixels per unit over [0, leftMax].
     * Each visible item needs stackValues holding Strings and stackColors holding Integers at the
     * same positions, and only the stacked StockItem constructor sets those lists.
     */
    public final void drawStackedBars(Canvas canvas, RectF rectF) {
        List<StockItem> toDrawList = dataList.subList(startIndex, endIndex);
        if (toDrawList == null || toDrawList.size() <= 0) {
            return;
        }

        float gap = mainChartHeight / (leftMax - leftMin);
        float ww = barSpacing / 2;
        linePaint.setStyle(Paint.Style.FILL);
        xPositions.clear();
        for (int i = 0; i < toDrawList.size(); i++) {
            StockItem stockItem = toDrawList.get(i);
            float px = barSpacing * i;
            float py = rectF.bottom;
            RectF drawRect = new RectF();
            for (int j = 0; j < stockItem.stackValues.size(); j++) {
                float value = parseValue((String) stockItem.stackValues.get(j));
                linePaint.setColor(((Integer) stockItem.stackColors.get(j)).intValue());
                float barHeight = value * gap;
                if (j != 0) {
                    // Each RectF is built with top at the segment's base and bottom at its upper
                    // end, so drawRect.bottom is the previous segment's upper edge and the next
                    // segment starts there. Example: base 200 and value 10 at gap 2 span 200 to
                    // 180, and the next segment starts at 180.
                    py = drawRect.bottom;
                }
                float centerX = ww + px;
                drawRect = new RectF(centerX - barWidth / 2, py, barWidth / 2 + centerX, py - barHeight);
                canvas.drawRect(drawRect, linePaint);
                // Only the first segment records the slot centre, so xPositions gets one entry per
                // item.
                if (j == 0) {
                    xPositions.add(centerX);
                }
            }
        }
    }

    public StockLineBarView2 setVolumeColors(int day, int night) {
        volumeColorDay = day;
        volumeColorNight = night;
        return this;
    }

    /**
     * Draws leftValue as a bar from a zero line at the middle of the top panel, in the rise colour
     * above it for positive values and the fall colour below it otherwise. leftMax serves as the
     * half-range: gap maps leftMax to half the height, and barHeight reduces to yValue * gap.
     * Example: height 200, leftMax 10 and value 5 give gap 10 and a bar 50 pixels up from zeroY.
     */
    public final void drawSignBars(Canvas canvas, RectF rectF) {
        List<StockItem> toDrawList = dataList.subList(startIndex, endIndex);
        if (toDrawList == null || toDrawList.size() <= 0) {
            return;
        }

        float gap = mainChartHeight / (leftMax * 2);
        float ww = barSpacing / 2;
        float zeroY = rectF.bottom - mainChartHeight / 2;
        linePaint.setStyle(Paint.Style.FILL);
        xPositions.clear();
        for (int i = 0; i < toDrawList.size(); i++) {
            StockItem stockItem = toDrawList.get(i);
            float px = barSpacing * i;
            float yValue = parseValue(stockItem.leftValue);
            if (yValue > 0) {
                linePaint.setColor(MarketTabConfig.isNightSkin ? riseColorNight : riseColorDay);
                float barHeight = mainChartHeight / 2 - (leftMax - yValue) * gap;
                RectF rect = new RectF(px + ww - barWidth / 2, zeroY, px + ww + barWidth / 2, zeroY - barHeight);
                canvas.drawRect(rect, linePaint);
            } else {
                linePaint.setColor(MarketTabConfig.isNightSkin ? fallColorNight : fallColorDay);
                // For a negative value barHeight is negative, so zeroY - barHeight lies below the
                // zero line and the bar hangs down from it.
                float barHeight = mainChartHeight / 2 - (leftMax - yValue) * gap;
                RectF rect = new RectF(px + ww - barWidth / 2, zeroY - barHeight, px + ww + barWidth / 2, zeroY);
                canvas.drawRect(rect, linePaint);
            }
            positionMap.put(px + ww, i);
            xPositions.add(px + ww);
        }
    }

    public StockLineBarView2 setAreaLineColors(int day, int night) {
        areaLineColorDay = day;
        areaLineColorNight = night;
        return this;
    }

    /**
     * Sub-panel for BAR_MODE_COMPARE: signed bars of leftExtra, or of leftSecondary, around a zero
     * line in the middle of the panel, an optional rightExtra line and, with showSecondaryValues,
     * a second bar of rightSecondary. A second value with the same sign as the first is stacked
     * beyond it, and one of the other sign starts at the zero line on the opposite side. That is
     * why computePrimaryRange sizes the range by the larger of either value or their sum.
     */
    public final void drawCombinedBars(Canvas canvas, RectF rectF) {
        List<StockItem> toDrawList = dataList.subList(startIndex, endIndex);
        if (toDrawList == null || toDrawList.size() <= 0) return;

        // A flat right range makes gap2 infinite; setting it to 0 lays the line along the panel
        // bottom.
        float gap2 = chartRangeHeight / Math.abs(rightRectMax - rightRectMin);
        if (Float.isInfinite(gap2)) {
            gap2 = 0;
        }

        // leftRectMax is the half-range here, because computeRange makes the COMPARE range
        // symmetric around 0.
        float gap = chartRangeHeight / (leftRectMax * 2);

        float ww = barSpacing / 2;
        float zeroY = rectF.bottom - chartRangeHeight / 2;

        Path path = new Path();
        boolean flag = false;
        for (int i = 0; i < toDrawList.size(); i++) {
            StockItem stockItem = toDrawList.get(i);
            float px = barSpacing * i;
            float yValue = parseValue(stockItem.leftExtra);
            if (useSecondaryValue) {
                yValue = parseValue(stockItem.leftSecondary);
            }
            // The path gains a point for each item with a non-empty rightExtra, starting from the
            // first such item, and it is stroked after each point is added.
            if (showVolume) {
                volumePaint.setStyle(Paint.Style.STROKE);
                volumePaint.setColor(MarketTabConfig.isNightSkin ? volumeColorNight : volumeColorDay);
                float yValue2 = parseValue(stockItem.rightExtra);
                if (!TextUtils.isEmpty(stockItem.rightExtra)) {
                    float drawY = rectF.bottom - (yValue2 - rightRectMin) * gap2;
                    float x = barSpacing * i;
                    if (!flag) {
                        path.moveTo(ww, drawY);
                        flag = true;
                    } else {
                        path.lineTo(x + ww, drawY);
                    }
                    canvas.drawPath(path, volumePaint);
                }
            }

            if (yValue > 0) {
                barPaint.setColor(MarketTabConfig.isNightSkin ? riseColorNight : riseColorDay);
                float barHeight = chartRangeHeight / 2 - (leftRectMax - yValue) * gap;
                RectF rect = new RectF(px + ww - barWidth / 2, zeroY, px + ww + barWidth / 2, zeroY - barHeight);
                canvas.drawRect(rect, barPaint);
                if (showSecondaryValues) {
                    float yValue2 = parseValue(stockItem.rightSecondary);
                    if (yValue2 > 0) {
                        secondaryBarPaint.setColor(MarketTabConfig.isNightSkin ? secondRiseNight : secondRiseDay);
                        float barHeight2 = chartRangeHeight / 2 - (leftRectMax - yValue2) * gap;
                        // rect.bottom is the first bar's upper end here, so this bar continues
                        // upward from it.
                        RectF rect2 = new RectF(px + ww - barWidth / 2, rect.bottom, px + ww + barWidth / 2, rect.bottom - barHeight2);
                        canvas.drawRect(rect2, secondaryBarPaint);
                    } else {
                        secondaryBarPaint.setColor(MarketTabConfig.isNightSkin ? secondFallNight : secondFallDay);
                        float barHeight2 = chartRangeHeight / 2 - (leftRectMax - yValue2) * gap;
                        RectF rect2 = new RectF(px + ww - barWidth / 2, zeroY - barHeight2, px + ww + barWidth / 2, zeroY);
                        canvas.drawRect(rect2, secondaryBarPaint);
                    }
                    // When the top panel is hidden, onDraw clears xPositions and this panel
                    // records the centres instead, one entry per item whichever branch runs.
                    if (!showTopPanel) {
                        xPositions.add(px + ww);
                    }
                }
            } else {
                barPaint.setColor(MarketTabConfig.isNightSkin ? fallColorNight : fallColorDay);
                float barHeight = chartRangeHeight / 2 - (leftRectMax - yValue) * gap;
                RectF rect = new RectF(px + ww - barWidth / 2, zeroY - barHeight, px + ww + barWidth / 2, zeroY);
                canvas.drawRect(rect, barPaint);
                if (showSecondaryValues) {
                    float yValue2 = parseValue(stockItem.rightSecondary);
                    if (yValue2 > 0) {
                        secondaryBarPaint.setColor(MarketTabConfig.isNightSkin ? secondRiseNight : secondRiseDay);
                        float barHeight2 = chartRangeHeight / 2 - (leftRectMax - yValue2) * gap;
                        RectF rect2 = new RectF(px + ww - barWidth / 2, zeroY, px + ww + barWidth / 2, zeroY - barHeight2);
                        canvas.drawRect(rect2, secondaryBarPaint);
                    } else {
                        secondaryBarPaint.setColor(MarketTabConfig.isNightSkin ? secondFallNight : secondFallDay);
                        float barHeight2 = chartRangeHeight / 2 - (leftRectMax - yValue2) * gap;
                        // rect.top is the lower end of a downward first bar, so this bar continues
                        // below it.
                        RectF rect2 = new RectF(px + ww - barWidth / 2, rect.top - barHeight2, px + ww + barWidth / 2, rect.top);
                        canvas.drawRect(rect2, secondaryBarPaint);
                    }
                    if (!showTopPanel) {
                        xPositions.add(px + ww);
                    }
                }
            }
            if (!showTopPanel && !showSecondaryValues) {
                xPositions.add(px + ww);
            }
        }
    }

    public StockLineBarView2 setFillStart2Colors(int day, int night) {
        fillStart2Day = day;
        fillStart2Night = night;
        return this;
    }

    // 底部时间轴文字
    public final void drawTimeLabels(Canvas canvas, RectF rectF, float textHeight) {
        List<StockItem> toDrawList = dataList.subList(startIndex, endIndex);
        valuePaint.getFontMetrics();
        valuePaint.measureText("0000/00/00");
        if (toDrawList.isEmpty()) {
            return;
        }
        // AXIS_TYPE_EDGE draws the first item's label left-aligned, the middle item's label
        // centred at half the width with a vertical grid line, and the last item's label
        // right-aligned. They sit a text height below the top panel, in the gap that updateLayout
        // leaves above the sub-panel.
        if (axisType == AXIS_TYPE_EDGE) {
            for (int i = 0; i < 3; i++) {
                if (i == 0) {
                    valuePaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(toDrawList.get(0).label, rectF.left, rectF.bottom + textHeight, valuePaint);
                } else if (i != 2) {
                    StockItem middle = toDrawList.get(toDrawList.size() / 2);
                    valuePaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(middle.label, rectF.right / 2, rectF.bottom + textHeight, valuePaint);
                    canvas.drawLine(rectF.right / 2, rectF.top, rectF.right / 2, rectF.bottom, gridPaint);
                } else {
                    valuePaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(toDrawList.get(toDrawList.size() - 1).label, rectF.right, rectF.bottom + textHeight, valuePaint);
                }
            }
        } else if (axisType == AXIS_TIME_SEGMENTS) {
            // At most 6 labels. The first and last are pinned to the window's ends, and each label
            // i between them shows item i at the centre of cell i; for example, 4 labels over
            // width 400 put items 1 and 2 at x 150 and 250.
            int count = Math.min(Math.min(axisSegments, 6), toDrawList.size());
            float cellWidth = viewWidth / count;
            for (int i = 0; i < count; i++) {
                float x = cellWidth / 2 + i * cellWidth;
                if (i == 0) {
                    valuePaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(toDrawList.get(0).label, rectF.left, rectF.bottom + textHeight, valuePaint);
                } else if (i == count - 1) {
                    valuePaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(toDrawList.get(toDrawList.size() - 1).label, rectF.right, rectF.bottom + textHeight, valuePaint);
                } else {
                    valuePaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(toDrawList.get(i).label, x, rectF.bottom + textHeight, valuePaint);
                }
            }
        } else if (axisType == AXIS_TIME_COUNT) {
            // One centred label per slot, so the window needs at least visibleCount items; front
            // padding in fill mode 2 provides them.
            int count = visibleCount;
            float cellWidth = viewWidth / count;
            for (int i = 0; i < count; i++) {
                valuePaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(toDrawList.get(i).label, cellWidth / 2 + i * cellWidth, rectF.bottom + textHeight, valuePaint);
            }
        }
    }

    public StockLineBarView2 setSellColors(int day, int night) {
        sellColorDay = day;
        sellColorNight = night;
        return this;
    }

    // 下方面板左右两边的刻度
    public final void drawBottomLabels(Canvas canvas, RectF rectF, float textHeight) {
        // Values step from the range maximum down to its minimum. Example: [-100, 100] with 3 rows
        // prints 100, 0 and -100, and formatValue turns 0 into "0".
        float leftStep = (leftRectMax - leftRectMin) / (labelRowCount - 1);
        float rightStep = (rightRectMax - rightRectMin) / (labelRowCount - 1);
        for (int i = 0; i < labelRowCount; i++) {
            String lStr = formatValue(bottomLeftFormat, leftRectMax - leftStep * i);
            String rStr = formatValue(bottomRightFormat, rightRectMax - rightStep * i);
            // The top row sits just below the frame's top edge, the bottom row just above its
            // bottom edge, and the middle rows a padding below their grid line. Only the right
            // column checks showRightValues.
            if (i == 0) {
                canvas.drawText("" + lStr, labelPadding, rectF.top + labelSpacing * i + textHeight - labelPadding, labelPaint);
                if (showRightValues) {
                    float rWidth = labelPaint.measureText("" + rStr);
                    canvas.drawText("" + rStr, rectF.right - labelPadding - rWidth, rectF.top + i * labelSpacing + textHeight, labelPaint);
                }
            } else if (i == labelRowCount - 1) {
                canvas.drawText("" + lStr, labelPadding, rectF.bottom - labelPadding, labelPaint);
                if (showRightValues) {
                    float rWidth = labelPaint.measureText("" + rStr);
                    canvas.drawText("" + rStr, rectF.right - labelPadding - rWidth, rectF.bottom - labelPadding, labelPaint);
                }
            } else {
                canvas.drawText("" + lStr, labelPadding, rectF.top + labelSpacing * i + labelPadding, labelPaint);
                if (showRightValues) {
                    float rWidth = labelPaint.measureText("" + rStr);
                    canvas.drawText("" + rStr, rectF.right - labelPadding - rWidth, rectF.top + i * labelSpacing + labelPadding, labelPaint);
                }
            }
        }
    }

    /**
     * Sets the window size and the zoom base together. Call it before the data so that padding in
     * fill mode 2 fills up to this count, and before layout so that barSpacing uses it.
     */
    public StockLineBarView2 setVisibleCount(int count) {
        visibleCount = count;
        targetCount = count;
        float countF = count;
        maxBarGap = (int) (maxScale * countF);
        minBarGap = (int) (countF * minScale);
        return this;
    }

    // 上方面板左右两边的刻度
    public final void drawLeftLabels(Canvas canvas, RectF rectF) {
        // Row i shows leftMax - i * step, one row per grid line that drawGridLines draws at
        // figureStep * i, so the last row shows leftMin.
        float valueStep = (leftMax - leftMin) / (gridRows - 1);
        float rightValueStep = (rightMax - rightMin) / (gridRows - 1);
        for (int i = 0; i < gridRows; i++) {
            // With drawFirstLabel off, the top row, which is leftMax with its margin, is left
            // blank.
            if (!drawFirstLabel && i == 0) {
                continue;
            }
            float price = leftMax - i * valueStep;
            float rateValue = rightMax - i * rightValueStep;
            String lStr = formatValue(topLeftFormat, price);
            String rStr = formatValue(topRightFormat, rateValue);

            if (showLeftLabels) {
                // Prints exactly "0" even if float subtraction leaves a tiny remainder at the
                // zeroed minimum.
                if (i == gridRows - 1 && leftZero) {
                    lStr = "0";
                }

                // The top label hangs below the first grid line, and the others sit a padding
                // above their line.
                if (i == 0) {
                    canvas.drawText("" + lStr, labelPadding, figureStep * i + rectF.top + labelTextHeight, labelPaint);
                } else {
                    canvas.drawText("" + lStr, labelPadding, figureStep * i + rectF.top - labelPadding, labelPaint);
                }
            }
            if (showRightLabels) {
                float rWidth = labelPaint.measureText("" + rStr);
                if (i == gridRows - 1 && rightZero) {
                    rStr = "0";
                }
                if (i == 0) {
                    canvas.drawText("" + rStr, rectF.right - labelPadding - rWidth, i * figureStep + rectF.top + labelTextHeight, labelPaint);
                } else {
                    canvas.drawText("" + rStr, rectF.right - labelPadding - rWidth, i * figureStep + rectF.top - labelPadding, labelPaint);
                }
            }
        }
    }

    public StockLineBarView2 setGridRows(int gridRows) {
        this.gridRows = gridRows;
        return this;
    }

    /**
     * A zero value returns "0" before any formatter runs. Codes outside FORMAT_* fall back to
     * Float.toString, so 12.5 prints "12.5". FORMAT_INTEGER uses Math.round, so 2.5 gives 3 and
     * -2.5 gives -2.
     */
    public final String formatValue(int type, float value) {
        if (value == 0) {
            return "0";
        }
        String res;
        if (type == FORMAT_PERCENT) {
            res = JNumber.keepTwoDecimal("" + value) + "%";
        } else if (type == FORMAT_BIG_NUMBER) {
            res = ReportBase.FormatBigNumKeepTwo1("" + value, false, marketCode, context);
        } else if (type == FORMAT_DECIMAL) {
            res = JNumber.keepTwoDecimal("" + value);
        } else if (type == FORMAT_INTEGER) {
            res = "" + Math.round(value);
        } else if (type == FORMAT_PRICE) {
            res = ReportBase.formatPrice(marketCode, value);
        } else if (type == FORMAT_VOLUME) {
            res = JNumber.volumeFormatChina(value, true);
        } else {
            res = "" + value;
        }
        return res;
    }

    /**
     * Maps null, empty, "NaN", "null" and "--" to 0. The "NaN" check matters because
     * Float.parseFloat would return NaN, which would make every min/max comparison fail. Any other
     * text that cannot be parsed also gives 0, after its stack trace is printed.
     */
    public final float parseValue(String str) {
        if (TextUtils.isEmpty(str) || str.equals("") || str.equals("NaN") || str.equals("null") || str.equals("--")) {
            return 0;
        }
        try {
            return Float.parseFloat(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Builds every paint once. refreshStyle re-applies the day/night colours for most of them;
     * markerPaint's colour is replaced for each marker, and the fill paints get their shaders
     * while drawing.
     */
    public final void initPaints() {
        gridPaint = new Paint();
        gridPaint.setColor(MarketTabConfig.isNightSkin ? gridColorNight : gridColorDay);
        gridPaint.setStrokeWidth(getStrokeWidth1());
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);

        dashPaint = new Paint();
        dashPaint.setColor(dashColor);
        dashPaint.setStrokeWidth(getStrokeWidth());
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        // Dashes and gaps of 5 pixels each, for the crosshair lines.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{5.0F, 5.0F, 5.0F, 5.0F}, 1.0F));

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(MarketTabConfig.isNightSkin ? labelColorNight : labelColorDay);
        labelPaint.setTextSize(DensityUtil.dip2px(getContext(), 10.0F));
        labelPaint.setTextAlign(Paint.Align.LEFT);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(MarketTabConfig.isNightSkin ? valueColorNight : valueColorDay);
        valuePaint.setTextSize(DensityUtil.dip2px(getContext(), 10.0F));

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(MarketTabConfig.isNightSkin ? gradientStartNight : gradientStartDay);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(MarketTabConfig.isNightSkin ? gradientEndNight : gradientEndDay);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(getStrokeWidth());
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(MarketTabConfig.isNightSkin ? lineColorNight : lineColorDay);

        areaStrokePaint = new Paint();
        areaStrokePaint.setAntiAlias(true);
        areaStrokePaint.setStrokeWidth(getStrokeWidth());
        areaStrokePaint.setStyle(Paint.Style.STROKE);
        areaStrokePaint.setColor(MarketTabConfig.isNightSkin ? areaLineColorNight : areaLineColorDay);

        barPaint = new Paint();
        barPaint.setColor(MarketTabConfig.isNightSkin ? barColorNight : barColorDay);
        barPaint.setStrokeWidth(getStrokeWidth());
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setAntiAlias(true);

        secondaryBarPaint = new Paint();
        secondaryBarPaint.setColor(MarketTabConfig.isNightSkin ? barColorNight : barColorDay);
        secondaryBarPaint.setStrokeWidth(getStrokeWidth());
        secondaryBarPaint.setStyle(Paint.Style.FILL);
        secondaryBarPaint.setAntiAlias(true);

        volumePaint = new Paint();
        volumePaint.setColor(MarketTabConfig.isNightSkin ? volumeColorNight : volumeColorDay);
        volumePaint.setStrokeWidth(getStrokeWidth());
        volumePaint.setStyle(Paint.Style.FILL);
        volumePaint.setAntiAlias(true);

        markerPaint = new Paint();
        markerPaint.setAntiAlias(true);
        markerPaint.setColor(-2010083329);
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setStrokeWidth(getStrokeWidth1());

        markerTextPaint = new Paint();
        markerTextPaint.setAntiAlias(true);
        markerTextPaint.setColor(Color.WHITE);
        markerTextPaint.setStyle(Paint.Style.FILL);
        markerTextPaint.setTextAlign(Paint.Align.CENTER);
        markerTextPaint.setTextSize(labelTextSizeDip);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        fillPaint2 = new Paint();
        fillPaint2.setStyle(Paint.Style.FILL);
        fillPaint2.setAntiAlias(true);
    }

    public final void init() {
        // The paints must exist before updateLayout, which onMeasure runs, sets labelPaint's text
        // size.
        initPaints();
        xPositions = new ArrayList<>();
        gestureDetector = new GestureDetector(context, gestureListener);
        scaleDetector = new ScaleGestureDetector(context, this);
        dataList = new ArrayList<>();
    }

    public final boolean updateScale() {
        return updateScale(false);
    }

    // 按缩放比例重新计算可见数量与起止位置，force 为按钮缩放
    public final boolean updateScale(boolean force) {
        int count = dataCount;
        // With no data nothing changes, and true is returned.
        if (count <= 0) {
            return true;
        }
        if (scaleFactor < minScale) {
            scaleFactor = minScale;
        } else if (scaleFactor > maxScale) {
            scaleFactor = maxScale;
        }
        int oldCount = visibleCount;
        // Truncating division: targetCount 30 at scaleFactor 1.5 gives 20, and at 1.3 it gives 23.
        visibleCount = (int) (targetCount / scaleFactor);
        if (visibleCount > count) {
            visibleCount = count;
        }
        int diff = visibleCount - oldCount;
        // A pinch that changes the count by fewer than 2 items is reverted, so small finger jitter
        // does not reflow the bars. Button zooms pass force, which applies any change.
        if (Math.abs(diff) < 2 && !force) {
            visibleCount = oldCount;
            return true;
        }
        barSpacing = viewWidth / visibleCount;
        // When the window grows at the newest end, it grows toward older items. A button grows it
        // to the left and, if it hits the front, carries the rest to the right. A pinch splits the
        // growth between both sides, with the odd item on the left.
        if (diff > 0) {
            int end = endIndex;
            int total = dataCount;
            if (end == total) {
                startIndex -= diff;
                if (startIndex < 0) {
                    startIndex = 0;
                }
            } else if (force) {
                int start = startIndex;
                if (start - diff < 0) {
                    startIndex = 0;
                    endIndex = end + (diff - start);
                } else {
                    startIndex = start - diff;
                }
            } else {
                // Example: window [10, 20) of 50 items with growth 5 has half 2 and remainder 1,
                // which make it [7, 22).
                int half = diff / 2;
                int remainder = diff % 2;
                if (end + half <= total) {
                    int newEnd = end + half;
                    endIndex = newEnd;
                    int start = startIndex;
                    if (start - half - remainder < 0) {
                        if (newEnd + diff - start <= total) {
                            endIndex = newEnd + diff - start;
                        } else {
                            endIndex = total;
                        }
                        startIndex = 0;
                    } else {
                        startIndex = start - half - remainder;
                    }
                } else {
                    // When the right side cannot take half of the growth, the window is pinned to
                    // the end and the rest goes to the left, down to 0.
                    int start = startIndex;
                    if (start - (diff - (total - end)) < 0) {
                        startIndex = 0;
                    } else {
                        startIndex = start - (diff - (total - end));
                    }
                    endIndex = total;
                }
            }
        } else if (force) {
            startIndex += Math.abs(diff);
        } else {
            int half = Math.abs(diff) / 2;
            int remainder = Math.abs(diff) % 2;
            startIndex += half;
            endIndex = endIndex - half - remainder;
        }
        // Once the gesture ends, the next onDraw recomputes startIndex as endIndex - visibleCount
        // when scrollDeltaX is non-zero and the data is longer than the window, or jumps to the
        // newest items when scrollDeltaX is 0. endIndex is therefore what anchors the window, and
        // the bar width follows the zoom.
        barWidth = barWidthBase * scaleFactor;
        return true;
    }

    /**
     * flags must hold at least four entries: the left and right top labels, then the left and
     * right bottom value columns. Hiding both value columns sets fullPanelLayout to false, and
     * only setPanels sets it true again, so call this after setPanels.
     */
    public StockLineBarView2 setLabelVisibility(boolean[] flags) {
        showLeftLabels = flags[0];
        showRightLabels = flags[1];
        boolean leftValues = showLeftValues = flags[2];
        boolean rightValues = showRightValues = flags[3];
        if (!leftValues && !rightValues) {
            fullPanelLayout = false;
        }
        return this;
    }

    public StockLineBarView2 setBottomFormats(int leftFormat, int rightFormat) {
        bottomLeftFormat = leftFormat;
        bottomRightFormat = rightFormat;
        return this;
    }

    public StockLineBarView2 setBarWidthDip(float barWidthDip) {
        this.barWidthDip = barWidthDip;
        return this;
    }

    public StockLineBarView2 setValueColors(int day, int night) {
        valueColorDay = day;
        valueColorNight = night;
        return this;
    }

    public StockLineBarView2 setBuyColors(int day, int night) {
        buyColorDay = day;
        buyColorNight = night;
        return this;
    }

    /**
     * Derives the panel geometry from viewWidth, viewHeight and the settings, so it has to run
     * after onMeasure; onMeasure and refreshStyle call it. Example: height 300, text height 14 and
     * 3-pixel padding give chartHeight (283 * 0.66) = 186, figureStep 31 with 7 grid rows, a
     * sub-panel from 206 to 300, and labelSpacing 47.
     */
    public final void updateLayout() {
        bottomGap = DensityUtil.dip2px(context, 50.0F);
        circleRadius = DensityUtil.dip2px(getContext(), circleRadiusDip);
        labelPadding = DensityUtil.dip2px(getContext(), 3.0F);
        smallPadding = DensityUtil.dip2px(getContext(), 4.0F);
        labelTextSize = DensityUtil.dip2px(getContext(), 10.0F);
        topHeight = DensityUtil.dip2px(getContext(), 70.0F);
        markerSize = DensityUtil.dip2px(getContext(), markerSizeDip);

        barWidthBase = DensityUtil.dip2px(getContext(), barWidthDip);
        barWidth = barWidthBase * scaleFactor;

        labelPaint.setTextSize(labelTextSize);
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float textHeight = fm.descent - fm.top;
        labelTextHeight = textHeight;

        // topAligned splits the height evenly between the panels; otherwise the top panel gets
        // about two thirds.
        if (topAligned) {
            chartHeight = (int) ((viewHeight - textHeight - labelPadding) * 0.5);
        } else {
            chartHeight = (int) ((viewHeight - textHeight - labelPadding) * 0.66);
        }
        float mainHeight;
        // Without the stacked layout, the top panel takes all the height above the time labels,
        // and the sub-panel covers the same area from labelTextHeight down.
        if (fullPanelLayout) {
            mainHeight = chartHeight;
        } else {
            mainHeight = viewHeight - textHeight - labelPadding;
        }
        mainChartHeight = mainHeight;  //mainheight为绘制图形的高度。
        figureStep = mainHeight / (gridRows - 1);
        if (!fullPanelLayout) {
            mainPanelBottom = viewHeight - textHeight - labelPadding;
        } else {
            mainPanelBottom = mainHeight;
        }
        barSpacing = viewWidth / visibleCount;
        barSpacingBase = viewWidth / visibleCount;
        RectF chartRect = new RectF(0, labelTextHeight, viewWidth, mainPanelBottom);
        if (fullPanelLayout) {
            // The sub-panel starts one text height plus two paddings below the top panel, which
            // leaves room for the drawTimeLabels text.
            float volumeY = chartRect.bottom + labelTextHeight + labelPadding * 2;
            volumeTop = volumeY;
            panelTop = volumeY;
            chartRangeHeight = viewHeight - volumeY;
            panelBottom = viewHeight;
        } else {
            panelTop = chartRect.top;
            chartRangeHeight = viewHeight - panelTop - labelTextHeight - labelPadding;
            panelBottom = viewHeight - labelTextHeight - labelPadding;
        }
        labelSpacing = chartRangeHeight / (labelRowCount - 1);
    }

    /**
     * Stacks the panels only when both are shown. The change takes effect on the next
     * updateLayout, which onMeasure or refreshStyle runs.
     */
    public StockLineBarView2 setPanels(boolean showTopPanel, boolean showSubPanel) {
        this.showTopPanel = showTopPanel;
        this.showSubPanel = showSubPanel;
        if (showTopPanel && showSubPanel) {
            fullPanelLayout = true;
            return this;
        }
        fullPanelLayout = false;
        return this;
    }

    public StockLineBarView2 setMarketCode(String marketCode) {
        this.marketCode = marketCode;
        return this;
    }

    /**
     * Clears and refills the current dataList, resets both counts to count, and pads or shrinks
     * the data as fillMode says. Only non-empty input updates dataCount, requests a redraw and
     * marks dataLoaded.
     */
    public void initData(String code, int dataType, int dataSubType, List<StockItem> frameItems, int count) {
        visibleCount = count;
        targetCount = count;
        this.dataSubType = dataSubType;
        this.dataType = dataType;
        dataList.clear();
        if (frameItems != null) {
            dataList.addAll(frameItems);
        }
        if (frameItems != null && frameItems.size() > 0) {
            dataCount = frameItems.size();
            int frameSize = frameItems.size();
            padCount = 0;
            if (dataList.size() < targetCount) {
                // Example: 4 items with count 7 get 3 zero-valued pads at the front and padCount
                // 3, so the real items fill the right end of the window.
                if (fillMode == 2) {
                    padCount = targetCount - frameSize;
                    for (int i = 0; i < targetCount - frameSize; i++) {
                        StockItem pad = new StockItem("0", "0", "0", "0", "", false);
                        dataList.add(0, pad);
                    }
                    dataCount = dataList.size();
                } else if (fillMode == 3) {
                    visibleCount = dataList.size();
                    dataCount = dataList.size();
                    refreshStyle();
                }
            }
            invalidate();
            loadingMore = false;
            dataLoaded = true;
        }
    }

    /**
     * Adopts the caller's list and pads into it, up to the larger of visibleCount and targetCount,
     * since a zoom-out can make visibleCount the larger. resetScroll zeroes scrollDeltaX so the
     * next draw jumps to the newest items; without it the window keeps its end where the data
     * allows. longPressed is cleared even for empty input.
     */
    public void updateData(List<StockItem> frameItems, boolean resetScroll) {
        longPressed = false;
        if (frameItems != null && frameItems.size() > 0) {
            dataList = frameItems;
            dataCount = frameItems.size();
            if (resetScroll) {
                scrollDeltaX = 0.0f;
            }
            int frameSize = frameItems.size();
            int minCount = Math.max(visibleCount, targetCount);
            padCount = 0;
            if (dataList.size() < minCount) {
                if (this.fillMode == 2) {
                    int missing = padCount = minCount - frameSize;
                    for (int i = 0; i < missing; i++) {
                        StockItem pad = new StockItem("0", "0", "0", "0", "", false);
                        dataList.add(0, pad);
                    }
                    dataCount = dataList.size();
                } else if (this.fillMode == 3) {
                    visibleCount = dataList.size();
                    targetCount = dataList.size();
                    dataCount = dataList.size();
                    refreshStyle();
                }
            }
            invalidate();
            loadingMore = false;
        }
    }

    /**
     * Swaps in a longer list with older items added at the front, shifting both indices by the
     * growth so the same items stay on screen. Example: dataCount 50 with window [0, 7) and a new
     * list of 80 gives [30, 37). The growth is measured from dataCount, which includes any earlier
     * pads. No redraw is requested, so the shift appears on the next draw.
     */
    public void prependData(List<StockItem> frameItems, boolean showLast, boolean instantScroll) {
        longPressed = false;
        if (frameItems != null && frameItems.size() > 0) {
            endIndex += frameItems.size() - dataCount;
            startIndex += frameItems.size() - dataCount;
            dataList = frameItems;
            dataCount = frameItems.size();
            // The next draw jumps to the newest items only when showLast is set and instantScroll
            // is not.
            if (!instantScroll && showLast) {
                scrollDeltaX = 0.0f;
            }
            int sz = frameItems.size();
            int dataSize = Math.max(visibleCount, targetCount);
            if (dataList.size() < dataSize) {
                if (this.fillMode == 2) {
                    int sz2 = padCount = dataSize - sz;
                    for (int i = 0; i < sz2; i++) {
                        StockItem item = new StockItem("0", "0", "0", "0", "", false);
                        dataList.add(0, item);
                    }
                    dataCount = dataList.size();
                } else if (this.fillMode == 3) {
                    visibleCount = dataList.size();
                    targetCount = dataList.size();
                    dataCount = dataList.size();
                    refreshStyle();
                }
            }
            loadingMore = false;
        }
    }

    public StockLineBarView2 setFillMode(int fillMode) {
        this.fillMode = fillMode;
        return this;
    }

    /** A tap on the chart (its callers open the chart sideways with it). */
    public View.OnClickListener axisClickListener;

    public void setOnAxisClickListener(View.OnClickListener listener) {
        this.axisClickListener = listener;
    }

    public StockLineBarView2 setAxisType(int axisType) {
        this.axisType = axisType;
        return this;
    }

    public StockLineBarView2 setAxisType(int axisType, int axisSegments) {
        this.axisType = axisType;
        this.axisSegments = axisSegments;
        return this;
    }

    public StockLineBarView2 setGridColors(int day, int night) {
        gridColorDay = day;
        gridColorNight = night;
        return this;
    }

    public StockLineBarView2 setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
        return this;
    }

    public StockLineBarView2 setLeftMaxFixed(boolean fixed) {
        leftMaxFixed = fixed;
        return this;
    }

    /**
     * Decides who owns a move. A mostly vertical move of more than twice bottomGap, which is 100
     * dp, goes back to the parent and is not delivered here; a mostly horizontal move stops the
     * parent from intercepting. onTouchEvent rewrites touchDownX and touchDownY during moves, so
     * these distances may be measured from a later point than the press.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = ev.getX();
            touchDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float moveX = ev.getX();
            float moveY = ev.getY();
            if ((Math.abs(moveY - touchDownY) > bottomGap * 2) && (Math.abs(moveY - touchDownY) > Math.abs(moveX - touchDownX))) {
                getParent().requestDisallowInterceptTouchEvent(false); //允许父类拦截事件
                return false;
            }
            if (Math.abs(moveX - touchDownX) > Math.abs(moveY - touchDownY)) {
                getParent().requestDisallowInterceptTouchEvent(true); //禁止父类拦截事件
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public StockLineBarView2 setShowBuySellMarks(boolean showBuySellMarks) {
        this.showBuySellMarks = showBuySellMarks;
        return this;
    }

    public StockLineBarView2 setFillEnabled(boolean enabled) {
        fillEnabled = enabled;
        return this;
    }

    public StockLineBarView2 setLeftMinFixed(boolean fixed) {
        leftMinFixed = fixed;
        return this;
    }

    public StockLineBarView2 setLeftLineMinFixed(boolean fixed) {
        leftLineMinFixed = fixed;
        return this;
    }

    public StockLineBarView2 setRightLineMinFixed(boolean fixed) {
        rightLineMinFixed = fixed;
        return this;
    }

    public StockLineBarView2 setRightMaxFixed(boolean fixed) {
        rightMaxFixed = fixed;
        return this;
    }

    /**
     * Relays out and re-applies the day/night colours to the shared paints, for use after a skin
     * change or a colour setter. secondaryBarPaint, dashPaint and the marker paints are left
     * unchanged. The DRAW_AREA style switches areaStrokePaint to FILL, which is what fills the
     * bars in drawRightBars.
     */
    public StockLineBarView2 refreshStyle() {
        updateLayout();
        if (chartStyle == DRAW_AREA) {
            areaStrokePaint.setStyle(Paint.Style.FILL);
        }
        gridPaint.setColor(MarketTabConfig.isNightSkin ? gridColorNight : gridColorDay);
        labelPaint.setColor(MarketTabConfig.isNightSkin ? labelColorNight : labelColorDay);
        valuePaint.setColor(MarketTabConfig.isNightSkin ? valueColorNight : valueColorDay);
        dotPaint.setColor(MarketTabConfig.isNightSkin ? gradientStartNight : gradientStartDay);
        circlePaint.setColor(MarketTabConfig.isNightSkin ? gradientEndNight : gradientEndDay);
        linePaint.setColor(MarketTabConfig.isNightSkin ? lineColorNight : lineColorDay);
        areaStrokePaint.setColor(MarketTabConfig.isNightSkin ? areaLineColorNight : areaLineColorDay);
        barPaint.setColor(MarketTabConfig.isNightSkin ? barColorNight : barColorDay);
        volumePaint.setColor(MarketTabConfig.isNightSkin ? volumeColorNight : volumeColorDay);
        return this;
    }

    public StockLineBarView2 setDrawFirstLabel(boolean drawFirstLabel) {
        this.drawFirstLabel = drawFirstLabel;
        return this;
    }

    /**
     * Finds the right series' range from rightValue, and the sub-panel's right range from
     * rightExtra, over the window only. The first item seeds the range only while all four values
     * are still 0, as computeRange leaves them. With a single item the maximum's seed stays 0, so
     * one value of -3 gives [-3, 0]. startIndex and endIndex must lie within the list, or subList
     * throws.
     */
    public final void computeSecondaryRange(List<StockItem> frameItems) {
        if (frameItems == null) {
            return;
        }
        List<StockItem> toDrawList = frameItems.subList(startIndex, endIndex);
        if (toDrawList == null || toDrawList.size() <= 0) return;

        if (rightMin == 0 && rightMax == 0 && rightRectMin == 0 && rightRectMax == 0) {
            rightMin = parseValue(toDrawList.get(0).rightValue);  //取第一个最小值
            rightRectMin = parseValue(toDrawList.get(0).rightExtra);
            if (toDrawList.size() > 1) {
                rightMax = parseValue(toDrawList.get(0).rightValue);//取第一个最大值
                rightRectMax = parseValue(toDrawList.get(0).rightExtra);
            }
        }
        for (int i = 0; i < toDrawList.size(); i++) {
            float value = parseValue(toDrawList.get(i).rightValue);
            if (value > rightMax) {
                rightMax = value;
            }
            if (value < rightMin) {
                rightMin = value;
            }
        }

        for (int i = 0; i < toDrawList.size(); i++) {
            float rectValue = parseValue(toDrawList.get(i).rightExtra);
            if (rectValue > rightRectMax) {
                rightRectMax = rectValue;
            }
            if (rectValue < rightRectMin) {
                rightRectMin = rectValue;
            }
        }
    }

    public StockLineBarView2 setBarColors(int day, int night) {
        barColorDay = day;
        barColorNight = night;
        return this;
    }

    /**
     * Walks the window the same way for the left side. The top range uses leftValue, or in
     * DRAW_STACKED each item's segment sum. In VALUE_ABSOLUTE the maximum is taken over absolute
     * values while the minimum stays raw, so computeRange can compare |min| with max.
     */
    public final void computePrimaryRange(List<StockItem> frameItems) {
        if (frameItems == null) {
            return;
        }
        List<StockItem> toDrawList = frameItems.subList(startIndex, endIndex);
        if (toDrawList == null || toDrawList.size() <= 0) {
            return;
        }

        if (leftMin == 0 && leftMax == 0 && leftRectMin == 0 && leftRectMax == 0) {
            leftMin = parseValue(toDrawList.get(0).leftValue);
            leftRectMin = parseValue(toDrawList.get(0).leftExtra);

            // In COMPARE mode with useSecondaryValue, the seed comes from leftSecondary. When
            // showSecondaryValues is on, it comes from the smaller or larger of the two secondary
            // values.
            if (useSecondaryValue && barMode == BAR_MODE_COMPARE) {
                if (showSecondaryValues) {
                    leftRectMin = Math.min(parseValue(toDrawList.get(0).leftSecondary), parseValue(toDrawList.get(0).rightSecondary));
                } else {
                    leftRectMin = parseValue(toDrawList.get(0).leftSecondary);
                }
            }
            if (drawMode == DRAW_STACKED) {
                leftMin = 0;
                for (int i = 0; i < toDrawList.get(0).stackValues.size(); i++) {
                    leftMin += parseValue((String) toDrawList.get(0).stackValues.get(i));
                }
            }
            if (toDrawList.size() > 1) {
                leftMax = parseValue(toDrawList.get(0).leftValue);
                leftRectMax = parseValue(toDrawList.get(0).leftExtra);
                if (useSecondaryValue && barMode == BAR_MODE_COMPARE) {
                    if (showSecondaryValues) {
                        leftRectMax = Math.max(parseValue(toDrawList.get(0).leftSecondary), parseValue(toDrawList.get(0).rightSecondary));
                    } else {
                        leftRectMax = parseValue(toDrawList.get(0).leftSecondary);
                    }
                }
                if (drawMode == VALUE_ABSOLUTE) {
                    leftMax = Math.abs(leftMax);
                }
            }
        }

        for (int i = 0; i < toDrawList.size(); i++) {
            float value = parseValue(toDrawList.get(i).leftValue);
            if (drawMode == DRAW_STACKED) {
                value = 0;
                for (int j = 0; j < toDrawList.get(i).stackValues.size(); j++) {
                    value += parseValue((String) toDrawList.get(i).stackValues.get(j));
                }
            }
            if (value < leftMin) {
                leftMin = value;
            }
            if (drawMode == VALUE_ABSOLUTE) {
                value = Math.abs(value);
            }
            if (value > leftMax) {
                leftMax = value;
            }
        }

        for (int i = 0; i < toDrawList.size(); i++) {
            float rectValue = parseValue(toDrawList.get(i).leftExtra);
            if (useSecondaryValue && barMode == BAR_MODE_COMPARE) {
                // For each item, the bar extent is whichever of leftSecondary, rightSecondary or
                // their sum has the largest magnitude, matching drawCombinedBars. Values 4 and 3
                // stack to 7, while 4 and -3 sit on opposite sides, so 4 counts.
                if (showSecondaryValues) {
                    if (Math.abs(parseValue(toDrawList.get(i).leftSecondary)) > Math.abs(parseValue(toDrawList.get(i).rightSecondary))) {
                        if (Math.abs(parseValue(toDrawList.get(i).leftSecondary)) > Math.abs(parseValue(toDrawList.get(i).leftSecondary) + parseValue(toDrawList.get(i).rightSecondary))) {
                            rectValue = parseValue(toDrawList.get(i).leftSecondary);
                        } else {
                            rectValue = parseValue(toDrawList.get(i).leftSecondary) + parseValue(toDrawList.get(i).rightSecondary);
                        }
                    } else {
                        if (Math.abs(parseValue(toDrawList.get(i).rightSecondary)) > Math.abs(parseValue(toDrawList.get(i).leftSecondary) + parseValue(toDrawList.get(i).rightSecondary))) {
                            rectValue = parseValue(toDrawList.get(i).rightSecondary);
                        } else {
                            rectValue = parseValue(toDrawList.get(i).leftSecondary) + parseValue(toDrawList.get(i).rightSecondary);
                        }
                    }
                } else {
                    rectValue = parseValue(toDrawList.get(i).leftSecondary);
                }
            }
            if (rectValue > leftRectMax) {
                leftRectMax = rectValue;
            }
            if (rectValue < leftRectMin) {
                leftRectMin = rectValue;
            }
        }
    }

    public StockLineBarView2 setRiseFallColors(int riseDay, int riseNight, int fallDay, int fallNight) {
        riseColorDay = riseDay;
        riseColorNight = riseNight;
        fallColorDay = fallDay;
        fallColorNight = fallNight;
        return this;
    }

    // 计算各区域的最大最小值，并上下各留出 1/8 的余量
    public final void computeRange() {
        // Zeroing first makes the two range walks seed from the window's first item.
        leftMin = 0.0F;
        leftMax = 0.0F;
        leftRectMin = 0.0F;
        leftRectMax = 0.0F;
        rightMin = 0.0F;
        rightMax = 0.0F;
        rightRectMin = 0.0F;
        rightRectMax = 0.0F;
        computePrimaryRange(dataList);
        computeSecondaryRange(dataList);
        LogUtil.i(TAG, "leftRectMax:" + leftRectMax);
        LogUtil.i(TAG, "leftRectMin:" + leftRectMin);
        float max = leftMax;
        float min = leftMin;
        // VALUE_ABSOLUTE makes the range symmetric around 0, using the larger of the padded
        // maximum and |minimum|. Example: max 10 and min -6 give pad 0.5 and [-10.5, 10.5], while
        // max 4 and min -10 give pad -0.75 and [-10.75, 10.75].
        if (drawMode == VALUE_ABSOLUTE) {
            float absMin = Math.abs(min);
            float pad = (max - absMin) * 0.125F;
            float top = max + pad;
            leftMax = top;
            float bottom = absMin - pad;
            leftMin = bottom;
            if (top > bottom) {
                leftMin = -top;
            } else {
                leftMax = bottom;
                leftMin = -bottom;
            }
        } else if (drawMode == DRAW_STACKED) {
            // Stacked bars rise from 0, so only the top gets the margin of an eighth.
            leftMin = 0.0F;
            leftMax = max + (max - 0.0F) * 0.125F;
        } else {
            // Other modes pad both ends by an eighth of the span, so [20, 100] becomes [10, 110];
            // leftLineMinFixed keeps the raw minimum.
            float pad = (max - min) * 0.125F;
            leftMax = max + pad;
            if (!leftLineMinFixed) {
                leftMin = min - pad;
            }
        }
        float rMax = rightMax;
        float rMin = rightMin;
        float rPad = (rMax - rMin) * 0.125F;
        rightMax = rMax + rPad;
        if (!rightLineMinFixed) {
            rightMin = rMin - rPad;
        }
        // leftZero and rightZero override the minimum after padding, so the axis starts exactly at
        // 0.
        if (leftZero) {
            leftMin = 0.0F;
        }
        if (rightZero) {
            rightMin = 0.0F;
        }
        float rectMax = leftRectMax;
        // COMPARE gives the left bars the same symmetric range as VALUE_ABSOLUTE, because
        // drawCombinedBars draws them around a middle zero line.
        if (barMode == BAR_MODE_COMPARE) {
            float absMin = Math.abs(leftRectMin);
            float pad = (rectMax - absMin) * 0.125F;
            float top = rectMax + pad;
            leftRectMax = top;
            float bottom = absMin - pad;
            leftRectMin = bottom;
            if (top > bottom) {
                leftRectMax = top;
                leftRectMin = -top;
            } else {
                leftRectMax = bottom;
                leftRectMin = -bottom;
            }
            // The symmetric right values set just below are replaced by the padded maximum, and so
            // is the minimum unless rightMinFixed is set. The net result is a maximum of volMax +
            // (volMax - |volMin|) / 8 and a minimum of |volMin| less that pad, so 100 and 20 give
            // [10, 110].
            float volMax = rightRectMax;
            float absVolMin = Math.abs(rightRectMin);
            float curMax = rightRectMax;
            float curMin = rightRectMin;
            if (curMax > curMin) {
                rightRectMax = curMax;
                rightRectMin = -curMax;
            } else {
                rightRectMax = curMin;
                rightRectMin = -curMin;
            }
            float volPad = (volMax - absVolMin) * 0.125F;
            rightRectMax = volMax + volPad;
            if (!rightMinFixed) {
                rightRectMin = absVolMin - volPad;
            }
        } else {
            // In other bar modes, the minimum drops by an eighth of the span unless leftMinFixed
            // is set. The maximum grows by an eighth of its distance to that new minimum, or by a
            // flat factor of 1.125 with leftMaxFixed. Example: [20, 100] becomes [10, 111.25], or
            // [10, 112.5] with leftMaxFixed.
            float rectMin = leftRectMin;
            leftRectMax = rectMax;
            leftRectMin = rectMin;
            if (!leftMinFixed) {
                leftRectMin = rectMin - (rectMax - rectMin) * 0.125F;
            }
            if (leftMaxFixed) {
                leftRectMax = rectMax * 1.125F;
            } else {
                leftRectMax = rectMax + (rectMax - leftRectMin) * 0.125F;
            }
            // The right range follows the same rules, using rightMinFixed and rightMaxFixed,
            // except that its top margin uses the raw span: [20, 100] becomes [10, 110].
            float volMax = rightRectMax;
            float volMin = rightRectMin;
            rightRectMax = volMax;
            rightRectMin = volMin;
            if (!rightMinFixed) {
                rightRectMin = volMin - (volMax - volMin) * 0.125F;
            }
            if (rightMaxFixed) {
                rightRectMax = volMax * 1.125F;
            } else {
                rightRectMax = volMax + (volMax - volMin) * 0.125F;
            }
        }
        if (clampToZero) {
            if (leftRectMin < 0.0F) {
                leftRectMin = 0.0F;
            }
            if (rightRectMin < 0.0F) {
                rightRectMin = 0.0F;
            }
        }
        // With a fixed maximum, a positive minimum is pulled down to 0, so the bars start from a
        // zero base.
        if (leftMaxFixed && leftRectMin > 0.0F) {
            leftRectMin = 0.0F;
        }
        if (rightMaxFixed && rightRectMin > 0.0F) {
            rightRectMin = 0.0F;
        }
    }

    public StockLineBarView2 setSecondaryColors(int riseDay, int riseNight, int fallDay, int fallNight) {
        secondRiseDay = riseDay;
        secondRiseNight = riseNight;
        secondFallDay = fallDay;
        secondFallNight = fallNight;
        return this;
    }

    // 长按松手 2 秒后隐藏十字线
    public final void startHideTimer() {
        // Cancelling first keeps only one hide pending when long presses follow each other.
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        hideTimer = new CountDownTimer(2000L, 1000L) {
            @Override
            public void onFinish() {
                // onFinish runs on the thread that started the timer, the UI thread here, so
                // calling invalidate is allowed. A scrollDeltaX of 0.1 is non-zero and comes with
                // no step, so the next draw keeps the current window instead of jumping to the
                // newest items. The listener is then told that the selection ended, with the last
                // side and index.
                lastTouchX = 0.0F;
                scrollStep = 0;
                longPressed = false;
                scrollDeltaX = 0.1F;
                invalidate();
                if (itemListener != null) {
                    itemListener.onLongItemRect(false, rightSide, selectedIndex);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    public StockLineBarView2 setLineColors(int day, int night) {
        lineColorDay = day;
        lineColorNight = night;
        return this;
    }

    /**
     * Order matters. The window is fixed and the ranges recomputed before anything uses them, the
     * panel drawers then refill xPositions, and the crosshair comes last so it reads this frame's
     * centres and sits on top of everything.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF mainRect = new RectF(0.0F, 0.0F, viewWidth, mainPanelBottom);
        getVisibleRangePosition();
        // Extra clamps for an out-of-range window: a negative end becomes 0, and a start past the
        // data is pulled back to its end.
        if (endIndex < 0) {
            endIndex = 0;
        }
        if (startIndex > dataCount && dataCount > 1) {
            startIndex = dataCount;
        }
        computeRange();
        // The time labels are drawn even when the top panel is hidden.
        drawTimeLabels(canvas, mainRect, labelTextHeight);
        if (showTopPanel) {
            drawGridLines(canvas, mainRect, labelTextHeight);
            // The DRAW_LINE style draws the left series, the right line and the buy/sell marks.
            // The DRAW_AREA style draws the right bars first, then the left series unless
            // showSelectionOnly is set. Any other chartStyle draws only the grid and the labels.
            if (chartStyle == DRAW_LINE) {
                drawMainChart(canvas, mainRect);
                drawAverageLine(canvas, mainRect, labelTextHeight, rightMax, rightMin);
                drawBuySellMarks(canvas, mainRect, labelTextHeight, rightMax, rightMin);
            } else if (chartStyle == DRAW_AREA) {
                drawRightBars(canvas, mainRect, labelTextHeight, rightMax, rightMin);
                if (!showSelectionOnly) {
                    drawMainChart(canvas, mainRect);
                }
            }
            drawLeftLabels(canvas, mainRect);
        }
        if (showSubPanel) {
            RectF subRect = new RectF(0.0F, panelTop, viewWidth, panelBottom);
            // Without the top panel, no top drawer has filled xPositions, so it is cleared and the
            // sub-panel drawer records the centres.
            if (!showTopPanel) {
                xPositions.clear();
            }
            drawHorizontalGrid(canvas, subRect, labelTextHeight);
            if (barMode == BAR_MODE_COMPARE) {
                drawCombinedBars(canvas, subRect);
            } else if (barMode == BAR_MODE_VOLUME) {
                drawVolumeBars(canvas, subRect);
            } else {
                drawHistogram(canvas, subRect);
            }
            drawBottomLabels(canvas, subRect, labelTextHeight);
        }
        // The buttons are drawn after both panels, and drawing them also refreshes the hit
        // rectangles that onTouchEvent checks.
        drawExpandButton(canvas);
        drawZoomButtons(canvas);
        drawCrosshair(canvas);
        // During a long press drawCrosshair reports instead. Otherwise the listener gets the
        // window's indices, pads included, on each draw.
        if (drawingListener != null && !longPressed) {
            drawingListener.onDrawingDataCount(startIndex, endIndex);
        }
    }

    /**
     * AT_MOST uses the offered size capped at 300 pixels, UNSPECIFIED a fixed 100, and EXACTLY the
     * offered size. updateLayout then recomputes the geometry for that size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == View.MeasureSpec.AT_MOST) {
            viewWidth = Math.min(widthSize, 300);
        } else if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            viewWidth = 100.0F;
        } else if (widthMode == View.MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
        }
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == View.MeasureSpec.AT_MOST) {
            viewHeight = Math.min(heightSize, 300);
        } else if (heightMode == View.MeasureSpec.UNSPECIFIED) {
            viewHeight = 100.0F;
        } else if (heightMode == View.MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        }
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
        updateLayout();
    }

    /**
     * Multiplies the detector's step into the cumulative factor, which updateScale then clamps.
     * With zoom disabled the event is declined.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (!zoomEnabled) {
            return false;
        }
        scaleFactor *= detector.getScaleFactor();
        return updateScale();
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Marks a pinch, during which getVisibleRangePosition stops moving the window and onScroll
        // stops asking for more data. onTouchEvent clears the flag when the finger lifts or the
        // gesture is cancelled.
        scaling = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        LogUtil.i(TAG, "onScaleEnd");
    }

    /**
     * Both detectors see every event first. Then ACTION_DOWN handles the buttons, ACTION_MOVE
     * turns drag distance into scrollStep for the next draw, and ACTION_UP or CANCEL ends the
     * gesture. Returning true keeps the rest of the gesture coming to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
            touchDownY = event.getY();
            if (zoomInRect != null && zoomInRect.contains((int) touchDownX, (int) touchDownY)) {
                scaling = true;
                buttonPressed = true;
                // Zoom in aims for five fewer visible items. At five or fewer visible items the
                // factor is maxScale.
                scaleFactor = visibleCount > 5 ? (float) targetCount / (visibleCount - 5) : maxScale;
                // force applies even a one-item change. With targetCount 30 and visibleCount 30,
                // the factor 1.2 gives 25 items.
                updateScale(true);
                invalidate();
            }
            // The expand button only calls its listener, and clearing scrollStep keeps the window
            // in place.
            if (expandRect != null && expandRect.contains((int) touchDownX, (int) touchDownY)) {
                buttonPressed = true;
                if (expandListener != null) {
                    expandListener.onExpandClick();
                }
                scrollStep = 0;
            }
            if (zoomOutRect != null && zoomOutRect.contains((int) touchDownX, (int) touchDownY)) {
                scaling = true;
                buttonPressed = true;
                // Aims for five more visible items: visibleCount 30 with targetCount 30 gives
                // factor 30/35 and 35 items, capped at dataCount.
                scaleFactor = (float) targetCount / (visibleCount + 5);
                updateScale(true);
                invalidate();
            }
            // The press point becomes both the drag reference and the crosshair position.
            lastTouchX = touchDownX;
            lastTouchY = touchDownY;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !buttonPressed) {
            float x = event.getX();
            float y = event.getY();
            touchDownX = x;
            touchDownY = y;
            // Moves within half a slot only refresh a long-press crosshair. Beyond that, the step
            // is |delta| divided by half a slot, rounded, so a slot of 40 and a 50-pixel drag give
            // step 3.
            scrollDeltaX = x - lastTouchX;
            float halfSpacing = barSpacing / 2.0F;
            if (Math.abs(scrollDeltaX) > halfSpacing) {
                if (lastTouchX != 0.0F) {
                    scrollStep = (int) (Math.abs(scrollDeltaX / halfSpacing) + 0.5);
                    if (scrollStep >= 1) {
                        // A long press follows the finger: the reference moves with it while the
                        // window stays frozen. A drag clears the reference to 0, so the next move
                        // re-seeds it instead of stepping again. A touch exactly at x 0 is
                        // therefore treated as having no reference.
                        if (longPressed) {
                            lastTouchX = x;
                            lastTouchY = y;
                            touchDownX = x;
                        } else {
                            lastTouchX = 0.0F;
                            touchDownX = 0.0F;
                        }
                        invalidate();
                    }
                } else {
                    lastTouchX = x;
                    touchDownX = x;
                }
            } else if (longPressed) {
                invalidate();
            } else if (itemListener != null) {
                itemListener.onLongItemRect(false, false, 0);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            scaling = false;
            buttonPressed = false;
            scrollStep = 0;
            // After a long press, the crosshair stays until the hide timer ends; otherwise the
            // listener is told nothing is selected.
            if (longPressed) {
                startHideTimer();
            } else if (itemListener != null) {
                itemListener.onLongItemRect(false, false, 0);
            }
        }
        return true;
    }

    /**
     * Draws labelRowCount lines spaced labelSpacing apart from the sub-panel top, plus the panel's
     * frame. drawBottomLabels places its rows on the same spacing.
     */
    public final void drawHorizontalGrid(Canvas canvas, RectF rectF, float topMargin) {
        for (int i = 0; i < labelRowCount; i++) {
            canvas.drawLine(0, labelSpacing * i + rectF.top, viewWidth, labelSpacing * i + rectF.top, gridPaint);
        }
        canvas.drawRect(rectF, gridPaint);
    }

    public StockLineBarView2 setFillStartColors(int day, int night) {
        fillStartDay = day;
        fillStartNight = night;
        return this;
    }

    /**
     * Puts B or S circles on the right-series line, using the same mapping as drawAverageLine,
     * which is why onDraw passes rightMax and rightMin. Items with an empty rightValue or signType
     * are skipped. A signType of "buy" in any letter case draws B, and any other text draws S; the
     * baseline sits half a radius below the centre so the letter falls inside the circle.
     */
    public final void drawBuySellMarks(Canvas canvas, RectF rectF, float chartTop, float maxValue, float minValue) {
        if (!showBuySellMarks) {
            return;
        }

        List<StockItem> toDrawList = dataList.subList(startIndex, endIndex);
        if (toDrawList == null || toDrawList.size() <= 0) return;

        float gap = mainChartHeight / Math.abs(maxValue - minValue);
        if (Float.isInfinite(gap)) {
            gap = 0;
        }

        float ww = barSpacing / 2;
        for (int i = 0; i < toDrawList.size(); i++) {
            StockItem stockItem = toDrawList.get(i);
            float yValue = parseValue(stockItem.rightValue);
            if (TextUtils.isEmpty(stockItem.rightValue)) {
                continue;
            }
            float drawY = mainChartHeight - (yValue - minValue) * gap;
            float x = barSpacing * i;
            if (TextUtils.isEmpty(stockItem.signType)) {
                continue;
            }
            if (stockItem.signType.equalsIgnoreCase("buy")) {
                markerPaint.setColor(MarketTabConfig.isNightSkin ? buyColorNight : buyColorDay);
                canvas.drawCircle(x + ww, drawY, markerRadiusDip, markerPaint);
                canvas.drawText("B", x + ww, drawY + markerRadiusDip * 0.5f, markerTextPaint);
            } else {
                markerPaint.setColor(MarketTabConfig.isNightSkin ? sellColorNight : sellColorDay);
                canvas.drawCircle(x + ww, drawY, markerRadiusDip, markerPaint);
                canvas.drawText("S", x + ww, drawY + markerRadiusDip * 0.5f, markerTextPaint);
            }
        }
    }

    public StockLineBarView2 setDrawMode(int drawMode) {
        this.drawMode = drawMode;
        return this;
    }

    /**
     * Drawn only when an expand listener is set, as a 24 dp square 2.5 dp in from the right edge
     * and from the top panel's bottom. The night drawable follows BaseConfig.IS_NIGHT_SKIN rather
     * than the MarketTabConfig flag that the paints use.
     */
    public final void drawExpandButton(Canvas canvas) {
        if (expandListener == null) {
            return;
        }
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.chartexpand);
        if (BaseConfig.IS_NIGHT_SKIN) {
            drawable = getContext().getResources().getDrawable(R.drawable.chartexpandnight);
        }
        int right = (int) (viewWidth - DensityUtil.dip2px(context, 2.5F));
        int left = right - DensityUtil.dip2px(context, 24.0F);
        int bottom = (int) (mainPanelBottom - DensityUtil.dip2px(context, 2.5F));
        int top = bottom - DensityUtil.dip2px(context, 24.0F);
        drawable.setBounds(expandRect = new Rect(left, top, right, bottom));
        drawable.draw(canvas);
    }

    public StockLineBarView2 setPanelFlags(boolean switchTypeFlag, boolean showSelectionOnly) {
        this.switchTypeFlag = switchTypeFlag;
        this.showSelectionOnly = showSelectionOnly;
        return this;
    }

    // 长按时绘制十字线并回调选中项
    public final void drawCrosshair(Canvas canvas) {
        if (longPressed) {
            // Snaps the touch to a slot. Cells are the width divided by the larger of the shown
            // count and visibleCount, and the first cell whose right edge reaches lastTouchX wins,
            // with the last recorded centre as an upper bound. Example: width 280 and 7 slots give
            // 40-pixel cells, so x 95 lands in cell 2, centred at 100.
            float shownCount = endIndex - startIndex;
            float count = shownCount < visibleCount ? visibleCount : shownCount;
            float cellWidth = getWidth() / count;
            int index = 0;
            while (true) {
                if (index >= xPositions.size()) {
                    // With no recorded centres the index is -1, and nothing is drawn or reported.
                    index = -1;
                    break;
                }
                int lastIndex = xPositions.size() - 1;
                float lastX = xPositions.get(lastIndex);
                float touchX = lastTouchX;
                if (touchX < cellWidth) {
                    index = 0;
                    break;
                }
                int next = index + 1;
                if (touchX <= next * cellWidth) {
                    break;
                }
                if (touchX >= lastX) {
                    index = lastIndex;
                    break;
                }
                index = next;
            }
            if (index == -1) {
                return;
            }
            float x = xPositions.get(index);
            float y = touchDownY;
            // A horizontal dash at the touch height. The vertical dash spans both panels when the
            // sub-panel is shown.
            canvas.drawLine(0.0F, y, viewWidth, y, dashPaint);
            if (showSubPanel) {
                canvas.drawLine(x, 0.0F, x, viewHeight, dashPaint);
            } else {
                canvas.drawLine(x, 0.0F, x, mainPanelBottom, dashPaint);
            }
            if (itemListener != null) {
                // rightSide is true when the touch is on the right half. The index given to the
                // listener drops the pad items, and a position outside the list is reported as
                // unselected with index 0.
                int position = index + startIndex;
                selectedIndex = position;
                rightSide = lastTouchX > viewWidth / 2.0F || touchDownX > viewWidth / 2.0F;
                if (position >= 0 && position < dataList.size()) {
                    boolean highlighted = dataList.get(selectedIndex).highlighted;
                    if (highlighted) {
                        itemListener.onLongItemRect(true, rightSide, selectedIndex - padCount);
                        return;
                    }
                    itemListener.onLongItemRect(false, rightSide, selectedIndex - padCount);
                    return;
                }
                itemListener.onLongItemRect(false, rightSide, 0);
            }
            return;
        }
        // Without a long press, each draw reports that nothing is selected.
        if (itemListener != null) {
            itemListener.onLongItemRect(false, false, 0);
        }
    }

    public StockLineBarView2 setTopFormats(int leftFormat, int rightFormat) {
        topLeftFormat = leftFormat;
        topRightFormat = rightFormat;
        return this;
    }

    /**
     * Works like updateData without the scroll reset: it adopts the list, or an empty one for
     * null, and pads or shrinks it according to fillMode. dataCount is updated even for empty
     * input.
     */
    public void setData(List<StockItem> list) {
        dataList = list != null ? list : new ArrayList<StockItem>();
        dataCount = dataList.size();
        longPressed = false;
        if (list != null && list.size() > 0) {
            dataCount = dataList.size();
            int size = list.size();
            int max = Math.max(visibleCount, targetCount);
            padCount = 0;
            if (dataList.size() < max) {
                if (fillMode == 2) {
                    int missing = padCount = max - size;
                    for (int i = 0; i < missing; i++) {
                        StockItem pad = new StockItem("0", "0", "0", "0", "", false);
                        dataList.add(0, pad);
                    }
                    dataCount = dataList.size();
                } else if (fillMode == 3) {
                    visibleCount = dataList.size();
                    targetCount = dataList.size();
                    dataCount = dataList.size();
                    refreshStyle();
                }
            }
            invalidate();
            loadingMore = false;
        }
    }

    /**
     * Draws the left series as a connected line, with y measured from the view top as
     * mainChartHeight - (value - min) * gap. Positive values stay at least minLineGap above
     * mainChartHeight, so with height 186 a value at the minimum is drawn at 182; "0" pads are not
     * lifted. With fillEnabled, the path is closed along mainPanelBottom and filled with a
     * vertical gradient that fades out toward that edge.
     */
    public final void drawLineArea(Canvas canvas, RectF rectF, float textHeight, float maxValue, float minValue) {
        List<StockItem> toDrawList = dataList.subList(startIndex, endIndex);
        if (toDrawList == null || toDrawList.size() <= 0) return;

        // A zero-width range gives an infinite gap, which becomes 0, so the line lies on the panel
        // bottom.
        float gap = mainChartHeight / Math.abs(maxValue - minValue);
        if (Float.isInfinite(gap)) {
            gap = 0;
        }
        float px, py;
        float ww = barSpacing / 2;
        xPositions.clear();
        Path linePath = new Path();
        Path fillPath = new Path();
        boolean startDraw = false;
        for (int i = 0; i < toDrawList.size(); i++) {
            StockItem stockItem = toDrawList.get(i);
            float yValue = parseValue(stockItem.leftValue);
            py = mainChartHeight - (yValue - minValue) * gap;
            if (yValue > 0) {
                if ((mainChartHeight - py) < minLineGap) {
                    py = mainChartHeight - minLineGap;
                }
            }
            if (showDots) {
                canvas.drawCircle(barSpacing * i + ww, py, circleRadius, dotPaint);
            }
            px = barSpacing * i;
            if (!startDraw) {
                linePath.moveTo(ww, py);
                fillPath.moveTo(ww, py);
                startDraw = true;
            } else {
                linePath.lineTo(px + ww, py);
                fillPath.lineTo(px + ww, py);
            }
            linePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(linePath, linePaint);  //绘制首尾相连的path
            positionMap.put(px + ww, i);
            xPositions.add(px + ww);
        }

        if (fillEnabled) {
            fillPath.lineTo(viewWidth - ww, mainPanelBottom);
            fillPath.lineTo(ww, mainPanelBottom);
            Shader fillShader = new LinearGradient(0, 0, 0, mainPanelBottom, fillStartDay, 0x00FFFFFF, Shader.TileMode.CLAMP);
            if (MarketTabConfig.isNightSkin) {
                fillShader = new LinearGradient(0, 0, 0, mainPanelBottom, fillStartNight, 0x00FFFFFF, Shader.TileMode.CLAMP);
            }
            fillPaint.setShader(fillShader);
            canvas.drawPath(fillPath, fillPaint);
        }
    }

    public StockLineBarView2 setLabelColors(int day, int night) {
        labelColorDay = day;
        labelColorNight = night;
        return this;
    }

    /**
     * Lines at figureStep * i from the view top match the rows of drawLeftLabels; the frame is the
     * top panel's rect.
     */
    public final void drawGridLines(Canvas canvas, RectF rectF, float topMargin) {
        for (int i = 0; i < gridRows; i++) {
            canvas.drawLine(0, figureStep * i, viewWidth, figureStep * i, gridPaint);
        }
        canvas.drawRect(rectF, gridPaint);
    }

    public StockLineBarView2 setChartStyle(boolean showRightChart, int chartStyle) {
        this.showRightChart = showRightChart;
        this.chartStyle = chartStyle;
        return this;
    }

    /**
     * Sub-panel for BAR_MODE_VOLUME: leftExtra bars rising from the panel bottom and a rightExtra
     * line, each on its own range. barHeight reduces to (value - leftRectMin) * gap, so with a
     * range of [0, 200] over 100 pixels, a value of 50 draws a 25-pixel bar.
     */
    public void drawVolumeBars(Canvas canvas, RectF rectF) {
        List<StockItem> toDrawList = dataList.subList(startIndex, endIndex);
        if (toDrawList == null || toDrawList.size() <= 0) return;

        float gap = chartRangeHeight / Math.abs(leftRectMax - leftRectMin);
        if (Float.isInfinite(gap)) {
            gap = 0;
        }
        float gap2 = chartRangeHeight / Math.abs(rightRectMax - rightRectMin);
        if (Float.isInfinite(gap2)) {
            gap2 = 0;
        }

        float px, py;
        float ww = barSpacing / 2;

        if (barMode == BAR_MODE_VOLUME) {
            barPaint.setStyle(Paint.Style.FILL);
            volumePaint.setStyle(Paint.Style.STROKE);
        }
        barPaint.setColor(MarketTabConfig.isNightSkin ? barColorNight : barColorDay);
        volumePaint.setColor(MarketTabConfig.isNightSkin ? volumeColorNight : volumeColorDay);
        Path path = new Path();
        boolean flag = false;
        for (int i = 0; i < toDrawList.size(); i++) {
            StockItem stockItem = toDrawList.get(i);
            px = barSpacing * i;
            py = rectF.bottom;
            float yValue = parseValue(stockItem.leftExtra);
            float barHeight = chartRangeHeight - (leftRectMax - yValue) * gap;
            RectF rect = new RectF(px + ww - barWidth / 2, py, px + ww + barWidth / 2, py - barHeight);
            canvas.drawRect(rect, barPaint);
            float yValue2 = parseValue(stockItem.rightExtra);
            if (!TextUtils.isEmpty(stockItem.rightExtra)) {
                float drawY = rectF.bottom - (yValue2 - rightRectMin) * gap2;
                float x = barSpacing * i;
                if (!flag) {
                    path.moveTo(ww, drawY);
                    flag = true;
                } else {
                    path.lineTo(x + ww, drawY);
                }
                canvas.drawPath(path, volumePaint);
            }

            // Records the centres only when the top panel is hidden, as onDraw expects.
            if (!showTopPanel) {
                xPositions.add(px + ww);
            }
        }
    }

    public StockLineBarView2 setDrawingListener(DrawingListener drawingListener) {
        this.drawingListener = drawingListener;
        return this;
    }

    /**
     * Default sub-panel. BAR_STYLE_SOLID draws one centred leftExtra bar per slot.
     * BAR_STYLE_OUTLINE draws a pair: leftExtra in barPaint left of the centre and rightExtra in
     * volumePaint right of it, each scaled to its own range. Other barMode values draw nothing but
     * still record centres.
     */
    public final void drawHistogram(Canvas canvas, RectF rectF) {
        List<StockItem> toDrawList = dataList.subList(startIndex, endIndex);
        if (toDrawList == null || toDrawList.size() <= 0) {
            return;
        }

        float gap = chartRangeHeight / Math.abs(leftRectMax - leftRectMin);
        float gap2 = chartRangeHeight / Math.abs(rightRectMax - rightRectMin);

        float spacing = barSpacing;
        float ww = spacing / 2;
        float pairWidth = markerSize;
        if (barMode == BAR_STYLE_SOLID) {
            if (pairWidth > spacing) {
                float quarter = spacing / 4;
                pairWidth = spacing - quarter;
            }
        } else if (barMode == BAR_STYLE_OUTLINE && pairWidth > spacing) {
            float quarter = spacing / 4;
            spacing /= 2;
            pairWidth = spacing - quarter;
        }

        barPaint.setColor(MarketTabConfig.isNightSkin ? barColorNight : barColorDay);
        for (int i = 0; i < toDrawList.size(); i++) {
            StockItem stockItem = toDrawList.get(i);
            float px = barSpacing * i;
            float py = rectF.bottom;
            float yValue = parseValue(stockItem.leftExtra);
            float barHeight = chartRangeHeight - (leftRectMax - yValue) * gap;

            if (barMode == BAR_STYLE_SOLID) {
                RectF rect = new RectF(px + ww - barWidth / 2, py, px + ww + barWidth / 2, py - barHeight);
                canvas.drawRect(rect, barPaint);
            } else if (barMode == BAR_STYLE_OUTLINE) {
                RectF rect = new RectF(px + ww - pairWidth, py, px + ww, py - barHeight);
                canvas.drawRect(rect, barPaint);
                float yValue2 = parseValue(stockItem.rightExtra);
                float barHeight2 = chartRangeHeight - (rightRectMax - yValue2) * gap2;
                RectF rect2 = new RectF(rect.right, py, rect.right + pairWidth, py - barHeight2);
                canvas.drawRect(rect2, volumePaint);
            }
            if (!showTopPanel) {
                xPositions.add(px + ww);
            }
        }
    }

    public StockLineBarView2 setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
        return this;
    }

    /**
     * Draws the right series (rightValue) as a line on the top panel with areaStrokePaint, scaled
     * to the given range. Items with an empty rightValue add no point, so the line joins across
     * them. With fillEnabled, the line is closed and filled as in drawLineArea, using the
     * fillStart2 colours.
     */
    public final void drawAverageLine(Canvas canvas, RectF rectF, float marginTop, float maxValue, float minValue) {
        if (!showRightChart) {
            return;
        }
        List<StockItem> toDrawList = dataList.subList(startIndex, endIndex);
        if (toDrawList == null || toDrawList.size() <= 0) return;

        float gap = mainChartHeight / Math.abs(maxValue - minValue);
        if (Float.isInfinite(gap)) {
            gap = 0;
        }
        float ww = barSpacing / 2;
        Path path = new Path();
        Path fillPath = new Path();
        boolean flag = false;
        for (int i = 0; i < toDrawList.size(); i++) {
            StockItem stockItem = toDrawList.get(i);
            float yValue = parseValue(stockItem.rightValue);
            if (TextUtils.isEmpty(stockItem.rightValue)) {
                continue;
            }
            float drawY = mainChartHeight - (yValue - minValue) * gap;
            float x = barSpacing * i;
            if (showDots) {
                canvas.drawCircle(x + ww, drawY, circleRadius, circlePaint);
            }

            if (!flag) {
                path.moveTo(ww, drawY);
                fillPath.moveTo(ww, drawY);
                flag = true;
            } else {
                path.lineTo(x + ww, drawY);
                fillPath.lineTo(x + ww, drawY);
            }
            canvas.drawPath(path, areaStrokePaint);  //绘制首尾相连的path
        }
        if (fillEnabled) {
            fillPath.lineTo(viewWidth - ww, mainPanelBottom);
            fillPath.lineTo(ww, mainPanelBottom);
            Shader fillShader = new LinearGradient(0, 0, 0, mainPanelBottom, fillStart2Day, 0x00FFFFFF, Shader.TileMode.CLAMP);
            Shader fillShader2;
            if (MarketTabConfig.isNightSkin) {
                fillShader2 = new LinearGradient(0, 0, 0, mainPanelBottom, fillStart2Night, 0x00FFFFFF, Shader.TileMode.CLAMP);
            } else {
                fillShader2 = fillShader;
            }
            fillPaint2.setShader(fillShader2);
            canvas.drawPath(fillPath, fillPaint2);
        }
    }

    public StockLineBarView2 setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
        return this;
    }

    /**
     * DRAW_AREA style: rightValue bars rising from the top panel's bottom, filled once
     * refreshStyle has set areaStrokePaint to FILL. barHeight is (value - min) * gap, and at least
     * minLineGap for positive values. With showSelectionOnly the left series is not drawn, so
     * these bars supply xPositions.
     */
    public final void drawRightBars(Canvas canvas, RectF rectF, float marginTop, float maxValue, float minValue) {
        if (!showRightChart) {
            return;
        }
        List<StockItem> toDrawList = dataList.subList(startIndex, endIndex);
        if (toDrawList == null || toDrawList.size() <= 0) return;

        float gap = mainChartHeight / Math.abs(maxValue - minValue);
        if (Float.isInfinite(gap)) {
            gap = 0;
        }
        if (showSelectionOnly) {
            xPositions.clear();
        }
        float ww = barSpacing / 2;
        for (int i = 0; i < toDrawList.size(); i++) {
            StockItem stockItem = toDrawList.get(i);
            float yValue = parseValue(stockItem.rightValue);
            if (TextUtils.isEmpty(stockItem.rightValue)) {
                continue;
            }
            float barHeight = mainChartHeight - (maxValue - yValue) * gap;
            if (yValue > 0 && barHeight < minLineGap) {
                barHeight = minLineGap;
            }
            float centerX = barSpacing * i + ww;
            canvas.drawRect(new RectF(centerX - barWidth / 2, rectF.bottom, barWidth / 2 + centerX, rectF.bottom - barHeight), areaStrokePaint);
            if (showSelectionOnly) {
                xPositions.add(centerX);
            }
        }
    }

    public StockLineBarView2 setUseSecondaryValue(boolean useSecondaryValue) {
        this.useSecondaryValue = useSecondaryValue;
        return this;
    }

    /**
     * Both buttons are 24 dp squares along the top panel's bottom. With an expand button at the
     * right edge, they shift one 30 dp step left, putting zoom-in at 32.5 dp and zoom-out at 62.5
     * dp from the edge; otherwise they sit at 2.5 and 32.5 dp.
     */
    public final void drawZoomButtons(Canvas canvas) {
        if (!zoomEnabled) {
            return;
        }
        Drawable addDrawable = getContext().getResources().getDrawable(R.drawable.chartadd);
        Drawable subDrawable = getContext().getResources().getDrawable(R.drawable.chartsub);
        if (BaseConfig.IS_NIGHT_SKIN) {
            addDrawable = getContext().getResources().getDrawable(R.drawable.chartadd_night);
            subDrawable = getContext().getResources().getDrawable(R.drawable.chartsub_night);
        }
        if (expandListener != null) {
            int right = (int) (viewWidth - DensityUtil.dip2px(context, 32.5F));
            int left = right - DensityUtil.dip2px(context, 24.0F);
            int bottom = (int) (mainPanelBottom - DensityUtil.dip2px(context, 2.5F));
            int top = bottom - DensityUtil.dip2px(context, 24.0F);
            addDrawable.setBounds(zoomInRect = new Rect(left, top, right, bottom));
            addDrawable.draw(canvas);
            int subRight = (int) (viewWidth - DensityUtil.dip2px(context, 62.5F));
            int subLeft = subRight - DensityUtil.dip2px(context, 24.0F);
            int subBottom = (int) (mainPanelBottom - DensityUtil.dip2px(context, 2.5F));
            int subTop = subBottom - DensityUtil.dip2px(context, 24.0F);
            subDrawable.setBounds(zoomOutRect = new Rect(subLeft, subTop, subRight, subBottom));
            subDrawable.draw(canvas);
            return;
        }
        int right = (int) (viewWidth - DensityUtil.dip2px(context, 2.5F));
        int left = right - DensityUtil.dip2px(context, 24.0F);
        int bottom = (int) (mainPanelBottom - DensityUtil.dip2px(context, 2.5F));
        int top = bottom - DensityUtil.dip2px(context, 24.0F);
        addDrawable.setBounds(zoomInRect = new Rect(left, top, right, bottom));
        addDrawable.draw(canvas);
        int subRight = (int) (viewWidth - DensityUtil.dip2px(context, 32.5F));
        int subLeft = subRight - DensityUtil.dip2px(context, 24.0F);
        int subBottom = (int) (mainPanelBottom - DensityUtil.dip2px(context, 2.5F));
        int subTop = subBottom - DensityUtil.dip2px(context, 24.0F);
        subDrawable.setBounds(zoomOutRect = new Rect(subLeft, subTop, subRight, subBottom));
        subDrawable.draw(canvas);
    }

    public StockLineBarView2 setSecondaryDisplay(boolean showSecondary, boolean showVolume) {
        // Writes the static flag, so the change reaches every instance.
        showSecondaryValues = showSecondary;
        this.showVolume = showVolume;
        return this;
    }

    /**
     * Indices passed to onLongItemRect exclude leading pad items. (false, false, 0) means nothing
     * is selected.
     */
    // The builder names the 13F brief page (US13FBriefFragment) calls, on this view's own setters and fields.

    public StockLineBarView2 setPanelVisibility(boolean showTopPanel, boolean showSubPanel) {
        return setPanels(showTopPanel, showSubPanel);
    }

    // The crypto ETF section's builder names (StockAnalysisFragmentCryptoETFViewHolder).

    public StockLineBarView2 setPanelsVisible(boolean showTopPanel, boolean showSubPanel) {
        return setPanels(showTopPanel, showSubPanel);
    }

    public StockLineBarView2 setRiseColors(int riseDay, int riseNight, int fallDay, int fallNight) {
        return setRiseFallColors(riseDay, riseNight, fallDay, fallNight);
    }

    public StockLineBarView2 setSecondaryBarColors(int riseDay, int riseNight, int fallDay, int fallNight) {
        return setSecondaryColors(riseDay, riseNight, fallDay, fallNight);
    }

    /** The buying side's colour (the section gives it the rise colour). */
    public StockLineBarView2 setHighlightColors(int day, int night) {
        return setBuyColors(day, night);
    }

    /** The crypto ETF detail page's name for the buying side's colour (the section's setHighlightColors). */
    public StockLineBarView2 setUpBarColors(int day, int night) {
        return setBuyColors(day, night);
    }

    /** The secondary values and the volume shown. */
    public StockLineBarView2 setMarkerFlags(boolean showSecondary, boolean showVolume) {
        return setSecondaryDisplay(showSecondary, showVolume);
    }

    public StockLineBarView2 setSelectionEnabled(boolean switchTypeFlag, boolean showSelectionOnly) {
        return setPanelFlags(switchTypeFlag, showSelectionOnly);
    }

    public StockLineBarView2 setShowFlags(boolean[] flags) {
        return setLabelVisibility(flags);
    }

    /** The same four flags one by one (the ARK scale chart page passes them so). */
    public StockLineBarView2 setShowFlags(boolean leftLabels, boolean rightLabels, boolean leftValues, boolean rightValues) {
        return setLabelVisibility(new boolean[]{leftLabels, rightLabels, leftValues, rightValues});
    }

    /** The left axis starts at zero. */
    public StockLineBarView2 setAnchorMinZero(boolean zero) {
        leftZero = zero;
        return this;
    }

    public StockLineBarView2 setRightMinFixed(boolean fixed) {
        rightMinFixed = fixed;
        return this;
    }

    /** Dots on the line's points. */
    public StockLineBarView2 setMarkerEnabled(boolean enabled) {
        showDots = enabled;
        return this;
    }

    public StockLineBarView2 setFillGradient(boolean enabled) {
        return setFillEnabled(enabled);
    }

    public StockLineBarView2 setLineModeAndVisible(boolean showRightChart, int chartStyle) {
        return setChartStyle(showRightChart, chartStyle);
    }

    public StockLineBarView2 setLabelFormats(int leftFormat, int rightFormat) {
        return setTopFormats(leftFormat, rightFormat);
    }

    public StockLineBarView2 setAxisFormats(int leftFormat, int rightFormat) {
        return setBottomFormats(leftFormat, rightFormat);
    }

    public StockLineBarView2 setGridLineColors(int day, int night) {
        return setGridColors(day, night);
    }

    public StockLineBarView2 setAxisTextColors(int day, int night) {
        tickColorDay = day;
        tickColorNight = night;
        return this;
    }

    /**
     * Uses the same colour for rise and fall, so signed bars no longer change colour with their
     * sign.
     */
    public StockLineBarView2 setTrendColors(int day, int night) {
        return setRiseFallColors(day, night, day, night);
    }

    public StockLineBarView2 setGradientStartColors(int day, int night) {
        gradientStartDay = day;
        gradientStartNight = night;
        return this;
    }

    public StockLineBarView2 setFillColors(int day, int night) {
        return setFillStartColors(day, night);
    }

    // The builder names the broker holding page (US13FBrokerHoldDetailActivity) calls, on this view's
    // own setters, as the 13F brief page's chart of the same colours is built.

    public StockLineBarView2 setAxisVisible(boolean showTopPanel, boolean showSubPanel) {
        return setPanels(showTopPanel, showSubPanel);
    }

    public StockLineBarView2 setLineVisible(boolean[] flags) {
        return setLabelVisibility(flags);
    }

    public StockLineBarView2 setGridLineCount(int count) {
        return setGridRows(count);
    }

    public StockLineBarView2 setScaleEnabled(boolean enabled) {
        return setZoomEnabled(enabled);
    }

    /** Loading more is the item listener's onItemLoadMore, which the page leaves empty: nothing to set. */
    public StockLineBarView2 setLoadMoreEnabled(boolean enabled) {
        return this;
    }

    /** How short data is added to the window (2: padded in front, 3: the window shrinks to it). */
    public StockLineBarView2 setAddType(int addType) {
        return setFillMode(addType);
    }

    /** The long press always shows the crosshair here: nothing to set. */
    public StockLineBarView2 setLongPressEnabled(boolean enabled) {
        return this;
    }

    public StockLineBarView2 setShowLeftAxis(boolean show) {
        showLeftLabels = show;
        return this;
    }

    public StockLineBarView2 setShowRightAxis(boolean show) {
        showRightLabels = show;
        return this;
    }

    /** The bottom axis's dates are always drawn: nothing to set. */
    public StockLineBarView2 setShowBottomAxis(boolean show) {
        return this;
    }

    public StockLineBarView2 setBarStyle(int barStyle, boolean clampToZero) {
        return setBarMode(barStyle, clampToZero);
    }

    public StockLineBarView2 setMaxItemCount(int count) {
        return setVisibleCount(count);
    }

    public StockLineBarView2 setBarSpace(float barWidthDip) {
        return setBarWidthDip(barWidthDip);
    }

    /** Dragging is the zoomed window's scroll, off with the zoom: nothing more to set. */
    public StockLineBarView2 setDragEnabled(boolean enabled) {
        return this;
    }

    public StockLineBarView2 setLineValueFormat(int leftFormat, int rightFormat) {
        return setTopFormats(leftFormat, rightFormat);
    }

    public StockLineBarView2 setBarValueFormat(int leftFormat, int rightFormat) {
        return setBottomFormats(leftFormat, rightFormat);
    }

    public StockLineBarView2 setDivideColor(int day, int night) {
        return setGridColors(day, night);
    }

    public StockLineBarView2 setAxisTextColor(int day, int night) {
        return setAxisTextColors(day, night);
    }

    public StockLineBarView2 setLabelTextColor(int day, int night) {
        return setLabelColors(day, night);
    }

    public StockLineBarView2 setLineColor(int day, int night) {
        return setLineColors(day, night);
    }

    public StockLineBarView2 setBarColor(int day, int night) {
        return setBarColors(day, night);
    }

    /**
     * Uses one colour for both signs of the main signed bars.
     */
    public StockLineBarView2 setBarLightColor(int day, int night) {
        return setRiseFallColors(day, night, day, night);
    }

    /**
     * Uses one colour for both signs of the second bars in drawCombinedBars.
     */
    public StockLineBarView2 setBarSelectColor(int day, int night) {
        return setSecondaryColors(day, night, day, night);
    }

    public StockLineBarView2 setLineShadowColor(int day, int night) {
        return setGradientStartColors(day, night);
    }

    public StockLineBarView2 setBarShadowColor(int day, int night) {
        return setFillStartColors(day, night);
    }

    /**
     * Adopts items as updateData does, so the caller's list receives any front padding.
     */
    public void setChartData(List<StockItem> items, boolean resetScroll) {
        updateData(items, resetScroll);
    }

    public void setStockCode(String code) {
        setMarketCode(code);
    }

    /** Shows the items (oldest first) of pages 1..pageIndex of pageSize each, count at a time. */
    public void setDataWithPeriod(String code, int pageIndex, int pageSize, List<StockItem> items, int count) {
        // Keeps this view's current dataType and dataSubType.
        initData(code, dataType, dataSubType, items, count);
    }

    /**
     * drawCrosshair calls onLongItemRect with the item's highlighted flag as selected. onScroll
     * calls onItemLoadMore when the window nears the list's front, once per pending load.
     */
    public static interface ItemListener {
        void onLongItemRect(boolean selected, boolean rightSide, int index);

        void onItemLoadMore();
    }

    /**
     * Receives the window's start and end, pads included, after each draw outside a long press.
     */
    public static interface DrawingListener {
        void onDrawingDataCount(int start, int end);
    }

    /**
     * Called when the expand button is pressed, before the finger lifts.
     */
    public static interface ExpandListener {
        void onExpandClick();
    }

    //记录数据组
    public static class StockItem {
        /**
         * Used for pad items. It is the only constructor that sets highlighted; the others leave
         * it at its initial true.
         */
        public StockItem(String leftValue, String rightValue, String leftExtra, String rightExtra,
                         String label, boolean highlighted) {
            this.leftValue = leftValue;
            this.rightValue = rightValue;
            this.leftExtra = leftExtra;
            this.rightExtra = rightExtra;
            this.label = label;
            this.highlighted = highlighted; //高亮
        }

        /**
         * For DRAW_STACKED: stackValues holds String values and stackColors holds Integer colours
         * at matching positions.
         */
        public StockItem(String leftValue, String rightValue, String leftExtra, String rightExtra,
                         String label, String[] tags, ArrayList stackValues, ArrayList stackColors) {
            this.leftValue = leftValue;
            this.rightValue = rightValue;
            this.leftExtra = leftExtra;
            this.rightExtra = rightExtra;
            this.label = label;
            this.tags = tags;
            this.stackValues = stackValues;
            this.stackColors = stackColors;
        }

        /**
         * Carries signType for the buy/sell marks, plus the secondary values used in
         * BAR_MODE_COMPARE.
         */
        public StockItem(String leftValue, String rightValue, String leftExtra, String rightExtra,
                         String signType, String signText, String leftSecondary, String rightSecondary,
                         String label) {
            this.leftValue = leftValue;
            this.rightValue = rightValue;
            this.leftExtra = leftExtra;
            this.rightExtra = rightExtra;
            this.signType = signType;
            this.signText = signText;
            this.leftSecondary = leftSecondary;
            this.rightSecondary = rightSecondary;
            this.label = label;     //时间点
        }

        public StockItem(String leftValue, String rightValue, String leftExtra, String rightExtra, String label) {
            this.leftValue = leftValue;
            this.rightValue = rightValue;
            this.leftExtra = leftExtra;
            this.rightExtra = rightExtra;
            this.label = label;
        }

        /**
         * leftValue feeds the top panel's left series, and rightValue feeds its right series and
         * the buy/sell heights. leftExtra and rightExtra feed the sub-panel's bars and its line or
         * second bars, and label is the time-axis text. All are read through parseValue, so
         * placeholders count as 0.
         */
        public String leftValue;
        public String rightValue;
        public String leftExtra;
        public String rightExtra;
        public String label;

        public String[] tags;
        public ArrayList stackValues;
        public ArrayList stackColors;

        /**
         * A signType of "buy" in any letter case marks B, and other text marks S. leftSecondary
         * and rightSecondary are read only in BAR_MODE_COMPARE, with useSecondaryValue or
         * showSecondaryValues.
         */
        public String signType = "";
        public String signText = "";
        public String leftSecondary = "";
        public String rightSecondary = "";
        public String note = "";
        /** The 13F brief chart's point: its date, holding value and net price. */
        public String date = "";
        public String value = "";
        public String cost = "";
        /**
         * Reported as the selected flag of onLongItemRect.
         */
        public boolean highlighted = true;
    }
}
