package com.ixnelia.watchlist.crypto.adapter

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.solvanix.crypto.core.model.CryptoStockInList

/**
 * Rows are the same when code and exchange match; a row whose price moved gets a Bundle payload
 * ("price"), which the adapter takes as a price-only update with the flash.
 */
class CryptoWatchlistDiffCallback(
    private val oldList: List<CryptoStockInList>,
    private val newList: List<CryptoStockInList>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val o = oldList[oldItemPosition]
        val n = newList[newItemPosition]
        return o.stockCode == n.stockCode && o.mCDSServerType == n.mCDSServerType && o.isHeader == n.isHeader
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val n = newList[newItemPosition]
        if (n.isHeader || oldList[oldItemPosition].price == n.price) return null
        return Bundle().apply { putFloat("price", n.price) }
    }
}
