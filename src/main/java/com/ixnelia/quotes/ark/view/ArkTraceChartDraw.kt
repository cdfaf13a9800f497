/*
 * Paints a chart one segment at a time: for each pair of neighbouring entities it draws the top
 * chart's left and right series, B/S markers beside the right series, and the bottom chart's
 * series. Line drawing goes to DrawChartUtils.drawChart, most of it through selectDrawChart.
 * setPaintColor stores the top and bottom option sets and colours their paints. Both drawing and
 * the overridden min/max scale methods read those options, so setPaintColor must run first.
 * mTypeIndex, set by switchBottomChartType, chooses between one bottom curve and a stacked
 * two-line bottom series for drawing and for the child-left scale.
 */
package com.ixnelia.quotes.ark.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

import androidx.core.content.ContextCompat

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.DensityUtil
import com.evdevan.comm.utils.StringHelper
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.toFloatDefault
import com.ixnelia.base.BaseChartEntity
import com.ixnelia.base.BaseChartView
import com.ixnelia.chart.DrawChartUtils
import com.ixnelia.options.BaseDrawOptions
import com.ixnelia.options.ChartDrawOptions
import com.ixnelia.quotes.R

import unnamed.ChartPainter

class ArkTraceChartDraw : ChartPainter<BaseChartEntity?> {
    //topView
    var mTopChart: ChartDrawOptions? = null
    
    //bottomView
    var mBottomChart: ChartDrawOptions? = null
    
    //底部副图View 绘制类型
    // 0 普通曲线
    // 1 多色曲线
    var mTypeIndex = 0
    /**
     * Shared by every B/S marker; setPaintColor makes it 8 dp, centre-aligned, filled and white,
     * and drawCircleChart draws with it unchanged.
     */
    val textPaint: Paint = Paint()
    /**
     * Only the View constructor assigns it, and setPaintColor always reads it. An instance made
     * with the empty constructor therefore throws on setPaintColor unless context is assigned
     * first.
     */
    lateinit var context: Context
    
    constructor() {}
    constructor(mView: View) {
        context = mView.context
    }
    
    /**
     * Passes the previous and current x/value pairs to DrawChartUtils.drawChart, using the
     * options' own chartType and paint. mCurrentValue1 and defPain go through unchanged, and null
     * options draw nothing.
     */
    fun selectDrawChart(
        drawChartOptions: BaseDrawOptions?,
        baseChartView: BaseChartView,
        canvas: Canvas,
        mChartLastX: Float,
        mLastValue: String?,
        mChartCurrentX: Float,
        mCurrentValue: String?,
        mCurrentValue1: String? = null,
        defPain: Paint = Paint()
    ) {
        if (drawChartOptions == null)
            return
        
        DrawChartUtils.drawChart(
            drawChartOptions,
            baseChartView,
            drawChartOptions.chartType,
            canvas,
            drawChartOptions.paint,
            mChartLastX,
            mLastValue,
            mChartCurrentX,
            mCurrentValue,
            mCurrentValue1,
            defPain
        )
    }
    
    /**拐点圆形
     * @param baseChartView
     * @param canvas
     * @param mChartCurrentX
     * @param cvalue
     * @param trace
     * @param drawChartOptions
     */
    fun drawCircleChart(
        baseChartView: BaseChartView,
        canvas: Canvas,
        mChartCurrentX: Float,
        cvalue: String?,
        trace: String?,
        drawChartOptions: BaseDrawOptions?
    ) {
        val cMainRightY = baseChartView.getMainRightY(toFloatDefault(cvalue, 0f))
        if (drawChartOptions == null) {
            return
        }
        val paint = drawChartOptions!!.paint
        val radius = DensityUtil.dip2px(baseChartView.context, drawChartOptions.radius)
        
        // A null or empty trace means this point has no marker, so nothing is drawn.
        if (trace.isNullOrEmpty()) {
            return
        }
        val text: String
        // The match ignores case, so "buy" or "BUY" gives a B in shaderColor, and any other
        // non-empty text gives an S in shaderColor1. The colour is written into the options' own
        // paint and stays there after this call.
        if (trace.equals("buy", true)) {
            paint.color = drawChartOptions.shaderColor
            text = "B"
        } else {
            paint.color = drawChartOptions.shaderColor1
            text = "S"
        }
        
        val fop = textPaint.fontMetrics
        val dis = radius
        val rectF = RectF()
        rectF.top = cMainRightY - dis
        rectF.bottom = cMainRightY + dis
        // Only the horizontal half-width is divided by mScaleX. With radius 10 px and mScaleX 2,
        // the rect spans 5 units either side of x, which becomes 10 px again under a horizontal
        // canvas scale of mScaleX.
        rectF.left = mChartCurrentX - dis / baseChartView.mScaleX
        rectF.right = mChartCurrentX + dis / baseChartView.mScaleX
        canvas.drawOval(rectF, paint)
        // textPaint is centre-aligned, so x is the letter's centre. The baseline sits half a
        // radius below the circle's centre, e.g. 5 px for a 10 px radius.
        canvas.drawText(text, mChartCurrentX, cMainRightY + (dis * 0.5f), textPaint)
    }
    
