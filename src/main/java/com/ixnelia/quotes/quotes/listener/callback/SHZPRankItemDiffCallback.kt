/*
 * Item-level DiffUtil callback for ranking rows. Two rows count as the same item when their codes
 * match, and as unchanged only when amount, count, shares, price and zdf all agree.
 */
package com.ixnelia.quotes.quotes.listener.callback

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem

class SHZPRankItemDiffCallback : DiffUtil.ItemCallback<IBaseTableViewItemEntity>() {
    override fun areItemsTheSame(oldItem: IBaseTableViewItemEntity, newItem: IBaseTableViewItemEntity): Boolean {
        // TextUtils.equals treats two null codes as equal, so two rows that both lack a code match
        // each other. Every item must be a MarketSHZPRankItem, or the cast throws.
        return TextUtils.equals((oldItem as MarketSHZPRankItem).code, (newItem as MarketSHZPRankItem).code)
    }

    override fun areContentsTheSame(oldItem: IBaseTableViewItemEntity, newItem: IBaseTableViewItemEntity): Boolean {
        oldItem as MarketSHZPRankItem
        newItem as MarketSHZPRankItem
        return TextUtils.equals(oldItem.amount, newItem.amount)
                && TextUtils.equals(oldItem.count, newItem.count)
                && TextUtils.equals(oldItem.shares, newItem.shares)
                && oldItem.price == newItem.price
                && oldItem.zdf == newItem.zdf
    }

    override fun getChangePayload(oldItem: IBaseTableViewItemEntity, newItem: IBaseTableViewItemEntity): Any? {
        val payload = Bundle()
        // A null payload means the adapter gets no partial-update data and rebinds each changed
        // row in full.
        return null
    }

}
