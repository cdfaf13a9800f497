/*
 * Test chart entity: aa and cc both read price, bb and dd both read bb1, and aaTop and aaBottom
 * can be set directly. The date is fixed, and name and code come from the constructor.
 */
package com.ixnelia.chart.easy

import com.ixnelia.base.BaseChartEntity

class TestEasyChartBean(
        override var name: String,
        override var code: String?,
) : BaseChartEntity {

    override val date: String?
        get() = "2023/9/20"

    override val aa: String?
        get() = price
    override var aaTop: String? = null
    override var aaBottom: String? = null

    override val bb: String?
        get() = bb1

    var bb1 = ""

    override val cc: String?
        get() = price

    var price = ""

    override val dd: String?
        get() = bb1

    var close = ""
}
