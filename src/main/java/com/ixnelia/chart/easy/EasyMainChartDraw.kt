/*
 * Paints a two-panel line chart, one segment per pair of neighbouring points. setPaintColor must
 * run first: it stores the top and bottom ChartDrawOptions and sets up their paints for day or
 * night skin. Until then the draw methods do nothing and every range getter returns 0.0.
 * drawTranslated maps series to fields: top left uses aa, top right bb, bottom left cc, bottom
 * right dd, with aaTop or aaBottom passed as the secondary value. The eight min/max getters give
 * one point's range per axis, and add the secondary value when isNeedOther() names that side (1
 * left, 2 right).
 */
package com.ixnelia.chart.easy

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import androidx.core.content.ContextCompat

import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.toStr
import com.ixnelia.base.BaseChartEntity
import com.ixnelia.base.BaseChartView
import com.ixnelia.chart.DrawChartUtils
import com.ixnelia.chart.R
import com.ixnelia.options.BaseDrawOptions
import com.ixnelia.options.ChartDrawOptions

import unnamed.ChartPainter

import kotlin.math.max
import kotlin.math.min

class EasyMainChartDraw() : ChartPainter<BaseChartEntity> {

    /**
     * Only the View constructor sets this. After the no-arg constructor, setSizeColor throws as
     * soon as it reads it.
     */
    lateinit var context: Context
    /**
     * Top-panel options stored by setPaintColor; drawing and the top range getters read them and
     * fall back to no-op or 0.0 while null.
     */
    var mTopChart: ChartDrawOptions? = null
    /**
     * Bottom-panel options; may stay null, which disables bottom drawing and makes the four child
     * getters return 0.0.
     */
    var mBottomChart: ChartDrawOptions? = null


    ////////////////////////////////////初始化代码/////////////////////////////////////////////
    constructor(view: View) : this() {
        context = view.context
    }


    //设置导出数据到左右两边y轴和中间文字
    override fun setPaintColor(topChart: ChartDrawOptions, bottomChart: ChartDrawOptions?) {
        // Read once so every paint set up in this call uses the same skin.
        val isNight = BaseConfig.IS_NIGHT_SKIN

        mTopChart = topChart
        mBottomChart = bottomChart

        // The top panel also sets up center (used by drawCenterText) and otherTop (the secondary
        // paint for top series).
        topChart?.run {
            setSizeColor(left, isNight)
            setSizeColor(center, isNight)
            setSizeColor(right, isNight)
            setSizeColor(otherTop, isNight)
        }

        // The bottom panel has no center; otherBottom is the secondary paint for bottom series.
        mBottomChart?.run {
            setSizeColor(left, isNight)
            setSizeColor(right, isNight)
            setSizeColor(otherBottom, isNight)
        }
    }


    ///////////////////////////////////////////画折线图//////////////////////////////////////////////

    private fun setSizeColor(chart: BaseDrawOptions?, isNight: Boolean) {
        // Copies the option's strokeWidth, textSize and style into its own paint, then resolves
        // colorNight or color through context. A null option is skipped.
        chart?.run {
            paint.isAntiAlias = true
            paint.strokeWidth = strokeWidth
            paint.textSize = textSize.toFloat()
            paint.style = style
            paint.color = if (isNight) ContextCompat.getColor(context, colorNight)
            else ContextCompat.getColor(context, color)
        }
    }

    /**
     * 绘制文字
     * @param canvas
     */
    override fun drawCenterText(canvas: Canvas, view: BaseChartView) {
        val center = mTopChart?.center
        // Nothing is drawn unless the top options define a center style; both labels use that
        // paint.
        center?.let {
            val text = toStr(R.string.gujia2) + toStr(R.string.trade_gangyuan)
            val lenght = it.paint.measureText(text)
            // top is negative, so descent minus top is the full glyph height. Adding it to a.top +
            // m2DIP puts the baseline low enough that the whole glyph lies inside the rect.
            val marginTop = it.paint.fontMetrics.run { descent - top }
            view.mCenterRect.let { a ->
                canvas.drawText(toStr(R.string.can_yu_zhe_shu_liang) + toStr(R.string.base_ge), 0f, a.top + view.m2DIP + marginTop, center.paint)
                // The right label is measured first so that it ends m2DIP inside
                // mCenterRect.right; the other label starts at x = 0.
                canvas.drawText(text, a.right - view.m2DIP - lenght, a.top + view.m2DIP + marginTop, center.paint)
            }
        }
    }

