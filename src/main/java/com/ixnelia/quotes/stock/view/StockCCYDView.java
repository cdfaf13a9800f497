/*
 * A scrollable Android chart view with an upper area and a lower area. The upper area draws a
 * polyline of value1 and, as a line or filled bars, an overlay of value2; the lower area draws
 * value3 bars, value3/value4 bar pairs, or value3 bars above and below a centre line. Each onDraw
 * picks the visible window of dataList from the scroll state, recomputes padded min/max ranges for
 * that window, then draws X labels, grids, series, Y labels and, while long-pressed, a crosshair.
 * onTouchEvent turns horizontal drags into a scrollItems count that the next draw uses. A long
 * press freezes the window and reports the item under the finger through ItemSelectListener, and a
 * timer hides it two seconds after release. Set options with the chained setters, then call
 * applyColors; onMeasure runs computeLayout again with the measured size.
 */
package com.ixnelia.quotes.stock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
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

public class StockCCYDView extends View {
    /**
     * overlayStyle value for filled value2 bars in the upper area; applyColors switches
     * barLinePaint to FILL when it is chosen.
     */
    public static int STYLE_BAR = 1;
    //overlay style
    public static int STYLE_LINE = 0;
    //X label style 3
    public static int X_LABELS_THREE = 0;
    //X label style 7
    public static int X_LABELS_SEVEN = 1;
    //bar style[candle type, double bar]
    public static int CHART_CANDLE_TYPE = 1;
    /**
     * barStyle value that draws value3 and value4 side by side, meeting at each item's centre;
     * CHART_BAR_SINGLE (0, the barStyle default) draws value3 alone, and CHART_CANDLE_TYPE routes
     * onDraw to drawCandleBars.
     */
    public static int CHART_BAR_PAIRED = 2;
    /**
     * Format code that no formatValue branch matches, so the value is printed with plain
     * float-to-string conversion.
     */
    public static int DEFAULT_INT = 0;
    /**
     * Format codes read by formatValue for the four Y-label positions.
     */
    public static int UNIT_PERCENT = 1;
    public static int UNIT_BIG_NUMBER = 2;
    public static int UNIT_TWO_DECIMAL = 3;
    public static int UNIT_INTEGER = 4;
    public static int CHART_BAR_SINGLE = 0;
    /**
     * Kept for resource lookups and for the big-number formatter in formatValue.
     */
    public Context context;
    /**
     * Passed unchanged to the big-number formatter when a label uses UNIT_BIG_NUMBER.
     */
    public String unit = "";
    //grid line color
    public int gridColor = 0xffe8e8e8;
    /**
     * Each *Night colour is used instead of its day colour when MarketTabConfig.isNightSkin is
     * set, at paint creation and again in applyColors.
     */
    public int gridColorNight = 0xff040910;
    public int gridColorAlt = 0xffa6a9b6;
    public int gridColorAltNight = 0xff666b74;
    //Y axis text color
    public int axisTextColor = 0xffa6a9b6;
    public int axisTextColorNight = 0xff666b74;
    //X axis text color
    public int xTextColor = 0xffa6a9b6;
    public int xTextColorNight = 0xff666b74;
    //primary line color
    public int lineColorAlt = 0xfffe6900;
    public int lineColor = 0xfffe6900;
    public int lineColorNight = 0xfffe6900;
    //overlay line/bar color
    public int barLineColor = 0xffa6a9b6;
    public int barLineColorNight = 0xffa6a9b6;
    //primary line circle color
    public int circleColor1 = 0xfffe6900;
    public int circleColor1Night = 0xfffe6900;
    //overlay line circle color
    public int circleColor2 = 0xffa6a9b6;
    public int circleColor2Night = 0xffa6a9b6;
    //cross-hair color
    public int crossHairColor = 0xff308fff;
    public int crossHairFadeColor = 0x99308fff;
    //lower bar color (single bar, first paired bar, positive candle)
    public int upBarColor = 0xff308fff;
    public int upBarColorNight = 0xff308fff;
    //lower bar color (second paired bar, negative candle)
    public int downBarColor = 0x99308fff;
    public int downBarColorNight = 0x99308fff;
    //chart view container height
    public float viewHeight = 0.00f;
    //chart view container width
    public float viewWidth = 0.00f;
    /**
     * Despite the name, computeLayout sets this to the top of the lower chart rectangle; onDraw
     * builds lowerRect from it and lowerRectBottom.
     */
    public float upperRectTop = 0f;
    /**
     * Bottom edge of the lower rectangle: the full view height when both areas are shown,
     * otherwise the view height less one text row and padding.
     */
    public float lowerRectBottom = 0f;
    /**
     * Height of one Y-axis text line (descent minus top); it is the top margin of the upper
     * rectangle and the yAxisOffset passed to the draw methods.
     */
    public float textHeight = 0f;
    //text padding
    public int textPadding = 0;
    //line stroke
    public int lineStrokePx = 0;
    //chart text size
    public int textSizePx = 0;
    //chart upper rectF height
    public int priceAreaHeight = 140;
    /**
     * Converted from 70dp by computeLayout.
     */
    public int volumeAreaHeight = 70;
    /**
     * Bar width in pixels, recomputed from barWidthDp in computeLayout; draw methods shrink it
     * when it exceeds one item slot.
     */
    public int barWidthPx = 13;
    //chart visible count
    public int visibleCount = 7;
    /**
     * Horizontal slot per item, viewWidth / visibleCount; item i is centred at i * itemWidth +
     * itemWidth / 2.
     */
    public float itemWidth = 0f;
    /**
     * Source of every series; each draw method reads only subList(visibleStart, visibleEnd).
     */
    public List<PricePoint> dataList = new ArrayList<>();
    /**
     * visibleStart and visibleEnd form the half-open window [start, end) into dataList; both must
     * stay inside 0..dataSize or subList throws.
     */
    public int visibleStart = 0;
    public int visibleEnd = 0;
    /**
     * Cached size of dataList, updated only by setData; window logic relies on it matching the
     * list.
     */
    public int dataSize = 0;
    /**
     * Radius in pixels of the point markers, from circleRadiusDp.
     */
    public int circleRadius = 0;
    /**
     * When set, a rightward scroll first moves the window end forward by itemWidthUnit before
     * subtracting scrollItems.
     */
    public boolean autoScroll = false;
    /**
     * Of these callbacks, only onLongPress changes view state; the others return the default
     * results.
     */
    public final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            int moveStartPos = visibleEnd + (scrollUnit-1) * itemWidthUnit;
            int moveLast = dataSize - moveStartPos;
            if(moveLast==5){
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Claims the gesture from the parent so later horizontal moves drive the crosshair,
            // then sets longPressed, which freezes the window in getVisibleRangePosition and makes
            // drawCrosshair draw.
            super.onLongPress(e);
            getParent().requestDisallowInterceptTouchEvent(true);
            longPressed = true;
            postInvalidate();
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (itemSelectListener != null) {
                if (dataSize != 0 && !TextUtils.equals(context.getResources().getString(R.string.zanwushuju), context.getString(R.string.jiazai_chongshi))) {
                }
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    };
    /**
     * Paints are created in initPaints and recoloured by applyColors.
     */
    public Paint gridPaint;
    public Paint crossHairPaint;
    public Paint yAxisTextPaint;
    public Paint xAxisTextPaint;
    public Paint closeLinePaint;
    public Paint barLinePaint;
    public Paint upBarPaint;
    public Paint downBarPaint;
    public Paint circlePaint1;
    public Paint circlePaint2;
    /**
     * Finger x minus the drag anchor, set only in onTouchEvent. Its sign picks the scroll
     * direction: positive moves the window toward earlier items. While it is still 0, every draw
     * pins the window to the newest items.
     */
    public float scrollDeltaX = 0f;
    /**
     * 50dp in pixels; dispatchTouchEvent hands a move back to the parent once the vertical change
     * exceeds twice this and also exceeds the horizontal change.
     */
    public int touchSlop = 0;
    /**
     * Anchor x of the current drag segment and the x the crosshair snaps from; 0 means no anchor,
     * so a real touch at x = 0 reads as unanchored.
     */
    public float touchX = 0f;
    /**
     * lastTouchX and lastTouchY hold the most recent finger position; the crosshair's horizontal
     * line is drawn at lastTouchY.
     */
    public float lastTouchX;
    public float lastTouchY;
    public float touchDownY;
    /**
     * The pending crosshair-hide countdown; it is replaced on each release so only the newest one
     * fires.
     */
    public CountDownTimer hideTimer;
    public boolean longPressed = false;
    /**
     * Maps an item's centre x to its index within the visible window; drawPrimaryCloseLine fills
     * it.
     */
    public HashMap<Float, Integer> xPositionMap = new HashMap<>();
    /**
     * Raw list of Float centre x values of the visible items, in order. onDraw clears it, then
     * drawPrimaryCloseLine fills it when the upper area is visible, or the lower bar methods fill
     * it when it is not; drawCrosshair reads it.
     */
    public List itemXPositions;
    /**
     * Number of items the autoScroll step adds to visibleEnd.
     */
    public int itemWidthUnit = 1;
    public int scrollUnit = 1;
    /**
     * Bottom of the upper rectangle; the overlay bars grow up from it and X labels sit one text
     * height below it.
     */
    public float upperRectBottom = 0f;
    /**
     * Y where the lower area starts in two-area mode; also copied into upperRectTop.
     */
    public float lowerStartY = 0f;
    /**
     * Pixel height mapped to the value1/value2 range; the grid spacing is this divided by
     * yGridCount - 1.
     */
    public float upperPlotHeight = 0f;
    public float upperGridStep = 0f;
    /**
     * Pixel height mapped to the value3/value4 range, split into xGridCount - 1 steps.
     */
    public float lowerPlotHeight = 0f;
    public float lowerGridStep = 0f;
    /**
     * Whether the last crosshair touch was past the horizontal middle; sent to the listener.
     */
    public boolean isRightHalf = false;
    /**
     * Padded display ranges recomputed by animateRanges on each draw: Line1 for value1, ValueB for
     * value2, Line2 for value3, ValueD for value4.
     */
    public float maxLine1;
    public float minLine1;
    public float maxValueB;
    public float minValueB;
    public float maxValueD;
    public float minValueD;
    public float maxLine2;
    public float minLine2;
    /**
     * Absolute dataList index of the crosshair item, the window index plus visibleStart.
     */
    public int touchItemIndex = 0;
    /**
     * Upper area height in dp when both areas are shown; computeLayout converts it into
     * priceAreaHeight.
     */
    public float priceAreaDp = 140f;
    public float circleRadiusDp = 2f;
    //both upper and lower areas shown
    public boolean bothAreasShown = true;
    //upperLeftShow Text label
    public boolean showUpperLeftLabels = true;
    //upperRightShow Text label
    public boolean showUpperRightLabels = true;
    //lowerLeftShow Text label
    public boolean showLowerLeftLabels = true;
    //lowerRightShow Text label
    public boolean showLowerRightLabels = true;
    /**
     * When false, neither value2 overlay method draws anything.
     */
    public boolean showOverlay = true;
    /**
     * STYLE_LINE or STYLE_BAR; onDraw draws neither overlay for any other value.
     */
    public int overlayStyle = STYLE_LINE;
    /**
     * Force minLine1 / minValueB to exactly 0 and print "0" on the bottom upper label; without
     * them the minimums are still raised to 0 when negative.
     */
    public boolean clampPrimaryZero = false;
    public boolean clampSecondaryZero = false;
    //upper grid line count
    public int yGridCount = 7;
    /**
     * yGridCount must be at least 2, because computeLayout and drawUpperLabels divide by
     * yGridCount - 1.
     */
    public int gridOffset = 0;
    //lower grid line count
    public int xGridCount = 3;
    public int xLabelOffset = 0;
    public boolean pendingRedraw = false;
    //x label style
    public int xLabelMode = X_LABELS_THREE;
    /**
     * In seven-label mode this is capped at 7 and divides viewWidth, so it must be positive before
     * that mode draws.
     */
    public int xLabelCount = 0;
    //[CHART_BAR_SINGLE,CHART_BAR_PAIRED,CHART_CANDLE_TYPE]
    public int barStyle = 0;
    //minimum is zero
    public boolean clampMinZero = false;
    //bar width
    public int barWidthDp = barWidthPx;
    //draw circles at line points
    public boolean showCircles = false;
    /**
     * Format codes for the upper-left (value1), upper-right (value2), lower-left (value3) and
     * lower-right (value4) Y labels.
     */
    public int upperLeftFormat = DEFAULT_INT;
    public int upperRightFormat = DEFAULT_INT;
    public int lowerLeftFormat = DEFAULT_INT;
    public int lowerRightFormat = DEFAULT_INT;
    /**
     * Whether each area is drawn at all; bothAreasShown is derived from these in
     * setChartVisibility.
     */
    public boolean upperVisible = true;
    public boolean lowerVisible = true;
    /**
     * Notified from drawCrosshair while the crosshair shows, and from the hide timer when it
     * disappears.
     */
    public ItemSelectListener itemSelectListener;

    /**
     * Both constructors run initState, which needs context to build the paints and the gesture
     * detector.
     */
    public StockCCYDView(Context context) {
        super(context);
        this.context = context;
        initState();
    }

    public StockCCYDView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initState();
    }

