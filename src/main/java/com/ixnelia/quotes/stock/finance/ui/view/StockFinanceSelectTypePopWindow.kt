/*
 * Builds and shows two skinned drop-down pickers under an anchor view: show offers three rows and
 * showYeJiYuGaoPop offers two. Each call creates a fresh SimpleLoginFragment from a layout, looks
 * up its rows and dividers, applies night or day drawables and colors, sizes it by language, and
 * highlights the row whose code equals the caller's current selection. A tap on a row goes through
 * one private select helper, which passes a fixed code and the row's displayed text to the
 * listener and then dismisses that window. Nothing is kept between calls except the two horizontal
 * offsets.
 */
package com.ixnelia.quotes.stock.finance.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdevan.comm.moduleconfig.BaseConfig.IS_NIGHT_SKIN
import com.evdevan.comm.moduleconfig.BaseConfig.isEn
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.util.getDp
import com.velverio.market.util.setViewWidth
import com.ixnelia.quotes.R
import unnamed.SimpleLoginFragment

object StockFinanceSelectTypePopWindow {

    /**
     * Both offsets are passed negated as the x offset of showAsDropDown, so each window starts to
     * the left of the anchor's edge; the first picker uses 20, the second 12.
     */
    val offset_BaoBiao = getDp(20)
    val offset_YeJiYuGao = getDp(12)


    /**
     * The row's current text is sent, not a fixed string, so the listener receives whatever label
     * the row is showing.
     */
    private fun selectNianDu(
        itemOnclick: SelectChartItemClickListener,
        tv_niandu: TextView,
        popWindow: SimpleLoginFragment,
        v: View
    ) {
        // Code 5 must match the `5 ->` branch in show, or a reopened picker will not highlight
        // this row.
        itemOnclick.onClick(5, tv_niandu.text.toString())
        // The listener runs before the window closes.
        popWindow.dismiss()
    }

    /**
     * For US stocks this row shows base_quarter2, and that label is what the listener receives,
     * while the code stays 2.
     */
    private fun selectZhongQi(
        itemOnclick: SelectChartItemClickListener,
        tv_zhongqi: TextView,
        popWindow: SimpleLoginFragment,
        v: View
    ) {
        itemOnclick.onClick(2, tv_zhongqi.text.toString())
        popWindow.dismiss()
    }

    /**
     * Code -1 marks the first row and is matched by the `-1 ->` branch in show.
     */
    private fun selectAll(
        itemOnclick: SelectChartItemClickListener,
        tv_all: TextView,
        popWindow: SimpleLoginFragment,
        v: View
    ) {
        itemOnclick.onClick(-1, tv_all.text.toString())
        popWindow.dismiss()
    }

    /**
     * Codes 6 and 7 belong only to the second picker and must match the when in showYeJiYuGaoPop.
     */
    private fun selectYeJiFirst(
        itemOnclick: SelectChartItemClickListener,
        tv_one: TextView,
        popWindow: SimpleLoginFragment,
        v: View
    ) {
        itemOnclick.onClick(6, tv_one.text.toString())
        popWindow.dismiss()
    }

    private fun selectYeJiSecond(
        itemOnclick: SelectChartItemClickListener,
        tv_two: TextView,
        popWindow: SimpleLoginFragment,
        v: View
    ) {
        itemOnclick.onClick(7, tv_two.text.toString())
        popWindow.dismiss()
    }

    /**
     * Being a fun interface, callers can pass a lambda taking the report code and the row text.
     */
    fun interface SelectChartItemClickListener {
        fun onClick(reportType: Int, selectName: String)
    }

