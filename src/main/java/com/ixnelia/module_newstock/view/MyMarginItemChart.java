/*
 * Draws one line chart with a gradient fill beneath it, on top of the TextView's own text, scaling
 * ChartPoint values from the minX..maxX and minY..maxY ranges into a plot rectangle set up in
 * onSizeChanged. setDate copies the data and calls buildPath, which fills the shared pixel list
 * points and the closed marginPath. onDraw then runs drawChart: the fill, the line segments and,
 * when drawPoint is on, a dashed crosshair at the point nearest touchX, the point markers and a
 * TouchCallback report. Touches either move touchX or, when scrollable, slide the points sideways
 * through shiftPoints. Range setters must run before setDate, because paths are only rebuilt by
 * setDate and onSizeChanged.
 */
package com.ixnelia.module_newstock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.DensityUtil;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsMargin;
import com.velverio.market.view.chart.margin.pietable.Pie;
import com.ixnelia.module_newstock.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;

/**
 * 保证金单个图
 */
public class MyMarginItemChart extends TextView {

    public String tag = "MyMarginItemChart";

    // define rows and columns number
    public int rowNum = 5;
    /**
     * onSizeChanged sizes columnX to colNum + 1 entries and divides the usable width by colNum, so
     * a new value only takes effect at the next size change.
     */
    public int colNum = 30;

    public int colPart = 5;


    //定义X轴和Y轴说明,自定义起始值和最终值
    public String yAxisExplain = "\u500d\u6570";
    public String guessMultipleLabel;
    /**
     * Every constructor calls initPaints after field initializers run, and it replaces this
     * literal and the yAxisExplain literal with string resources.
     */
    public String xAxisExplain = "\u66f4\u65b0\u6b21\u6570";
    // define all paints
    public Paint gridPaint;
    public Paint axisPaint;
    public Paint borderPaint;
    public Paint lineStrokePaint;
    public Paint tickPaint;
    public Paint fillPaint;
    public Paint backgroundPaint;
    public Paint textPaint;
    public Paint smallTextPaint;
    public Paint highlightPaint;
    public Paint selectionPaint;
    public Paint labelPaint;

    public Paint crosshairPaint;

    /**
     * Its colour comes from BaseConfig's night-skin flag, while the other paints follow
     * MarketTabConfig's flag in initPaints.
     */
    public Paint dashedLinePaint;

    // define all margins / paddings for chart
    public float leftMargin;
    /**
     * Despite the trailing comments, all four plot bounds are absolute pixel coordinates set in
     * onSizeChanged; plotRight is the view width minus an inset. They stay zero until the first
     * layout, so any path built earlier collapses onto the origin and is rebuilt there.
     */
    public float plotLeft; // the left edge of the plot area to the left edge of view
    public float plotRight; //the right edge of the plot area to the right edge of view
    public float plotTop;
    public float plotBottom;  //the bottom edge of the plot area to the bottom edge of view
    public float topMargin;
    public float rightMargin;
    public float bottomMargin;
    public float bottomPadding;
    public float topPadding;
    public float gridStrokeWidth;
    public float axisStrokeWidth;
    public float borderStrokeWidth;
    public float lineStrokeWidth;

    // these values are calculated in onSizeChanged
    public float contentHeight;
    public float rowHeight;  //the height of each row
    public float colWidth;   //the width of each column


    /**
     * Grid positions with rowNum + 1 and colNum + 1 entries; with the default 30 columns, columnX
     * holds 31 x values spaced colWidth + axisStrokeWidth apart, starting at leftMargin.
     */
    public float[] rowY;
    public float[] columnX;
    /**
     * Pixel y of the value 0, recomputed by buildPath and clamped so it never lies below
     * plotBottom.
     */
    public float zeroLineY = 0;

    // values for all points
    public List<PointF> points = new ArrayList<>();

    /**
     * Source values in data units, index-aligned with points; each entry's data is cast to
     * HistoryListBean whenever a selection is reported.
     */
    public List<ChartPoint> dataList = new ArrayList<>();
    // values for all points
    public List<PointF> guessPoints = new ArrayList<>();

    /**
     * Values for the second series; they share the X range with dataList but are scaled by
     * guessMinY/guessMaxY.
     */
    public List<ChartPoint> guessDataList = new ArrayList<>();


