/*
 * Draws a two-ring gauge: a thick outer arc and a thin inner arc, each a 270° track starting at
 * 135° with a progress arc laid over it, plus a tick scale around the outer ring, percentage
 * labels and a centred caption. setDrawProgressText turns two percentages into label text and
 * sweep angles, resetDrawAngle sets both sweeps to one angle and redraws, and onDraw reads those
 * fields. onDraw moves the origin to the dial centre, so the lazily built rects are centred on
 * (0,0) and sized from the view height at first draw. textPaint, roundBg_paint and progressPath
 * are shared by both rings, so their size, stroke and contents are reset before each use.
 */
package com.ixnelia.module_newstock.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.PathMeasure
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.JNumber
import com.velverio.market.util.dp2pxFloat
import com.velverio.market.util.toStr
import com.ixnelia.module_newstock.R

class DashboardView constructor(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    private val startAngle = 135f//仪表盘起始位置 上下隔了90
    private val maxAngle = 270f//仪表盘的角度
    private val maxProgress = 100//最大刻度是100
    /**
     * Built on first access, which is the first onDraw, from the height at that moment, and then
     * kept. Its radius is height/2 minus the outer stroke width, e.g. 400px high with a 45px
     * stroke gives 155.
     */
    private val outRound_rect by lazy { createOutRoundRect() }
    private val insideRound_rect by lazy { createInsideRoundRect() }
    private val scaleRound_rect by lazy { createScaleRoundRect() }
    private val outArcBG_path = Path()
    private val progressPath = Path()
    private val insideArcBG_path = Path()


    private val outArc_strokeWidth = dp2pxFloat(15f)
    private val insideArc_strokeWidth = dp2pxFloat(5f)

    private var outRound_drawAngle: Float = 0f
    private var outRound_drawProgressText = ""

    private var insideRound_drawAngle: Float = 0f
    private var insideRound_drawProgressText = ""

    /**
     * Draws both background tracks; onDraw switches its stroke width between the outer and inner
     * ring before each drawRoundPath call. Its colour follows the night-skin flag as read at
     * construction.
     */
    val roundBg_paint = Paint()
    val outRoundProgress_paint = Paint()
    val insideProgress_paint = Paint()
    val textPaint = Paint()
    val scalePaint = Paint()
    /**
     * A 2 by 8 px rectangle stamped along the scale arc as each tick.
     */
    val dash = Path()

    // Paints are configured before the font metrics below are read from textPaint
    init {
        roundBg_paint.apply {
            style = Paint.Style.STROKE
            color = if (BaseConfig.IS_NIGHT_SKIN) ContextCompat.getColor(context, R.color.color_1B2436) else ContextCompat.getColor(context, R.color.color_E7EFF6)
            strokeWidth = outArc_strokeWidth
        }
        outRoundProgress_paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = outArc_strokeWidth
            isAntiAlias = true
        }
        insideProgress_paint.apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.color_70E3E1)
            strokeWidth = insideArc_strokeWidth
            isAntiAlias = true
        }
        textPaint.apply {
            style = Paint.Style.FILL
            color = if (BaseConfig.IS_NIGHT_SKIN) ContextCompat.getColor(context, R.color.color_CCCCCC) else ContextCompat.getColor(context, R.color.jyb_base_color_333)
            textSize = dp2pxFloat(14f)
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }
        scalePaint.apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.jyb_base_color_308)
            strokeWidth = 2f
            isAntiAlias = true
        }
        dash.addRect(0f, 0f, 2f, 8f, Path.Direction.CW)
    }

    /**
     * Sweep gradient colours: start colour, colour at the progress end, and grey from there to the
     * end of the track.
     */
    private val colors = intArrayOf(ContextCompat.getColor(context, R.color.color_34B7FE), ContextCompat.getColor(context, R.color.jyb_base_color_308), Color.GRAY)
    private var sweepGradient: SweepGradient? = null
    private lateinit var positions: FloatArray
    private val mMatrix by lazy { createRotationMatrix() }
    private val fm = textPaint.fontMetrics
    /**
     * Line height of the 14dp ring labels, read once; later textSize changes do not update it.
     */
    private var textHeight = fm.descent - fm.ascent

    private var startNumber_x = 0.0
    private var startNumber_y = 0.0
    private var startNumber_x2 = 0.0
    private var startNumber_y2 = 0.0
    /**
     * Gates the one-time setup of the tick path effect and of the 0%/100% label positions in
     * onDraw.
     */
    private var isFirstDraw = true


    private fun createOutRoundRect(): RectF {
        return RectF(-(height / 2 - outArc_strokeWidth), -(height / 2 - outArc_strokeWidth), height / 2 - outArc_strokeWidth, height / 2 - outArc_strokeWidth)
    }

    /**
     * Halves each outer edge and pulls it in by half the outer stroke; with the 155 radius and
     * 45px stroke this gives 77.5 - 22.5 = 55.
     */
    private fun createInsideRoundRect(): RectF {
        return RectF(outRound_rect.left / 2 + outArc_strokeWidth / 2, outRound_rect.top / 2 + outArc_strokeWidth / 2, outRound_rect.right / 2 - outArc_strokeWidth / 2, outRound_rect.bottom / 2 - outArc_strokeWidth / 2)
    }

    /**
     * Grows the outer rect by half the outer stroke, so the ticks sit on the outer edge of the
     * thick ring (177.5 in the same example).
     */
    private fun createScaleRoundRect(): RectF {
        return RectF(outRound_rect.left - outArc_strokeWidth / 2, outRound_rect.top - outArc_strokeWidth / 2, outRound_rect.right + outArc_strokeWidth / 2, outRound_rect.bottom + outArc_strokeWidth / 2)
    }

    /**
     * Draws one ring: the full 270° track into bgPath, then the progress sweep into the shared
     * progressPath, which the caller must reset first or the previous ring's arc is drawn again.
     * radious is half the ring's stroke width, so label distances start at the stroke's outer
     * edge.
     */
    private fun drawRoundPath(canvas: Canvas?, rect: RectF, bgPath: Path, progressPaint: Paint, radious: Float, drawAngle: Float, drawText: String) {
        // onDraw leaves textSize at 9dp and the subtitle colour, so ring labels restore 14dp and
        // the label colour.
        textPaint.textSize = dp2pxFloat(14f)
        textPaint.color = if (BaseConfig.IS_NIGHT_SKIN) ContextCompat.getColor(context, R.color.color_CCCCCC) else ContextCompat.getColor(context, R.color.jyb_base_color_333)
        bgPath.reset()
        bgPath.addArc(rect, startAngle, maxAngle)
        canvas?.drawPath(bgPath, roundBg_paint)

        progressPath.addArc(rect, startAngle, drawAngle)
        canvas?.drawPath(progressPath, progressPaint)


        // The label sits at the progress end angle, pushed outwards past the stroke by 10px plus
        // half the width of "100%" horizontally and by one text height vertically, so it clears
        // the ring.
        var textX = Math.cos(Math.toRadians((startAngle + drawAngle).toDouble())) * ((rect.width() / 2) + radious + 10 + (getTextWidth(textPaint, "100%") / 2))
        var textY = Math.sin(Math.toRadians((startAngle + drawAngle).toDouble())) * ((rect.width() / 2) + radious + (textHeight))  //增加的一个textY偏移量

        // Limits how far the label rises above the ring top to 25px past the stroke edge: at
        // drawAngle 135 the sine is -1, so with a 40px text height the raw y of -(R+40) becomes
        // -(R+25).
        if (textY > ((rect.width() / 2) + radious).toDouble() + (textHeight)) {
            textY = ((rect.width() / 2) + radious).toDouble() + (textHeight)
        } else if (textY < -((rect.width() / 2) + radious + 25f)) {
            textY = -((rect.width() / 2) + radious + 25f).toDouble()
        }

        // The text stored by setDrawProgressText goes through JNumber.removeDecimals before the
        // percent sign is added.
        canvas?.drawText(JNumber.removeDecimals(drawText) + "%", textX.toFloat(), textY.toFloat(), textPaint)
    }

    /**
     * Uses the glyph bounding box rather than the advance width, so only the inked pixels are
     * measured.
     */
    private fun getTextWidth(paint: Paint, str: String): Float {
        val rect = Rect()
        paint.getTextBounds(str, 0, str.length, rect)
        return rect.width().toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The origin moves to the dial centre, 40px below the view's middle; every rect and angle
        // below is relative to it.
        canvas.translate(width / 2f, height / 2f + 40)

        // Stops are fractions of a full turn; with the rotation matrix, 0 is the track start and
        // 0.75 its end (270°). Progress 50 gives a 135° sweep and a middle stop of 0.375, so the
        // blend ends at the arc's tip. Sweeps above 270° are held at 0.75 to keep the stops in
        // order.
        positions = if (outRound_drawAngle / 360f > 0.75f) {
            floatArrayOf(0.00f, 0.75f, 0.75f)
        } else {
            floatArrayOf(0.00f, outRound_drawAngle / 360f, 0.75f)
        }

        // A new shader is built on every draw because the middle stop moves with the outer
        // progress.
        sweepGradient = SweepGradient(outRound_rect.centerX(), outRound_rect.centerY(), colors, positions).apply {
            this.setLocalMatrix(mMatrix)
        }
        outRoundProgress_paint.shader = sweepGradient

        roundBg_paint.strokeWidth = outArc_strokeWidth
        progressPath.reset()
        drawRoundPath(canvas, outRound_rect, outArcBG_path, outRoundProgress_paint, outArc_strokeWidth / 2, outRound_drawAngle, outRound_drawProgressText)
        // Thin stroke for the inner track; it is set back to the outer width at the top of the
        // next draw.
        roundBg_paint.strokeWidth = insideArc_strokeWidth

        progressPath.reset()
        drawRoundPath(canvas, insideRound_rect, insideArcBG_path, insideProgress_paint, insideArc_strokeWidth / 2, insideRound_drawAngle, insideRound_drawProgressText)


        if (isFirstDraw) {
            // Measures the scale arc itself, so this is the length the ticks are stamped along.
            val pathMeasure = PathMeasure(Path().apply { addArc(scaleRound_rect, startAngle, maxAngle) }, false)
            // Stamping every advance from 0 to length-4 gives 101 ticks, for 0 to 100; a 600px arc
            // gives an advance of 5.96. ROTATE turns each tick to follow the arc.
            val advance = (pathMeasure.length - 4f) / maxProgress.toFloat()//调整刻度间距
            val length = pathMeasure.length
            scalePaint.pathEffect = PathDashPathEffect(dash, advance, 0f, PathDashPathEffect.Style.ROTATE)
        }
        canvas.drawArc(scaleRound_rect, startAngle, maxAngle, false, scalePaint)



        if (isFirstDraw) {
            // The 0% and 100% labels sit on the outer track radius just beyond its ends: 125°/120°
            // near the 135° start and 418°/420° (58°/60°) near the 45° end, then drawn 15px
            // higher.
            startNumber_x = Math.cos(Math.toRadians((startAngle - 10).toDouble())) * (outRound_rect.width() / 2)
            startNumber_y = Math.sin(Math.toRadians((startAngle - 15).toDouble())) * (outRound_rect.width() / 2)
            startNumber_x2 = Math.cos(Math.toRadians((startAngle + 283).toDouble())) * (outRound_rect.width() / 2)
            startNumber_y2 = Math.sin(Math.toRadians((startAngle + 285).toDouble())) * (outRound_rect.width() / 2)
        }

        textPaint.color = if (BaseConfig.IS_NIGHT_SKIN) ContextCompat.getColor(context, R.color.color_666B74) else ContextCompat.getColor(context, R.color.color_A6A9B6)
        textPaint.textSize = dp2pxFloat(13f)
        // The caption's baseline is the dial centre itself, at 13dp; the end labels after it use
        // 9dp.
        canvas.drawText(toStr(R.string.jin1nian), outRound_rect.centerX(), outRound_rect.centerY(), textPaint)

        textPaint.textSize = dp2pxFloat(9f)
        canvas.drawText("0%", startNumber_x.toFloat(), startNumber_y.toFloat() - 15f, textPaint)
        canvas.drawText("100%", startNumber_x2.toFloat(), startNumber_y2.toFloat() - 15f, textPaint)
        // From here on, the tick effect and end-label positions are reused on every draw, even if
        // the view size changes.
        isFirstDraw = false
    }

    /**
     * Rotates the gradient by startAngle about the dial centre, so its 0 stop falls at 135°, where
     * both tracks begin.
     */
    private fun createRotationMatrix(): Matrix {
        val matrix = Matrix()
        matrix.setRotate(startAngle, outRound_rect.centerX(), outRound_rect.centerY())
        return matrix
    }

    /**
     * Gives both rings the same sweep in degrees (0 to 270 for 0 to 100%) and requests a redraw;
     * the label text is left unchanged.
     */
    fun resetDrawAngle(angle: Float) {
        this.outRound_drawAngle = angle
        this.insideRound_drawAngle = angle
        invalidate()
    }

    /**
     * Labels keep the exact value as Float.toString gives it, while the sweep uses a value raised
     * to 4 when it lies above 0 and below 4, so a tiny share still shows an arc: 1.2 is labelled
     * from "1.2" but drawn as 4%, or 10.8°; 0 stays 0. It does not invalidate, so the change shows
     * on the next redraw.
     */
    fun setDrawProgressText(outRound: Float, insideRound: Float) {
        this.outRound_drawProgressText = outRound.toString()
        this.insideRound_drawProgressText = insideRound.toString()
        val outRound_progress = if (4f > outRound && outRound > 0f) 4f else outRound
        val insideRound_progress = if (4f > insideRound && insideRound > 0f) 4f else insideRound

        // Percent to degrees: 50 becomes 50 / 100 * 270 = 135.
        this.outRound_drawAngle = (outRound_progress / 100 * maxAngle)
        this.insideRound_drawAngle = (insideRound_progress / 100 * maxAngle)
    }
}
