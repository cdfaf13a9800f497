/*
 * Describes one cell in a row's scrolling part: its text, width, color (default 0) and text size
 * in dp (default 13).
 */
package com.ixnelia.quotes.cryptoETF.bean

import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity

data class CryptoETFPositionChangeItemEntity(
        override val content: String,
        override var widthDp: Int,
        override val textColor: Int=0,
        override var textSizeDp: Float = 13f
) : IBaseTableViewMoveItemContentEntity
