/*
 * Mutable progress stage with a selection flag, base-info rows and optional issue rows.
 */
package com.ixnelia.quotes.stock.bean

class StockSpacProgressInfoDataBean(var type: Int,var statusName: String,var isSelect: Boolean,var  baseInfoItems: List<StockSpacProgressKeyValueItem>,var issueItems: List<StockSpacProgressKeyValueItem>? = null)
