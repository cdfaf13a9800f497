/*
 * Draws a bar chart of at most six items from a list, with horizontal grid lines, padded max and
 * min labels, item names under the bars and a border, and lets the user drag to scroll or
 * long-press to show a crosshair. setLineBarViewData stores the list and resets the visible window
 * [currentStartPosition, currentEndPosition). onTouchEvent shifts that window on horizontal drags
 * and records touch offsets. onDraw reads the window, reverses it, scales bars between the padded
 * bounds, and, while isShowInfoRect is set, draws the crosshair and reports the bar under it. The
 * long-touch callback is lateinit, so setLongTouchListenner must run before any long press or
 * timer finish.
 */
package com.ixnelia.quotes.quotes.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.dp2pxFloat
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.bean.IndustryResearchEntity.IndustryResearchLineBarData
import kotlin.math.abs

/**
 * 柱状图
 */
class LineBarView(context: Context, attr: AttributeSet) : View(context, attr) {

    /**
     * 画横线的画笔
     */
    private val lineBarPaint = Paint().apply {
        // The night-skin flag is read once at construction, so a later skin change does not
        // recolor this paint.
        color = if (BaseConfig.IS_NIGHT_SKIN) {
            ContextCompat.getColor(context, R.color.night_base_item_divide_color)
        } else {
            ContextCompat.getColor(context, R.color.pankou_itemdiver)
        }
        style = Paint.Style.STROKE
        strokeWidth = 1.0f
    }

