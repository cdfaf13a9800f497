/*
 * Draws a grid chart of two index-aligned series: a filled solid line of actual values and a
 * dashed guess series with its own vertical range, plus date and value labels. Data enters through
 * setDate and setGuessDate, which convert ChartPoint values into pixel PointF lists and closed
 * fill paths. onSizeChanged fixes the plot bounds and grid positions and rebuilds both paths, so
 * the range setters must run before the data setters or before layout. onDraw hands off to
 * drawChart, which paints the grid, fills, lines, selection crosshair, dots and labels. Touch
 * input moves touchX, or in scrollable mode shifts the actual series sideways; each redraw snaps
 * the selection to the nearest actual point and reports both series' records for that index
 * through ITouchCallback.
 */
package com.ixnelia.module_newstock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.response.ResponseNewStockMarginHistory;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;

/**
 * Extends TextView, and onDraw runs the TextView's own drawing before painting the chart over it;
 * every layout distance here is in pixels, converted from dp with DensityUtil.
 */
public class MyMarginChart extends TextView {

    public String tag = "MyChartView";

    /**
     * Closed area under the actual series: it runs from the baseline at plotLeft through each
     * point and back down at the last point. drawDataFill fills it, and buildDataPath or shiftData
     * rebuild it.
     */
    public Path dataPath;                //左侧路径

    /**
     * Closed area under the guess series; buildGuessPath may start it only after the last
     * non-positive value.
     */
    public Path guessPath;                //右侧路径

    /**
     * rowNum and colNum size the grid arrays in onSizeChanged (rowNum + 1 and colNum + 1 entries),
     * so a change shows only after the next size change; rowNum is also subtracted as pixels from
     * plotBottom.
     */
    public int rowNum = 5;                //横向网格数,表格行数

    public int colNum = 30;                //纵向网格数,表格列数

    public int colPart = 5;                //多少个小格一个大格

    public float usableHeight;            //画布可用高度

    public float colGap;                //纵向网格间隙

    public float rowGap;                //横向网格间隙

    /**
     * Pixel y of value 0 on the actual scale, set by buildDataPath: plotTop when the whole range
     * is negative, clamped to plotBottom when 0 lies below minY.
     */
    public float zeroY = 0;

    /**
     * Pixel positions of the dataList entries at the same indexes; shiftData moves their x in
     * place, so some may lie left of plotLeft.
     */
    public List dataPoints = new ArrayList();

    /**
     * Raw ChartPoint entries of the actual series; each data field must hold a MarginHistory,
     * because drawSelection and setGuessDate cast it for the callback.
     */
    public List dataList = new ArrayList();

    /**
     * Pixel positions of the guessList entries at the same indexes; they are never shifted.
     */
    public List guessPoints = new ArrayList();

    public List guessList = new ArrayList();

    public String xAxisExplain = "更新次数";

    public String yAxisExplain = "倍数";

    /**
     * Vertical range of the actual series: a value equal to minY maps to plotBottom and one equal
     * to maxY maps to plotTop.
     */
    public float maxY = 10;//左侧最大Y
    public float minY = 0;//左侧最小Y

    /**
     * Separate vertical range for the guess series, so the two series scale independently while
     * sharing minX..maxX.
     */
    public float guessMaxY;//右侧最大Y
    public float guessMinY;//右侧最小Y

    /**
     * Horizontal data range shared by both series.
     */
    public float maxX = 10;
    public float minX = 0;

    /**
     * Feeds only the two value labels in drawValueLabels and never moves any point.
     */
    public float realMaxY = 0;//范围轴上方最上面的Y数值

    /**
     * Plot bounds in pixels, set in onSizeChanged and 0 until the first layout; every
     * data-to-pixel mapping uses them.
     */
    public float plotLeft;                //绘制左边界
    public float plotRight;                //绘制右边界
    public float plotTop;                //绘制上边界
    public float plotBottom;            //绘制下边界
    /**
     * Both stay 0 unless assigned from outside; they shrink plotBottom and rowGap.
     */
    public float topExtra;                //额外的上边
    public float bottomExtra;            //额外的下边

    public boolean isDrawXLine = false;

    public boolean isDrawYLine = false;

    public boolean isDrawXAxis = true;

    public boolean isDrawYAxis = true;

    public boolean isDrawXAxisText = true;

    public boolean isDrawYAxisText = true;

    /**
     * When false, index 0 is hidden: its dots are skipped, the actual line and fill are not drawn
     * at all, and a selection in the first segment jumps to index 1.
     */
    public boolean isDrawFirstPoint = true;

    /**
     * Switches drag handling in onTouchEvent from moving the crosshair to shifting the actual
     * series.
     */
    public boolean scrollable = false;//能否左右滑动

    /**
     * Set once a drag passes the 10 px threshold, so later moves shift at once; cleared on up or
     * cancel.
     */
    public boolean hasScrolled = false;

    /**
     * Crosshair mode. Without scrollable, any down or move sets it; with scrollable, only a long
     * press does. While it is set, moves update touchX instead of shifting data.
     */
    public boolean touchActive = false;

    /**
     * Horizontal pixel that drawSelection snaps to the nearest actual point on every draw.
     */
    public float touchX = 0;

    /**
     * -1 until data arrives; setDate sets it to the last index, and drawSelection overwrites it
     * whenever touchX falls between two points.
     */
    public int selectedIndex = -1;

    /**
     * Fixed box, 136 dp by 80 dp, placed by onSizeChanged near the top-left corner of the plot.
     */
    public Rect detailRect;//左上角弹窗区域

    public String startTime = "";

    public String endTime = "";

