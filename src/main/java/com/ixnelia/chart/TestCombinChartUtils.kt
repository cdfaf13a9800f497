package com.ixnelia.chart

import com.ixnelia.base.BaseChartType
import com.ixnelia.options.BaseDrawOptions
import com.ixnelia.options.ChartDrawOptions
import com.ixnelia.options.ConfigChartOptions

/**
 * The chart test screens' ready-made options (TestEasyChartViewActivity,
 * TestComplexChartViewActivity): the bottom area as bars and a line, two lines or two bars (cc on
 * the left axis, dd on the right), the top area as a list of lines or bars over each point's
 * aaList, and a config for a given number of points on screen.
 */
object TestCombinChartUtils {

    /** Bars of cc up or down from zero on the left axis, a line of dd on the right. */
    fun setUpDownRectAndLine(): ChartDrawOptions {
        val options = ChartDrawOptions()
        options.left = BaseDrawOptions(BaseChartType.rect, R.color.jyb_base_color_red, R.color.jyb_base_color_red, true, true)
        options.right = BaseDrawOptions(BaseChartType.line, R.color.jyb_base_color_308, R.color.jyb_base_color_308, false, true)
        return options
    }

    /** A line of cc on the left axis and of dd on the right. */
    fun setLine(): ChartDrawOptions {
        val options = ChartDrawOptions()
        options.left = BaseDrawOptions(BaseChartType.line, R.color.jyb_base_color_red, R.color.jyb_base_color_red, true, true)
        options.right = BaseDrawOptions(BaseChartType.line, R.color.jyb_base_color_308, R.color.jyb_base_color_308, false, true)
        return options
    }

    /** Bars of cc on the left axis and of dd on the right. */
    fun setTwoRect(): ChartDrawOptions {
        val options = ChartDrawOptions()
        options.left = BaseDrawOptions(BaseChartType.rect, R.color.jyb_base_color_red, R.color.jyb_base_color_red, true, true)
        options.right = BaseDrawOptions(BaseChartType.rect, R.color.jyb_base_color_308, R.color.jyb_base_color_308, false, true)
        return options
    }

    /**
     * The top area: each point's aaList drawn with the given paints by CustomizeDrawChart as
     * customizeFlag says ("threeLine" lines, "threeRect" bars), bb as a line on the right axis.
     */
    fun setTopLines(paintList: ArrayList<BaseDrawOptions>, customizeFlag: String): ChartDrawOptions {
        val options = ChartDrawOptions()
        options.setLeftPaintList(paintList)
        options.right = BaseDrawOptions(BaseChartType.line, R.color.color_FE6900, R.color.color_FE6900, false, false)
        options.customizeFlag = customizeFlag
        options.needCustomize = true
        return options
    }

    /** showSize points on screen; showCross draws the cross line at a long-pressed point. */
    fun getConfigChart(showSize: Int, showCross: Boolean): ConfigChartOptions {
        val config = ConfigChartOptions()
        config.isShowSize = showSize
        config.isNeedShowCenterChart = showCross
        return config
    }
}
