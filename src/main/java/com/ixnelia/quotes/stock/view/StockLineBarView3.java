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

import androidx.core.content.ContextCompat;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.LogUtil;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.bean.StockLineChartBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.MarketTabConfig;

/**
 * Implements the scale listener itself, so pinch events that mScaleDetector sees in onTouchEvent
 * come back to onScale, onScaleBegin and onScaleEnd below.
 */
public class StockLineBarView3 extends View implements ScaleGestureDetector.OnScaleGestureListener
{
    private static final String TAG = "StockLineBarView3";
    private String marketCode = "";
    /**
     * The colour fields are public and mutable. initPaints reads them once in the constructor, and
     * build() reads most of them again, so a change made through a setter reaches the paints only
     * after build() runs.
     */
    public int COLOR_GRID = 0xffe8e8e8;
    public int COLOR_TEXT_040910 = 0xff040910;
    public int COLOR_TEXT_A6A9B6 = 0xffA6A9B6;
    public int COLOR_TEXT_666B74 = 0xff666B74;
    
    /**
     * These take a copy of the int value when the object is created, so a later change to
     * COLOR_TEXT_A6A9B6 does not carry over to them.
     */
    public int LINE_Y_TEXT_COLOR = COLOR_TEXT_A6A9B6;
    public int LINE_Y_TEXT_COLOR_NIGHT = COLOR_TEXT_666B74;
    public int BUTTOM_TEXT_COLOR = COLOR_TEXT_A6A9B6;
    public int BUTTOM_TEXT_COLOR_NIGHT = COLOR_TEXT_666B74;
    
    /**
     * The left line colours feed LinePaint and the left circle paint, and the shadow colour is the
     * opaque top stop of the gradient under the left line when isNeedLineShadow is set.
     */
    public int COLOR_TEXT_FE6900 = 0xffFE6900;
    public int LEFT_LINE_COLOR = COLOR_TEXT_FE6900;
    public int LEFT_LINE_COLOR_NIGHT = COLOR_TEXT_FE6900;
    /**
     * Shadow colours are used only as the start colour of a vertical LinearGradient that fades to
     * transparent at viewLineHeight.
     */
    public int LEFT_LINE_SHADOW_COLOR = COLOR_TEXT_FE6900;
    public int LEFT_LINE_SHADOW_COLOR_NIGHT = COLOR_TEXT_FE6900;
        
    public int RIGHT_LINE_COLOR = COLOR_TEXT_A6A9B6;
    public int RIGHT_LINE_COLOR_NIGHT = COLOR_TEXT_A6A9B6;
    public int RIGHT_LINE_SHADOW_COLOR = COLOR_TEXT_A6A9B6;
    public int RIGHT_LINE_SHADOW_COLOR_NIGHT = COLOR_TEXT_A6A9B6;
    
    public int LEFT_CIRCLE_LINE_COLOR = COLOR_TEXT_FE6900;
    public int LEFT_CIRCLE_LINE_COLOR_NIGHT = COLOR_TEXT_FE6900;
    public int RIGHT_CIRCLE_LINE_COLOR = COLOR_TEXT_A6A9B6;
    public int RIGHT_CIRCLE_LINE_COLOR_NIGHT = COLOR_TEXT_A6A9B6;

    public int COLOR_TEXT_308fff = 0xff308fff;
    public int COLOR_TEXT_99_308fff = 0x99308fff;
    public int LEFT_BAR_COLOR = COLOR_TEXT_308fff;
    public int LEFT_BAR_COLOR_NIGHT = COLOR_TEXT_308fff;
    
    /**
     * drawHalveBars picks the UP colour for a positive value and the DOWN colour for zero or
     * negative, using the night variant when MarketTabConfig.isNightSkin is set.
     */
    public int LEFT_BAR_COLOR_UP = COLOR_TEXT_308fff;
    public int LEFT_BAR_COLOR_NIGHT_UP = COLOR_TEXT_308fff;
    public int LEFT_BAR_COLOR_DOWN = COLOR_TEXT_308fff;
    public int LEFT_BAR_COLOR_NIGHT_DOWN = COLOR_TEXT_308fff;
    
    /**
     * The second set of up/down colours paints the hh bar that drawHalveBars stacks on the first
     * one when RECT_TYPE_HALVE_TWO_BAR_IN_ONE is on.
     */
    public int LEFT_BAR_COLOR_UP2 = COLOR_TEXT_308fff;
    public int LEFT_BAR_COLOR_NIGHT_UP2 = COLOR_TEXT_308fff;
    public int LEFT_BAR_COLOR_DOWN2 = COLOR_TEXT_308fff;
    public int LEFT_BAR_COLOR_NIGHT_DOWN2 = COLOR_TEXT_308fff;
    
    /**
     * drawBuySellMarks uses the buy colour when a bean's ee equals "buy" ignoring case, and the
     * sell colour for any other non-empty ee.
     */
    public int CIRCLE_BUY_COLOR = 0xfff54346;
    public int CIRCLE_SELL_COLOR = 0xff16ba70;
    public int CIRCLE_BUY_COLOR_NIGHT = 0xfff54346;
    public int CIRCLE_SELL_COLOR_NIGHT = 0xff16ba70;
    /**
     * The right bar colour goes to barRightPaint, which paints the second bar in the averaged bar
     * mode and the right line in drawRectAndLine.
     */
    public int RIGHT_BAR_COLOR = COLOR_TEXT_99_308fff;
    public int RIGHT_BAR_COLOR_NIGHT = COLOR_TEXT_99_308fff;
     
    /**
     * Set in onMeasure from the measure spec rather than read from getWidth(), and every layout
     * size in updateLayoutSizes is derived from these two values.
     */
    private float mHeight = 0f, mWidth = 0f;
    /**
     * bar的top和buttom
     */
    private float barTop = 0f, barButtom = 0f;
    /**
     * Computed in updateLayoutSizes as descent minus top of textYLeftPaint's font metrics. It
     * serves as the label baseline offset and as the gap reserved between the two charts.
     */
    private float textYHeight = 0f;//底部X轴文字的高度
    
    /**
     * Calling getContext() in a field initializer works because Java runs field initializers after
     * the View super constructor has stored the context.
     */
    private int    mTextSize      = DensityUtil.dip2px(getContext(), 9);
    /**
     * Radius of the buy/sell marker circles; the "B" or "S" text is drawn centred on it at
     * mTextSize.
     */
    private int    mRadius        = DensityUtil.dip2px(getContext(), 5.5f);

    
    /**
     * Zero until updateLayoutSizes runs, so label offsets that use DIP3 are zero if a frame is
     * drawn before measure or build.
     */
    protected int DIP3 = 0;
    private int DIP4 = 0;
    private int DIP10 = 0;

    /**
     * All paints are created in initPaints from the constructor, so none of them is null when
     * onDraw runs.
     */
    private Paint mGridPaint, mLeftBGPaint, mRightBGPaint;
    private Paint mDateGridPaint;
    private Paint LinePaint,LineRightPaint;
    private Paint circlePaint,circleRightPaint;
    protected Paint barPaint;
    private Paint barLeftPaint2;
    protected Paint barRightPaint;
    private Paint textYLeftPaint,textXButtomPaint;
    private Paint  mBuySellCirclePaint, mBuySellTextPaint;

    /**
     * Protected so that a subclass overriding drawCenterRectTextView can draw its centre text with
     * these paints; this class does not draw with them itself.
     */
    protected Paint barCenterPaint,barCenterBGPaint;
    
    /**
     * Number of items by which the window shifts. onTouchEvent sets it from drag distance, and
     * getVisibleRangePosition applies it.
     */
    private int moveSize;
    
    /**
     * When set, the expand button is drawn, the scale buttons move left to make room for it, and
     * updateLayoutSizes gives the upper chart a 0.6 share instead of 0.5 when the centre view is
     * on.
     */
    private OnExpandListener    onExpandListener;
    private float lineEveryHeight;// 上面曲线图每一格的高度
    /**
     * Holds pixels, not dp: updateLayoutSizes sets it to mHeight times the line ratio.
     */
    private int    lineHightDIP = 140;//上面曲线图的高度
    /**
     * Starts as 13 so that rectWidth below is initialised to 13 dp; updateLayoutSizes then
     * overwrites it with that width in pixels.
     */
    private int DIP13 = 13;
    /**
     * Bottom edge of the upper chart area in pixels. Shadows close down to it, and the expand and
     * scale buttons sit just above it.
     */
    private float viewLineHeight;
    /**
     * Pixel height onto which line values are mapped: a value equal to the range max lands at y 0
     * and the range min lands at this height.
     */
    protected float lineChartHeight;
    /**
     * Pixel height onto which bar values are mapped. It excludes the date label strip, the centre
     * view gap and a DIP3 margin.
     */
    private float rectChartHeight;
    private float rectEveryHeight;


    /**
     * Number of items visible at once. updateScale changes it, while showListSizeO keeps the
     * baseline that the zoom factor mScaleX divides.
     */
    public int showListSize = 7;
    public int showListSizeO = 7;//原始长度
    /**
     * Recomputed by setShowSize as the zoom limits times the base size.
     */
    public int mMinShowListSize = 3;//最小长度
    public int mMaxShowListSize = 14;//最大长度

 
    /**
     * Minimum pixel height given to a positive value, so that a tiny value near the bottom of the
     * range stays visible.
     */
    protected float minYHeight = 4;

    /**
     * 移动的距离
     */
    protected float moveWidth;
    /**
     * Anchor x of the current drag. onTouchEvent resets it to 0 after a shift, so the next move
     * event sets a new anchor instead of shifting again; in crosshair mode drawSelectedInfo reads
     * it.
     */
    private float MoveX;
    private float MoveY;
    /**
     * Written by both dispatchTouchEvent and onTouchEvent. DownY is where drawSelectedInfo draws
     * the horizontal crosshair line.
     */
    private float DownX;
    private float DownY;

    /**
     * True during long-press crosshair mode. While it is set, getVisibleRangePosition leaves the
     * window still so the finger moves the crosshair instead of scrolling.
     */
    private boolean isShowInfo;

    /**
     * The eight range fields are reset and recomputed for the visible window on every onDraw by
     * comparLeftMaxMinValue, so values set here from outside are overwritten.
     */
    float leftLineMin;
    float leftLineMax;
    float leftRectMin;
    float leftRectMax;
    float rightLineMin;
    float rightLineMax;
    float rightRectMin;
    float rightRectMax;
    /**
     * 竖线的宽度
     */
    private float buttomBarwidth = 10;
    /**
     * 竖线的宽度 原始大小
     */
    private float buttomBarwidthO = 10;

    /**
     * 竖线的宽度dp
     */
    private float buttomBarwidthdp = 5;

    /**
     * When true, the bar range keeps the actual minimum instead of lowering it by an eighth of the
     * span.
     */
    private boolean isRealMinBarLeft = false;
    /**
     * When true, the bar max becomes max times 1.125 and a positive min is raised to 0, so bars
     * grow from a zero baseline.
     */
    private boolean isLeftBarMinFromZero = false;
    private boolean isRealMinBarRight  = false;
    private boolean isRightBarMinFromZero = false;
    private boolean isRealMinLineLeft = false;
    private boolean isRealMinLineRight = false;
    private boolean isNeedLineShadow = false;//是否需要曲线阴影
    boolean isNeedTopRectTextView = false;//是否需要上面根据中间rect扩展view
    boolean isNeedCenterRectTextView = false;//是否需要中间扩展view
    
    /**
     * Pixel width of one item slot, mWidth divided by showListSize. Point x positions are slot
     * index times everyX plus half a slot.
     */
    float everyX = 0f;
    float everyXO = 0f;
    /**
     * Most setData overloads keep the caller's list reference, so the placeholder beans they
     * insert at index 0 go into that same list object.
     */
    private List<StockLineChartBean> list = new ArrayList<StockLineChartBean>();// bean的list

    /**
     * Together with currentEndPosition this forms a half-open window used with subList; it must
     * satisfy 0 <= start <= end <= list size or subList throws.
     */
    int currentStartPosition = 0;// 当前的开始位置
    int currentEndPosition = 0;// 当前的结束位置
    /**
     * Cached size of list, counting any placeholder beans that the setData overloads inserted.
     */
    public int ListSize = 0;
    int radius = 0;
    /**
     * 是否显示顶部的具体文字
     */
    private boolean isShowTopText = true;

    /**
     * Checked only when a setData overload receives fewer items than showListSize. Right inserts
     * zero placeholders at the front so the real data sits at the right; All shrinks showListSize
     * to the data size; Left changes nothing.
     */
    private int mDataNotEnoughType=3;//数据不足的时候的类型 居左1 居右2 全部3 默认全部
    public static int DataNotEnoughLeft = 1;
    public static int DataNotEnoughRight = 2;
    public static int DataNotEnoughAll = 3;
    
    /**
     * Count of placeholder beans at the front of list. drawSelectedInfo subtracts it so that
     * listener positions index the caller's real data.
     */
    private int lackNum = 0;//缺失的点数量

    private Context context;
    /**
     * When set, the padded line minimum is forced to 0 and the bottom axis label reads "0".
     */
    private boolean lineLeftMinIsZero = false;
    private boolean lineRightMinIsZero = false;
    
    /**
     * Stored by the five-argument setData only.
     */
    private int startPage = 1;
    private int startIndex = 1;
    
    /**
     * Number of horizontal grid rows in the upper chart, counting both borders. It needs to be at
     * least 2, because spacing and label steps divide by one less than it.
     */
    private int topXLineAverage = 7;//上边边界线加中间线的数量
    private int topYLineAverage = 0;//顶部竖线数量
    
    /**
     * Same as topXLineAverage for the lower chart; for example 3 gives a top line, a middle line
     * and a bottom line.
     */
    private int topXBarAverage = 3;//底部边界线加中间线的数量
    private int topYBarAverage = 0;//底部竖线数量

    /**
     * CENTER labels only the first, middle and last visible dates; AVERAGE labels every visible
     * item in slots of width mWidth divided by dateAverage, capped at 7.
     */
    public static int DATE_TYPE_CENTER = 0;
    public static int DATE_TYPE_AVERAGE = 1;
    private int dateType = DATE_TYPE_CENTER;
    private int dateAverage = 0;
    
    /**
     * RECT_TYPE_TO_UP_AVERAGE and RECT_TYPE_RectAndLine share the value 2. onDraw tests for
     * RECT_TYPE_RectAndLine, so a rectType of 2 is drawn by drawRectAndLine.
     */
    public static int RECT_TYPE_DEFAULT = 0;
    public static int RECT_TYPE_TO_UP_AVERAGE = 2;
    public static int RECT_TYPE_HALVE = 1;
    public static int RECT_TYPE_RectAndLine = 2;
    private int rectType = RECT_TYPE_DEFAULT;

    /**
     * Selects the formatting that formatAxisValue applies to axis labels; the left and right axes
     * of each chart each keep their own choice.
     */
    public static int LINE_TEXT_TYPE_DEFAULT = 0;
    public static int LINE_TEXT_TYPE_PERCENTAGE = 1;
    public static int LINE_TEXT_TYPE_BIGAMOUNT = 2;
    public static int LINE_TEXT_TYPE_KEEP_TWO_DECIMAL = 3;
    public static int LINE_TEXT_TYPE_INTEGER = 4;
    public static int LINE_TEXT_TYPE_PRICE = 5;
    private int lineLeftTextType = LINE_TEXT_TYPE_DEFAULT;
    private int lineRightTextType = LINE_TEXT_TYPE_DEFAULT;
    private boolean isNeedCircle = false;
    private int barLeftTextType = LINE_TEXT_TYPE_DEFAULT;
    private int barRightTextType = LINE_TEXT_TYPE_DEFAULT;
    
    
    /**
     * When set, a negative padded bar min on either side is raised to 0 after all other padding.
     */
    private boolean bottomMinIsZero = false;//底部最小值是否为0
    /**
     * Takes 13 because DIP13 is initialised earlier in declaration order; updateLayoutSizes
     * converts it from dp to pixels into DIP13.
     */
    private int rectWidth = DIP13;//bar的宽度
    private float topChartHight = 140;//上面曲线图的高度
    private float circleRadius = 2f;//曲线上面小圆点的半径dp
    /**
     * Written by setChartType, setAllData and setTwoChart, so the last of those calls decides
     * whether updateLayoutSizes splits the height between two charts.
     */
    private boolean isTwoChart = true;//是否显示两个图表
    /**
     * drawTopView draws the per-segment filled lines only when both top flags are true.
     */
    private boolean isNeedTopLeft = false;//是否显示上面的看涨
    private boolean isNeedTopRight = false;//是否显示上面的看跌
    private boolean isNeedTopLeftData = true;//是否显示左边y轴顶部的文字
    private boolean isNeedTopRightData = true;//是否显示右边y轴顶部的文字
    private boolean isNeedBottomLeftData = true;//是否显示左边y轴底部的文字
    private boolean isNeedBottomRightData = true;//是否显示右边y轴底部的文字
    
    private boolean isLoadData = false;

