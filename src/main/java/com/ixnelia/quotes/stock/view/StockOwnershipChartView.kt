/*
 * Draws a stock ownership chart on top of StockLineBarView3, switching between the superclass's
 * own line (type 5) and a line built from each bean's d10 or d20 value. setChartData stores the
 * beans and hands them to the superclass. The superclass then calls compareLeftMaxMinValue to get
 * the line and bar ranges over the visible window currentStartPosition..currentEndPosition.
 * drawLeftLine turns those values into a path scaled to lineChartHeight. setSwitchType changes
 * type and the line color and forces a redraw.
 */
package com.ixnelia.quotes.stock.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.bean.StockLineChartBean
import com.ixnelia.quotes.stock.bean.StockOwnershipBean

import unnamed.MarketTabConfig

class StockOwnershipChartView : StockLineBarView3 {
    var paintClose: Paint? = null
    var list: List<StockOwnershipBean> = ArrayList()

    constructor(context: Context) : super(context) {
        initview()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initview()
    }

    /**
     * Stroke style makes barRightPaint draw outlines instead of filled shapes; it is set before
     * the superclass build runs.
     */
    override fun build(): StockLineBarView3 {
        barRightPaint.style = Paint.Style.STROKE
        return super.build()
    }

    /**
     * Elements must actually be StockOwnershipBean, or the casts below throw ClassCastException.
     */
    override fun compareLeftMaxMinValue(list: MutableList<StockLineChartBean>) {
        if (type == 5) {
            super.compareLeftMaxMinValue(list)
            return
        }
        val subList = list.subList(currentStartPosition, currentEndPosition)
        if (subList == null || subList.isEmpty()) {
            return
        }
        if (type == 10) {
            leftLineMax = getValueNotNull((subList[0] as StockOwnershipBean).d10).also { leftLineMin = it }
        } else {
            leftLineMax = getValueNotNull((subList[0] as StockOwnershipBean).d20).also { leftLineMin = it }
        }
        // The bar range is seeded from the first cc only while both bounds are still zero.
        // Example: cc values 3, 5, 2 seed min and max at 3, and the loop below widens them to
        // 2..5.
        if (leftRectMax == 0f && leftRectMin == 0f) {
            leftRectMin = getValueNotNull((subList[0] as StockOwnershipBean).cc)
            if (subList.size > 1) {
                leftRectMax = leftRectMin
            }
        }
        var value: Float
        var calcValue: Float
        for (i in subList.indices) {
            value = if (type == 10) {
                getValueNotNull((subList[i] as StockOwnershipBean).d10)
            } else {
                getValueNotNull((subList[i] as StockOwnershipBean).d20)
            }
            if (value > leftLineMax) {
                leftLineMax = value
            }
            if (value < leftLineMin) {
                leftLineMin = value
            }
        }
        // This pass tracks the d10/d20 line range and the cc bar range together over the same
        // window.
        for (i in subList.indices) {
            value = if (type == 10) {
                getValueNotNull((subList[i] as StockOwnershipBean).d10)
            } else {
                getValueNotNull((subList[i] as StockOwnershipBean).d20)
            }
            if (value > leftLineMax) {
                leftLineMax = value
            }
            if (value < leftLineMin) {
                leftLineMin = value
            }

            calcValue = getValueNotNull((subList[i] as StockOwnershipBean).cc)
            if (calcValue > leftRectMax) {
                leftRectMax = calcValue
            }
            if (calcValue < leftRectMin) {
                leftRectMin = calcValue
            }
        }
    }

    var paintLine: Paint? = null

    override fun drawCenterRectTextView(canvas: Canvas, rectBarGrid: RectF, mWidth: Float) {
        if (!isNeedCenterRectTextView) {
            return
        }
        // The right-hand label is measured so it can be right-aligned DIP3 pixels in from the
        // band's right edge.
        val strTop = R.string.gujia2.toStr() + R.string.trade_gangyuan.toStr()
        val width = barCenterPaint.measureText(strTop)
        val fontHeight = barCenterPaint.fontMetrics.descent - barCenterPaint.fontMetrics.top
        //绘制中间高亮的矩形
        val rectF = RectF(
            0f,
            rectBarGrid.top,
            mWidth,
            rectBarGrid.top + centerRect
        )
        canvas.drawRect(rectF, barCenterBGPaint)
        //绘制中间高亮的矩形上方左边文字
        val textTop = R.string.can_yu_zhe_shu_liang.toStr() + R.string.base_ge.toStr()
        // Both labels share one baseline, two font heights (descent minus top) above the band's
        // bottom edge.
        canvas.drawText(textTop, 0f, rectF.bottom - fontHeight * 2f, barCenterPaint)
        canvas.drawText(strTop, rectF.right - DIP3 - width, rectF.bottom - fontHeight * 2f, barCenterPaint)
    }