    /**
     * Each call draws one segment from lastX to curX for every configured series. Series drawn
     * later paint over earlier ones, so draw order decides which line shows where they cross.
     */
    override fun drawTranslated(lastPoint: BaseChartEntity,
                                curPoint: BaseChartEntity,
                                lastX: Float, curX: Float,
                                canvas: Canvas, view: BaseChartView,
                                position: Int) {


        mTopChart?.also {

            // leftDrawFirst true draws left then right, so the right series ends on top; false
            // reverses this.
            if (it.leftDrawFirst) {
                it.left?.also { chart ->
                    val lastData = lastPoint.aa
                    val curData = curPoint.aa
                    // Only the current point's aaTop is passed; the secondary value has no
                    // previous point and is drawn from curX alone.
                    val other = curPoint.aaTop
                    // A missing otherTop falls back to a fresh default Paint, so the secondary
                    // value still gets a paint.
                    val paint = it.otherTop?.paint ?: Paint()
                    selectDrawChart(chart, view, canvas, lastX, lastData, curX, curData, other, paint)
                }
                it.right?.also { chart ->
                    val lastData = lastPoint.bb
                    val curData = curPoint.bb
                    val other = curPoint.aaTop
                    val paint = it.otherTop?.paint ?: Paint()
                    selectDrawChart(chart, view, canvas, lastX, lastData, curX, curData, other, paint)
                }
            } else {
                it.right?.also { chart ->
                    val lastData = lastPoint.bb
                    val curData = curPoint.bb
                    val other = curPoint.aaTop
                    val paint = it.otherTop?.paint ?: Paint()
                    selectDrawChart(chart, view, canvas, lastX, lastData, curX, curData, other, paint)
                }
                it.left?.also { chart ->
                    val lastData = lastPoint.aa
                    val curData = curPoint.aa
                    val other = curPoint.aaTop
                    val paint = it.otherTop?.paint ?: Paint()
                    selectDrawChart(chart, view, canvas, lastX, lastData, curX, curData, other, paint)
                }
            }

            // The bottom panel is drawn only inside the top block, so it is skipped whenever
            // mTopChart is null.
            mBottomChart?.also { bottom ->

                if (bottom.leftDrawFirst) {
                    bottom.left?.also { chart ->
                        val lastData = lastPoint.cc
                        val curData = curPoint.cc
                        // Bottom series use aaBottom and otherBottom in the way the top series use
                        // aaTop and otherTop.
                        val other = curPoint.aaBottom
                        val paint = bottom.otherBottom?.paint ?: Paint()
                        selectDrawChart(chart, view, canvas, lastX, lastData, curX, curData, other, paint)
                    }
                    bottom.right?.also { chart ->
                        val lastData = lastPoint.dd
                        val curData = curPoint.dd
                        val other = curPoint.aaBottom
                        val paint = bottom.otherBottom?.paint ?: Paint()
                        selectDrawChart(chart, view, canvas, lastX, lastData, curX, curData, other, paint)
                    }
                } else {
                    bottom.right?.also { chart ->
                        val lastData = lastPoint.dd
                        val curData = curPoint.dd
                        val other = curPoint.aaBottom
                        val paint = bottom.otherBottom?.paint ?: Paint()
                        selectDrawChart(chart, view, canvas, lastX, lastData, curX, curData, other, paint)
                    }
                    bottom.left?.also { chart ->
                        val lastData = lastPoint.cc
                        val curData = curPoint.cc
                        val other = curPoint.aaBottom
                        val paint = bottom.otherBottom?.paint ?: Paint()
                        selectDrawChart(chart, view, canvas, lastX, lastData, curX, curData, other, paint)
                    }
                }
            }
        }
    }

    override fun getChildLeftMaxValue(point: BaseChartEntity?): Double {
        var maxValue = 0.0
        point?.also {
            mBottomChart?.run {
                left?.also {
                    maxValue = point.cc.toDoubleOrDefault(0.0)
                    if (isNeedOther() == 1) {
                        maxValue = max(maxValue, point.aaBottom.toDoubleOrDefault(0.0))
                    }
                }
            }
        }
        return maxValue
    }

