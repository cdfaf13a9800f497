/*
 * Describes one chart point: coordinates, optional value, time and name, plus display text.
 */
package com.ixnelia.compose.ui.canvas.data

import androidx.compose.ui.graphics.Color
import com.evdevan.comm.utils.StockUnitUtils

data class DataPoint(
    val x: Float,
    val y: Float,
    var value: Float? = null,
    var time: String? = null,
    var name:String? = null,
    val lineColor: Color? = null, // 数据点独立的 MarkerView 颜色
    val isAddPoint:Boolean = false //是否是弹框插入的点
){
    val showValue: String
        get() {
            // Local copy lets the mutable nullable value smart-cast below.
            val value = value
            // Inserted points and missing values show "--" instead of a percentage.
            return if (isAddPoint || value == null) {
                "--"
            } else {
                StockUnitUtils.keepTwoDecimalFillZero(value) + "%"
            }
        }

}
