package com.ixnelia.base

/**
 * A chart point's values as the chart's drawers (EasyMainChartDraw, ComplexMainChartDraw,
 * CustomizeDrawChart) and its entities (TestEasyChartBean, TestMoreChartBean) name them: read-only
 * properties with defaults (the first commit wrote them here as getDate()/getAa()… functions,
 * which every implementer overrides as properties).
 */
interface BaseChartEntity {

    val date: String? get() = ""

    var code: String?

    var name: String

    val aa: String? get() = ""

    val aaTop: String? get() = ""

    val aaBottom: String? get() = ""

    val bb: String? get() = ""

    val cc: String? get() = ""

    val dd: String? get() = ""

    /**
     * List getters default to null, and CustomizeDrawChart.getValue then yields null for that
     * series.
     */
    val aaList: List<String>? get() = null

    val bbList: List<String>? get() = null

    val ccList: List<String>? get() = null

    val ddList: List<String>? get() = null

}