    /**
     * Same path as the maximum but takes the lower value. Secondary text that falls back to the
     * 0.0 default can therefore pull the minimum down to 0.0.
     */
    override fun getChildLeftMinValue(point: BaseChartEntity?): Double {
        var minValue = 0.0
        point?.also {
            mBottomChart?.run {
                left?.also {
                    minValue = point.cc.toDoubleOrDefault(0.0)
                    if (isNeedOther() == 1) {
                        minValue = min(minValue, point.aaBottom.toDoubleOrDefault(0.0))
                    }
                }
            }
        }
        return minValue
    }

    /**
     * Bottom-right maximum from dd; aaBottom counts only when isNeedOther() is 2, so the secondary
     * value joins one axis at a time.
     */
    override fun getChildRightMaxValue(point: BaseChartEntity?): Double {
        var maxValue = 0.0
        point?.also {
            mBottomChart?.run {
                right?.also {
                    maxValue = point.dd.toDoubleOrDefault(0.0)
                    if (isNeedOther() == 2) {
                        maxValue = max(maxValue, point.aaBottom.toDoubleOrDefault(0.0))
                    }
                }
            }
        }
        return maxValue
    }

    /**
     * Bottom-right minimum: the lower of dd and, when isNeedOther() is 2, aaBottom; 0.0 when the
     * panel, right series or point is missing.
     */
    override fun getChildRightMinValue(point: BaseChartEntity?): Double {
        var minValue = 0.0
        point?.also {
            mBottomChart?.run {
                right?.also {
                    minValue = point.dd.toDoubleOrDefault(0.0)
                    if (isNeedOther() == 2) {
                        minValue = min(minValue, point.aaBottom.toDoubleOrDefault(0.0))
                    }
                }
            }
        }
        return minValue
    }

    /**
     * Top-left maximum from aa, raised to aaTop when isNeedOther() is 1. For example aa "3" and
     * aaTop "2" stay at 3.0.
     */
    override fun getLeftMaxValue(point: BaseChartEntity?): Double {
        var maxValue = 0.0
        point?.also {
            mTopChart?.run {
                left?.also {
                    maxValue = point.aa.toDoubleOrDefault(0.0)
                    if (isNeedOther() == 1) {
                        maxValue = max(maxValue, point.aaTop.toDoubleOrDefault(0.0))
                    }
                }
            }
        }
        return maxValue
    }

    /**
     * Top-left minimum: the lower of aa and, when isNeedOther() is 1, aaTop; 0.0 when any part is
     * missing.
     */
    override fun getLeftMinValue(point: BaseChartEntity?): Double {
        var minValue = 0.0
        point?.also {
            mTopChart?.run {
                left?.also {
                    minValue = point.aa.toDoubleOrDefault(0.0)
                    if (isNeedOther() == 1) {
                        minValue = min(minValue, point.aaTop.toDoubleOrDefault(0.0))
                    }
                }
            }
        }
        return minValue
    }

    /**
     * Top-right maximum from bb, with aaTop included only when isNeedOther() is 2.
     */
    override fun getRightMaxValue(point: BaseChartEntity?): Double {
        var maxValue = 0.0
        point?.also {
            mTopChart?.run {
                right?.also {
                    maxValue = point.bb.toDoubleOrDefault(0.0)
                    if (isNeedOther() == 2) {
                        maxValue = max(maxValue, point.aaTop.toDoubleOrDefault(0.0))
                    }
                }
            }
        }
        return maxValue
    }

    /**
     * Top-right minimum: the lower of bb and, when isNeedOther() is 2, aaTop. For example bb "4"
     * and aaTop "1" give 1.0.
     */
    override fun getRightMinValue(point: BaseChartEntity?): Double {
        var minValue = 0.0
        point?.also {
            mTopChart?.run {
                right?.also {
                    minValue = point.bb.toDoubleOrDefault(0.0)
                    if (isNeedOther() == 2) {
                        minValue = min(minValue, point.aaTop.toDoubleOrDefault(0.0))
                    }
                }
            }
        }
        return minValue
    }


    /////////////////////////// util/////////////////////////////////////////////////////

    /**
     * 画图
     */
    fun selectDrawChart(chart: BaseDrawOptions?,
                        view: BaseChartView,
                        canvas: Canvas,
                        lastX: Float, lastValue: String?,
                        curX: Float, value: String?,
                        value2: String? = null,
                        paint2: Paint = Paint()) {


        // Passes the segment to DrawChartUtils with the option's own chartType and paint, while
        // paint2 styles value2. A null option draws nothing.
        chart?.also {
            DrawChartUtils.drawChart(chart, view, chart.chartType, canvas, chart.paint, lastX, lastValue, curX, value, value2, paint2)

        }

    }
}
