package com.ixnelia.quotes.quotes.utils

/**
 * How a colour-block chart arranges its blocks: the market page's industry chart (the top
 * blocks), the industry page's chart of all blocks, or the standard arrangement.
 */
enum class ChartColorType {
    IndustryRegularChart,
    IndustryAllChart,
    StandardChart
}