    /**
     * Sets the visible window from the scroll state, once per draw and only while no long press is
     * active. Example with 20 items and visibleCount 7: the first draw gives [13, 20); a rightward
     * drag worth scrollItems 2 gives [11, 18). The clamps then keep the window inside the list.
     */
    private void getVisibleRangePosition() {
        if (!longPressed) {

            // No drag has happened yet, so show the newest visibleCount items.
            if (scrollDeltaX == 0) {
                if (dataSize > visibleCount) {
                    visibleEnd = dataSize;
                    visibleStart = visibleEnd - visibleCount;
                } else {
                    visibleStart = 0;
                    visibleEnd = dataSize;
                }
            } else if (scrollDeltaX > 0) {
                if (dataSize > visibleCount) {
                    if (autoScroll) {
                        visibleEnd += itemWidthUnit;
                        visibleStart = visibleEnd - visibleCount;
                    }
                    // Consumes the pending item count; scrollItems is zeroed below so a later
                    // redraw with no new drag leaves the window where it is.
                    visibleEnd -= scrollItems;
                    visibleStart = visibleEnd - visibleCount;
                }
            } else {
                if (dataSize > visibleCount) {
                    visibleEnd += scrollItems;
                    visibleStart = visibleEnd - visibleCount;
                }
            }
            scrollItems = 0;

            // Scrolled past the oldest item: pin the window to the start.
            if (visibleStart < 0) {
                visibleStart = 0;
                visibleEnd = visibleCount;
            }
            // Scrolled past the newest item: pin the window to the end. With 20 items, visibleEnd
            // 22 becomes [13, 20).
            if (visibleEnd >= dataSize) {
                visibleEnd = dataSize;
                visibleStart = visibleEnd - visibleCount;
            }
            // Fewer items than slots: show the whole list whatever the scroll.
            if (dataSize < visibleCount) {
                visibleStart = 0;
                visibleEnd = dataSize;
            }
        }
    }

    /**
     * Paints must exist before computeLayout reads yAxisTextPaint. The detector can use
     * gestureListener here because field initialisers run before the constructor body.
     */
    public final void initState() {
        initPaints();
        itemXPositions = new ArrayList();
        gestureDetector = new GestureDetector(context, gestureListener);
        dataList = new ArrayList<>();
    }

