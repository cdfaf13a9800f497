/*
 * Draws a horizontal seek bar in one of two styles chosen by a layout attribute: a tick-marked
 * axis with a pentagon pointer, or a rounded track with a filled part and a round knob. Both
 * styles put min and max labels below the bar and a value bubble at the top. The slider position
 * is kept as a pixel x in touchDownX: touch moves update it, setProgressByValue sets it from a
 * value through calculateCurrentX, and calculateActualProgress turns it back into a value for the
 * bubble and the listener. Both conversions use drawStartX and seekBarWidth, which onSizeChanged
 * sets, so they are only meaningful after layout. A one-second CountDownTimer hides the bubble
 * after a touch ends or after a programmatic update is drawn.
 */
package com.ixnelia.quotes.quotes.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.dp2pxFloat
import com.ixnelia.quotes.R
import kotlin.math.absoluteValue

class CustomTipSeekBar @JvmOverloads constructor(context:Context,attrs:AttributeSet? = null):View(context,attrs){
    /**
     * Value range of the axis. When both ends are equal, isCanChangeValue is false, which freezes
     * the date style against touch and switches to muted colors.
     */
    private var minProgress = 0f
    private var maxProgress = 0f
    /**
     * Left padding in pixels, set in onSizeChanged. All left positions and the min label are
     * measured from it.
     */
    private var drawStartX = 0f
    /**
     * Slider position in pixels, not a value. Move events store it already clamped,
     * setProgressByValue stores the unclamped result of calculateCurrentX, and each draw clamps it
     * again through calculateNewProgress.
     */
    private var touchDownX = 0f
    private val tickWidth: Float = 0.5f.dp2pxFloat()
    private val tickHeight = 6f.dp2pxFloat()
    private val tickCount = 5
    /**
     * Usable track length between the inset left and right ends, equal to width minus
     * getBarSpace(). It stays 0 until the first onSizeChanged.
     */
    private var seekBarWidth: Float = 0f
    /**
     * Insets of the first and last tick from the padded left edge and from the right edge in the
     * rect style.
     */
    private val tickStartPositon = 12f.dp2pxFloat()
    private val tickEndPositon = 12f.dp2pxFloat()
    /**
     * Matching insets for the date style. The right one is also subtracted in the date track, knob
     * and value conversions.
     */
    private var dateSeekBarMarginLeft = 10f.dp2pxFloat()
    private var dateSeekBarMarginRight = 10f.dp2pxFloat()

    private val SEEKBARTYPE_RECT : Int = 1//矩形
    private val SEEKBARTYPE_DATE : Int = 2//日期样式 圆点
    /**
     * Read from the layout in init. onDraw treats any value other than SEEKBARTYPE_RECT as the
     * round date style.
     */
    private var seekBarType = SEEKBARTYPE_RECT
    private var minTip = "--"
    private var maxTip = "--"
    /**
     * Whether the value bubble is drawn. Touch down and setProgressByValue set it, and only the
     * timer's onFinish clears it.
     */
    private var showTipInfo = false
    /**
     * True between down and up or cancel. While it is set, drawTipRect does not restart the hide
     * timer, so the bubble stays up for the whole gesture.
     */
    private var isTouching = false

    private var progressChangeListener : onProgressChangeListener?=null
    private var axisXValueFormat : onProgressAxisXValueFormat?=null

