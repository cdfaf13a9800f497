/*
 * Shrinks a single line of text so it fits the view's width. On each measure it steps the text
 * size down one pixel at a time from the maximum, stopping when the text fits or the minimum is
 * reached. The height is fixed to the line height at the maximum size, taken from cached font
 * metrics of mTextPaint, so shrinking never changes the view's height. A text change resets the
 * size to the maximum, so every new text is fitted afresh.
 */
package com.velverio.market.view

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.velverio.market.R

class AutoFitTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * LoadContent 只获取在测量时使用的文本
     */
    private var mLoadContent: String?=null
    /**
     * 获取源文本内容的大小（宽）
     */
    private var mSourceTextContentSize: Int = 0
    /**
     * View的宽、高，减去paddingL、padingR、padingT、paddingBottom
     */
    private var mViewWidth: Int = 0
    private var mViewHeight: Int = 0

    /**
     * Height spec passed to super.onMeasure: exactly the max-size line height plus vertical
     * padding.
     */
    private var mViewHeightSpec: Int = 0
    /**
     * TextSize的最大值，最小值
     */
    private var mMaxTextSize: Float = 14f
    private var mMinTextSize: Float = 8f

    /**
     * 辅助属性
     */
    private val mTextPaint = TextPaint()
    /**
     * Cached metrics of mTextPaint at the maximum size; setMaxTextSize clears it so the height
     * follows a new maximum.
     */
    private var mFontMetricsInt: Paint.FontMetricsInt? = null

    init {
        initAttrs(context, attrs)
    }

    /**
     * 从attr提取参数
     * @param attrs
     */
    private fun initAttrs(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AutoFitTextView)
        //获取用户自定义的最值
        val min = ta.getDimension(R.styleable.AutoFitTextView_minTextSize, context.resources.getDimension(R.dimen.px20))
        val max = ta.getDimension(R.styleable.AutoFitTextView_maxTextSize, context.resources.getDimension(R.dimen.px30))
        mMinTextSize = Math.min(min, max)// 防止出现min大于max导致程序错误
        mMaxTextSize = Math.max(min, max)


        mTextPaint.textSize = mMaxTextSize

        //尝试首次设置TextSize最大值
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mMaxTextSize)
        //回收TypedArray对象.节省内存
        ta.recycle()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft-paddingRight
        if (mFontMetricsInt == null) {
            mFontMetricsInt = mTextPaint.fontMetricsInt
        }
        val fontMetricsInt = mFontMetricsInt
        mViewHeight = (fontMetricsInt?.bottom ?: 0) - (fontMetricsInt?.top ?: 0)
        mViewHeightSpec = MeasureSpec.makeMeasureSpec(mViewHeight + paddingTop + paddingBottom, MeasureSpec.EXACTLY)
        mLoadContent = text.toString()

        // Both bounds are truncated to whole pixels, for example 14.6f becomes 14, and the loop
        // steps in 1px units.
        val min = mMinTextSize.toInt()
        val max = mMaxTextSize.toInt()

        var newTextSize = max.toInt()

        //从最大字号逐级递减，尝试获取理想字号大小
        while (newTextSize >= min) {
            //尝试以新TextSize设置TextSize
            paint.textSize = newTextSize.toFloat()

            mSourceTextContentSize = paint.measureText(mLoadContent).toInt()

            /**
             * 如果文本内容大小足够小于View尺寸 或者 newTextSize等于mMinTextSize，则退出循环
             */
            val reduceSize = (mViewWidth - mSourceTextContentSize).toFloat()
            // Example: width 100px, max 30, min 20, and text 4px wide per size unit. At 30 the
            // text is 120px, too wide; at 25 it is exactly 100px, reduceSize is 0, and 25 is
            // applied. If no size fits, the minimum is applied even though the text overflows.
            if (reduceSize >= 0 || newTextSize == mMinTextSize.toInt()) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize.toFloat())
                break
            }

            newTextSize--
        }

        super.onMeasure(widthMeasureSpec, mViewHeightSpec)
    }

    public override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        //文本内容改变时，尝试设置TextSize最大值
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mMaxTextSize)
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    /**
     * 设置TextSize的最大值，同时重置TextSize的真实值
     * @param size
     */
    fun setMaxTextSize(size: Float) {
        mMaxTextSize = size
        mTextPaint.textSize = mMaxTextSize
        mFontMetricsInt = null
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mMaxTextSize)//注意是像素、为了和mMaxTextSize同单位
    }

    /**
     * 设置TextSize的最小值
     * @param size
     */
    fun setMinTextSize(size: Float) {
        mMinTextSize = size
    }
}
