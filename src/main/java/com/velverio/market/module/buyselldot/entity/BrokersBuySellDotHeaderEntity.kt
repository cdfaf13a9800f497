/*
 * Header cell for the buy/sell-dot table, holding a column title and a column width.
 */
package com.velverio.market.module.buyselldot.entity

import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity

data class BrokersBuySellDotHeaderEntity(
    override val title: String, // 表头标题
    override val widthDp: Int
) : IBaseTableViewHeaderItemEntity