    private val sliderPolygonPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context,R.color.jyb_base_color_308)
        pathEffect = CornerPathEffect(1f.dp2pxFloat())
        setShadowLayer(4f.dp2pxFloat(),0f,2f.dp2pxFloat(),
                ContextCompat.getColor(context,R.color.base_hex_8_000000))
    }

    private val rectanglePaint : Paint = Paint().apply {
        color = ContextCompat.getColor(context,R.color.jyb_base_color_0f_308)
        style = Paint.Style.FILL
        pathEffect = CornerPathEffect(2f.dp2pxFloat())
        this.isAntiAlias = true
    }

    /**
     * Its tick interval equals its total length, so onTick does nothing useful and only onFinish,
     * one second after start, has an effect. The timer is built on first use.
     */
    private val countDownTimer by lazy {
        object : CountDownTimer(1000,1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                showTipInfo = false
                invalidate()
            }
        }
    }

    /**
     * Cancelling and then starting the same timer keeps at most one hide pending and counts the
     * delay from the latest call.
     */
    private fun countDownHide() {
        countDownTimer.cancel()
        countDownTimer.start()
    }

    init {
        // Reads the type attribute, defaulting to the rect style, and recycles the TypedArray
        // right after that single read.
        val attribute = context.obtainStyledAttributes(attrs,R.styleable.customTipSeekBar,0,0)
        seekBarType = attribute.getInteger(R.styleable.customTipSeekBar_type,SEEKBARTYPE_RECT)
        attribute.recycle()
    }

    /**
     * Sets the range and both labels together. The slider keeps its pixel position, so the value
     * it shows follows the new range unless setProgressByValue is called afterwards.
     */
    fun setAxisXMinAndMaxProgress(minProgress: Float,maxProgress: Float,minTip: String,maxTip: String) {
        this.minProgress = minProgress
        this.maxProgress = maxProgress
        this.minTip = minTip
        this.maxTip = maxTip
        invalidate()
    }

    fun setAxisMinAndMaxTip(minTip: String,maxTip: String) {
        this.minTip = minTip
        this.maxTip = maxTip
        invalidate()
    }

    fun setAxisXMinAndMaxProgress(minProgress: Float,maxProgress: Float) {
        this.minProgress = minProgress
        this.maxProgress = maxProgress
        invalidate()
    }

    private fun isCanChangeValue(): Boolean {
        if (minProgress == maxProgress) {
            return false
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (seekBarType == SEEKBARTYPE_RECT) {
            drawRectSliderSeekBar(canvas)
        }else {
            drawRoundSliderSeekBar(canvas)
        }
    }

    /**
     * Labels and ticks are drawn before the pointer so it covers them. The pointer and bubble use
     * the clamped x, while the bubble's value is computed from the raw touchDownX.
     */
    private fun drawRectSliderSeekBar(canvas: Canvas) {
        val currX = calculateNewProgress(touchDownX)
        drawScaleValue(canvas)
        drawScaleLines(canvas)
        drawRectSlider(canvas,currX)
        drawTipRect(canvas,touchDownX,currX)
    }


    /**
     * The track is drawn first so the knob and bubble sit on top of it.
     */
    private fun drawRoundSliderSeekBar(canvas: Canvas) {
        val currX = calculateNewProgress(touchDownX)
        drawRoundBgLine(canvas,currX)
        drawScaleValue(canvas)
        drawRoundSlider(canvas,currX)
        drawTipRect(canvas,touchDownX,currX)
    }

    /**
     * The total height of 16dp is centered on the line. The top edge is 8dp above the line, the
     * shoulders 5dp below it, and the point 8dp below it at currX, so the point marks the exact
     * position.
     */
    private fun drawRectSlider(canvas: Canvas,currX:Float) {
        val sliderWidth = 10f.dp2pxFloat()
        val sliderHeight = 13f.dp2pxFloat()
        val direction = 3f.dp2pxFloat()
        val yPosition = getDrawLinePositionY()

        // half of the slider's total height, including the arrow tip
        val halfHeight = (sliderHeight + direction)/2f
        val path = Path().apply {
            moveTo(currX - sliderWidth/2f,yPosition - halfHeight)
            lineTo(currX + sliderWidth/2f,yPosition - halfHeight)
            lineTo(currX + sliderWidth/2f,yPosition + halfHeight - direction)
            lineTo(currX,yPosition + halfHeight - direction + direction)
            lineTo(currX - sliderWidth/2f,yPosition + halfHeight - direction)
            close()
        }
        canvas.drawPath(path,sliderPolygonPaint)
    }

    /**
     * Draws the gray full track, then redraws its left part up to the knob in the accent color, or
     * in the same gray when the range is fixed. Both lines are inset by one stroke width so their
     * round caps, which reach half a stroke beyond each end, stay inside the track area.
     */
    private fun drawRoundBgLine(canvas: Canvas, currX: Float) {
        val lineWidth = 3f.dp2pxFloat()
        val linePaint = Paint().apply {
            color = ContextCompat.getColor(context,when(BaseConfig.IS_NIGHT_SKIN){
                true -> R.color.night_base_item_divide_color
                false -> R.color.base_item_divide_color
            })
            strokeCap = Paint.Cap.ROUND
            strokeWidth = lineWidth
        }
        val startX = getDrawStartLeft() + lineWidth
        val endX = getDrawEndPositionX() - dateSeekBarMarginRight - lineWidth
        canvas.drawLine(startX, getDrawLinePositionY(), endX, getDrawLinePositionY(), linePaint)

        linePaint.color = ContextCompat.getColor(context,when{isCanChangeValue()->R.color.jyb_base_color_308
            BaseConfig.IS_NIGHT_SKIN -> R.color.night_base_item_divide_color
            else-> R.color.base_item_divide_color})

        // The filled part ends one stroke width before currX and is clamped into the track, so it
        // never overshoots the gray line on either side.
        val currXPos = (currX - lineWidth).coerceIn(startX,endX)
        canvas.drawLine(getDrawStartLeft() + lineWidth, getDrawLinePositionY(), currXPos, getDrawLinePositionY(), linePaint)
    }

    private fun drawRoundSlider(canvas: Canvas, currX : Float) {
        val radius = 8f.dp2pxFloat()
        // The knob's center is kept one radius inside the track ends, so the whole circle stays
        // between the left inset and the right margin.
        val currentX = currX.coerceIn(getDrawStartLeft() + radius , getDrawEndPositionX() - radius - dateSeekBarMarginRight)
        val circleWidth = radius
        val circlePaint = Paint().apply {
            color = ContextCompat.getColor(context,getRoundSliderColor())
            style= Paint.Style.FILL
            setShadowLayer(4f.dp2pxFloat(),0f,
                    2f.dp2pxFloat(),ContextCompat.getColor(context,R.color.base_hex_8_000000))
        }
        canvas.drawCircle(currentX, getDrawLinePositionY(),circleWidth,circlePaint)

        // With a fixed range the knob uses the muted fill from getRoundSliderColor, and a thin
        // 0.5dp outline is drawn around it.
        if (!isCanChangeValue()) {
            val borderPaint = Paint().apply {
                color = ContextCompat.getColor(context, if (BaseConfig.IS_NIGHT_SKIN) R.color.night_base_item_divide_color_big else R.color.color_progressbar_bg)
                style = Paint.Style.STROKE
                strokeWidth = 0.5f.dp2pxFloat()
            }
            canvas.drawCircle(currentX,getDrawLinePositionY(),radius,borderPaint)
        }
    }

    private fun getRoundSliderColor():Int{
        return when {
            isCanChangeValue() -> R.color.jyb_base_color_308
            BaseConfig.IS_NIGHT_SKIN -> R.color.base_1d2332
            else -> R.color.jyb_base_color_fff
        }
    }

    /**
     * drawStartX must be set before getBarSpace, which adds it. Example for the rect style at
     * density 2 with a 400px width and no padding: each inset is 24px, so seekBarWidth is 352.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        drawStartX = paddingLeft.toFloat()
        seekBarWidth = width - getBarSpace()
    }

    /**
     * Total horizontal space outside the track: the left padding plus both insets of the current
     * style.
     */
    private fun getBarSpace(): Float {
        val space:Float = if (seekBarType == SEEKBARTYPE_RECT) {
            drawStartX + tickStartPositon + tickEndPositon
        }else {
            drawStartX + dateSeekBarMarginLeft + dateSeekBarMarginRight
        }
        return space
    }

    /**
     * Pixel x of the track's left end, which is the first tick and the position of minProgress.
     */
    private fun getDrawStartLeft():Float {
        val height:Float = if (seekBarType == SEEKBARTYPE_RECT) {
            drawStartX + tickStartPositon
        }else {
            drawStartX + dateSeekBarMarginLeft
        }
        return height
    }

    /**
     * Full view width. It gives the right end of the axis line and of the max label, and, minus
     * the right margin, the date track end.
     */
    private fun getDrawEndPositionX():Float {
        return width.toFloat()
    }

    /**
     * Inset right end used to clamp the slider. In both styles it equals getDrawStartLeft() +
     * seekBarWidth.
     */
    private fun getDrawEndRight():Float {
        val height:Float= if (seekBarType == SEEKBARTYPE_RECT) {
            width.toFloat() - tickEndPositon
        }else {
            width.toFloat() - dateSeekBarMarginRight
        }
        return height
    }

    /**
     * The axis line sits at 60% of the height, for example 30px in a 50px view, which leaves room
     * for the bubble above and the labels below.
     */
    private fun getDrawLinePositionY():Float {
        return height * 0.6f
    }

    /**
     * Chooses the label color by skin, with a second, muted pair of colors when the range is
     * fixed.
     */
    private fun getScaleValueColor(): Int {
        return if (isCanChangeValue()){
            when{BaseConfig.IS_NIGHT_SKIN -> R.color.color_CCCCCC else -> R.color.jyb_base_color_333}
        }else{
            when{BaseConfig.IS_NIGHT_SKIN -> R.color.color_666B74 else -> R.color.color_A6A9B6}
        }
    }

    private fun drawScaleValue(canvas: Canvas) {
        val paint = Paint().apply {
            this.color = ContextCompat.getColor(context,getScaleValueColor())
            this.textSize = 11f.dp2pxFloat()
            this.textAlign = Paint.Align.LEFT
        }
        // Baselines are raised by the descent so glyph descenders end at the bottom edge. The min
        // label starts at the padding and the max label ends at the view's right edge.
        canvas.drawText(minTip,drawStartX, canvas.height - paint.descent().absoluteValue,paint)
        paint.textAlign = Paint.Align.RIGHT
        canvas.drawText(maxTip,getDrawEndPositionX(), canvas.height - paint.descent().absoluteValue,paint)
    }

    private fun drawScaleLines(canvas: Canvas) {
        val paint = Paint().apply {
            color = ContextCompat.getColor(context,when(BaseConfig.IS_NIGHT_SKIN){
                true -> R.color.jyb_base_color_night_858B96
                false -> R.color.jyb_base_color_666
            })
            style = Paint.Style.STROKE
            strokeWidth = 2f
            this.isAntiAlias = true
        }
        // The axis line runs from the padding to the full width, past the first and last ticks.
        canvas.drawLine(drawStartX,getDrawLinePositionY(),getDrawEndPositionX(), getDrawLinePositionY(),paint)
        // Five ticks with four equal gaps span exactly seekBarWidth. In the 352px example the gap
        // is 88, so ticks fall at 24, 112, 200, 288 and 376.
        val tickInterval = seekBarWidth / (tickCount - 1)
        for (i in 0 until  tickCount) {
            val xPosition = getDrawStartLeft() + tickInterval * i
            val yStartPosition = getDrawLinePositionY() - tickHeight/2f
            val yEndPosition = getDrawLinePositionY() + tickHeight/2f
            canvas.drawLine(xPosition,yStartPosition,xPosition,yEndPosition,paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                // A pending hide is cancelled so the bubble shown by this touch does not vanish
                // mid-gesture. The parent is also asked not to take over the gesture.
                countDownTimer.cancel()
                isTouching = true
                showTipInfo = true
                this.parent.requestDisallowInterceptTouchEvent(true);
                // A fixed-range date bar only shows its bubble and leaves the knob where it is.
                if (seekBarType == SEEKBARTYPE_DATE && !isCanChangeValue()) {
                    invalidate()
                    return true
                }
                // Down only records x. The listener first hears of a value on the next move.
                touchDownX = event.x
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Touch down sets showTipInfo and only the timer clears it, so this branch
                // normally runs for the whole gesture. The else branch hands moves back to the
                // parent.
                if (showTipInfo){
                    this.parent.requestDisallowInterceptTouchEvent(true);
                    if (seekBarType == SEEKBARTYPE_DATE && !isCanChangeValue()) {
                        return true
                    }
                    touchDownX = event.x
                    // x is stored clamped, so the value sent to the listener stays within the
                    // range.
                    val currX = calculateNewProgress(touchDownX)
                    this.touchDownX = currX

                    val value = calculateActualProgress(currX)
                    progressChangeListener?.onProgressChanged(value)
                    invalidate()
                }else{
                    this.parent.requestDisallowInterceptTouchEvent(false);
                }
                return true
            }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                // Releasing starts the one-second hide, and the bubble stays visible until it
                // ends.
                isTouching = false
                if (showTipInfo) {
                    countDownHide()
                }
                this.parent.requestDisallowInterceptTouchEvent(false);
                return true
            }
            else -> return super.onTouchEvent(event)
        }
    }

    /**
     * Clamps an x to the track, between getDrawStartLeft() and getDrawEndRight().
     */
    private fun calculateNewProgress(touchDownX: Float): Float {
        val currX = touchDownX.coerceIn(getDrawStartLeft(), getDrawEndRight())
        return currX
    }

    /**
     * Draws the value bubble at the top edge: a box 18dp tall and 12dp wider than its text, with a
     * downward arrow 2.5dp tall.
     */
    private fun drawTipRect(canvas: Canvas,oldX:Float,currX:Float) {
        if (!showTipInfo) {
            return
        }
        val circlePaint = Paint().apply {
            color = ContextCompat.getColor(context,R.color.jyb_base_color_308)
            textAlign = Paint.Align.CENTER
            textSize = 10f.dp2pxFloat()
        }

        val oldVal = calculateActualProgress(oldX)
        // A formatter that returns null falls back to the plain float text.
        val displayValue = axisXValueFormat?.format(oldVal)?:oldVal.toString()
        val tipInfoWidth = circlePaint.measureText(displayValue) + 12f.dp2pxFloat()
        val tipMarginTop = 18f.dp2pxFloat()
        val arrowHeight = 2.5f.dp2pxFloat()
        val arrowWidth = 5f.dp2pxFloat()
        val arrowStartX = 3.5f.dp2pxFloat()
        // The box center is clamped so the box stays between the padding and the view's right
        // edge. Both styles use the same bounds.
        val tipCurrX = if (seekBarType == SEEKBARTYPE_RECT) {
            currX.coerceIn(drawStartX + tipInfoWidth/2f,canvas.width -tipInfoWidth/2f)
        }else{
            currX.coerceIn(drawStartX + tipInfoWidth/2f,canvas.width -tipInfoWidth/2f)
        }
        val path = Path().apply {
            moveTo(tipCurrX - tipInfoWidth/2f,0f)
            lineTo(tipCurrX + tipInfoWidth/2f,0f)
            lineTo(tipCurrX + tipInfoWidth/2f,tipMarginTop)

            // When the clamp has pushed the box away from currX, the arrow moves to 3.5dp inside
            // the nearer corner instead of the box center. Example at density 2: a 60px box on a
            // 400px canvas with currX 390 gets its center clamped to 370, and the arrow spans 383
            // to 393 with its point at 388.
            if (currX > (canvas.width - tipInfoWidth/2f))  {
                lineTo(tipCurrX + tipInfoWidth/2f - arrowStartX,tipMarginTop)
                lineTo(tipCurrX + tipInfoWidth/2f - arrowStartX - arrowWidth/2f,arrowHeight + tipMarginTop)
                lineTo(tipCurrX + tipInfoWidth/2f - arrowStartX - arrowWidth,tipMarginTop)
                lineTo(tipCurrX - tipInfoWidth/2f,tipMarginTop)
            }else if (currX < drawStartX + tipInfoWidth/2f){
                lineTo(tipCurrX - tipInfoWidth/2f + arrowWidth + arrowStartX,tipMarginTop)
                lineTo(tipCurrX - tipInfoWidth/2f + arrowStartX + arrowWidth/2f,arrowHeight + tipMarginTop)
                lineTo(tipCurrX - tipInfoWidth/2f + arrowStartX,tipMarginTop)
                lineTo(tipCurrX - tipInfoWidth/2f,tipMarginTop)
            }else{
                lineTo(tipCurrX + arrowWidth/2f,tipMarginTop)
                lineTo(tipCurrX,arrowHeight + tipMarginTop)
                lineTo(tipCurrX - arrowWidth/2f,tipMarginTop)

                lineTo(tipCurrX - tipInfoWidth/2f,tipMarginTop)
            }
            close()
        }
        canvas.drawPath(path,rectanglePaint)

        // The baseline sits the descent plus 2dp above the box's bottom edge, so the text stays
        // inside the box.
        canvas.drawText(displayValue,tipCurrX,tipMarginTop - circlePaint.descent().absoluteValue - 2f.dp2pxFloat(),circlePaint)
        // Runs on every draw that shows the tip outside a touch, so the one-second timer keeps
        // restarting while frames come in. The tip hides one second after the last draw. After it
        // hides, this method returns early and the timer stops restarting.
        if (!isTouching) {
            countDownHide()
        }
    }

    /**
     * Maps x linearly: getDrawStartLeft() gives minProgress, and one seekBarWidth further gives
     * maxProgress. With start 24, width 352 and range 0 to 100, x 200 gives (176 / 352) * 100 =
     * 50.
     */
    private fun calculateActualProgressForOther(currX: Float,isScrollChange:Boolean = false):Float {
        val progress = (currX - getDrawStartLeft())/(seekBarWidth) * (maxProgress - minProgress) + minProgress
        return progress

    }

    /**
     * Splits the track into max - min + 1 equal slots and returns min plus the number of slots
     * passed, as an unrounded float. The right end returns maxProgress exactly. Example: start 20,
     * end 320 and range 1 to 3 give 100px slots, so x 170 gives 2.5 and x 320 gives 3.
     */
    fun calculateActualProgressForDate(currX: Float):Float {
        val start = getDrawStartLeft()
        val end = getDrawEndPositionX() - dateSeekBarMarginRight
        val num = (maxProgress - minProgress)
        val step = (end - start)/(num + 1)
        val dismissX = (currX - start).coerceIn(0f,end -start)
        return when{
            dismissX <= 0 -> minProgress
            dismissX >= (end-start) -> maxProgress
            else -> minProgress + dismissX/step
        }
    }

    /**
     * Converts a pixel x to a value with the formula for the current style. Only SEEKBARTYPE_DATE
     * uses the slot formula.
     */
    fun calculateActualProgress(currX: Float):Float {
        return when(seekBarType) {
            SEEKBARTYPE_DATE -> calculateActualProgressForDate(currX)
            else -> calculateActualProgressForOther(currX)
        }
    }

    /**
     * Inverse of calculateActualProgress, turning a value into a pixel x with the same per-style
     * choice.
     */
    fun calculateCurrentX(currVal: Float):Float {
        return when(seekBarType) {
            SEEKBARTYPE_DATE -> calculateCurrentXForDate(currVal)
            else -> calculateCurrentXForOther(currVal)
        }
    }

    /**
     * Places a value at the middle of its slot, with min and max pinned to the track ends. With
     * the range 1 to 3 over 20 to 320, the value 2 maps to 20 + 1.5 * 100 = 170.
     */
    fun calculateCurrentXForDate(currVal: Float): Float {
        val start = getDrawStartLeft()
        val end = getDrawEndPositionX() - dateSeekBarMarginRight

        val max = maxProgress
        val min = minProgress
        val total = max - min + 1
        val step = (end - start) / total

        return when {
            currVal <= min -> start
            currVal >= max -> end
            else -> start + (currVal - min + 0.5f) * step
        }
    }
    /**
     * A zero or reversed range puts the slider at the left end instead of dividing by zero. Values
     * outside the range give an x beyond the track, which the draw clamps. Example: range 0 to 100
     * and value 25 give start plus a quarter of seekBarWidth.
     */
    fun calculateCurrentXForOther(currVal: Float): Float {
        val max = maxProgress
        val min = minProgress
        val count = (max - min)
        val ratio = if (count > 0f) (currVal - min) / count else 0f
        return getDrawStartLeft() + ratio * seekBarWidth
    }
    /**
     * Runs later on the UI thread through post, since the conversion needs width and seekBarWidth,
     * which stay 0 until onSizeChanged. Text that is not a number becomes 0, and the listener gets
     * the parsed value without clamping. The bubble is shown, and the timer that drawTipRect then
     * starts hides it.
     */
    fun setProgressByValue(progressValue: String) {
        this.post {
            val value = progressValue.toBigDecimalOrNull()?.toFloat() ?: 0f
            this.touchDownX = this.calculateCurrentX(value)
            this.progressChangeListener?.onProgressChanged(value)
            this.showTipInfo = true
            invalidate()
        }
    }

    fun setOnProgressAxisXValueFormat(axisXValueFormat: onProgressAxisXValueFormat) {
        this.axisXValueFormat = axisXValueFormat
    }

    /**
     * Returning null makes the bubble show the raw float.
     */
    fun interface onProgressAxisXValueFormat{
        fun format(value : Float):String?
    }

    fun setOnProgressChangeListener(progressChangeListener: onProgressChangeListener) {
        this.progressChangeListener = progressChangeListener
    }

    /**
     * Called on each move with the value under the finger, and once for each setProgressByValue
     * call.
     */
    fun interface onProgressChangeListener{
        fun onProgressChanged(progress : Float): Unit
    }


}
