/*
 * Draws a two-panel chart and lets the user browse it: an upper panel with two line series (A and
 * C, each on its own scale) and a lower panel with paired bars (B and D), plus a label under each
 * visible item. Each onDraw works in a fixed order. getVisibleRangePosition picks the window
 * [startIndex, endIndex) of at most visibleCount items. updateAxisBounds scales all four series
 * from that window, and the draw methods render it. drawSeriesA fills xPositions, which the
 * long-press crosshair then reads. Touch handling shifts the window by whole items. The listener
 * receives the long-press selection and a load-more request near the window edge, and setData
 * supplies new items and clears the loading flag.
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
import java.util.List;

import unnamed.MarketTabConfig;

public class StockF10JGCGView extends View {
    // 数据
    private List<ChartItem> dataList = new ArrayList<>();
    /**
     * Raw list of Float x centres of the visible items; drawSeriesA rebuilds it on every draw and
     * drawCrossLine maps the press position onto it, so it is empty until the first non-empty
     * draw.
     */
    private List xPositions;

    // 颜色
    private int lineColor = 0xfffe6900, crossLineColor = 0xff308fff, dotColor = 0xffed8037, rightLineColor = 0xffa6a9b6,
            textYColor = MarketTabConfig.isNightSkin ? 0xff666b74 : 0xffa6a9b6,
            textXColor = MarketTabConfig.isNightSkin ? 0xff666b74 : 0xffa6a9b6;

    private int dayGridColor = 0xffe8e8e8;
    private int dayCrossColor = 0xffa6a9b6;

    private int nightGridColor = 0xff040910;
    private int nightCrossColor = 0xff666b74;
    // 其他配置
    private Paint gridPaint, textXPaint, textYPaint, dotPaint, linePaint, dashPaint, barPaint;
    private int textSize, textPadding, barWidth;
    private float barSpace;
    private Context context;
    /**
     * Holds 50dp in pixels; dispatchTouchEvent treats a vertical move larger than twice this as a
     * scroll meant for the parent.
     */
    private int touchSlop;
    private float lastTouchX, lastTouchY, startTouchY;
    // 最大最小值
    private float minA, maxA, minB, maxB, minC, maxC, minD, maxD;

    // 尺寸参数
    private int viewHeight, viewWidth, xPadding, chartHeightPx, barAreaHeight;
    /**
     * minBarHeight is in pixels and is the least height of any drawn bar, so a positive value at
     * the axis minimum still shows.
     */
    private float chartHeight, gridStep, barMaxHeight, labelStep, itemWidth, bottomY, minBarHeight = 4.0F;
    private int startIndex, endIndex, visibleCount = 7, dotRadius, upBarColor = 0x99308fff;
    private int totalCount; // 总数据点
    // 其他状态
    private boolean isRightSide, needRefresh, longPressed, showLabels = true, loadingMore;
    private int selectedIndex;
    /**
     * Exact remaining-item distance at which onScroll asks the listener for more data.
     */
    private int loadMoreThreshold = 3;
    /**
     * Whole items to shift on the next redraw, computed from the drag distance; it is cleared only
     * when the crosshair hides.
     */
    private int stepCount;
    /**
     * pressX is the x where the current drag step started, and 0 means "re-anchor on the next
     * move". scrollDistance keeps its sign between redraws and picks the shift direction.
     */
    private float pressX, scrollDistance;
    private String code = "";
    private int itemStep = 1;
    private int pageSize = 1;

    // 工具
    private OnItemSelectListener listener;
    private CountDownTimer hideTimer;
    private GestureDetector gestureDetector;
    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (listener != null && totalCount != 0) {
                TextUtils.equals(context.getResources().getString(R.string.zanwushuju), context.getString(R.string.jiazai_chongshi));
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Measures how far endIndex is from the data end, less an offset for multi-page data.
            // Example: pageSize 1, itemStep 1, totalCount 20, endIndex 17, no refresh pending
            // gives 20 - 17 = 3, which matches the threshold.
            int distance = (pageSize - 1) * itemStep;
            if (needRefresh || loadingMore) {
                if (pageSize <= 1) {
                    distance = totalCount - (endIndex + distance) - itemStep;
                } else {
                    distance = totalCount - (endIndex + distance) - itemStep - 6;
                }
            } else {
                if (pageSize <= 1) {
                    distance = totalCount - (endIndex + distance);
                } else {
                    distance = totalCount - (endIndex + distance) - 6;
                }

            }
            int all = totalCount;
            int exi = endIndex;
            // Compares with equality, so the request fires only when a scroll event lands exactly
            // on the threshold. loadingMore then stays true until setData supplies items.
            if (Math.abs(distance) == loadMoreThreshold && !loadingMore) {
                // 接近末尾时加载更多数据
                if (listener != null && !loadingMore) {
                    listener.onItemLoadMore();
                }
                loadingMore = true;
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            // Keeps the parent from stealing the moves that follow, so the crosshair can track the
            // finger; onDraw draws the crosshair while longPressed is set.
            getParent().requestDisallowInterceptTouchEvent(true);
            longPressed = true;
            invalidate();
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            int distance = (pageSize - 1) * itemStep;
            if (totalCount - (endIndex + distance) == 5) {
                if(listener != null) {
                }
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    };

    public StockF10JGCGView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public StockF10JGCGView setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
        return this;
    }

    public StockF10JGCGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public StockF10JGCGView setVisibleCount(int count) {
        this.visibleCount = count;
        return this;
    }

    /**
     * Sorts a gesture by direction before normal handling. lastTouchX/Y are also rewritten by
     * onTouchEvent on each move, so moves are compared with the previous move, not only with the
     * down point.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchX = ev.getX();
            lastTouchY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float moveX = ev.getX();
            float moveY = ev.getY();
            // Returning false gives up this event entirely, so a mostly vertical move beyond 2 ×
            // touchSlop reaches neither the gesture detector nor onTouchEvent.
            if (Math.abs(moveY - lastTouchY) > touchSlop * 2 && Math.abs(moveY - lastTouchY) > Math.abs(moveX - lastTouchX)) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false; // 上下滑动时让父视图处理滑动
            } else if (Math.abs(moveX - lastTouchX) > Math.abs(moveY - lastTouchY)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Replaces the data and paging settings. The list is stored before the empty check, so an
     * empty list clears the chart but keeps the old totalCount, loadingMore and needRefresh.
     */
    public void setData(String codes, int pagesize, int stepcount, List<ChartItem> items) {
        dataList = items;
        this.code = codes;
        this.itemStep = stepcount; // 步数
        this.pageSize = pagesize; // 每页切成几块
        if (items == null || items.size() <= 0) {
            return;
        }
        totalCount = items.size();
        invalidate();
        // Clearing loadingMore re-arms onScroll's load-more request, and needRefresh makes the
        // next rightward shift first add itemStep to endIndex.
        loadingMore = false;
        needRefresh = true;
    }

    protected void initView() {
        // All sizes are converted from dp once here, so later layout math works in pixels.
        touchSlop = DensityUtil.dip2px(context, 50);
        dotRadius = DensityUtil.dip2px(getContext(), 4);
        textPadding = DensityUtil.dip2px(getContext(), 3);
        xPadding = DensityUtil.dip2px(getContext(), 15);
        textSize = DensityUtil.dip2px(getContext(), 10);
        chartHeightPx = DensityUtil.dip2px(getContext(), 110);
        barAreaHeight = DensityUtil.dip2px(getContext(), 70);
        barWidth = DensityUtil.dip2px(getContext(), 13);
        xPositions = new ArrayList();
        // 网格画笔
        gridPaint = new Paint();
        gridPaint.setColor(MarketTabConfig.isNightSkin ? nightGridColor : dayGridColor);
        gridPaint.setStrokeWidth(1);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);

        // 虚线画笔
        dashPaint = new Paint();
        dashPaint.setColor(crossLineColor);
        dashPaint.setStrokeWidth(2);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        DashPathEffect dashEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        dashPaint.setPathEffect(dashEffect);

        // 左侧坐标轴画笔
        textXPaint = new Paint();
        textXPaint.setAntiAlias(true);
        textXPaint.setColor(textYColor);
        textXPaint.setTextSize(DensityUtil.dip2px(getContext(), 10));
        textXPaint.setTextAlign(Paint.Align.LEFT);

        // 底部坐标
        textYPaint = new Paint();
        textYPaint.setAntiAlias(true);
        textYPaint.setColor(textXColor);
        textYPaint.setTextSize(DensityUtil.dip2px(getContext(), 10));

        // 画点的
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(dotColor);

        // 画线的笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);

        // 画柱子的笔
        barPaint = new Paint();
        barPaint.setColor(crossLineColor);
        barPaint.setStrokeWidth(2);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setAntiAlias(true);

        // 手势
        gestureDetector = new GestureDetector(context, gestureListener);

        // 数据default
        dataList = new ArrayList<>();
    }

    /**
     * Replaces the measured size: 100px when unconstrained, at most 300px under AT_MOST, and the
     * given size when exact.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 处理宽度
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
                viewWidth = 100;
                break;
            case MeasureSpec.AT_MOST:
                viewWidth = Math.min(widthSize, 300);
                break;
            case MeasureSpec.EXACTLY:
                viewWidth = widthSize;
                break;
        }

        // 处理高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
                viewHeight = 100;
                break;
            case MeasureSpec.AT_MOST:
                viewHeight = Math.min(heightSize, 300);
                break;
            case MeasureSpec.EXACTLY:
                viewHeight = heightSize;
                break;
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Draws nothing until data exists. The order below matters: the window must be set before
     * bounds are computed from it, and drawSeriesA must run before drawCrossLine because it fills
     * xPositions.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) {
            return;
        }
        textXPaint.setTextSize(this.textSize);
        Paint.FontMetrics fontMetrics = textXPaint.getFontMetrics();
        float labelHeight = fontMetrics.descent - fontMetrics.top;
        // The upper panel is always chartHeightPx tall from the top. gridStep splits it into
        // halves, so there are three grid lines at 0, half and full height.
        this.chartHeight = (float) this.chartHeightPx;
        this.gridStep = this.chartHeight / 2.0F;
        // bottomY is the baseline of the bar panel; with labels hidden it moves up by textSize.
        if (this.showLabels) {
            this.bottomY = (float) this.viewHeight;
        } else {
            this.bottomY = (float) this.viewHeight - (float) this.textSize;
        }
        this.barMaxHeight = (float) this.barAreaHeight;
        this.labelStep = this.barMaxHeight / 2.0F;
        RectF rectf = new RectF(0.0F, 0.0F, (float) this.viewWidth, this.bottomY);
        // Integer division, then a slot of margin: with width 300 and visibleCount 7, itemWidth is
        // 300 / 8 = 37, and item i sits at 37 × (i + 1).
        this.itemWidth = this.viewWidth / (this.visibleCount + 1); // 每个点宽度
        getVisibleRangePosition();
        drawGrid(canvas, rectf, labelHeight);
        updateAxisBounds();
        drawXLabels(canvas, rectf);
        drawLeftLabels(canvas, rectf); // A  C
        drawSeriesA(canvas, rectf, this.maxA, this.minA);
        drawSeriesC(canvas, rectf, this.maxC, this.minC);

        // Only the bar panel and its B/D labels depend on showLabels; the A/C lines and item
        // labels always draw.
        if (showLabels) {
            drawRightLabels(canvas, rectf); // B  D
            drawBars(canvas); // 柱子
        }
        this.drawCrossLine(canvas);
    }

    /**
     * Always returns true so this view keeps the whole gesture. The gesture detector sees every
     * event first, for long press and load-more.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getX();
            lastTouchY = event.getY();
            pressX = lastTouchX;
            startTouchY = lastTouchY;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float moveX = event.getX();
            float moveY = event.getY();
            lastTouchX = moveX;
            lastTouchY = moveY;
            scrollDistance = moveX - pressX;
            // A move counts only past half an item width; smaller moves redraw only to let the
            // crosshair follow.
            if (Math.abs(scrollDistance) > itemWidth / 2) {
                // pressX of 0 means the previous step reset the anchor. Example: itemWidth 40,
                // drag 55 gives 55 / 20 + 0.5 = 3.25, so stepCount is 3.
                if (pressX != 0f) {
                    // 取整数位移
                    stepCount = (int) (Math.abs(scrollDistance / (itemWidth / 2)) + 0.5);
                    if (stepCount < 1) {
                        return true;
                    }
                    // While long-pressed the window does not move (getVisibleRangePosition skips),
                    // so only the crosshair anchor follows the finger.
                    if (longPressed) {
                        pressX = moveX;
                        startTouchY = moveY;
                        lastTouchX = moveX;
                    } else {
                        // Zeroing the anchor makes the next move re-anchor instead of shifting
                        // again, so each shift is measured from a fresh start point.
                        pressX = 0f;
                        lastTouchX = 0f;
                    }
                    invalidate();
                } else {
                    pressX = moveX;
                    lastTouchX = moveX;
                }
            } else if (longPressed) {
                invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            event.getAction();
            // The crosshair stays up after the finger lifts and is cleared by the timer.
            if (longPressed) {
                scheduleHide();
            }
        }
        return true;
    }

    /**
     * Outlines the drawing area and draws three lines for the upper panel. With labels shown, it
     * also draws three lines rising from the bottom at labelStep spacing for the bar panel; the
     * third parameter is not read.
     */
    private void drawGrid(Canvas canvas, RectF rectf, float pxPerUnit) {

        canvas.drawRect(rectf, gridPaint);

        for (int i = 0; i < 3; ++i) {
            float y = (float) i * this.gridStep;
            canvas.drawLine(0.0F, y, (float) this.viewWidth, y, gridPaint);
        }

        if (this.showLabels) {
            for (int i = 0; i < 3; ++i) {
                float y = rectf.bottom - (float) i * this.labelStep;

                canvas.drawLine(0.0F, y, (float) this.viewWidth, y, gridPaint);
            }
        }
    }

    /**
     * Maps pressX onto a slot of width getWidth() / max(window size, visibleCount), then places
     * the vertical line on that item's x from xPositions and the horizontal line at the finger's
     * y.
     */
    private void drawCrossLine(Canvas canvas) {
        if (!longPressed) return;

        int index = -1;

        float visibleCount = endIndex - startIndex;
        if (visibleCount < this.visibleCount) {
            visibleCount = this.visibleCount;
        }
        float spacing = getWidth() / visibleCount;

        // Example: width 800, visibleCount 7 gives spacing about 114.3. pressX 250 falls in
        // (228.6, 342.9], so index 2, drawn at xPositions[2] = 300 with itemWidth 100. A press
        // left of the first slot gives 0, and one at or beyond the last point's x gives the last.
        for (int i = 0; i < xPositions.size(); i++) {
            List<Float> supportStarts = xPositions;
            float end = (float) supportStarts.get(supportStarts.size() - 1);
            if (pressX < spacing) {
                index = 0;
                break;
            } else if (pressX > i * spacing && pressX <= (i + 1) * spacing) {
                index = i;
                break;
            } else if (pressX >= end) {
                index = xPositions.size() - 1;
                break;
            }
        }

        // Happens when xPositions is empty or no slot matched; nothing is drawn or reported.
        if (index == -1) {
            return;
        }

        float crossX = (float) xPositions.get(index);
        float crossY = lastTouchY;
        canvas.drawLine(0, crossY, viewWidth, crossY, dashPaint);
        canvas.drawLine(crossX, 0, crossX, viewHeight, dashPaint);
        if (this.listener != null) {
            // The index is absolute in dataList. The side flag is true if either the press anchor
            // or the last touch lies in the right half, and the listener is called on every redraw
            // while long-pressed.
            selectedIndex = startIndex + index;
            if ((pressX > viewWidth / 2) || (lastTouchX > viewWidth / 2)) {
                isRightSide = true;
            } else {
                isRightSide = false;
            }
            listener.onLongItemRect(true, isRightSide, selectedIndex);
        }
    }

    /**
     * Draws a B bar left of each item centre and a D bar right of it, both rising from bottomY.
     * Values of zero or below draw no bar.
     */
    private void drawBars(Canvas canvas) {
        List<ChartItem> list = dataList.subList(startIndex, endIndex);
        if (list != null && list.size() > 0) {
            // Each series has its own scale so that its padded maximum reaches barMaxHeight.
            float scaleB = barMaxHeight / Math.abs((maxB - minB));
            float scaleD = barMaxHeight / Math.abs((maxD - minD));

            float start = itemWidth;
            for (int i = 0; i < list.size(); i++) {
                // 绘制B
                ChartItem tempItem = list.get(i);
                float itemX = start + itemWidth * i;
                float valueB = tempItem.valueB;
                // 蓝色
                if (valueB > 0) {
                    // Equals (valueB - minB) × scaleB. Example: minB 0, maxB 20, barMaxHeight
                    // 210px gives valueB 10 a height of 105px; a value at minB gives 0, raised to
                    // minBarHeight.
                    float valueBHeight = barMaxHeight - ((maxB - valueB) * scaleB);
                    if (valueBHeight < minBarHeight) {
                        valueBHeight = minBarHeight;
                    }
                    // barSpace is the gap between each bar and the item centre, so the pair is 2 ×
                    // barSpace apart.
                    RectF rectf = new RectF(itemX - barWidth - barSpace, bottomY - valueBHeight, itemX - barSpace, bottomY);
                    barPaint.setColor(crossLineColor);
                    canvas.drawRect(rectf, barPaint);
                }
                // 绘制D
                float valueD = tempItem.valueD;
                if (valueD > 0) {
                    float valueDHeight = barMaxHeight - ((maxD - valueD) * scaleD);
                    if (valueDHeight < minBarHeight) {
                        valueDHeight = minBarHeight;
                    }
                    RectF rectf = new RectF(itemX + barSpace, bottomY - valueDHeight, itemX + barWidth + barSpace, bottomY);
                    barPaint.setColor(upBarColor);
                    canvas.drawRect(rectf, barPaint);
                }
            }
        }
    }


    /**
     * 设置图形bar间的距离
     */
    public void setBarChartSpace(float barChartSpace) {
        // Takes effect on the next draw; no redraw is requested here.
        this.barSpace = barChartSpace;
    }

    // The institution section sets the chart's spacing and colours as properties (int pixels and colours).
    public int getBarChartSpace() {
        // Truncates toward zero, so a space of 2.7 reads back as 2.
        return (int) barSpace;
    }

    public void setBarChartSpace(int barChartSpace) {
        setBarChartSpace((float) barChartSpace);
    }

    public int getRight_line_color() {
        return rightLineColor;
    }

    public int getCrossLineColor() {
        return crossLineColor;
    }

    public int getTextXButtomPaint_color() {
        return textXColor;
    }

    public int getTextYLeftPaint_color() {
        return textYColor;
    }

    /**
     * One x position of the chart. Negative values act as missing: bounds ignore them, lines skip
     * them and bars need a value above zero.
     */
    public static class ChartItem {
        public String label;
        public float valueC, valueD, valueA, valueB;

        public ChartItem(float valueA, float valueB, float valueC, float valueD, String label) {
            this.valueA = valueA; //线1
            this.valueB = valueB; //柱子
            this.valueC = valueC;
            this.valueD = valueD;
            this.label = label;
        }

        /** The institution section's names of the values: percent held (A), institutions (B), price (C), shares (D). */
        public float getHoldPercent() {
            return valueA;
        }

        public float getInstitutionCount() {
            return valueB;
        }

        public float getPrice() {
            return valueC;
        }

        public float getHoldVolume() {
            return valueD;
        }
    }

    public interface OnItemSelectListener {
        /**
         * isFocus is true on every crosshair redraw and false once the hide timer ends; index is
         * absolute in the data list and isRight tells which half of the view was touched.
         */
        void onLongItemRect(boolean isFocus, boolean isRight, int index);

        /**
         * Called at most once per setData, when a scroll brings the remaining distance to
         * loadMoreThreshold.
         */
        void onItemLoadMore();
    }


    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setRight_line_color(int color) {
        // rightLineColor colours the C line and its dots on the next draw.
        this.rightLineColor = color;
    }

    public void setTextXButtomPaint_color(int color) {
        this.textXColor = color;
        // Recolours the side value labels immediately in the paint, but no redraw is requested.
        this.textXPaint.setColor(color);
    }

    public void setTextYLeftPaint_color(int color) {
        this.textYColor = color;
        // Recolours the item labels under the upper panel on the next draw.
        this.textYPaint.setColor(color);
    }

    /**
     * Sets [startIndex, endIndex) for this draw, keeping it visibleCount long where the data
     * allows. It is frozen while long-pressed. Because scrollDistance keeps its sign, every redraw
     * shifts again by stepCount, which is 0 only after the crosshair timer.
     */
    private void getVisibleRangePosition() {
        if (!longPressed) {
            // With no drag yet, it shows the newest items: 20 items and visibleCount 7 give [13,
            // 20).
            if (scrollDistance == 0) {
                if (totalCount > visibleCount) {
                    endIndex = totalCount;
                    startIndex = endIndex - visibleCount;
                } else {
                    endIndex = totalCount;
                    startIndex = 0;
                }
            } else if (scrollDistance > 0) {
                if (totalCount > visibleCount) {
                    // Applied once after setData: the window first moves forward by itemStep, then
                    // takes the normal step back.
                    if (needRefresh) { // 刷新数据
                        endIndex += itemStep;
                        startIndex = endIndex - visibleCount;
                        needRefresh = false;
                    }
                    // A rightward drag (positive distance) moves the window toward earlier items.
                    endIndex -= stepCount;
                    startIndex = endIndex - visibleCount;
                }
            } else if (totalCount > visibleCount) {
                // A leftward drag moves toward later items.
                endIndex += stepCount;
                startIndex = endIndex - visibleCount;
            }
            // Clamps in order. A start below 0 pins the window to [0, visibleCount), and an end
            // past the data pins it to the last visibleCount items.
            if (startIndex < 0) {
                startIndex = 0;
                endIndex = visibleCount;
            }
            if (endIndex >= totalCount) {
                endIndex = totalCount;
                startIndex = endIndex - visibleCount;
            }

            // With fewer items than visibleCount, the window is the whole list regardless of the
            // clamps above.
            if (totalCount < visibleCount) {
                startIndex = 0;
                endIndex = totalCount;
            }
        }
    }

    // 绘制C线
    private void drawSeriesC(Canvas canvas, RectF rectF, float maxValue, float min) {
        // Mirrors drawSeriesA for valueC against the C bounds and in rightLineColor, but does not
        // touch xPositions.
        List<ChartItem> list = dataList.subList(startIndex, endIndex);

        if (list != null && list.size() > 0) {
            // Maps the padded C maximum to y 0 and the minimum to chartHeight.
            float scale = chartHeight / Math.abs(maxValue - min);

            Path path = new Path();
            float start = itemWidth, itemX, itemY;
            int flagStartPointDrawed = 0;

            for (int i = 0; i < list.size(); i++) {
                float value = list.get(i).valueC;
                itemX = start + itemWidth * i;
                itemY = chartHeight - (value - min) * scale;

                // 绘制点
                dotPaint.setColor(rightLineColor);
                // The first point always starts the path. While no point has been drawn, a missing
                // previous value restarts the path at the current point, so leading missing values
                // leave no stray segment.
                if (i == 0) {
                    // 首个点
                    path.moveTo(start, itemY);
                } else if ((flagStartPointDrawed == 0) && (list.get(i - 1).valueC < 0)) {
                    // 如果从第二个点开始没值   需要补第一个点
                    path.moveTo(start + itemWidth * i, itemY);
                } else if (value >= 0) {
                    // 连线
                    path.lineTo(start + itemWidth * i, itemY);
                }
                // Only non-negative values get a dot. The path is redrawn after each dot, so the
                // last stroke covers every segment added so far.
                if (value >= 0) {
                    canvas.drawCircle(itemX, itemY, dotRadius, dotPaint);
                    linePaint.setColor(rightLineColor);
                    canvas.drawPath(path, linePaint);
                    flagStartPointDrawed = 1;
                }
            }
        }
    }

    // 底部x坐标
    private void drawXLabels(Canvas canvas, RectF rectF) {
        // Centres each item's label under its point, one text height below the upper panel.
        List<ChartItem> list = dataList.subList(startIndex, endIndex);

        Paint.FontMetrics fontMetrics = textYPaint.getFontMetrics();
        float textHeight = (fontMetrics.descent - fontMetrics.top);
        for (int i = 0; i < list.size(); i++) {
            textYPaint.setTextAlign(Paint.Align.CENTER);
            String label = list.get(i).label;
            canvas.drawText(label, itemWidth + i * itemWidth, chartHeight + textHeight, textYPaint);
        }
    }

    // 下方左侧B、右侧D坐标标签
    private void drawRightLabels(Canvas canvas, RectF rectF) {
        // The step is negative, so i = 0, 1, 2 gives minB, the midpoint and maxB at the bottom,
        // one labelStep up and two up. Example: B from 0 to 20 gives labels 0, 10, 20.
        float stepB = (minB - maxB) / 2;
        float stepD = (minD - maxD) / 2;
        for (int i = 0; i < 3; i++) {
            float valueB = minB - (stepB * i);
            float valueD = minD - (stepD * i);
            // B labels drop the fraction by integer casting; D labels keep two decimals.
            String labelB = String.valueOf((int) valueB);
            String labelD = String.valueOf(valueD);
            labelD = JNumber.keepTwoDecimal(labelD);
            // 非零时格式化大数
            if (valueD != 0) {
                // Non-zero D labels are then passed through the report formatter together with the
                // stock code.
                labelD = ReportBase.warrantCbbcFormatBigNum(labelD, false, code, context);
            }
            // B goes at the left edge and D is right-aligned by measuring its width, each just
            // above its grid line.
            canvas.drawText(labelB + "", textPadding, rectF.bottom - i * labelStep - textPadding, textXPaint);
            float width = textXPaint.measureText(labelD + "");
            canvas.drawText(labelD + "", rectF.right - textPadding - width, rectF.bottom - i * labelStep - textPadding, textXPaint);
        }
    }

    // 上方左侧A、右侧C坐标标签
    private void drawLeftLabels(Canvas canvas, RectF rectF) {
        // Labels run from top to bottom as max, midpoint and min, matching the upper grid lines at
        // 0, gridStep and 2 × gridStep; A gets a percent sign on the left and C is right-aligned.
        float stepA = (maxA - minA) / 2;
        float stepC = (maxC - minC) / 2;
        for (int i = 0; i < 3; i++) {
            float valueA = maxA - (stepA * i);
            float valueC = maxC - (stepC * i);
            String labelA = JNumber.keepTwoDecimal(String.valueOf(valueA));
            String labelC = JNumber.keepTwoDecimal(String.valueOf(valueC));
            Paint.FontMetrics fontMetrics = textXPaint.getFontMetrics();
            float textHeight = (fontMetrics.bottom - fontMetrics.top);
            // 第一个
            if (i == 0) {
                // The top label's baseline is pushed down by one text height so it stays inside
                // the view.
                canvas.drawText(labelA + "%", textPadding, rectF.top + textHeight, textXPaint);
                float width = textXPaint.measureText(labelC + "");
                canvas.drawText(labelC + "", rectF.right - textPadding - width, rectF.top + textHeight, textXPaint);
            } else {
                // Lower labels sit textPadding above their grid line.
                canvas.drawText(labelA + "%", textPadding, rectF.top + gridStep * i - textPadding, textXPaint);
                float width = textXPaint.measureText(labelC + "");
                canvas.drawText(labelC + "", rectF.right - textPadding - width, rectF.top + gridStep * i - textPadding, textXPaint);
            }
        }
    }

    /**
     * Each lift restarts a 2-second countdown, cancelling any earlier one, so the crosshair hides
     * 2 seconds after the last lift.
     */
    private void scheduleHide() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }

        hideTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Clearing stepCount stops the redraw below from shifting the window again. The
                // listener then gets isFocus false with the last index and side.
                pressX = 0;
                stepCount = 0;
                longPressed = false;
                invalidate();
                if (listener != null) {
                    listener.onLongItemRect(false, isRightSide, selectedIndex);
                }
            }
        };
        hideTimer.start();
    }

    /**
     * Recomputes all four axis ranges from the visible window only, pads each by 12.5% of its
     * range and keeps every minimum at or above 0.
     */
    private void updateAxisBounds() {
        // Zeroing is needed because the range updaters seed from the first item only when all of
        // their bounds are 0.
        minA = 0;
        maxA = 0;
        minB = 0;
        maxB = 0;
        minC = 0;
        maxC = 0;
        minD = 0;
        maxD = 0;

        // 更新左侧和右侧的最大最小值
        updateLeftRange(dataList);
        updateRightRange(dataList);

        // 边界扩展
        float extraFactor = 0.125f; // 扩展比例

        // A的坐标轴
        float range = maxA - minA;
        // Example: A from 10 to 30 gives range 20 and padding 2.5, so the axis runs 7.5 to 32.5.
        // If all values are equal, the range stays 0.
        float bufferRange = range * extraFactor;
        maxA += bufferRange;
        minA -= bufferRange;

        // B的坐标
        range = maxB - minB;
        bufferRange = range * extraFactor;
        maxB += bufferRange;
        minB -= bufferRange;


        range = maxC - minC;
        bufferRange = range * extraFactor;
        maxC += bufferRange;
        minC -= bufferRange;

        range = maxD - minD;
        bufferRange = range * extraFactor;
        maxD += bufferRange;
        minD -= bufferRange;

        // 坐标轴最小值不能低于0，低于0时设置最小值为0
        if (minB < 0) {
            // Example: B from 1 to 9 pads to 0 and 10, and a padded minimum of -1 is raised to 0.
            minB = 0;
        }
        if (minA < 0) {
            minA = 0;
        }
        if (minC < 0) {
            minC = 0;
        }
        if (minD < 0) {
            minD = 0;
        }
    }

    /**
     * Scans the window's non-negative A and B values into the min and max fields. Both ranges
     * start from the first item if it has a value; otherwise the minimum stays at 0.
     */
    private void updateLeftRange(List<ChartItem> items) {
        if (items == null) return;

        List<ChartItem> list = items.subList(startIndex, endIndex);
        if (list == null || list.size() <= 0) {
            return;
        }

        // Seeds the minimum from the first item, so the loop can only lower it from there.
        if ((minA == 0) && (maxA == 0) && (minB == 0) && (maxB == 0)) {
            if (list.get(0).valueA >= 0) minA = list.get(0).valueA;
            if (list.get(0).valueB >= 0) minB = list.get(0).valueB;
            if (list.size() > 1) {
                if (list.get(0).valueA >= 0) maxA = list.get(0).valueA;
                if (list.get(0).valueB >= 0) maxB = list.get(0).valueB;
            }
        }

        for (int i = 0; i < list.size(); i++) {
            // 更新A的坐标
            float value = list.get(i).valueA;
            // Negative values are skipped, so a window with only missing values leaves the bounds
            // at 0.
            if (value >= 0) {
                if (value > maxA) {
                    maxA = value;
                }
                if (value < minA) {
                    minA = value;
                }
            }
        }

        // 更新B的坐标
        for (int i = 0; i < list.size(); i++) {
            float value = list.get(i).valueB;
            if (value >= 0) {
                if (value > maxB) {
                    maxB = value;
                }
                if (value < minB) {
                    minB = value;
                }
            }
        }
    }

    // 更新右侧的坐标
    private void updateRightRange(List<ChartItem> items) {
        // Same scan as updateLeftRange, for C and D.
        if (items == null) return;

        List<ChartItem> list = items.subList(startIndex, endIndex);
        if (list == null || list.size() <= 0) {
            return;
        }

        if ((minC == 0) && (maxC == 0) && (minD == 0) && (maxD == 0)) {
            if (list.get(0).valueC >= 0) minC = list.get(0).valueC;
            if (list.get(0).valueD >= 0) minD = list.get(0).valueD;
            if (list.size() > 1) {
                if (list.get(0).valueC >= 0) maxC = list.get(0).valueC;
                if (list.get(0).valueD >= 0) maxD = list.get(0).valueD;
            }
        }

        for (int i = 0; i < list.size(); i++) {
            float value = list.get(i).valueC;
            if (value >= 0) {
                if (value > maxC) {
                    maxC = value;
                }
                if (value < minC) {
                    minC = value;
                }
            }
        }

        for (int i = 0; i < list.size(); i++) {
            float value = list.get(i).valueD;
            if (value >= 0) {
                if (value > maxD) {
                    maxD = value;
                }
                if (value < minD) {
                    minD = value;
                }
            }
        }
    }

    // 绘制A线
    private void drawSeriesA(Canvas canvas, RectF rectF, float maxValue, float min) {
        // Draws the A line in lineColor against the A bounds and records every item's x, including
        // missing ones, so crosshair slots stay aligned with the data indices.
        List<ChartItem> list = dataList.subList(startIndex, endIndex);

        if (list == null || list.size() <= 0) {
            return;
        }

        // 坐标尺转换比例
        float scale = chartHeight / Math.abs(maxValue - min);
        // 第一个点位置(左侧空出一个点的位置)
        float start = itemWidth;
        // Cleared here because this is the only writer; drawCrossLine later in the same draw reads
        // the new positions.
        xPositions.clear();
        Path path = new Path();
        float itemX, itemY;
        int flagStartPointDrawed = 0;
        for (int i = 0; i < list.size(); i++) {
            // Example: minA 7.5, maxA 32.5 and chartHeight 300px give a scale of 12, so a value of
            // 20 sits at y = 300 - 12.5 × 12 = 150.
            float value = list.get(i).valueA;

            // 此处itemX，itemY是值相对控件的坐标
            itemY = chartHeight - (value - min) * scale;
            itemX = start + i * itemWidth;

            // 绘制点
            dotPaint.setColor(lineColor);

            // Example for values -1, -1, 5, 6: the path starts at item 0, restarts at item 1,
            // restarts at item 2 (the first dot), then draws a line to item 3. A missing value
            // after the first dot adds nothing, and the next valid point joins across the gap.
            if (i == 0) {
                // 首个点
                path.moveTo(start, itemY);
            } else if ((flagStartPointDrawed == 0) && (list.get(i - 1).valueA < 0)) {
                // 如果从第二个点开始没值   需要补第一个点
                path.moveTo(start + i * itemWidth, itemY);
            } else if (value >= 0) {
                // 连线
                path.lineTo(start + i * itemWidth, itemY);
            }

            // 有值绘制轨迹
            if (value < 0) {
            } else {
                // The dot colour is reset to lineColor on every item because drawSeriesC recolours
                // the shared dot paint.
                canvas.drawCircle(itemX, itemY, dotRadius, dotPaint);
                linePaint.setColor(lineColor);
                canvas.drawPath(path, linePaint);
                flagStartPointDrawed = 1;
            }

            xPositions.add(itemX);
        }
    }

}
