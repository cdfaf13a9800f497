/*
 * Draws a chart with a top and a bottom panel, one segment at a time, joining a previous entity at
 * lastX to the current entity at curX. setPaintColor must run first: it stores the top and bottom
 * options, creates the CustomizeDrawChart helper and styles every configured paint for day or
 * night. drawTranslated then sends each single series to DrawChartUtils.drawChart and each paint
 * list to selectPainsListDrawChart, which maps direction codes 1 to 4 onto the aa, bb, cc and dd
 * lists. The eight min and max methods give per-point axis extents for the top panel (aa, bb) and
 * the bottom panel (cc, dd), counting only list entries whose paint is shown.
 */
package com.ixnelia.chart.complex

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.toDoubleOrDefault
import com.ixnelia.base.BaseChartEntity
import com.ixnelia.base.BaseChartType
import com.ixnelia.base.BaseChartView
import com.ixnelia.chart.CustomizeDrawChart
import com.ixnelia.chart.DrawChartUtils
import com.ixnelia.options.BaseDrawOptions
import com.ixnelia.options.ChartDrawOptions
import unnamed.ChartPainter

class ComplexMainChartDraw : ChartPainter<BaseChartEntity> {
    /**
     * Leaves context uninitialized, so an instance built this way cannot style paints;
     * setSizeColor reads context.
     */
    constructor() {}

    /**
     * Assigned only by the View constructor and used only to resolve color resources in
     * setSizeColor.
     */
    lateinit var context: Context
    /**
     * Top panel options, assigned by setPaintColor; while null, drawTranslated skips the top panel
     * and the left/right extent methods return their fallbacks.
     */
    var mTopChart: ChartDrawOptions?= null
    /**
     * Bottom panel options, nullable in setPaintColor; while null, drawTranslated skips the bottom
     * panel and the child extent methods return their fallbacks.
     */
    var mBottomChart: ChartDrawOptions?= null
    /**
     * Null until setPaintColor runs and replaced on every call to it; while null, customized list
     * drawing does nothing because of the safe call.
     */
    var customize: CustomizeDrawChart?= null
    constructor(view: View) : this() {
        context = view.context
    }

    /**
     * A null option is ignored, and a null paint makes each assignment a no-op through the safe
     * calls; colorNight and color are color resource ids resolved against context, picked by
     * isNight.
     */
    private fun setSizeColor(chart: BaseDrawOptions?, isNight: Boolean){
        if (chart!= null) {
            chart!!.paint?.isAntiAlias = true
            chart!!.paint?.strokeWidth = chart!!.strokeWidth
            if (isNight) {
                chart!!.paint?.color = ContextCompat.getColor(context, chart.colorNight)
            } else {
                chart!!.paint?.color = ContextCompat.getColor(context, chart.color)
            }
        }
    }

    /**
     * Returns without drawing, so this painter adds no centre text.
     */
    override fun drawCenterText(canvas: Canvas, view: BaseChartView) {
        return
    }

    /**
     * Thin null guard around DrawChartUtils.drawChart; value2 and paint2 carry an optional second
     * value and its paint, and a new Paint is made per call when paint2 is omitted.
     */
    fun selectDrawChart(chart: BaseDrawOptions?,
                        chartType: BaseChartType,
                        view: BaseChartView,
                        canvas: Canvas,
                        paint: Paint,
                        lastX: Float,
                        lastValue: String?,
                        curX: Float,
                        value: String?,
                        value2: String? = null,
                        paint2: Paint = Paint()){
        if (chart!= null) {
            DrawChartUtils.drawChart(chart, view, chartType, canvas, paint, lastX, lastValue, curX, value, value2, paint2)
        }
    }

