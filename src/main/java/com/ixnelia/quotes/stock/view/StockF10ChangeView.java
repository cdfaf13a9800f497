/*
 * Draws a horizontally scrollable chart of ChartPoint items, five columns wide, with two bars per
 * column, a left axis of value labels and a long-press crosshair. setData stores the list and
 * invalidates. Each onDraw first picks the visible window [startIndex, endIndex) from the drag
 * state. It then draws the grid, recomputes the value range from that window, draws bars
 * (recording column centres in xPositions) and labels, and finally the crosshair, which reads
 * those centres. Touch code only updates anchor, step and flag fields and invalidates; the window
 * itself moves during the next draw. The listener hears about crosshair selections and load-more
 * requests.
 */
package com.ixnelia.quotes.stock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.DensityUtil;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;

public class StockF10ChangeView extends View {

    private Context context;
    private String unit = "";
    private Paint gridPaint, dashPaint, labelPaint, textPaint, barPaint; // 画笔对象：网格、虚线、标签、文字、柱状图
    // 网格颜色
    private int gridColorDefault = 0xFFE8E8E8;
    /**
     * Night-mode grid colour, used when BaseConfig.isIxneLia8() is false; gridColorAlt is the
     * night colour when it is true.
     */
    private int gridColorPrimary = 0xFF040910;
    private int gridColorAlt = 0xFF282829;

    // 辅助颜色
    private int lineColorGray = 0xFFCCCCCC;
    /**
     * Day-mode label colour; labelColorLight replaces it when MarketTabConfig.isNightSkin is set.
     */
    private int labelColorDark = 0xFFA6A9B6;

    // 多空柱颜色
    private int barColorUp = 0xFF308FFF;
    /**
     * barColorUp also colours the crosshair dashes and the left bar, and barColorDown the right
     * bar.
     */
    private int barColorDown = 0xFFED8037;

    private int tintColorDark = 0xFF333333;
    private int tintColorMid = 0xFF666666;
    private int labelColorLight = 0xFF666B74;
    /**
     * Both sizes are set only in onMeasure and feed column width and the chart rectangle.
     */
    private int viewHeight = 0;
    private int viewWidth = 0;
    /**
     * Width of each single bar; the two bars of a column sit on either side of its centre, so a
     * column needs at least twice this.
     */
    private int barWidth= 0;
    private int bottomPadding = 0;
    private int textSize = 0;
    /**
     * Number of window shifts produced by the last drag, in half-column units;
     * getVisibleRangePosition consumes it and touch-up resets it to 0.
     */
    private int stepCount;
    //最低精度
    private int stepSize = 1;
    //最小显示个数
    private int visibleCount = 5;
    /**
     * Recomputed in onDraw as a fifth of the view width, so exactly five columns fit across.
     */
    private float columnWidth = 0;
    /**
     * Both bounds are rebuilt on every draw from the visible window only, so the scale changes as
     * the user scrolls.
     */
    private float minValue;
    private float maxValue;
    private float zoomOffset = 0;
    /**
     * When true only the baseValue bars are drawn.
     */
    private boolean hideBars;
    private CountDownTimer hideTimer;
    private List<ChartPoint> dataList = new ArrayList<>();
    /**
     * Centre x of each drawn column, refilled by drawBars on every draw and read by drawCrosshair
     * in the same pass.
     */
    private List xPositions;
    /**
     * Half-open window into dataList: subList(startIndex, endIndex) is what gets drawn, so both
     * must stay within 0..totalCount.
     */
    private int startIndex =0;
    private int endIndex =0;
    private int totalCount = 0;
    private int gapPx=0;
    /**
     * Set when a load-more request fires so the next window pass first moves endIndex forward by
     * stepSize.
     */
    private boolean loadingMore = false;
    private int scrollThreshold;
    /**
     * Allows at most one load-more request per setData call; an odd item count disables it at
     * once.
     */
    private boolean hasMore = true;
    /**
     * While true, drag moves and load-more checks are ignored; getVisibleRangePosition clears it,
     * so it lasts until the next draw.
     */
    private boolean recalcPending = false;
    //小数点
    private int precision = 1;
    /**
     * 手势识别
     */
    private GestureDetector gestureDetector;
    //横向移动的距离
    private float scrollDx = 0;
    private float downX;//移动开始的横屏值
    private float downY;//移动开始的竖屏值