    override fun drawLeftLine(canvas: Canvas?, max: Float, min: Float) {
        moveWidth = 0f;
        if (type == 5) {
            super.drawLeftLine(canvas, max, min)
            return
        }
        // This reads the stored list from setChartData, not a parameter, so setChartData must have
        // been called first.
        var subList = list.subList(currentStartPosition, currentEndPosition)
        if (subList == null || subList.isEmpty()) {
            return
        }
        //计算左边最大值和最小值之差，用来处理线图的折现对应的高度
        val mH = Math.abs(max - min)

        //该层级最大最小差值  对应的像素差值
        var heightY = lineChartHeight / mH
        // When max equals min, mH is 0 and the division gives infinity; forcing 0 puts every point
        // on the bottom edge at lineChartHeight.
        if (heightY.isInfinite()) {
            heightY = 0f
        }
        var item: Float
        val heightDiffX = everyX / 2f
        var i = 0
        currentPositionList.clear()

        val draw = Path()
        val fill = Path()
        for (index in subList.indices) {
            val bean = subList.get(index)
            // Any type other than 10 uses d20, here and in compareLeftMaxMinValue.
            item = getValueNotNull(if (type == 10) bean.d10 else bean.d20)
            //折现图Y轴上的点
            var YPosition = lineChartHeight - (item - min) * heightY
            //正值至少保留最小高度
            if (item > 0f && lineChartHeight - YPosition < minYHeight) {
                // Example: with lineChartHeight 100, max 50 and min 0, a value of 20 maps to Y 60.
                // A positive 0.1 would sit at 99.8, so it is raised to minYHeight above the
                // bottom.
                YPosition = lineChartHeight - minYHeight
            }
            // Each point sits at the centre of its everyX-wide slot: the first at everyX/2, the
            // next at everyX*1.5.
            val offsetX = everyX * index

            if (i == 0) {
                //画起点
                draw.moveTo(heightDiffX, YPosition)
                fill.moveTo(heightDiffX, YPosition)
                i = 1
            } else {
                draw.lineTo(heightDiffX + offsetX, YPosition)
                fill.lineTo(heightDiffX + offsetX, YPosition)
            }
            canvas?.drawPath(draw, paintLine!!)

            //保存当前X轴对应的值
            currentPositionMap.put(offsetX + heightDiffX, index)
            currentPositionList.add(offsetX + heightDiffX)
        }
    }

    /**
     * Both constructors call this, so paintLine is non-null by the time drawLeftLine uses it with
     * !!.
     */
    fun initview() {
        paintLine = Paint()
        paintClose = Paint()
        paintClose?.run {
            isAntiAlias = true
            strokeWidth = 2f
            style = Paint.Style.STROKE//设置空心
            color = if (MarketTabConfig.isNightSkin) ContextCompat.getColor(context, R.color.green_color) else ContextCompat.getColor(context, R.color.green_color)
        }
        paintLine?.run {
            isAntiAlias = true
            strokeWidth = 2f
            style = Paint.Style.STROKE//设置空心
            color = if (MarketTabConfig.isNightSkin) ContextCompat.getColor(context, R.color.green_color) else ContextCompat.getColor(context, R.color.green_color)
        }
    }

    /**
     * The list is kept for drawLeftLine and also passed to the superclass's setData with the flag
     * set to true.
     */
    fun setChartData(data: List<StockOwnershipBean>) {
        this.list = data
        setData(data, true)
    }

    /**
     * 5 leaves range finding and line drawing to the superclass; 10 and 20 pick the d10 or d20
     * field.
     */
    var type = 5

    //切换10日、20日线
    fun setSwitchType(type: Int) {
        this.type = type
        // Only 10 and 20 change the line color; for any other type paintLine keeps its current
        // color.
        isSwitchLine = true
        when (type) {
            10 -> {
                paintLine?.color = if (MarketTabConfig.isNightSkin) ContextCompat.getColor(context, R.color.base_e8464b) else ContextCompat.getColor(context, R.color.base_e8464b)
            }
            20 -> {
                paintLine?.color = if (MarketTabConfig.isNightSkin) ContextCompat.getColor(context, R.color.base_34c6e7) else ContextCompat.getColor(context, R.color.base_34c6e7)
            }
        }
        invalidate()
    }

}
