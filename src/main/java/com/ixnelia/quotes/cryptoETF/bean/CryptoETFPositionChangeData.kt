/*
 * Pairs an update string with a mutable table row list that starts out null.
 */
package com.ixnelia.quotes.cryptoETF.bean

import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity

data class CryptoETFPositionChangeData(
        val update: String
) {
        var list: ArrayList<IBaseTableViewItemEntity>? = null
}