    // coordinate boundaries : the upper/lower boundaries for line painting's coordinate
    public float maxY = 10;
    /**
     * minY..maxY map to plotBottom..plotTop; if the two are equal, buildPath places every point on
     * plotBottom.
     */
    public float minY = 0;

    /**
     * minX..maxX map to plotLeft..plotRight; if the two are equal, buildPath sets every x to 0
     * rather than to plotLeft.
     */
    public float maxX = 10;
    public float minX = 0;
    /**
     * Default 0, like guessMinY; with both left at 0 the Y range is zero and buildGuessPath puts
     * every guess point on plotBottom.
     */
    public float guessMaxY;
    public float guessMinY;
    public boolean isDrawXLine = false;
    public boolean isDrawYLine = false;
    public boolean isDrawXAxis = true;
    public boolean isDrawYAxis = true;
    public boolean isDrawXAxisText = true;
    public boolean isDrawYAxisText = true;
    /**
     * When false, drawFill and drawCurveLines draw nothing, point 0 gets no marker, and a
     * selection in the first gap jumps to index 1.
     */
    public boolean isDrawFirstPoint = true;
    /**
     * Chooses what a horizontal drag does: move the selection (false) or slide the chart through
     * shiftPoints (true).
     */
    public boolean scrollable = false;
    /**
     * Once a drag passes MOVE_SCROLL_GAP this stays true until up or cancel, so later small moves
     * keep shifting instead of waiting for the gap again.
     */
    public boolean scrolling = false;
    /**
     * Set by a long press, or by any down or move while not scrollable; during a scrollable drag
     * it makes the finger move the selection instead of the chart.
     */
    public boolean pointerActive = false;
    /**
     * Pixel x probed by drawSelection; in scrolling mode it also holds the last finger x used to
     * compute each shift delta.
     */
    public float touchX = 0;
    /**
     * Starts at -1 and keeps its last value when touchX falls on no gap between points; setDate
     * sets it to the last index.
     */
    public int selectedIndex = -1;

    public String marginTotal = "";
    public String startTime = "";
    public String endTime = "";
    // define paths for lines
    public Path marginPath;

    public Path guessPath;

    public Rect bounds;
    public boolean isVip = true;

