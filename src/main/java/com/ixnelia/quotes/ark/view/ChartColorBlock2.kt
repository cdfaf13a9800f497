/*
 * Lays out weighted items as a treemap of coloured blocks that fill the view, draws each block
 * with a title, a value line and an optional percent line, and reports taps on blocks. updata
 * adjusts the values and sets totalRatio so that value × totalRatio is a block's area in px². It
 * then calls layout helpers chosen by ChartColorType. Each helper fills part of the free
 * bottom-right region and returns the width and height still free, which the next helper takes as
 * input. Every placed bean gets its rectF and is appended to list, which onDraw and touchArea
 * read. Colours come from changeSkin; the view must already have a size when updata runs, or
 * nothing is laid out.
 */
package com.ixnelia.quotes.ark.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.drake.net.utils.withMain
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.DensityUtil
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.velverio.market.util.getDp
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.bean.ChartColorBlockBean
import com.ixnelia.quotes.ark.bean.ChartColorBlockBean.DataBean
import com.ixnelia.quotes.option.view.formatTwoDecimalToString
import com.ixnelia.quotes.option.view.getPriceToHZLDOrLZHDColor
import com.ixnelia.quotes.quotes.utils.ChartColorType
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlin.math.ceil

/**
 * The class is open and the block colour overrides have protected setters, so subclasses can swap
 * the block backgrounds.
 */
@SuppressLint("ClickableViewAccessibility")
open class ChartColorBlock2 : View {

    var redColorText = 0
    var greenColorText = 0
    var redColorBG = 0
    var greenColorBG = 0
    var zdfDefaultColor = 0
    var titleColorTextRed = 0
    var titleColorTextGreen = 0
    var mGridPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var mRectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var titlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var textZDFPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * A preference value of 0 keeps red for isBuyColor blocks, and any other value swaps the red
     * and green roles in changeSkin. It is read here and again on each changeSkin call.
     */
    var hzldOrlzhd = JPreferences.getInstance(context).getInt("hzldfg", 0)

    var mWidth = 0
    var mHeight = 0
    /**
     * This is the 3dp gap between blocks. Layout helpers add it to a block's left or top only when
     * the region it fills does not start at the view's 0 coordinate.
     */
    var interval = DensityUtil.dip2px(context, 3f).toFloat()
    var xText = 0F
    var yText = 0F
    var fontHeight = (0.0)
    var isMove = false
    /**
     * Index in list of the last tapped block, or -1 when the last tap hit nothing; init starts it
     * at -1.
     */
    var position = 0
    /**
     * The view area in px², captured in updata from the current mWidth and mHeight.
     */
    var totlMj = 0F
    var isMin = false
    var onItemListener: OnItemListenerCallBack? = null

    var greenBg = 0
    var redBg = 0
    var greenText = 0
    var redText = 0
    var greenTitle = 0
    var redTitle = 0
    var downX = 0f
    var downY = 0f
    /**
     * Area in px² per unit of value. It is 0 when the data sum or the view area is 0, and then
     * onDraw draws nothing.
     */
    var totalRatio = 0f
    /**
     * init and updata store this, but the layout helpers take their group sizes (4 or 6) as
     * arguments.
     */
    var batchSize = 0
    var size = 0
    /**
     * A nonzero value replaces the palette background for red blocks. It takes effect only on the
     * next changeSkin call.
     */
    var redColorRect = 0
        protected set
    var greenColorRect = 0
        protected set

    var fm: Paint.FontMetrics? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs after the property initializers above it and before list and the sizeD arrays declared
     * below, so nothing called from here may read those. It also replaces the paints built by the
     * field initializers.
     */
    init {
        mGridPaint = Paint()
        mGridPaint.color = ContextCompat.getColor(context, R.color.white)
        // An 8dp stroke drawn last in onDraw as a rounded frame in the background colour over the
        // view edge.
        mGridPaint.strokeWidth = DensityUtil.dip2px(context, 8f).toFloat()
        mGridPaint.style = Paint.Style.STROKE
        mGridPaint.isAntiAlias = false
        textPaint = Paint()
        textPaint.isAntiAlias = true
        textZDFPaint = Paint()
        textZDFPaint.isAntiAlias = true
        titlePaint = Paint()
        titlePaint.isAntiAlias = true
        mRectPaint = Paint()
        mRectPaint.strokeWidth = 20f
        mRectPaint.style = Paint.Style.FILL
        mRectPaint.isAntiAlias = false
        // Fills the palette fields so the first onDraw has colours even if no skin change happens.
        changeSkin()
        batchSize = 4
        position = -1
    }

    /**
     * Holds the laid-out beans in layout order, each with rectF set. A copy-on-write list lets
     * onDraw and touchArea iterate a snapshot while the suspend updata clears and refills it.
     */
    var list: CopyOnWriteArrayList<DataBean> = CopyOnWriteArrayList()
    var from: String = ""
    /**
     * Per-line font sizes, chosen in drawText by DataBean.textSize: 5 picks sizeD1, 2 picks
     * sizeD2, 3 picks sizeD3, and anything else picks sizeD. Index 0 is the title, 1 the value
     * line and 2 the percent line.
     */
    var sizeD1: IntArray = intArrayOf(13, 15, 10, 11, 10)
    var sizeD2: IntArray = intArrayOf(13, 13, 0, 0)
    var sizeD3: IntArray = intArrayOf(15, 17, 12, 0)
    var sizeD: IntArray = intArrayOf(13, 15, 10, 11)

