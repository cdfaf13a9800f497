/*
 * Draws a chart with a 4×4 grid in a band near the top of the view, up to three smoothed curves,
 * five y labels on each side and x labels under the grid. A long-press crosshair is gated by the
 * touch state. onDraw paints grid, curves, crosshair and labels in that order, so later layers
 * cover earlier ones. setData copies the series, clears the point lists and picks the x-label
 * indices, and it holds code that turns the A and B value ranges into padded label lists. Touch
 * handling stores the touch position and the long-press flag, and stops the parent from
 * intercepting while a long press is active.
 */
package com.velverio.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;
import com.velverio.market.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.UnimplementedTypeCheck;

/**
 * 带网格、三条曲线以及左右刻度的图表
 */
public class StockAnalyHKAndCNView extends View {
    public Context context;

    /**
     * Created in initPaints; only onLongPress is overridden, and every touch event is passed to
     * it.
     */
    public GestureDetector gestureDetector;

    public Paint dividerPaint;//分割线画笔

    public Paint accentPaint;//强调线画笔

    public Paint leftLabelPaint;//y坐标数值画笔(左)

    public Paint centerLabelPaint;//x坐标数字画笔

    public Paint rightLabelPaint;//y坐标数值画笔（右）

    public Paint redLinePaint;

    public Paint grayLinePaint;

    public Paint blueLinePaint;

    public Paint grayDashPaint;

    /**
     * Set by the gesture detector's long press and cleared on UP or CANCEL; it gates drawCrossLine
     * and the parent-interception requests.
     */
    public boolean longPressed = false;

    //x,y轴刻度数字的文字大小
    public int textSize = DensityUtil.dip2px(getContext(), 10f);

    public float scale = 1f;

    //分隔股数
    public float segmentCount = 5f;
    //x轴显示刻度文字的几个位置
    public int labelIndex1 = 1;
    public int labelIndex2 = 2;
    public int labelIndex3 = 3;

    //顶部空出的空格位置占总高的百分比
    public float topRatio = 0.10f;
    /**
     * The grid starts at topRatio of the height and spans this fraction of it; for height 500 it
     * runs from y=50 to y=430, leaving the bottom 14% for x labels.
     */
    public float chartHeightRatio = 0.76f;//图高占总高的百分比
    public float paddingRatio = 0.078f;//图与水平刻度边框之间的距离占总高的百分比

    public float volumeHeightRatio = 0.76f;//图高占总高的百分比
    /**
     * Read only by getXPosition for the middle points; with both at 0 the slots span the full
     * width.
     */
    public float leftMargin = 0;
    public float rightMargin = 0;

    /**
     * A and B bound the left and right axes: labelsA comes from the A range and labelsB from the B
     * range.
     */
    public float maxValueB;
    public float maxValueA;
    public float minValueB;
    public float minValueA;

    public float zoomFactor = 0;

    /**
     * Index 0 holds the minimum and index 4 the maximum; drawLabels draws index 0 on the bottom
     * grid line.
     */
    public List<String> labelsA = new ArrayList<>();
    public List<String> labelsB = new ArrayList<>();
    public List<Object> dataList = new ArrayList<>();
    /**
     * Pixel points for the three curves, drawn red, blue and gray in that order.
     */
    public List<Point> linePointsA = new ArrayList<>();
    public List<Point> linePointsB = new ArrayList<>();
    public List<Point> linePointsC = new ArrayList<>();

    /**
     * -1 means no touch has been recorded; drawCrossLine returns for any negative y.
     */
    public float touchX = 0;
    public float touchY = -1;

    public void setTouchCallBack(TouchCallBack touchCallBack) {

    }