    public String forecastMultipleLabel;//"预测倍数"字样

    public String marginTotal = "";

    public boolean isVip = false;

    /**
     * Colors are set once in initPaints from the skin flag at construction time; only the fill
     * gradients check the night-skin flag again on each draw.
     */
    public Paint rowLinePaint;//横线画笔
    public Paint colLinePaint;//竖线画笔
    public Paint xAxisPaint;//x轴线画笔
    public Paint yAxisPaint;//y轴线画笔
    public Paint dataLinePaint;//左侧路径线画笔
    public Paint guessLinePaint;//右侧路径线画笔
    public Paint axisTitlePaint;//y轴标题画笔
    public Paint dateTextPaint;//日期画笔
    public Paint valueTextPaint;//y轴坐标值画笔
    public Paint dataFillPaint;//左侧渐变
    public Paint guessFillPaint;//右侧渐变
    public Paint markerPaint;
    public Paint markerTextPaint;
    public Paint crosshairPaint;
    public Paint guideLinePaint;
    /**
     * A long press turns on crosshair mode; in scrollable mode it is the only way to do so, since
     * plain drags shift the data.
     */
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
            touchActive = true;
            super.onLongPress(e);
        }
    };

    public GestureDetector gestureDetector;

    public float rowLineWidth;                //横线画笔线宽

    public float colLineWidth;                //竖线画笔线宽

    public float marginTop;                //上边距

    public float marginLeft;            //左边距

    public float marginRight;            //右边距

    public float marginBottom;            //下边距

    public float yAxisWidth;            //Y轴线宽

    public float xAxisWidth;            //X轴线宽

    public Drawable pointDrawable;

    public Drawable detailRectDrawable;

    /**
     * Dot radii in dp, converted on every draw; the selected index gets the larger one.
     */
    public float normalPointRadius = 2.2f;

    public float selectedPointRadius = 5.5f;

    public ITouchCallback touchCallback;

    /**
     * Where the actual line crosses plotLeft after shiftData; drawDataLine and drawGuessLine start
     * their first visible segment from it. It may be the same PointF object as a data point.
     */
    public PointF edgePoint;

    public String spareText1 = "";

    public String spareText2 = "";

    public String spareText3 = "";

    public String spareText4 = "";

    public MyMarginChart(Context context) {
        super(context);
        initPaints();
    }

    public MyMarginChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public MyMarginChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public interface ITouchCallback {
        public void onPointSelected(int index, ResponseNewStockMarginHistory.Data.MarginHistory currentMarginHistory, ResponseNewStockMarginHistory.Data.MarginHistory forecastMarginHistory);
    }

    /**
     * Maps guess values with the shared x range and the guess y range, using the same formulas as
     * buildDataPath. When the previous value is zero or negative, the path is thrown away and
     * restarted on the baseline at the current x, so the fill covers only the run after the last
     * non-positive value. For y values 3, 0, 2, 4 the fill spans indexes 2 and 3, yet all four
     * points stay in guessPoints.
     */
    public void buildGuessPath(List datas) {
        float xRange = maxX - minX;
        float yRange = guessMaxY - guessMinY;
        guessPath = new Path();
        guessPath.moveTo(plotLeft, plotBottom);

        // A null or empty list leaves guessPath as a bare move and keeps the old guessPoints.
        if (datas != null && datas.size() > 0 ) {
            guessPoints.clear();
            for (int i = 0; i < datas.size(); i++) {
                // 前一个点的值不大于0时，从当前点重新开始路径
                if (i > 0 && ((ChartPoint) datas.get(i - 1)).yValue <= 0) {
                    guessPath = new Path();
                    guessPath.moveTo(
                            (((ChartPoint) datas.get(i)).xValue - minX)
                                    / xRange
                                    * (plotRight - plotLeft)
                                    + plotLeft, plotBottom);
                }
                PointF point = new PointF();
                // A zero x range puts every point at pixel 0 rather than at plotLeft.
                if (xRange == 0) {
                    point.x = 0;
                } else {
                    point.x = (((ChartPoint) datas.get(i)).xValue - minX)
                            / xRange
                            * (plotRight - plotLeft) + plotLeft;
                }
                // A zero y range, or a value equal to guessMinY, lands exactly on plotBottom;
                // drawGuessPoints and drawGuessLine later skip such points.
                if (yRange == 0) {
                    point.y = plotBottom;
                } else {
                    point.y = plotBottom
                            - (((ChartPoint) datas.get(i)).yValue - guessMinY)
                            / yRange * (plotBottom - plotTop);
                }
                point.toString();
                guessPoints.add(point);
                guessPath.lineTo(point.x, point.y);
                // After the last point the outline drops to the baseline, so close() seals an area
                // that can be filled.
                if (i == datas.size() - 1) {
                    guessPath.lineTo(point.x, plotBottom);
                }
            }
            guessPath.close();
        }
    }

    /**
     * Maps each value to pixels: x = (xValue - minX) / (maxX - minX) * (plotRight - plotLeft) +
     * plotLeft, and y = plotBottom - (yValue - minY) / (maxY - minY) * (plotBottom - plotTop).
     * With minX 0, maxX 10, plotLeft 20 and plotRight 220, x 5 maps to 120. With minY 0, maxY 10,
     * plotTop 40 and plotBottom 240, y 2.5 maps to 190. Values outside the ranges land outside the
     * plot.
     */
    public void buildDataPath(List datas) {
        float xRange = maxX - minX;
        float yRange = maxY - minY;
        dataPath = new Path();
        dataPath.moveTo(plotLeft, plotBottom);

        if (datas != null && datas.size() > 0) {
            dataPoints.clear();
            for (int i = 0; i < datas.size(); i++) {
                PointF point = new PointF();
                if (xRange == 0) {
                    point.x = 0;
                } else {
                    point.x = (((ChartPoint) datas.get(i)).xValue - minX)
                            / xRange * (plotRight - plotLeft)
                            + plotLeft;
                }
                if (yRange == 0) {
                    point.y = plotBottom;
                } else {
                    point.y = plotBottom
                            - ((((ChartPoint) datas.get(i)).yValue - minY)
                            / yRange * (plotBottom - plotTop));
                }
                point.toString();
                dataPoints.add(point);
                dataPath.lineTo(point.x, point.y);
                if (i == datas.size() - 1) {
                    dataPath.lineTo(point.x, plotBottom);
                }
            }
            // With an all-negative range, (maxY - minY) / yRange is 1 and zeroY becomes plotTop.
            // Otherwise zeroY is the pixel of value 0, and a positive minY, which would put it
            // below the baseline, clamps it to plotBottom. zeroY changes only when the list is
            // non-empty.
            if (maxY < 0) {
                zeroY = plotBottom - (maxY - minY) / yRange * (plotBottom - plotTop);
            } else if ((zeroY = plotBottom - (0 - minY) / yRange * (plotBottom - plotTop)) > plotBottom) {
                zeroY = plotBottom;
            }
            dataPath.close();
        }
    }

    /**
     * Paint order matters: grid first, then the guess fill beneath the actual fill, then lines,
     * selection and labels on top. It reads rowPositions and colPositions, which exist only after
     * onSizeChanged has run.
     */
    public final void drawChart(Canvas canvas) {

        //绘制纵向线条
        for (int i = 0; i < colPositions.length; i++) {
            // Index 0 draws both outer borders at plotLeft and plotRight rather than at
            // colPositions, so the frame follows the plot bounds.
            if (i == 0) {
                if (isDrawYAxis) {
                    //最左侧竖线
                    canvas.drawLine(plotLeft, plotTop, plotLeft, plotBottom, yAxisPaint);
                    //最右侧竖线
                    canvas.drawLine(plotRight, plotTop, plotRight, plotBottom, yAxisPaint);
                }
            } else if (isDrawYLine) {
                //绘制除最左侧与最右侧之外的其他竖线
                if (i % 5 == 0) {
                    //每隔5个格子直接画线
                    canvas.drawLine(colPositions[i], plotTop, colPositions[i], plotBottom, colLinePaint);
                } else {
                    //其余用路径绘制
                    Path path = new Path();
                    path.reset();
                    path.moveTo(colPositions[i], plotTop);
                    path.lineTo(colPositions[i], plotBottom);
                    canvas.drawPath(path, colLinePaint);
                }
            }
        }

        //绘制横向线条
        for (int i = 0; i < rowPositions.length; i++) {
            // At the last row index, the x axis at plotBottom and the top border at plotTop are
            // drawn in place of rowPositions. If isDrawXAxis is false, that row falls through and
            // is drawn as an ordinary grid line when isDrawXLine is set.
            if (i == rowPositions.length - 1 && isDrawXAxis) {
                //绘制x轴
                canvas.drawLine(plotLeft, plotBottom, plotRight, plotBottom, xAxisPaint);
                //绘制最上面一根线
                canvas.drawLine(plotLeft, plotTop, plotRight, plotTop, xAxisPaint);
            } else if (isDrawXLine){
                canvas.drawLine(plotLeft, rowPositions[i], plotRight, rowPositions[i], rowLinePaint);
            }
        }

        drawGuessFill(canvas);
        drawDataFill(canvas);
        drawYAxisExplain(canvas);
        drawDataLine(canvas);
        drawGuessLine(canvas);
        drawSelection(canvas, touchX);
        drawValueLabels(canvas);
    }

    /**
     * Scans consecutive pairs of actual points for the one whose x span strictly contains touchX,
     * then picks the nearer end. With points at 100 and 140 and touchX 125, the distances are 25
     * and 15, so i + 1 wins; a tie keeps i. If touchX is exactly on a point or outside every span,
     * selectedIndex keeps its old value and no crosshair is drawn, though the dots still use that
     * index.
     */
    public final void drawSelection(Canvas canvas, float touchX) {
        if (dataPoints != null && dataPoints.size() > 0) {
            for (int i = 0; i < dataPoints.size() - 1; i++) {
                float right = ((PointF) dataPoints.get(i + 1)).x;
                if (touchX > ((PointF) dataPoints.get(i)).x && touchX < right) {
                    float left = ((PointF) dataPoints.get(i)).x;
                    float top = ((PointF) dataPoints.get(i)).y;
                    float right2 = ((PointF) dataPoints.get(i + 1)).x;
                    float bottom = ((PointF) dataPoints.get(i + 1)).y;
                    if (touchX - ((PointF) dataPoints.get(i)).x > right
                            - touchX) {
                        selectedIndex = i + 1;
                    } else {
                        selectedIndex = i;
                    }

                    // With the first point hidden, a touch in the first segment always selects
                    // index 1.
                    if (i == 0 && !isDrawFirstPoint) {
                        selectedIndex = 1;
                    }

                    //绘制横向线条
                    Path path = new Path();
                    path.moveTo(plotLeft, ((PointF) dataPoints.get(selectedIndex)).y);
                    path.lineTo(plotRight, ((PointF) dataPoints.get(selectedIndex)).y);
                    canvas.drawPath(path, crosshairPaint);

                    //绘制竖直线条
                    Path path2 = new Path();
                    path2.moveTo(((PointF) dataPoints.get(selectedIndex)).x, plotTop);
                    path2.lineTo(((PointF) dataPoints.get(selectedIndex)).x, plotBottom);
                    canvas.drawPath(path2, crosshairPaint);

                    // Runs on every draw that finds a span, so the listener is called from within
                    // onDraw. It reads the same index from dataList and guessList, so the two
                    // lists must be index-aligned and at least as long as dataPoints.
                    if (touchCallback != null) {
                        touchCallback.onPointSelected(selectedIndex, (ResponseNewStockMarginHistory.Data.MarginHistory) ((ChartPoint) dataList.get(selectedIndex)).data, (ResponseNewStockMarginHistory.Data.MarginHistory) ((ChartPoint) guessList.get(selectedIndex)).data);
                    }
                    // Only the first span containing touchX is used.
                    break;
                }
            }
        }
        // Guess dots are drawn first, so where they overlap the actual dots sit on top.
        drawGuessPoints(canvas, selectedIndex);
        drawDataPoints(canvas, selectedIndex);

        if (!isVip) {
            if (!isVip && selectedIndex != 0 && selectedIndex != dataList.size() - 1) {
            }
        }
    }

    /**
     * Both gradient stops use one color, so the guess area gets a flat fill. The night-skin flag
     * is read on every draw, so a skin switch changes the fill at the next redraw.
     */
    public final void drawGuessFill(Canvas canvas) {
        if (guessPoints != null && guessPoints.size() > 0) {
            LinearGradient linearGradient = new LinearGradient(0, 0,
                    0, plotBottom, 0xFFEFF1F4, 0xFFEFF1F4,
                    Shader.TileMode.CLAMP);
            if (MarketTabConfig.isNightSkin) {
                linearGradient = new LinearGradient(0, 0,
                        0, plotBottom, 0x32666B74, 0x32666B74,
                        Shader.TileMode.CLAMP);
            }
            guessFillPaint.setShader(linearGradient);
            canvas.drawPath(guessPath, guessFillPaint);
        }
    }

    /**
     * Draws the y-axis title 10 dp above plotTop, starting at plotLeft; an empty title is skipped.
     */
    public final void drawYAxisExplain(Canvas canvas) {
        if (!TextUtils.isEmpty(yAxisExplain)) {
            canvas.drawText(yAxisExplain, plotLeft, plotTop - DensityUtil.dp2px(getContext(), 10), axisTitlePaint);
        }
    }

    /**
     * Same single-color gradient approach as drawGuessFill; nothing is filled when the first point
     * is hidden.
     */
    public final void drawDataFill(Canvas canvas) {
        if (dataPoints != null && dataPoints.size() > 0 && isDrawFirstPoint) {
            LinearGradient linearGradient = new LinearGradient(0, 0,
                    0, plotBottom, 0x80308FFF, 0x80308FFF,
                    Shader.TileMode.CLAMP);
            if (MarketTabConfig.isNightSkin) {
                linearGradient = new LinearGradient(0, 0,
                        0, plotBottom, 0x48308FFF, 0x48308FFF,
                        Shader.TileMode.CLAMP);
            }
            dataFillPaint.setShader(linearGradient);
            canvas.drawPath(dataPath, dataFillPaint);
        }
    }

    /**
     * Draws a drawable dot for each guess point at or right of plotLeft and off the baseline.
     * Non-VIP mode draws only index 0 and index dataList.size() - 1, so the actual list's length
     * decides which guess dot counts as last. The selected index gets its own drawable and the
     * larger radius; the drawables are fetched from resources on every draw.
     */
    public final void drawGuessPoints(Canvas canvas, int index) {
        if (guessPoints != null && guessPoints.size() > 0) {
            for (int i = 0; i < guessPoints.size(); i++) {
                if (((PointF) guessPoints.get(i)).x < plotLeft) {

                } else if (!(!isDrawFirstPoint && i == 0) && ((PointF) guessPoints.get(i)).y != plotBottom) {
                    if (isVip || (!isVip && (i == 0 || i == dataList.size() - 1))) {
                        int left = 0;
                        int right = 0;
                        int top = 0;
                        int bottom = 0;
                        // Bounds are a square of side 2 * radius centered on the point and
                        // truncated to whole pixels: if the radius converts to 6.6 px, a point at
                        // x 120 gets left 113 and right 126.
                        float radius = DensityUtil.dp2px(getContext(), normalPointRadius);
                        if (index == i) {
                            pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_choose_guess_point);
                            radius = DensityUtil.dp2px(getContext(), selectedPointRadius);
                        } else {
                            pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_un_choose_guess_point);
                        }

                        left = (int) (((PointF) guessPoints.get(i)).x - radius);
                        right = (int) (((PointF) guessPoints.get(i)).x + radius);
                        top = (int) (((PointF) guessPoints.get(i)).y - radius);
                        bottom = (int) (((PointF) guessPoints.get(i)).y + radius);
                        Rect rect = new Rect(left, top, right, bottom);
                        pointDrawable.setBounds(rect);
                        pointDrawable.draw(canvas);
                    }
                }
            }
        }
    }

    /**
     * Same dot rules as drawGuessPoints, except that actual points on the baseline are still drawn
     * and only index 0 is dropped when the first point is hidden.
     */
    public final void drawDataPoints(Canvas canvas, int index) {
        if (dataPoints != null && dataPoints.size() > 0) {
            for (int i = 0; i < dataPoints.size(); i++) {
                if (((PointF) dataPoints.get(i)).x < plotLeft) {

                } else if (isDrawFirstPoint
                        || (!isDrawFirstPoint && i != 0)) {

                    if (isVip || (!isVip && (i == 0 || i == dataList.size() - 1))) {
                        int left = 0;
                        int right = 0;
                        int top = 0;
                        int bottom = 0;
                        float radius = DensityUtil.dp2px(getContext(), normalPointRadius);
                        if (index == i) {
                            pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_choose_point);
                            radius = DensityUtil.dp2px(getContext(), selectedPointRadius);

                        } else {
                            pointDrawable = getContext().getResources().getDrawable(R.drawable.margin_un_choose_point);
                        }
                        left = (int) (((PointF) dataPoints.get(i)).x - radius);
                        right = (int) (((PointF) dataPoints.get(i)).x + radius);
                        top = (int) (((PointF) dataPoints.get(i)).y - radius);
                        bottom = (int) (((PointF) dataPoints.get(i)).y + radius);
                        Rect rect = new Rect(left, top, right, bottom);
                        pointDrawable.setBounds(rect);

                        pointDrawable.draw(canvas);
                    }
                }
            }
        }
    }

    /**
     * Draws the dashed guess line segment by segment. A segment is skipped when its start lies
     * left of plotLeft or on the baseline, that is, at a value equal to guessMinY. When the start
     * is the first point right of plotLeft and edgePoint is set, this step draws only the segment
     * from edgePoint to that point.
     */
    public final void drawGuessLine(Canvas canvas) {
        if (guessPoints != null && guessPoints.size() > 0) {
            for (int i = 0; i < guessPoints.size() - 1; i++) {
                if (((PointF) guessPoints.get(i)).x < plotLeft || ((PointF) guessPoints.get(i)).y == plotBottom) {
                } else if (i > 0 && ((PointF) guessPoints.get(i)).x > plotLeft
                        && ((PointF) guessPoints.get(i - 1)).x < plotLeft && edgePoint != null) {
                    canvas.drawLine(edgePoint.x, edgePoint.y, ((PointF) guessPoints.get(i)).x, ((PointF) guessPoints.get(i)).y, guessLinePaint);
                } else {
                    canvas.drawLine(
                            ((PointF) guessPoints.get(i)).x, ((PointF) guessPoints.get(i)).y,
                            ((PointF) guessPoints.get(i + 1)).x, ((PointF) guessPoints.get(i + 1)).y,
                            guessLinePaint);
                }
            }
        }
    }

    /**
     * Draws the actual series as straight segments between consecutive points and skips segments
     * that start left of plotLeft. At the first visible point after a shift, edgePoint bridges the
     * gap from plotLeft and the segment to the next point is drawn as well. Nothing is drawn when
     * the first point is hidden.
     */
    public final void drawDataLine(Canvas canvas) {
        if (dataPoints != null && dataPoints.size() > 0 && isDrawFirstPoint) {
            for (int i = 0; i < dataPoints.size() - 1; i++) {
                if (((PointF) dataPoints.get(i)).x < plotLeft) {

                } else if (i > 0 && ((PointF) dataPoints.get(i)).x > plotLeft
                        && ((PointF) dataPoints.get(i - 1)).x < plotLeft && edgePoint != null) {
                    canvas.drawLine(edgePoint.x, edgePoint.y, ((PointF) dataPoints.get(i)).x, ((PointF) dataPoints.get(i)).y, dataLinePaint);
                    canvas.drawLine(((PointF) dataPoints.get(i)).x,
                            ((PointF) dataPoints.get(i)).y,
                            ((PointF) dataPoints.get(i + 1)).x,
                            ((PointF) dataPoints.get(i + 1)).y,
                            dataLinePaint);
                } else {
                    canvas.drawLine(((PointF) dataPoints.get(i)).x,
                            ((PointF) dataPoints.get(i)).y,
                            ((PointF) dataPoints.get(i + 1)).x,
                            ((PointF) dataPoints.get(i + 1)).y,
                            dataLinePaint);
                }
            }
        }
    }

    /**
     * Draws the start and end dates 12 dp below the baseline, the end date starting 60 dp left of
     * plotRight. Two y values sit at the left edge: realMaxY near the top, and minY + (realMaxY -
     * minY) * 0.2 near the bottom. With minY 0 and realMaxY 50 the lower value is 10. Both values
     * pass through JNumber.keepTwoDecimal.
     */
    public final void drawValueLabels(Canvas canvas) {
        if (isDrawXAxisText) {
            canvas.drawText(startTime, plotLeft + DensityUtil.dp2px(getContext(), 7), plotBottom + DensityUtil.dp2px(getContext(), 12), dateTextPaint);
            canvas.drawText(endTime, plotRight - DensityUtil.dp2px(getContext(), 60), plotBottom + DensityUtil.dp2px(getContext(), 12), dateTextPaint);
        }
        double value = JNumber.keepTwoDecimal(realMaxY);
        double valueCenter = JNumber.keepTwoDecimal(minY + (realMaxY - minY) * 0.2f);
        if (isDrawYAxisText) {
            valueTextPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(value + "", plotLeft, plotTop + DensityUtil.dp2px(getContext(), 30), valueTextPaint);
            canvas.drawText(valueCenter + "", plotLeft, plotBottom - DensityUtil.dp2px(getContext(), 20), valueTextPaint);
        }
    }

    /**
     * Replaces the actual series, selects its last index and rebuilds the path from the current
     * ranges and plot bounds, so the min and max setters should run first unless a later
     * onSizeChanged rebuilds it. touchX is set 1 px left of the last point, so the next draw finds
     * the final span and keeps the last point selected if the last two points are more than 2 px
     * apart. Null or empty input changes nothing, and this call does not invalidate.
     */
    public void setDate(List<ChartPoint> points) {
        if (points == null || points.size() <= 0) {
            return;
        } else {
            dataList.clear();
            dataList.addAll(points);
            selectedIndex = points.size() - 1;
            buildDataPath(dataList);
            touchX = ((PointF) dataPoints.get(dataPoints.size() - 1)).x - 1;
            return;
        }
    }

    /**
     * Replaces the guess series and rebuilds its path, then reports the current selection at once
     * when both lists reach selectedIndex, so the listener gets values before any draw or touch.
     * If setDate has never run, selectedIndex is still -1 and nothing is reported.
     */
    public void setGuessDate(List<ChartPoint> points) {
        if (points == null || points.size() <= 0) {
            return;
        } else {
            guessList.clear();
            guessList.addAll(points);
            buildGuessPath(guessList);
            if (touchCallback != null && selectedIndex >= 0 && dataList.size() > selectedIndex && guessList.size() > selectedIndex) {
                touchCallback.onPointSelected(selectedIndex, (ResponseNewStockMarginHistory.Data.MarginHistory) ((ChartPoint) dataList.get(selectedIndex)).data, (ResponseNewStockMarginHistory.Data.MarginHistory) ((ChartPoint) guessList.get(selectedIndex)).data);
            }
            return;
        }
    }

    /**
     * Takes effect at the next onSizeChanged, which reallocates rowPositions; until then drawChart
     * keeps the old grid.
     */
    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    /**
     * Like rowNum, this applies only from the next onSizeChanged.
     */
    public void setColNum(int colNum) {
        this.colNum = colNum;
    }

    public void setColPart(int colPart) {
        this.colPart = colPart;
    }

    public void setYAxisExplain(String str) {
        yAxisExplain = str;
    }

    public void setXAxisExplain(String str) {
        xAxisExplain = str;
    }

    public void setStartTime(String str) {
        startTime = str;
    }

    public void setEndTime(String str) {
        endTime = str;
    }

    public void setIsDrawXAxis(boolean isDraw) {
        isDrawXAxis = isDraw;
    }

    /**
     * Range setters only store the value; setDate, setGuessDate and onSizeChanged rebuild the
     * paths from it.
     */
    public void setGuessMaxY(float guessMaxY) {
        this.guessMaxY = guessMaxY;
    }

    public void setRealMaxY(float realMaxY) {
        this.realMaxY = realMaxY;
    }

    public void setGuessMinY(float guessMinY) {
        this.guessMinY = guessMinY;
    }

    public void setIsDrawYAxis(boolean isDraw) {
        isDrawYAxis = isDraw;
    }

    public void setIsDrawXLine(boolean isDraw) {
        isDrawXLine = isDraw;
    }

    public void setIsDrawYLine(boolean isDraw) {
        isDrawYLine = isDraw;
    }

    public void setIsDrawFirstPoint(boolean isDraw) {
        isDrawFirstPoint = isDraw;
    }

    /**
     * With scrollable set, drags shift the actual series and the crosshair needs a long press;
     * without it, every touch moves the crosshair.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setIsDrawXAxisText(boolean isDraw) {
        isDrawXAxisText = isDraw;
    }

    public void setIsDrawYAxisText(boolean isDraw) {
        isDrawYAxisText = isDraw;
    }

    public void setMaxY(float maxY) {
        this.maxY = maxY;
    }

    /**
     * Outside VIP mode, only the first and last dots of each series are drawn.
     */
    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public void setMinY(float minY) {
        this.minY = minY;
    }

    public void setMaxX(float maxX) {
        this.maxX = maxX;
    }

    public void setMinX(float minX) {
        this.minX = minX;
    }

    public void setMarginTotal(String marginTotal) { this.marginTotal = marginTotal; }

    public void setTouchCallBack(ITouchCallback touchCallBack) {
        this.touchCallback = touchCallBack;
    }

    /**
     * Called from every constructor. It builds the gesture detector, loads the axis strings from
     * resources over the field defaults, converts margins and line widths from dp, and configures
     * every paint. Night colors are applied only here: from MarketTabConfig.isNightSkin for most
     * paints, but from BaseConfig.IS_NIGHT_SKIN for the guess line.
     */
    public void initPaints() {
        gestureDetector = new GestureDetector(getContext(), gestureListener);

        yAxisExplain = getResources().getString(R.string.bei_shu);
        forecastMultipleLabel = getResources().getString(R.string.yu_ce_bei_shu);
        xAxisExplain = getResources().getString(R.string.geng_xin_ji_lu);

        marginTop = DensityUtil.dp2px(getContext(), 20);

        marginLeft = DensityUtil.dp2px(getContext(), 10);

        marginRight = DensityUtil.dp2px(getContext(), 10);

        marginBottom = DensityUtil.dp2px(getContext(), 10);

        rowLineWidth = DensityUtil.dp2px(getContext(), 0.5f);

        colLineWidth = DensityUtil.dp2px(getContext(), 0.5f);

        xAxisWidth = DensityUtil.dp2px(getContext(), 0.5f);

        yAxisWidth = DensityUtil.dp2px(getContext(), 0.5f);

        rowLinePaint = new Paint();
        rowLinePaint.setColor(0xFFD8D8D8);
        rowLinePaint.setStrokeWidth(rowLineWidth);

        colLinePaint = new Paint();
        colLinePaint.setStrokeWidth(colLineWidth);

        xAxisPaint = new Paint();
        xAxisPaint.setColor(0xFFD8D8D8);//线
        xAxisPaint.setStrokeWidth(xAxisWidth);

        yAxisPaint = new Paint();
        yAxisPaint.setColor(0xFFD8D8D8);//线
        yAxisPaint.setStrokeWidth(yAxisWidth);

        dataLinePaint = new Paint();
        dataLinePaint.setColor(0xFF3C9DFF);
        dataLinePaint.setStrokeWidth(yAxisWidth);
        dataLinePaint.setAntiAlias(true);

        guessLinePaint = new Paint();
        if (BaseConfig.IS_NIGHT_SKIN) {
            guessLinePaint.setColor(0xFF666B74);
        } else {
            guessLinePaint.setColor(0xFFA6A9B6);
        }
        guessLinePaint.setStrokeWidth(yAxisWidth);
        // Dash pattern of 2 px on and 2 px off for the guess line.
        DashPathEffect effects = new DashPathEffect(new float[]{2, 2}, 1);
        guessLinePaint.setPathEffect(effects);
        guessLinePaint.setAntiAlias(true);

        axisTitlePaint = new Paint();
        axisTitlePaint.setColor(0xFF666666);
        axisTitlePaint.setTextSize(DensityUtil.dp2px(getContext(), 10));
        axisTitlePaint.setAntiAlias(true);

        dateTextPaint = new Paint();
        dateTextPaint.setColor(0xFF666666);
        dateTextPaint.setTextSize(DensityUtil.dp2px(getContext(), 12));
        dateTextPaint.setAntiAlias(true);

        valueTextPaint = new Paint();
        valueTextPaint.setColor(0xFF666666);
        valueTextPaint.setTextSize(DensityUtil.dp2px(getContext(), 12));
        valueTextPaint.setAntiAlias(true);

        dataFillPaint = new Paint();
        dataFillPaint.setStyle(Paint.Style.FILL);
        dataFillPaint.setAntiAlias(true);

        guessFillPaint = new Paint();
        guessFillPaint.setStyle(Paint.Style.FILL);
        guessFillPaint.setAntiAlias(true);

        detailRect = new Rect();

        detailRectDrawable = getContext().getResources().getDrawable(R.drawable.market_klinechart_detail_rect);

        crosshairPaint = new Paint();
        crosshairPaint.setColor(0xFF308FFF);
        markerPaint = new Paint();
        markerPaint.setColor(0xFFEB5554);

        crosshairPaint.setStyle(Paint.Style.STROKE);
        // Longer dashes, 10 px on and 2 px off, shared by the crosshair and guideLinePaint.
        DashPathEffect effect = new DashPathEffect(new float[]{10, 2}, 1);
        crosshairPaint.setPathEffect(effect);
        crosshairPaint.setStrokeWidth(2);

        markerTextPaint = new Paint();
        markerTextPaint.setColor(0xFFFFFFFF);
        markerTextPaint.setTextSize(DensityUtil.dp2px(getContext(), 10));
        markerTextPaint.setAntiAlias(true);

        // Overwritten for every dot that drawGuessPoints and drawDataPoints draw.
        pointDrawable = getContext().getResources().getDrawable(R.drawable.base_edit_right_delete_dark);

        guideLinePaint = new Paint();
        guideLinePaint.setStyle(Paint.Style.STROKE);
        guideLinePaint.setPathEffect(effect);
        guideLinePaint.setStrokeWidth(2);
        guideLinePaint.setColor(0xff999999);

        if (MarketTabConfig.isNightSkin) {
            colLinePaint.setColor(0xff040910);
            rowLinePaint.setColor(0xff040910);
            xAxisPaint.setColor(0xff040910);
            yAxisPaint.setColor(0xff040910);
            dateTextPaint.setColor(0xff666b74);
            valueTextPaint.setColor(0xff666b74);
            axisTitlePaint.setColor(0xff666b74);
        }
    }

    /**
     * Lets TextView draw its own content first, then paints the chart over it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawChart(canvas);
    }

    /**
     * Pixel y of each grid row and x of each grid column; onSizeChanged allocates them, and they
     * are null before the first size change.
     */
    public float[] rowPositions;

    public float[] colPositions;

    /**
     * Computes the plot bounds, grid positions and detail box for the new size, then rebuilds both
     * paths so the points follow the resize. Moving plotLeft left and plotRight right by half a
     * line width centers the border strokes on the margins. plotBottom also subtracts rowNum
     * pixels and 10 more: with h 300, marginBottom 30, no extras and rowNum 5, it is 255.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        usableHeight = h - marginTop - bottomExtra;
        plotLeft = marginLeft - rowLineWidth / 2;
        plotRight = w - marginRight + rowLineWidth / 2;
        plotTop = marginTop - colLineWidth / 2;
        plotBottom = h - marginBottom - topExtra - bottomExtra - rowNum - 10;

        rowPositions = new float[rowNum + 1];
        colPositions = new float[colNum + 1];

        int i;
        // Grid rows have their own spacing, independent of plotBottom. With h 300, marginTop 60,
        // marginBottom 30, line width 1.5 and rowNum 5, rowGap = (300 - 60 - 30 - 9) / 5 = 40.2,
        // so the rows run from 60 to 268.5, which is h - marginBottom minus one line width.
        rowGap = (h - marginTop - marginBottom - topExtra - bottomExtra - (rowNum + 1) * rowLineWidth)
                / rowNum;
        // Columns use the same scheme across the width, starting at marginLeft.
        colGap = (w - marginLeft - marginRight - (colNum + 1) * colLineWidth) / colNum;

        for (i = 0; i < rowPositions.length; i++) {
            rowPositions[i] = marginTop + i * (rowGap + rowLineWidth);
        }
        for (i = 0; i < colPositions.length; i++) {
            colPositions[i] = marginLeft + i * (colGap + colLineWidth);
        }

        // Both the data path and the guess path are rebuilt for the new size; touchX is not reset.
        if (dataList != null && dataList.size() > 0) {
            buildDataPath(dataList);
        }
        if (guessList != null && guessList.size() > 0) {
            buildGuessPath(guessList);
        }

        // Detail box: 6 dp right of plotLeft and 2 dp below plotTop, 136 dp wide and 80 dp tall.
        int left = (int) plotLeft + (int) DensityUtil.dp2px(getContext(), 6);
        int right = (int) DensityUtil.dp2px(getContext(), 136) + left;
        int top = (int) plotTop + (int) DensityUtil.dp2px(getContext(), 2);
        int bottom = (int) DensityUtil.dp2px(getContext(), 80) + top;
        detailRect.set(left, top, right, bottom);
    }

    /**
     * One input value: xValue and yValue are data units mapped by the build methods, and data
     * carries the record passed to ITouchCallback.
     */
    public static class ChartPoint {
        public float xValue;

        public float yValue;

        public Object data;

        @Override
        public String toString() {
            return "x:" + xValue + ",y:" + yValue;
        }
    }

    /**
     * Moves every actual point by deltaX, but only if afterwards the first point is still at or
     * left of plotLeft and the last is at or right of plotRight, so a drag cannot pull either end
     * inside the plot. guessPoints and guessPath stay put. The path is rebuilt from the first
     * point at or right of plotLeft, led by the line's crossing with plotLeft, which is also
     * stored in edgePoint.
     */
    public final void shiftData(float deltaX) {
        if (dataPoints != null && dataPoints.size() > 0 && !(((PointF) dataPoints.get(0)).x + deltaX > plotLeft) && !(((PointF) dataPoints.get(dataPoints.size() - 1)).x + deltaX < plotRight)) {
            boolean shiftFinished = false;
            dataPath.reset();
            dataPath.moveTo(plotLeft, plotBottom);


            for (int i = 0; i < dataPoints.size(); i++) {
                ((PointF) dataPoints.get(i)).x = ((PointF) dataPoints.get(i)).x + deltaX;
                if (((PointF) dataPoints.get(i)).x < plotLeft) {

                } else {
                    if (!shiftFinished) {
                        edgePoint = new PointF();
                        if (((PointF) dataPoints.get(i)).x == plotLeft) {
                            dataPath.lineTo(((PointF) dataPoints.get(i)).x, ((PointF) dataPoints.get(i)).y);

                            edgePoint = (PointF) dataPoints.get(i);
                        } else {
                            //左侧超出横坐标区域
                            if (i > 0) {
                                // Linear interpolation back to plotLeft: with the previous point
                                // at (80, 100), this one at (120, 60) and plotLeft 100, diffY =
                                // (60 - 100) / 40 * 20 = -20, so the crossing is at y 80.
                                float diffY = (((PointF) dataPoints.get(i)).y - ((PointF) dataPoints.get(i - 1)).y) / (((PointF) dataPoints.get(i)).x - ((PointF) dataPoints.get(i - 1)).x) * (((PointF) dataPoints.get(i)).x - plotLeft);
                                dataPath.lineTo(plotLeft, ((PointF) dataPoints.get(i)).y - diffY);
                                edgePoint.x = plotLeft;
                                edgePoint.y = ((PointF) dataPoints.get(i)).y - diffY;
                            }
                            dataPath.lineTo(((PointF) dataPoints.get(i)).x, ((PointF) dataPoints.get(i)).y);
                        }
                        shiftFinished = true;
                    } else {
                        dataPath.lineTo(((PointF) dataPoints.get(i)).x, ((PointF) dataPoints.get(i)).y);
                    }
                    if (i == dataPoints.size() - 1) {
                        dataPath.lineTo(((PointF) dataPoints.get(i)).x, plotBottom);
                    }
                }
            }
        }
    }


    /**
     * Feeds the gesture detector first so a long press can set touchActive, then updates touchX or
     * shifts data depending on scrollable and touchActive. Every event is consumed and redrawn. In
     * crosshair updates without scrollable, touchX changes only while the finger is between
     * plotLeft and plotRight.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scrollable) {
                    touchActive = true;
                }
                if (event.getX() >= plotLeft && event.getX() <= plotRight) {
                    touchX = event.getX();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrollable) {
                    touchActive = true;
                    if (event.getX() >= plotLeft && event.getX() <= plotRight) {
                        touchX = event.getX();
                    }
                } else {
                    if (touchActive) {
                        touchX = event.getX();
                    } else {
                        float currentTouchX = event.getX();
                        // A drag must move more than 10 px from the last touchX before the first
                        // shift. After that, each move shifts by the distance since the previous
                        // move: moving from 200 to 185 shifts by -15.
                        if (Math.abs(currentTouchX - touchX) > 10 || hasScrolled) {
                            shiftData(currentTouchX - touchX);
                            touchX = currentTouchX;
                            hasScrolled = true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends both crosshair mode and the drag.
                touchActive = false;
                hasScrolled = false;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){//dispatchTouchEvent 方法在该 view 中的	所有 touch 事件被触发时都会被执行，它的返回值直接决定了后期的 touch 事件（move/down/up）是否由自己来处理
        // The second requestDisallowInterceptTouchEvent call overrides the first, so parent
        // interception on a down follows touchActive as it stands before onTouchEvent handles that
        // down. An up always hands interception back to the parent.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            //手指按下时禁止父布局拦截触摸事件
            getParent().requestDisallowInterceptTouchEvent(true);
            if (touchActive) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP){
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}
