/*
 * Describes one cell of option chain content by implementing OptionSingleContentItemEntity, with
 * defaults such as a width of getDp(80).
 */
package com.ixnelia.quotes.option.bean

import com.velverio.market.util.getDp

/**
 * optionId is the only property not overridden from OptionSingleContentItemEntity, and it is the
 * one required argument besides content.
 */
data class OptionChainItemChildBean(
        var optionId: Int,
        override var content: String,
        override var secondContent: String? = "",
        override var textColor: Int = 0, //文本颜色
        override var widthDp: Int = getDp(80), //宽度
        override var isVisible: Boolean = true,
        override var gravity: Int = 2,
        override var textSizeDp: Float = 0f //默认为0
) : OptionSingleContentItemEntity
