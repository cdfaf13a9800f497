/*
 * Describes one pie chart entry: its name, value text, color and slice size, with the center and
 * middle texts defaulting to PieItemDefaults.
 */
package com.velverio.market.view.piechart

import unnamed.PieItemDefaults

interface IPieChartListItemEntity {
    val name: String//名字

    val value: String

    val color: Int//颜色

    val centerTextValue: String get() = PieItemDefaults.defaultCenterTextValue(this)

    val middleValue: String get() = PieItemDefaults.defaultMiddleValue(this)

    val pieValue: Float
}