    /**
     * Both entities are dereferenced with !! whenever a series is configured, so they must be
     * non-null then. position is compared with baseChartView.stopIndex to decide whether the
     * current point gets its own marker.
     */
    override fun drawTranslated(
        lastPoint: BaseChartEntity?,
        curPoint: BaseChartEntity?,
        lastX: Float,
        curX: Float,
        canvas: Canvas,
        baseChartView: BaseChartView,
        position: Int
    ) {
        //1、上图进行绘制
        if (mTopChart != null) {
            val options = mTopChart!!
            //主图左侧图形
            var drawChartOptions: BaseDrawOptions?
            drawChartOptions = options.left
            // The left top series uses aa, with no extra value and a fresh default Paint.
            if (drawChartOptions != null) {
                selectDrawChart(
                    drawChartOptions,
                    baseChartView,
                    canvas,
                    lastX,
                    lastPoint!!.aa,
                    curX,
                    curPoint!!.aa,
                    null,
                    Paint()
                )
            }
            //主图右侧图形
            drawChartOptions = options.right
            if (drawChartOptions != null) {
                // The otherTop paint, already coloured by setPaintColor, becomes the default paint
                // for the right series, and aaTop goes along as the extra value. A new Paint is
                // used when otherTop is absent.
                var defPain: Paint = options.otherTop?.paint ?: Paint()
                selectDrawChart(
                    drawChartOptions,
                    baseChartView,
                    canvas,
                    lastX,
                    lastPoint!!.bb,
                    curX,
                    curPoint!!.bb,
                    curPoint!!.aaTop,
                    defPain
                )
                
                // The current point is marked only when position equals stopIndex, while the call
                // below marks the previous point on every segment. Each point is thus marked as a
                // segment's left end, and the point at stopIndex also as a right end.
                if (position == baseChartView.stopIndex) {
                    val stopX = curX
                    /**绘制拐点圆和对应的符号  */
                    drawCircleChart(
                        baseChartView,
                        canvas,
                        stopX,
                        curPoint!!.bb,
                        curPoint!!.aaTop,
                        options.otherTop
                    )
                }
                // This runs after the right series is drawn, so the marker covers the line at
                // lastX.
                drawCircleChart(
                    baseChartView,
                    canvas,
                    lastX,
                    lastPoint!!.bb,
                    lastPoint!!.aaTop,
                    options.otherTop
                )
            }
        }
        
        //2、副图------ 需要考虑右图单独绘制的情况
        if (mBottomChart != null) {
            val options = mBottomChart!!
            var drawChartOptions: BaseDrawOptions?
            //副图左侧图形
            if (mTypeIndex == 0) {
                // In mode 0 there is one bottom curve from cc; any other mTypeIndex value takes
                // the two-line branch.
                drawChartOptions = options.left
                if (drawChartOptions != null) {
                    //绘制副图
                    selectDrawChart(
                        drawChartOptions,
                        baseChartView,
                        canvas,
                        lastX,
                        lastPoint!!.cc,
                        curX,
                        curPoint!!.cc,
                        null,
                        Paint()
                    )
                }
            } else {
                // This branch reads entries 0 and 1 of leftPaintList and of both entities' ccList.
                // A null leftPaintList skips both lines, while a null ccList passes null values to
                // drawChart.
                val leftPaintList = options.leftPaintList
                if (leftPaintList != null) {
                    val drawChartOptionsA =
                        leftPaintList[0]!!//结构好的话 这里可以优化
                    drawChartOptions = drawChartOptionsA
                    var c: String? = null
                    var a1: String? = null
                    //第一根线
                    c = curPoint!!.ccList?.get(0)
                    a1 = lastPoint!!.ccList?.get(0)
                    DrawChartUtils.drawChart(
                        drawChartOptions,
                        baseChartView,
                        drawChartOptions.chartType,
                        canvas,
                        drawChartOptions.paint,
                        lastX,
                        a1,
                        curX,
                        c,
                        null,
                        Paint()
                    )
                    //第二根线 取前两项之和
                    val drawChartOptionsC =
                        leftPaintList[1]!!
                    drawChartOptions = drawChartOptionsC
                    val curSecond = curPoint!!.ccList?.get(1)
                    val lastSecond = lastPoint!!.ccList?.get(1)
                    // The second line is stacked: with ccList ["3", "4"] the first line is drawn
                    // at 3 and the second at 7.
                    val cc: String? = StringHelper.add(c, curSecond)
                    val a1c: String? = StringHelper.add(a1, lastSecond)
                    c = cc
                    a1 = a1c
                    DrawChartUtils.drawChart(
                        drawChartOptions,
                        baseChartView,
                        drawChartOptions.chartType,
                        canvas,
                        drawChartOptions.paint,
                        lastX,
                        a1,
                        curX,
                        c,
                        null,
                        Paint()
                    )
                }
            }
            
            //副图右侧图形
            drawChartOptions = options.right
            // The bottom right series uses dd in both modes.
            if (drawChartOptions != null) {
                selectDrawChart(
                    drawChartOptions,
                    baseChartView,
                    canvas,
                    lastX,
                    lastPoint!!.dd,
                    curX,
                    curPoint!!.dd,
                    null,
                    Paint()
                )
            }
        }
        
    }
    