    public Drawable detailRectDrawable;
    /**
     * Drag threshold in pixels: with touchX at 200, a move to 212 (12 > 10) starts scrolling,
     * while a move to 205 does nothing.
     */
    private final float MOVE_SCROLL_GAP = 10f;
    public TouchCallback touchCallback;
    public GestureDetector gestureDetector;
    public boolean drawPoint = false;
    /**
     * A long press arms the pointer mid-gesture and, when points are drawn, stops the parent from
     * stealing the moves that follow.
     */
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
            pointerActive = true;
            if (drawPoint && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            super.onLongPress(e);
        }
    };
    /**
     * Both radii are in dp and converted to pixels in drawPoints; each marker is a square of twice
     * the radius centred on its point.
     */
    public float pointRadius = 2.2f;
    public float selectedPointRadius = 5.5f;
    public String auxText1 = "";
    public String auxText2 = "";
    public String auxText3 = "";
    public String auxText4 = "";
    public Drawable pointDrawable;

    /**
     * Point where the visible part of the line meets plotLeft after a shift; drawCurveLines starts
     * the first visible segment there.
     */
    public PointF crossingPoint;

    /**
     * Picks the selected and unselected marker drawables (0 to 9, any other value uses a default
     * pair) and, through setType, the line and fill colours.
     */
    public int type = 0;

    /**
     * ARGB colours; fillColor is the top colour of the fill gradient, and setType replaces both
     * when the type indexes the Pie colour arrays.
     */
    public int lineColor = 0xFF3C9DFF;
    public int fillColor = 0x80308FFF;

    /**
     * Interface for communicating with this chart view
     */
    public interface TouchCallback {
        /**
         * Called when a point has been selected
         */
        void onPointSelected(int index, ResponseNewStockDetailsMargin.DataBean.MargininfoBean.HistoryListBean bean);
    }

    /**
     * The minimal fields for a chart point
     */
    public static class ChartPoint {
        /**
         * x and y are data values, not pixels; buildPath and buildGuessPath map them onto the
         * plot.
         */
        public float x;
        public float y;

        //额外的数据
        public Object data;

        @Override
        public String toString() {
            return "x:" + x + ",y:" + y;
        }

    }

    /**
     * Each constructor ends in initPaints, so the paints exist before setters such as setType use
     * lineStrokePaint.
     */
    public MyMarginItemChart(Context context) {
        super(context);

        initPaints();
    }

    public MyMarginItemChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    public MyMarginItemChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    /**
     * Maps guess values to pixels the same way as buildPath, but with the guessMinY..guessMaxY
     * range, filling guessPoints and a closed guessPath that drops to plotBottom at the last x. On
     * a null or empty list, guessPath is left as a bare moveTo and guessPoints keeps its old
     * contents.
     */
    public void buildGuessPath(List<ChartPoint> points) {
        float diffX = maxX - minX;
        float diffY = guessMaxY - guessMinY;
        guessPath = new Path();
        guessPath.moveTo(plotLeft,plotBottom);
        if (points != null && points.size() > 0) {
            this.guessPoints.clear();
            for (int i = 0; i < points.size(); i++) {
                // After any value at or below zero, the path restarts on the baseline under the
                // current x, so only the run after the last non-positive value remains. For y
                // values 2, 0, 3, 4 the path covers only the last two points, while guessPoints
                // still holds all four.
                if (i > 0 && points.get(i - 1).y <= 0f) {
                    guessPath = new Path();
                    guessPath.moveTo((points.get(i).x - minX) / diffX * (plotRight - plotLeft) + plotLeft, plotBottom);
                }
                PointF p = new PointF();
                if (diffX == 0) {
                    p.x = 0;
                } else {
                    float x = points.get(i).x;
                    p.x = (x - minX) / diffX * (plotRight - plotLeft) + plotLeft;
                }

                if (diffY == 0) {
                    p.y = plotBottom;
                } else {
                    p.y = plotBottom - (points.get(i).y - guessMinY) / diffY * (plotBottom - plotTop);
                }
                p.toString();

                this.guessPoints.add(p);

                guessPath.lineTo(p.x, p.y);

                // Dropping to the baseline at the last x lets close() return along plotBottom,
                // giving an area that can be filled.
                if (i == points.size() - 1) {
                    guessPath.lineTo(p.x, plotBottom);
                }
            }
            guessPath.close();

        }
    }

    /**
     * Converts each value into a pixel PointF with x = plotLeft + (x - minX) / (maxX - minX) *
     * plotWidth and y = plotBottom - (y - minY) / (maxY - minY) * plotHeight. It then builds
     * marginPath from (plotLeft, plotBottom) through every point, down to the baseline and closed.
     * For example, with minX 0, maxX 10 and a plot from 45 to 1035, x = 5 maps to 540. On a null
     * or empty list, points keeps its previous contents.
     */
    public void buildPath(List<ChartPoint> points) {
        float diffX = maxX - minX;
        float diffY = maxY - minY;

        marginPath = new Path();
        marginPath.moveTo(plotLeft, plotBottom);
        if (points != null && points.size() > 0) {
            // Refilling from scratch keeps points index-aligned with the input list, which
            // drawSelection and drawPoints rely on when indexing dataList.
            this.points.clear();
            for (int i = 0; i < points.size(); i++) {
                PointF p = new PointF();
                if (diffX == 0) {
                    p.x = 0;
                } else {
                    float x = points.get(i).x;
                    p.x = (x - minX) / diffX * (plotRight - plotLeft) + plotLeft;
                }

                if (diffY == 0) {
                    p.y = plotBottom;
                } else {
                    p.y = plotBottom - (points.get(i).y - minY) / diffY * (plotBottom - plotTop);
                }
                p.toString();

                this.points.add(p);
                marginPath.lineTo(p.x, p.y);

                if (i == points.size() - 1) {
                    marginPath.lineTo(p.x, plotBottom);
                }
            }

            //set zero line position
            if (maxY < 0) {
                // With every value below zero, (maxY - minY) / diffY is 1, so the zero line sits
                // at plotTop.
                zeroLineY = plotBottom - (maxY - minY) / diffY * (plotBottom - plotTop);
            } else {
                // For example, minY -2, maxY 8, plotTop 0 and plotBottom 100 give 100 - 0.2 * 100
                // = 80; a positive minY would push the result below plotBottom, hence the clamp.
                zeroLineY = plotBottom - (0 - minY) / diffY * (plotBottom - plotTop);
                if (zeroLineY > plotBottom) {
                    zeroLineY = plotBottom;
                }
            }

            marginPath.close();

        }
    }


    /**
     * Creates a new vertical gradient on each draw, from fillColor at the view's top edge (y 0,
     * not plotTop) to transparent at plotBottom, and fills the closed marginPath with it.
     */
    public final void drawFill(Canvas c) {
        if (this.points != null && this.points.size() > 0 && isDrawFirstPoint) {
            Shader linearGradient = new LinearGradient(0, 0, 0, plotBottom, fillColor, Color.TRANSPARENT,
                    Shader.TileMode.CLAMP);
            fillPaint.setShader(linearGradient);
            c.drawPath(marginPath, fillPaint);
        }
    }


    /**
     * On each down, the parent may intercept unless a long press has already armed the pointer
     * with points drawn; an up always lets the parent intercept again.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (pointerActive && drawPoint) {
                //请求父View不要拦截
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                //请求父View可以拦截
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            //请求父View可以拦截
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The fill is drawn first so the line lies over it; the crosshair and markers come last so
     * they sit on top.
     */
    public final void drawChart(Canvas c) {
        this.drawFill(c);
        this.drawCurveLines(c);
        if (drawPoint) {
            this.drawSelection(c, touchX);
        }
    }


    /**
     * Finds the pair of adjacent points that strictly brackets x and selects whichever is nearer,
     * with ties going to the left one. For points at 100 and 140 and x = 125, 25 > 15 selects the
     * right one. An x exactly on a point or outside the data matches no pair, so no crosshair or
     * callback happens and the old selectedIndex is kept.
     */
    public final void drawSelection(Canvas c, float x) {
        if (this.points != null && this.points.size() > 0) {
            for (int i = 0; i < this.points.size() - 1; i++) {
                float xRight = this.points.get(i + 1).x;
                // With the first point hidden, index 0 is turned into 1 below, so point 0 is never
                // selected.
                if (x > this.points.get(i).x && x < xRight) {
                    float x1 = this.points.get(i).x;
                    float y1 = this.points.get(i).y;
                    float x2 = this.points.get(i + 1).x;
                    float y2 = this.points.get(i + 1).y;

                    if ((x - this.points.get(i).x) > (xRight - x)) {
                        selectedIndex = i + 1;
                    } else {
                        selectedIndex = i;
                    }

                    if (i == 0 && !isDrawFirstPoint) {
                        selectedIndex = 1;
                    }

                    // Dashed horizontal and vertical lines through the selected point, spanning
                    // the whole plot.
                    Path p = new Path();
                    p.moveTo(plotLeft, points.get(selectedIndex).y);
                    p.lineTo(plotRight, points.get(selectedIndex).y);
                    c.drawPath(p, selectionPaint);

                    Path p2 = new Path();
                    p2.moveTo(points.get(selectedIndex).x, plotTop);
                    p2.lineTo(points.get(selectedIndex).x, plotBottom);
                    c.drawPath(p2, selectionPaint);

                    // The callback fires on every redraw that finds a pair, not only when the
                    // index changes; each ChartPoint's data must be a HistoryListBean or null for
                    // the cast to work.
                    if (touchCallback != null) {
                        touchCallback.onPointSelected(
                                selectedIndex,
                                (ResponseNewStockDetailsMargin.DataBean.MargininfoBean.HistoryListBean) dataList.get(selectedIndex).data);
                    }

                    break;
                }
            }
        }

        if (drawPoint) {
            this.drawPoints(c, this.selectedIndex);
        }


        if (!isVip && !isVip && selectedIndex != 0 && selectedIndex != dataList.size() - 1) {
        }
    }

    /**
     * Draws the line through the points.
     *
     * @param c     The canvas to draw the line to
     */
    public final void drawCurveLines(Canvas c) {
        // Draws straight segments between neighbouring points, skipping those whose start lies
        // left of plotLeft. At the first visible point after a hidden one, it also draws from
        // crossingPoint so the line still reaches the left edge after scrolling.
        if (this.points != null && this.points.size() > 0) {
            if (isDrawFirstPoint) {
                for (int i = 0; i < this.points.size() - 1; i++) {
                    if (points.get(i).x < plotLeft) {
                        continue;
                    } else if (i > 0 && points.get(i).x > plotLeft && points.get(i - 1).x < plotLeft && crossingPoint != null) {
                        c.drawLine(crossingPoint.x, crossingPoint.y, points.get(i).x,
                                points.get(i).y, lineStrokePaint);
                    }
                    c.drawLine(points.get(i).x, points.get(i).y, points.get(i + 1).x,
                            points.get(i + 1).y, lineStrokePaint);
                }
            }
        }
    }

    /**
     * Draws a drawable marker at each visible point, skipping points left of plotLeft and point 0
     * when it is hidden. The selected index gets the "choose" drawable for the current type at the
     * larger radius, and the others get the "unchoose" one. Drawables are fetched from resources
     * on every draw.
     */
    public final void drawPoints(Canvas c, int selected) {
        if (this.points != null && this.points.size() > 0) {
            for (int x = 0; x < this.points.size(); x++) {
                if (points.get(x).x < plotLeft) {
                    continue;
                }
                if (!isDrawFirstPoint && x == 0) {
                    continue;
                }
                // Non-VIP mode marks only the first and last data points.
                if (isVip || (!isVip && (x == 0 || x == dataList.size() - 1))) {
                    float points_Radius = DensityUtil.dp2px(getContext(), pointRadius);
                    if (selected == x) {
                        switch (type) {
                            case 0:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_choose1);
                                break;
                            case 1:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_choose2);
                                break;
                            case 2:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_choose3);
                                break;
                            case 3:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_choose4);
                                break;
                            case 4:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_choose5);
                                break;
                            case 5:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_choose6);
                                break;
                            case 6:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_choose7);
                                break;
                            case 7:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_choose8);
                                break;
                            case 8:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_choose9);
                                break;
                            case 9:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_choose10);
                                break;
                            default:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_choose_point);
                                break;
                        }
                        points_Radius = DensityUtil.dp2px(getContext(), selectedPointRadius);
                    } else {
                        switch (type) {
                            case 0:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_unchoose1);
                                break;
                            case 1:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_unchoose2);
                                break;
                            case 2:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_unchoose3);
                                break;
                            case 3:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_unchoose4);
                                break;
                            case 4:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_unchoose5);
                                break;
                            case 5:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_unchoose6);
                                break;
                            case 6:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_unchoose7);
                                break;
                            case 7:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_unchoose8);
                                break;
                            case 8:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_unchoose9);
                                break;
                            case 9:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_unchoose10);
                                break;
                            default:
                                pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_un_choose_point);
                                break;
                        }
                    }
                    // The marker bounds are a box of half-size points_Radius around the point,
                    // cast to int.
                    int left = (int) (points.get(x).x - points_Radius);
                    int right = (int) (points.get(x).x + points_Radius);
                    int top = (int) (points.get(x).y - points_Radius);
                    int bottom = (int) (points.get(x).y + points_Radius);
                    Rect rect = new Rect(left, top, right, bottom);
                    pointDrawable.setBounds(rect);
                    pointDrawable.draw(c);
                }
            }
        }


    }

    /**
     * Runs from every constructor: it creates the gesture detector, loads the axis labels,
     * converts margins and stroke widths from dp, and builds every paint. Night-skin colours from
     * MarketTabConfig are applied at the end, over the day defaults.
     */
    public void initPaints() {
        gestureDetector = new GestureDetector(getContext(), gestureListener);

        yAxisExplain = getResources().getString(R.string.bei_shu);
        guessMultipleLabel = getResources().getString(R.string.yu_ce_bei_shu);
        xAxisExplain = getResources().getString(R.string.geng_xin_ji_lu);

        //defaults for sizes
        topMargin = DensityUtil.dp2px(getContext(), 20);
        leftMargin = DensityUtil.dp2px(getContext(), 1);
        rightMargin = DensityUtil.dp2px(getContext(), 1);
        bottomMargin = DensityUtil.dp2px(getContext(), 10);

        gridStrokeWidth = DensityUtil.dp2px(getContext(), 0.5f);
        axisStrokeWidth = DensityUtil.dp2px(getContext(), 0.5f);
        borderStrokeWidth = DensityUtil.dp2px(getContext(), 0.5f);
        lineStrokeWidth = DensityUtil.dp2px(getContext(), 0.5f);

        gridPaint = new Paint();
        gridPaint.setColor(0xFFD8D8D8);
        gridPaint.setStrokeWidth(gridStrokeWidth);

        axisPaint = new Paint();
        axisPaint.setStrokeWidth(axisStrokeWidth);

        borderPaint = new Paint();
        borderPaint.setColor(0xFFD8D8D8);
        borderPaint.setStrokeWidth(borderStrokeWidth);

        tickPaint = new Paint();
        tickPaint.setColor(0xFFD8D8D8);
        tickPaint.setStrokeWidth(lineStrokeWidth);

        lineStrokePaint = new Paint();
        lineStrokePaint.setColor(lineColor);
        lineStrokePaint.setStrokeWidth(lineStrokeWidth);
        lineStrokePaint.setAntiAlias(true);

        dashedLinePaint = new Paint();
        if (BaseConfig.IS_NIGHT_SKIN) {
            dashedLinePaint.setColor(0xFF666B74);
        } else {
            dashedLinePaint.setColor(0xFFA6A9B6);
        }
        dashedLinePaint.setStrokeWidth(lineStrokeWidth);
        // A dash pattern of 2 px on and 2 px off, with phase 1.
        PathEffect effect = new DashPathEffect(new float[]{2, 2}, 1);
        dashedLinePaint.setPathEffect(effect);
        dashedLinePaint.setAntiAlias(true);

        smallTextPaint = new Paint();
        smallTextPaint.setColor(0xFF666666);
        smallTextPaint.setTextSize(DensityUtil.dp2px(getContext(), 10));
        smallTextPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(DensityUtil.dp2px(getContext(), 12));
        textPaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        bounds = new Rect();
        detailRectDrawable = getContext().getResources().getDrawable(R.drawable.market_klinechart_detail_rect);

        selectionPaint = new Paint();
        selectionPaint.setColor(0xFF308FFF);

        highlightPaint = new Paint();
        highlightPaint.setColor(0xFFEB5554);

        // STROKE is needed because the crosshair paths are open two-point lines, which a fill
        // would not show; the 10 on, 2 off dash is shared with crosshairPaint.
        selectionPaint.setStyle(Paint.Style.STROKE);
        PathEffect effect2 = new DashPathEffect(new float[]{10, 2}, 1);
        selectionPaint.setPathEffect(effect2);
        selectionPaint.setStrokeWidth(2);

        labelPaint = new Paint();
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(DensityUtil.dp2px(getContext(), 10));
        labelPaint.setAntiAlias(true);

        // A placeholder only; drawPoints assigns a type-specific drawable before every marker it
        // draws.
        pointDrawable = getContext().getResources().getDrawable(R.drawable.base_edit_right_delete_dark);

        crosshairPaint = new Paint();
        crosshairPaint.setStyle(Paint.Style.STROKE);
        crosshairPaint.setPathEffect(effect2);
        crosshairPaint.setStrokeWidth(2);
        crosshairPaint.setColor(0xFF999999);

        if (MarketTabConfig.isNightSkin) {
            axisPaint.setColor(0xFF040910);
            gridPaint.setColor(0xFF040910);
            borderPaint.setColor(0xFF040910);
            tickPaint.setColor(0xFF040910);
            textPaint.setColor(0xFF666B74);
            smallTextPaint.setColor(0xFF666B74);
        }
    }

    /**
     * Slides every pixel x by diff, but only while the first point stays at or left of plotLeft
     * and the last at or right of plotRight. Data no wider than the plot therefore never scrolls.
     * marginPath is rebuilt from the visible points only. guessPoints, guessPath and zeroLineY are
     * not moved.
     */
    public final void shiftPoints(float diff) {
        if (points != null && points.size() > 0) {

            //最多一直可以滑动到起始x坐标为起始点的时候
            if (points.get(0).x + diff > plotLeft || points.get(points.size() - 1).x + diff < plotRight) {
                return;
            }

            marginPath.reset();
            marginPath.moveTo(plotLeft, plotBottom);

            boolean getCrossPoint = false;
            for (int i = 0; i < points.size(); i++) {
                points.get(i).x = (points.get(i).x + diff);
                if (points.get(i).x < plotLeft) {  //只画可见区域的线
                    continue;
                } else {
                    if (!getCrossPoint) {
                        crossingPoint = new PointF();
                        // A point exactly on the edge becomes crossingPoint itself, the same
                        // PointF object.
                        if (points.get(i).x == plotLeft) {
                            marginPath.lineTo(points.get(i).x, points.get(i).y);
                            crossingPoint = points.get(i);
                        } else {
                            if (i > 0) {
                                // Interpolates the line at plotLeft. For previous (30, 100),
                                // current (50, 60) and plotLeft 45: k = -2, offset = -2 * 5 = -10,
                                // so the crossing y is 70.
                                float k = (points.get(i).y - points.get(i - 1).y) / (points.get(i).x - points.get(i - 1).x);
                                float y = k * (points.get(i).x - plotLeft);
                                marginPath.lineTo(plotLeft, points.get(i).y - y);
                                crossingPoint.x = plotLeft;
                                crossingPoint.y = points.get(i).y - y;
                            }
                            marginPath.lineTo(points.get(i).x, points.get(i).y);
                        }
                        getCrossPoint = true;
                    } else {
                        marginPath.lineTo(points.get(i).x, points.get(i).y);
                    }

                    if (i == points.size() - 1) {
                        marginPath.lineTo(points.get(i).x, plotBottom);
                    }
                }
            }
        }
    }

    /**
     * The TextView content is drawn first and the chart over it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawChart(canvas);
    }

    /**
     * Sets the plot insets (15 dp left, 5 dp right, 6 dp top and bottom) and the grid arrays, then
     * rebuilds marginPath, since any earlier build used zero bounds. This rebuild also undoes any
     * scroll offset. The guess path is not rebuilt here. For example, h 200, topMargin 60,
     * bottomMargin 30, grid stroke 1.5 and zero paddings give rowHeight (110 - 9) / 5 = 20.2.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // calculate the paddings / margins
        float availableWidth = w - leftMargin - rightMargin;
        float availableHeight = h - topMargin - bottomMargin - bottomPadding;

        contentHeight = h - topMargin - topPadding;

        plotLeft = DensityUtil.dip2px(getContext(), 15);
        plotRight = getWidth() - DensityUtil.dip2px(getContext(), 5);
        plotTop = DensityUtil.dip2px(getContext(), 6);
        plotBottom = getHeight() - DensityUtil.dip2px(getContext(), 6);

        rowY = new float[rowNum + 1];
        columnX = new float[colNum + 1];
        rowHeight = (availableHeight - topPadding - (rowNum + 1) * gridStrokeWidth) / rowNum;
        colWidth = (availableWidth - (colNum + 1) * axisStrokeWidth) / colNum;

        for (int i = 0; i < rowY.length; i++) {
            rowY[i] = topMargin + i * (rowHeight + gridStrokeWidth);
        }

        for (int i = 0; i < columnX.length; i++) {
            columnX[i] = leftMargin + i * (colWidth + axisStrokeWidth);
        }


        if (dataList != null && dataList.size() > 0) {
            buildPath(dataList);
        }
    }

    /**
     * Every event goes to the gesture detector so long presses are seen; without drawPoint,
     * touches fall back to TextView handling. Otherwise the event is always consumed and the chart
     * redrawn.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //gestrue detector
        gestureDetector.onTouchEvent(event);
        if (!drawPoint) {
            return super.onTouchEvent(event);
        }
        // default processing
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scrollable) {
                    pointerActive = true;
                }

                // Taps outside the plot's x range leave touchX, and so the selection, unchanged.
                if (event.getX() >= plotLeft && event.getX() <= plotRight) {
                    this.touchX = event.getX();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (!scrollable) {  //点击移动的效果   不进行处理  响应touch
                    pointerActive = true;
                    if (event.getX() >= plotLeft && event.getX() <= plotRight) {
                        this.touchX = event.getX();
                    }
                } else {
                    if (pointerActive) {
                        this.touchX = event.getX();
                    } else {
                        float x2 = event.getX();
                        //平移线图
                        if (Math.abs(x2 - touchX) > MOVE_SCROLL_GAP || scrolling) {
                            // The delta is measured from the last finger x; touchX at 200 and a
                            // move to 215 shift the chart by +15. touchX also serves as the
                            // selection probe, so the crosshair follows the finger.
                            shiftPoints(x2 - touchX);
                            touchX = x2;
                            scrolling = true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pointerActive = false;
                scrolling = false;
                break;
        }
        // redraw chart
        invalidate();

        return true;
    }

    /**
     * This setter and setRowNum only take effect at the next onSizeChanged.
     */
    public void setColNum(int colNum) {
        this.colNum = colNum;
    }

    public void setColPart(int colPart) {
        this.colPart = colPart;

    }


    /**
     * Copies the list, selects the last point and builds the path; a null or empty list is ignored
     * and the old data stays. The X and Y ranges must already be set.
     */
    public void setDate(List<ChartPoint> list) {
        if (list != null && list.size() > 0) {
            dataList.clear();
            dataList.addAll(list);
            selectedIndex = list.size() - 1;
            buildPath(dataList);

            //set touchX position
            touchX = points.get(points.size() - 1).x - 1;

            if (touchCallback != null && dataList.size() > selectedIndex) {
                touchCallback.onPointSelected(selectedIndex, (ResponseNewStockDetailsMargin.DataBean.MargininfoBean.HistoryListBean) dataList.get(selectedIndex).data);
            }
            invalidate();
        }
    }

    public void setDrawPoint(boolean drawPoint) {
        this.drawPoint = drawPoint;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Does not invalidate, and reads guessMinY/guessMaxY and the X range at call time, so set
     * those first.
     */
    public void setGuessDate(List<ChartPoint> list) {
        if (list != null && list.size() > 0) {
            guessDataList.clear();
            guessDataList.addAll(list);
            buildGuessPath(guessDataList);
        }
    }

    public void setGuessMaxY(float guessMaxY) {
        this.guessMaxY = guessMaxY;
    }

    public void setGuessMinY(float guessMinY) {
        this.guessMinY = guessMinY;
    }

    public void setIsDrawFirstPoint(boolean isDrawFirstPoint) {
        this.isDrawFirstPoint = isDrawFirstPoint;
    }

    public void setIsDrawXAxis(boolean isDrawXAxis) {
        this.isDrawXAxis = isDrawXAxis;
    }

    public void setIsDrawXAxisText(boolean isDrawXAxisText) {
        this.isDrawXAxisText = isDrawXAxisText;
    }

    public void setIsDrawXLine(boolean isDrawXLine) {
        this.isDrawXLine = isDrawXLine;
    }

    public void setIsDrawYAxis(boolean isDrawYAxis) {
        this.isDrawYAxis = isDrawYAxis;
    }

    public void setIsDrawYAxisText(boolean isDrawYAxisText) {
        this.isDrawYAxisText = isDrawYAxisText;
    }

    public void setIsDrawYLine(boolean isDrawYLine) {
        this.isDrawYLine = isDrawYLine;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public void setMarginTotal(String marginTotal) {
        this.marginTotal = marginTotal;
    }

    /**
     * Range setters do not rebuild anything; the new range applies at the next setDate or size
     * change.
     */
    public void setMaxX(float maxX) {
        this.maxX = maxX;
    }

    public void setMaxY(float maxY) {
        this.maxY = maxY;
    }

    public void setMinX(float minX) {
        this.minX = minX;
    }

    public void setMinY(float minY) {
        this.minY = minY;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTouchCallBack(TouchCallback callBack) {
        this.touchCallback = callBack;
    }

    /**
     * A type inside the Pie colour arrays takes its line and fill colours; any other type keeps
     * the previous colours. The line paint is updated at once, while the fill colour is read at
     * the next draw.
     */
    public void setType(int type) {
        this.type = type;
        if (type >= 0 && type < Pie.sliceColors.length) {
            lineColor = Pie.sliceColors[type];
            fillColor = Pie.translucentColors[type];
        }
        lineStrokePaint.setColor(lineColor);
    }

    //设置 X轴标签文字
    public void setXAxisExplain(String xAxisExplain) {
        this.xAxisExplain = xAxisExplain;
    }

    //设置 Y轴标签文字
    public void setYAxisExplain(String yAxisExplain) {
        this.yAxisExplain = yAxisExplain;
    }
}