    private val longTouchRectLinePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.jyb_base_color_308)
        style = Paint.Style.STROKE
        strokeWidth = 2.0f
        isAntiAlias = true
        // Dashes of 5 px drawn and 5 px skipped, with a phase of 1.
        pathEffect = DashPathEffect(floatArrayOf(5.0f, 5.0f, 5.0f, 5.0f), 1.0f)
    }

    /**
     *  画矩形的画笔
     */
    private val rectBarPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.jyb_base_color_308)
        style = Paint.Style.FILL
    }

    /**
     * 画文字的画笔
     */
    private val textPaint = Paint().apply {
        color = if (BaseConfig.IS_NIGHT_SKIN) {
            ContextCompat.getColor(context, R.color.jyb_base_color_night_858B96)
        } else {
            ContextCompat.getColor(context, R.color.roe_baseLine_textcolor)
        }
        style = Paint.Style.FILL
        textSize = 10.0f.dp2pxFloat()
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    /**
     * Vertical space under the plot area where the bar names are drawn.
     */
    private var marginBottom = 14f.dp2pxFloat()
    /**
     * 距离左边的边缘4dp
     */
    private var yLineTextMagringLeft = 4f.dp2pxFloat()
    /**
     * 最后一个 y 轴文字距离底部的margin值
     */
    private val lastYTextMarginBottom = 8.0f
    /**
     * y 轴各个刻度的数量
     */
    private val yLineTextNumber = 3f
    /**
     * 一行最多能展示 xLineNumber 个矩形
     */
    private val xLineNumber = 6

    /**
     * Size in dp units that onDraw lowers while a name is too wide, then resets to 10 after each
     * bar.
     */
    private var mTextSize = 10.0f

    /**
     * view的高度
     */
    private var viewHeight = 0
    /**
     * view的宽度
     */
    private var viewWidth = 0
    /**
     * 矩形的宽度
     */
    private val rectWidth = 8f.dp2pxFloat()
    /**
     * In pixels, not dp; getRectHeight also returns it when the scaled height is NaN.
     */
    private val minRectHeight = 4f
    /**
     * 最上边文字的高度
     */
    private var textHeight = 0f
    /**
     * 矩形之间的间隔
     */
    private var avgXLineRectSpac = 0f

    /**
     * start=[currentStartPosition],end=[currentEndPosition]<br></br>
     * 即实际读取 mdata 中的数据就是subList(currentStartPosition, currentEndPosition)
     */
    var currentStartPosition = 0
    /**
     * setLineBarViewData recomputes this end from the list size.
     */
    var currentEndPosition = xLineNumber

    /**
     * Full data; only the current window of it is drawn.
     */
    private var mdata = listOf<IndustryResearchLineBarData>()

    private lateinit var mGestureDetector: GestureDetector

    /**
     * touch_down_x：手指在控件touch down的位置
     * touch_down_y：手指在控件touch down的位置
     */
    private var touch_downx = 0f
    private var touch_downy = 0f

    /**
     * ACTION_DOWN 时的点击坐标
     */
    var eventDownX = 0f
    var eventDownY = 0f
    /**
     * 一次touch event 移到的x，y距离
     */
    var eventMoveX = 0f
    var eventMoveY = 0f

    private var isShowInfoRect = false

    /**
     * Arguments are whether to show the info layout, whether the touch is in the left half, and
     * the selected item.
     */
    private lateinit var longTouchListenner: (showNoDataLayout: Boolean, right: Boolean, IndustryResearchLineBarData) -> Unit

    private val countDownTimer by lazy {
        // Runs 2000 ms with 1000 ms ticks; only the finish matters.
        object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            /**
             * Tells the listener to hide with an empty item and clears the crosshair flag.
             */
            override fun onFinish() {
                if (isShowInfoRect) {
                    longTouchListenner(false, true, IndustryResearchLineBarData())
                    isShowInfoRect = false
                }
                invalidate()
            }
        }
    }

    /**
     * 初始化view
     */
    init {
        initView()
    }

    private fun countDownHide() {
        // Cancelling first makes the two seconds count from this call.
        countDownTimer.cancel()
        countDownTimer.start()
    }

    private fun initView() {
        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                //解决在长按拖动到顶部或者底部与默认父容器拖动事件的冲突问题
                parent.requestDisallowInterceptTouchEvent(true)
                // Cancelling a pending hide keeps the crosshair up while the finger stays down.
                isShowInfoRect = true
                countDownTimer.cancel()

                invalidate()

            }
        })
    }

    /**
     * 画长按时的十字线并回调当前选中的数据
     */
    private fun drawInfoRect(canvas: Canvas?, data: List<IndustryResearchLineBarData>) {

        // Slot index from the finger's x. Example: width 700 gives slots of 100; a touch at x 250
        // gives posi 2, a line at x 200, and data[1] reported.
        var posi = (abs(eventDownX + eventMoveX) / avgXLineRectSpac).toInt()
        // Clamps to the number of visible slots: 6 when the list is longer, else the list size.
        if (mdata.size > xLineNumber) {
            posi = if (posi > xLineNumber) {
                xLineNumber
            } else {
                posi
            }
        } else {
            posi = if (posi > mdata.size) {
                mdata.size
            } else {
                posi
            }
        }
        //画竖线
        canvas?.drawLine(posi * avgXLineRectSpac, 0f, posi * avgXLineRectSpac, height - marginBottom - textHeight, longTouchRectLinePaint)

        //画横线
        canvas?.drawLine(0f, abs(eventDownY + eventMoveY), width.toFloat(), abs(eventDownY + eventMoveY), longTouchRectLinePaint)

        // A touch left of the first bar maps to the first item.
        val tempPosi = if (posi - 1 < 0) {
            0
        } else posi - 1

        // The right half passes false as the second argument, the left half true.
        if (eventDownX + eventMoveX > width / 2) {
            longTouchListenner(true, false, data[tempPosi])
        } else {
            longTouchListenner(true, true, data[tempPosi])
        }
    }

    private fun getRectHeight(data: List<IndustryResearchLineBarData>, position: Int, maxNumber: Double, minNumber: Double): Float {
        // Linear scale of count from [minNumber, maxNumber] onto the plot height. Example: min 0,
        // max 100, plot 200 px, count 50 gives 100 px.
        val height = ((data[position].count - minNumber) / (maxNumber - minNumber) * (viewHeight - textHeight - marginBottom)).toFloat()
        return if (height.isNaN() || height < minRectHeight) minRectHeight else height
    }

    /**
     * 删除提示框
     */
    fun dismissInfoRect() {
        // Cancelling the timer stops onFinish from calling the listener again.
        isShowInfoRect = false
        countDownTimer.cancel()
        invalidate()
    }

    /**
     * A mostly horizontal drag claims the gesture from the parent; a vertical drag longer than the
     * view's height hands it back and stops dispatch here so the parent can scroll.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            touch_downx = event.x
            touch_downy = event.y
        } else if (event?.action == MotionEvent.ACTION_MOVE) {
            val mx = touch_downx - event.x
            val my = touch_downy - event.y

            var isX = true
            if (Math.abs(mx) < Math.abs(my)) {
                isX = false
            }
            if (isX) {
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (Math.abs(my) > viewHeight) {
                parent.requestDisallowInterceptTouchEvent(false)
                return false
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mdata.size > 0) {

            // Keeps the subList end inside the list.
            if (currentEndPosition > mdata.size){
                currentEndPosition = mdata.size
            }
            //计算最上层文字高度
            val fontMetrics = textPaint.fontMetrics
            textHeight = fontMetrics.descent - fontMetrics.ascent
            //计算y轴间距
            val yLineSpace = ((viewHeight - textHeight - marginBottom) / yLineTextNumber)
            //计算x轴间距
            avgXLineRectSpac = viewWidth.toFloat() / (xLineNumber + 1)

            val lineYlength = viewHeight - textHeight - marginBottom
            // Reversed, so the last item of the window is drawn leftmost.
            val dataSubList = mdata.subList(currentStartPosition, currentEndPosition).toMutableList().reversed().toMutableList()
            //找出竖轴最大数值和最小数值
            var maxinum = dataSubList.iterator().next().count.let { it }
            dataSubList.iterator().forEach {
                if (maxinum < it.count) {
                    maxinum = it.count
                }
            }
            var mininum = dataSubList.iterator().next().count.let { it }
            dataSubList.iterator().forEach {
                if (mininum > it.count) {
                    mininum = it.count
                }
            }
            // Equal values would give a zero range, so the lower bound drops to 0.
            if (maxinum == mininum)
                mininum = 0
            // Pads the range by one eighth on each side. Example: max 80, min 40 gives 85 and 35;
            // a padded min below 0 is clamped to 0.
            val mMaxNumber = maxinum + (maxinum - mininum) * 0.125
            var mMinNumber = mininum - (maxinum - mininum) * 0.125
            if (mMinNumber < 0) {
                mMinNumber = 0.0
            }
            //画竖轴数值文字
            textPaint.textAlign = Paint.Align.LEFT

            //画横轴线
            for (i in 0 until yLineTextNumber.toInt()) {
                // Lines at the plot bottom and one and two steps above it; the border supplies the
                // top edge.
                canvas.drawLine(paddingLeft.toFloat(), lineYlength - i * yLineSpace, viewWidth.toFloat() - paddingRight, lineYlength - i * yLineSpace, lineBarPaint)
            }
            //显示最大值，最小值
            canvas.drawText(mMaxNumber.toInt().toString(), yLineTextMagringLeft, textHeight, textPaint)
            canvas.drawText(mMinNumber.toInt().toString(), yLineTextMagringLeft, lineYlength - lastYTextMarginBottom, textPaint)
            textPaint.textAlign = Paint.Align.CENTER

            dataSubList.forEachIndexed { index, data ->
                //强制矩形图最小高度为4px
                val realRectHeight = lineYlength - getRectHeight(dataSubList, index, mMaxNumber, mMinNumber)
                //画矩形条
                canvas.drawRect(index * avgXLineRectSpac + avgXLineRectSpac - rectWidth / 2, realRectHeight, index * avgXLineRectSpac + avgXLineRectSpac + rectWidth / 2, lineYlength, rectBarPaint)

                //画文字以及当文字长度大于间隔的长度时减小字体
                var textWidth = textPaint.measureText(data.name)
                // Shrinks the text 1 dp at a time until the name fits within one slot width.
                while (textWidth > avgXLineRectSpac) {
                    mTextSize--
                    textPaint.textSize = mTextSize.dp2pxFloat()
                    textWidth = textPaint.measureText(data.name)
                }
                canvas.drawText(data.name, avgXLineRectSpac + index * avgXLineRectSpac, viewHeight - marginBottom, textPaint)
                //恢复文字大小
                mTextSize = 10.0f
                textPaint.textSize = 10f.dp2pxFloat()
            }
            //画四周的矩形边框
            canvas.drawRect(1.0f, 1.0f, width.toFloat() - paddingRight, height - textHeight - marginBottom, lineBarPaint)

            if (isShowInfoRect) {
                drawInfoRect(canvas, dataSubList)
            }
        }
    }

    /**
     * UNSPECIFIED gives 100 px, AT_MOST caps at 300 px, EXACTLY keeps the given size; viewWidth
     * and viewHeight feed all drawing math.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //处理控件自适应大小
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        var measureWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        when (widthMode) {
            View.MeasureSpec.UNSPECIFIED //未知大小
            -> measureWidth = 100
            View.MeasureSpec.AT_MOST // wrap_content，可利用的尺寸最多为spec中指定的大小
            -> //获取最小的尺寸
                measureWidth = measureWidth.coerceAtMost(300)
            View.MeasureSpec.EXACTLY //精确尺寸
            -> {
            }
        }
        viewWidth = measureWidth

        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        var measureHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        when (heightMode) {
            View.MeasureSpec.UNSPECIFIED //未知大小
            -> measureHeight = 100
            View.MeasureSpec.AT_MOST // wrap_content，可利用的尺寸最多为spec中指定的大小
            -> measureHeight = measureHeight.coerceAtMost(300)
            View.MeasureSpec.EXACTLY //精确尺寸
            -> {
            }
        }
        viewHeight = measureHeight
        setMeasuredDimension(viewWidth, viewHeight)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // Every event goes to the detector so it can spot a long press.
            mGestureDetector.onTouchEvent(event)
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                eventDownX = event.x
                eventDownY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x
                val moveY = event.y
                eventMoveX = moveX - eventDownX
                eventMoveY = moveY - eventDownY
                //当误差小于控件内部一个矩形宽度时不做处理
                if (abs(eventMoveX) > avgXLineRectSpac) {
                    if (!isShowInfoRect) {
                        //四舍五入后是0时不处理
                        if ((abs(eventMoveX / avgXLineRectSpac) + 0.5f).toInt() <= 0) {

                        } else {
                            // Resetting the anchor makes each further slot of drag move the window
                            // one more step.
                            eventDownX = moveX
                            if (eventMoveX > 0) {
                                if (currentEndPosition < mdata.size)
                                    currentEndPosition++
                            } else {
                                // Keeps the end at six or more, so the window never goes left of
                                // the list start.
                                if (currentEndPosition > xLineNumber && currentEndPosition >= 0)
                                    currentEndPosition--
                            }
                            // With six or fewer items the start stays 0.
                            if (mdata.size > xLineNumber)
                                currentStartPosition = currentEndPosition - xLineNumber
                        }
                    }
                    invalidate()
                } else {
                    // With the crosshair up, moves only redraw it at the new finger position.
                    if (isShowInfoRect)
                        invalidate()
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Lifting the finger schedules the crosshair to hide after two seconds.
                if (isShowInfoRect)
                    countDownHide()
            }
        }
        // Always consuming keeps MOVE and UP events coming to this view.
        return true
    }

    fun setLineBarViewData(data: List<IndustryResearchLineBarData>) {
        // Resets the window to the first six items, or to all of them when there are fewer.
        mdata = data
        if (data.size > xLineNumber) {
            currentEndPosition = xLineNumber
        } else {
            currentEndPosition = mdata.size
        }
        currentStartPosition = 0
        invalidate()
    }

    fun setLongTouchListenner(listenner: (Boolean, Boolean, IndustryResearchLineBarData) -> Unit) {
        this.longTouchListenner = listenner
    }

}
