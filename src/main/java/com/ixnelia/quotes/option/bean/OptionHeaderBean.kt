package com.ixnelia.quotes.option.bean

/**
 * 期权表头，可配置宽度、对齐方式、字号
 */
data class OptionHeaderBean(
    var id: Int,
    override var content: String,
    override val widthDp: Int,
    override var gravity: Int = 2,
    override var textSizeDp: Float = 13f,
    override var isVisible: Boolean = true
) : OptionSingleContentItemEntity
