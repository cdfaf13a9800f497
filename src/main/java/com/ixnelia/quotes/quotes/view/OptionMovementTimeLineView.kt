package com.ixnelia.quotes.quotes.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * The time-line mark of an option movement row: a ring on a vertical line. The line above the
 * ring is left out for a day's first row, the line below it for a day's last row.
 */
class OptionMovementTimeLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var innerColor = 0
    private var lineColor = 0xFFE5E5E5.toInt()
    private var ringColor = 0xFF308FFF.toInt()
    private var noLineAbove = false
    private var noLineBelow = false

    /** The ring's inside, the line's and the ring's colours, as colour resources. */
    fun setRoundLineColor(innerColorRes: Int, lineColorRes: Int, ringColorRes: Int) {
        innerColor = ContextCompat.getColor(context, innerColorRes)
        lineColor = ContextCompat.getColor(context, lineColorRes)
        ringColor = ContextCompat.getColor(context, ringColorRes)
        invalidate()
    }

    fun setFirstItemNoDrawLineOnTheRound(noLine: Boolean) {
        noLineAbove = noLine
        invalidate()
    }

    fun setLastItemNoDrawLineToBottom(noLine: Boolean) {
        noLineBelow = noLine
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val radius = width / 4f
        val cy = radius * 3
        paint.strokeWidth = 2f
        paint.style = Paint.Style.STROKE
        paint.color = lineColor
        if (!noLineAbove) canvas.drawLine(cx, 0f, cx, cy - radius, paint)
        if (!noLineBelow) canvas.drawLine(cx, cy + radius, cx, height.toFloat(), paint)
        paint.style = Paint.Style.FILL
        paint.color = innerColor
        canvas.drawCircle(cx, cy, radius, paint)
        paint.style = Paint.Style.STROKE
        paint.color = ringColor
        canvas.drawCircle(cx, cy, radius, paint)
    }
}
