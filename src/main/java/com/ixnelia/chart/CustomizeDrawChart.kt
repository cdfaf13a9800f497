/*
 * Draws custom series for one step of a chart, between the previous point at lastX and the current
 * point at curX. testDrawChart picks the layout from showType. "threeLine" draws one line per
 * shown paint option, using the value at that option's index in the list that type selects.
 * "threeRect" draws three side-by-side bars from the current point's first three values. getValue
 * maps types 1 to 4 to aaList, bbList, ccList and ddList.
 */
package com.ixnelia.chart

import android.graphics.Canvas
import android.graphics.RectF
import com.evdevan.comm.utils.DensityUtil
import com.velverio.market.util.toFloatDefault
import com.ixnelia.base.BaseChartEntity
import com.ixnelia.base.BaseChartView
import com.ixnelia.options.BaseDrawOptions

class CustomizeDrawChart {

    //将画笔和数据取出

    fun getValue(type: Int, lastPoint: BaseChartEntity, curPoint: BaseChartEntity, position: Int): Pair<String?, String?> {
        // Type chooses which of the entity's four lists is read. Any other type returns a pair of
        // nulls without reading a list.
        val curList: List<String>?
        val lastList: List<String>?
        when (type) {
            1 -> {
                curList = curPoint.aaList
                lastList = lastPoint.aaList
            }
            2 -> {
                curList = curPoint.bbList
                lastList = lastPoint.bbList
            }
            3 -> {
                curList = curPoint.ccList
                lastList = lastPoint.ccList
            }
            4 -> {
                curList = curPoint.ddList
                lastList = lastPoint.ddList
            }
            else -> {
                return Pair(null, null)
            }
        }
        // A null list gives a null value. A list with no element at position makes List.get throw
        // IndexOutOfBoundsException.
        val curValue = curList?.get(position)
        val lastValue = lastList?.get(position)
        // The pair is ordered (current, last), and callers destructure it in that order.
        return Pair(curValue, lastValue)
    }

    fun testDrawChart(
        type: Int,
        showType: String,
        paintList: ArrayList<BaseDrawOptions>?,
        chartView: BaseChartView,
        canvas: Canvas,
        lastX: Float,
        curX: Float,
        lastPoint: BaseChartEntity,
        curPoint: BaseChartEntity
    ): Any? {
        return when (showType) {
            "threeLine" -> {
                // The paint option's index is also the position read from the chosen list, so the
                // third option draws each point's third value.
                paintList?.forEachIndexed { index, drawOptions ->
                    if (drawOptions.isShow) {
                        val (curValue, lastValue) = getValue(type, lastPoint, curPoint, index)
                        DrawChartUtils.drawMainLine(
                            chartView, canvas, drawOptions.paint, lastX, lastValue, curX, curValue,
                            drawOptions.isLeft, drawOptions.isChild
                        )
                    }
                }
            }
            "threeRect" -> {
                paintList?.apply {
                    // Only curPoint's values at positions 0, 1 and 2 are read, and paintList must
                    // hold at least three entries.
                    val (curATop, _) = getValue(type, lastPoint, curPoint, 0)
                    val (curABottom, _) = getValue(type, lastPoint, curPoint, 1)
                    val (curBBottom, _) = getValue(type, lastPoint, curPoint, 2);
                    drawCustomizeThreeRect(
                        chartView,
                        canvas,
                        this[0],
                        this[1],
                        this[2],
                        curX,
                        curATop,
                        curABottom,
                        curBBottom
                    )
                }
            }
            else -> Unit
        }
    }

    /*** 自定义的叠加三根柱状图 */
    fun drawCustomizeThreeRect(
        chartView: BaseChartView,
        canvas: Canvas,
        aPaint: BaseDrawOptions,
        vPaint: BaseDrawOptions,
        bPaint: BaseDrawOptions,
        curX: Float,
        curValueA: String?,
        curValueV: String?,
        curValueB: String?
    ) {
        // Values are parsed with 0f as the fallback, so a missing value puts its bar top at the y
        // of 0 on the left axis.
        val valueA = toFloatDefault(curValueA, 0f)
        val valueV = toFloatDefault(curValueV, 0f)
        val valueB = toFloatDefault(curValueB, 0f)
        // If three bars of the configured width would fill or exceed the point width, each bar
        // shrinks to a third of the point width minus 2dp. For example, with a point width of
        // 30px, a rect width of 12px and 2dp equal to 6px, 36 >= 30 gives bars of (30 - 6) / 3 =
        // 8px.
        val mRectWidth: Float = if ((chartView.getMRectWidth() * 3) >= chartView.getMPointWidth()) {
            (chartView.getMPointWidth() - DensityUtil.dp2px(chartView.getContext(), 2F)) / 3f
        } else {
            chartView.getMRectWidth();
        }
        // Every bar rises from the bottom of the main rect to the y of its value on the left axis.
        val bottom = chartView.getMMainRect().bottom
        val itemAY = chartView.getMainLeftY(valueA)
        val itemVY = chartView.getMainLeftY(valueV)
        val itemBY = chartView.getMainLeftY(valueB)
        // The A bar is centred on curX, the V bar sits one width to its left and the B bar one
        // width to its right. With a width of 8 and curX of 100, they span 96 to 104, 88 to 96 and
        // 104 to 112.
        if (aPaint.isShow) {
            canvas.drawRect(
                RectF(
                    curX - mRectWidth * 0.5f, itemAY.toFloat(), curX + mRectWidth * 0.5f,
                    bottom.toFloat()
                ), aPaint.paint
            )
        }
        if (vPaint.isShow) {
            canvas.drawRect(
                RectF(
                    curX - mRectWidth * 1.5f, itemVY.toFloat(), curX - mRectWidth * 0.5f,
                    bottom.toFloat()
                ), vPaint.paint
            )
        }
        if (bPaint.isShow) {
            canvas.drawRect(
                RectF(
                    curX + mRectWidth * 0.5f, itemBY.toFloat(), curX + mRectWidth * 1.5f,
                    bottom.toFloat()
                ), bPaint.paint
            )
        }

    }

}
