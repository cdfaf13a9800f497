/*
 * Builds a pie chart entry from the four given values as an anonymous object implementing
 * IPieChartListItemEntity.
 */
package com.velverio.market.view.piechart

import unnamed.PieItemDefaults

fun IPieChartListItemEntity(name: String, value: String, color: Int, pieValue: Float): IPieChartListItemEntity {
    return object : IPieChartListItemEntity {
        override val name: String = name

        override val value: String = value

        override val color: Int = color

        override val pieValue: Float = pieValue

        override val centerTextValue: String get() = PieItemDefaults.defaultCenterTextValue(this)

        /**
         * This overrides the interface default, so entries built here always have an empty middle
         * value.
         */
        override val middleValue: String = ""
    }
}
