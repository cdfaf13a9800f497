/*
 * Holds one chart target's label, checked state, checked and unchecked colours, integer type codes
 * and a can-change flag.
 */
package com.ixnelia.quotes.stock.bean

data class OwnershipCRChartTargetListData(
    val target: String,
    var checkedState: Boolean = true,
    var topLineType: Int = 0,
    val checkedColor: Int = 0,
    val unCheckedColor: Int = 0,
    var type: Int = 0,
    val isCanChangeState: Boolean = false
)
