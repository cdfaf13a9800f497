package com.velverio.market.view.piechart

import unnamed.PieItemDefaults

/**
 * A factory named like the interface. Its items use centerTextValue and always return an empty
 * middle value.
 */
fun IPieChartListItemEntity(name: String, value: String, color: Int, pieValue: Float): IPieChartListItemEntity {
    return object : IPieChartListItemEntity {
        override fun getName(): String = name

        override fun getValue(): String = value

        override fun getColor(): Int = color

        override fun getPieValue(): Float = pieValue

        override fun getCenterTextValue(): String = PieItemDefaults.centerTextValue(this)

        override fun getMiddleValue(): String = ""
    }
}
