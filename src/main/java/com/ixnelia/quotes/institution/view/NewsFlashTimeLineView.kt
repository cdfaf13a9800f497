package com.ixnelia.quotes.institution.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.dp2pxFloat
import com.ixnelia.quotes.R

/**
 * The time line beside a news-flash entry: a dot level with the entry's first line and a vertical
 * line through the entry, which stops at the dot for the last entry of a date
 * ([isLastItemNoDrawLineToBottom]).
 */
class NewsFlashTimeLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var isLastItemNoDrawLineToBottom = false
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width / 2f
        val dotY = dp2pxFloat(10f)
        paint.color = ContextCompat.getColor(context, if (BaseConfig.IS_NIGHT_SKIN) R.color.color_666B74 else R.color.color_A6A9B6)
        paint.strokeWidth = dp2pxFloat(1f)
        canvas.drawLine(x, 0f, x, if (isLastItemNoDrawLineToBottom) dotY else height.toFloat(), paint)
        canvas.drawCircle(x, dotY, dp2pxFloat(3f), paint)
    }
}