    /**
     * Takes at least four flags in order: upper-left, upper-right, lower-left, lower-right.
     */
    public StockCCYDView setLabelVisibility(boolean[] booleans) {
        showUpperLeftLabels = booleans[0];
        showUpperRightLabels = booleans[1];
        showLowerLeftLabels = booleans[2];
        showLowerRightLabels = booleans[3];
        // Hiding both lower label columns switches the layout to single-area mode; nothing here
        // sets it back to true, and setChartVisibility overrides it if called later.
        if (!showLowerLeftLabels && !showLowerRightLabels) {
            bothAreasShown = false;
        }
        return this;
    }

    /**
     * Converts dp sizes to pixels and splits the view height between the areas. Example: 300px
     * height, 12px text, 3px padding, 140px upper area, 7 upper and 3 lower grid lines. The upper
     * rectangle runs 12..152 with a 23.3px step, and the lower one 170..300 with a 65px step. In
     * single-area mode both rectangles cover about 12..285, so whichever area is visible fills the
     * band.
     */
    public final void computeLayout() {
        touchSlop = DensityUtil.dip2px(context, 50f);
        circleRadius = DensityUtil.dip2px(getContext(), circleRadiusDp);
        textPadding = DensityUtil.dip2px(getContext(), 3);
        lineStrokePx = DensityUtil.dip2px(getContext(), 4);
        textSizePx = DensityUtil.dip2px(getContext(), 10f);
        priceAreaHeight = DensityUtil.dip2px(getContext(), priceAreaDp);
        volumeAreaHeight = DensityUtil.dip2px(getContext(), 70f);
        barWidthPx = DensityUtil.dip2px(getContext(), barWidthDp);
        yAxisTextPaint.setTextSize(textSizePx);
        Paint.FontMetrics fm = yAxisTextPaint.getFontMetrics();
        textHeight = fm.descent - fm.top;
        // Without the lower area, the upper plot takes the whole height minus a text row at top
        // and bottom and one padding.
        float availablePriceHeight = bothAreasShown ? priceAreaHeight : (viewHeight - (2 * textHeight) - textPadding);
        upperPlotHeight = availablePriceHeight;
        upperGridStep = upperPlotHeight / (yGridCount - 1);
        if (bothAreasShown) {
            upperRectBottom = textHeight + availablePriceHeight;
        } else {
            upperRectBottom = viewHeight - textHeight - textPadding;
        }
        // visibleCount must be non-zero here; every item slot depends on this width.
        itemWidth = viewWidth / visibleCount;
        RectF upperRect = new RectF(0, textHeight, viewWidth, upperRectBottom);

        if (bothAreasShown) {
            // The lower area starts below the upper rectangle, leaving room for the X-axis labels
            // plus two paddings.
            lowerStartY = upperRect.bottom + textHeight + (textPadding * 2);
            upperRectTop = lowerStartY;
            lowerPlotHeight = viewHeight - upperRectTop;
            lowerRectBottom = viewHeight;
        } else {
            upperRectTop = upperRect.top;
            lowerPlotHeight = (viewHeight - upperRectTop) - textHeight - textPadding;
            lowerRectBottom = viewHeight - textHeight - textPadding;
        }
        // xGridCount must be at least 2 for this division and for drawLowerLabels.
        lowerGridStep = lowerPlotHeight / (xGridCount - 1);
    }

    /**
     * Sets bothAreasShown to true only when both areas are visible; this replaces any value set by
     * setLabelVisibility.
     */
    public StockCCYDView setChartVisibility(boolean upperVisible, boolean lowerVisible) {
        this.upperVisible = upperVisible;
        this.lowerVisible = lowerVisible;
        if (upperVisible && lowerVisible) {
            bothAreasShown = true;
        } else {
            bothAreasShown = false;
        }
        return this;
    }

    /**
     * The setters below only store values. Colours take effect at the next applyColors, and
     * layout-related values at the next computeLayout (measure or applyColors).
     */
    public StockCCYDView setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public StockCCYDView setXLabelMode(int mode) {
        xLabelMode = mode;
        return this;
    }

    public StockCCYDView setGridColors(int groundColor, int nightGroundColor) {
        gridColor = groundColor;
        gridColorNight = nightGroundColor;
        return this;
    }

    public StockCCYDView setUpBarColors(int upColor, int upNightColor) {
        upBarColor = upColor;
        upBarColorNight = upNightColor;
        return this;
    }

    public StockCCYDView setLineColors(int lineColor, int lineNightColor) {
        this.lineColor = lineColor;
        lineColorNight = lineNightColor;
        return this;
    }

    public StockCCYDView setClampZero(boolean primaryClampZero, boolean secondaryClampZero) {
        clampPrimaryZero = primaryClampZero;
        clampSecondaryZero = secondaryClampZero;
        return this;
    }

    public StockCCYDView setYFormats(int upperLeftFormat, int upperRightFormat) {
        this.upperLeftFormat = upperLeftFormat;
        this.upperRightFormat = upperRightFormat;
        return this;
    }

    public StockCCYDView setAxisFormats(int lowerLeftFormat, int lowerRightFormat) {
        this.lowerLeftFormat = lowerLeftFormat;
        this.lowerRightFormat = lowerRightFormat;
        return this;
    }

    public StockCCYDView setYAxisTextColors(int groundColor, int nightGroundColor) {
        axisTextColor = groundColor;
        axisTextColorNight = nightGroundColor;
        return this;
    }

    public StockCCYDView setXAxisTextColors(int groundColor, int nightGroundColor) {
        xTextColor = groundColor;
        xTextColorNight = nightGroundColor;
        return this;
    }

    public StockCCYDView setLineStyle(boolean showLine, int style) {
        showOverlay = showLine;
        overlayStyle = style;
        return this;
    }

