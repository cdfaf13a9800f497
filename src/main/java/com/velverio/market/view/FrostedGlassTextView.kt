/*
 * Draws the TextView's text normally and, when isBlurEnabled is true, draws a blurred copy on top
 * with a separate paint using a 20px BlurMaskFilter; changing the flag redraws the view.
 */
package com.velverio.market.view

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class FrostedGlassTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        // 设置模糊效果
        maskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)
    }
    var isBlurEnabled: Boolean = true
        set(value) {
            field = value
            invalidate() // 重绘视图以应用模糊效果的变化
        }

    /**
     * The blur paint copies size, color and typeface on each draw so the copy follows the current
     * text. The copy is drawn at x 0 with its baseline at half the height, which is not
     * necessarily where the TextView places its own text.
     */
    public override fun onDraw(canvas: Canvas) {
        if (isBlurEnabled) {
            // 保存当前图层
            val layerId = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

            // 绘制文本
            super.onDraw(canvas)

            // 恢复图层
            canvas.restoreToCount(layerId)

            // 应用模糊效果
            paint.textSize = textSize
            paint.color = currentTextColor
            paint.typeface = typeface
            canvas.drawText(text.toString(), 0f, height / 2f, paint)
        } else {
            // 未开启模糊时，正常绘制
            super.onDraw(canvas)
        }
    }
}
