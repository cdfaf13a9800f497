/*
 * Movable table cell entity whose displayed content and colour come from text1 and color, with
 * optional second text, colour and two-line mode.
 */
package com.ixnelia.quotes.cryptoETF.bean

import com.velverio.market.util.getDp
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity

/**
 * Width defaults to getDp(85) and text size to 15.
 */
data class CryptoETFFutureListItemData(
    var text1: String,
    var color: Int=0,
    var text2: String="",
    var color2: Int = 0,
    var itemType: Int = 0,
    var showTwoLineTextView: Boolean = false,
    override var textSizeDp: Float = 15f,
    override var widthDp: Int = getDp(85)
) : IBaseTableViewMoveItemContentEntity {
    override val content: String
        get() = text1

    override val textColor: Int
        get() = color
}
