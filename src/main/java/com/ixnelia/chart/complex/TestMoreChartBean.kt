/*
 * Test chart entity: name and code come from the constructor, the date is fixed, cc reads price,
 * and both bb and dd read bb1.
 */
package com.ixnelia.chart.complex

import com.ixnelia.base.BaseChartEntity

class TestMoreChartBean(
        override var name: String,
        override var code: String?,
) : BaseChartEntity {
    override var aaList: List<String>? = null

    override val date: String
        get() = "2023/9/20"

    var price: String = ""

    var bb1: String = ""

    override val bb: String
        get() = bb1

    override val cc: String
        get() = price

    override val dd: String
        get() = bb1
}