    /**
     * selectReportType chooses the highlighted row: -1, 2 or 5; any other value leaves every row
     * in its skin color.
     */
    @SuppressLint("StringFormatMatches")
    fun show(
        context: Context,
        view: View,
        isUsStock: Boolean,
        selectReportType: Int,
        itemOnclick: SelectChartItemClickListener
    ) {
        //加载布局文件
        val contentView = SimpleLoginFragment.create()
            .setLayout(context, R.layout.stock_finance_select_baobiao_pop)
            .setCancelable(true)
            .setOutsideTouchable(true) //点击pop意外的地方是否关闭窗口
            .setFocusable(true) //获取焦聚
            .build()
        // These casts throw at runtime if the layout lacks an id or the view is not a TextView.
        val tv_all = contentView.findViewById<View>(R.id.tv_all) as TextView
        val tv_niandu = contentView.findViewById<View>(R.id.tv_niandu) as TextView
        val tv_zhongqi = contentView.findViewById<View>(R.id.tv_zhongqi) as TextView

        val sanjiao = contentView.findViewById<ImageView>(R.id.sanjiao)
        sanjiao.setImageResource(
            if (IS_NIGHT_SKIN) R.drawable.night_pie_arrow_top else R.drawable.pie_arrow_top
        )


        // Only the label changes here; the row still reports code 2.
        if (isUsStock) {
            tv_zhongqi.text = context.getString(R.string.base_quarter2)
        }

        val popLayout = contentView.findViewById<View>(R.id.popLayout) as LinearLayout
        // Example: in English the width is getDp(90), otherwise getDp(70); the same value goes to
        // the inner layout and the window, so the two stay the same width.
        val width = getDp(if (isEn()) 90 else 70)
        popLayout.setViewWidth(width)
        contentView.setWidth(width)
        popLayout.background = if (IS_NIGHT_SKIN)
            context.resources.getDrawable(R.drawable.base_corners_select_baobiao_bg_drak)
        else
            context.resources.getDrawable(R.drawable.base_corners_select_baobiao_bg)
        val itemDivider1 = contentView.findViewById<View>(R.id.item_divier1)
        val itemDivider2 = contentView.findViewById<View>(R.id.item_divier2)
        val itemDivider3 = contentView.findViewById<View>(R.id.item_divier3)
        // Skin colors are set before the highlight below, so the highlight color overwrites the
        // selected row's text color; reversing the order would erase the highlight.
        ChangeSkinUtils.getInstance().set333ToCCCColor(tv_all, IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().set333ToCCCColor(tv_niandu, IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().set333ToCCCColor(tv_zhongqi, IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBaseDividerColor(itemDivider1, IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBaseDividerColor(itemDivider2, IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBaseDividerColor(itemDivider3, IS_NIGHT_SKIN)

        // Each handler captures this call's contentView, so a tap dismisses only the window it
        // belongs to.
        tv_all.setOnClickListener { v -> selectAll(itemOnclick, tv_all, contentView, v) }
        tv_niandu.setOnClickListener { v ->
            selectNianDu(
                itemOnclick,
                tv_niandu,
                contentView,
                v
            )
        }
        tv_zhongqi.setOnClickListener { v -> selectZhongQi(itemOnclick, tv_zhongqi, contentView, v) }

        // Example: selectReportType 2 colors the second row with jyb_base_color_308 and leaves the
        // other two in the skin color.
        when (selectReportType) {
            -1 -> {
                tv_all.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308))
            }
            2 -> {
                tv_zhongqi.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308))
            }
            5 -> {
                tv_niandu.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308))
            }
            else -> {
            }
        }

        // The window opens below the anchor with no vertical shift.
        contentView.showAsDropDown(view, -offset_BaoBiao, 0);//在头的下方的偏移量

    }


    /**
     * Follows the same steps as show with two rows, no US label swap, and a width of getDp(100) in
     * English or getDp(80) otherwise.
     */
    @SuppressLint("StringFormatMatches")
    fun showYeJiYuGaoPop(
        context: Context,
        view: View,
        selectReportType: Int,
        itemOnclick: SelectChartItemClickListener
    ) {
        //加载布局文件
        val contentView = SimpleLoginFragment.create()
            .setLayout(context, R.layout.stock_finance_yejiyugao_select_pop)
            .setCancelable(true)
            .setOutsideTouchable(true) //点击pop意外的地方是否关闭窗口
            .setFocusable(true) //获取焦聚
            .build()
        val tv_one = contentView.findViewById<View>(R.id.tv_one) as TextView
        val tv_two = contentView.findViewById<View>(R.id.tv_two) as TextView

        val sanjiao = contentView.findViewById<ImageView>(R.id.sanjiao)
        sanjiao.setImageResource(
            if (IS_NIGHT_SKIN) R.drawable.night_pie_arrow_top else R.drawable.pie_arrow_top
        )

        val popLayout = contentView.findViewById<View>(R.id.popLayout) as LinearLayout
        val width = getDp(if (isEn()) 100 else 80)
        popLayout.setViewWidth(width)
        contentView.setWidth(width)
        popLayout.background = if (IS_NIGHT_SKIN)
            context.resources.getDrawable(R.drawable.base_corners_select_baobiao_bg_drak)
        else
            context.resources.getDrawable(R.drawable.base_corners_select_baobiao_bg)


        // The two dividers are recolored for the skin in the same way as in show.
        val itemDivier1 = contentView.findViewById<View>(R.id.item_divier1) as View
        val itemDivier2 = contentView.findViewById<View>(R.id.item_divier2) as View
        ChangeSkinUtils.getInstance().set333ToCCCColor(tv_one, IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().set333ToCCCColor(tv_two, IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBaseDividerColor(itemDivier1, IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBaseDividerColor(itemDivier2, IS_NIGHT_SKIN)


        tv_one.setOnClickListener { v -> selectYeJiFirst(itemOnclick, tv_one, contentView, v) }
        tv_two.setOnClickListener { v -> selectYeJiSecond(itemOnclick, tv_two, contentView, v) }
        // Example: selectReportType 7 highlights the second row; any other value leaves both rows
        // unhighlighted.
        when (selectReportType) {
            6 -> {
                tv_one.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308))
            }
            7 -> {
                tv_two.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308))
            }
            else -> {
            }
        }

        // Uses the smaller offset, so this window sits 12 rather than 20 left of the anchor's
        // edge.
        contentView.showAsDropDown(view, -offset_YeJiYuGao, 0);//在头的下方的偏移量

    }
}