    //以下四个方法 计算主图的最大最小值 用于刻度值
    public override fun getLeftMaxValue(curPoint: BaseChartEntity?): Double {
        // Returns 0.0 unless the point, mTopChart and its left options all exist. Otherwise it
        // returns aa, read with a 0.0 default, widened by aaTop only when isNeedOther is 1. For
        // example, aa "5", aaTop "8" and isNeedOther 1 give a max of 8 here and a min of 5 in
        // getLeftMinValue.
        if (curPoint != null && mTopChart != null && mTopChart!!.left != null) {
            var item: Double
            item = toDoubleOrDefault(curPoint.aa, 0.0)
            
            if (mTopChart!!.isNeedOther == 1) {
                item = Math.max(item, toDoubleOrDefault(curPoint.aaTop, 0.0))
            }
            
            return item
        }
        return 0.0
    }
    
    public override fun getLeftMinValue(curPoint: BaseChartEntity?): Double {
        if (curPoint != null && mTopChart != null && mTopChart!!.left != null) {
            var item: Double
            item = toDoubleOrDefault(curPoint.aa, 0.0)
            
            if (mTopChart!!.isNeedOther == 1) {
                item = Math.min(item, toDoubleOrDefault(curPoint.aaTop, 0.0))
            }
            
            return item
        }
        return 0.0
    }
    
    /**
     * The right axis follows the same scheme with bb, and aaTop joins only when isNeedOther is 2.
     * So a given isNeedOther value folds aaTop into at most one side of the top scale.
     */
    public override fun getRightMaxValue(curPoint: BaseChartEntity?): Double {
        if (curPoint != null && mTopChart != null && mTopChart!!.right != null) {
            var item: Double
            item = toDoubleOrDefault(curPoint.bb, 0.0)
            if (mTopChart!!.isNeedOther == 2) {
                item = Math.max(item, toDoubleOrDefault(curPoint.aaTop, 0.0))
            }
            
            return item
        }
        return 0.0
    }
    
    public override fun getRightMinValue(curPoint: BaseChartEntity?): Double {
        if (curPoint != null && mTopChart != null && mTopChart!!.right != null) {
            var item: Double
            item = toDoubleOrDefault(curPoint.bb, 0.0)
            
            if (mTopChart!!.isNeedOther == 2) {
                item = Math.min(item, toDoubleOrDefault(curPoint.aaTop, 0.0))
            }
            
            return item
        }
        return 0.0
    }
    
    /**
     * The child scale follows mTypeIndex as drawTranslated does. In mode 0 it uses cc, widened by
     * aaBottom when isNeedOther is 1, and returns 0.0 if the left options are null.
     */
    public override fun getChildLeftMaxValue(curPoint: BaseChartEntity?): Double {
        if (curPoint == null || mBottomChart == null)
            return 0.0
        val options = mBottomChart!!
        if (mTypeIndex == 0) {
            if (options.left != null) {
                
                val a = toDoubleOrDefault(curPoint.cc, 0.0)
                return if (mBottomChart!!.isNeedOther == 1)
                    (Math.max(a, toDoubleOrDefault(curPoint.aaBottom, 0.0)))
                else a
                
            }
        } else {
            // Each ccList entry is paired with leftPaintList at the same index, and entries whose
            // options are null or hidden are skipped. maxValue starts at 0.0, so the result is
            // never below zero: ["2", "5"] with both shown gives 5, and all-negative values give
            // 0.0.
            var maxValue = 0.0
            var i = 0
            curPoint.ccList?.forEach { item ->
                val p = options.leftPaintList?.get(i)//返回结果按照config中形式相同
                i++
                if (p != null && p.isShow) {
                    maxValue = Math.max(maxValue, toDoubleOrDefault(item, 0.0))
                }
            }
            return maxValue
        }
        return 0.0
    }
    