    /**
     * Reference x for measuring drags; 0 means not yet anchored, and the next move that passes
     * half a column sets it instead of scrolling.
     */
    private float anchorX=0;
    private float anchorY;
    private float lastMoveX=0;
    private float lastMoveY=0;
    /**
     * Stays true after the finger lifts until the hide timer finishes, which keeps the window
     * frozen and the crosshair shown.
     */
    private boolean isLongPressed = false;
    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            // Keeps a scrolling parent from taking the gesture while the crosshair follows the
            // finger.
            getParent().requestDisallowInterceptTouchEvent(true);
            anchorX = e.getX();
            anchorY = e.getY();
            lastMoveX = e.getX();
            lastMoveY = e.getY();
            isLongPressed = true;
            invalidate();
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Only checks when the last load-more has been applied by a draw; endIndex 6 with a
            // five-item window means startIndex is 1, one step from the start of the list.
            if(!recalcPending){
                loadingMore = false;
                // Clearing hasMore before calling the listener stops repeated requests during the
                // same scroll.
                if(endIndex == 6 && hasMore){
                    hasMore = false;
                    if(itemSelectListener!=null){
                        loadingMore = true;
                        recalcPending = true;
                        itemSelectListener.onItemLoadMore();
                    }
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if(itemSelectListener!=null){
                if(totalCount !=0 ){
                    boolean results =  TextUtils.equals(context.getResources().getString(R.string.zanwushuju), context.getString(R.string.jiazai_chongshi));
                }
            }
            return super.onSingleTapConfirmed(e);
        }
    };
    private boolean needsReset = false; // 标记滚动结束后是否重置视图

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
            float atX = event.getX();
            float atY = event.getY();
            // A mostly vertical move of more than twice the 50dp threshold (100dp) is handed back
            // to the parent and not delivered to this view; a mostly horizontal move keeps the
            // parent from intercepting.
            if(Math.abs(atY-downY)>scrollThreshold*2 && Math.abs(atY-downY)>Math.abs(atX-downX)){
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }else if(Math.abs(atX-downX)>Math.abs(atY-downY)){
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(event);
    }
    public StockF10ChangeView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public StockF10ChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * 从当前显示范围内的数据中找到最大值、最小值，被用于确定柱的高度
     * */
    private void updateMinMax(List tempList) {
        if(tempList != null){
            // subList throws if the window lies outside the list, so the window must be valid
            // before this is called.
            List<ChartPoint> subLst = tempList.subList(startIndex, endIndex);
            if(subLst!=null && subLst.size()>0){
                // After updateValueRange zeroes both bounds, this seeds them from the first point;
                // with a single point minValue stays 0.
                if (maxValue == 0 && minValue == 0) {
                    maxValue = subLst.get(0).value;
                    if (subLst.size() > 1) {
                        minValue = subLst.get(0).value;
                    }
                }
                for (int i = 0; i < subLst.size(); i++) {
                    float pointValue = subLst.get(i).value;
                    if (pointValue > maxValue) maxValue = pointValue;
                    if (pointValue < minValue) minValue = pointValue;
                }
                // Both series share one range so base and value bars use the same scale.
                for (int i = 0; i < subLst.size(); i++) {
                    float pointValue = subLst.get(i).baseValue;
                    if (pointValue > maxValue) maxValue = pointValue;
                    if (pointValue < minValue) minValue = pointValue;
                }
            }
        }
    }

    /**
     * 在 dataList 中计算当前显示范围内的最大值和最小值，并在此基础上将最大值略微扩展（范围的 1/8）以避免数据贴边
     * */
    private void updateValueRange() {
        maxValue = 0;
        minValue = 0;
        updateMinMax(dataList);
        // Adds an eighth of the span above the highest bar, then pins the bottom to 0. Example:
        // values 40..80 with a base of 20 give max 80, min 20, so max becomes 80 + 60 × 0.125 =
        // 87.5 and min 0.
        maxValue += (maxValue - minValue) * 0.125f;
        minValue = 0;
    }