    /**
     * 左边一列3个，右边1个
     */
    private fun column3Row1(listData: List<DataBean>,listSize:Int,batchSize:Int, width_Sum_Column3: Float, height_Sum_Column3: Float): Pair<Float, Float> {
        // Lays out listSize groups of four. Beans 1, 3 and 4 stack in a left column whose width is
        // (a1+a3+a4)/height, so the three together cover exactly their area. Bean 2 fills the rest
        // of the width at height a2/(width − column). Example: a free 300×200 region with
        // a1=10000, a3=5000, a4=5000 gives a 100-wide column with heights 100, 50 and 50. Then
        // a2=20000 becomes a 200×100 block. The next group starts at left 100, top 100 in a
        // 200×100 corner. listData must hold at least listSize×4 items, or subList throws.
        var width_Sum_Column3 = width_Sum_Column3
        var height_Sum_Column3 = height_Sum_Column3
        // A height equal to the full view height means nothing is placed yet, so the region starts
        // at the origin. Otherwise the free region is the bottom-right corner whose top is mHeight
        // − height and whose left is mWidth − width.
        val isSame = height_Sum_Column3 == mHeight.toFloat()
        var top = if (isSame) 0f else mHeight - height_Sum_Column3
        var left = if (isSame) 0f else mWidth - width_Sum_Column3
        var top_Index_Column3 = 0f
        for (ind in 0 until listSize) {
            val list2 = listData.subList(ind*batchSize,(ind+1)*batchSize)
            val bean1 = list2[0]
            val bean2 = list2[1]
            val bean3 = list2[2]
            val bean4 = list2[3]
            val maxRatio_column = bean1.value * totalRatio
            val minRatio_column1 = bean2.value * totalRatio
            val minRatio_column2 = bean3.value * totalRatio
            val minRatio_column3 = bean4.value * totalRatio

            // 左边一列由第1、3、4项组成
            val row_1_max_Height =
                ((maxRatio_column + minRatio_column2 + minRatio_column3) / height_Sum_Column3)
            // Once top is nonzero the gap stays set for later groups and shifts both the left and
            // top edge of the column.
            if (top != 0f) {
                top_Index_Column3 = interval
            }
            val columnLeft = left + top_Index_Column3
            val columnTop = top + top_Index_Column3

            val firstRect = RectF(
                columnLeft,
                columnTop,
                left + row_1_max_Height.toFloat(),
                top + (maxRatio_column / row_1_max_Height).toFloat()
            )
            bean1.rectF = firstRect
            list.add(bean1)

            // Each stacked block starts interval below the previous bottom, but its bottom is
            // measured from that previous bottom without the gap, so each lower block is interval
            // shorter than its share.
            var rectF = RectF(
                columnLeft,
                firstRect.bottom + interval,
                firstRect.right,
                (minRatio_column2 / row_1_max_Height).toFloat() + firstRect.bottom
            )
            bean3.rectF = rectF
            list.add(bean3)

            rectF = RectF(
                columnLeft,
                rectF.bottom + interval,
                rectF.right,
                (minRatio_column3 / row_1_max_Height).toFloat() + rectF.bottom
            )
            bean4.rectF = rectF
            list.add(bean4)

            // 右边放第2项
            val r3_width12 = minRatio_column1 / (width_Sum_Column3 - row_1_max_Height)
            // r3_width12 is bean 2's height, and dividing its area by that height gives back the
            // remaining width, so bean 2 reaches mWidth.
            rectF = RectF(
                firstRect.right + interval,
                columnTop,
                (minRatio_column1 / r3_width12).toFloat() + firstRect.right,
                top + r3_width12.toFloat()
            )
            bean2.rectF = rectF
            list.add(bean2)

            // The next group fills the corner below bean 2 and right of the column, and the
            // returned pair describes that corner.
            top = rectF.bottom
            left = firstRect.right
            height_Sum_Column3 = (mHeight - top)
            width_Sum_Column3 = (mWidth - left)
        }
        return Pair(width_Sum_Column3, height_Sum_Column3)
    }

    /**
     * 一行Rect
     */
    private fun forRow(maxValue: Float, left: Float, top: Float, minValue: Float, remain: Float): RectF {
        val bottom_Temp = maxValue * totalRatio
        val rectHeight1 = remain + top
        val right = left + bottom_Temp / minValue
        return RectF(left + interval, top, right, rectHeight1)
    }

    /**
     * 一行排列
     */
    private fun forRow1(listData: List<DataBean>, width_Sum: Float, height_Sum: Float): Pair<Float, Float> {
        // Places every bean in one row across the free width. Row height = total area / width, and
        // each block's width = its area / row height, so the widths add up to the free width.
        // Example: width 300 with areas 6000 and 9000 gives height 50 and widths 120 and 180.
        var width_Sum = width_Sum
        var height_Sum = height_Sum
        val isSame = height_Sum == mHeight.toFloat()
        val top = if (isSame) 0f else mHeight - height_Sum
        var left = if (isSame) 0f else mWidth - width_Sum
        var minValueRation = 0.0
        for (item in listData) {
            minValueRation += item.value * totalRatio
        }
        val remain = minValueRation / width_Sum
        var rectF = RectF()
        var topGap = 0f
        var leftGap = 0f

        for (bean in listData) {
            val maxValue = bean.value * totalRatio
            // topGap and leftGap keep interval once set, so only blocks starting at x = 0 get no
            // left gap.
            if (top != 0f) {
                topGap = interval
            }
            val rectTop = top + topGap
            if (left != 0f) {
                leftGap = interval
            }
            rectF = RectF(
                left + leftGap,
                rectTop,
                left + (maxValue / remain).toFloat(),
                remain.toFloat() + top
            )
            bean.rectF = rectF
            list.add(bean)
            left = rectF.right
        }
        /**
         * 最后高度-(remain)
         */
        height_Sum -= remain.toFloat()
        // If the last block ends exactly at the right edge, the width resets to the full view
        // width so the next region's left is 0. Otherwise the right edge itself is returned.
        width_Sum = ((if ((mWidth - rectF.right) == 0f) mWidth.toFloat() else  rectF.right))
        return Pair(width_Sum, height_Sum)

    }

