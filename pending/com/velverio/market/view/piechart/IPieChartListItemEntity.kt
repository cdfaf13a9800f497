package com.velverio.market.view.piechart

import unnamed.PieItemDefaults

/**
 * The name, display value, colour and slice size must be supplied; the two text getters have
 * defaults.
 */
interface IPieChartListItemEntity {
    fun getName(): String//名字

    fun getValue(): String

    fun getColor(): Int//颜色

    fun getCenterTextValue(): String = PieItemDefaults.defaultCenterTextValue(this)

    fun getMiddleValue(): String = PieItemDefaults.defaultMiddleValue(this)

    fun getPieValue(): Float
}
