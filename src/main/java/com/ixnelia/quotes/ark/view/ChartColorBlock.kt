package com.ixnelia.quotes.ark.view

import android.content.Context
import android.util.AttributeSet
import com.ixnelia.quotes.ark.bean.ChartColorBlockBean
import com.ixnelia.quotes.quotes.utils.ChartColorType
import androidx.core.view.doOnLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The colour-block chart under the name the Java screens use (industry fund flow, ARK, 13F):
 * [ChartColorBlock2] with the setters they call. One chart shows one [ChartColorBlockBean] of a
 * list, chosen by index; blocks take the rise or fall colour as their background.
 */
class ChartColorBlock : ChartColorBlock2 {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** Told of a tapped block and of whether the chart has blocks to show. */
    interface OnItemListener : OnItemListenerCallBack

    private var blockTextColor = 0
    private val scope = CoroutineScope(Dispatchers.Main)

    fun setOnItemListener(listener: OnItemListener?) {
        onItemListener = listener
    }

    /** Takes the chart's laid-out size (called once the view has been laid out). */
    fun initLayout() {
        mWidth = width
        mHeight = height
    }

    /** Backgrounds of the rising (buy colour) and falling blocks. */
    fun setRiseFallColors(riseColor: Int, fallColor: Int) {
        redColorRect = riseColor
        greenColorRect = fallColor
        changeSkin()
        applyTextColor()
        invalidate()
    }

    /** One colour for every line of text in the blocks. */
    fun setBlockTextColor(color: Int) {
        blockTextColor = color
        applyTextColor()
        invalidate()
    }

    private fun applyTextColor() {
        if (blockTextColor != 0) {
            redText = blockTextColor
            greenText = blockTextColor
            redTitle = blockTextColor
            greenTitle = blockTextColor
        }
    }

    /** Shows the blocks of data[index]; nothing there tells the listener there is no data. */
    fun setChartData(index: Int, data: List<ChartColorBlockBean>?) {
        val bean = data?.getOrNull(index)
        if (bean == null) {
            list.clear()
            onItemListener?.onisNullData(false)
            invalidate()
            return
        }
        // The blocks are laid out in the chart's size: before the first layout pass, wait for it.
        if (width == 0 || height == 0) {
            doOnLayout { scope.launch { show(bean) } }
        } else {
            scope.launch { show(bean) }
        }
    }

    private suspend fun show(bean: ChartColorBlockBean) {
        updata(bean, ChartColorType.StandardChart, 4)
        invalidate()
    }
}
