/*
 * TextView that paints a filled rounded rectangle behind its text before the text is drawn. The
 * fill colour depends on the label code passed to setLabelType.
 */
package com.ixnelia.quotes.quotes.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velverio.market.util.dp2pxFloat
import com.ixnelia.quotes.R

class BackgroundRoundTextView : TextView {

    /**
     * Label codes compared against labelType; the common and depth codes have no branch of their
     * own and fall through to red.
     */
    val REPORTYPE_TYPE_SHORT = "0" //短报告用橙色

    val REPORTYPE_TYPE_COMMON = "1" //普通简报用红色

    val REPORTYPE_TYPE_DEPTH = "2"

    val REPORTYPE_TYPE_BRIEFING = "3" //新简报 ，绿色

    val REPORTYPE_TYPE_WHITE_PAPER = "4"


    /**
     * Stays "3" (green) until setLabelType is called.
     */
    private var labelType = "3"  //默认是新简报

    /**
     * Only the inflation constructor exists, so the view needs an AttributeSet.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {}

    override fun onDraw(canvas: Canvas) {
        val paint = Paint()
        val color = if (labelType==REPORTYPE_TYPE_BRIEFING) {
            ContextCompat.getColor(context, R.color.jyb_base_color_green)
        } else if (labelType==REPORTYPE_TYPE_WHITE_PAPER) {
            ContextCompat.getColor(context, R.color.base_9d3ed1)
        }else if (labelType==REPORTYPE_TYPE_SHORT){
            ContextCompat.getColor(context, R.color.base_ff8711)
        }else {
            ContextCompat.getColor(context, R.color.jyb_base_color_red)
        }
        paint.color = color
        paint.style = Paint.Style.FILL // 绘制风格为填充
        paint.isAntiAlias = true // 设置画笔的锯齿效果
        // The rectangle starts at paddingTop, leaving the top padding unpainted, and uses a 2dp
        // corner radius.
        canvas.drawRoundRect(
            0f, paddingTop.toFloat(), width.toFloat(),
            height.toFloat(), 2f.dp2pxFloat(), 2f.dp2pxFloat(), paint
        )
        // Called after the rectangle so the text draws on top of it.
        super.onDraw(canvas)
    }

    /**
     * Does not call invalidate; the new colour shows on the next onDraw.
     */
    fun setLabelType(type: String) {
        labelType = type
    }
}