    public override fun getChildLeftMinValue(curPoint: BaseChartEntity?): Double {
        if (curPoint == null || mBottomChart == null)
            return 0.0
        val options = mBottomChart!!
        if (mTypeIndex == 0) {
            if (options.left != null) {
                val a = toDoubleOrDefault(curPoint.cc, 0.0)
                return if (mBottomChart!!.isNeedOther == 1)
                    (Math.min(a, toDoubleOrDefault(curPoint.aaBottom, 0.0)))
                else a
                
            }
        } else {
            // minVal starts at 0.0, so the result is never above zero: ["2", "5"] gives 0.0, and
            // ["-3", "5"] gives -3.
            var minVal = 0.0
            var i = 0
            curPoint.ccList?.forEach { item ->
                val p = options.leftPaintList?.get(i)//返回结果按照config中形式相同
                i++
                if (p != null && p.isShow) {
                    minVal = Math.min(minVal, toDoubleOrDefault(item, 0.0))
                }
            }
            return minVal
        }
        return 0.0
    }
    
    public override fun getChildRightMaxValue(curPoint: BaseChartEntity?): Double {
        // The right child axis uses dd, widened by aaBottom only when isNeedOther is 2, against 1
        // for the left side.
        if (curPoint == null || mBottomChart == null || mBottomChart!!.right == null)
            return 0.0
        val a = toDoubleOrDefault(curPoint.dd, 0.0)
        return if (mBottomChart!!.isNeedOther == 2)
            (Math.max(a, toDoubleOrDefault(curPoint.aaBottom, 0.0)))
        else a
    }
    
    public override fun getChildRightMinValue(curPoint: BaseChartEntity?): Double {
        if (curPoint == null || mBottomChart == null || mBottomChart!!.right == null)
            return 0.0
        val a = toDoubleOrDefault(curPoint.dd, 0.0)
        return if (mBottomChart!!.isNeedOther == 2)
            (Math.min(a, toDoubleOrDefault(curPoint.aaBottom, 0.0)))
        else a
    }
    
    /**
     * 设置颜色值    以及全局设置
     */
    private fun setSizeColor(drawChartOptions: BaseDrawOptions?, isNightSkin: Boolean) {
        // Copies anti-aliasing, stroke width, text size, style and a skin-dependent colour
        // resource into the options' own paint, which selectDrawChart and drawCircleChart later
        // draw with.
        if (drawChartOptions != null) {
            drawChartOptions.paint.isAntiAlias = true
            drawChartOptions.paint.strokeWidth = drawChartOptions.strokeWidth
            drawChartOptions.paint.textSize = drawChartOptions.textSize.toFloat()
            drawChartOptions.paint.style = drawChartOptions.style
            drawChartOptions.paint.color = if (isNightSkin) ContextCompat.getColor(
                context,
                drawChartOptions.colorNight
            ) else ContextCompat.getColor(context, drawChartOptions.color)
        }
    }
    
    /**
     * 设置切换主题的时候  画笔的颜色数据集合
     */
    override fun setPaintColor(
        mTopChart: ChartDrawOptions?,
        mBottomChart: ChartDrawOptions?
    ) {
        // The skin flag is read once per call, so a change to BaseConfig.IS_NIGHT_SKIN shows only
        // after the next setPaintColor.
        val isNightSkin = BaseConfig.IS_NIGHT_SKIN
        // Drawing and every scale method read these fields, so replacing the options also replaces
        // what the axes are computed from.
        this.mTopChart = mTopChart
        this.mBottomChart = mBottomChart
        
        if (mTopChart != null) {
            setSizeColor(mTopChart.left, isNightSkin)
            setSizeColor(mTopChart.center, isNightSkin)
            setSizeColor(mTopChart.right, isNightSkin)
            setSizeColor(mTopChart.otherTop, isNightSkin)
        }
        if (this.mBottomChart != null) {
            setSizeColor(this.mBottomChart!!.left, isNightSkin)
            setSizeColor(this.mBottomChart!!.right, isNightSkin)
            setSizeColor(this.mBottomChart!!.otherBottom, isNightSkin)
        }
        
        /**针对圆形文字的颜色需要*/
        val f = DensityUtil.dip2px(context, 8f).toFloat()
        // The textPaint setup sits outside the null checks, so it runs on every call and needs
        // context even when both charts are null.
        textPaint.isAntiAlias = true
        textPaint.textSize = f
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.style = Paint.Style.FILL
        textPaint.color = ContextCompat.getColor(context, R.color.white)
    }
    
    /**
     * 绘制中心文字
     * @param baseChartView
     * @param canvas
     */
    override fun drawCenterText(canvas: Canvas, baseChartView: BaseChartView) {
    }
    
    /**
     * 切换指标显示
     * @param mIndex
     */
    fun switchBottomChartType(mIndex: Int) {
        // Only stores the mode; the next drawTranslated and child-left scale calls use it, and
        // nothing here triggers a redraw.
        mTypeIndex = mIndex
    }
}