    /**
     * With isNeedCustomize the whole list goes to customize, keyed by customizeFlag and direction;
     * otherwise each shown paint at index i draws entry i of the entity list chosen by direction.
     */
    fun selectPainsListDrawChart(isNeedCustomize: Boolean,
                                 customizeFlag: String,
                                 direction: Int,
                                 view: BaseChartView,
                                 canvas: Canvas,
                                 lastX: Float,
                                 curX: Float,
                                 last: BaseChartEntity,
                                 cur: BaseChartEntity,
                                 paintList: ArrayList<BaseDrawOptions>? = null){
        if (isNeedCustomize) {
            customize?.testDrawChart(direction, customizeFlag, paintList, view, canvas, lastX, curX, last, cur)
        } else {
            if (paintList!= null) {
                // The paint's index selects the value, so entry i of each entity list must exist
                // for every shown paint in paintList.
                for ((number, paint) in paintList!!.withIndex()) {
                    if (paint.isShow) {
                        var prevValue: String? = null
                        var curValue: String? = null
                        // Example: direction 3 and index 1 draw from last.ccList[1] to
                        // cur.ccList[1]; a direction outside 1 to 4 leaves both values null but
                        // drawChart is still called.
                        when (direction) {
                            1 -> {
                                prevValue = last.aaList?.get(number)
                                curValue = cur.aaList?.get(number)
                            }
                            2 -> {
                                prevValue = last.bbList?.get(number)
                                curValue = cur.bbList?.get(number)
                            }
                            3 -> {
                                prevValue = last.ccList?.get(number)
                                curValue = cur.ccList?.get(number)
                            }
                            4 -> {
                                prevValue = last.ddList?.get(number)
                                curValue = cur.ddList?.get(number)
                            }
                        }
                        // Each list entry uses its own chart type and paint, with no second value
                        // and a new Paint as paint2.
                        DrawChartUtils.drawChart(paint, view, paint.chartType, canvas, paint.paint, lastX, prevValue, curX, curValue, null, Paint())
                    }
                }
            }
        }
    }

    /**
     * Draw order is top panel then bottom panel, and within each the single left series, the left
     * list, the single right series, then the right list, so later series paint over earlier ones.
     */
    override fun drawTranslated(
        lastPoint: BaseChartEntity, curPoint: BaseChartEntity,
        lastX: Float, curX: Float,
        canvas: Canvas, view: BaseChartView,
        position: Int
    ) {
        if(mTopChart != null) {
            // The single left series joins aa values and passes the current point's aaTop with the
            // paint of otherTop, or a new Paint when otherTop or its paint is null.
            if (mTopChart!!.left != null) {
                selectDrawChart(
                        mTopChart!!.left,
                        mTopChart!!.left!!.chartType,
                        view,
                        canvas,
                        mTopChart!!.left!!.paint!!,
                        lastX, lastPoint.aa, curX, curPoint.aa, curPoint.aaTop, mTopChart!!.otherTop?.paint ?: Paint()
                )
            }
            if (mTopChart!!.leftPaintList != null) {
                // Direction 1 makes each entry read its values from aaList.
                selectPainsListDrawChart(mTopChart!!.isNeedCustomize, mTopChart!!.customizeFlag, 1, view, canvas, lastX, curX, lastPoint, curPoint, mTopChart!!.leftPaintList!!)
                // Nested inside the left-list branch, so the single right series is drawn only
                // when leftPaintList is also set; it joins bb values and also receives aaTop as
                // its second value.
                if (mTopChart!!.right != null) {
                    selectDrawChart(
                            mTopChart!!.right,
                            mTopChart!!.right!!.chartType,
                            view,
                            canvas,
                            mTopChart!!.right!!.paint!!, lastX,
                            lastPoint.bb, curX, curPoint.bb, curPoint.aaTop, mTopChart!!.otherTop?.paint ?: Paint())
                }
            }
            if (mTopChart!!.rightPaintList != null) {
                // Direction 2 makes each entry read its values from bbList.
                selectPainsListDrawChart(mTopChart!!.isNeedCustomize, mTopChart!!.customizeFlag, 2, view, canvas, lastX, curX, lastPoint, curPoint, mTopChart!!.rightPaintList!!)
            }

        }
        if (mBottomChart != null) {
            // Bottom panel mirrors the top: the single left series joins cc values, with aaBottom
            // and the paint of otherBottom as the second value and paint.
            if (mBottomChart!!.left != null) {
                selectDrawChart(
                        mBottomChart!!.left,
                        mBottomChart!!.left!!.chartType,
                        view,
                        canvas,
                        mBottomChart!!.left!!.paint!!,
                        lastX,
                        lastPoint.cc,
                        curX,
                        curPoint.cc,
                        curPoint.aaBottom,
                        mBottomChart!!.otherBottom?.paint ?: Paint()
                )
            }
            if (mBottomChart!!.leftPaintList != null) {
                // Direction 3 reads ccList; as in the top panel, the single right series below
                // depends on leftPaintList being set and joins dd values.
                selectPainsListDrawChart(mBottomChart!!.isNeedCustomize, mBottomChart!!.customizeFlag, 3, view, canvas, lastX, curX, lastPoint, curPoint, mBottomChart!!.leftPaintList!!)
                if (mBottomChart!!.right != null) {
                    selectDrawChart(
                            mBottomChart!!.right,
                            mBottomChart!!.right!!.chartType,
                            view,
                            canvas,
                            mBottomChart!!.right!!.paint!!,
                            lastX,
                            lastPoint.dd, curX, curPoint.dd, curPoint.aaBottom, mBottomChart!!.otherBottom?.paint ?: Paint())
                }
            }
            if (mBottomChart!!.rightPaintList != null) {
                // Direction 4 makes each entry read its values from ddList.
                selectPainsListDrawChart(mBottomChart!!.isNeedCustomize, mBottomChart!!.customizeFlag, 4, view, canvas, lastX, curX, lastPoint, curPoint, mBottomChart!!.rightPaintList!!)
            }
        }
    }

