package com.ixnelia.quotes.ark.utils

import android.graphics.Paint
import com.ixnelia.base.BaseChartFormatterType
import com.ixnelia.base.BaseChartType
import com.ixnelia.options.BaseDrawOptions
import com.ixnelia.options.ChartDrawOptions
import com.ixnelia.options.ConfigChartOptions
import com.ixnelia.quotes.R

/**
 * The ARK scale chart's options (MarketArkClloementFragment): on top the fund's price (aa, left
 * axis) and the holdings' value (bb, right axis) as lines; below the money subscribed or redeemed
 * each day (cc) as bars up or down from zero, in the up and down colours.
 */
object ArkClloementChart {

    fun getConfig(): ConfigChartOptions {
        val config = ConfigChartOptions()
        config.isNeedShowCenterChart = false
        config.isNeedShowBottomChart = true
        config.isNeedShowChildRightChart = false
        config.isNeedMinAndMaxOppChildLeft = true
        config.isShowSize = 30
        config.topLeftForMatter = BaseChartFormatterType.price
        config.topRightForMatter = BaseChartFormatterType.bigamount
        config.bottomLeftForMatter = BaseChartFormatterType.bigamount
        return config
    }

    fun getTopChart(): ChartDrawOptions {
        val options = ChartDrawOptions()
        options.left = BaseDrawOptions(BaseChartType.line, R.color.color_FE6900, R.color.color_FE6900, true, false)
        options.right = BaseDrawOptions(BaseChartType.line, R.color.jyb_base_color_308, R.color.jyb_base_color_308, false, false)
        return options
    }

    /**
     * The bars below. The drawer paints them all with the one paint of otherBottom (a colour
     * resource), so [upColor] and [downColor] (colour values of the user's up/down style) are not
     * used by it; the page shows them in its legend.
     */
    fun getChartDrawConfig(upColor: Int, downColor: Int): ChartDrawOptions {
        val options = ChartDrawOptions()
        options.left = BaseDrawOptions(BaseChartType.rect, R.color.jyb_base_color_red, R.color.jyb_base_color_red, true, true)
        val paint = BaseDrawOptions(BaseChartType.NONE, R.color.jyb_base_color_red, R.color.jyb_base_color_red, true, true)
        paint.style = Paint.Style.FILL
        options.otherBottom = paint
        return options
    }
}