    private OnItemSelectListener itemSelectListener;
    public interface OnItemSelectListener {
        void onLongItemRect(boolean show, boolean onRight, int pos);
        void onItemLoadMore();
    }
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.itemSelectListener = listener;
    }
    private boolean selectedOnRight=false;
    private int selectedIndex=0;

    private void initView() {
        // Pixel sizes are derived from dp once here and reused on every draw.
        gapPx= DensityUtil.dip2px(getContext(), 4);
        barWidth= DensityUtil.dip2px(getContext(), 13);
        bottomPadding=DensityUtil.dip2px(getContext(), 15);  //底部文字+间隔的高度
        textSize=DensityUtil.dip2px(getContext(), 10); //字体大小
        //滑动阈值 50dp
        scrollThreshold = DensityUtil.dip2px(context, 50);
        // 初始化网格坐标集合
        xPositions = new ArrayList<Float>();
        //网格画笔
        gridPaint = new Paint();
        if(BaseConfig.isIxneLia8()){
            gridPaint.setColor(MarketTabConfig.isNightSkin ? gridColorAlt : gridColorDefault);
        }else{
            gridPaint.setColor(MarketTabConfig.isNightSkin ? gridColorPrimary : gridColorDefault);
        }
        gridPaint.setStrokeWidth(1);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        //虚线画笔
        dashPaint = new Paint();
        dashPaint.setColor(barColorUp); // 设置虚线颜色
        dashPaint.setStrokeWidth(2); // 设置虚线宽度
        dashPaint.setStyle(Paint.Style.STROKE); // 设置画笔为描边模式
        dashPaint.setAntiAlias(true); // 设置抗锯齿
        // 定义虚线的图案
        // 5 像素实线，5 像素空白间隔，循环重复
        float[] intervals = {5, 5, 5, 5};
        float phase = 1;

        DashPathEffect dashPathEffect = new DashPathEffect(intervals, phase);
        dashPaint.setPathEffect(dashPathEffect);
        //左侧文字画笔
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(MarketTabConfig.isNightSkin ? labelColorLight : labelColorDark);
        labelPaint.setTextSize(DensityUtil.dip2px(getContext(), 10)); // 设置左侧文字大小
        labelPaint.setTextAlign(Paint.Align.LEFT);
        //底部文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(MarketTabConfig.isNightSkin ? labelColorLight : labelColorDark);
        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 10)); // 设置底部文字大小
        //柱状图画笔
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(barColorDown); // 设置多空柱颜色
        // The detector receives every event from onTouchEvent, which is what makes onLongPress and
        // onScroll fire.
        gestureDetector = new GestureDetector(context, gestureListener);
        dataList = new ArrayList<ChartPoint>();
    }

    /**
     * pre is stored only as precision, and stepsize is the window shift applied after a load-more.
     */
    public void setData(String unit, int pre, int stepsize, List<ChartPoint> dataList,boolean hidePre) {
        this.unit = unit;
        this.stepSize = stepsize;
        this.precision = pre;
        this.hideBars = hidePre;
        // An empty or null list leaves the previous data and totalCount untouched and triggers no
        // redraw.
        if (dataList != null && dataList.size() > 0) {
            this.dataList = dataList;
            totalCount = this.dataList.size();
            hasMore = true;
            invalidate(); // 刷新视图
        }
        // An odd item count turns off load-more even when new data has just set hasMore.
        if(totalCount % 2 != 0){
            hasMore = false;
        }
    }

    /**
     * 触摸事件处理
     * */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
            float atX = event.getX();
            float atY = event.getY();
            // While a load-more is pending, drag moves are ignored until a draw recomputes the
            // window.
            if(!recalcPending){
                lastMoveX = atX;
                lastMoveY = atY;
                scrollDx = (atX-anchorX);
                // Drags are counted in half columns. Example: width 1080 gives columns of 216 and
                // half 108; a 250 px drag gives (int)(250/108 + 0.5) = 2 steps.
                float getWidth = columnWidth/2;
                if(Math.abs(scrollDx)>getWidth){
                    if(anchorX!=0){
                        int stepCount = (int) (Math.abs(scrollDx/getWidth) + 0.5);
                        this.stepCount = stepCount;
                        if(stepCount>=1){
                            // While long-pressed the anchor moves with the finger so the crosshair
                            // snaps column by column; otherwise anchorX returns to 0 and the next
                            // move re-anchors.
                            if(isLongPressed){
                                anchorX = atX;
                                anchorY = atY;
                                downX = atX;
                            }else{
                                anchorX = 0;
                                downX = 0;
                            }
                            invalidate();
                        }
                    }else{
                        anchorX = atX;
                        downX = atX;
                    }
                }else{
                    // Small moves under a long press still redraw so the horizontal crosshair line
                    // follows lastMoveY.
                    if(isLongPressed){
                        invalidate();
                    }
                }
            }
        }else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Lifting after a long press keeps the crosshair and starts the 3 second hide timer; a
            // plain drag ends by clearing the anchor and step count.
            if(isLongPressed){
                isLongPressed = true;
                startHideTimer();
            }else{
                anchorX = 0;
                stepCount = 0;
            }
        }
        return true;
    }

    /** 设置倒计时3秒*/
    private void startHideTimer() {
        // Cancelling first means only the latest lift's timer can hide the crosshair.
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        hideTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                anchorX=0;
                stepCount = 0;
                // needsReset stops the next window pass from jumping back to the newest items, so
                // the view stays where the crosshair was.
                needsReset = true;
                isLongPressed = false;
                invalidate();
                if(itemSelectListener!=null){
                    // Reports the last selected index with show false so the listener can hide its
                    // detail view.
                    itemSelectListener.onLongItemRect(false, selectedOnRight, selectedIndex);
                }
            }
        }.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                // AT_MOST is capped at 300 px and UNSPECIFIED falls back to 100 px in both
                // directions.
                viewWidth = Math.min(widthSize, 300); // 限制最大宽度
                break;
            case MeasureSpec.EXACTLY:
                viewWidth = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                viewWidth = 100; // 默认宽度
                break;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                viewHeight = Math.min(heightSize, 300); // 限制最大高度
                break;
            case MeasureSpec.EXACTLY:
                viewHeight = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                viewHeight = 100; // 默认高度
                break;
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

    // 图表底部的 Y 坐标
    private float chartBottom = 0;

    /**
     * 绘制柱状图
     * */
    private void drawBars(Canvas canvas, RectF Rect, float maxValue, float minValue) {
        // Runs after updateValueRange, so maxValue and minValue already describe this same window.
        List<ChartPoint> subLst = dataList.subList(startIndex, endIndex);
        if(subLst==null || subLst.size()<=0){
            return;
        }
        // 计算每个数据点对应的高度范围
        float getHeight = chartBottom;
        float totalHeight = Rect.bottom;
        // Scale turns value units into pixels. Example: chartBottom 200 and range 0..87.5 give
        // about 2.29 px per unit, so a value of 80 reaches about 17 px from the top.
        float scale = getHeight / Math.abs(maxValue - minValue);
        float barOffset = columnWidth / 2;
        xPositions.clear();
        // 绘制基本选择柱
        for (int i = 0; i < subLst.size(); i++) {
            ChartPoint point = subLst.get(i);
            // 计算当前点的 X 坐标，基于列宽和偏移量
            float xPos = i * columnWidth + barOffset;
            // 计算基本柱子（基本卖出）的 Y 坐标
            float baseTop = getHeight - (point.baseValue - minValue) * scale;
            float baseBottom = getHeight;
            // The base bar sits left of the column centre and the value bar right of it, both
            // rising from the chart bottom.
            RectF baseBarRect = new RectF(xPos - barWidth, baseTop, xPos, baseBottom);
            // 设置并绘制基本柱子的颜色（下方柱子，颜色 B）
            barPaint.setColor(barColorUp);
            canvas.drawRect(baseBarRect, barPaint);
            // 计算多空柱（买入卖出）的 Y 坐标
            if(!hideBars){
                float valTop = totalHeight - (point.value - minValue) * scale;
                RectF valBarRect = new RectF(xPos, valTop, xPos + barWidth, baseBottom);
                // 设置多空柱的颜色（上方柱子，颜色 A）
                barPaint.setColor(barColorDown);
                canvas.drawRect(valBarRect, barPaint);

            }
            // 设置时间文本的字体大小
            textPaint.setTextSize(DensityUtil.dp2px(getContext(), 10));
            // 获取文本度量信息，用于居中对齐
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float textHeight = fontMetrics.descent - fontMetrics.top;
            // 设置文本对齐方式为居中
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The label is centred under the column, one text height below the chart area, inside
            // the bottom padding.
            canvas.drawText(point.label, xPos, totalHeight + textHeight, textPaint);
            // Stored after drawing so the crosshair can snap to the same centres.
            xPositions.add(xPos);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        labelPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.top;
        // 计算图表底部的 Y 坐标
        chartBottom = getHeight() - bottomPadding;
        RectF Rect = new RectF(0, 0, viewWidth, viewHeight-bottomPadding);
        // 计算每一列的宽度
        columnWidth = viewWidth / 5f;
        // 获取可见区域的开始和结束位置、索引位置
        getVisibleRangePosition();
        // 绘制网格
        drawGrid(canvas, Rect, fontHeight);
        // 更新数值范围
        updateValueRange();
        // 绘制柱状图
        drawBars(canvas, Rect, maxValue, minValue);
        // 绘制标签
        drawLabels(canvas, Rect);
        // 绘制十字线
        drawCrosshair(canvas, Rect);
    }

    /**
     * 获取可见区域的开始和结束位置、索引位置
     * */
    private void getVisibleRangePosition() {
        // The window stays frozen while the crosshair is active, so its selected index keeps
        // pointing at the same item.
        if(isLongPressed){//长按
            return;
        }
        if(scrollDx == 0){
            // With no drag the window shows the newest visibleCount items, unless the hide timer
            // has just finished.
            if(!needsReset){
                if(totalCount> visibleCount){
                    endIndex = totalCount;
                    startIndex = endIndex-visibleCount;
                }else{
                    startIndex = 0;
                    endIndex = totalCount;
                }
            }
        }else{
            if(totalCount> visibleCount){
                // Dragging right (positive dx) moves toward older items. Example: 10 items showing
                // 5..10 with 2 steps gives 3..8.
                if(scrollDx>0){
                    if(loadingMore){
                        endIndex  = endIndex+stepSize;
                        startIndex = endIndex-visibleCount;
                    }
                    endIndex  = endIndex-stepCount;
                    startIndex = endIndex-visibleCount;
                }else{
                    endIndex  = endIndex+stepCount;
                    startIndex = endIndex-visibleCount;
                }
            }
        }
        // Clamping keeps the window inside the list: it is pinned to the start or end, or the
        // whole list is shown when it holds fewer than visibleCount items.
        if(startIndex <0){
            startIndex = 0;
            endIndex = visibleCount;
        }
        if(endIndex>= totalCount){
            endIndex = totalCount;
            startIndex = totalCount-visibleCount;
        }
        if(totalCount < visibleCount){
            startIndex = 0;
            endIndex = totalCount;
        }
        // Clearing both flags here ends a pending load-more hold and a timer reset once a draw has
        // applied them.
        recalcPending = false;
        needsReset = false;
    }

    /**
     * 绘制一个网格背景和多条水平线
     * */
    private void drawGrid(Canvas canvas, RectF Rect, float fontHeight) {
        // 计算网格行数和每行的高度
        int rows = 5;
        float BottomHeight = chartBottom;
        // Five equal rows from y 0 to chartBottom, drawn as six lines including top and bottom.
        float cellHeight = BottomHeight / rows;
        // 绘制网格背景矩形
        canvas.drawRect(Rect, gridPaint);
        // 绘制网格中的横线
        for (int i = 0; i < rows + 1; i++) {
            float y = i * cellHeight;
            canvas.drawLine(0, y, viewWidth, y, gridPaint);
        }
    }


    /**
     * 绘制十字线
     * */
    private void drawCrosshair(Canvas canvas,RectF Rect){
        if(isLongPressed){
            int diff = endIndex-startIndex;
            int drawCount = diff < visibleCount ? visibleCount :  diff;
            // Column width here is recomputed from the real view width and at least visibleCount
            // columns, to map the touch x to a column.
            float columnWidth = (float)getWidth() / (float)drawCount;
            int adjust=-1;
            for (int i = 0; i< xPositions.size(); i++) {
                float minX=(float) xPositions.get(i);
                float maxX=(float) xPositions.get(xPositions.size() - 1);
                // Picks the first column whose right edge is past the anchor, the first column for
                // a touch inside column one, or the last one when the touch lies past the last
                // centre. Example: width 1000 gives columns of 200, and an anchor at 450 selects
                // column 2.
                if(anchorX<columnWidth){
                    //如果触摸位置小于1列的宽度
                    if(xPositions.size()>0){
                        adjust=0;
                    }
                    break;
                }else if(anchorX<=(i+1)*columnWidth){
                    //如果触摸到显示的位置
                    adjust=i;
                    break;
                }else if(anchorX >= maxX){
                    //触摸位置大于最后一个
                    adjust=xPositions.size()-1;
                    break;
                }
            }
            // -1 remains only when nothing was drawn, so no crosshair appears.
            if(adjust==-1){
                return;
            }
            float xpos = (float) xPositions.get(adjust);
            // 绘制水平虚线
            float horizontalY = lastMoveY;
            canvas.drawLine(0, horizontalY, Rect.right, horizontalY, dashPaint);
            // 绘制垂直虚线
            float verticalX = xpos;
            canvas.drawLine(verticalX, Rect.top, verticalX, Rect.bottom, dashPaint);

            if(itemSelectListener!=null){
                // The index passed on is absolute in dataList, and the side is right when either
                // the anchor or the touch-down x is past the middle.
                selectedIndex = adjust+startIndex;
                if (anchorX>viewWidth/2 || downX>viewWidth/2) {
                    selectedOnRight=true;
                }else{
                    selectedOnRight=false;
                }
                // Called on every redraw while the crosshair is active, so the listener sees each
                // change of column.
                itemSelectListener.onLongItemRect(true, selectedOnRight, adjust+startIndex);
            }
        }
    }

    /**
     * 绘制左侧的网格坐标值
     * */
    private void drawLabels(Canvas canvas, RectF Rect) {
        // 计算网格行数和每行的高度
        int rows = 5;
        float cellHeight = chartBottom / rows;
        // 计算数值范围和每行的数值变化
        float valueRange = maxValue - minValue;
        float valueDelta = valueRange / rows;
        // 绘制网格中的标签
        for (int i = 0; i < rows + 1; i++) {
            float y = i * cellHeight;
            // Labels step down from maxValue by a fifth of the range, and the bottom row is forced
            // to 0. Example: max 87.5 gives 70, 35 and 0 on the rows that are drawn.
            float val = maxValue - i * valueDelta;
            if(i==rows){
                val=0;
            }
            String value =  ReportBase.warrantCbbcFormatBigNum(""+val,false,unit,context);
            Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the text vertically on its grid
            // line.
            float offset = (fontMetrics.descent + fontMetrics.ascent) / 2;
            // Only odd rows (1, 3, 5) are labelled, so three values appear.
            if(i%2==1){
                canvas.drawText(value, 0, y+Rect.top + offset, labelPaint);
            }
        }
    }


    /**
     * value is drawn as the right bar and hidden when hideBars is true; baseValue is always drawn
     * as the left bar; label is drawn under the column.
     */
    public static class ChartPoint {
        public String label;
        public float value;//买入
        public float baseValue;

        public ChartPoint(float value, String label, float baseValue) {
            this.value = value;
            this.label = label;
            this.baseValue = baseValue;
        }
    }
}
