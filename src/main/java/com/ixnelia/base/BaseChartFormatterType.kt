package com.ixnelia.base

/**
 * How a chart's axis value is written (`BaseChartFormatter.formatValue`): bigamount in the app's
 * 万/亿 units for the stock's market, integer rounded, percentage as a change, price with the
 * stock's price decimals, totalvalue as a total in 万/亿.
 */
enum class BaseChartFormatterType {
    bigamount,
    integer,
    percentage,
    price,
    totalvalue
}
