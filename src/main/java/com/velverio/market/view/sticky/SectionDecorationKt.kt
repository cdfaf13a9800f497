/*
 * Draws date-grouped section headers for a RecyclerView. Three callbacks supply the grouping:
 * whether a position starts a group, whether it ends one, and the group's name, which is expected
 * to be a yyyy-MM-dd date. getItemOffsets opens a fixed-height gap above each group's first item,
 * and onDraw paints a header into that gap. onDrawOver then repaints the header of the topmost
 * visible child at the top padding, so it stays in place while the list scrolls. Every header
 * comes from drawDivider: a background strip, a rounded badge holding a short bar and the day of
 * month, and a label showing either the formatted date with its weekday or a today or yesterday
 * string. Paint colors are chosen once, from the day or night skin, when the decoration is built.
 */
package com.velverio.market.view.sticky

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.JDate
import com.velverio.market.R
import com.velverio.market.util.dp2px
import com.velverio.market.util.dp2pxFloat
import com.velverio.market.util.formatYMDDate
import com.velverio.market.util.toStr

import java.text.SimpleDateFormat

class SectionDecorationKt(val getGroupFirstItem: (position: Int) -> Boolean,
                          val getGroupLastItem: (position: Int) -> Boolean,
                          val getGroupName: (position: Int) -> String) : RecyclerView.ItemDecoration() {

    private val TAG = "[][][]]zzff"
    /**
     * These are the values for textGravity; any value other than the left and center ones gives
     * right alignment in drawDivider.
     */
    val GRAVITY_TYPE_LEFT: Int = 0
    val GRAVITY_TYPE_CENTER: Int = 1
    val GRAVITY_TYPE_RIGHT: Int = 2

    /**
     * This is read on every draw, so a change takes effect on the next redraw; the center case
     * centers the label on the whole list width.
     */
    var textGravity: Int = GRAVITY_TYPE_LEFT
    /**
     * Header height, used both for the gap reserved in getItemOffsets and for the strip drawn in
     * onDraw and onDrawOver, so the two line up.
     */
    private val groupDividerHeight: Int = 28f.dp2px()

    /**
     * Corner radius shared by the badge outline and the bar inside it.
     */
    private var radiusSize: Float = 4f.dp2pxFloat()



    /**
     * When true, the label becomes today, yesterday, or the date plus weekday; when false, it is
     * only the formatted date.
     */
    var isNeedTime: Boolean = true
    /**
     * 画笔
     */
    private val dateBGPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Stroke only, so the badge is drawn as an outline around the day number.
        style = Paint.Style.STROKE
        strokeWidth = 2.5f
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
    }

    private val dateLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // This color is fixed and not switched by changeSkin; it fills the short bar inside the
        // badge.
        color = ContextCompat.getColor(BaseApplication.baseContext, R.color.jyb_base_color_308)
        style = Paint.Style.FILL
        strokeWidth = 2.5f
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
    }

    private val dividerBGPaint1: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val dateTextPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG).apply {
        //设置Align为居中
        textAlign = Paint.Align.CENTER
        textSize = 14f.sp2Px()
    }

    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 14f.sp2Px()
    }

    init {
        // Colors are read from the skin flag only here, and changeSkin is private, so a decoration
        // built before a skin change keeps the old colors.
        changeSkin()
    }

    /**
     * 根据日间/夜间皮肤设置画笔颜色
     */
    private fun changeSkin() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            dividerBGPaint1.color = ContextCompat.getColor(BaseApplication.baseContext, R.color.night_base_bg)
            textPaint.color = ContextCompat.getColor(BaseApplication.baseContext, R.color.jyb_base_color_ccc)
            dateTextPaint.color = ContextCompat.getColor(BaseApplication.baseContext, R.color.jyb_base_color_ccc)
            dateBGPaint.color = ContextCompat.getColor(BaseApplication.baseContext, R.color.color_666B74)
        } else {
            dividerBGPaint1.color = ContextCompat.getColor(BaseApplication.baseContext, R.color.jyb_base_white)
            textPaint.color = ContextCompat.getColor(BaseApplication.baseContext, R.color.jyb_base_color_333)
            dateTextPaint.color = ContextCompat.getColor(BaseApplication.baseContext, R.color.jyb_base_color_333)
            dateBGPaint.color = ContextCompat.getColor(BaseApplication.baseContext, R.color.base_item_divide_color)
        }
    }

    /**
     * 为每组第一个item在顶部预留分组标题的高度
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // Only group-first items with a non-empty group name get the top gap; any other item keeps
        // the rect as super left it, or gets top 0.
        if (TextUtils.isEmpty(getGroupName(itemPosition))) {
            return;
        }
        if (getGroupFirstItem(itemPosition)) {
            outRect.top = groupDividerHeight
        } else {
            outRect.top = 0
        }
    }

    /**
     * 绘制
     */
    override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, recyclerView, state)
        val childCount = recyclerView.childCount
        if (childCount == 0) {
            return
        }
        for (i in 0 until childCount) {
            val view = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(view)
            if (view != null) {
                val ty = view.top.toFloat()
                val tleft = recyclerView.paddingLeft.toFloat()
                val tright = recyclerView.paddingRight.toFloat()
                val tw = recyclerView.measuredWidth.toFloat()
                // The header fills the gap from ty minus groupDividerHeight down to the child's
                // top, which is the space getItemOffsets reserved.
                if (getGroupFirstItem(position)) {
                    val th = ty - groupDividerHeight
                    //在ty 前面画
                    drawDivider(canvas, recyclerView, position, tleft, th, tw - tright, ty)
                }
            }
        }
    }

    private fun drawDivider(canvas: Canvas, recyclerView: RecyclerView, position: Int, left: Float, top: Float, right: Float, bottom: Float) {
        //获取RecyclerView的宽度
        val width = recyclerView.measuredWidth.toFloat()
        //背景
        canvas.drawRect(RectF(0f, top, right, bottom), dividerBGPaint1)
        //边框
        val rectF = RectF(12f.dp2pxFloat(), 1f.dp2pxFloat() + top, 38f.dp2pxFloat(), bottom - 1f.dp2pxFloat())
        // The badge spans 12dp to 38dp from the left edge and is inset 1dp from the strip's top
        // and bottom.
        canvas.drawRoundRect(rectF, radiusSize, radiusSize, dateBGPaint)
        //绘制线条
        val rectF2 = RectF(rectF.left + 16f, rectF.top + 12f, rectF.right - 16f, rectF.top + 17f)
        // The bar is offset in raw pixels, not dp: 16px in from each badge side and from 12px to
        // 17px below the badge top, so it is 5px tall.
        canvas.drawRoundRect(rectF2, radiusSize, radiusSize, dateLinePaint)
        //绘制数字
        val dh = (rectF2.bottom + rectF.bottom) / 2
        // Centers the text vertically on dh by moving the baseline down by half of
        // -(ascent+descent); for example, ascent -30 and descent 8 put the baseline 11px below dh.
        val baseline = dh - ((dateTextPaint.descent() + dateTextPaint.ascent()) / 2)
        // Day of month taken from the group name, or -- when the name does not parse.
        val dstr = getDateDay(getGroupName(position))
        val cx = (rectF.left + rectF.right) / 2
        canvas.drawText(dstr, cx, baseline, dateTextPaint)

        val h = (top + bottom) / 2
        // Same centering as the day number, but on the middle of the whole strip.
        val bselineStr = h - ((textPaint.descent() + textPaint.ascent()) / 2)


        // The alignment is set on textPaint on every call so that the x returned here matches it,
        // marking the label's start, center or end.
        val cn = when (textGravity) {
            GRAVITY_TYPE_LEFT -> {
                textPaint.setTextAlign(Paint.Align.LEFT)
                rectF.right + 12f.dp2pxFloat()
            }
            GRAVITY_TYPE_CENTER -> {
                textPaint.setTextAlign(Paint.Align.CENTER)
                width / 2
            }
            else -> {
                textPaint.setTextAlign(Paint.Align.RIGHT)
                width - 10f.dp2pxFloat()
            }
        }

        val measureStr = getGroupNameAndTime(getGroupName(position))
        canvas.drawText(measureStr, cn, bselineStr, textPaint)
    }

    /**
     * 对日期的处理
     */
    private fun getDateDay(date: String): String {
        // The group name must be yyyy-MM-dd. Non-lenient parsing rejects out-of-range fields such
        // as month 13, and a parse failure returns "--".
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd");
        simpleDateFormat.setLenient(false);
        val s = try {
            // The parsed date is reformatted with only the day field, so a name whose day is 5
            // gives 05.
            SimpleDateFormat("dd").format(simpleDateFormat.parse(date))
        } catch (e: Exception) {
            null
        }
        return s ?: "--"
    }

    private fun getGroupNameAndTime(date: String): String {
        // Formatted date, used when the group is neither today nor yesterday or when isNeedTime is
        // false.
        val data = date.formatYMDDate()
        return if (isNeedTime) {
            SimpleDateFormat("yyyy-MM-dd").run {
                val btime = "" + date
                val week: String = JDate.getWeek(btime, "yyyy-MM-dd")

                // The return statements inside run exit getGroupNameAndTime directly: index -1
                // yields the yesterday string, 0 yields the today string, and any other value
                // yields the date and weekday joined by two spaces.
                val index: Int = JDate.getIntervalDays2(JDate.getCurrentDateFormat("yyyy-MM-dd"), date, "yyyy-MM-dd")
                if (index == -1) {
                    return R.string.base_yesterday.toStr()
                } else if (index == 0) {
                    return R.string.base_today.toStr()
                } else
                    return data + "  " + week
            }
        } else {
            data
        }
    }

    /**
     * sp单位转换为px
     */
    private fun Float.sp2Px(): Float {
        // SP scales with the user's font size setting as well as with screen density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, BaseApplication.baseContext.resources.displayMetrics)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            val left = parent.paddingLeft.toFloat()
            val right = parent.width.toFloat() - parent.paddingRight
            // Children after the first get a header only when they start a group, drawn over the
            // gap above them as in onDraw.
            if (i != 0) {
                if (getGroupFirstItem(position)) {
                    drawDivider(c, parent, position, left, (view.top - groupDividerHeight).toFloat(), right, view.top.toFloat())
                }
            } else {
                // The first visible child always gets a header at the top padding, labelled with
                // its own group, which is what keeps the header fixed at the top.
                var top = parent.paddingTop.toFloat()
                if (getGroupLastItem(position)) {
                    // When that child is the last item of its group, the header moves up with it:
                    // top becomes view.bottom minus the header height once that falls above
                    // paddingTop. For example, paddingTop 0, height 84 and bottom 50 give top -34,
                    // so the header ends at the child's bottom, where the next group's header
                    // begins.
                    val filling = (view.bottom - groupDividerHeight).toFloat()
                    top = if (filling < top) filling else top
                }
                drawDivider(c, parent, position, left, top, right, top + groupDividerHeight)
            }
        }
    }
}