    /**
     * 文字总高度放不下时逐步缩小字号
     */
    private fun forTextHight(dataTextSize: Int, size: IntArray, rectH: Float, paint: Paint): IntArray {
        // Returns font sizes that fit rectH by summing the line heights (fontMetrics bottom − top
        // at each size) of the first dataTextSize entries. While that sum plus 4dp does not fit,
        // every size above 2 drops by one and the method recurses, e.g. {13,15,10,11} becomes
        // {12,14,9,10}. It works on a clone, so the sizeD defaults stay unchanged. A zero height
        // returns the input array itself.
        if (rectH == 0f) {
            return size
        }
        val sizes = size.clone()

        var sumTextHight = 0f
        val increase = DensityUtil.dip2px(context, 4f).toFloat()
        for (j in 0 until dataTextSize) {
            paint.textSize = DensityUtil.dip2px(context, (sizes[j]).toFloat()).toFloat()
            fm = paint.fontMetrics
            sumTextHight += (fm!!.bottom - fm!!.top)
        }
        if (rectH > sumTextHight + increase) {
            return sizes
        }

        // isMin is overwritten for each entry, so after the loop it reflects only the last checked
        // size.
        for (j in 0 until dataTextSize) {

            if (sizes[j] > 2) {
                sizes[j] = sizes[j] - 1
                isMin = false
            } else {
                isMin = true
            }
        }
        if (isMin) {
            // The fallback arrays have at least the length drawText indexes; for three lines the
            // floor is 6 rather than 2.
            return when (dataTextSize) {
                3 -> intArrayOf(6, 6, 6, 6)
                5 -> intArrayOf(2, 2, 2, 2, 2)
                else -> intArrayOf(2, 2, 2, 2)
            }
        }

        return forTextHight(dataTextSize, sizes, rectH, paint)
    }

    /**
     * Steps textSize down by 1 until the text's width plus 2dp is narrower than width, or until
     * minSize is reached. Example: if 15 is too wide and 14 fits, it returns 14. It leaves
     * paint.textSize at the dp-converted returned size, which drawText then sets again.
     */
    private fun forTextWidth(str: String, textSize: Int, width: Float, paint: Paint, minSize: Int = 2): Int {
        var resultTextSize = textSize
        val increase = DensityUtil.dip2px(context, 2f).toFloat()
        while (true) {
            paint.textSize = DensityUtil.dip2px(context, resultTextSize.toFloat()).toFloat()
            if (width >  paint.measureText(str) + increase || resultTextSize <= minSize) {
                break
            } else {
                resultTextSize--
            }
        }
        return resultTextSize
    }
    /**
     * 超出宽度时截断并加省略号
     */
    private fun omitText(strText: String?, desiredText3WidthVertical: Float, recText: Paint): String? {
        // When the measured text is wider than the limit, breakText counts the characters that
        // fit, and the result keeps that count minus 2 plus "...". For example, 10 fitting
        // characters give the first 8 followed by "...". Null, empty or fitting text is returned
        // unchanged.
        if (strText != null && strText.isNotEmpty()) {
            val textWidth = recText.measureText(strText)//获取单个字符串长度
            val paint1 = Paint()
            paint1.textSize = recText.textSize
            val textWidth1 = paint1.measureText("...")
            if (textWidth > desiredText3WidthVertical) {
                var size = recText.breakText(
                    strText,
                    0,
                    strText.length,
                    true,
                    desiredText3WidthVertical,
                    null
                )
                // Raising the count to 3 keeps at least one character before the ellipsis and
                // stops substring getting a negative end.
                if (size < 3) {
                    size = 3
                }
                val s = strText.substring(0, size - 2)
                return "$s..."
            }
        }
        return strText
    }


    /**
     * 1行1个
     */
    private fun row1(listData: List<DataBean>, listSize: Int, width_Sum: Float, height_Sum: Float) {

        // Places a single bean over the whole free corner, up to the view's right and bottom
        // edges. Any listSize other than 1 adds nothing.
        val isSame = height_Sum == mHeight.toFloat()
        val top = if (isSame) 0f else mHeight - height_Sum
        val left = if (isSame) 0f else mWidth - width_Sum
        when (listSize) {
            1 -> {
                val bean1 = listData[0]
                val rectF = RectF(
                    left + ((if (top != 0f) interval else 0f)),
                    top + ((if (top != 0f) interval else 0f)),
                    mWidth.toFloat(), mHeight.toFloat()
                )
                bean1.rectF = rectF
                list.add(bean1)
            }
        }
    }