    /**
     * Holds the countdown that ends crosshair mode; startInfoTimer cancels the old one before
     * starting a new one.
     */
    private CountDownTimer timer;
    /**
     * Static, so its setter changes the behaviour of every instance of this view.
     */
    public static boolean RECT_TYPE_HALVE_TWO_BAR_IN_ONE = false ;//halve类型两个bar合在一起显示
    
    private boolean isRECT_TYPE_HALVEUsegg = false;//halve类型是否使用gg的值
    private boolean isCanScale = true;//是否可以缩放
    /**
     * Set by onScaleBegin or a scale button tap, and cleared on ACTION_UP or ACTION_CANCEL. While
     * set, the window is not recomputed and no load-more request is made.
     */
    private boolean isScaleing = false;//是否正在缩放
    /**
     * Decides per gesture whether the parent may scroll: a clearly vertical drag is handed back to
     * the parent, and a mostly horizontal one is kept by asking the parent not to intercept.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Records the start point used to measure the drag direction on each later move.
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            DownX = ev.getX();
            DownY = ev.getY();
        }else if(ev.getAction()==MotionEvent.ACTION_MOVE){
            float orignX = ev.getX();
            float orignY = ev.getY();
            // Vertical travel must exceed twice DP50 and also exceed horizontal travel, so a
            // slightly diagonal horizontal drag stays with this view. DP50 is 0 until
            // updateLayoutSizes runs, so before layout any mostly vertical move qualifies.
            if(Math.abs(orignY - DownY)>DP50*2  && Math.abs(orignY - DownY)> Math.abs(orignX - DownX)){//DP50*2 确保在左右滑动的时候不会被冲突
                StockLineBarView3.this.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }else if(Math.abs(orignX - DownX) > Math.abs(orignY - DownY)){
                // Example: a move of 30 px right and 10 px down is mostly horizontal, so the
                // parent is told not to intercept and this view keeps scrolling the chart.
                StockLineBarView3.this.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // The super call routes the event to onTouchEvent; the vertical case above returns false
        // before reaching it.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 提供一个方法给子类绘制中间的自定义内容
     */
    public void drawCenterRectTextView(Canvas canvas, RectF rect, float textYHeight)
    {
    }

    /**
     * Extra pixel gap above the lower bars for the centre view: updateLayoutSizes sets it to 20 dp
     * when isNeedCenterRectTextView is on, and both rectChartHeight and onDraw's bar top account
     * for it.
     */
    float centerRect = 0;
    
    /**
     * onScroll requests more data once the window start index falls below this value, for example
     * at start 1.
     */
    private int LOAD_MORE_POSITION = 2; //滑动到该位置之前的时候，回调加载下一页数据
    /**
     * 绘制左边的曲线
     */
    public void drawLeftLine(Canvas canvas, float max, float min)
    {
        // Draws only the visible window; sub-list index 0 maps to x at half a slot from the left
        // edge.
        List<StockLineChartBean> resultList = list.subList(currentStartPosition, currentEndPosition);
        if (resultList != null && resultList.size() > 0)
        {
            // Pixels per value unit. Example: lineChartHeight 200 with range 2.5 to 12.5 gives 20,
            // so a value of 7.5 lands at y = 200 - 5 * 20 = 100. A zero range gives infinity,
            // which becomes 0 so every point sits on the bottom line.
            float everyRect = lineChartHeight / Math.abs(max - min);
            if (Float.isInfinite(everyRect))
            {
                everyRect = 0;
            }
            // Half a slot, which centres each point in its slot.
            float sta = everyX / 2;
            boolean isFirst = true;
            // The left line owns the crosshair positions in the default mode, so the list is
            // rebuilt here with one x per visible item.
            currentPositionList.clear();
            Path linePath = new Path();
            Path lineShadowPath = new Path();
            for (int i = 0; i < resultList.size(); i++)
            {
                // Missing, "--", "NaN" or unparseable values are plotted as 0.
                float yvaule = getValueNotNull(resultList.get(i).aa);

                float stopY = lineChartHeight - (yvaule - min) * everyRect;
                // Example: with lineChartHeight 200 a positive value mapped to y 198 sits only 2
                // px up, so it is lifted to y 196.
                if (yvaule > 0 && (lineChartHeight - stopY) < minYHeight)
                {
                    stopY = lineChartHeight - minYHeight;
                }
                // Uses the index within the window, not the absolute list index.
                float bx = (i) * everyX;

                if (isNeedCircle)
                {
                    canvas.drawCircle(bx + sta, stopY, radius, circlePaint);
                }
                // The first point starts both paths; later points extend them, so the line has no
                // gaps.
                if (isFirst)
                {
                    linePath.moveTo(sta, stopY);
                    lineShadowPath.moveTo(sta, stopY);
                    isFirst = false;
                }
                else
                {

                    linePath.lineTo(bx + sta, stopY);
                    lineShadowPath.lineTo(bx + sta, stopY);

                }
                canvas.drawPath(linePath, LinePaint);

                // Maps each point's x back to its window index; the list below keeps the same x
                // values in drawing order for drawSelectedInfo.
                currentPositionMap.put(bx + sta, i);
                currentPositionList.add(bx + sta);
            }
            // The shadow path is closed down to viewLineHeight at x = mWidth - sta, then back to
            // the first point's x, and filled with a gradient that fades to transparent at the
            // bottom.
            if (isNeedLineShadow)
            {
                lineShadowPath.lineTo(mWidth - sta, viewLineHeight);
                lineShadowPath.lineTo(sta, viewLineHeight);
                Shader mShader = new LinearGradient(0, 0, 0, viewLineHeight, LEFT_LINE_SHADOW_COLOR, 0x00ffffff, Shader.TileMode.CLAMP);
                // The night gradient replaces the day one, so only one shader is set on
                // mLeftBGPaint.
                if (MarketTabConfig.isNightSkin)
                {
                     mShader = new LinearGradient(0, 0, 0, viewLineHeight, LEFT_LINE_SHADOW_COLOR_NIGHT, 0x00ffffff, Shader.TileMode.CLAMP);
                }
                mLeftBGPaint.setShader(mShader);
                canvas.drawPath(lineShadowPath, mLeftBGPaint);
            }
        }
    }

    /**
     * Draws one line segment from the previous bean's value to the current one, plus a filled area
     * under it down to lineChartHeight. drawTopView calls it once per visible index.
     */
    public void drawLineViewInPath(Canvas canvas, float sta, int i, float y, float lastY, float everyRect, float min, Paint linePaint)
    {
        // Converts the absolute index into a slot from the left. Example: showListSize 7,
        // currentEndPosition 20 and i = 19 give nowPostion 1 and site 6, so the segment runs from
        // x = 6 * everyX - sta (centre of slot 5) to 6 * everyX + sta (centre of slot 6).
        int nowPostion = currentEndPosition - i;
        int site = showListSize - nowPostion;
       
        // Same value-to-pixel mapping as drawLeftLine, with y measured down from the top.
        float toY = lineChartHeight - (y - min) * everyRect;
        float fromY = lineChartHeight - (lastY - min) * everyRect;
        Path linePath = new Path();
        Path lineShadowPath = new Path();
        // For the first visible index site is 0, so the segment starts half a slot left of the
        // view and enters from the edge.
        lineShadowPath.moveTo(site * everyX - sta, lineChartHeight);
        lineShadowPath.lineTo(site * everyX - sta, fromY);
        lineShadowPath.lineTo(site * everyX + sta, toY);
        lineShadowPath.lineTo(site * everyX + sta, lineChartHeight);
        canvas.drawLine(site * everyX - sta, 0 + fromY, site * everyX + sta, 0 + toY, linePaint);
        // A fixed gradient is set on mLeftBGPaint here. drawLeftLine sets its own shader later in
        // the frame, so the two do not mix.
        Shader mShader = new LinearGradient(0, 0, 0, viewLineHeight, 0x33308fff, 0x00308fff, Shader.TileMode.CLAMP);

        mLeftBGPaint.setShader(mShader);
        canvas.drawPath(lineShadowPath, mLeftBGPaint);
    }

