/*
 * A TextView that paints its own rounded background colour in onDraw instead of using a View
 * background. The colour and corner radius come from the roundedTextView attributes.
 * setBackgroundColor is overridden to store the colour and redraw, so callers recolour the rounded
 * shape rather than replacing the view's background.
 */
package com.velverio.market.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.evdevan.comm.R
import com.velverio.market.util.dp2pxFloat

class RoundedTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Defaults to 2dp converted to pixels. The radius attribute overrides it when present.
     */
    private var cornerRadius = 2.0f.dp2pxFloat()
    private val paint = Paint()
    private var backgroundColor = 0

    init {
        paint.isAntiAlias = true
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.roundedTextView, defStyleAttr, 0)
        try {
            backgroundColor = typedArray.getColor(R.styleable.roundedTextView_backgroundColor, 0)
            cornerRadius = typedArray.getDimension(R.styleable.roundedTextView_radius, cornerRadius)
            // Goes to the override below, which only stores the colour and invalidates.
            setBackgroundColor(backgroundColor)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // A colour value of 0 means fully transparent, so nothing is drawn and only the text
        // appears.
        if (backgroundColor != 0) {
            val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            paint.color = backgroundColor
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }
        // Called after the rectangle so the text is drawn on top of it.
        super.onDraw(canvas)
    }

    override fun setBackgroundColor(color: Int) {
        this.backgroundColor = color
        invalidate()
    }
}