    /**
     * In list mode the result is the largest shown aaList value, starting from 0.0, so
     * all-negative values give 0.0; e.g. ["5","-2","9"] with the third paint hidden gives 5.0.
     * Unparsable strings count as 0.0. A null aaList in list mode falls through to 0.0.
     */
    override fun getLeftMaxValue(point: BaseChartEntity?): Double {
        if (point!= null) {
            if (mTopChart != null) {
                if (mTopChart!!.isNeedLeftPaintList) {
                    if (point!!.aaList!= null) {
                        var maxValue = 0.0
                        for ((number, result) in point!!.aaList!!.withIndex()) {
                            var item = mTopChart!!.leftPaintList?.get(number)
                            if (item != null && item.isShow) { maxValue = Math.max(maxValue, toDoubleOrDefault(result, 0.0)) }
                        }
                        return maxValue
                    }
                } else if (mTopChart!!.left != null){
                    return toDoubleOrDefault(point!!.aa, 0.0)
                }
            }
        }
        return 0.0
    }

    /**
     * In list mode the result is the smallest shown aaList value, starting from Double.MAX_VALUE,
     * so with no shown entries it stays MAX_VALUE, which leaves any min taken with it unchanged;
     * e.g. ["5","-2","9"] all shown gives -2.0.
     */
    override fun getLeftMinValue(point: BaseChartEntity?): Double {
        if (point!= null) {
            if (mTopChart != null) {
                if (mTopChart!!.isNeedLeftPaintList) {
                    if (point!!.aaList!= null) {
                        var minValue = Double.MAX_VALUE
                        for ((number, result) in point!!.aaList!!.withIndex()) {
                            var item = mTopChart!!.leftPaintList?.get(number)
                            if (item != null && item.isShow) { minValue = Math.min(minValue, toDoubleOrDefault(result, 0.0)) }
                        }
                        return minValue
                    }
                } else if (mTopChart!!.left != null){
                    return toDoubleOrDefault(point!!.aa, 0.0)
                }
            }
            // A non-null point with no usable top configuration yields MAX_VALUE, while a null
            // point yields 0.0 below.
            return Double.MAX_VALUE
        }
        return 0.0
    }

    /**
     * Same rule as getLeftMaxValue, but over bbList, rightPaintList visibility and the single bb
     * value of the top panel.
     */
    override fun getRightMaxValue(point: BaseChartEntity?): Double {
        if (point!= null) {
            if (mTopChart != null) {
                if (mTopChart!!.isNeedRightPaintList) {
                    if (point!!.bbList!= null) {
                        var maxValue = 0.0
                        for ((number, result) in point!!.bbList!!.withIndex()) {
                            var item = mTopChart!!.rightPaintList?.get(number)
                            if (item != null && item.isShow) { maxValue = Math.max(maxValue, toDoubleOrDefault(result, 0.0)) }
                        }
                        return maxValue
                    }
                } else if (mTopChart!!.right != null){
                    return toDoubleOrDefault(point!!.bb, 0.0)
                }
            }
        }
        return 0.0
    }

    /**
     * Same rule as getLeftMinValue, but over bbList, rightPaintList visibility and the single bb
     * value; MAX_VALUE when no value is taken.
     */
    override fun getRightMinValue(point: BaseChartEntity?): Double {
        if (point!= null) {
            if (mTopChart != null) {
                if (mTopChart!!.isNeedRightPaintList) {
                    if (point!!.bbList!= null) {
                        var minValue = Double.MAX_VALUE
                        for ((number, result) in point!!.bbList!!.withIndex()) {
                            var item = mTopChart!!.rightPaintList?.get(number)
                            if (item != null && item.isShow) { minValue = Math.min(minValue, toDoubleOrDefault(result, 0.0)) }
                        }
                        return minValue
                    }
                } else if (mTopChart!!.right != null){
                    return toDoubleOrDefault(point!!.bb, 0.0)
                }
            }
            return Double.MAX_VALUE
        }
        return 0.0
    }

