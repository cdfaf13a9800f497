/*
 * Draws an order-book depth chart in which bid cumulative quantities step leftwards from the
 * horizontal centre and asks step rightwards, each with a gradient-filled area, over a grid with
 * price labels along the bottom and quantity labels on the right edge. The caller supplies Orders
 * whose cumulative and range fields are already computed. setOrders trims the wider side's price
 * span to match the narrower one, derives the shared quantity and price scales, copies both lists
 * and invalidates. onMeasure fixes mWidth and mHeight, and onDraw derives the table geometry from
 * them before drawing grid, axes, legend, labels and curves in that order. A long press sets
 * isShowInfoRect so onDraw adds dashed crosshair lines, a dot and value tags at the level nearest
 * the finger; move events update that position, and releasing starts a two-second timer that hides
 * them again.
 */
package com.solvanix.crypto.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.dp2pxFloat
import com.velverio.market.util.formatKeepTwoDecimal
import com.velverio.market.util.toStr
import com.solvanix.crypto.R
import com.solvanix.crypto.core.utils.CryptoNumUtil
import com.solvanix.crypto.core.utils.CryptoUnit

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Both constructor parameters are non-null, so the view can only be built with an AttributeSet, as
 * happens when it is inflated from a layout.
 */
class DepthChartView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    /**
     * The factory helpers take the view as a parameter so that the lazy delegates declared below
     * can call them.
     */
    companion object {
        // region 创建实心对象
        fun createSolidPaint(context: Context): Paint {
            // Fill paint for the inner dot of the marker point drawn by drawPoint.
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = ContextCompat.getColor(context, R.color.jyb_base_color_308)
            return paint
        }
        // endregion

        // region 创建空心对象
        fun createStrokePaint(view: DepthChartView, context: Context): Paint {
            // Ring paint for the marker point; it uses the view's pStrokeWidth (1 dp), which
            // drawPoint also subtracts from the ring radius.
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = view.pStrokeWidth
            paint.color = ContextCompat.getColor(context, R.color.jyb_base_color_308)
            return paint
        }
        // endregion

        // 倒计时结束后隐藏标线信息
        fun createCountDownTimer(view: DepthChartView): CountDownTimer {
            // Runs once for 2000 ms and ignores ticks; onFinish clears isShowInfoRect and
            // invalidates, so the next onDraw skips the crosshair and tags.
            return object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    view.isShowInfoRect = false
                    view.invalidate()
                }
            }
        }
    }


    data class Orders(var bidData: List<Order>, var askData: List<Order>) // bid, ask

    /**
     * sumQuantity is the cumulative height at this level and lastSumQuantity is the height of the
     * previous level, which drawOrders uses to draw each vertical step; minPrice, maxPrice and
     * minQuantity are read only from the last element of a list, in setOrders.
     */
    data class Order(
            val price: Float = 0f,
            val quantity: Float = 0f,
            val sumQuantity: Float = 0f,
            val lastSumQuantity: Float = 0f,
            val minPrice: Float = 0f,
            val maxPrice: Float = 0f,
            val minQuantity: Float = 0f,
            val maxQuantity: Float = 0f
    )

    //region 声明变量
    var mWidth: Int = 0
    /**
     * Set only in onMeasure; every drawing coordinate is derived from these two values.
     */
    var mHeight: Int = 0
    //价格最小值
    private var minPrice: Float = 0f
    //价格最大值
    private var maxPrice: Float = 0f
    /**
     * Vertical scale bounds set in setOrders; the maximum already includes 5% headroom, so the
     * highest curve stays below the top edge.
     */
    private var addUpMinQuantity = 0f
    private var addUpMaxQuantity = 0f
    /**
     * Midpoint between the bid side's maxPrice and the ask side's minPrice, as computed in
     * setOrders.
     */
    private var avgPrice = 0f
    //图表
    private var bidDrawXStep: Float = 0F
    /**
     * Pixels between consecutive levels, which is half the width divided by (count − 1);
     * drawDataLines recomputes them on each draw and drawMarkerLine reuses them to map a touch to
     * a level index. For example, a width of 1080 with 11 bids gives 540 / 10 = 54 px per level.
     */
    private var askDrawXStep: Float = 0F

    /**
     * tableMiddle is half the width and tableHeight is the bottom of the plot area; onDraw
     * recomputes both before anything is drawn.
     */
    private var tableMiddle = 0f
    private var tableHeight = 0f
    /**
     * Strip kept below the plot for the price labels, so tableHeight = mHeight − 17.5 dp.
     */
    private val tableMarginBottom = dp2pxFloat(17.5f)
    private var textHeight: Float = 0f
    private var textBaseLineHeight: Float = 0f
    private val textPaint: Paint
    //网格线画笔
    private val gridLinePaint: Paint
    //线段画笔
    private val dataLinePaint: Paint
    //标线画笔
    private val markerLinePaint: Paint
    //阴影画笔
    private val shaderPaint: Paint
    //标签画笔
    private val labelYPaint: Paint
    //标签画笔
    private val labelXPaint: Paint
    /**
     * The view's own copies of the last accepted data; index 0 is drawn at the centre, so each
     * list runs from the price nearest the spread outwards.
     */
    private val bidOrders = ArrayList<Order>()
    private val askOrders = ArrayList<Order>()
    /**
     * Last touch position, updated on ACTION_DOWN and ACTION_MOVE; onDraw uses it to choose a side
     * and the nearest level.
     */
    private var longTouchX: Float = 0f
    private var longTouchY: Float = 0f
    private var topMiddleTip: Float = 0f
    /**
     * Internal so that the timer built in the companion object can clear it.
     */
    internal var isShowInfoRect = false
    private var firstX: Float = 0f
    private var firstY: Float = 0f
    /**
     * Receives every touch event in onTouchEvent; only a long press is handled.
     */
    private lateinit var mGestureDetector: GestureDetector
    /**
     * Zero dp, so the plot starts at the top edge; it is still added into every y formula.
     */
    private val tableMarginTop = dp2pxFloat(0f)
    /**
     * Passed to CryptoUnit.getPrice and CryptoNumUtil to format prices and quantities.
     */
    private var stockCode: String
    private val legendRectPaint: android.graphics.Paint
    /**
     * Lazy, so the timer is created on first use, which is the cancel on the first ACTION_DOWN.
     */
    private val countDownTimer: CountDownTimer by lazy { createCountDownTimer(this) }
    private val contentRectTextPaint: Paint
    private val contentRectPaint: Paint
    /**
     * Radius of the inner filled dot at the marker point.
     */
    private val space = dp2pxFloat(3.5f)
    private val pStrokeWidth = dp2pxFloat(1f)
    /**
     * Lazy, so these paints are built after construction, when pStrokeWidth is already set.
     */
    private val solidPointPaint: Paint by lazy { createSolidPaint(context) }
    private val strokePointPaint: Paint by lazy { createStrokePaint(this, context) }
    val legendTextPaint: android.graphics.Paint


    //endregion

    //region 初始化变量
    init {
        // textPaint draws nothing here; onDraw and drawXAxisLabel only read its font metrics.
        textPaint = antiAliasPaint().apply { color = Color.BLACK;textSize = 24f;textAlign = android.graphics.Paint.Align.LEFT }
        //网格线
        gridLinePaint = antiAliasPaint().apply {
            // The skin colour is picked once at construction from BaseConfig.IS_NIGHT_SKIN, so a
            // later skin change is not reflected by an existing view.
            color = ContextCompat.getColor(BaseApplication.baseApplication, if (BaseConfig.IS_NIGHT_SKIN) R.color.color_282829 else R.color.base_item_divide_color)
            style = android.graphics.Paint.Style.STROKE
            strokeWidth = 2f
        }
        //折线
        dataLinePaint = antiAliasPaint().apply {
            // Its colour is set per side in drawOrders just before each path is drawn.
            style = android.graphics.Paint.Style.STROKE
            strokeWidth = 2f
        }
        //标线
        markerLinePaint = antiAliasPaint().apply {
            // Dashes of 10 px on and 5 px off for the crosshair lines.
            pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            color = ContextCompat.getColor(BaseApplication.baseApplication, R.color.jyb_base_color_308)
            style = android.graphics.Paint.Style.STROKE
            strokeWidth = 1f
        }
        //阴影
        shaderPaint = antiAliasPaint().apply {
            // drawShader assigns a new gradient before each side's area is filled.
            style = android.graphics.Paint.Style.FILL
        }
        //y轴标签
        labelYPaint = antiAliasPaint().apply {
            color = ContextCompat.getColor(BaseApplication.baseApplication, if (BaseConfig.IS_NIGHT_SKIN) R.color.base_8e8e92 else R.color.jyb_textcolor666)
            textSize = dp2pxFloat(9f)
            textAlign = android.graphics.Paint.Align.LEFT
        }
        //x轴居中标签
        labelXPaint = antiAliasPaint().apply {
            // Its colour and alignment are overwritten before each text draw in drawXAxisLabel and
            // drawTopXAxisMiddleLabel.
            color = Color.RED
            strokeWidth = 2f
            textSize = dp2pxFloat(10f)
            textAlign = android.graphics.Paint.Align.CENTER
        }
        // Asking the parent not to intercept keeps a scrolling container from taking the gesture
        // while the finger moves the crosshair. Cancelling the timer stops a pending hide from
        // clearing a marker that was just shown.
        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                parent.requestDisallowInterceptTouchEvent(true)
                isShowInfoRect = true
                countDownTimer.cancel()
                invalidate()
            }
        })
        stockCode = ""
        legendTextPaint = antiAliasPaint().apply {
            textSize = dp2pxFloat(13f)
            color = ContextCompat.getColor(BaseApplication.baseApplication, if (BaseConfig.IS_NIGHT_SKIN) R.color.base_545457 else R.color.color_A6A9B6)
        }
        // Its colour is set per legend block in drawLegend.
        legendRectPaint = antiAliasPaint()
        contentRectTextPaint = antiAliasPaint().apply {
            textSize = dp2pxFloat(10f)
            textAlign = android.graphics.Paint.Align.CENTER
            color = ContextCompat.getColor(BaseApplication.baseApplication, R.color.white)
        }
        // Background fill behind the quantity and price tags.
        contentRectPaint = antiAliasPaint().apply {
            color = ContextCompat.getColor(BaseApplication.baseApplication, R.color.base_83bcff)
        }
    }
    //endregion

    private fun antiAliasPaint() = Paint().apply { isAntiAlias = true }

    /**
     * Cancelling before starting restarts the full two seconds, so the hide is timed from the
     * latest release.
     */
    private fun countDownHide() {
        countDownTimer.cancel()
        countDownTimer.start()
    }

    /**
     * quantityYAxis is pixels per unit of quantity. For example, a plot height of 400 with a
     * quantity range of 0..200 gives 2 px per unit, so a sumQuantity of 50 lands at y = 400 − 100
     * = 300. Bids are drawn with isBid = true so they extend leftwards.
     */
    private fun drawDataLines(canvas: Canvas, bidData: List<Order>, askData: List<Order>) {
        val quantityYAxis = (tableHeight - tableMarginTop) / (addUpMaxQuantity - addUpMinQuantity)
        bidDrawXStep = tableMiddle / (bidData.size - 1)
        askDrawXStep = tableMiddle / (askData.size - 1)
        drawOrders(canvas, bidData, bidDrawXStep, quantityYAxis, true)
        drawOrders(canvas, askData, askDrawXStep, quantityYAxis)
    }

    /**
     * Draws three inner horizontal lines at quarter heights and three vertical lines at quarter
     * widths; drawXAxis supplies the top and bottom borders. mWidth / 4 is integer division, so a
     * width of 1081 puts the verticals at 270, 540 and 810.
     */
    private fun drawGridLine(canvas: Canvas) {
        val y = (tableHeight - tableMarginTop) / 4f
        val x = mWidth / 4
        for (i in 0..2) {
            canvas.drawLine(0f, tableMarginTop + (i + 1) * y, mWidth.toFloat(), tableMarginTop + (i + 1) * y, gridLinePaint)
            canvas.drawLine(x * (i + 1f), tableMarginTop, x * (i + 1f), tableHeight, gridLinePaint)
        }
    }

    /**
     * The Buy text ends 6.5 dp left of centre with its colour square further left, and the Sell
     * square starts 6.5 dp right of centre with its text after it. The baseline is raised by the
     * font's bottom so that descenders stay above 42.5 dp. Each square's colour comes from
     * getPaintColor for its side.
     */
    private fun drawLegend(canvas: Canvas) {
        val buy = toStr(R.string.en_Buy)
        val sell = toStr(R.string.en_Sell)
        val buyTextWidth = legendTextPaint.measureText(buy)
        val sellTextWidth = legendTextPaint.measureText(sell)

        // 绘制文字与色块
        // 绘制文字Buy
        val start = mWidth / 2f + dp2pxFloat(6.5f)
        val end = mWidth / 2f - dp2pxFloat(6.5f)
        val baseLine = dp2pxFloat(42.5f).toFloat()
        val rectBottom = dp2pxFloat(40f).toFloat()
        val rectWidth = dp2pxFloat(10f).toFloat()
        val drawPadding = dp2pxFloat(4f).toFloat()
        val radius = dp2pxFloat(2f).toFloat()
        val f1 = legendTextPaint.fontMetrics.top
        val f2 = legendTextPaint.fontMetrics.bottom
        canvas.drawText(buy, end - buyTextWidth, baseLine - legendTextPaint.fontMetrics.bottom, legendTextPaint)
        // A 10 dp square whose bottom is at 40 dp, with its right edge 4 dp before the Buy text.
        val buyRectF = RectF(end - (buyTextWidth + drawPadding + rectWidth), rectBottom - rectWidth, end - (buyTextWidth + drawPadding), rectBottom)
        legendRectPaint.color = ContextCompat.getColor(BaseApplication.baseApplication, getPaintColor(true, R.color.jyb_base_color_red, R.color.color_65C466))
        canvas.drawRoundRect(buyRectF, radius, radius, legendRectPaint)
        // 绘制文字sell
        canvas.drawText(sell, start + rectWidth + drawPadding, baseLine - legendTextPaint.fontMetrics.bottom, legendTextPaint)
        val sellRectF = RectF(start, rectBottom - rectWidth, start + rectWidth, rectBottom)
        legendRectPaint.color = ContextCompat.getColor(BaseApplication.baseApplication, getPaintColor(false, R.color.jyb_base_color_red, R.color.color_65C466))
        canvas.drawRoundRect(sellRectF, radius, radius, legendRectPaint)

    }

    /**
     * Draws two tags. The quantity tag sits at the right edge, 14 dp tall and centred on the
     * marker's y. The price tag sits along the bottom edge, centred on the marker's x. Each tag is
     * as wide as its text plus 2 dp of padding on each side.
     */
    private fun drawMarkViewLineDataTip(canvas: Canvas, showX: Float, showY: Float, showData: Order) {

        // 测量Height
        val f1 = contentRectTextPaint.fontMetrics.top
        val f2 = contentRectTextPaint.fontMetrics.bottom
        val rectHeight = dp2pxFloat(14f).toFloat()
        val padding = dp2pxFloat(2f).toFloat()
        val rectRadio = dp2pxFloat(2f).toFloat()
        // y轴
        val quantityWidth = contentRectTextPaint.measureText(CryptoUnit.getPrice(showData.sumQuantity, stockCode))
        val priceWidth = contentRectTextPaint.measureText(CryptoUnit.getPrice(showData.price, stockCode))
        // 绘制Quantity
        canvas.drawRoundRect(RectF(mWidth - quantityWidth - padding * 2f, tableMarginTop + showY + rectHeight / 2f, mWidth.toFloat(), tableMarginTop + showY - rectHeight / 2f), rectRadio, rectRadio, contentRectPaint)
        // 绘制Quantity文字
        canvas.drawText(CryptoUnit.getPrice(showData.sumQuantity, stockCode), mWidth - quantityWidth / 2f - padding, tableMarginTop + showY + rectHeight / 2f - contentRectTextPaint.fontMetrics.bottom, contentRectTextPaint)

        // The price tag is pinned to the left edge when its left side falls within deltaWidth of
        // it. For example, with a text width of 60 and 4 px padding, deltaWidth is 34; for showX =
        // 20, topX is −14, so the tag spans 0..68 with its text centred at 34.
        var deltaWidth = priceWidth / 2f + padding
        var topX = showX - deltaWidth
        var bottomX = showX + deltaWidth
        var textX = showX
        if (topX <= deltaWidth) {
            bottomX = deltaWidth * 2f
            topX = 0f
            textX = deltaWidth
        }
        // The right-edge pin is checked second, so it overrides the left pin when both apply.
        if (bottomX > mWidth - deltaWidth) {
            topX = mWidth - deltaWidth * 2f
            bottomX = mWidth.toFloat()
            textX = mWidth - deltaWidth
        }
        // 绘制Price的边框
        canvas.drawRoundRect(RectF(topX, mHeight - rectHeight, bottomX, mHeight.toFloat()), rectRadio, rectRadio, contentRectPaint)
        // 绘制Price文字
        canvas.drawText(CryptoUnit.getPrice(showData.price, stockCode), textX, mHeight - contentRectTextPaint.fontMetrics.bottom, contentRectTextPaint)
    }

    /**
     * The touched half chooses the side. For asks, tableX is measured from the centre. For bids,
     * onDraw passes a reversed list, so index j sits at j·xStep from the left edge, because
     * tableMiddle equals (n − 1)·xStep.
     */
    private fun drawMarkerLine(canvas: Canvas, markLineDatas: List<Order>, touchX: Float, touchY: Float) {
        if (markLineDatas.isNotEmpty()) {
            val xStep = if (touchX > mWidth / 2f) {
                askDrawXStep
            } else {
                bidDrawXStep
            }
            val tableX = if (touchX > mWidth / 2f) {
                touchX - tableMiddle
            } else {
                touchX
            }
            val padding = dp2pxFloat(6f)
            // A level matches when tableX lies within half a step of its x. For example, with a
            // step of 54 and tableX = 100, index 2 matches, since its range is 81 ≤ x < 135.
            markLineDatas.forEachIndexed { index, order ->
                if (tableX >= (index - 0.5f) * xStep && tableX < (0.5f + index) * xStep) {
                    // 图表纵向比例
                    val quantityYAxis = (tableHeight - tableMarginTop) / (addUpMaxQuantity - addUpMinQuantity)
                    // This uses the same y formula as drawOrders, so the crosshair meets the curve
                    // at this level's cumulative quantity.
                    var y = tableHeight - tableMarginTop - ((order.sumQuantity - addUpMinQuantity) * quantityYAxis)
                    var x = if (touchX > mWidth / 2f) {
                        tableMiddle + index * xStep
                    } else index * xStep
                    // 上边界特殊处理
                    if (y < padding) {
                        // y and x are clamped to 6 dp, the marker radius, so the dot is not cut
                        // off at the top or left edge.
                        y = padding
                    }
                    // bid左边界特殊处理
                    if (x < padding) {
                        x = padding
                    }
                    // The horizontal line spans the whole width and the vertical line spans the
                    // whole height, including the label strip.
                    canvas.drawLine(0f, tableMarginTop + y, mWidth.toFloat(), tableMarginTop + y, markerLinePaint)
                    canvas.drawLine(x, 0f, x, mHeight.toFloat(), markerLinePaint)
                    // 填充圆点
                    drawPoint(canvas, padding, x, y)

                    drawMarkViewLineDataTip(canvas, x, y, order)
                }
            }
        }
    }

    /**
     * Builds a stepped line that starts at the centre. For each later level it runs horizontally
     * at the previous cumulative height (lastSumQuantity), then vertically up to this level's
     * sumQuantity at the level's x. The fill path is the same line closed down to tableHeight and
     * back to the centre.
     */
    private fun drawOrders(canvas: Canvas, orders: List<Order>, xStep: Float, yStep: Float, isBid: Boolean = false) {
        if (orders.isNotEmpty()) {
            val linePath = Path()
            val shaderPath = Path()
            val lastIndex = orders.size
            for (pIndex in 0 until lastIndex) {
                var x = 0f
                x = if (isBid) {
                    tableMiddle - (pIndex * xStep)
                } else {
                    tableMiddle + (pIndex * xStep)
                }
                // Exact float comparison: only a point that lands exactly on 0 or on mWidth is
                // moved inward by half the stroke width, so the edge line is not half clipped.
                when (x) {
                    0f -> x += (dataLinePaint.strokeWidth / 2f)
                    mWidth.toFloat() -> x -= (dataLinePaint.strokeWidth / 2f)
                }

                val order = orders[pIndex]
                val y = tableHeight - tableMarginTop - (order.sumQuantity - addUpMinQuantity) * yStep
                // The first level always has x = tableMiddle, so the path starts at the centre at
                // that level's height.
                if (pIndex == 0) {
                    linePath.moveTo(tableMiddle, tableMarginTop + y)
                    linePath.lineTo(x, y + tableMarginTop)
                } else {
                    linePath.lineTo(x, tableHeight - tableMarginTop - (order.lastSumQuantity - addUpMinQuantity) * yStep + tableMarginTop)
                    linePath.lineTo(x, y + tableMarginTop)
                }

                // On the last level, the line path is copied and closed along the bottom of the
                // plot.
                if (pIndex == orders.lastIndex) {
                    shaderPath.set(linePath)
                    shaderPath.lineTo(x, tableHeight)
                    shaderPath.lineTo(tableMiddle, tableHeight)
                }
            }
            // The gradient rectangle covers the whole plot but is clipped to this side's area;
            // save and restore keep the clip from affecting later drawing.
            drawShader(isBid)
            canvas.save()
            canvas.clipPath(shaderPath)
            canvas.drawRect(0f, 0f, mWidth.toFloat(), tableHeight, shaderPaint)
            canvas.restore()
            dataLinePaint.color = ContextCompat.getColor(BaseApplication.baseApplication, getPaintColor(isBid, R.color.base_ec5d29, R.color.color_65C466))
            canvas.drawPath(linePath, dataLinePaint)
        }

    }

    /**
     * 填充中间点
     *
     * @param canvas 画布
     * @param radius 半径
     * @param pointX x
     * @param pointY y
     */
    private fun drawPoint(canvas: Canvas, radius: Float, pointX: Float, pointY: Float) {
        // The ring is drawn at radius − stroke width; with the 6 dp radius from drawMarkerLine the
        // ring is centred at 5 dp, and the filled dot inside it is 3.5 dp.
        canvas.drawCircle(pointX, pointY, radius - (pStrokeWidth), strokePointPaint)
        canvas.drawCircle(pointX, pointY, space, solidPointPaint)
    }

    private fun drawRightYAxis(canvas: Canvas) {
    }

    /**
     * A vertical gradient from the top to tableHeight, clamped outside that range, built fresh for
     * each side.
     */
    private fun drawShader(isBid: Boolean) {
        val shadeColors = intArrayOf(
                ContextCompat.getColor(BaseApplication.baseApplication, getPaintColor(isBid, R.color.base_a40_eceef0, R.color.base_a40_5ac53a)),
                ContextCompat.getColor(BaseApplication.baseApplication, getPaintColor(isBid, R.color.base_a6_eceef0, R.color.base_a6_5ac53a))
        )
        val shader = LinearGradient(0f, 0f, 0f, tableHeight, shadeColors, null, Shader.TileMode.CLAMP)
        shaderPaint.shader = shader
    }

    /**
     * 画X轴中间标签
     */
    private fun drawTopXAxisMiddleLabel(canvas: Canvas) {
        // Draws topMiddleTip, kept to two decimals, centred above tableMiddle with its baseline at
        // 16 dp, and a 2 px wide tick from 18 to 23 dp below it.
        labelXPaint.textAlign = android.graphics.Paint.Align.CENTER
        labelXPaint.color = ContextCompat.getColor(BaseApplication.baseApplication, if (BaseConfig.IS_NIGHT_SKIN) R.color.base_545457 else R.color.color_A6A9B6)

        val f1 = labelXPaint.fontMetrics.top
        val f2 = labelXPaint.fontMetrics.bottom

        canvas.drawText("${topMiddleTip.toString().formatKeepTwoDecimal()}", tableMiddle, dp2pxFloat(16f), labelXPaint)
        canvas.drawRect(tableMiddle - 1f, dp2pxFloat(18f), tableMiddle + 1f, dp2pxFloat(23f), labelXPaint)
    }

    /**
     * 画X轴
     * 上下两条分割线
     */
    private fun drawXAxis(canvas: Canvas) {
        // These are the top border at tableMarginTop and the bottom border at tableHeight, which
        // is the boundary with the label strip.
        canvas.drawLine(0f, tableMarginTop, mWidth.toFloat(), tableMarginTop, gridLinePaint)
        canvas.drawLine(0f, tableHeight, mWidth.toFloat(), tableHeight, gridLinePaint)
    }

    /**
     * Five prices are interpolated linearly between minPrice and maxPrice at quarter widths; for
     * example, 100..200 gives 100, 125, 150, 175 and 200. Any value of zero or less is shown as
     * "0.00". The baseline is mHeight plus labelXPaint's bottom plus textPaint's top, and the top
     * is negative, so the text sits just inside the bottom edge.
     */
    private fun drawXAxisLabel(canvas: Canvas) {
        val x = mWidth / 4
        val priceYAxis = (maxPrice - minPrice) / 4f


        val md = labelXPaint.fontMetrics.bottom
        val df = textPaint.fontMetrics.top
        labelXPaint.color = ContextCompat.getColor(BaseApplication.baseApplication, if (BaseConfig.IS_NIGHT_SKIN) R.color.base_8e8e92 else R.color.jyb_textcolor666)
        // The first label is left-aligned and the last is right-aligned so that neither overhangs
        // the view. The alignment stays on the paint after this loop.
        for (i in 0..4) {
            if (i == 0) {
                labelXPaint.textAlign = android.graphics.Paint.Align.LEFT
            } else if (i == 4) {
                labelXPaint.textAlign = android.graphics.Paint.Align.RIGHT
            } else {
                labelXPaint.textAlign = android.graphics.Paint.Align.CENTER
            }
            canvas.drawText(
                    if (minPrice + i * priceYAxis > 0) {
                        (CryptoUnit.getPrice(minPrice + i * priceYAxis, stockCode))
                    } else {
                        ("0.00")
                    },
                    (x * i).toFloat(), mHeight + (md + df), labelXPaint)
        }
    }

    /**
     * Draws five labels right-aligned at the right edge, from the top down. The values are v·(4 −
     * i), which are quarters of the quantity span not offset by addUpMinQuantity; for example, a
     * span of 200 gives 200, 150, 100, 50 and 0.
     */
    private fun drawYAxisLabel(canvas: Canvas) {
        val quantityYAxis = (tableHeight - tableMarginTop) / 4f
        val v = (addUpMaxQuantity - addUpMinQuantity) / 4f
        // This is the text's ascent minus its descent, so the top label's baseline is pushed down
        // enough for the text to stay inside the plot; the other labels sit just above their grid
        // line.
        val md = -(labelYPaint.fontMetrics.bottom + labelYPaint.fontMetrics.top)
        val padding = dp2pxFloat(2f)
        for (i in 0..4) {
            val yDraw = if (i == 0) {
                md + padding
            } else i * quantityYAxis - labelYPaint.fontMetrics.bottom
            val y = CryptoNumUtil.changeCryptoNum(stockCode, v * BigDecimal.valueOf(4L - i).toDouble(), false, true)
            canvas.drawText(y, mWidth - labelYPaint.measureText(y), (yDraw + tableMarginTop).toFloat(), labelYPaint)
        }
    }

    /**
     * Bids get greenColor unless BaseConfig.IS_HZLD is set, and asks get greenColor only when it
     * is set, so the flag swaps the two sides' colours.
     */
    private fun getPaintColor(isBid: Boolean, redColor: Int, greenColor: Int): Int =
            if (if (isBid) !BaseConfig.IS_HZLD else BaseConfig.IS_HZLD) {
                greenColor
            } else redColor


    // region 绘制
    public override fun onDraw(canvas: Canvas) {
        // The geometry is computed first because every draw helper reads tableHeight and
        // tableMiddle. The curves come after the grid and labels, and the marker comes last, so
        // each is drawn on top of what precedes it.
        super.onDraw(canvas)
        tableHeight = mHeight - tableMarginBottom
        tableMiddle = mWidth / 2f
        val fontMetrics = textPaint.fontMetrics
        textHeight = fontMetrics.top + fontMetrics.bottom
        textBaseLineHeight = fontMetrics.bottom
        drawGridLine(canvas)
        drawXAxis(canvas)
        drawLegend(canvas)
        drawXAxisLabel(canvas)
        drawYAxisLabel(canvas)


        drawDataLines(canvas, bidOrders, askOrders)
        if (isShowInfoRect) {
            // Bids are reversed so that index 0 is the leftmost level, which matches the
            // index·xStep positions in drawMarkerLine.
            drawMarkerLine(canvas, if (longTouchX > mWidth / 2f) {
                askOrders
            } else {
                bidOrders.reversed().toMutableList()
            }, longTouchX, longTouchY)
        }
    }
    // endregion

    /**
     * 测量控件大小
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // mWidth and mHeight are the only source of size for drawing. AT_MOST caps each dimension
        // at 300 px and UNSPECIFIED uses 100 px; for example, wrap_content inside a 1080 px parent
        // yields 300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        when (widthMode) {
            MeasureSpec.AT_MOST -> mWidth = Math.min(widthSpecSize, 300)
            MeasureSpec.EXACTLY -> mWidth = widthSpecSize
            MeasureSpec.UNSPECIFIED -> mWidth = 100
        }
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        when (heightMode) {
            MeasureSpec.AT_MOST -> mHeight = Math.min(heightSpecSize, 300)
            MeasureSpec.EXACTLY -> mHeight = heightSpecSize
            MeasureSpec.UNSPECIFIED -> mHeight = 100
        }
        setMeasuredDimension(mWidth, mHeight)
    }

    /**
     * 设定Orders
     */
    fun setOrders(bidOrders: List<Order>, askOrders: List<Order>) {
        // The range and quantity fields are read from the last element of each list, which the
        // caller must have filled in.
        var bidData = bidOrders
        var askData = askOrders
        // If either side is empty, the previous data and scales are kept and no redraw is
        // requested.
        if (bidData.isNotEmpty() && askData.isNotEmpty()) {
            val bidMin = bidData.last().minPrice
            val bidMax = bidData.last().maxPrice
            val askMin = askData.last().minPrice
            val askMax = askData.last().maxPrice
            avgPrice = (bidMax + askMin) / 2f
            val lData = bidMax - bidMin
            val rData = askMax - askMin
            // The side with the wider price span keeps only the levels within the other side's
            // span, measured from its best price. For example, bids spanning 100..110 (10) against
            // asks spanning 111..115 (4) keep only bids priced 106 or higher.
            if (lData > rData) {
                val newBid = ArrayList<Order>()
                bidData.forEach {
                    if (bidMax - it.price <= rData) {
                        newBid.add(it)
                    }
                }
                bidData = newBid.toMutableList()
            } else {
                val newAsk = ArrayList<Order>()
                askData.forEach {
                    if (it.price - askMin <= lData) {
                        newAsk.add(it)
                    }
                }
                askData = newAsk.toMutableList()
            }

            // Scales come from the last element's precomputed fields of the trimmed lists, not
            // from recomputing over the remaining levels.
            val bidMaxQuantity = bidData.last().sumQuantity
            val askMaxQuantity = askData.last().sumQuantity
            val askMinQuantity = askData.last().minQuantity
            val bidMinQuantity = bidData.last().minQuantity
            // Adds 5% headroom; for example, a largest cumulative quantity of 200 gives a top of
            // 210.
            addUpMaxQuantity = Math.max(bidMaxQuantity, askMaxQuantity) * 1.05f
            addUpMinQuantity = Math.min(bidMinQuantity, askMinQuantity)
            minPrice = bidData.last().minPrice
            maxPrice = askData.last().maxPrice
            // The lists are copied into the view's own lists, so the caller's list objects are not
            // kept.
            this.bidOrders.clear()
            this.bidOrders.addAll(bidData)
            this.askOrders.clear()
            this.askOrders.addAll(askData)
            invalidate()
        }
    }

    /**
     * This does not invalidate, so the new code takes effect on the next draw.
     */
    fun setStockCode(stockCode: String) {
        this.stockCode = stockCode
    }

    /**
     * Rounds half-up to decimalPlaces with BigDecimal, formats with Locale.ROOT so the separator
     * is '.', and parses the result back; for example, (3.14159f, 2) gives 3.14. It returns 0f if
     * parsing fails.
     */
    fun formatFloat(value: Float, decimalPlaces: Int): Float {
        val bigDecimal = BigDecimal(value.toDouble()).setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP)
        return DecimalFormat("#." + "0".repeat(decimalPlaces), DecimalFormatSymbols(Locale.ROOT)).format(bigDecimal).toFloatOrNull()
                ?: 0f
    }

    /**
     * Always returns true so the view receives the whole gesture stream.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // Every event reaches the detector first so that it can recognise a long press.
            mGestureDetector.onTouchEvent(event)
            when (event.action) {
                // Cancels any pending hide and records where the gesture started.
                MotionEvent.ACTION_DOWN -> {
                    countDownTimer.cancel()
                    firstX = event.x
                    firstY = event.y
                    longTouchX = firstX
                    longTouchY = firstY
                }

                MotionEvent.ACTION_MOVE -> {
                    val moveX = event.x
                    val moveY = event.y
                    val x = event.x
                    val y = event.y

                    longTouchX = moveX
                    longTouchY = moveY

                    invalidate()
                }

                // Releases the parent's intercept block and starts the hide countdown only if the
                // marker is showing.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    if (isShowInfoRect) {
                        countDownHide()
                    }
                }
            }
        }
        return true
    }
}