    /**
     * 2个上下排列
     */
    private fun row1Column1(listData: List<DataBean>, listSize: Int, width_Sum: Float, height_Sum: Float) {
        // Stacks two beans at the full free width. The first has height a1/width and the second
        // takes the rest of the height. Example: a 200×100 region with a1=12000 gives a first
        // block 60 high and a second 40 high whose width is a2/40.
        val isSame = height_Sum == mHeight.toFloat()
        val top = if (isSame) 0f else mHeight - height_Sum
        val left = if (isSame) 0f else mWidth - width_Sum
        when (listSize) {
            2 -> {
                val bean1 = listData[0]
                val bean2 = listData[1]
                val maxRatio_column = bean1.value * totalRatio
                val minRatio_column = bean2.value * totalRatio

                val bottom_Temp = maxRatio_column / width_Sum
                val gap = if (top != 0f) interval else 0f
                val rectLeft = left + gap
                var rectF = RectF(
                    rectLeft,
                    gap + top,
                    (maxRatio_column / bottom_Temp).toFloat() + left,
                    top + bottom_Temp.toFloat()
                )
                bean1.rectF = rectF
                list.add(bean1)

                val rowHeight = height_Sum - bottom_Temp
                rectF = RectF(
                    rectLeft,
                    rectF.bottom + interval,
                    left + (minRatio_column / rowHeight).toFloat(),
                    rowHeight.toFloat() + rectF.bottom
                )
                bean2.rectF = rectF
                list.add(bean2)
            }
        }
    }


    /**
     * 上面一行2个，下面1个
     */
    private fun row2Column1(listData: List<DataBean>, listSize: Int, width_Sum: Float, height_Sum: Float) {
        // Puts beans 1 and 2 side by side in a row of height (a1+a2)/width, and bean 3 below them
        // at full height with width a3/rowHeight. Example: width 200 with a1=6000 and a2=4000
        // gives a 50-high row with widths 120 and 80.
        val isSame = height_Sum == mHeight.toFloat()
        val top = if (isSame) 0f else mHeight - height_Sum
        val left = if (isSame) 0f else mWidth - width_Sum
        when (listSize) {
            3 -> {
                val bean1 = listData[0]
                val bean2 = listData[1]
                val bean3 = listData[2]
                val maxRatio_column = bean1.value * totalRatio
                val minRatio_column1 = bean2.value * totalRatio
                val minRatio_column2 = bean3.value * totalRatio
                val bottom_Temp = (maxRatio_column + minRatio_column1) / width_Sum
                val gap = if (top != 0f) interval else 0f
                val rectLeft = left + gap
                var rectF = RectF(
                    rectLeft,
                    top + gap,
                    (maxRatio_column / bottom_Temp).toFloat() + left,
                    top + bottom_Temp.toFloat()
                )
                bean1.rectF = rectF
                list.add(bean1)

                rectF = RectF(
                    rectF.right + interval,
                    rectF.top,
                    (minRatio_column1 / bottom_Temp).toFloat() + rectF.right,
                    (rectF.bottom)
                )
                bean2.rectF = rectF
                list.add(bean2)

                val rowHeight = height_Sum - bottom_Temp
                rectF = RectF(
                    rectLeft,
                    rectF.bottom + interval,
                    (minRatio_column2 / rowHeight).toFloat() + rectLeft,
                    rowHeight.toFloat() + rectF.bottom
                )
                bean3.rectF = rectF
                list.add(bean3)
            }
        }
    }


    /**
     * 上面一行3个，下面左边一列3个
     */
    private fun row3Column3(listData: List<DataBean>,listSize:Int,batchSize:Int, width_Sum: Float, height_Sum: Float): Pair<Float, Float> {
        // Lays out groups of six. Beans 1–3 form a top row across the free width at height
        // (a1+a2+a3)/width. Beans 4–6 stack in a column below it, whose width is
        // (a4+a5+a6)/(height − row height). Example: a 300×200 region with 9000, 6000 and 3000
        // gives a 60-high row of widths 150, 100 and 50. Then 7000, 4200 and 2800 give a 100-wide
        // column with heights 70, 42 and 28. The next group starts at left 100, top 60 in a
        // 200×140 corner.
        var width = width_Sum
        var height = height_Sum
        val isSame = height == mHeight.toFloat()
        var top = if (isSame) 0f else mHeight - height
        var left = if (isSame) 0f else mWidth - width
        var top_Index_Column3 = 0f
        for (ind in 0 until listSize) {
            val list2 = listData.subList(ind*batchSize,(ind+1)*batchSize)
            val bean1 = list2[0]
            val bean2 = list2[1]
            val bean3 = list2[2]
            val bean4 = list2[3]
            val bean5 = list2[4]
            val bean6 = list2[5]
            val maxRatio_column = bean1.value * totalRatio
            val minRatio_column1 = bean2.value * totalRatio
            val minRatio_column2 = bean3.value * totalRatio
            val minRatio_column3 = bean4.value * totalRatio
            val minRatio_column4 = bean5.value * totalRatio
            val minRatio_column5 = bean6.value * totalRatio

            val row_1_max_Height_percent =
                ((maxRatio_column + minRatio_column1 + minRatio_column2) / width)
            if (top != 0f) {
                top_Index_Column3 = interval
            }
            val columnLeft1 = left + top_Index_Column3

            val firstRect = RectF(
                columnLeft1,
                top + top_Index_Column3,
                left + (maxRatio_column / row_1_max_Height_percent).toFloat(),
                top + row_1_max_Height_percent.toFloat()
            )
            bean1.rectF = firstRect
            list.add(bean1)

            var rectF = RectF(
                firstRect.right + interval,
                firstRect.top,
                (minRatio_column1 / row_1_max_Height_percent).toFloat() + firstRect.right,
                firstRect.bottom
            )
            bean2.rectF = rectF
            list.add(bean2)

            rectF = RectF(
                rectF.right + interval,
                rectF.top,
                (minRatio_column2 / row_1_max_Height_percent).toFloat() + rectF.right,
                firstRect.bottom
            )
            bean3.rectF = rectF
            //一行3项
            list.add(bean3)

            val r3_height1 =
                (minRatio_column3 + minRatio_column4 + minRatio_column5) / (height - row_1_max_Height_percent)
            // top moves to the row's bottom, and the column and the next group's corner are both
            // measured from it.
            top = firstRect.bottom
            //第四个
            val columnRect = RectF(
                columnLeft1,
                top + interval,
                r3_height1.toFloat() + left,
                (minRatio_column3 / r3_height1).toFloat() + top
            )
            bean4.rectF = columnRect
            list.add(bean4)

            //第五个
            rectF = RectF(
                columnRect.left,
                columnRect.bottom + interval,
                columnRect.right,
                (minRatio_column4 / r3_height1).toFloat() + columnRect.bottom
            )
            bean5.rectF = rectF
            list.add(bean5)

            //第六个
            rectF = RectF(
                columnRect.left,
                rectF.bottom + interval,
                columnRect.right,
                (minRatio_column5 / r3_height1).toFloat() + rectF.bottom
            )
            bean6.rectF = rectF
            list.add(bean6)

            // left moves to the column's right edge, so the next group fills the area right of the
            // column and below the row.
            left = rectF.right
            height = mHeight - top
            width = mWidth - left

        }

        return Pair(width, height)
    }