    public interface TouchCallBack {
    }

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        // Also asks the parent not to intercept, so a scrolling container can't take over the
        // gesture once the crosshair is shown.
        @Override
        public void onLongPress(MotionEvent e) {
            longPressed = true;
            getParent().requestDisallowInterceptTouchEvent(true);
            super.onLongPress(e);
        }

    };


    /**
     * Null or empty input keeps the previous data. segmentCount becomes the item count, and the
     * x-label indices fall on quarters: 10 items gives labelSpan 2 and indices 2, 4, 6, plus the
     * first and last items; fewer than 4 items gives span 0, so all three indices fall on 0.
     */
    public void setData(List<Object> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        dataList.clear();
        dataList.addAll(data);
        linePointsA.clear();
        linePointsB.clear();
        linePointsC.clear();
        segmentCount = dataList.size();

        int labelSpan = dataList.size() / 4;
        labelIndex1 = labelSpan;
        labelIndex2 = labelSpan * 2;
        labelIndex3 = labelSpan * 3;

        zoomFactor = 0;
        maxValueA = 0;
        maxValueB = 0;
        if (dataList.size() > 0) {
            UnimplementedTypeCheck.verify(dataList.get(0));
            throw new NullPointerException();
        }

        // Spans are taken before padding, so each bound moves out by 10% of the unpadded span: min
        // 10 and max 20 become 9 and 21.
        float spanA = maxValueA - minValueA;
        float spanB = maxValueB - minValueB;
        float scaleOfSpanA = 0.1f;
        float scaleOfSpanB = 0.1f;


        float upperA = maxValueA + spanA * scaleOfSpanA;//超过上限的值的距离
        maxValueA = upperA;
        float upperB = maxValueB + spanB * scaleOfSpanB;//超过上限的值的距离
        maxValueB = upperB;

        zoomFactor = zoomFactor * 1.1f;

        minValueA = minValueA - spanA * scaleOfSpanA;
        minValueB = minValueB - spanB * scaleOfSpanB;

        // A quarter step gives five labels that match the five horizontal grid lines: 9 to 21
        // steps by 3 into 9.00, 12.00, 15.00, 18.00, 21.00.
        float valueRangeA = maxValueA - minValueA;
        valueRangeA = valueRangeA / 4;
        labelsA.clear();
        labelsA.add(formatValue(minValueA));
        for (int i = 1; i < 4; i++) {
            labelsA.add(formatValue(i * valueRangeA + minValueA));
        }

        labelsA.add(formatValue(maxValueA));

        float valueRangeB = maxValueB - minValueB;
        valueRangeB = valueRangeB / 4;

        labelsB.clear();
        labelsB.add(formatValue(minValueB));
        for (int i = 1; i < 4; i++) {
            labelsB.add(formatValue(i * valueRangeB + minValueB));
        }

        labelsB.add(formatValue(maxValueB));
        invalidate();
    }


    /**
     * Always two decimals with at least one integer digit, so 0.5 becomes "0.50"; a formatting
     * exception is printed and gives an empty string.
     */
    public static String formatValue(double value) {
        try {
            String res = "";
            DecimalFormat df = new DecimalFormat("#0.00");
            res = df.format(value);
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Runs from every constructor after super(), and after field initializers, so textSize already
     * holds its dp-based value when the label paints use it. The night skin changes only the
     * divider color.
     */
    public final void initPaints(Context context) {
        this.context = context;
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(0xffECEEF0);

        accentPaint = new Paint();
        accentPaint.setAntiAlias(true);
        accentPaint.setColor(0xff308FFF);

        centerLabelPaint = new Paint();
        centerLabelPaint.setAntiAlias(true);
        centerLabelPaint.setColor(0xff999999);
        centerLabelPaint.setTextSize(textSize);
        centerLabelPaint.setTextAlign(Paint.Align.CENTER);

        leftLabelPaint = new Paint();
        leftLabelPaint.setAntiAlias(true);
        leftLabelPaint.setColor(0xff999999);
        leftLabelPaint.setTextSize(textSize);
        leftLabelPaint.setTextAlign(Paint.Align.LEFT);

        rightLabelPaint = new Paint();
        rightLabelPaint.setAntiAlias(true);
        rightLabelPaint.setColor(0xff999999);
        rightLabelPaint.setTextSize(textSize);
        rightLabelPaint.setTextAlign(Paint.Align.RIGHT);

        redLinePaint = new Paint();
        redLinePaint.setAntiAlias(true);
        redLinePaint.setColor(0xffFE6900);
        redLinePaint.setStyle(Paint.Style.STROKE);
        // The three curve paints share a 1dp stroke and differ only in color.
        redLinePaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1));

        grayLinePaint = new Paint();
        grayLinePaint.setAntiAlias(true);
        grayLinePaint.setColor(0xff979797);
        grayLinePaint.setStyle(Paint.Style.STROKE);
        grayLinePaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1));

        blueLinePaint = new Paint();
        blueLinePaint.setAntiAlias(true);
        blueLinePaint.setColor(0xff308FFF);
        blueLinePaint.setStyle(Paint.Style.STROKE);
        blueLinePaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1));

        grayDashPaint = new Paint();
        grayDashPaint.setAntiAlias(true);
        grayDashPaint.setColor(0xff979797);
        grayDashPaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1));

        if (BaseConfig.IS_NIGHT_SKIN) {
            dividerPaint.setColor(context.getResources().getColor(R.color.night_base_item_divide_color));
        }

    }

    public StockAnalyHKAndCNView(Context context) {
        super(context);
        initPaints(context);

    }

    public StockAnalyHKAndCNView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);

    }

    public StockAnalyHKAndCNView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    /**
     * The order sets the layering: labels are painted last, so they sit on top of grid lines and
     * curves.
     */
    public final void drawContent(Canvas canvas) {
        drawGrid(canvas);
        drawCurves(canvas);
        drawCrossLine(canvas);
        drawLabels(canvas);
    }

    /**
     * 画坐标值文字
     *
     * @param canvas
     */
    public final void drawLabels(Canvas canvas) {
        // Label i is drawn with its baseline at top + segmentHeight × (4 - i); for height 500, top
        // is 50 and each segment is 95, so label 0 sits at y=430 and label 4 at y=50. Left labels
        // are left-aligned at x=0 with a percent sign added; right labels are right-aligned at the
        // full width.
        float width = getWidth();
        float top = topRatio * getHeight();
        float segmentHeight = chartHeightRatio * getHeight() / 4;
        float bottom = getHeight();
        for (int i = 0; i < 5; i++) {
            if (i < labelsA.size()) {
                canvas.drawText(JNumber.keepThreeDecimalAll(labelsA.get(i)) + "%", 0, top + segmentHeight * (4 - i), leftLabelPaint);
            }
            if (i < labelsB.size()) {
                canvas.drawText(labelsB.get(i), width, top + segmentHeight * (4 - i), rightLabelPaint);
            }
        }
    }

    /**
     * 画曲线
     *
     * @param canvas
     */
    public void drawCurves(Canvas canvas) {
        if (linePointsA.size() == 0 && dataList.size() > 0) {
            Point point = new Point();
            point.x = (int) getXPosition(0);
            getHeight();
            UnimplementedTypeCheck.verify(dataList.get(0));
            throw new NullPointerException();
        }
        if (linePointsB.size() == 0 && dataList.size() > 0) {
            Point point = new Point();
            point.x = (int) getXPosition(0);
            getHeight();
            UnimplementedTypeCheck.verify(dataList.get(0));
            throw new NullPointerException();
        }

        if (linePointsC.size() == 0 && dataList.size() > 0) {
            Point point = new Point();
            point.x = (int) getXPosition(0);
            getHeight();
            UnimplementedTypeCheck.verify(dataList.get(0));
            throw new NullPointerException();
        }
        //画线
        Path pathA = new Path();
        // Each segment is a cubic curve whose two control points share the horizontal midpoint,
        // one at the start height and one at the end height, so the curve is flat at every data
        // point. Example: (0,100) to (40,60) uses controls (20,100) and (20,60).
        for (int i = 0; i < linePointsA.size(); i++) {

            int nextIndex;
            if (i == (linePointsA.size() - 1)) {//最后一个点无下一个，用自己画线
                nextIndex = i;
                pathA.lineTo(linePointsA.get(nextIndex).x, linePointsA.get(nextIndex).y);
            } else {//正常情况，用两点x的中间值作为控制点，连接两点
                nextIndex = i + 1;
                Point next = linePointsA.get(nextIndex);
                int oldX = linePointsA.get(i).x;
                int oldY = linePointsA.get(i).y;
                int newX = next.x;
                int newY = next.y;
                int midX = (oldX + newX) / 2;

                Point pa = new Point();//当前控制点
                Point pb = new Point();//下一个控制点

                pa.x = midX;
                pa.y = oldY;
                pb.x = midX;
                pb.y = newY;
                if (i == 0) {
                    pathA.moveTo(linePointsA.get(i).x, linePointsA.get(i).y);
                }
                pathA.cubicTo(pa.x, pa.y, pb.x, pb.y, newX, newY);
            }
        }
        canvas.drawPath(pathA, redLinePaint);
        Path pathB = new Path();
        // Same midpoint construction as pathA, for the B points, stroked blue.
        for (int i = 0; i < linePointsB.size(); i++) {

            int nextIndex;
            if (i == (linePointsB.size() - 1)) {//最后一个点无下一个，用自己画线
                nextIndex = i;
                pathB.lineTo(linePointsB.get(nextIndex).x, linePointsB.get(nextIndex).y);
            } else {//正常情况，用两点x的中间值作为控制点，连接两点
                nextIndex = i + 1;
                Point next = linePointsB.get(nextIndex);
                int oldX = linePointsB.get(i).x;
                int oldY = linePointsB.get(i).y;
                int newX = next.x;
                int newY = next.y;
                int midX = (oldX + newX) / 2;

                Point pa = new Point();//当前控制点
                Point pb = new Point();//下一个控制点

                pa.x = midX;
                pa.y = oldY;
                pb.x = midX;
                pb.y = newY;
                if (i == 0) {
                    pathB.moveTo(linePointsB.get(i).x, linePointsB.get(i).y);
                }
                pathB.cubicTo(pa.x, pa.y, pb.x, pb.y, newX, newY);
            }
        }
        canvas.drawPath(pathB, blueLinePaint);

        Path pathC = new Path();
        // Same construction again for the C points, stroked gray.
        for (int i = 0; i < linePointsC.size(); i++) {

            int nextIndex;
            if (i == (linePointsC.size() - 1)) {//最后一个点无下一个，用自己画线
                nextIndex = i;
                pathC.lineTo(linePointsC.get(nextIndex).x, linePointsC.get(nextIndex).y);
            } else {//正常情况，用两点x的中间值作为控制点，连接两点
                nextIndex = i + 1;
                Point next = linePointsC.get(nextIndex);
                int oldX = linePointsC.get(i).x;
                int oldY = linePointsC.get(i).y;
                int newX = next.x;
                int newY = next.y;
                int midX = (oldX + newX) / 2;

                Point pa = new Point();//当前控制点
                Point pb = new Point();//下一个控制点

                pa.x = midX;
                pa.y = oldY;
                pb.x = midX;
                pb.y = newY;
                if (i == 0) {
                    pathC.moveTo(linePointsC.get(i).x, linePointsC.get(i).y);
                }
                pathC.cubicTo(pa.x, pa.y, pb.x, pb.y, newX, newY);
            }
        }
        canvas.drawPath(pathC, grayLinePaint);

        //x轴刻度位置的文字对齐方式
        for (int i = 0; i < dataList.size(); i++) {
            UnimplementedTypeCheck.verify(dataList.get(i));

            // X labels go only at the first, last and three quarter indices; the first is
            // left-aligned and the last right-aligned so their text stays inside the view's edges.
            if (i == 0 || i == dataList.size() - 1 || i == labelIndex1 || i == labelIndex2 || i == labelIndex3) {
                if (i == 0) {
                    centerLabelPaint.setTextAlign(Paint.Align.LEFT);
                } else {
                    if (i == dataList.size() - 1) {
                        centerLabelPaint.setTextAlign(Paint.Align.RIGHT);

                    } else {
                        centerLabelPaint.setTextAlign(Paint.Align.CENTER);

                    }
                }
                throw new NullPointerException();
            }

        }
    }

    /**
     * 画格子
     *
     * @param canvas
     */
    public final void drawGrid(Canvas canvas) {
        // An outer rectangle plus three inner lines each way makes 4×4 cells; for width 1000 the
        // inner verticals are at 250, 500 and 750.
        float top = topRatio * getHeight();
        float width = getWidth();
        float bottom = top + chartHeightRatio * getHeight();
        float height = chartHeightRatio * getHeight();

        float segmentHeight = height / 4;
        float segmentWidth = width / 4;
        canvas.drawLine(0, top, width, top, dividerPaint);//top
        canvas.drawLine(0, bottom, width, bottom, dividerPaint);//bottom
        canvas.drawLine(0, top, 0, bottom, dividerPaint);//left
        canvas.drawLine(width, top, width, bottom, dividerPaint);//right
        float x;
        float y;
        for (int i = 1; i < 4; i++) {
            x = i * segmentWidth;
            canvas.drawLine(x, top, x, bottom, dividerPaint);
            y = i * segmentHeight + top;
            canvas.drawLine(0, y, width, y, dividerPaint);
        }
    }

    /**
     * 画十字线
     *
     * @param canvas
     */
    public final void drawCrossLine(Canvas canvas) {
        // The crosshair is considered only during a long press, with the touch between y=0 and the
        // grid's bottom edge.
        if (!longPressed) {
            return;
        }

        // For height 500 the limit is (0.10 + 0.76) × 500 = 430, so touches in the x-label strip
        // are ignored.
        if (touchY > (topRatio + chartHeightRatio) * getHeight() || touchY < 0) {
            return;
        }
        for (int i = 0; i < dataList.size() - 1; i++) {

            UnimplementedTypeCheck.verify(dataList.get(i));
            UnimplementedTypeCheck.verify(dataList.get(i + 1));

            float x1 = getXPosition(i);
            float x2 = getXPosition(i + 1);

            if (i == 0) {
                if (touchX < x1) {
                    getHeight();
                    throw new NullPointerException();
                }
            } else {
                if (i == dataList.size() - 2) {
                    getHeight();
                    throw new NullPointerException();
                }
                if (!(touchX > x2)) {
                    getHeight();
                    throw new NullPointerException();
                }
            }
        }
    }

    /**
     * The first item is pinned to x=0 and the last to the full width; the others sit at the
     * centers of equal slots. Example: width 1000, no margins, 10 items gives gap 100, so position
     * 3 lands at 3 × 100 + 50 = 350.
     */
    public final float getXPosition(int position) {
        float result = 0f;
        if (position == 0) {
            return 0;
        }
        if (position == dataList.size() - 1) {
            return getWidth();
        }
        float gap = (getWidth() - rightMargin - leftMargin) / segmentCount;
        float segMiddleWidth = gap / 2;
        result = position * gap + leftMargin + segMiddleWidth;

        return result;
    }


    /**
     * <p>处理触摸到view上的事件<br/>
     * 返回 true``固定加上事件<br/>
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Every event goes to the gesture detector first so it can time a long press; the redraw
        // on each event moves the crosshair, and returning true keeps the rest of the gesture
        // coming to this view.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                longPressed = false;
                break;

            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On DOWN the parent may intercept again unless a long press is still marked; UP always
        // lets the parent intercept again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (longPressed) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(event);
    }


}
