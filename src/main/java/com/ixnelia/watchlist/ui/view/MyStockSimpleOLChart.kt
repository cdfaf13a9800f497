package com.ixnelia.watchlist.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The small time-sharing line of a watchlist row: the day's prices (the second value of each
 * point of the brief minute line) drawn across the view, with the previous close as a dashed
 * base line; red when the stock is up, green when down, grey when unchanged. A pushed price
 * replaces the last point of its minute or adds a point.
 */
class MyStockSimpleOLChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val prices = ArrayList<Double>()
    private var lastMinute = -1
    private var closePrice = 0.0
    private var change = 0.0

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
    }
    private val basePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density / 2
        pathEffect = DashPathEffect(floatArrayOf(6f, 4f), 0f)
    }

    fun setChartData(
        datas: List<List<Double>>,
        ts: List<List<Int>>?,
        zs: Float,
        chg: Double,
        price: Double,
        isNight: Boolean
    ) {
        prices.clear()
        for (point in datas) {
            if (point.size > 1) prices.add(point[1])
        }
        lastMinute = datas.lastOrNull()?.firstOrNull()?.toInt() ?: -1
        closePrice = zs.toDouble()
        change = chg
        if (prices.isEmpty() && price > 0) prices.add(price)
        basePaint.color = if (isNight) Color.parseColor("#FF3A3F4B") else Color.parseColor("#FFD8D8D8")
        invalidate()
    }

    /** The crypto rows' form: chg is the change %, only its sign colours the line. */
    fun setData(datas: List<List<Double>>, ts: List<List<Int>>?, zs: Float, chg: Float, price: Float, isNight: Boolean) {
        setChartData(datas, ts, zs, chg.toDouble(), price.toDouble(), isNight)
    }

    fun updatePushPoint(time: Int, price: Float) {
        updatePushPrice(time, price.toDouble())
    }

    /** A pushed price at time (HHmmss or HHmm): the point of its minute, or a new one. */
    fun updatePushPrice(time: Int, price: Double) {
        val minute = if (time > 9999) time / 100 else time
        if (minute == lastMinute && prices.isNotEmpty()) {
            prices[prices.size - 1] = price
        } else {
            prices.add(price)
            lastMinute = minute
        }
        if (closePrice > 0) change = price - closePrice
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (prices.isEmpty() || width == 0 || height == 0) return
        var min = prices.minOrNull()!!
        var max = prices.maxOrNull()!!
        if (closePrice > 0) {
            min = minOf(min, closePrice)
            max = maxOf(max, closePrice)
        }
        val range = if (max - min == 0.0) 1.0 else max - min
        val h = height.toFloat()
        fun y(v: Double) = (h - (v - min) / range * h).toFloat()
        if (closePrice > 0) {
            canvas.drawLine(0f, y(closePrice), width.toFloat(), y(closePrice), basePaint)
        }
        linePaint.color = when {
            change > 0 -> Color.parseColor("#FFF54346")
            change < 0 -> Color.parseColor("#FF16BA70")
            else -> Color.GRAY
        }
        val step = if (prices.size > 1) width.toFloat() / (prices.size - 1) else 0f
        val path = Path()
        prices.forEachIndexed { i, v -> if (i == 0) path.moveTo(0f, y(v)) else path.lineTo(i * step, y(v)) }
        canvas.drawPath(path, linePaint)
    }
}