    /**
     * Lays out StandardChart. The first mul6Size items go in six-item groups through row3Column3,
     * but only with at least six items and isExceeding10. All later items go in four-item groups
     * through column3Row1, and the last one to three go to row1, row1Column1 or row2Column1. Each
     * step takes the corner the previous step left. Example: 17 items with mul6Size 12 give two
     * six-groups, one four-group and one single block.
     */
    private fun traceDataCombinDraw(
        listData: List<DataBean>,
        totalListSize: Int,
        mul6Size: Int,
        width: Float,
        height: Float,
        isExceeding10: Boolean = true
    ) {
        var width_Sum = width
        var height_Sum = height
        var start = 0

        var textsize1 = listData.subList(0, mul6Size)
        if (totalListSize >= 6 && isExceeding10) {
            val column = 6
            val row3Count = textsize1.size / column
            val listSize = row3Column3(textsize1, row3Count, column, width_Sum, height_Sum)
            width_Sum = listSize.first
            height_Sum = listSize.second
            start = row3Count * column
            textsize1 = listData.subList(start, totalListSize)
        }
        // When the six-groups are skipped, textsize1 is still listData[0, mul6Size). For ten or
        // fewer items StandardChart passes the total as mul6Size, so that is the whole list.
        var yushu = textsize1.size
        val restSize: Int
        if (yushu >= 4) {
            textsize1 = listData.subList(start, totalListSize)
            restSize = textsize1.size
            yushu = restSize % 4
            val listSize = column3Row1(textsize1, restSize / 4, 4, width_Sum, height_Sum)
            width_Sum = listSize.first
            height_Sum = listSize.second
        } else {
            restSize = yushu
        }
        // A remainder of 1 falls to the else branch and row1.
        if (yushu != 0) {
            val textsize2 = textsize1.subList(restSize - yushu, restSize)
            when (yushu) {
                2 -> row1Column1(textsize2, textsize2.size, width_Sum, height_Sum)
                3 -> row2Column1(textsize2, textsize2.size, width_Sum, height_Sum)
                else -> row1(textsize2, textsize2.size, width_Sum, height_Sum)
            }
        }

    }

    /**
     * Lays out the IndustryAllChart tail: mul6Size items in six-groups, then the rest in
     * four-groups plus a one-to-three-item remainder. The caller sizes mul6Size so the part after
     * the six-groups holds at least five items or the whole list.
     */
    private fun splitDataCombinDraw(
        listData: List<DataBean>,
        totalListSize: Int,
        mul6Size: Int,
        width: Float,
        height: Float
    ) {
        var width_Sum = width
        var height_Sum = height
        val textsize1 = listData.subList(0, mul6Size)
        val column = 6
        var listSize = row3Column3(textsize1,textsize1.size/column,column, width_Sum, height_Sum)
        width_Sum = listSize.first
        height_Sum = listSize.second

        val textsize2 = listData.subList(mul6Size, totalListSize)
        val size2 = textsize2.size
        val yushu = size2 % 4
        listSize = column3Row1(textsize2, size2 / 4, 4, width_Sum, height_Sum)
        width_Sum = listSize.first
        height_Sum = listSize.second
        //余下项
        if (yushu != 0) {
            val textsize3 = textsize2.subList(size2 - yushu, size2)
            when (yushu) {
                2 -> row1Column1(textsize3, textsize3.size, width_Sum, height_Sum)
                3 -> row2Column1(textsize3, textsize3.size, width_Sum, height_Sum)
                else -> row1(textsize3, textsize3.size, width_Sum, height_Sum)
            }
        }

    }


