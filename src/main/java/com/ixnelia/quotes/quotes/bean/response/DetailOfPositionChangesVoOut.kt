/*
 * Models one position-change row as plain text fields and exposes it as a table item whose first
 * column is nameCn with stockCode.
 */
package com.ixnelia.quotes.quotes.bean.response

import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity

/**
 * All eleven fields are strings, so nothing here parses numbers.
 */
data class DetailOfPositionChangesVoOut(
        val changePercentInstitute: String,
        val changeType: String,
        val changeValue: String,
        val changeVolume: String,
        val holdDate: String,
        val holdPrice: String,
        val nameCn: String,
        val percentInstitute: String,
        val stockCode: String,
        val value: String,
        val volume: String
) : IBaseTableViewItemEntity {
    /**
     * Hands back the row itself, so the full record is available wherever customMoveEntity is
     * read.
     */
    override val customMoveEntity: Any? get() = this

    override val firstItemName: String get() = nameCn

    override val firstItemValue: String? get() = stockCode
}