    /**
     * Gesture callbacks fed by mGestureDetector from onTouchEvent.
     */
    private final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        // A long press enters crosshair mode. Blocking parent interception keeps the following
        // drag inside this view, where it moves the crosshair instead of scrolling.
        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            // Without this the parent could take the drag and the crosshair would stop following
            // the finger.
            getParent().requestDisallowInterceptTouchEvent(true);
            isShowInfo = true;
            postInvalidate();
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (listener != null && ListSize != 0) {
                TextUtils.equals(context.getResources().getString(R.string.zanwushuju), context.getString(R.string.jiazai_chongshi));
            }
            return super.onSingleTapConfirmed(e);
        }

        // Scrolling near the left end of the loaded data asks the listener for an earlier page.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY)
        {
            /** 是否加载第二页数据 */
            if (currentStartPosition < LOAD_MORE_POSITION)
            {
                // isAdding is set even when no listener is attached, so at most one request goes
                // out until a setData overload clears the flag again.
                if (!isAdding && !isScaleing)
                {
                    if (listener != null && !isAdding && !isScaleing)
                    {
                        LogUtil.i("StockLineBarView2", "onItemLoadMore");
                        listener.onItemLoadMore();
                    }
                    isAdding = true;
                    
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

    };

    /**
     * Scans the visible window for the min and max of bb (right line) and dd (right bars),
     * widening whatever values the range fields already hold.
     */
    public void comparRightMaxMinValue(List<StockLineChartBean> list)
    {
        if (list != null)
        {
            List<StockLineChartBean> resultList = list.subList(currentStartPosition, currentEndPosition);

            if (resultList != null && resultList.size() > 0)
            {
                // Seeds from the first item only when all four fields are 0, which
                // comparLeftMaxMinValue ensures by resetting them just before this call.
                if (rightLineMin == 0 && rightLineMax == 0 && rightRectMin == 0 && rightRectMax == 0)
                {// 从这里筛选出rightLineMin和rightLineMax的值
                    rightLineMin = getValueNotNull(resultList.get(0).bb);
                    rightRectMin = getValueNotNull(resultList.get(0).dd);
                    // With a single visible item the max fields stay 0, so the range includes
                    // zero. Example: a single bb of -3 gives min -3 and max 0.
                    if (resultList.size() > 1)
                    {
                        rightLineMax = getValueNotNull(resultList.get(0).bb);
                        rightRectMax = getValueNotNull(resultList.get(0).dd);
                    }
                }
                // Empty strings count as 0 through getValueNotNull, so missing values can pull the
                // range toward zero.
                for (int i = 0; i < resultList.size(); i++)
                {

                    if (rightLineMax < getValueNotNull(resultList.get(i).bb))
                    {
                        rightLineMax = getValueNotNull(resultList.get(i).bb);

                    }
                    if (rightLineMin > getValueNotNull(resultList.get(i).bb))
                    {
                        rightLineMin = getValueNotNull(resultList.get(i).bb);

                    }
                }
                for (int i = 0; i < resultList.size(); i++)
                {

                    if (rightRectMax < getValueNotNull(resultList.get(i).dd))
                    {
                        rightRectMax = getValueNotNull(resultList.get(i).dd);

                    }
                    if (rightRectMin > getValueNotNull(resultList.get(i).dd))
                    {
                        rightRectMin = getValueNotNull(resultList.get(i).dd);
                    }
                }

            }
        }
    }

    /**
     * Left side counterpart: aa sets the line range, and the bars use cc, or gg and hh when halve
     * mode reads gg.
     */
    public void compareLeftMaxMinValue(List<StockLineChartBean> list)
    {
        if (list != null)
        {
            List<StockLineChartBean> resultList = list.subList(currentStartPosition, currentEndPosition);

            if (resultList != null && resultList.size() > 0)
            {
                // Same seeding rule as the right side: only when all four left fields are still 0
                // from the reset.
                if (leftLineMin == 0 && leftLineMax == 0 && leftRectMin == 0 && leftRectMax == 0)
                {// 从这里筛选出leftLineMin和leftLineMax的值
                    leftLineMin = getValueNotNull(resultList.get(0).aa);
                    leftRectMin = getValueNotNull(resultList.get(0).cc);
                    // In halve mode with gg, the bar min seeds from gg, or from the smaller of gg
                    // and hh when the two bars are merged into one.
                    if(isRECT_TYPE_HALVEUsegg && rectType == RECT_TYPE_HALVE){//halve遮盖类型
                    	if(RECT_TYPE_HALVE_TWO_BAR_IN_ONE){//两个bar只用显示一个bar
                    		leftRectMin = Math.min(getValueNotNull(resultList.get(0).gg), getValueNotNull(resultList.get(0).hh));
                    	}else{
                    		leftRectMin = getValueNotNull(resultList.get(0).gg);
                    	}
                    }
                    // With one item the max fields stay at 0, as on the right side.
                    if (resultList.size() > 1)
                    {
                        leftLineMax = getValueNotNull(resultList.get(0).aa);
                        leftRectMax = getValueNotNull(resultList.get(0).cc);
                        if(isRECT_TYPE_HALVEUsegg && rectType == RECT_TYPE_HALVE){//halve遮盖类型
                        	if(RECT_TYPE_HALVE_TWO_BAR_IN_ONE){//两个bar只用显示一个bar
                        		leftRectMax = Math.max(getValueNotNull(resultList.get(0).gg), getValueNotNull(resultList.get(0).hh));
                        	}else{
                        		leftRectMax = getValueNotNull(resultList.get(0).gg);
                        	}
                        }
                    }
                }
                for (int i = 0; i < resultList.size(); i++)
                {

                    if (leftLineMax < getValueNotNull(resultList.get(i).aa))
                    {
                        leftLineMax = getValueNotNull(resultList.get(i).aa);

                    }
                    if (leftLineMin > getValueNotNull(resultList.get(i).aa))
                    {
                        leftLineMin = getValueNotNull(resultList.get(i).aa);

                    }
                }

                // For each item, picks the value whose magnitude drives the bar range, then widens
                // both min and max with that single value.
                for (int i = 0; i < resultList.size(); i++)
                {

                    float leftRectMaxSource = getValueNotNull(resultList.get(i).cc);
                    if(isRECT_TYPE_HALVEUsegg && rectType == RECT_TYPE_HALVE){//halve遮盖类型
                    	// Chooses among gg, hh and gg + hh the one with the largest absolute
                    	// value. Example: gg 3 and hh -5 give merge -2, so hh wins with -5; gg 3
                    	// and hh 4 give merge 7, so the sum 7 wins.
                    	if(RECT_TYPE_HALVE_TWO_BAR_IN_ONE){//两个bar只用显示一个bar,取波动最大的值
                    		float absGG = Math.abs(getValueNotNull(resultList.get(i).gg));
                    		float absHh = Math.abs(getValueNotNull(resultList.get(i).hh));
                    		if(absGG>absHh){
                    			float absMerge = Math.abs(getValueNotNull(resultList.get(i).gg)+ getValueNotNull(resultList.get(i).hh));
                    			if(absGG>absMerge){//自己的gg值波动最大
                    				leftRectMaxSource = getValueNotNull(resultList.get(i).gg);
                    			}else{//自己的gg和hh合拼后波动最大
                    				leftRectMaxSource = getValueNotNull(resultList.get(i).gg) + getValueNotNull(resultList.get(i).hh);
                    			}
                    		}else{
                    			float absMerge = Math.abs(getValueNotNull(resultList.get(i).gg)+ getValueNotNull(resultList.get(i).hh));
                    			if(absHh>absMerge){//自己的hh值波动最大
                    				leftRectMaxSource = getValueNotNull(resultList.get(i).hh);
                    			}else{//自己的gg和hh合拼后波动最大
                    				leftRectMaxSource = getValueNotNull(resultList.get(i).gg) + getValueNotNull(resultList.get(i).hh);
                    			}
                    		}
                    	}else{
                    		leftRectMaxSource = getValueNotNull(resultList.get(i).gg);
                    	}
                    }
                    // The same chosen value updates both max and min, so one extreme item sets
                    // both ends when it is the only one.
                    if (leftRectMax < leftRectMaxSource)
                    {
                        leftRectMax = leftRectMaxSource;
                    }
                    if (leftRectMin > leftRectMaxSource)
                    {
                        leftRectMin = leftRectMaxSource;
                    }
                }
            }
        }
    }

    /**
     * 计算左右两边的最大最小值，并留出上下的空间
     */
    public final void comparLeftMaxMinValue()
    {
        // Resetting to 0 is required because the compare methods seed from data only when all four
        // fields on their side are 0.
        leftLineMin = 0;
        leftLineMax = 0;
        leftRectMin = 0;
        leftRectMax = 0;
        rightLineMin = 0;
        rightLineMax = 0;
        rightRectMin = 0;
        rightRectMax = 0;
        compareLeftMaxMinValue(list);
        comparRightMaxMinValue(list);
        LogUtil.i("StockLineBarView2", "leftRectMax:" + leftRectMax);
        LogUtil.i("StockLineBarView2", "leftRectMin:" + leftRectMin);
        // Pads the line range by an eighth of its span. Example: min 10 and max 18 give a padding
        // of 1, so the range becomes 9 to 19, or 10 to 19 when isRealMinLineLeft is set.
        float leftLineSpace = (leftLineMax - leftLineMin) * 0.125f;
        float leftLineMinOld = leftLineMin;
        leftLineMax = leftLineMax + leftLineSpace;
        if (!isRealMinLineLeft)
        {
            leftLineMin = leftLineMinOld - leftLineSpace;
        }
        // Same padding for the right line, controlled by isRealMinLineRight.
        float rightLineSpace = (rightLineMax - rightLineMin) * 0.125f;
        float rightLineMinOld = rightLineMin;
        rightLineMax = rightLineMax + rightLineSpace;
        if (!isRealMinLineRight)
        {
            rightLineMin = rightLineMinOld - rightLineSpace;
        }
        // Applied after padding, so it overrides both the padding and the real-min option.
        if (lineLeftMinIsZero)
        {
            leftLineMin = 0;
        }
        if (lineRightMinIsZero)
        {
            rightLineMin = 0;
        }
        // Halve mode makes the bar range symmetric around zero so that positive and negative bars
        // share one centre line.
        float leftMax = leftRectMax;
        if (rectType == RECT_TYPE_HALVE)
        {// 上下对称
            // Example: max 8 and min -4 give |min| 4 and padding (8 - 4) / 8 = 0.5, so the range
            // is plus or minus 8.5. Max 2 and min -10 give padding -1, newMin 11 wins, and the
            // range is plus or minus 11.
            float leftAbsMin = Math.abs(leftRectMin);
            float leftSpace = (leftMax - leftAbsMin) * 0.125f;
            float newMax = leftMax + leftSpace;
            float newMin = leftAbsMin - leftSpace;
            if (newMax > newMin)
            {
                leftRectMax = newMax;
                leftRectMin = -newMax;
            }
            else
            {
                leftRectMax = newMin;
                leftRectMin = -newMin;
            }
            // The right bars use the same symmetric rule; their final values come from the max and
            // negation just below.
            float rightMax = rightRectMax;
            float rightAbsMin = Math.abs(rightRectMin);
            if (rightRectMax > rightRectMin)
            {
                rightRectMin = -rightRectMax;
            }
            else
            {
                float rightMin = rightRectMin;
                rightRectMax = rightMin;
                rightRectMin = -rightMin;
            }
            // Example: right max 6 and min -2 give padding 0.5, so rightRectMax = max(6.5, 1.5) =
            // 6.5 and the range is plus or minus 6.5.
            float rightSpace = (rightMax - rightAbsMin) * 0.125f;
            rightRectMax = Math.max(rightMax + rightSpace, rightAbsMin - rightSpace);
            rightRectMin = -rightRectMax;
        }
        else
        {
            // Non-halve: the min is lowered by an eighth of the span unless real min is requested.
            // Example: min 100 and max 500 give 50.
            float leftMin = leftRectMin;
            if (!isRealMinBarLeft)
            {
                leftRectMin = leftMin - (leftMax - leftMin) * 0.125f;
            }
            // Zero-based mode scales the max by 1.125 instead of padding it from the new min.
            // Example: 500 becomes 562.5, and the positive min 50 is set to 0 further down.
            if (isLeftBarMinFromZero)
            {
                leftRectMax = leftMax * 1.125f;
            }
            else
            {
                // Example, continuing the case above: 500 + (500 - 50) / 8 = 556.25.
                leftRectMax = leftMax + (leftMax - leftRectMin) * 0.125f;
            }
            float rightMax = rightRectMax;
            float rightMin = rightRectMin;
            if (!isRealMinBarRight)
            {
                rightRectMin = rightMin - (rightMax - rightMin) * 0.125f;
            }
            if (isRightBarMinFromZero)
            {
                rightRectMax = rightMax * 1.125f;
            }
            else
            {
                rightRectMax = rightMax + (rightMax - rightRectMin) * 0.125f;
            }
        }
        // Clamps only negative minimums; positive ones are left as computed.
        if (bottomMinIsZero)
        {
            if (leftRectMin < 0)
            {
                leftRectMin = 0;
            }
            if (rightRectMin < 0)
            {
                rightRectMin = 0;
            }
        }
        // A positive min is pulled down to 0 in zero-based mode, so the bars start at zero; a
        // negative min is kept.
        if (isLeftBarMinFromZero && leftRectMin > 0)
        {
            leftRectMin = 0;
        }
        if (isRightBarMinFromZero && rightRectMin > 0)
        {
            rightRectMin = 0;
        }
    }

    /**
     * Parses a bean field to float and returns 0 for null, empty, "NaN", "null", "--" or any
     * string Float.parseFloat rejects, so drawing code never sees a parse failure.
     */
    public float getValueNotNull(String value)
    {
        if (!TextUtils.isEmpty(value) && !value.equals("") && !value.equals("NaN") && !value.equals("null") && !value.equals("--"))
        {
            try
            {
                return Float.parseFloat(value);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                return 0f;
            }
        }
        return 0f;
    }

    /**
     * Guards onScroll so that only one load-more request is made until a setData overload clears
     * it.
     */
    private boolean isAdding = false;// 判断是否正在加载更多数据

    /**
     * Code-only constructor. init() creates the paints, detectors and empty lists; pixel sizes
     * stay zero until onMeasure or build() calls updateLayoutSizes.
     */
    public StockLineBarView3(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private boolean scrolled = false;
    /**
     * Absolute list index of the item under the crosshair, placeholders included. onFinish in
     * startInfoTimer reports it as it stands.
     */
    int position = 0;

    /**
     * Set true when the touch x lies right of the view's centre, and passed to the listener with
     * the selection.
     */
    boolean isLeft = false;
    /**
     * Converted from 50 dp in updateLayoutSizes and used as the vertical drag threshold in
     * dispatchTouchEvent.
     */
    private int DP50 = 0;
    /**
     * Feeds every event to both detectors first, then handles taps on the zoom and expand buttons,
     * drag scrolling and the end of a gesture. It returns true for every event, so the view keeps
     * receiving the whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The gesture detector must see the event so it can fire long press and scroll callbacks.
        mGestureDetector.onTouchEvent(event);

        mScaleDetector.onTouchEvent(event);

        // Button hit tests use rectangles stored by the last draw, so before the first frame they
        // are null and are skipped.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            
            DownX = event.getX();
            DownY = event.getY();
            // The zoom-in button shows 5 fewer items. Example: base size 5 and a current size of
            // 10 give mScaleX = 5 / 5 = 1, so updateScale makes the size 5 and moves the start
            // right by 5, keeping the end.
            if (mRectAdd != null) {
                if (mRectAdd.contains((int) DownX, (int) DownY))
                {
                    isScaleing = true;
                    // Math.max keeps the divisor at least 1 when 5 or fewer items are shown;
                    // updateScale then clamps the factor to mScaleXMax.
                    mScaleX = (float)showListSizeO/Math.max(showListSize -5, 1);
                    updateScale(true);
                    invalidate();
                }
            }
            if (mRectExpand != null) {
                if (mRectExpand.contains((int) DownX, (int) DownY))
                {
                    if (onExpandListener!= null) {
                        onExpandListener.onExpand();
                    }
                }
            }
            // The zoom-out button shows 5 more items. Example: base size 5 and a current size of 5
            // give 5 / 10 = 0.5, so updateScale makes the size 10, capped at ListSize.
            if (mRectSub != null) {
                if (mRectSub.contains((int) DownX, (int) DownY))
                {
                    isScaleing = true;
                    // isScaleing is set first so the redraw keeps the window updateScale just
                    // computed.
                    mScaleX = (float)showListSizeO/(showListSize +5);
                    updateScale(true);
                    invalidate();
                }
            }
            // The anchor for the first drag step is the down point.
            MoveX = DownX;
            MoveY = DownY;
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE)
        {

            // DownX and DownY track the finger on every move, so the crosshair's horizontal line
            // follows it.
            float x = event.getX();
            float y = event.getY();
            
            DownX = event.getX();
            DownY = event.getY();
            // Positive when the finger moves right. getVisibleRangePosition reads the sign to move
            // the window toward older items for positive and newer ones for negative.
            moveWidth = x - MoveX;
            float everyW = everyX / 2;
            // Movement under half a slot is ignored for scrolling, but crosshair mode still
            // redraws so the crosshair follows the finger.
            if (Math.abs(moveWidth) > everyW) 
            {
                // MoveX of 0 means the previous step consumed the anchor, so this event only sets
                // a new anchor and does not shift.
                if (MoveX != 0)
                {
                    // The drag is counted in half-slot units, rounded. Example: everyX 40 gives a
                    // half slot of 20, so a 50 px drag gives moveSize (int)(2.5 + 0.5) = 3 items.
                    moveSize = (int) (Math.abs(moveWidth / everyW) + 0.5);
                    if(moveSize >= 1) 
                    {
                        // In crosshair mode the anchor follows the finger and the window stays
                        // still, because getVisibleRangePosition returns early.
                        if (isShowInfo)
                        {
                            MoveX = x;
                            MoveY = y;
                            DownX = x;
                            invalidate();
                        }
                        else
                        {
                            // Outside crosshair mode the redraw applies the shift, and clearing
                            // MoveX forces the next move event to set a new anchor.
                            invalidate();
                            MoveX = 0;
                            DownX = 0;
                        }
                    }
                }
                else
                {
                    // First movement after a reset: records the anchor without scrolling.
                    MoveX = x;
                    DownX = x;
                }
            }
            else if (isShowInfo)
            {
                invalidate();
            }
            
        }
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            // Lifting the finger ends scaling, so later frames recompute the window again.
            isScaleing = false;
            // The crosshair stays on screen for the timer's duration after the finger lifts, then
            // startInfoTimer clears it.
            if (isShowInfo)
            {
                startInfoTimer();
            }
        }

        // Returning true for every action, DOWN included, keeps the following moves coming to this
        // view.
        return true;
    }

    /**
     * Pinch zoom: the factor accumulates in mScaleX, and updateScale applies it only once the item
     * count would change by at least 2.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector)
    {
        if (!isCanScale)
        {
            return false;
        }
        // Accumulating across callbacks lets slow pinches eventually cross the 2-item threshold
        // that updateScale needs.
        mScaleX *= detector.getScaleFactor();
        return updateScale(false);
    }

    /**
     * Freezes the window and load-more requests while pinching; the flag is cleared on ACTION_UP.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector)
    {
        isScaleing = true;
        return true;
    }

    /**
     * Only logs. isScaleing stays set until onTouchEvent sees ACTION_UP or ACTION_CANCEL.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector)
    {
        LogUtil.i("StockLineBarView2", "onScaleEnd");
    }

    /**
     * Chooses the view size from the measure specs and then derives every layout value from it.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // A wrap-content width is capped at 300 px, an unspecified width becomes 100 px, and an
        // exact width is used as given; height follows the same rules below.
        if (widthMode == MeasureSpec.AT_MOST)
        {
            mWidth = Math.min(widthSize, 300);
        }
        else if (widthMode == MeasureSpec.UNSPECIFIED)
        {
            mWidth = 100;
        }
        else if (widthMode == MeasureSpec.EXACTLY)
        {
            mWidth = widthSize;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST)
        {
            mHeight = Math.min(heightSize, 300);
        }
        else if (heightMode == MeasureSpec.UNSPECIFIED)
        {
            mHeight = 100;
        }
        else if (heightMode == MeasureSpec.EXACTLY)
        {
            mHeight = heightSize;
        }
        // updateLayoutSizes must run after mWidth and mHeight change, because slot width and chart
        // heights are derived from them.
        setMeasuredDimension((int) mWidth, (int) mHeight);
        updateLayoutSizes();
    }

    /**
     * Ends crosshair mode 2 seconds after the finger lifts. Each call cancels the previous timer,
     * so only the latest lift counts.
     */
    public final void startInfoTimer()
    {
        if (timer != null) {
            timer.cancel();
        }
        // The one-second tick interval has no effect because onTick is empty; only onFinish does
        // work.
        timer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            // Resets drag state so the next frame does not replay the last shift, then hides the
            // crosshair.
            @Override
            public void onFinish() {
                MoveX = 0;
                moveSize = 0;
                isShowInfo = false;
                // A small positive moveWidth with moveSize 0 makes getVisibleRangePosition shift
                // by 0 items. A value of 0 would instead jump the window to the newest data.
                moveWidth = 0.1f;
                invalidate();
                if (listener != null)
                {
                    // Reports the end of the selection with isReal false and the raw stored
                    // position.
                    listener.onLongItemRect(false, isLeft, position);
                }
            }
        }.start();
    }

    /**
     * Draws topXBarAverage horizontal lines from rect.top, spaced by rectEveryHeight, then the
     * border. Example: 3 lines with spacing 33 fall at top, top + 33 and top + 66.
     */
    public final void drawBarGrid(Canvas canvas, RectF rect, float textYHeight)
    {

        // rectEveryHeight comes from updateLayoutSizes, so changing topXBarAverage without running
        // build() leaves the old spacing.
        for (int i = 0; i < topXBarAverage; i++)
        {
            canvas.drawLine(0, i * rectEveryHeight + rect.top, mWidth, i * rectEveryHeight + rect.top, mGridPaint);
        }

        canvas.drawRect(rect, mGridPaint);
    }

    /**
     * Marks buy or sell points on the right line. onDraw passes the right line range, so markers
     * sit at the same y as the bb points.
     */
    public final void drawBuySellMarks(Canvas canvas, float max, float min)
    {
        if (!isNeedBuySellCircle)
        {
            return;
        }
        // Uses window-relative indexes, matching drawRightLine's x positions.
        List<StockLineChartBean> resultList = list.subList(currentStartPosition, currentEndPosition);
        if (resultList != null && resultList.size() > 0)
        {
            // Same scale and zero-range rule as the line drawers.
            float everyRect = lineChartHeight / Math.abs(max - min);
            if (Float.isInfinite(everyRect))
            {
                everyRect = 0;
            }
            float sta = everyX / 2;
            for (int i = 0; i < resultList.size(); i++)
            {
                StockLineChartBean readWriteBean = resultList.get(i);
                // Items with an empty bb are skipped, as in drawRightLine, so no marker floats
                // where the line has no point.
                float yvaule = getValueNotNull(readWriteBean.bb);
                if (TextUtils.isEmpty(readWriteBean.bb))
                {// 数据为空的时候不画
                    continue;
                }

                // Unlike drawLeftLine, this applies no minYHeight lift, so a marker can sit right
                // on the bottom edge.
                float stopY = lineChartHeight - (yvaule - min) * everyRect;
                float bx = (i) * everyX;

                // Any non-empty ee other than "buy" (ignoring case) draws a sell marker.
                if (!TextUtils.isEmpty(readWriteBean.ee)) {
                    if (readWriteBean.ee.equalsIgnoreCase("buy")) {
                        mBuySellCirclePaint.setColor(MarketTabConfig.isNightSkin ? CIRCLE_BUY_COLOR_NIGHT : CIRCLE_BUY_COLOR);
                        canvas.drawCircle(bx + sta, stopY, mRadius, mBuySellCirclePaint);
                        // Moving the baseline down by half the radius puts the letter roughly at
                        // the circle's centre.
                        canvas.drawText("B", bx + sta, stopY + mRadius * 0.5f, mBuySellTextPaint);
                    } else {
                        mBuySellCirclePaint.setColor(MarketTabConfig.isNightSkin ? CIRCLE_SELL_COLOR_NIGHT : CIRCLE_SELL_COLOR);
                        canvas.drawCircle(bx + sta, stopY, mRadius, mBuySellCirclePaint);
                        canvas.drawText("S", bx + sta, stopY + mRadius * 0.5f, mBuySellTextPaint);
                    }
                }
            }
        }

    }

    /**
     * Hit rectangle recorded during drawing and tested in onTouchEvent on ACTION_DOWN.
     */
    private Rect mRectExpand;

    /**
     * Draws the expand icon only when an expand listener is set. It is a 24 dp square placed 2.5
     * dp in from the right edge and 2.5 dp above the bottom of the upper chart.
     */
    public final void drawExpandButton(Canvas canvas)
    {
        if (onExpandListener == null)
        {
            return;
        }
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.chartexpand);
        if (BaseConfig.IS_NIGHT_SKIN)
        {
             drawable = getContext().getResources().getDrawable(R.drawable.chartexpandnight);
        }
        // The night drawable is chosen from BaseConfig.IS_NIGHT_SKIN, not from
        // MarketTabConfig.isNightSkin as the paints are.
        int right = (int) (mWidth - DensityUtil.dip2px(context, 2.5f));
        int left = right - DensityUtil.dip2px(context, 24f);
        int bottom = (int) (viewLineHeight - DensityUtil.dip2px(context, 2.5f));
        int top = bottom - DensityUtil.dip2px(context, 24f);
        mRectExpand = new Rect(left, top, right, bottom);
        drawable.setBounds(mRectExpand);
        drawable.draw(canvas);
    }

    /**
     * Zoom button hit rectangles, rebuilt on every drawScaleButtons call.
     */
    private Rect mRectAdd;
    private Rect mRectSub;
    /**
     * Draws the crosshair for the point nearest MoveX and reports the selected item to the
     * listener. It runs last in onDraw, so it reads the currentPositionList built earlier in the
     * same frame.
     */
    public final void drawSelectedInfo(Canvas canvas)
    {
        if (!isShowInfo)
        {
            return;
        }
        // Slot width is taken over at least showListSize items, so a short window still uses the
        // configured slot width.
        float all =  (currentEndPosition - currentStartPosition);
        if (all < showListSize) {
            all = showListSize;
        }
        // getWidth() is used here, while the drawers use mWidth from onMeasure; the two match when
        // the parent honours the measured size.
        float everyW = getWidth() / all;
        int index = -1;
        // Picks the slot under MoveX. Example: width 700 and 7 items give slots of 100; MoveX 250
        // passes slot 0 and 1 and stops at index 2; MoveX 680 hits the last-point test on the
        // first pass and selects index 6.
        for (int i = 0; i < currentPositionList.size(); i++)
        {
            int lastIndex = currentPositionList.size() - 1;
            float lastFloat = currentPositionList.get(lastIndex);//最后一个点

            // Any x left of the first slot edge selects the first point.
            if (MoveX < everyW)
            {
                index = 0;
                break;
            }

            if (MoveX <= everyW * (i + 1))
            {
                index = i;
                break;
            }

            // Any x at or past the last point's x selects the last point, even when the window has
            // fewer points than slots.
            if (MoveX >= lastFloat)
            {
                index = lastIndex;
                break;
            }
        }

        // An empty position list leaves index at -1, so nothing is drawn or reported.
        if (index == -1)
        {
            return;
        }

        // The vertical line snaps to the chosen point's centre, while the horizontal line follows
        // the finger's y in DownY.
        float x = currentPositionList.get(index);
        canvas.drawLine(0, DownY, mWidth, DownY, mDateGridPaint);

        // The vertical line spans both charts only when the lower chart is present.
        if (isNeedBelowBarChart)
        {
            canvas.drawLine(x, 0, x, mHeight, mDateGridPaint);
        }
        else
        {
            canvas.drawLine(x, 0, x, viewLineHeight, mDateGridPaint);
        }

        // position includes placeholder beans so it can index list, and the value reported is
        // reduced by lackNum. Example: 3 placeholders and position 5 report 2.
        if (listener != null) {
            position = index + currentStartPosition;


            // isLeft is true when either the crosshair x or the finger x is right of centre.
            if (MoveX > mWidth/2 || DownX > mWidth/2) {
                isLeft = true;
            } else {
                isLeft = false;
            }
            // Passes the bean's isReal flag so the listener can tell placeholder items from real
            // data.
            if (list.get(position).isReal) {
                listener.onLongItemRect(true, isLeft, position - lackNum);
            } else {
                listener.onLongItemRect(false, isLeft, position - lackNum);
            }
        }
    }

	/**
	 * Draws one frame. The order matters: fix the window, recompute ranges, draw the date labels
	 * and the upper chart, then the lower chart, then the buttons, and the crosshair last so it
	 * sits on top and uses positions collected in this frame.
	 */
	@Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        /* 上半部分边框线 */
        RectF topRect = new RectF(0, 0, mWidth, viewLineHeight);
        /* 获取当前要显示的position的开始和结束值 */
        getVisibleRangePosition();

        // Keeps the window end from being negative before it reaches subList.
        if (currentEndPosition < 0)
        {
            currentEndPosition = 0;
        }
        // Pulls an overshooting start back to the list end; the check only applies when the list
        // has more than one item.
        if (currentStartPosition > ListSize && ListSize > 1)
        {
            currentStartPosition = ListSize;
        }
        // Recomputed every frame, so the axes rescale to the visible window as the user scrolls or
        // zooms.
        comparLeftMaxMinValue();

        // Date labels sit one text height below the upper chart's bottom, in the gap that
        // updateLayoutSizes leaves above the bars.
        drawDateLabels(canvas, topRect, textYHeight);
        /* 上面曲线和柱子合拼绘图 */
        if (this.isNeedAboveLineAndBarCombinedTable) {
            /* 上半部分的背景网格线定义 */
            drawLineGrid(canvas, topRect);
            // Both top flags must be set; drawTopView draws the segment fills before the lines so
            // the lines end up on top.
            if (isNeedTopRight && isNeedTopLeft) {// 顶部的两条线
                drawTopView(canvas);
            }
            // The default type draws the right value as a line with buy/sell markers.
            // RIGHT_LINE_TYPE_RECT draws it as bars and adds the left line unless only the
            // bar-combined mode is set.
            if (rightLineType == RIGHT_LINE_TYPE_DEFAULT) {
                drawLeftLine(canvas, leftLineMax, leftLineMin);
                drawRightLine(canvas, rightLineMax, rightLineMin);
                drawBuySellMarks(canvas, rightLineMax, rightLineMin);
            } else if (rightLineType == RIGHT_LINE_TYPE_RECT) {
                // topRect is passed so the right bars grow up from the upper chart's bottom edge.
                drawRightRectBars(canvas, topRect, rightLineMax, rightLineMin);
                if (!isOnlyBarCombinedTable) {
                    drawLeftLine(canvas, leftLineMax, leftLineMin);
                }
            }
            
           
            // Axis labels go after the lines so they draw over them.
            drawLineAxisLabels(canvas, topRect);
        }

        // 下半部分柱状图绘制
        if (isNeedBelowBarChart)
        {

            // Without the upper chart no line drawer fills the crosshair positions, so the bar
            // drawers rebuild them from an empty list.
            if (!isNeedAboveLineAndBarCombinedTable)
            {
                currentPositionList.clear();
            }
            float barTopReal = barTop;
            float barButtomReal = barButtom;

            // Moves the bar area down by the centre gap plus DIP3 to leave room for the subclass
            // content.
            if (isNeedCenterRectTextView)
            {
                barTopReal += centerRect + DIP3;
            }
            // The bar area spans barTop to barButtom from updateLayoutSizes, with its top shifted
            // as above.
            RectF buttomRect = new RectF(0, barTopReal, mWidth, barButtomReal);
            // Subclass hook for the centre view; the third argument passed here is mWidth.
            drawCenterRectTextView(canvas, buttomRect, mWidth);
            drawBarGrid(canvas, buttomRect, textYHeight);
            // Halve bars are symmetric around a centre line, type 2 draws bars plus a right line,
            // and any other value draws plain bars.
            if (rectType == RECT_TYPE_HALVE)
            {
                drawHalveBars(canvas, buttomRect);
            }
            else if (rectType == RECT_TYPE_RectAndLine)
            {
                drawRectAndLine(canvas, buttomRect);
            }
            else
            {
                drawBars(canvas, buttomRect);
            }
            // Labels are drawn after the bars so they stay readable.
            drawBarAxisLabels(canvas, buttomRect, textYHeight);
        }
        // Buttons come after both charts so they sit above the data; they also record the hit
        // rectangles that onTouchEvent tests.
        drawExpandButton(canvas);
        drawScaleButtons(canvas);
        drawSelectedInfo(canvas);
    }

    /**
     * Draws zoom-in and zoom-out icons and stores their hit rectangles. Nothing is drawn or stored
     * when scaling is off.
     */
    public final void drawScaleButtons(Canvas canvas) {
        if (!isCanScale) {
            return;
        }
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.chartadd);
        Drawable drawableSub = getContext().getResources().getDrawable(R.drawable.chartsub);
        if (BaseConfig.IS_NIGHT_SKIN) {
            drawable = getContext().getResources().getDrawable(R.drawable.chartadd_night);
            drawableSub = getContext().getResources().getDrawable(R.drawable.chartsub_night);
        }
        // With the expand button present, both zoom icons move 30 dp left: zoom-in ends 32.5 dp
        // from the right and zoom-out 62.5 dp, each 24 dp wide.
        if (onExpandListener != null) {
            int right = (int) (mWidth - DensityUtil.dip2px(context, 32.5f));
            int left = right - DensityUtil.dip2px(context, 24f);
            int bottom = (int) (viewLineHeight - DensityUtil.dip2px(context, 2.5f));
            int top = bottom - DensityUtil.dip2px(context, 24f);
            mRectAdd = new Rect(left, top, right, bottom);
            drawable.setBounds(mRectAdd);
            drawable.draw(canvas);
            
            int rightSub = (int) (mWidth - DensityUtil.dip2px(context, 62.5f));
            int leftSub = rightSub - DensityUtil.dip2px(context, 24f);
            bottom = (int) (viewLineHeight - DensityUtil.dip2px(context, 2.5f));
            top = bottom - DensityUtil.dip2px(context, 24f);
            mRectSub = new Rect(leftSub, top, rightSub, bottom);
            drawableSub.setBounds(mRectSub);
            drawableSub.draw(canvas);
        } else {
            // Without the expand button, zoom-in takes the right corner at 2.5 dp and zoom-out
            // sits 30 dp to its left.
            int right = (int) (mWidth - DensityUtil.dip2px(context, 2.5f));
            int left = right - DensityUtil.dip2px(context, 24f);
            int bottom = (int) (viewLineHeight - DensityUtil.dip2px(context, 2.5f));
            int top = bottom - DensityUtil.dip2px(context, 24f);
            mRectAdd = new Rect(left, top, right, bottom);
            drawable.setBounds(mRectAdd);
            drawable.draw(canvas);
            
            int rightSub = (int) (this.mWidth - DensityUtil.dip2px(context, 32.5f));
            int leftSub = rightSub - DensityUtil.dip2px(context, 24f);
            bottom = (int) (viewLineHeight - DensityUtil.dip2px(context, 2.5f));
            top = bottom - DensityUtil.dip2px(context, 24f);
            mRectSub = new Rect(leftSub, top, rightSub, bottom);
            drawableSub.setBounds(mRectSub);
            drawableSub.draw(canvas);
        }
    }

    /**
     * 画时间轴
     */
    public final void drawDateLabels(Canvas canvas, RectF buttomRect, float HEIGHT)
    {
        // Reads the same visible window as the chart, so the labels move with scrolling.
        List<StockLineChartBean> resultList = list.subList(currentStartPosition, currentEndPosition);
        Paint.FontMetrics fontMetrics = textXButtomPaint.getFontMetrics();
        float textWidth = textXButtomPaint.measureText("0000/00/00");
        // With no visible items no labels are drawn.
        if (resultList.isEmpty()) {
            return;
        }
        // Centre mode writes three labels: the first left-aligned at the left edge, the last
        // right-aligned at the right edge, and the middle one centred, with a vertical grid line
        // at mid-width.
        if(dateType == DATE_TYPE_CENTER){
            
            // The label for i = 1 uses the item at size / 2; for example 7 items give index 3.
            for (int i = 0; i < 3; i++)
            {
                if (i == 0)
                {
                    textXButtomPaint.setTextAlign(Paint.Align.LEFT);

                    // The baseline is the passed rect's bottom plus HEIGHT, which onDraw sets to
                    // textYHeight, so the text hangs just below the chart.
                    canvas.drawText(resultList.get(0).date, buttomRect.left, buttomRect.bottom + HEIGHT, textXButtomPaint);
                }
                else if (i == 2)
                {

                    textXButtomPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(resultList.get(resultList.size() - 1).date, buttomRect.right, buttomRect.bottom + HEIGHT, textXButtomPaint);

                }
                else
                {
                    // The middle item's slot is not at mid-width in general, but its label and
                    // grid line are placed there.
                    StockLineChartBean stockLineChartBean = resultList.get(resultList.size() / 2);
                    textXButtomPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(stockLineChartBean.date, buttomRect.right/2, buttomRect.bottom + HEIGHT, textXButtomPaint);
                    canvas.drawLine(buttomRect.right / 2, buttomRect.top, buttomRect.right / 2, buttomRect.bottom, mGridPaint);
                }
            }
        }else if(dateType == DATE_TYPE_AVERAGE){
            // The slot count is capped at 7. dateAverage must be positive, because the slot width
            // divides by it.
            int dateAverageTemp = this.dateAverage;
            if (this.dateAverage > 7) {
                dateAverageTemp = 7;
            }
            if (resultList.isEmpty()) {
                return;
            }
            // Example: mWidth 700 and an average of 7 give slots of 100 px, so item 3 is centred
            // at 350.
            float everyDateWidth = mWidth / dateAverageTemp;
            for (int i = 0; i < resultList.size(); i++)
            {
                // Each middle label is placed at its own slot centre; the first and last are
                // pinned to the edges instead.
                float dateStartX = ((everyDateWidth / 2) + (i * everyDateWidth));
                if (i == 0)
                {
                    textXButtomPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(resultList.get(0).date, buttomRect.left, buttomRect.bottom + HEIGHT, textXButtomPaint);
                }
                else if (i == resultList.size() -1 )
                {

                    textXButtomPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(resultList.get(resultList.size() - 1).date, buttomRect.right, buttomRect.bottom + HEIGHT, textXButtomPaint);

                }
                else
                {
                    StockLineChartBean stockLineChartBean = resultList.get(i);
                    textXButtomPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(stockLineChartBean.date, dateStartX, buttomRect.bottom + HEIGHT, textXButtomPaint);
                }
            }
        }
    }

    /**
     * 上半部分的网格线
     */
    public final void drawLineGrid(Canvas canvas, RectF topRect)
    {

        // Draws topXLineAverage lines from y 0 spaced lineEveryHeight, so the last falls on
        // lineChartHeight. Example: 7 lines over 210 px are 35 px apart.
        for (int i = 0; i < topXLineAverage; i++)
        {
            canvas.drawLine(0, i * lineEveryHeight, mWidth, i * lineEveryHeight, mGridPaint);

        }

        // The border adds the outline of the upper area, including its right and bottom edges.
        canvas.drawRect(topRect, mGridPaint);
    }

    /**
     * 下半部分的柱子
     */
    public final void drawBars(Canvas canvas, RectF buttomRect)
    {
        // Plain bars grow up from the area's bottom edge. The default type draws only cc; the
        // averaged type draws cc and dd side by side.
        List<StockLineChartBean> resultList = list.subList(currentStartPosition, currentEndPosition);
        if (resultList != null && resultList.size() > 0)
        {
            // computeYScale turns a zero range into 0, so equal values give zero-height bars
            // instead of infinite ones.
            float everyRect = computeYScale(rectChartHeight, leftRectMax, leftRectMin);
            float everyRectRight = computeYScale(rectChartHeight, rightRectMax, rightRectMin);
            float everyW = everyX;
            float sta = everyW / 2;
            // The default type draws with buttomBarwidth, which zoom scales; this width applies
            // only to the averaged type.
            float rectWidthL = DIP13;
            // In the averaged branch, when 13 dp exceeds the slot, each of the two bars is sized
            // from a half slot minus a quarter slot.
            if (rectType == RECT_TYPE_DEFAULT)
            {
                if (rectWidthL > everyW)
                {
                    rectWidthL = everyW - everyW / 4;
                }
            }
            else if (rectType == RECT_TYPE_TO_UP_AVERAGE && rectWidthL > everyW)
            {
                float quarter = everyW / 4;
                everyW /= 2;
                rectWidthL = everyW - quarter;
            }
            barPaint.setColor(MarketTabConfig.isNightSkin?LEFT_BAR_COLOR_NIGHT:LEFT_BAR_COLOR);

            for (int i = 0; i < resultList.size(); i++)
            {
                StockLineChartBean readWriteBean = resultList.get(i);
                float bx = (i) * everyX;
                float leftValue = getValueNotNull(readWriteBean.cc);
                // Equals (value - min) * scale, since rectChartHeight is (max - min) * scale.
                // Example: range 0 to 100 over 80 px gives 0.8, so a value of 25 is 80 - 75 * 0.8
                // = 20 px tall.
                float heightbLeft = rectChartHeight - (leftRectMax - leftValue) * everyRect;
                if (rectType == RECT_TYPE_DEFAULT)
                {
                    // The RectF is built with top below bottom in screen terms, because the bar
                    // runs from the bottom edge up by its height.
                    RectF leftRect = new RectF(bx + sta - buttomBarwidth / 2, buttomRect.bottom, bx + sta + buttomBarwidth / 2, buttomRect.bottom - heightbLeft);
                    canvas.drawRect(leftRect, barPaint);
                }
                else if (rectType == RECT_TYPE_TO_UP_AVERAGE)
                {
                    // The left bar ends at the slot centre and the right bar starts there, so the
                    // pair sits centred on the point.
                    RectF leftRect = new RectF(bx + sta - rectWidthL, buttomRect.bottom, bx + sta, buttomRect.bottom - heightbLeft);
                    canvas.drawRect(leftRect, barPaint);

                    // The right bar uses dd against the right range, scaled separately from the
                    // left.
                    float rightValue = getValueNotNull(readWriteBean.dd);
                    float heightbRight = rectChartHeight - (rightRectMax - rightValue) * everyRectRight;
                    RectF buttomRectFR = new RectF(leftRect.right, buttomRect.bottom, leftRect.right + rectWidthL, buttomRect.bottom - heightbRight);
                    canvas.drawRect(buttomRectFR, barRightPaint);

                }
                // Records positions only when no upper chart filled them this frame.
                if (!isNeedAboveLineAndBarCombinedTable)
                {
                    currentPositionList.add(bx + sta);
                }
            }
        }
    }

    /**
     * These flags pick which layers onDraw draws; setChartType and setLineAndBarCombinedTableType
     * set them.
     */
    boolean isNeedAboveLineAndBarCombinedTable = true;//是否需要上面的曲线和柱子合拼图
    boolean isOnlyLineCombinedTable = false;//上面是显示曲线和柱子合拼成等同图的模式
    boolean isOnlyBarCombinedTable = false;//上面是显示曲线和柱子合拼成bar图的模式
    /**
     * When false, the crosshair's vertical line stops at viewLineHeight instead of the full
     * height.
     */
    boolean isNeedBelowBarChart = true;//是否需要底部的柱状图
    public static int RIGHT_LINE_TYPE_DEFAULT = 0;
    public static int RIGHT_LINE_TYPE_RECT = 1;
    /**
     * When true, the next getVisibleRangePosition keeps the window as it is and clears the flag.
     */
    boolean isSwitchLine = false;
    /**
     * 下半部分的柱子加右边的曲线
     */
    public void drawRectAndLine(Canvas canvas, RectF buttomRect)
    {
        // Draws plain cc bars plus a line for dd, both inside the lower area, each scaled to its
        // own range.
        List<StockLineChartBean> resultList = list.subList(currentStartPosition, currentEndPosition);
        if (resultList != null && resultList.size() > 0)
        {
            float everyRect = computeYScale(rectChartHeight, leftRectMax, leftRectMin);
            // Same zero-range guard as computeYScale, written inline.
            float everyRectRight = rectChartHeight / Math.abs(rightRectMax - rightRectMin);
            if (Float.isInfinite(everyRectRight))
            {
                everyRectRight = 0;
            }
            float sta = everyX / 2;
            barPaint.setColor(MarketTabConfig.isNightSkin?LEFT_BAR_COLOR_NIGHT:LEFT_BAR_COLOR);



            Path mPathR = new Path();
            boolean isFirst = true;
            for (int i = 0; i < resultList.size(); i++)
            {
                StockLineChartBean readWriteBean = resultList.get(i);
                float bx = (i) * everyX;
                float leftValue = getValueNotNull(readWriteBean.cc);
                float heightbLeft = rectChartHeight - (leftRectMax - leftValue) * everyRect;
                // Bars use buttomBarwidth, so they widen and narrow with zoom.
                RectF leftRect = new RectF(bx + sta - buttomBarwidth / 2, buttomRect.bottom, bx + sta + buttomBarwidth / 2, buttomRect.bottom - heightbLeft);
                canvas.drawRect(leftRect, barPaint);
                float rightValue = getValueNotNull(readWriteBean.dd);

                // Items with an empty dd are skipped; the path then runs straight from the last
                // drawn point to the next.
                if (!TextUtils.isEmpty(readWriteBean.dd))
                {
                    // The line is measured up from the area's bottom edge. Example: scale 2, min
                    // 10 and value 15 put the point 10 px above the bottom.
                    float DryHight = buttomRect.bottom - (rightValue - rightRectMin) * everyRectRight;

                    if (isFirst)
                    {
                        mPathR.moveTo(bx + sta, DryHight);
                        isFirst = false;
                    }
                    else
                    {
                        mPathR.lineTo(bx + sta, DryHight);
                    }
                    canvas.drawPath(mPathR, barRightPaint);
                }

                if (!isNeedAboveLineAndBarCombinedTable)
                {
                    currentPositionList.add(bx + sta);
                }

            }
        }
    }

    /**
     * Formats an axis value by type. A value of 0 gives "0" for every type, and an unknown type
     * falls back to Float's string form, for example "12.5".
     */
    public final String formatAxisValue(int type, float value)
    {
        // Zero is handled first, so no formatter below ever receives 0.
        if (value == 0f)
        {
            return "0";
        }
        else if (type == LINE_TEXT_TYPE_PERCENTAGE)
        {
            return JNumber.keepTwoDecimal(value + "") + "%";
        }
        else if (type == LINE_TEXT_TYPE_BIGAMOUNT)
        {
            // Large-amount formatting depends on marketCode, which setCode sets.
            return ReportBase.FormatBigNumKeepTwo1(value + "", false, marketCode, context);
        }
        else if (type == LINE_TEXT_TYPE_KEEP_TWO_DECIMAL)
        {
            return JNumber.keepTwoDecimal(value + "");
        }
        else if (type == LINE_TEXT_TYPE_INTEGER)
        {
            return Math.round(value) + "";
        }
        else if (type == LINE_TEXT_TYPE_PRICE)
        {
            return ReportBase.formatPrice(marketCode, value);
        }
        // Also covers LINE_TEXT_TYPE_DEFAULT, since no branch above tests for it.
        return value + "";
    }

    /**
     * 画边界的文字
     * @param canvas
     * @param topRect
     */
    public final void drawLineAxisLabels(Canvas canvas, RectF topRect) {
        // Labels step down from max to min in topXLineAverage - 1 equal steps, matching the grid.
        // Example: range 9 to 19 with 7 lines steps by about 1.67.
        float heightLEverey = (leftLineMax - leftLineMin) / (topXLineAverage - 1);
        float heightREverey = (rightLineMax - rightLineMin) / (topXLineAverage - 1);
        for (int i = 0; i < topXLineAverage; i++) {
            // With isShowTopText off, the label at the top border is skipped and the rest stay in
            // place.
            if (!this.isShowTopText && i == 0) {
                continue;
            }
            float max = leftLineMax - heightLEverey * i;
            float maxRight = rightLineMax - heightREverey * i;
            String yContent = formatAxisValue(lineLeftTextType, max);
            String yContentRight = formatAxisValue(lineRightTextType, maxRight);
            if (isNeedTopLeftData) {// 画左边的文字
                // The bottom label reads "0" when the min is forced to zero, so rounding in the
                // step cannot show a tiny value there.
                if (i == topXLineAverage - 1 && lineLeftMinIsZero) {
                    yContent = "0";
                }
                // The top label's baseline is one text height below the border so it sits inside
                // the chart; the others sit DIP3 above their grid line.
                if (i == 0) {
                    canvas.drawText("" + yContent, DIP3, i * lineEveryHeight + topRect.top + textYHeight, textYLeftPaint);
                } else {
                    canvas.drawText("" + yContent, DIP3, i * lineEveryHeight + topRect.top - DIP3, textYLeftPaint);
                }
            }
            if (isNeedTopRightData) {// 画右边的文字
                // Right labels are right-aligned by subtracting the measured text width from the
                // right edge minus DIP3.
                float wight = textYLeftPaint.measureText("" + yContentRight);
                if (i == topXLineAverage - 1 && lineRightMinIsZero) {
                    yContentRight = "0";
                }
                if (i == 0) {
                    canvas.drawText("" + yContentRight, topRect.right - DIP3 - wight, i * lineEveryHeight + topRect.top + textYHeight, textYLeftPaint);
                } else {
                    canvas.drawText("" + yContentRight, topRect.right - DIP3 - wight, i * lineEveryHeight + topRect.top - DIP3, textYLeftPaint);
                }
            }
        }
    }


    /**
     * 画柱子边界的文字
     * @param canvas
     * @param buttomRect
     * @param HEIGHT
     */
    public final void drawBarAxisLabels(Canvas canvas, RectF buttomRect, float HEIGHT)
    {
        // Bar labels step from max to min over topXBarAverage - 1 intervals. In halve mode with 3
        // lines, plus or minus 8.5 gives 8.5, "0" and -8.5.
        float heightLEverey = (leftRectMax - leftRectMin) / (topXBarAverage - 1);
        float heightREverey = (rightRectMax - rightRectMin) / (topXBarAverage - 1);
        for (int i = 0; i < topXBarAverage; i++)
        {
            float max = leftRectMax - heightLEverey * i;
            float maxRight = rightRectMax - heightREverey * i;
            String yContent = formatAxisValue(barLeftTextType, max);
            String yContentRight = formatAxisValue(barRightTextType, maxRight);

            // The top label hangs one text height below the area top; the left one is raised by
            // DIP3 more than the right.
            if (i == 0)
            {// 画左边的文字
                if (isNeedBottomLeftData) {
                    canvas.drawText("" + yContent, DIP3, buttomRect.top + rectEveryHeight * i + HEIGHT - DIP3, textYLeftPaint);
                }
                if (isNeedBottomRightData) {// 画右边的文字
                    float wight = textYLeftPaint.measureText("" + yContentRight);
                    canvas.drawText("" + yContentRight, buttomRect.right - DIP3 - wight, buttomRect.top + rectEveryHeight * i + HEIGHT, textYLeftPaint);
                }
            }
            else if (i == topXBarAverage - 1)
            {
                // The bottom labels sit DIP3 above the bottom edge, inside the bar area.
                if (isNeedBottomLeftData) {
                    canvas.drawText("" + yContent, DIP3, buttomRect.bottom - DIP3, textYLeftPaint);// 在点下面
                }
                if (isNeedBottomRightData) {// 画右边的文字
                    float wight = textYLeftPaint.measureText("" + yContentRight);
                    canvas.drawText("" + yContentRight, buttomRect.right - DIP3 - wight, buttomRect.bottom - DIP3, textYLeftPaint);
                }
            }
            else
            {
                // Middle labels put their baseline DIP3 below their grid line.
                if (isNeedBottomLeftData) {
                    canvas.drawText("" + yContent, DIP3, buttomRect.top + rectEveryHeight * i + DIP3, textYLeftPaint);
                }

                if (isNeedBottomRightData) {// 画右边的文字
                    float wight = textYLeftPaint.measureText("" + yContentRight);
                    canvas.drawText("" + yContentRight, buttomRect.right - DIP3 - wight, buttomRect.top + rectEveryHeight * i + DIP3, textYLeftPaint);
                }
            }

        }
    }

    /**
     * Pixels per value unit for a chart height and range. Example: 80 px over 0 to 100 gives 0.8.
     * Equal max and min give 0 instead of infinity, while a zero height with a zero range gives
     * NaN, which is not infinite.
     */
    public final float computeYScale(float chartHeight, float maxValue, float minValue) {
        float yScale = chartHeight / Math.abs(maxValue - minValue);
        // Only infinity is caught; a negative range still gives a positive scale because of the
        // absolute value.
        if (Float.isInfinite(yScale)) {
            return 0f;
        }
        return yScale;
    }

    /**
     * Draws a segment and a filled area for each visible item on each enabled side, joining it to
     * the item before it.
     */
    public void drawTopView(Canvas canvas) {
        List<StockLineChartBean> resultList = list.subList(currentStartPosition, currentEndPosition);
        if (resultList == null || resultList.size() <= 0) {
            return;
        }

        float leftYScale = computeYScale(lineChartHeight, leftLineMax, leftLineMin);
        float rightYScale = computeYScale(lineChartHeight, rightLineMax, rightLineMin);
        float startOffset = everyX / 2;
        currentPositionList.clear();

        // Loops over absolute indexes; drawLineViewInPath converts each one back to a slot from
        // the right end of the window.
        for (int i = currentStartPosition; i < currentEndPosition; i++) {
            StockLineChartBean currentBean = list.get(i);
            // The previous bean can lie before the window start, so the first segment enters from
            // the left edge; at index 0 the bean joins itself, which gives a flat segment.
            StockLineChartBean previousBean = i == 0 ? currentBean : list.get(i - 1);
            // stx uses the absolute index i.
            float stx = i * everyX + startOffset;

            if (isNeedTopLeft) {
                // The left side uses aa with the left line range and LinePaint.
                drawLineViewInPath(
                        canvas,
                        startOffset,
                        i,
                        getValueNotNull(currentBean.aa),
                        getValueNotNull(previousBean.aa),
                        leftYScale,
                        leftLineMin,
                        LinePaint);
            }
            if (isNeedTopRight) {
                drawLineViewInPath(
                        canvas,
                        startOffset,
                        i,
                        getValueNotNull(currentBean.bb),
                        getValueNotNull(previousBean.bb),
                        rightYScale,
                        rightLineMin,
                        LineRightPaint);
            }
            // Only the bar-combined mode records positions here; otherwise drawLeftLine or
            // drawRightRectBars fills them later in the frame.
            if (isOnlyBarCombinedTable) {
                currentPositionList.add(stx);
            }
        }
    }

    /**
     * Draws bars up or down from a centre line for signed values, optionally stacking a second hh
     * bar. It relies on the symmetric range that comparLeftMaxMinValue builds in halve mode.
     */
    public final void drawHalveBars(Canvas canvas, RectF buttomRect)
    {
        List<StockLineChartBean> resultList = list.subList(currentStartPosition, currentEndPosition);
        if (resultList != null && resultList.size() > 0)
        {
            float everyRectTemp = rectChartHeight;
            // The range is plus or minus leftRectMax, so the span is twice the max. Example: 100
            // px and max 10 give 5 px per unit.
            float everyRect = everyRectTemp / (leftRectMax * 2);
            float sta = everyX / 2;
            // The zero line sits halfway up the bar area.
            float colseY = buttomRect.bottom - rectChartHeight / 2;
            for (int i = 0; i < resultList.size(); i++)
            {
                StockLineChartBean readWriteBean = resultList.get(i);
                float bx = (i) * everyX;
                float leftValue = getValueNotNull(readWriteBean.cc);
                // In gg mode the first bar shows gg instead of cc, matching the range
                // compareLeftMaxMinValue built from gg.
                if(isRECT_TYPE_HALVEUsegg){//halve遮盖类型
                    leftValue = getValueNotNull(readWriteBean.gg);
                }
                // Zero and negative values take the down branch.
                if (leftValue > 0)
                {
                    barPaint.setColor(MarketTabConfig.isNightSkin?LEFT_BAR_COLOR_NIGHT_UP:LEFT_BAR_COLOR_UP);
                    // Simplifies to value * scale, since half the height equals max * scale.
                    // Example: a value of 4 at 5 px per unit gives a bar 20 px above the centre.
                    float heightbLeft =  rectChartHeight /2 - (leftRectMax  - leftValue) * everyRect;
                    RectF leftRect = new RectF(bx + sta - buttomBarwidth / 2, colseY, bx + sta + buttomBarwidth / 2, colseY - heightbLeft);
                    canvas.drawRect(leftRect, barPaint);
                    
                    // In merged mode the hh bar is drawn on top of the first bar and uses the
                    // second colour pair.
                    if(RECT_TYPE_HALVE_TWO_BAR_IN_ONE){//两个bar只用显示一个bar
                    	float hhValue = getValueNotNull(readWriteBean.hh);
                    	if (hhValue > 0)
                    	{
                    		barLeftPaint2.setColor(MarketTabConfig.isNightSkin?LEFT_BAR_COLOR_NIGHT_UP2:LEFT_BAR_COLOR_UP2);
                    		float heightbLeftHH =   rectChartHeight /2- (leftRectMax  - hhValue) * everyRect;
                    		// leftRect.bottom holds the first bar's far end (centre minus its
                    		// height), so a positive hh continues the bar from where the first one
                    		// stops.
                    		canvas.drawRect(new RectF(bx + sta - buttomBarwidth / 2, leftRect.bottom, bx + sta + buttomBarwidth / 2, leftRect.bottom - heightbLeftHH), barLeftPaint2);
                    	}
                    	else
                    	{
                    		barLeftPaint2.setColor(MarketTabConfig.isNightSkin?LEFT_BAR_COLOR_NIGHT_DOWN2:LEFT_BAR_COLOR_DOWN2);
                    		float heightbLeftHH = rectChartHeight /2 - (leftRectMax  - hhValue) * everyRect;
                    		// A negative hh has a negative height, so the rect spans from the
                    		// centre line downward.
                    		canvas.drawRect(new RectF(bx + sta - buttomBarwidth / 2, colseY - heightbLeftHH, bx + sta + buttomBarwidth / 2, colseY), barLeftPaint2);
                    	}
                    	if (!isNeedAboveLineAndBarCombinedTable)
                    	{
                    		currentPositionList.add(bx + sta);
                    	}
                    }
                }
                else
                {
                    // For a negative value the height is negative, so the rect runs from the
                    // centre line down. Example: -4 at 5 px per unit reaches 20 px below the
                    // centre.
                    barPaint.setColor(MarketTabConfig.isNightSkin?LEFT_BAR_COLOR_NIGHT_DOWN:LEFT_BAR_COLOR_DOWN);
                    float heightbLeft = rectChartHeight /2 - (leftRectMax  - leftValue) * everyRect;
                    // top is set to centre minus a negative height, which is below the centre, and
                    // bottom is the centre line.
                    RectF leftRect = new RectF(bx + sta - buttomBarwidth / 2, colseY - heightbLeft, bx + sta + buttomBarwidth / 2, colseY);
                    canvas.drawRect(leftRect, barPaint);
                    
                    if(RECT_TYPE_HALVE_TWO_BAR_IN_ONE){//两个bar只用显示一个bar
                    	float hhValue = getValueNotNull(readWriteBean.hh);
                    	if (hhValue > 0)
                    	{
                    		barLeftPaint2.setColor(MarketTabConfig.isNightSkin?LEFT_BAR_COLOR_NIGHT_UP2:LEFT_BAR_COLOR_UP2);
                    		float heightbLeftHH =   rectChartHeight /2- (leftRectMax  - hhValue) * everyRect;
                    		canvas.drawRect(new RectF(bx + sta - buttomBarwidth / 2, colseY, bx + sta + buttomBarwidth / 2, colseY - heightbLeftHH), barLeftPaint2);
                    	}
                    	else
                    	{
                    		barLeftPaint2.setColor(MarketTabConfig.isNightSkin?LEFT_BAR_COLOR_NIGHT_DOWN2:LEFT_BAR_COLOR_DOWN2);
                    		float heightbLeftHH = rectChartHeight /2 - (leftRectMax  - hhValue) * everyRect;
                    		// A negative hh under a negative first bar continues downward from
                    		// leftRect.top, the first bar's lower end.
                    		canvas.drawRect(new RectF(bx + sta - buttomBarwidth / 2, leftRect.top - heightbLeftHH, bx + sta + buttomBarwidth / 2, leftRect.top), barLeftPaint2);
                    	}
                    	if (!isNeedAboveLineAndBarCombinedTable)
                    	{
                    		currentPositionList.add(bx + sta);
                    	}
                    }
                }
                // Merged mode has already recorded each position inside its branch, so this adds
                // them only in unmerged mode, one per item in either case.
                if (!isNeedAboveLineAndBarCombinedTable && !RECT_TYPE_HALVE_TWO_BAR_IN_ONE)
                {
                    currentPositionList.add(bx + sta);
                }
            }
        }
    }

    /**
     * x centres of the visible points, in drawing order. Each layout mode clears and refills it in
     * exactly one drawer per frame, and drawSelectedInfo reads it afterwards.
     */
    protected List<Float> currentPositionList;
    /**
     * Filled by drawLeftLine with x-to-window-index pairs.
     */
    protected HashMap<Float,Integer> currentPositionMap = new HashMap<Float,Integer>();
    /**
     * Draws the right line from bb with optional circles and shadow, using the same mapping as
     * drawLeftLine but without the minimum-height lift.
     */
    public final void drawRightLine(Canvas canvas, float max, float min)
    {
        if (!isNeedRightLine)
        {
            return;
        }
        // Does not touch currentPositionList, so in the default mode the crosshair keeps the left
        // line's positions.
        List<StockLineChartBean> resultList = list.subList(currentStartPosition, currentEndPosition);
        if (resultList != null && resultList.size() > 0)
        {
            float everyRect = lineChartHeight / Math.abs(max - min);
            if (Float.isInfinite(everyRect))
            {
                everyRect = 0;
            }
            float sta = everyX / 2;
            boolean isFirst = true;
            Path mPathR = new Path();
            Path mPathRLine = new Path();
            for (int i = 0; i < resultList.size(); i++)
            {
                StockLineChartBean readWriteBean = resultList.get(i);
                float DryValue = getValueNotNull(readWriteBean.bb);
                // Items with an empty bb leave a gap in the circles, and the path joins the drawn
                // points on either side.
                if (TextUtils.isEmpty(readWriteBean.bb))
                {
                    continue;
                }
                // Same mapping as the left line: the range max lands at y 0 and the range min at
                // lineChartHeight.
                float DryHight = lineChartHeight - (DryValue - min) * everyRect;
                float bx = (i) * everyX;
                if (isNeedCircle)
                {
                    canvas.drawCircle(bx + sta, DryHight, radius, circleRightPaint);
                }
                if (isFirst)
                {
                    isFirst = false;
                    mPathR.moveTo(bx + sta, DryHight);
                    mPathRLine.moveTo(bx + sta, DryHight);
                }
                else
                {
                    mPathR.lineTo(bx + sta, DryHight);
                    mPathRLine.lineTo(bx + sta, DryHight);
                }
                canvas.drawPath(mPathR, LineRightPaint);
            }
            // The shadow closes to the bottom at the last slot's centre and back to the first
            // slot's centre, as on the left side.
            if (isNeedLineShadow)
            {
                mPathRLine.lineTo(mWidth - sta, viewLineHeight);
                mPathRLine.lineTo(sta, viewLineHeight);
                Shader mShader = new LinearGradient(0, 0, 0, viewLineHeight, RIGHT_LINE_SHADOW_COLOR, 0x00ffffff, Shader.TileMode.CLAMP);
                if (MarketTabConfig.isNightSkin)
                {
                     mShader = new LinearGradient(0, 0, 0, viewLineHeight, RIGHT_LINE_SHADOW_COLOR_NIGHT, 0x00ffffff, Shader.TileMode.CLAMP);
                }
                mRightBGPaint.setShader(mShader);
                canvas.drawPath(mPathRLine, mRightBGPaint);
            }
        }
    }
    /**
     * Draws the right-side values as bars inside the upper chart when rightLineType is the rect
     * type; build() switches LineRightPaint to fill for this mode.
     */
    public final void drawRightRectBars(Canvas canvas, RectF buttomRect, float max, float min)
    {
        if (!isNeedRightLine)
        {
            return;
        }
        List<StockLineChartBean> resultList = list.subList(currentStartPosition, currentEndPosition);
        if (resultList != null && resultList.size() > 0)
        {
            float everyRect = lineChartHeight / Math.abs(max - min);
            float sta = everyX / 2;
            // In the bar-combined mode these bars own the crosshair positions for the frame.
            if (isOnlyBarCombinedTable)
            {
                currentPositionList.clear();
            }
            for (int i = 0; i < resultList.size(); i++)
            {
                StockLineChartBean readWriteBean = resultList.get(i);
                float DryValue = getValueNotNull(readWriteBean.bb);
                if (TextUtils.isEmpty(readWriteBean.bb))
                {
                    continue;
                }
                // This is the bar height, not a y coordinate: (value - min) * scale. Example:
                // range 0 to 50 over 200 px gives 4 px per unit, so a value of 10 is 40 px tall.
                float DryHight = lineChartHeight - (max - DryValue) * everyRect;
                // A positive value under 4 px tall is raised to minYHeight so it stays visible.
                if (DryValue > 0 && DryHight < minYHeight)
                {// 需要最小高度 不然看不到
                    DryHight = minYHeight;
                }
                float buttomBarwidthHalf = buttomBarwidth / 2;
                // Bars grow up from the passed rect's bottom, the bottom of the upper chart.
                RectF rightRect = new RectF((i) * everyX + sta - buttomBarwidthHalf, buttomRect.bottom, (i) * everyX + sta + buttomBarwidthHalf, buttomRect.bottom - DryHight);
                canvas.drawRect(rightRect, LineRightPaint);

                if (isOnlyBarCombinedTable)
                {
                    currentPositionList.add((i) * everyX + sta);
                }

            }
        }
    }
    /**
     * Sets the visible window from the drag state and keeps it inside the data. It is called at
     * the start of every onDraw.
     */
    private void getVisibleRangePosition() {
        // Crosshair, scaling and isSwitchLine all freeze the window; isSwitchLine freezes it for a
        // single frame only.
        if (isShowInfo || isScaleing || isSwitchLine) {
            isSwitchLine = false;
            return;
        }
        // moveSize and moveWidth persist between frames, so every onDraw outside the frozen states
        // applies the same shift again. startInfoTimer zeroes moveSize so that later redraws keep
        // the window still.
        int pos = moveSize;
        // A moveWidth of exactly 0 means "show the newest items": the last showListSize of them,
        // or all of them when fewer exist.
        if (moveWidth == 0){
            if (ListSize > showListSize)
            {
                currentEndPosition = ListSize;
                currentStartPosition = ListSize - showListSize;
            }
            else
            {
                currentEndPosition = ListSize;
                currentStartPosition = 0;
            }
        } else if (moveWidth > 0) {
            // A drag to the right steps back toward older items. Example: 30 items showing 7 with
            // end 30 and moveSize 3 give the window [20, 27).
            if (ListSize > showListSize) {
                currentEndPosition -= pos;
                currentStartPosition = currentEndPosition - showListSize;  
            }
        } else {
            // A drag to the left steps toward newer items by the same count.
            if (ListSize > showListSize) {
                currentEndPosition += pos;
                currentStartPosition = currentEndPosition - showListSize;  
            }
        }
        // An overshoot on the left pins the window to the first showListSize items.
        if (currentStartPosition < 0) {// 开始位置小于0时，从0开始
            currentStartPosition =0;
            currentEndPosition = showListSize;
        }
        // An overshoot on the right pins the window to the last showListSize items. The start can
        // go negative here, and the next check repairs that.
        if (currentEndPosition > ListSize || currentEndPosition == ListSize) {// 结束位置超出时，停在最后
            currentEndPosition = ListSize;
            currentStartPosition = ListSize - showListSize;
        }

        // With fewer items than slots the whole list is shown and the other checks are overridden.
        if (ListSize < showListSize) {// 没有达到一页的时候，显示全部
            currentStartPosition = 0;
            currentEndPosition = ListSize;
        }
        isSwitchLine = false;
        LogUtil.i("StockLineBarView2", "currentStartPosition:" + currentStartPosition);
    }
    
    private boolean isLoadMore = false;
    /**
     * Turns off both the right line and the right bars in the upper chart.
     */
    private boolean isNeedRightLine = true;
    private boolean isNeedBuySellCircle = false;
    /**
     * Chooses a line or bars for the right value; build() must run after a change so
     * LineRightPaint gets the fill style.
     */
    private int rightLineType = RIGHT_LINE_TYPE_DEFAULT;

    /**
     * Receives load-more requests and crosshair selections; it may be null, and every call site
     * checks for that.
     */
    private OnItemSelectListener listener;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector      mGestureDetector;

    /**
     * Inflation constructor; attributes are not read, and setup matches the one-argument
     * constructor.
     */
    public StockLineBarView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }



    /**
     * Creates every paint with colours picked by MarketTabConfig.isNightSkin at that moment.
     * build() reapplies most of them, so a skin switch needs a build() call.
     */
    public final void initPaints()
    {
        mGridPaint = new Paint();
        // Night mode uses COLOR_TEXT_040910 for the grid; setGridBG writes its night argument into
        // that field.
        mGridPaint.setColor(MarketTabConfig.isNightSkin?COLOR_TEXT_040910:COLOR_GRID);
        mGridPaint.setStrokeWidth(1f);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setAntiAlias(true);

        barCenterBGPaint = new Paint();
        String backGroundColor = MarketTabConfig.USER_AGREEMENT;
        
        barCenterBGPaint.setColor(Color.TRANSPARENT);
        
        barCenterBGPaint.setStrokeWidth(1f);
        barCenterBGPaint.setStyle(Paint.Style.STROKE);
        barCenterBGPaint.setAntiAlias(true);
        
        barCenterPaint = new Paint();
        // The centre text colour comes from resources at creation time and is not reapplied by
        // build().
        barCenterPaint.setColor(ContextCompat.getColor(context, MarketTabConfig.isNightSkin ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333));
        barCenterPaint.setTextSize(DensityUtil.dip2px(getContext(), 11f));

        barCenterPaint.setStrokeWidth(1f);
        barCenterPaint.setFakeBoldText(true);
        barCenterPaint.setStyle(Paint.Style.FILL);
        barCenterPaint.setAntiAlias(true);

        // Dashed paint for the crosshair lines, with a fixed colour that no setter changes.
        mDateGridPaint = new Paint();
        mDateGridPaint.setColor(COLOR_TEXT_308fff);
        mDateGridPaint.setStrokeWidth(2);
        mDateGridPaint.setStyle(Paint.Style.STROKE);
        mDateGridPaint.setAntiAlias(true);
        // Dash intervals of 5 on and 5 off, phase 1.
        DashPathEffect effects = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 1);
        mDateGridPaint.setPathEffect(effects);

        // textYLeftPaint draws every axis label on both sides; updateLayoutSizes later resets its
        // size to 10 dp and measures textYHeight from it.
        textYLeftPaint = new Paint();
        textYLeftPaint.setAntiAlias(true);
        textYLeftPaint.setColor(MarketTabConfig.isNightSkin?LINE_Y_TEXT_COLOR_NIGHT:LINE_Y_TEXT_COLOR);
        textYLeftPaint.setTextSize(DensityUtil.dip2px(getContext(), 10f));
        textYLeftPaint.setTextAlign(Paint.Align.LEFT);

        textXButtomPaint = new Paint();
        textXButtomPaint.setAntiAlias(true);
        textXButtomPaint.setColor(MarketTabConfig.isNightSkin?BUTTOM_TEXT_COLOR_NIGHT:BUTTOM_TEXT_COLOR);
        textXButtomPaint.setTextSize(DensityUtil.dip2px(getContext(), 10f));

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(MarketTabConfig.isNightSkin?LEFT_CIRCLE_LINE_COLOR_NIGHT:LEFT_CIRCLE_LINE_COLOR);

        circleRightPaint = new Paint();
        circleRightPaint.setAntiAlias(true);
        circleRightPaint.setColor(MarketTabConfig.isNightSkin?RIGHT_CIRCLE_LINE_COLOR_NIGHT:RIGHT_CIRCLE_LINE_COLOR);

        LinePaint = new Paint();
        LinePaint.setAntiAlias(true);
        LinePaint.setStrokeWidth(2);
        LinePaint.setStyle(Paint.Style.STROKE);
        LinePaint.setColor(MarketTabConfig.isNightSkin?LEFT_LINE_COLOR_NIGHT:LEFT_LINE_COLOR);

        LineRightPaint = new Paint();
        LineRightPaint.setAntiAlias(true);
        LineRightPaint.setStrokeWidth(2);
        LineRightPaint.setStyle(Paint.Style.STROKE);
        LineRightPaint.setColor(MarketTabConfig.isNightSkin?RIGHT_LINE_COLOR_NIGHT:RIGHT_LINE_COLOR);

        barPaint = new Paint();
        barPaint.setColor(MarketTabConfig.isNightSkin?LEFT_BAR_COLOR_NIGHT:LEFT_BAR_COLOR);
        barPaint.setStrokeWidth(2);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setAntiAlias(true);

        barLeftPaint2 = new Paint();
        barLeftPaint2.setColor(MarketTabConfig.isNightSkin?LEFT_BAR_COLOR_NIGHT:LEFT_BAR_COLOR);
        barLeftPaint2.setStrokeWidth(2);
        barLeftPaint2.setStyle(Paint.Style.FILL);
        barLeftPaint2.setAntiAlias(true);
        barRightPaint = new Paint();
        barRightPaint.setColor(MarketTabConfig.isNightSkin?RIGHT_BAR_COLOR_NIGHT:RIGHT_BAR_COLOR);
        barRightPaint.setStrokeWidth(2);
        barRightPaint.setStyle(Paint.Style.FILL);
        barRightPaint.setAntiAlias(true);

        mBuySellCirclePaint = new Paint();
        mBuySellCirclePaint.setAntiAlias(true);
        mBuySellCirclePaint.setColor(0x88308fff);
        mBuySellCirclePaint.setStyle(Paint.Style.FILL); 
        mBuySellCirclePaint.setStrokeWidth(1f);

        mBuySellTextPaint = new Paint();
        mBuySellTextPaint.setAntiAlias(true);
        mBuySellTextPaint.setColor(0xffffffff);
        mBuySellTextPaint.setStyle(Paint.Style.FILL);
        mBuySellTextPaint.setTextAlign(Paint.Align.CENTER);
        mBuySellTextPaint.setTextSize(mTextSize);

        mLeftBGPaint = new Paint();
        mLeftBGPaint.setStyle(Paint.Style.FILL);
        mLeftBGPaint.setAntiAlias(true);

        mRightBGPaint = new Paint();
        mRightBGPaint.setStyle(Paint.Style.FILL);
        mRightBGPaint.setAntiAlias(true);
    }



    /**
     * Called from both constructors. It must create the position list and an empty data list
     * before any draw, so that subList(0, 0) and the crosshair code work without data.
     */
    public final void init()
    {
        initPaints();
        // currentPositionList has no initializer, so it exists only after this line runs.
        currentPositionList = new ArrayList<Float>();
        mGestureDetector = new GestureDetector(context, mGestureListener);
        mScaleDetector = new ScaleGestureDetector(context, this);
        // Replaces the field's initial list with a new empty one.
        list = new ArrayList<StockLineChartBean>();
    }

    /** 长按选中和加载更多的回调 */
    public interface OnItemSelectListener
    {
        /** 加载更多数据 */
        public void onItemLoadMore();

        /**
         * isReal comes from the selected bean, left is the isLeft side flag, and postion is the
         * index that drawSelectedInfo computes or the stored position from startInfoTimer.
         */
        public void onLongItemRect(boolean isReal, boolean left, int postion);
    }
    /**
     * mScaleX is clamped to this range, so with a base of 7 items the view shows between (int)(7 /
     * 3) = 2 and (int)(7 / 0.2) = 35 items, further capped at ListSize.
     */
    protected float mScaleXMax = 3;//最大的倍数
    protected float mScaleXMin = 0.2f;//最小的倍数
    /**
     * Zoom factor: showListSize is showListSizeO divided by it, so values above 1 show fewer,
     * wider items.
     */
    private float mScaleX = 1;//当前的倍数
    /**
     * Applies mScaleX to showListSize and moves the window to match. Buttons pass true and keep
     * the right end where possible; pinch passes false and spreads the change over both ends.
     */
    public final boolean updateScale(boolean isChangeStart) {//重绘操作最小单元 , 倍数改变
        // With no data there is nothing to resize; returning true still reports the gesture as
        // handled.
        if (ListSize <= 0) {
            return true;
        }
        
        if (mScaleX < mScaleXMin) {
            mScaleX = mScaleXMin;
        } else if (mScaleX > mScaleXMax) {
            mScaleX = mScaleXMax;
        } 
        int lastShowListSize = showListSize;
        // Truncates: a base of 7 with factor 2 gives 3 items.
        showListSize = (int) (showListSizeO / mScaleX);
       
        // The window cannot be wider than the data.
        if (showListSize > ListSize) {
            showListSize = ListSize;
        }
        
        
        
        // Positive means more items are now shown (zoomed out), negative means fewer.
        int changeNum = showListSize - lastShowListSize;
        
        // A pinch that changes the count by less than 2 is undone. Example: base 7 and factor 1.1
        // give 6, a change of 1, so 7 stays; mScaleX keeps growing, so further pinching crosses
        // the threshold.
        if (Math.abs(changeNum) <2 && !isChangeStart) {
            showListSize = lastShowListSize;
            return true;
        }
        
        // Slot width follows the new count. Example: 700 px for 10 items gives 70.
        everyX = mWidth / showListSize;
        
        // When growing, the window widens toward older items if it is at the newest end; otherwise
        // the growth is split or pushed as below.
        if (changeNum>0) {//显示的数量变多了
            // At the newest end the end index stays fixed and only the start moves back, clamped
            // at 0.
            if (currentEndPosition == ListSize) {//如果是到最后了，这right不动
                currentStartPosition = currentStartPosition -changeNum;
                if (currentStartPosition < 0) {
                    currentStartPosition =0;
                }
            } else {//没有到最后，
                
                // Button growth extends to the left; whatever does not fit before index 0 is added
                // to the right end instead.
                if (isChangeStart) {
                    if (currentStartPosition - changeNum < 0) {
                        currentEndPosition = currentEndPosition + (changeNum - currentStartPosition);
                        currentStartPosition =0;
                    } else {
                        currentStartPosition = currentStartPosition - changeNum;
                    }
                } else {
                    // Pinch growth adds half to each side, with the odd item going to the start.
                    // Example: +5 moves the end by 2 and the start by 3.
                    int changeList = changeNum/2;
                    int Mantissa = changeNum%2;
                    // When the left side runs out, the remaining growth goes to the end, up to
                    // ListSize.
                    if (currentEndPosition + changeList <= ListSize) {
                        currentEndPosition = currentEndPosition + changeList;
                        if (currentStartPosition - changeList -Mantissa < 0) {
                            if(currentEndPosition + changeNum -currentStartPosition <= ListSize){
                                currentEndPosition = currentEndPosition + changeNum -currentStartPosition;
                            } else {
                                currentEndPosition = ListSize;
                            }
                            currentStartPosition =0;
                        }else{
                            currentStartPosition = currentStartPosition - changeList -Mantissa;
                        }
                    } else {
                        // When the right side runs out, the end pins to ListSize and the start
                        // takes whatever remains, clamped at 0.
                        if (currentStartPosition - (changeNum -(ListSize -currentEndPosition)) < 0) {
                            currentStartPosition =0;
                        }else{
                            currentStartPosition = currentStartPosition - (changeNum -(ListSize-currentEndPosition));
                        }
                        currentEndPosition = ListSize;
                    }
                }
            }
        } else {
            // Button shrink moves the start right and keeps the end, zooming toward the newest
            // items.
            if (isChangeStart) {
                currentStartPosition = currentStartPosition + Math.abs(changeNum);
                
            } else {
                // Pinch shrink takes half from each side, with the odd item taken from the end.
                // Example: -3 moves the start by 1 and the end by 2.
                int changeList = Math.abs(changeNum)/2;
                int Mantissa = Math.abs(changeNum)%2;
                currentStartPosition = currentStartPosition + changeList;
                currentEndPosition = currentEndPosition -changeList -Mantissa;
                
            }
        }
        // Bar width scales with the zoom. Example: a base width of 10 px at factor 2 gives 20 px.
        buttomBarwidth = buttomBarwidthO * mScaleX;
        return true;
    }

	/**
	 * Derives every pixel size from mWidth, mHeight and the current options. onMeasure and build()
	 * call it, so options that change layout need one of them to run afterwards.
	 */
	public final void updateLayoutSizes() {

		// The dp conversions are repeated on each call, so density changes are picked up the next
		// time this runs.
		DP50 = DensityUtil.dip2px(context, 50f);

		radius = DensityUtil.dip2px(getContext(), circleRadius);
		DIP3 = DensityUtil.dip2px(getContext(), 3f);
		DIP4 = DensityUtil.dip2px(getContext(), 4f);
		DIP10 = DensityUtil.dip2px(getContext(), 10f);
		float lineRatio;
		// The centre view takes a 20 dp gap and lowers the upper chart's share to 0.5, or 0.6 when
		// the expand button is present; otherwise the share is 0.7.
		if (isNeedCenterRectTextView) {// 中间是否需要空开
			lineRatio = onExpandListener != null ? 0.6f : 0.5f;
			centerRect = DensityUtil.dip2px(getContext(), 20f);
		} else {
			lineRatio = 0.7f;
		}
		// Example: mHeight 300 with a ratio of 0.7 gives an upper chart 210 px tall.
		lineHightDIP = (int) (mHeight * lineRatio);
		// Converts the 13 dp bar width to pixels for the averaged bar type.
		DIP13 = DensityUtil.dip2px(getContext(), rectWidth);
		buttomBarwidthO = DensityUtil.dip2px(getContext(), buttomBarwidthdp);
		buttomBarwidth = buttomBarwidthO * mScaleX;

		textYLeftPaint.setTextSize(DIP10);
		Paint.FontMetrics fm = textYLeftPaint.getFontMetrics();
		// The gap from the top of the tallest glyph to the bottom of descenders sets every label
		// offset and the strip between the charts.
		textYHeight = fm.descent - fm.top;

		// With two charts the upper chart gets the ratio share; with one it fills the height minus
		// a text line and DIP3, leaving room for the date labels.
		if (isTwoChart) {
			lineChartHeight = lineHightDIP;
		} else {
			lineChartHeight = mHeight - textYHeight - DIP3;
		}
		// Grid spacing for the upper chart; topXLineAverage must be at least 2.
		lineEveryHeight = lineChartHeight / (topXLineAverage -1);
		if (isTwoChart) {
			viewLineHeight = lineChartHeight;
		} else {
			viewLineHeight = mHeight - textYHeight - DIP3;
		}

		// Slot width for the current item count; with an unmeasured width of 0 every point sits at
		// x 0.
		everyX = (mWidth / showListSize);
		everyXO = (mWidth / showListSize);

		// Only this rect's bottom, viewLineHeight, is read below.
		RectF topRect = new RectF(0, textYHeight, mWidth, viewLineHeight);
		// Example with two charts: viewLineHeight 210, text height 15 and DIP3 3 put barTop at 210
		// + 15 + 6 = 231, which gives 300 - 231 - 0 - 3 = 66 px of bar height and, with 3 grid
		// lines, a spacing of 33.
		if (isTwoChart) {
			barTop = topRect.bottom + textYHeight + DIP3 * 2;
			rectChartHeight = mHeight - barTop - centerRect - DIP3;
			barButtom = mHeight;
		} else {
			// With one chart the bar area starts one text height from the top and stops a text
			// line plus DIP3 above the bottom, where the date labels go.
			barTop = topRect.top;
			rectChartHeight = mHeight - barTop - textYHeight - DIP3 - centerRect - DIP3;
			barButtom = mHeight - textYHeight - DIP3;
		}
		// Grid spacing for the lower chart; topXBarAverage must be at least 2.
		rectEveryHeight = rectChartHeight / (topXBarAverage - 1);
	}

	/**
	 * Ends a setter chain: recomputes layout and reapplies paint colours for the current skin. It
	 * returns this for chaining.
	 */
	public StockLineBarView3 build() {
        updateLayoutSizes();

        // The rect type needs a filled paint for the right bars. build() does not set the paint
        // back to stroke when the type changes later.
        if (rightLineType == RIGHT_LINE_TYPE_RECT) {

            LineRightPaint.setStyle(Paint.Style.FILL);
        }
        // The colour fields are read here, so setter changes reach the paints only through this
        // call.
        mGridPaint.setColor(MarketTabConfig.isNightSkin ? COLOR_TEXT_040910 : COLOR_GRID);

        textYLeftPaint.setColor(MarketTabConfig.isNightSkin ? LINE_Y_TEXT_COLOR_NIGHT : LINE_Y_TEXT_COLOR);

        textXButtomPaint.setColor(MarketTabConfig.isNightSkin ? BUTTOM_TEXT_COLOR_NIGHT : BUTTOM_TEXT_COLOR);

        circlePaint.setColor(MarketTabConfig.isNightSkin ? LEFT_CIRCLE_LINE_COLOR_NIGHT : LEFT_CIRCLE_LINE_COLOR);

        circleRightPaint.setColor(MarketTabConfig.isNightSkin ? RIGHT_CIRCLE_LINE_COLOR_NIGHT : RIGHT_CIRCLE_LINE_COLOR);

        LinePaint.setColor(MarketTabConfig.isNightSkin ? LEFT_LINE_COLOR_NIGHT : LEFT_LINE_COLOR);

        LineRightPaint.setColor(MarketTabConfig.isNightSkin ? RIGHT_LINE_COLOR_NIGHT : RIGHT_LINE_COLOR);

        barPaint.setColor(MarketTabConfig.isNightSkin ? LEFT_BAR_COLOR_NIGHT : LEFT_BAR_COLOR);

        barRightPaint.setColor(MarketTabConfig.isNightSkin ? RIGHT_BAR_COLOR_NIGHT : RIGHT_BAR_COLOR);

        return this;
    }

    /**
     * The market code affects big-amount and price formatting in formatAxisValue.
     */
    public StockLineBarView3 setCode(String marketCode)
    {
        this.marketCode = marketCode;
        return this;
    }

    /**
     * The night grid colour is stored in COLOR_TEXT_040910, the field that initPaints and build()
     * use for the night grid.
     */
    public StockLineBarView3 setGridBG(int COLOR_GRID_DAY, int COLOR_GRID_NIGHT)
    {
        COLOR_GRID = COLOR_GRID_DAY;
        COLOR_TEXT_040910 = COLOR_GRID_NIGHT;
        return this;
    }

    /**
     * The colour setters only store values; call build() afterwards so the paints pick them up.
     */
    public StockLineBarView3 setLineYTextColor(int LINE_Y_TEXT_COLOR_DAY, int LINE_Y_TEXT_COLOR_NIGHT)
    {
        LINE_Y_TEXT_COLOR = LINE_Y_TEXT_COLOR_DAY;
        this.LINE_Y_TEXT_COLOR_NIGHT = LINE_Y_TEXT_COLOR_NIGHT;
        return this;
    }

    public StockLineBarView3 setButtomDateTestColor(int BUTTOM_TEXT_COLOR_DAY, int BUTTOM_TEXT_COLOR_NIGHT)
    {
        BUTTOM_TEXT_COLOR = BUTTOM_TEXT_COLOR_DAY;
        this.BUTTOM_TEXT_COLOR_NIGHT = BUTTOM_TEXT_COLOR_NIGHT;
        return this;
    }

    public StockLineBarView3 setLeftLineColor(int LEFT_LINE_COLOR_DAY, int LEFT_LINE_COLOR_NIGHT)
    {
        LEFT_LINE_COLOR = LEFT_LINE_COLOR_DAY;
        this.LEFT_LINE_COLOR_NIGHT = LEFT_LINE_COLOR_NIGHT;
        return this;
    }

    public StockLineBarView3 setLeftLineShadowColor(int LEFT_LINE_SHADOW_COLOR_DAY, int LEFT_LINE_SHADOW_COLOR_NIGHT)
    {
        LEFT_LINE_SHADOW_COLOR = LEFT_LINE_SHADOW_COLOR_DAY;
        this.LEFT_LINE_SHADOW_COLOR_NIGHT = LEFT_LINE_SHADOW_COLOR_NIGHT;
        return this;
    }

    public StockLineBarView3 setRightLineColor(int RIGHT_LINE_COLOR_DAY, int RIGHT_LINE_COLOR_NIGHT)
    {
        RIGHT_LINE_COLOR = RIGHT_LINE_COLOR_DAY;
        this.RIGHT_LINE_COLOR_NIGHT = RIGHT_LINE_COLOR_NIGHT;
        return this;
    }

    public StockLineBarView3 setRightLineShadowColor(int RIGHT_LINE_SHADOW_COLOR_DAY, int RIGHT_LINE_SHADOW_COLOR_NIGHT)
    {
        RIGHT_LINE_SHADOW_COLOR = RIGHT_LINE_SHADOW_COLOR_DAY;
        this.RIGHT_LINE_SHADOW_COLOR_NIGHT = RIGHT_LINE_SHADOW_COLOR_NIGHT;
        return this;
    }

    /**
     * barPaint's colour is also set at the start of each bar drawer, so these values reach the
     * drawing on the next frame.
     */
    public StockLineBarView3 setLeftBarColor(int LEFT_BAR_COLOR_DAY, int LEFT_BAR_COLOR_NIGHT)
    {
        LEFT_BAR_COLOR = LEFT_BAR_COLOR_DAY;
        this.LEFT_BAR_COLOR_NIGHT = LEFT_BAR_COLOR_NIGHT;
        return this;
    }

    /**
     * These colours are read directly by drawHalveBars on every frame, so no build() call is
     * needed for them.
     */
    public StockLineBarView3 setLeftBarColorUpDown(int LEFT_BAR_COLOR_DAY_UP, int LEFT_BAR_COLOR_NIGHT_UP, int LEFT_BAR_COLOR_DAY_DOWN,
                                                   int LEFT_BAR_COLOR_NIGHT_DOWN)
    {
        LEFT_BAR_COLOR_UP = LEFT_BAR_COLOR_DAY_UP;
        this.LEFT_BAR_COLOR_NIGHT_UP = LEFT_BAR_COLOR_NIGHT_UP;

        LEFT_BAR_COLOR_DOWN = LEFT_BAR_COLOR_DAY_DOWN;//夜间的下跌颜色沿用白天的颜色
        this.LEFT_BAR_COLOR_NIGHT_DOWN = LEFT_BAR_COLOR_DAY_DOWN;

        return this;
    }

    /**
     * Used for the stacked hh bar in merged halve mode, read on every frame.
     */
    public StockLineBarView3 setLeftBarColorUpDown2(int LEFT_BAR_COLOR_DAY_UP2, int LEFT_BAR_COLOR_NIGHT_UP2, int LEFT_BAR_COLOR_DAY_DOWN2,
            int LEFT_BAR_COLOR_NIGHT_DOWN2)
    {
        LEFT_BAR_COLOR_UP2 = LEFT_BAR_COLOR_DAY_UP2;
        this.LEFT_BAR_COLOR_NIGHT_UP2 = LEFT_BAR_COLOR_NIGHT_UP2;

        LEFT_BAR_COLOR_DOWN2 = LEFT_BAR_COLOR_DAY_DOWN2;//夜间的下跌颜色沿用白天的颜色
        this.LEFT_BAR_COLOR_NIGHT_DOWN2 = LEFT_BAR_COLOR_DAY_DOWN2;

        return this;
    }

    public StockLineBarView3 setRightBarColor(int RIGHT_BAR_COLOR_DAY, int RIGHT_BAR_COLOR_NIGHT)
    {
        RIGHT_BAR_COLOR = RIGHT_BAR_COLOR_DAY;
        this.RIGHT_BAR_COLOR_NIGHT = RIGHT_BAR_COLOR_NIGHT;
        return this;
    }

    /**
     * Buy and sell colours are read on every frame by drawBuySellMarks.
     */
    public StockLineBarView3 setBuyCircleColor(int CIRCLE_BUY_COLOR_DAY, int CIRCLE_BUY_COLOR_NIGHT)
    {
        CIRCLE_BUY_COLOR = CIRCLE_BUY_COLOR_DAY;
        this.CIRCLE_BUY_COLOR_NIGHT = CIRCLE_BUY_COLOR_NIGHT;
        return this;
    }

    public StockLineBarView3 setSellCircleColor(int CIRCLE_SELL_COLOR_DAY, int CIRCLE_SELL_COLOR_NIGHT)
    {
        CIRCLE_SELL_COLOR = CIRCLE_SELL_COLOR_DAY;
        this.CIRCLE_SELL_COLOR_NIGHT = CIRCLE_SELL_COLOR_NIGHT;
        return this;
    }

    /**
     * Takes effect on the next frame's range computation; it has no effect in halve mode except
     * for the final clamp of a positive min.
     */
    public StockLineBarView3 setIsLeftBarMinFromZero(boolean isLeftBarMinFromZero)
    {
        this.isLeftBarMinFromZero = isLeftBarMinFromZero;
        return this;
    }

    public StockLineBarView3 setIsRightBarMinFromZero(boolean isRightBarMinFromZero)
    {
        this.isRightBarMinFromZero = isRightBarMinFromZero;
        return this;
    }

    /**
     * Pass null to stop both load-more requests and crosshair reports.
     */
    public StockLineBarView3 setOnItemSelectListener(OnItemSelectListener listener)
    {
        this.listener = listener;
        return this;
    }

    /**
     * 左右两边是否显示曲线图
     * 
     * @param isNeedTopLeft
     * @param isNeedTopRight
     * @return
     */
    public StockLineBarView3 setIsNeedTopView(boolean isNeedTopLeft, boolean isNeedTopRight)
    {
        // drawTopView needs both flags true to run at all; each flag then enables its own side.
        this.isNeedTopLeft = isNeedTopLeft;
        this.isNeedTopRight = isNeedTopRight;

        return this;
    }
    /**
     * 底部边界线加中间线的数量
     * 
     * @param number
     * @return
     */
    public StockLineBarView3 setButtomBarAverage(int number)
    {
        // The new count changes the spacing only after build() or a measure reruns
        // updateLayoutSizes, while the label loop uses it right away.
        this.topXBarAverage = number;

        return this;
    }

    public StockLineBarView3 setTopLineAverage(int number)
    {
        // Same rule as setButtomBarAverage for the upper chart; values below 2 break the spacing.
        this.topXLineAverage = number;

        return this;
    }
    
    /**
     * 数据不足的时候的显示类型
     * 
     * @param type
     * @return
     */
    public StockLineBarView3 setDataNotEnoughType(int type)
    {
        // Read only by the setData overloads that pad or shrink short lists, so set it before
        // calling them.
        this.mDataNotEnoughType = type;
        return this;
    }

    /**
     * 时间轴的显示类型
     * 
     * @param type
     * @param average
     * @return
     */
    public StockLineBarView3 setDateType(int type, int average)
    {
        // The average is read only in DATE_TYPE_AVERAGE mode and is capped at 7 there.
        this.dateType = type;
        this.dateAverage = average;
        return this;
    }

    /**
     * Also affects layout and button placement, so set it before build().
     */
    public StockLineBarView3 setOnExpandListener(OnExpandListener listener)
    {
        this.onExpandListener = listener;
        return this;
    }

    /**
     * The shadow is drawn under both lines when set.
     */
    public StockLineBarView3 setIsNeedLineShadow(boolean isNeedLineShadow)
    {
        this.isNeedLineShadow = isNeedLineShadow;
        return this;
    }

    public StockLineBarView3 setIsNeedBuySellCircle(boolean isNeedBuySellCircle)
    {
        this.isNeedBuySellCircle = isNeedBuySellCircle;
        return this;
    }

    /**
     * The real-min options stop the downward padding on their side of the range; they are read on
     * every frame.
     */
    public StockLineBarView3 setIsRealMinBarLeft(boolean isRealMinBarLeft)
    {
        this.isRealMinBarLeft = isRealMinBarLeft;
        return this;
    }

    public StockLineBarView3 setIsRealMinBarRight(boolean isRealMinBarRight)
    {
        this.isRealMinBarRight = isRealMinBarRight;
        return this;
    }

    public StockLineBarView3 setIsRealMinLineLeft(boolean isRealMinLineLeft)
    {
        this.isRealMinLineLeft = isRealMinLineLeft;
        return this;
    }

    public StockLineBarView3 setIsRealMinLineRight(boolean isRealMinLineRight)
    {
        this.isRealMinLineRight = isRealMinLineRight;
        return this;
    }

    /**
     * The centre flag changes the height split and the bar-top shift, so set it before build().
     */
    public StockLineBarView3 setIsNeedRectTextView(boolean isNeedTopRectTextView, boolean isNeedCenterRectTextView)
    {
        this.isNeedTopRectTextView = isNeedTopRectTextView;
        this.isNeedCenterRectTextView = isNeedCenterRectTextView;
        return this;
    }

    /**
     * onExpand is called on ACTION_DOWN inside the expand icon's rectangle.
     */
    public interface OnExpandListener
    {
        public void onExpand();
    }

    /**
     * Forces the padded line minimum on each side to 0 on the next frame.
     */
    public StockLineBarView3 setLineMinIsZero(boolean breakLeftIsZero, boolean breakRightIsZero)
    {
        this.lineLeftMinIsZero = breakLeftIsZero;
        this.lineRightMinIsZero = breakRightIsZero;
        return this;
    }

    /**
     * The radius is in dp and is converted in updateLayoutSizes; the colours reach the paints in
     * build().
     */
    public StockLineBarView3 setNeedCircle(boolean isNeedCircle, float circleRadius,  int LEFT_CIRCLE_LINE_COLOR, int LEFT_CIRCLE_LINE_COLOR_NIGHT, int RIGHT_CIRCLE_LINE_COLOR, int RIGHT_CIRCLE_LINE_COLOR_NIGHT)
    {
        this.isNeedCircle = isNeedCircle;
        this.circleRadius = circleRadius;
        this.LEFT_CIRCLE_LINE_COLOR = LEFT_CIRCLE_LINE_COLOR;
        this.LEFT_CIRCLE_LINE_COLOR_NIGHT = LEFT_CIRCLE_LINE_COLOR_NIGHT;
        this.RIGHT_CIRCLE_LINE_COLOR = RIGHT_CIRCLE_LINE_COLOR;
        this.RIGHT_CIRCLE_LINE_COLOR_NIGHT = RIGHT_CIRCLE_LINE_COLOR_NIGHT;
        return this;
    }

    /**
     * Only the bar-only flag is read when drawing, where it drops the left line and makes the
     * right bars supply crosshair positions.
     */
    public StockLineBarView3 setLineAndBarCombinedTableType(boolean isOnlyLineCombinedTable, boolean isOnlyBarCombinedTable)
    {
        this.isOnlyLineCombinedTable = isOnlyLineCombinedTable;
        this.isOnlyBarCombinedTable = isOnlyBarCombinedTable;
        return this;
    }

    /**
     * Two-chart layout is on only when both parts are shown; setAllData and setTwoChart can
     * override it later, so the call order decides the result.
     */
    public StockLineBarView3 setChartType(boolean isNeedAboveLineAndBarCombinedTable, boolean isNeedBelowBarChart)
    {
        this.isNeedAboveLineAndBarCombinedTable = isNeedAboveLineAndBarCombinedTable;
        this.isNeedBelowBarChart = isNeedBelowBarChart;
        // updateLayoutSizes reads isTwoChart, so build() must follow.
        if(isNeedAboveLineAndBarCombinedTable && isNeedBelowBarChart){
            this.isTwoChart = true;
        }else{
            this.isTwoChart = false;
        }
        return this;
    }
    /**
     * Sets both the current and the base item count. Example: 7 gives zoom limits of (int)(3 * 7)
     * = 21 and (int)(0.2 * 7) = 1.
     */
    public StockLineBarView3 setShowSize(int size){
        this.showListSize = size;
        this.showListSizeO = size;
        // Slot width is not recomputed here; it changes at the next build() or measure.
        mMaxShowListSize =(int) (mScaleXMax*showListSize);
        mMinShowListSize =(int) (mScaleXMin*showListSize);
        return this;
    }
    /**
     * 底部最小值是否是固定的0
     * @param isMinZero
     * @return
     */
    public StockLineBarView3 setRectType(int type, boolean isMinZero){
        // Resetting moveSize stops the next frame from replaying the last drag shift under the new
        // type.
        this.rectType = type;
        this.bottomMinIsZero = isMinZero;
        // Only moveSize is cleared; moveWidth keeps its sign.
        this.moveSize = 0;
        return this;
    }
    /**
     *设置bar的宽度dp 
     * @param rectWidth
     * @return
     */
    public StockLineBarView3 setBarWidth(float rectWidth){
        // In dp, converted and multiplied by the zoom factor in updateLayoutSizes, so build() must
        // follow.
        this.buttomBarwidthdp = rectWidth;
        return this;
    }
    /**
     * Changes only the mode and keeps the earlier dateAverage.
     */
    public StockLineBarView3 setDateType(int dateType){
        this.dateType = dateType;
        return this;
    }
    /**
     * Each side of the upper axis gets its own formatter type from formatAxisValue.
     */
    public StockLineBarView3 setLineTextType(int lineLeftTextType,int lineRightTextType){
        this.lineLeftTextType = lineLeftTextType;
        this.lineRightTextType = lineRightTextType;
        return this;
    }
    
    /**
     * Hides only the label on the upper chart's top border.
     */
    public StockLineBarView3 setIsShowTopText(boolean isShow) {
        this.isShowTopText = isShow;
        return this;
    }
    
    /**
     * The array needs at least four entries, in the order top-left, top-right, bottom-left,
     * bottom-right label visibility.
     */
    public StockLineBarView3 setAllData(boolean[] bool){
        isNeedTopLeftData = bool[0];
        isNeedTopRightData = bool[1];
        isNeedBottomLeftData = bool[2];
        isNeedBottomRightData = bool[3];
        // Hiding both bottom labels switches to single-chart layout; turning one back on does not
        // restore two-chart layout, and setTwoChart is needed for that.
        if (!isNeedBottomLeftData && !isNeedBottomRightData) {//底部全部不显示的时候
            this.isTwoChart = false;
        }
        return this;
    }
    /**
     * Each side of the lower axis gets its own formatter type from formatAxisValue.
     */
    public StockLineBarView3 setBarTextType(int barLeftTextType, int barRightTextType) {
        this.barLeftTextType = barLeftTextType;
        this.barRightTextType = barRightTextType;
        return this;
    }
    
    /**
     * The type decides whether onDraw draws the right value as a line or as bars.
     */
    public StockLineBarView3 setNeedRightLine(boolean isNeedRightLine, int rightLineType) {
        this.isNeedRightLine = isNeedRightLine;
        this.rightLineType = rightLineType;
        return this;
    }
    
    /**
     * Overrides whatever setChartType or setAllData chose; build() must follow.
     */
    public StockLineBarView3 setTwoChart(boolean isTwoChart) {
        this.isTwoChart = isTwoChart;
        return this;
    }
    
    /**
     * In halve mode, both range computation and drawing use gg instead of cc.
     */
    public StockLineBarView3 setRECT_TYPE_HALVEUsegg(boolean isUsegg) {
        this.isRECT_TYPE_HALVEUsegg = isUsegg;
        return this;
    }
    
    /**
     * Writes the static flag, so every instance switches at once.
     */
    public StockLineBarView3 setRECT_TYPE_HALVE_TWO_BAR_IN_ONE(boolean isUsegg) {
        RECT_TYPE_HALVE_TWO_BAR_IN_ONE = isUsegg;
        return this;
    }
    
    /**
     * Sets the item count and keeps the caller's list reference without padding short data. The
     * slot width keeps its old value until the next build() or measure.
     */
    public void setData(List<StockLineChartBean> list,int showlistSizeP){
        this.showListSize = showlistSizeP;
        this.showListSizeO = showlistSizeP;
        this.list = list;
        this.lackNum = 0;
        // A null or empty list leaves ListSize unchanged and requests no redraw.
        if (list != null && list.size() > 0) {
            ListSize = list.size();
            invalidate();
            isAdding = false;
            isLoadData = true;
        }
    }
    /**
     * A value of exactly 0 snaps the next frame to the newest items; other values scroll by
     * moveSize in that direction.
     */
    public StockLineBarView3 setMoveWidth(float moveSizeW) {
        this.moveWidth = moveSizeW;
        return this;
    }
    /**
     * Replaces the data while keeping the same items visible. This overload does not call
     * invalidate, so the caller must request a redraw.
     */
    public void setData(List<StockLineChartBean> list, boolean isJustMerge, boolean isJustFix) {
        if (list != null && list.size() > 0) {
            
            // Shifts the window by the growth so that items prepended by a load-more stay on
            // screen. Example: 30 items growing to 50 move a window of [1, 8) to [21, 28).
            currentEndPosition = currentEndPosition + (list.size() - ListSize);
            currentStartPosition = currentStartPosition + (list.size() - ListSize);
            this.list = list;
            ListSize = list.size();
            
            // A merge that is not a fix clears moveWidth, so the next frame jumps to the newest
            // items.
            if (!isJustFix && isJustMerge) {
                moveWidth = 0;
            }
            
            // This local shadows the field and holds the real item count before any padding.
            int lackNum = list.size();
            this.lackNum = 0;
            // Padding applies only when the data is shorter than the visible count.
            if (this.list.size() < showListSize) {
                // Example: showing 7 with 4 items inserts 3 placeholders at index 0, sets lackNum
                // to 3, and leaves the real data at the right.
                if (mDataNotEnoughType == DataNotEnoughRight) {
                    this.lackNum = showListSize - lackNum;
                    for (int i = 0; i < (showListSize-lackNum); i++) {
                        // Placeholder beans are built from zero strings, an empty string and
                        // false, and each one goes to index 0.
                        StockLineChartBean stockLineChartBean = new StockLineChartBean("0", "0", "0", "0", "", false);
                        this.list.add(0, stockLineChartBean);
                    }
                    ListSize = this.list.size();
                }else if (mDataNotEnoughType == DataNotEnoughAll) {
                    // Example: 4 items with 7 slots set showListSize to 4, and build() recomputes
                    // the slot width so the points span the view. The base size for zoom keeps the
                    // old value.
                    showListSize = this.list.size();
                    ListSize = this.list.size();
                    // build() here also reapplies every paint colour and the layout sizes.
                    build();
                }
            }
            isAdding = false;
        }
    }
    /**
     * Replaces the data without shifting the window; a merge snaps the next frame to the newest
     * items.
     */
    public void setData(List<StockLineChartBean> list, boolean isJustMerge) {
        if (list != null && list.size() > 0) {
            this.list = list;
            ListSize = list.size();
            // Without a merge moveWidth keeps its value, so the window follows the last drag
            // direction.
            if (isJustMerge) {
                moveWidth = 0;
            }
            int lackNum = list.size();
            this.lackNum = 0;
            if (this.list.size() < showListSize) {
                if (mDataNotEnoughType == DataNotEnoughRight) {
                    this.lackNum = showListSize - lackNum;
                    for (int i = 0; i < (showListSize-lackNum); i++) {
                        StockLineChartBean stockLineChartBean = new StockLineChartBean("0", "0", "0", "0", "", false);
                        this.list.add(0, stockLineChartBean);
                    }
                    ListSize = this.list.size();
                }else if (mDataNotEnoughType == DataNotEnoughAll) {
                    showListSize = this.list.size();
                    ListSize = this.list.size();
                    build();
                }
            }
            invalidate();
            isAdding = false;
        }
    }
    /**
     * Replaces the data and pads or shrinks a short list in the same way as the other overloads.
     */
    public void setData(List<StockLineChartBean> list) {
        // A null argument keeps the current list.
        if (list != null) {
            this.list = list;
        }
        // An empty list is stored but leaves ListSize and the window as they were and requests no
        // redraw.
        if (list != null && list.size() > 0) {
            ListSize = this.list.size();
            int lackNum = list.size();
            this.lackNum = 0;
            if (this.list.size() < showListSize) {
                if (mDataNotEnoughType == DataNotEnoughRight) {
                    this.lackNum = showListSize - lackNum;
                    for (int i = 0; i < (showListSize-lackNum); i++) {
                        StockLineChartBean stockLineChartBean = new StockLineChartBean("0", "0", "0", "0", "", false);
                        this.list.add(0, stockLineChartBean);
                    }
                    ListSize = this.list.size();
                }else if (mDataNotEnoughType == DataNotEnoughAll) {
                    showListSize = this.list.size();
                    ListSize = this.list.size();
                    build();
                }
            }
            invalidate();
            isAdding = false;
        }
    }
    
    /**
     * Copies the items into the list the view already holds instead of keeping the caller's
     * reference, and also sets the visible and base counts and the paging values.
     */
    public void setData(String code, int startIndex, int startPage, List<StockLineChartBean> list, int showListSize) {
        this.showListSize = showListSize;
        this.showListSizeO = showListSize;
        this.startPage = startPage;
        this.startIndex = startIndex;
        // Copying is skipped when the caller passes the very list the view holds, because clearing
        // it first would empty the source.
        if (list != null && list != this.list) {
            this.list.clear();
            this.list.addAll(list);
        }
        if (list != null && list.size() > 0) {
            // Taken from the argument's size before any placeholders are added; padding below
            // updates it.
            ListSize = list.size();
            int lackNum = list.size();
            this.lackNum = 0;
            // Compares against the new field value just set from the parameter.
            if (this.list.size() < this.showListSize) {
                if (mDataNotEnoughType == DataNotEnoughRight) {
                    this.lackNum = this.showListSize - lackNum;
                    for (int i = 0; i < (this.showListSize-lackNum); i++) {
                        StockLineChartBean stockLineChartBean = new StockLineChartBean("0", "0", "0", "0", "", false);
                        this.list.add(0, stockLineChartBean);
                    }
                    ListSize = this.list.size();
                } else if (mDataNotEnoughType == DataNotEnoughAll) {
                    this.showListSize = this.list.size();
                    ListSize = this.list.size();
                    build();
                }
            }
            invalidate();
            isAdding = false;
            isLoadData = true;
        }
    }

}