    /**
     * 设置不同的背景
     */
    fun changeSkin() {
        // Rereads the colour preference and picks the palette by night skin and
        // BaseConfig.isIxneLia8(), then maps it onto the red and green fields that onDraw reads.
        // It does not redraw, so callers must invalidate afterwards.
        hzldOrlzhd = JPreferences.getInstance(context).getInt("hzldfg", 0)

        redColorText = ContextCompat.getColor(context, R.color.jyb_base_color_red)
        greenColorText = ContextCompat.getColor(context, R.color.jyb_base_color_green)
        if (BaseConfig.IS_NIGHT_SKIN) {
            if (BaseConfig.isIxneLia8()) {
                mGridPaint.color = ContextCompat.getColor(context, R.color.black)
                redColorBG = ContextCompat.getColor(context, R.color.base_10_65C466)
                greenColorBG = ContextCompat.getColor(context, R.color.base_15_EC4C29)
                titleColorTextRed = ContextCompat.getColor(context, R.color.base_B8CCC3)
                titleColorTextGreen = ContextCompat.getColor(context, R.color.base_CCB8B8)
            } else {
                mGridPaint.color = ContextCompat.getColor(context, R.color.color_night_bg)
                titleColorTextRed = ContextCompat.getColor(context, R.color.jyb_base_color_ccc)
                titleColorTextGreen = ContextCompat.getColor(context, R.color.jyb_base_color_ccc)
                redColorBG = ContextCompat.getColor(context, R.color.base_26_F54346)
                greenColorBG = ContextCompat.getColor(context, R.color.base_26_16BA70)
            }
            zdfDefaultColor = ContextCompat.getColor(context, R.color.night_base_gray_color)
        } else {
            mGridPaint.color = ContextCompat.getColor(context, R.color.white)
            zdfDefaultColor = ContextCompat.getColor(context, R.color.jyb_base_color_999)
            if (BaseConfig.isIxneLia8()) {
                titleColorTextRed = ContextCompat.getColor(context, R.color.base_476658)
                titleColorTextGreen = ContextCompat.getColor(context, R.color.base_674848)
                redColorBG = ContextCompat.getColor(context, R.color.base_10_65C466)
                greenColorBG = ContextCompat.getColor(context, R.color.base_10_EC4C29)
            } else {
                titleColorTextRed = ContextCompat.getColor(context, R.color.base_624948)
                titleColorTextGreen = ContextCompat.getColor(context, R.color.base_4D6559)
                redColorBG = ContextCompat.getColor(context, R.color.base_26_F54346)
                greenColorBG = ContextCompat.getColor(context, R.color.base_26_16BA70)
            }
        }
        if (hzldOrlzhd == 0) {
            redBg = if (redColorRect == 0) redColorBG else redColorRect
            greenBg = if (greenColorRect == 0) greenColorBG else greenColorRect

            redText = redColorText
            greenText = greenColorText

            redTitle = titleColorTextRed
            greenTitle = titleColorTextGreen
        } else {
            redBg = if (greenColorRect == 0) greenColorBG else greenColorRect
            greenBg = if (redColorRect == 0) redColorBG else redColorRect
            redText = greenColorText
            greenText = redColorText
            redTitle = titleColorTextGreen
            greenTitle = titleColorTextRed
        }

    }


    /**
     * Finds the first block in list whose rectF contains the point. position becomes its index, or
     * -1 if none matches. The listener is called only on a hit.
     */
    private fun touchArea(x: Float, y: Float) {
        position = -1
        var dataBean: DataBean? = null
        if (list != null){
            for (i in list.indices) {
                val rectF = list[i]
                if (rectF != null && rectF.rectF.contains(x, y)) {
                    position = i
                    dataBean = rectF
                    break
                }
            }
            if (dataBean != null) {
                onItemListener?.onItemListener(position, dataBean)
            }
        }
    }

    /**
     * onItemListener reports a tapped block. onisNullData gets false when updata has nothing to
     * show and true once the data sum is nonzero.
     */
    interface OnItemListenerCallBack {
        fun onItemListener(position: Int, bean: DataBean?)
        fun onisNullData(isExist: Boolean)
    }