    public StockCCYDView setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
        return this;
    }

    public StockCCYDView setBarStyle(int barType, boolean clamp) {
        barStyle = barType;
        clampMinZero = clamp;
        return this;
    }

    public StockCCYDView setDownBarColors(int downColor, int downNightColor) {
        downBarColor = downColor;
        downBarColorNight = downNightColor;
        return this;
    }

    public StockCCYDView setBarLineColors(int lineColor, int lineNightColor) {
        barLineColor = lineColor;
        barLineColorNight = lineNightColor;
        return this;
    }

    /**
     * Must be positive; it divides viewWidth in computeLayout and is the window length in
     * getVisibleRangePosition.
     */
    public StockCCYDView setVisibleCount(int visibleMaxCount) {
        visibleCount = visibleMaxCount;
        return this;
    }

    public StockCCYDView setYGridCount(int yCount) {
        yGridCount = yCount;
        return this;
    }

    /**
     * A null list is stored as an empty one; dataSize and the redraw are always updated.
     */
    public void setData(List<PricePoint> dataList) {
        // The window is recomputed on the next draw, but an active long press keeps the old
        // window, which must still fit the new list.
        this.dataList = dataList != null ? dataList : new ArrayList<PricePoint>();
        dataSize = this.dataList.size();
        invalidate();
    }

    /**
     * Decides between this view and the parent. A clearly vertical move returns false so the
     * parent can scroll, and a mostly horizontal move keeps the parent from intercepting.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchX = ev.getX();
            lastTouchY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX();
            float dy = ev.getY();
            // onTouchEvent overwrites lastTouchX/Y on each move, so these deltas are measured from
            // the previous move event rather than from the down point.
            if (Math.abs(dy - lastTouchY) > (touchSlop * 2) && Math.abs(dy - lastTouchY) > Math.abs(dx - lastTouchX)) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            } else if (Math.abs(dx - lastTouchX) > Math.abs(dy - lastTouchY)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Runs computeLayout again with the current sizes, then sets every paint colour for the
     * current skin; call it after changing colours or layout options.
     */
    public StockCCYDView applyColors() {
        computeLayout();
        if (overlayStyle == STYLE_BAR) {
            // Overlay bars need a filled paint; nothing switches it back to stroke if the style
            // later returns to STYLE_LINE.
            barLinePaint.setStyle(Paint.Style.FILL);
        }
        gridPaint.setColor(MarketTabConfig.isNightSkin ? gridColorNight : gridColor);
        yAxisTextPaint.setColor(MarketTabConfig.isNightSkin ? axisTextColorNight : axisTextColor);
        xAxisTextPaint.setColor(MarketTabConfig.isNightSkin ? xTextColorNight : xTextColor);
        circlePaint1.setColor(MarketTabConfig.isNightSkin ? circleColor1Night : circleColor1);
        circlePaint2.setColor(MarketTabConfig.isNightSkin ? circleColor2Night : circleColor2);
        closeLinePaint.setColor(MarketTabConfig.isNightSkin ? lineColorNight : lineColor);
        barLinePaint.setColor(MarketTabConfig.isNightSkin ? barLineColorNight : barLineColor);
        upBarPaint.setColor(MarketTabConfig.isNightSkin ? upBarColorNight : upBarColor);
        downBarPaint.setColor(MarketTabConfig.isNightSkin ? downBarColorNight : downBarColor);
        return this;
    }

    /**
     * Widens the value2 (ValueB) and value4 (ValueD) ranges over the visible window. animateRanges
     * zeroes them first, so the all-zero test always seeds them from the first visible item.
     */
    public final void updateSecondaryRange(List<PricePoint> data) {
        if (data == null) {
            return;
        }
        // Throws if the window lies outside the list, so it must follow getVisibleRangePosition
        // for the current data.
        List<PricePoint> pricePoints = data.subList(visibleStart, visibleEnd);
        if (pricePoints == null || pricePoints.size() <= 0) {
            return;
        } else if (minValueB == 0 && maxValueB == 0 && minValueD == 0 && maxValueD == 0) {
            minValueB = parseValue(pricePoints.get(0).value2);
            minValueD = parseValue(pricePoints.get(0).value4);
            // With one visible item only the minimums are seeded, and the loops then leave a
            // negative value's range as [v, 0].
            if (pricePoints.size() > 1) {
                maxValueB = parseValue(pricePoints.get(0).value2);
                maxValueD = parseValue(pricePoints.get(0).value4);
            }
        }
        for (int i = 0; i < pricePoints.size(); i++) {
            float v = parseValue(pricePoints.get(i).value2);
            if (v > maxValueB) {
                maxValueB = v;
            }
            if (v < minValueB) {
                minValueB = v;
            }
        }
        for (int i = 0; i < pricePoints.size(); i++) {
            float v = parseValue(pricePoints.get(i).value4);
            if (v > maxValueD) {
                maxValueD = v;
            }
            if (v < minValueD) {
                minValueD = v;
            }

        }
    }

    /**
     * Same scan as updateSecondaryRange, for value1 (Line1) and value3 (Line2).
     */
    public final void updatePrimaryRange(List<PricePoint> data) {
        if (data == null) {
            return;
        }
        List<PricePoint> pricePoints = data.subList(visibleStart, visibleEnd);
        if (pricePoints == null || pricePoints.size() <= 0) {
            return;
        } else if (minLine1 == 0 && maxLine1 == 0 && minLine2 == 0 && maxLine2 == 0) {
            minLine1 = parseValue(pricePoints.get(0).value1);
            minLine2 = parseValue(pricePoints.get(0).value3);
            if (pricePoints.size() > 1) {
                maxLine1 = parseValue(pricePoints.get(0).value1);
                maxLine2 = parseValue(pricePoints.get(0).value3);
            }
        }
        for (int i = 0; i < pricePoints.size(); i++) {
            float v = parseValue(pricePoints.get(i).value1);
            if (v > maxLine1) {
                maxLine1 = v;
            }
            if (v < minLine1) {
                minLine1 = v;
            }
        }
        for (int i = 0; i < pricePoints.size(); i++) {
            float v = parseValue(pricePoints.get(i).value3);
            if (v > maxLine2) {
                maxLine2 = v;
            }
            if (v < minLine2) {
                minLine2 = v;
            }
        }
    }

    /**
     * Recomputes all four ranges for the window and pads each by 12.5% of its span. Example:
     * value1 from 10 to 18 has span 8, pad 1, so it shows 9..19. The primary and overlay minimums
     * are then kept at or above 0.
     */
    public final void animateRanges() {
        minLine1 = maxLine1 = minLine2 = maxLine2 = 0;
        minValueB = maxValueB = minValueD = maxValueD = 0;
        updatePrimaryRange(dataList);
        updateSecondaryRange(dataList);
        float primaryRange = maxLine1 - minLine1;
        float primaryPadding = primaryRange * 0.125f;
        maxLine1 += primaryPadding;
        minLine1 -= primaryPadding;
        float secondaryRange = maxValueB - minValueB;
        float secondaryPadding = secondaryRange * 0.125f;
        maxValueB += secondaryPadding;
        minValueB -= secondaryPadding;
        if (clampPrimaryZero) {
            minLine1 = 0f;
        } else {
            if (minLine1 < 0) {
                minLine1 = 0f;
            }
        }
        if (clampSecondaryZero) {
            minValueB = 0f;
        } else {
            if (minValueB < 0) {
                minValueB = 0f;
            }
        }
        // Candle mode makes the value3 and value4 ranges symmetric about zero so drawCandleBars
        // can put zero at the centre line.
        if (barStyle == CHART_CANDLE_TYPE) {
            // symmetric range around zero
            float minLine2Abs = Math.abs(minLine2);
            // The pad comes from the gap between the two magnitudes. Example: max 5 and min -3
            // give pad 0.25 and a range of ±5.25; max 2 and min -6 give pad -0.5, so the values
            // become 1.5 and 6.5 and the range is ±6.5.
            float secondaryPadding2 = (maxLine2 - minLine2Abs) * 0.125f;
            maxLine2 = maxLine2 + secondaryPadding2;
            minLine2 = minLine2Abs - secondaryPadding2;
            if (maxLine2 > minLine2) {
                maxLine2 = maxLine2;
                minLine2 = -maxLine2;
            } else {
                maxLine2 = minLine2;
                minLine2 = -minLine2;
            }
            float minValueDAbs = Math.abs(minValueD);
            float secondaryPaddingD = (maxValueD - minValueDAbs) * 0.125f;
            maxValueD = maxValueD + secondaryPaddingD;
            minValueD = minValueDAbs - secondaryPaddingD;
            if (maxValueD > minValueD) {
                maxValueD = maxValueD;
                minValueD = -maxValueD;
            } else {
                maxValueD = minValueD;
                minValueD = -minValueD;
            }
        } else {
            float secondaryRange2 = maxLine2 - minLine2;
            float secondaryPadding2 = secondaryRange2 * 0.125f;
            maxLine2 += secondaryPadding2;
            minLine2 -= secondaryPadding2;
            float secondaryRangeD = maxValueD - minValueD;
            float secondaryPaddingD = secondaryRangeD * 0.125f;
            maxValueD += secondaryPaddingD;
            minValueD -= secondaryPaddingD;
        }
        // Applied after the candle step, so combining it with CHART_CANDLE_TYPE removes the
        // negative half.
        if (clampMinZero) {
            if (minLine2 < 0) {
                minLine2 = 0f;
            }
            if (minValueD < 0) {
                minValueD = 0f;
            }
        }
    }

    /**
     * Started when a long-pressed gesture ends. After 2 seconds it clears the crosshair state,
     * redraws, and tells the listener nothing is selected, using the last side and index.
     * CountDownTimer delivers onFinish on the thread that created it, which is the UI thread here.
     */
    public final void scheduleHideCrosshair() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        hideTimer = new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                touchX = 0f;
                scrollItems = 0;
                longPressed = false;
                invalidate();
                if (itemSelectListener != null) {
                    itemSelectListener.onLongItemRect(false, isRightHalf, touchItemIndex);
                }
            }
        }.start();
    }

    /**
     * Draws yGridCount evenly spaced lines from yAxisOffset; since the step is upperPlotHeight /
     * (yGridCount - 1), the last line lands on the rectangle's bottom edge.
     */
    public final void drawUpperGrid(Canvas canvas, RectF upperRect, float yAxisOffset) {
        for (int i = 0; i < yGridCount; i++) {
            canvas.drawLine(0, (i * upperGridStep) + yAxisOffset, viewWidth, (i * upperGridStep) + yAxisOffset, gridPaint);
        }
        canvas.drawRect(upperRect, gridPaint);
    }

    /**
     * Lines start at lowerRect.top and the last lands at top + lowerPlotHeight, which
     * computeLayout makes equal to lowerRect.bottom.
     */
    public final void drawLowerGrid(Canvas canvas, RectF lowerRect, float yAxisOffset) {
        for (int i = 0; i < xGridCount; i++) {
            canvas.drawLine(0, (i * lowerGridStep) + lowerRect.top, viewWidth, (i * lowerGridStep) + lowerRect.top, gridPaint);
        }
        canvas.drawRect(lowerRect, gridPaint);
    }

    /**
     * Maps touchX to a visible item, then draws a dashed horizontal line at the finger's y and a
     * vertical line through that item's centre.
     */
    public final void drawCrosshair(Canvas canvas) {
        if (longPressed) {
            float startX = 0;
            float startY = 0;
            float endX = 0;
            float endY = 0;
            int visibleCountDiff = visibleEnd - visibleStart;
            // Slot width never drops below the full-window width, so with fewer items the slots
            // match the item spacing used by the draw methods.
            if (visibleCountDiff < visibleCount) {
                visibleCountDiff = visibleCount;
            }
            float stepWidth = (float) getWidth() / (float) visibleCountDiff;
            int _itemIndex = -1;
            // Example: width 700, 7 slots, so step 100 and the last centre is 650. touchX 250
            // passes i = 0 and 1 and stops at i = 2 (centre 250); touchX 680 takes the last item;
            // touchX 60 takes item 0.
            for (int i = 0; i < itemXPositions.size(); i++) {
                float xValue = (float) itemXPositions.get(i);
                float maxXPosition = (float) itemXPositions.get(itemXPositions.size() - 1);
                if (touchX < stepWidth) {
                    _itemIndex = 0;
                    break;
                }
                if (touchX > (i + 1) * stepWidth && touchX >= maxXPosition) {
                    _itemIndex = itemXPositions.size() - 1;
                    break;
                }
                if (touchX > (i + 1) * stepWidth && touchX < maxXPosition) {
                    continue;
                }
                if (touchX <= (i + 1) * stepWidth) {
                    _itemIndex = i;
                    break;
                }
            }
            // No positions were collected this draw (empty window), so nothing is drawn.
            if (_itemIndex == -1)
                return;
            float xValue = (float) itemXPositions.get(_itemIndex);
            startX = 0;
            startY = lastTouchY;
            endX = viewWidth;
            endY = lastTouchY;
            canvas.drawLine(startX, startY, endX, endY, crossHairPaint);
            startX = xValue;
            startY = 0;
            endX = xValue;
            endY = viewHeight;
            canvas.drawLine(startX, startY, endX, endY, crossHairPaint);
            if (itemSelectListener != null) {
                // The listener gets the absolute dataList index, and it is called on every redraw
                // while the press lasts.
                touchItemIndex = _itemIndex + visibleStart;
                if (touchX > viewWidth / 2 || lastTouchX > viewWidth / 2)
                    isRightHalf = true;
                else
                    isRightHalf = false;
                itemSelectListener.onLongItemRect(true, isRightHalf, touchItemIndex);
            }
        }
    }

    /**
     * Maps each visible value1 to y = offset + plotHeight - (value - min) * plotHeight / (max -
     * min). Example: plot 140, range 9..19, value 14 gives scale 14 and y = 12 + 70 = 82. It also
     * records each item's centre x for the crosshair.
     */
    public final void drawPrimaryCloseLine(Canvas canvas, RectF upperRect, float yAxisOffset, float maxValue, float minValue) {
        List<PricePoint> pricePoints = dataList.subList(visibleStart, visibleEnd);
        if (pricePoints != null && pricePoints.size() > 0) {
            float valueToPixelHeight = upperPlotHeight / Math.abs(maxValue - minValue);
            // A zero range divides to infinity; using 0 puts every point on the plot's bottom line
            // instead.
            if (Float.isInfinite(valueToPixelHeight)) {
                valueToPixelHeight = 0f;
            }
            float xCenter;
            float firstY = 0;
            float scaledfirstY;
            boolean firstlyAdded = false;
            xCenter = itemWidth / 2;
            // Recorded positions must match this window only, or drawCrosshair would index stale
            // entries.
            itemXPositions.clear();
            Path path = new Path();
            for (int i = 0; i < pricePoints.size(); i++) {
                float value = parseValue(pricePoints.get(i).value1);
                firstY = (upperPlotHeight - ((value - minValue) * valueToPixelHeight));
                if (showCircles) {
                    canvas.drawCircle((i * itemWidth) + xCenter, firstY + yAxisOffset, circleRadius, circlePaint1);
                }
                float stepX = i * itemWidth;
                scaledfirstY = yAxisOffset + firstY;
                if (!firstlyAdded) {
                    path.moveTo(xCenter, scaledfirstY);
                    firstlyAdded = true;
                } else {
                    path.lineTo(xCenter + stepX, scaledfirstY);
                }
                // The growing path is redrawn after each point; the last call draws the complete
                // line.
                canvas.drawPath(path, closeLinePaint);
                xPositionMap.put(stepX + xCenter, i);
                itemXPositions.add(stepX + xCenter);
            }
        }
    }

    /**
     * Drawing order matters: the window must be set before ranges are computed from it; the
     * overlay goes under the primary line; the crosshair comes last so that it sits on top and the
     * item positions are already collected.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF upperRect = new RectF(0, textHeight, viewWidth, upperRectBottom);
        getVisibleRangePosition();
        itemXPositions.clear();
        animateRanges();
        // X labels are drawn even when the upper area is hidden.
        drawXLabels(canvas, upperRect, textHeight);
        if (upperVisible) {
            drawUpperGrid(canvas, upperRect, textHeight);
            drawUpperLabels(canvas, upperRect);
            if (overlayStyle == STYLE_LINE) {
                drawBarLineOverlay(canvas, upperRect, textHeight, maxValueB, minValueB);
            } else if (overlayStyle == STYLE_BAR) {
                drawBarOverlay(canvas, upperRect, textHeight, maxValueB, minValueB);
            }
            drawPrimaryCloseLine(canvas, upperRect, textHeight, maxLine1, minLine1);
        }
        if (lowerVisible) {
            // Spans upperRectTop..lowerRectBottom, which computeLayout sets to the lower area's
            // bounds.
            RectF lowerRect = new RectF(0, upperRectTop, viewWidth, lowerRectBottom);
            drawLowerGrid(canvas, lowerRect, textHeight);
            if (barStyle == CHART_CANDLE_TYPE) {
                drawCandleBars(canvas, lowerRect);
            } else {
                drawBarPairs(canvas, lowerRect);
            }
            drawLowerLabels(canvas, lowerRect, textHeight);
        }
        drawCrosshair(canvas);
    }

    /**
     * Draws lower bars that grow up from lowerRect.bottom with height (value - min) * scale.
     * Example: range 0..50 over 130px gives scale 2.6, so value 20 is 52px tall.
     */
    public final void drawBarPairs(Canvas canvas, RectF lowerRect) {
        List<PricePoint> pricePoints = dataList.subList(visibleStart, visibleEnd);
        if (pricePoints != null && pricePoints.size() > 0) {
            float valueToPixelHeight2 = lowerPlotHeight / Math.abs(maxLine2 - minLine2);
            float valueToPixelHeightD = lowerPlotHeight / Math.abs(maxValueD - minValueD);
            float barWidth = barWidthPx;
            float xCenter = itemWidth / 2;
            // An oversized bar is cut to three quarters of the slot for a single bar, and to a
            // quarter of the slot for each bar of a pair.
            if (barStyle == CHART_BAR_SINGLE) {
                float max = itemWidth;
                if (barWidth > max)
                    barWidth = itemWidth - (itemWidth / 4);
            } else if (barStyle == CHART_BAR_PAIRED) {
                float max = itemWidth;
                if (barWidth > max)
                    barWidth = (itemWidth / 2) - (itemWidth / 4);
            }
            for (int i = 0; i < pricePoints.size(); i++) {
                PricePoint data = pricePoints.get(i);
                float stepX = i * itemWidth;
                float value3 = parseValue(data.value3);
                if (barStyle == CHART_BAR_SINGLE) {
                    float barHeight3 = (lowerPlotHeight - ((maxLine2 - value3) * valueToPixelHeight2));
                    float left3 = (xCenter + stepX);
                    RectF lowerBar3 = new RectF(left3 - (barWidth / 2), lowerRect.bottom, (xCenter + stepX) + (barWidth / 2), lowerRect.bottom - barHeight3);
                    canvas.drawRect(lowerBar3, upBarPaint);
                } else if (barStyle == CHART_BAR_PAIRED) {
                    float barHeight3 = (lowerPlotHeight - ((maxLine2 - value3) * valueToPixelHeight2));
                    float right3 = (xCenter + stepX);
                    // The value3 bar ends at the item centre; the value4 bar starts there, so the
                    // pair is centred on the slot.
                    RectF lowerBar3 = new RectF(right3 - barWidth, lowerRect.bottom, (xCenter + stepX), lowerRect.bottom - barHeight3);
                    canvas.drawRect(lowerBar3, upBarPaint);
                    float valueD = parseValue(data.value4);
                    float barHeightD = (lowerPlotHeight - ((maxValueD - valueD) * valueToPixelHeightD));
                    float left3D = lowerBar3.right;
                    RectF lowerBar4 = new RectF(left3D, lowerRect.bottom, left3D + barWidth, lowerRect.bottom - barHeightD);
                    canvas.drawRect(lowerBar4, downBarPaint);
                }
                // With the upper area hidden, nothing else records item centres, so the crosshair
                // uses these.
                if (!upperVisible) {
                    itemXPositions.add((xCenter + stepX));
                }
            }
        }
    }

    /**
     * Draws value2 as filled bars rising from the upper rectangle's bottom, with height (value -
     * min) scaled to upperPlotHeight.
     */
    public final void drawBarOverlay(Canvas canvas, RectF upperRect, float yAxisOffset, float maxValue, float minValue) {
        if (!showOverlay) return;
        List<PricePoint> pricePoints = dataList.subList(visibleStart, visibleEnd);
        if (pricePoints != null && pricePoints.size() > 0) {
            float valueToPixelHeightB = upperPlotHeight / Math.abs(maxValue - minValue);
            float xCenter = itemWidth / 2;
            float barWidth = barWidthPx;
            if (barWidth > itemWidth) {
                barWidth = itemWidth - (itemWidth / 4);
            }
            for (int i = 0; i < pricePoints.size(); i++) {
                PricePoint data = pricePoints.get(i);
                float valueB = parseValue(data.value2);
                float barHeight = (upperPlotHeight - ((maxValue - valueB) * valueToPixelHeightB));
                float stepX = i * itemWidth;
                RectF bar = new RectF((xCenter + stepX) - (barWidth / 2), upperRect.bottom, (xCenter + stepX) + (barWidth / 2), upperRect.bottom - barHeight);
                canvas.drawRect(bar, barLinePaint);
            }
        }
    }

    /**
     * Draws value2 as a polyline with the same value-to-y mapping as drawPrimaryCloseLine, using
     * the overlay paints; it records no positions.
     */
    public final void drawBarLineOverlay(Canvas canvas, RectF upperRect, float yAxisOffset, float maxValue, float minValue) {
        if (!showOverlay) return;
        List<PricePoint> pricePoints = dataList.subList(visibleStart, visibleEnd);
        if (pricePoints != null && pricePoints.size() > 0) {
            //每一个单位值，对应的高度
            float valueToPixelHeightB = upperPlotHeight / Math.abs(maxValue - minValue);
            // A zero range gives an infinite scale; 0 flattens the line onto the plot bottom.
            if (Float.isInfinite(valueToPixelHeightB)) {
                valueToPixelHeightB = 0f;
            }
            float xCenter;
            float firstY = 0;
            float scaledfirstY;
            boolean firstlyAdded = false;
            xCenter = itemWidth / 2;
            Path path = new Path();
            for (int i = 0; i < pricePoints.size(); i++) {
                float valueB = parseValue(pricePoints.get(i).value2);
                firstY = (upperPlotHeight - ((valueB - minValue) * valueToPixelHeightB));
                if (showCircles) {
                    canvas.drawCircle((i * itemWidth) + xCenter, firstY + yAxisOffset, circleRadius, circlePaint2);
                }
                float stepX = i * itemWidth;
                scaledfirstY = yAxisOffset + firstY;
                if (!firstlyAdded) {
                    path.moveTo(xCenter, scaledfirstY);
                    firstlyAdded = true;
                } else {
                    path.lineTo(stepX + xCenter, scaledfirstY);
                }
                canvas.drawPath(path, barLinePaint);
            }
        }
    }

    /**
     * Draws value3 bars above or below the lower area's centre line. The scale assumes the
     * symmetric range from animateRanges (min = -max), so a bar's signed height works out to value
     * * plotHeight / (2 * max).
     */
    public final void drawCandleBars(Canvas canvas, RectF lowerRect) {
        List<PricePoint> pricePoints = dataList.subList(visibleStart, visibleEnd);
        if (pricePoints != null && pricePoints.size() > 0) {
            float valueToPixelHeight2 = lowerPlotHeight / (maxLine2 * 2);
            float xCenter = itemWidth / 2;
            float centerY = lowerRect.bottom - (lowerPlotHeight / 2);
            float barWidth = barWidthPx;
            if (barWidth > itemWidth)
                barWidth = itemWidth - (itemWidth / 4);
            for (int i = 0; i < pricePoints.size(); i++) {
                PricePoint data = pricePoints.get(i);
                float stepX = i * itemWidth;
                float value = parseValue(data.value3);
                // Example: max 6.5 over 130px gives scale 10. Value 3 gives 65 - 35 = 30px above
                // centre, and value -2 gives -20, which reaches 20px below centre.
                float valueHeight2 = (lowerPlotHeight / 2 - ((maxLine2 - value) * valueToPixelHeight2));
                float left = (xCenter + stepX);
                // Positive values use upBarPaint; zero and negative values use downBarPaint, and
                // zero gives a bar of no height.
                if (value > 0) {
                    RectF lowerBar = new RectF(left - (barWidth / 2), centerY, (xCenter + stepX) + (barWidth / 2), centerY - valueHeight2);
                    canvas.drawRect(lowerBar, upBarPaint);
                } else {
                    RectF lowerBar = new RectF(left - (barWidth / 2), centerY - valueHeight2, (xCenter + stepX) + (barWidth / 2), centerY);
                    canvas.drawRect(lowerBar, downBarPaint);
                }
                if (!upperVisible) {
                    itemXPositions.add((xCenter + stepX));
                }
            }
        }
    }

    /**
     * Draws date labels just below the upper rectangle, with the baseline one text height under
     * its bottom edge.
     */
    public final void drawXLabels(Canvas canvas, RectF upperRect, float yAxisOffset) {
        List<PricePoint> pricePoints = dataList.subList(visibleStart, visibleEnd);
        Paint.FontMetrics fm = xAxisTextPaint.getFontMetrics();
        float textWidth = xAxisTextPaint.measureText("0000/00/00");
        if (!pricePoints.isEmpty()) {
            if (xLabelMode == X_LABELS_THREE) {
                // Three-label mode: the first item is left-aligned at the left edge, the middle
                // item (index size / 2) is centred with a vertical grid line through the middle,
                // and the last is right-aligned at the right edge.
                for (int i = 0; i < 3; i++) {
                    if (i == 0) {
                        PricePoint firstPoint = pricePoints.get(0);
                        xAxisTextPaint.setTextAlign(Paint.Align.LEFT);
                        String label = firstPoint.label;
                        float xPos = upperRect.left;
                        float yPos = upperRect.bottom + yAxisOffset;
                        canvas.drawText(label, xPos, yPos, xAxisTextPaint);
                    } else if (i == 2) {
                        PricePoint lastPoint = pricePoints.get(pricePoints.size() - 1);
                        xAxisTextPaint.setTextAlign(Paint.Align.RIGHT);
                        String label = lastPoint.label;
                        float xPos = upperRect.right;
                        float yPos = upperRect.bottom + yAxisOffset;
                        canvas.drawText(label, xPos, yPos, xAxisTextPaint);
                    } else {
                        PricePoint midPoint = pricePoints.get(pricePoints.size() / 2);
                        xAxisTextPaint.setTextAlign(Paint.Align.CENTER);
                        String label = midPoint.label;
                        float xPos = upperRect.right / 2;
                        float yPos = upperRect.bottom + yAxisOffset;
                        canvas.drawText(label, xPos, yPos, xAxisTextPaint);
                        float startX = upperRect.right / 2;
                        float startY = upperRect.top;
                        float endX = upperRect.right / 2;
                        float endY = upperRect.bottom;
                        canvas.drawLine(startX, startY, endX, endY, gridPaint);
                    }
                }
            } else if (xLabelMode == X_LABELS_SEVEN) {
                // Seven-label mode labels every visible item. The first and last are pinned to the
                // edges; interior item i is centred in slot i of width viewWidth /
                // min(xLabelCount, 7), so 700px and 7 labels put i = 3 at 350.
                int labelTextCount = xLabelCount > 7 ? 7 : xLabelCount;
                float gridSize = viewWidth / labelTextCount;
                if (!pricePoints.isEmpty()) {
                    for (int i = 0; i < pricePoints.size(); i++) {
                        PricePoint point = pricePoints.get(i);
                        String label = point.label;
                        Float xKPosition = (gridSize / 2) + (gridSize * i);
                        if (i == 0) {
                            xAxisTextPaint.setTextAlign(Paint.Align.LEFT);
                            canvas.drawText(label, upperRect.left, upperRect.bottom + yAxisOffset, xAxisTextPaint);
                        } else if (i == pricePoints.size() - 1) {
                            xAxisTextPaint.setTextAlign(Paint.Align.RIGHT);
                            canvas.drawText(label, upperRect.right, upperRect.bottom + yAxisOffset, xAxisTextPaint);
                        } else {
                            xAxisTextPaint.setTextAlign(Paint.Align.CENTER);
                            canvas.drawText(label, xKPosition, upperRect.bottom + yAxisOffset, xAxisTextPaint);
                        }
                    }
                }
            }
        }
    }

    /**
     * Prints lower-area scale values from each maximum down in xGridCount steps: value3's range on
     * the left, value4's on the right. Example: 0..50 with three lines gives 50, 25 and 0.
     * yAxisTextPaint is left-aligned, so right labels are shifted left by their measured width.
     */
    public final void drawLowerLabels(Canvas canvas, RectF lowerRect, float yAxisOffset) {
        float rangePriceMax50 = maxLine2 - minLine2;
        float gridValue50 = rangePriceMax50 / (xGridCount - 1);
        float rangePriceMax50D = maxValueD - minValueD;
        float gridValueD = rangePriceMax50D / (xGridCount - 1);
        for (int i = 0; i < xGridCount; i++) {
            float rawValue50 = maxLine2 - (i * gridValue50);
            float rawValueD = maxValueD - (i * gridValueD);
            String leftText50 = formatValue(lowerLeftFormat, rawValue50);
            String rightTextD = formatValue(lowerRightFormat, rawValueD);
            if (i == 0) {
                String volText = leftText50 + "";
                // The top row sits just under the area's top edge, the bottom row just above its
                // bottom edge, and middle rows just below their grid line.
                if (showLowerLeftLabels)
                    canvas.drawText(volText, textPadding, lowerRect.top + (i * lowerGridStep) + yAxisOffset - textPadding, yAxisTextPaint);
                if (showLowerRightLabels) {
                    float measureWidth = yAxisTextPaint.measureText(rightTextD + "");
                    canvas.drawText(rightTextD + "", lowerRect.right - textPadding - measureWidth, lowerRect.top + (i * lowerGridStep) + yAxisOffset, yAxisTextPaint);
                }
            } else if (i == xGridCount - 1) {
                String volText = leftText50 + "";
                if (showLowerLeftLabels)
                    canvas.drawText(volText, textPadding, lowerRect.bottom - textPadding, yAxisTextPaint);
                if (showLowerRightLabels) {
                    float measureWidth = yAxisTextPaint.measureText(rightTextD + "");
                    String bText = rightTextD + "";
                    canvas.drawText(bText, lowerRect.right - textPadding - measureWidth, lowerRect.bottom - textPadding, yAxisTextPaint);
                }
            } else {
                String volText = leftText50 + "";
                if (showLowerLeftLabels)
                    canvas.drawText(volText, textPadding, lowerRect.top + (i * lowerGridStep) + textPadding, yAxisTextPaint);
                if (showLowerRightLabels) {
                    float measureWidth = yAxisTextPaint.measureText(rightTextD + "");
                    String bText = rightTextD + "";
                    canvas.drawText(bText, lowerRect.right - textPadding - measureWidth, lowerRect.top + (i * lowerGridStep) + textPadding, yAxisTextPaint);
                }
            }
        }
    }

    /**
     * Prints the value1 scale on the left and the value2 scale on the right, one per grid line
     * from the top. Each baseline is one padding above its line, so the top label falls in the
     * margin above the rectangle.
     */
    public final void drawUpperLabels(Canvas canvas, RectF upperRect) {
        float rangePriceMax = maxLine1 - minLine1;
        float gridValue = rangePriceMax / (yGridCount - 1);
        float rangeVolMax = maxValueB - minValueB;
        float gridValueB = rangeVolMax / (yGridCount - 1);
        for (int i = 0; i < yGridCount; i++) {
            float rawValue = maxLine1 - (i * gridValue);
            float rawValueB = maxValueB - (i * gridValueB);
            String leftText = formatValue(upperLeftFormat, rawValue);
            String rightText = formatValue(upperRightFormat, rawValueB);
            if (showUpperLeftLabels) {
                String upText;
                // The computed bottom value can miss 0 through float rounding, so a clamped
                // minimum prints a literal "0".
                if ((i == yGridCount - 1) && clampPrimaryZero) {
                    upText = "0";
                } else {
                    upText = leftText + "";
                }
                canvas.drawText(upText, textPadding, upperRect.top + (i * upperGridStep) - textPadding, yAxisTextPaint);
            }
            if (showUpperRightLabels) {
                float measureWidth = yAxisTextPaint.measureText(rightText + "");
                String downText;
                if ((i == yGridCount - 1) && clampSecondaryZero) {
                    downText = "0";
                } else {
                    downText = rightText + "";
                }
                canvas.drawText(downText, upperRect.right - textPadding - measureWidth, upperRect.top + (i * upperGridStep) - textPadding, yAxisTextPaint);
            }
        }
    }

    /**
     * Turns a scale value into label text by format code; exactly 0 prints as "0" whatever the
     * code. The parameter is the code for whichever label position calls it.
     */
    public final String formatValue(int upperLeftFormat, float rawValue) {
        if (rawValue == 0)
            return "0";
        String resultValue = "";
        if (upperLeftFormat == UNIT_PERCENT) {
            resultValue = JNumber.keepTwoDecimal(rawValue + "") + "%";
        } else if (upperLeftFormat == UNIT_BIG_NUMBER) {
            resultValue = ReportBase.FormatBigNumKeepTwo1(rawValue + "", false, unit, context);
        } else if (upperLeftFormat == UNIT_TWO_DECIMAL) {
            resultValue = JNumber.keepTwoDecimal(rawValue + "");
        } else if (upperLeftFormat == UNIT_INTEGER) {
            // Rounds half up to a whole number.
            resultValue = Math.round(rawValue) + "";
        } else {
            // Plain conversion may use exponent notation for large magnitudes, such as 1.0E7.
            resultValue = rawValue + "";
        }
        return resultValue;
    }

    /**
     * Takes the exact size when given, caps a wrap-content size at 300px, and uses 100px when
     * unconstrained. It then runs computeLayout so the area geometry follows every measure.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int minimumWidthSpec = 300;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
                viewWidth = 100;
                break;
            case MeasureSpec.AT_MOST:
                viewWidth = Math.min(widthSize, minimumWidthSpec);
                break;
            case MeasureSpec.EXACTLY:
                viewWidth = widthSize;
                break;
        }
        int minimumHeightSpec = 300;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
                viewHeight = 100;
                break;
            case MeasureSpec.AT_MOST:
                viewHeight = Math.min(heightSize, minimumHeightSpec);
                break;
            case MeasureSpec.EXACTLY:
                viewHeight = heightSize;
                break;
        }
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
        computeLayout();
    }

    /**
     * The gesture detector is fed every touch event so that it can report long presses.
     */
    public GestureDetector gestureDetector;
    /**
     * Items to shift the window at the next draw; getVisibleRangePosition and the hide timer reset
     * it to 0.
     */
    public int scrollItems;

    /**
     * Turns drags into window shifts, or into crosshair movement while long-pressed. It always
     * returns true so that the view keeps receiving the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getX();
            lastTouchY = event.getY();
            touchX = lastTouchX;
            touchDownY = lastTouchY;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX();
            float dy = event.getY();
            lastTouchX = dx;
            lastTouchY = dy;
            // Distance from the anchor; a move counts only after it exceeds half an item width.
            scrollDeltaX = (lastTouchX - touchX);
            float threshold = itemWidth / 2;
            if (Math.abs(scrollDeltaX) > threshold) {
                if (touchX != 0) {
                    // Counts half-item widths, rounded. Example: item 100px, threshold 50, delta
                    // 130 gives 3.
                    scrollItems = (int) (0.5 + Math.abs(scrollDeltaX / threshold));
                    if (scrollItems >= 1) {
                        // While long-pressed, the anchor moves with the finger so the crosshair
                        // follows it; the window is frozen, so scrollItems does not move the data.
                        if (longPressed) {
                            touchX = dx;
                            touchDownY = dy;
                            lastTouchX = dx;
                        } else {
                            // Clearing the anchor makes the next qualifying move only set a new
                            // anchor, so scrolling goes in separate steps.
                            touchX = 0;
                            lastTouchX = 0;
                        }
                        invalidate();
                    }
                } else {
                    touchX = dx;
                    lastTouchX = dx;
                }
            } else if (longPressed) {
                // Small moves during a long press still redraw so the horizontal line follows the
                // finger's y.
                invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (longPressed) {
                // The crosshair stays for two seconds after release before the timer hides it.
                scheduleHideCrosshair();
            }
        }
        return true;
    }

    /**
     * Converts a series string to a float. Empty input, "NaN" and "null" give 0, and an unparsable
     * string gives 0 after its stack trace is printed, so NaN cannot reach the range scans.
     */
    public final float parseValue(String input) {
        if (TextUtils.isEmpty(input) || input.equals("") || input.equals("NaN") || input.equals("null")) {
            return 0;
        }
        float result = 0;
        try {
            result = Float.parseFloat(input);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Colours are picked for the skin active at construction; applyColors sets them again later.
     */
    public final void initPaints() {
        gridPaint = new Paint();
        gridPaint.setColor(MarketTabConfig.isNightSkin ? gridColorNight : gridColor);
        gridPaint.setStrokeWidth(1f);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        crossHairPaint = new Paint();
        crossHairPaint.setColor(crossHairColor);
        crossHairPaint.setStrokeWidth(2f);
        crossHairPaint.setStyle(Paint.Style.STROKE);
        crossHairPaint.setAntiAlias(true);
        // Dashes of 5px on and 5px off, phase 1, for both crosshair lines.
        DashPathEffect effects = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        crossHairPaint.setPathEffect(effects);
        yAxisTextPaint = new Paint();
        yAxisTextPaint.setAntiAlias(true);
        yAxisTextPaint.setColor(MarketTabConfig.isNightSkin ? axisTextColorNight : axisTextColor);
        yAxisTextPaint.setTextSize(DensityUtil.dip2px(getContext(), 10f));
        yAxisTextPaint.setTextAlign(Paint.Align.LEFT);
        xAxisTextPaint = new Paint();
        xAxisTextPaint.setAntiAlias(true);
        xAxisTextPaint.setColor(MarketTabConfig.isNightSkin ? xTextColorNight : xTextColor);
        xAxisTextPaint.setTextSize(DensityUtil.dip2px(getContext(), 10f));
        circlePaint1 = new Paint();
        circlePaint1.setAntiAlias(true);
        circlePaint1.setColor(MarketTabConfig.isNightSkin ? circleColor1Night : circleColor1);
        circlePaint2 = new Paint();
        circlePaint2.setAntiAlias(true);
        circlePaint2.setColor(MarketTabConfig.isNightSkin ? circleColor2Night : circleColor2);
        closeLinePaint = new Paint();
        closeLinePaint.setAntiAlias(true);
        closeLinePaint.setStrokeWidth(2f);
        closeLinePaint.setStyle(Paint.Style.STROKE);
        closeLinePaint.setColor(MarketTabConfig.isNightSkin ? lineColorNight : lineColor);
        barLinePaint = new Paint();
        barLinePaint.setAntiAlias(true);
        barLinePaint.setStrokeWidth(2f);
        barLinePaint.setStyle(Paint.Style.STROKE);
        barLinePaint.setColor(MarketTabConfig.isNightSkin ? barLineColorNight : barLineColor);
        upBarPaint = new Paint();
        upBarPaint.setColor(MarketTabConfig.isNightSkin ? upBarColorNight : upBarColor);
        upBarPaint.setStrokeWidth(2f);
        upBarPaint.setStyle(Paint.Style.FILL);
        upBarPaint.setAntiAlias(true);
        downBarPaint = new Paint();
        downBarPaint.setColor(MarketTabConfig.isNightSkin ? downBarColorNight : downBarColor);
        downBarPaint.setStrokeWidth(2f);
        downBarPaint.setStyle(Paint.Style.FILL);
        downBarPaint.setAntiAlias(true);
    }

    /**
     * onLongItemRect(true, side, index) comes on each crosshair redraw, and (false, lastSide,
     * lastIndex) when the hide timer finishes; index is absolute in the data list.
     */
    public interface ItemSelectListener {
        void onLongItemRect(boolean hasSelected, boolean isRightHalf, int index);
    }

    /**
     * One chart item. Its values are strings parsed by parseValue: value1 drives the upper line,
     * value2 the overlay, value3 the lower bars and value4 the second bar of a pair.
     */
    public static class PricePoint {
        public String value1;
        public String value2;
        public String value3;
        public String value4;
        /**
         * Text drawn on the X axis for this item.
         */
        public String label;

        public PricePoint(String value1, String value2, String value3, String value4, String label) {
            this.value1 = value1;
            this.value2 = value2;
            this.value3 = value3;
            this.value4 = value4;
            this.label = label;
        }
    }
}