    /**
     * Night mode is read once per call, so changing BaseConfig.IS_NIGHT_SKIN affects paints only
     * after this runs again; every single and list paint of both panels is styled here before any
     * drawing.
     */
    override fun setPaintColor(topChart: ChartDrawOptions, bottomChart: ChartDrawOptions?) {
        val isNight = BaseConfig.IS_NIGHT_SKIN
        customize = CustomizeDrawChart()
        mTopChart = topChart
        mBottomChart = bottomChart
        if (mTopChart != null) {
            setSizeColor(mTopChart?.left, isNight)
            setSizeColor(mTopChart?.right, isNight)
            if (mTopChart?.leftPaintList != null) { for (item in mTopChart?.leftPaintList!!) setSizeColor(item, isNight) }
            if (mTopChart?.rightPaintList != null) for (item in mTopChart?.rightPaintList!!) setSizeColor(item, isNight)
        }
        if (mBottomChart != null) {
            setSizeColor(mBottomChart?.left, isNight)
            setSizeColor(mBottomChart?.right, isNight)
            if (mBottomChart?.leftPaintList != null) for (item in mBottomChart?.leftPaintList!!) setSizeColor(item, isNight)
            if (mBottomChart?.rightPaintList != null) for (item in mBottomChart?.rightPaintList!!) setSizeColor(item, isNight)
        }
    }

    /**
     * Bottom panel counterpart of getLeftMaxValue: max of shown ccList entries from a 0.0 start,
     * or the single cc value.
     */
    override fun getChildLeftMaxValue(point: BaseChartEntity?): Double {
        if (point!= null) {
            if (mBottomChart != null) {
                if (mBottomChart!!.isNeedLeftPaintList) {
                    if (point!!.ccList!= null) {
                        var maxValue = 0.0
                        for ((number, result) in point!!.ccList!!.withIndex()) {
                            var item = mBottomChart!!.leftPaintList?.get(number)
                            if (item != null && item.isShow) { maxValue = Math.max(maxValue, toDoubleOrDefault(result, 0.0)) }
                        }
                        return maxValue
                    }
                } else if (mBottomChart!!.left != null){
                    return toDoubleOrDefault(point!!.cc, 0.0)
                }
            }
        }
        return 0.0
    }

    /**
     * Bottom panel counterpart of getLeftMinValue over ccList and cc, returning MAX_VALUE for a
     * non-null point when nothing is taken.
     */
    override fun getChildLeftMinValue(point: BaseChartEntity?): Double {
        if (point!= null) {
            if (mBottomChart != null) {
                if (mBottomChart!!.isNeedLeftPaintList) {
                    if (point!!.ccList!= null) {
                        var minValue = Double.MAX_VALUE
                        for ((number, result) in point!!.ccList!!.withIndex()) {
                            var item = mBottomChart!!.leftPaintList?.get(number)
                            if (item != null && item.isShow) { minValue = Math.min(minValue, toDoubleOrDefault(result, 0.0)) }
                        }
                        return minValue
                    }
                } else if (mBottomChart!!.left != null){
                    return toDoubleOrDefault(point!!.cc, 0.0)
                }
            }
            return Double.MAX_VALUE
        }
        return 0.0
    }

    /**
     * Bottom panel counterpart of getRightMaxValue: max of shown ddList entries from a 0.0 start,
     * or the single dd value.
     */
    override fun getChildRightMaxValue(point: BaseChartEntity?): Double {
        if (point!= null) {
            if (mBottomChart != null) {
                if (mBottomChart!!.isNeedRightPaintList) {
                    if (point!!.ddList!= null) {
                        var maxValue = 0.0
                        for ((number, result) in point!!.ddList!!.withIndex()) {
                            var item = mBottomChart!!.rightPaintList?.get(number)
                            if (item != null && item.isShow) { maxValue = Math.max(maxValue, toDoubleOrDefault(result, 0.0)) }
                        }
                        return maxValue
                    }
                } else if (mBottomChart!!.right != null){
                    return toDoubleOrDefault(point!!.dd, 0.0)
                }
            }
        }
        return 0.0
    }

    /**
     * Bottom panel counterpart of getRightMinValue over ddList and dd; a null point gives 0.0, an
     * unmatched configuration gives MAX_VALUE.
     */
    override fun getChildRightMinValue(point: BaseChartEntity?): Double {
        if (point!= null) {
            if (mBottomChart != null) {
                if (mBottomChart!!.isNeedRightPaintList) {
                    if (point!!.ddList!= null) {
                        var minValue = Double.MAX_VALUE
                        for ((number, result) in point!!.ddList!!.withIndex()) {
                            var item = mBottomChart!!.rightPaintList?.get(number)
                            if (item != null && item.isShow) { minValue = Math.min(minValue, toDoubleOrDefault(result, 0.0)) }
                        }
                        return minValue
                    }
                } else if (mBottomChart!!.right != null){
                    return toDoubleOrDefault(point!!.dd, 0.0)
                }
            }
            return Double.MAX_VALUE
        }
        return 0.0
    }

}