    /**
     * Draws nothing until updata has set a nonzero totalRatio. Then each block's background and
     * text use the red set when isBuyColor is true and the green set otherwise.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (totalRatio == 0f) {
            return
        }
        for (dataBean in list) {
            if (dataBean != null && dataBean.rectF != null) {
                val statue = dataBean.isBuyColor
                if (statue) {
                    mRectPaint.color = redBg
                    textPaint.color = redText
                    titlePaint.color = redTitle
                } else {
                    mRectPaint.color = greenBg
                    textPaint.color = greenText
                    titlePaint.color = greenTitle
                }
                canvas.drawRect(dataBean.rectF, mRectPaint)
                val rect = dataBean.rectF
                // A block whose bottom is 0 gets only its rectangle, with no text.
                if (rect.bottom == 0.0f) {
                    continue
                }
                drawText(canvas, rect, dataBean)
            }
        }
        // Drawn last, this 8dp background-coloured rounded stroke covers the blocks' outer edges
        // and corners along the view bounds.
        canvas.drawRoundRect(
            RectF(0f, 0f, mWidth.toFloat(), mHeight.toFloat()),
            getDp(10).toFloat(),
            getDp(10).toFloat(),
            mGridPaint
        )
    }

    /***
     * 绘制文字
     */
    fun drawText(canvas: Canvas, rect: RectF, dataBean: DataBean) {

        // Blocks at the left edge indent text 10dp and others 5dp, and blocks at the top start 5dp
        // lower. Lines then advance by measured font heights.
        xText = rect.left + if ((rect.left == 0f)) getDp(10) else getDp(5)
        yText = if ((rect.top == 0f)) rect.top + getDp(5) else rect.top
        val desiredText1WidthVertical =
            rect.right - xText - DensityUtil.dip2px(context, 2f)
        val times_name: String? = StringHelper.getValueNotNull(dataBean.name)
        var size = sizeD
        when (dataBean.textSize) {
            5 -> size = sizeD1
            2 -> size = sizeD2
            3 -> size = sizeD3
        }
        // Despite its name, textWidth holds font sizes: index 0 is the title in dp, index 1 the
        // value and index 2 the percent line in sp. Each is narrowed again by forTextWidth.
        val textWidth = forTextHight(dataBean.textSize, size, rect.bottom - rect.top, titlePaint)
        val strText = times_name
        // The title size is never lowered below 6.
        textWidth[0] = forTextWidth(strText!!, textWidth[0], desiredText1WidthVertical, titlePaint, 6)
        titlePaint.textSize = DensityUtil.dip2px(context, textWidth[0].toFloat()).toFloat()
        val atrName = omitText(strText, desiredText1WidthVertical, titlePaint)
        fm = titlePaint.fontMetrics
        // The title baseline sits descent − top below yText, so the tallest glyphs stay inside the
        // block.
        fontHeight = ceil((fm!!.descent - fm!!.top).toDouble())
        yText += fontHeight.toFloat()

        canvas.drawText(atrName!!, xText, yText, titlePaint)
        val rect_text2: String? = StringHelper.getValueNotNull(dataBean.text1)

        textWidth[1] = forTextWidth(rect_text2!!, textWidth[1], desiredText1WidthVertical, textPaint, 2)
        textPaint.textSize = DensityUtil.sp2px(context, textWidth[1].toFloat()).toFloat()
        val atrValue = omitText(rect_text2, desiredText1WidthVertical, textPaint)
        fm = textPaint.fontMetrics
        fontHeight = ceil((fm!!.descent - fm!!.ascent).toDouble())
        // The value line advances by its ascent-to-descent height minus 1sp, which tightens the
        // spacing.
        yText += (fontHeight - DensityUtil.sp2px(context, 1f)).toFloat()
        canvas.drawText(atrValue!!, xText, yText, textPaint)
        if (dataBean.isText4Zdf) {
            val textZDF = dataBean.text4.formatTwoDecimalToString("--", "%", true)
            // The percent colour comes from text4's sign and the account's colour setting, not
            // from isBuyColor.
            textZDFPaint.setColor(getPriceToHZLDOrLZHDColor(context, dataBean.text4, AccountUtils.getHZLD(context)))

            if (textZDF != null && !textZDF.isBlank()) {
                textWidth[2] = forTextWidth(
                    textZDF,
                    textWidth[2],
                    desiredText1WidthVertical,
                    textZDFPaint,
                    2
                )
                textZDFPaint.textSize = DensityUtil.sp2px(context, textWidth[2].toFloat()).toFloat()
                val atrValueZdf = omitText(textZDF, desiredText1WidthVertical, textZDFPaint)
                fm = textZDFPaint.fontMetrics
                fontHeight = ceil((fm!!.descent - fm!!.ascent).toDouble())
                // The percent baseline is placed by the block bottom: 0.7 line heights above it
                // for inner blocks, and 5dp plus half a line above it for blocks at the view
                // bottom, which keeps it clear of the frame stroke.
                val zdfY = if (rect.bottom.toInt() != mHeight) {
                    rect.bottom + fontHeight.toFloat() * 0.3f - fontHeight.toFloat()
                } else {
                    rect.bottom - getDp(5) - fontHeight.toFloat() * 0.5f
                }
                canvas.drawText(atrValueZdf!!, xText, zdfY, textZDFPaint)
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These spec sizes can differ from the final layout size; onSizeChanged then sets the real
        // values.
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // updata reads mWidth and mHeight, so data set before the first layout pass yields a zero
        // area and no blocks.
        mWidth = w
        mHeight = h
    }


    /**
     * The view receives ACTION_UP only if super.onTouchEvent consumes ACTION_DOWN, which for View
     * depends on the view being clickable.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                isMove = true
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {
                val offsetX = abs(event.x - downX)
                val offsetY = abs(event.y - downY)
                // Moves of more than 50 px on either axis count as a drag, so no tap is reported.
                if (offsetX > 50 || offsetY > 50) {
                } else {
                    touchArea(x, y)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 设置数据
     *
     * @param lists
     */
    suspend fun updata(lists: ChartColorBlockBean, type: ChartColorType, batchSize: Int, from: String = "") {
        // Replaces the data and recomputes every block. As a suspend function it may run off the
        // main thread, so listener calls go through withMain and the redraw uses postInvalidate.
        this.batchSize=batchSize
        this.from=from
        list.clear()
        totlMj = mWidth * mHeight * 1f
        val list1 = lists.beanList
        // Empty data reports no data and leaves list empty, so onDraw draws only the frame.
        if (list1.isNullOrEmpty()) {
            withMain {
                onItemListener?.onisNullData(false)
            }
            return
        }
        // A zero height reports no data but does not return. With a zero area, totalRatio becomes
        // 0 and no layout runs.
        if(mHeight == 0){
            withMain {
                onItemListener?.onisNullData(false)
            }
        }
        val batchFields = 10
        // Only the last ten items are adjusted. The earlier ones keep their values and are put
        // back in front of the list later.
        val cols = list1.takeLast(batchFields)
        val zeroCols = list1.dropLast(cols.size)

        val maxLimit = 5.0
        val maxBar0 = cols.firstOrNull()
        if (maxBar0 != null) {
            val max = maxBar0.value
            // The first of the last ten is the reference, and any bar under a fifth of it is
            // raised to a fifth. For example, 100 against 10 raises the 10 to 20. A zero bar gives
            // an infinite ratio and is raised too.
            for (bar in cols) {
                // 设置上限值
                if ((max / bar.value) > maxLimit) {
                    bar.value = max / maxLimit
                }
            }
        }
        // 每4项一组，组内其余项不小于组首项的1/3
        val unit = 4
        var max = 0F
        var ind = 0
        // Each run of four takes its first item as reference and raises the others to at least a
        // third of it. For example, 90 against 20 raises the 20 to 30. Beans are changed in place,
        // so the caller's objects see the new values.
        while (ind < cols.size) {
            max = cols[ind].value.toFloat()
            for (ind_unit in ind + 1 until ind + unit) {
                if (ind_unit < cols.size) {
                    if ((max / cols[ind_unit].value) > 3) {
                        cols[ind_unit].value = max / 3.0
                    }
                }
            }
            ind += unit
        }

        var listData = cols.toMutableList()
        if (zeroCols.isNotEmpty())
            // The unadjusted leading items go first, so they are laid out first.
            listData.addAll(0, zeroCols)


        var sumVolume = 0.0
        listData.forEach { sumVolume += it.value }
        val totalData = sumVolume.toFloat()
        // Example: a 300×200 view with values summing to 120 gives 500 px² per unit.
        totalRatio = if (totalData == 0F) 0F else totlMj / totalData
        withMain {
            if (listData != null && totalData != 0F) {
                onItemListener?.onisNullData(true)
            } else
                onItemListener?.onisNullData(false)

        }


        if(totalRatio !=0f){
            when (type) {
                ChartColorType.IndustryRegularChart -> {
                    val boundary = listData.size
                    if (boundary > 4) {
                        // More than four items split into two rows, with the shorter share first.
                        // For example, 7 items give a row of 3 and then a row of 4.
                        val listSize = boundary -((boundary + 2) / 2)
                        val listData1 = listData.subList(0,listSize)
                        val listSize2 = forRow1(listData1, mWidth.toFloat(), mHeight.toFloat())
                        val width_Sum = listSize2.first
                        val height_Sum = listSize2.second
                        val listData2 = listData.subList(listSize,boundary)
                        forRow1(listData2, width_Sum, height_Sum )
                    } else {
                        forRow1(listData, mWidth.toFloat(), mHeight.toFloat())
                    }
                }
                ChartColorType.IndustryAllChart -> {
                    val boundary = listData.size
                    var width_Sum = mWidth.toFloat()
                    var height_Sum = mHeight.toFloat()
                    var restData: List<DataBean> = listData
                    var listSize = boundary
                    var start = 0
                    var column = 2
                    // 先按每行递增的个数逐行排列，最后约30项另行排列
                    while (true) {
                        val end = start + column
                        if (end >= boundary - 30) {
                            break
                        }
                        val listSize2 = forRow1(listData.subList(start, end), width_Sum, height_Sum )
                        width_Sum = listSize2.first
                        height_Sum = listSize2.second
                        column +=1
                        listSize = boundary - end
                        restData = listData.subList(end, boundary)
                        start = end
                    }
                    // The tail left after the 6-item groups holds 5 to 10 items, or the whole list
                    // when it has fewer than 5. E.g. 36 gives 30 in groups plus 6, and 35 gives 30 plus 5.
                    var mul6Size = (listSize)%6
                    if(mul6Size <= 4 && listSize > 4){
                        mul6Size+=6
                    }
                   // For 31 remaining items, 31 % 6 = 1 becomes 7, so 24 go into four six-groups
                   // and 7 into one four-group plus three.
                   splitDataCombinDraw(restData, listSize,listSize-mul6Size,  width_Sum, height_Sum)

                }
                ChartColorType.StandardChart -> {
                    val boundary = listData.size
                    val width_Sum = mWidth.toFloat()
                    val height_Sum = mHeight.toFloat()

                    // The six-item groups are used only for more than ten items.
                    val isExceeding10=boundary>10

                    val mul6Size = (boundary)%6

                    // Mirrors the tail rule: a remainder of 0–4 grows by six. For example, 16
                    // items give 6 in six-groups and 10 after; 17 give 12 and 5.
                    var mulSize = if(mul6Size <= 4){
                        boundary - (mul6Size+6)
                    }else{
                        boundary-mul6Size
                    }
                    // A non-positive or too small count, which happens for ten or fewer items,
                    // makes the whole list the first part.
                    if(mulSize <= mul6Size){
                        mulSize = boundary
                    }
                   traceDataCombinDraw(listData, boundary,mulSize, width_Sum, height_Sum,isExceeding10)

                }
                else -> {
                }
            }
        }

        // Called even when nothing was laid out, so the view redraws with an empty list.
        postInvalidate()
    }
}
