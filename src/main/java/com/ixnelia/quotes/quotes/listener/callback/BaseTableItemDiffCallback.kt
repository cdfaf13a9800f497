/*
 * Lets DiffUtil compare two optional lists of table rows, treating a null list as empty and
 * reading every entry as a MarketSHZPRankItem.
 */
package com.ixnelia.quotes.quotes.listener.callback

import androidx.recyclerview.widget.DiffUtil
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem

class BaseTableItemDiffCallback(private val oldData: ArrayList<IBaseTableViewItemEntity>? = null,
                                private val newData: ArrayList<IBaseTableViewItemEntity>? = null) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Both this check and areContentsTheSame rely on MarketSHZPRankItem equality, so the
        // result depends on how that class defines equals. An entry of any other
        // IBaseTableViewItemEntity type makes the cast throw ClassCastException.
        val oldItem = oldData?.get(oldItemPosition) as MarketSHZPRankItem
        val newItem = newData?.get(newItemPosition) as MarketSHZPRankItem
        return oldItem== newItem
    }

    override fun getOldListSize(): Int {
        // A null list reports size 0, so DiffUtil never asks for one of its positions.
        return oldData?.size ?:0
    }

    override fun getNewListSize(): Int {
        return newData?.size ?:0
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldData?.get(oldItemPosition) as MarketSHZPRankItem
        val newItem = newData?.get(newItemPosition) as MarketSHZPRankItem
        return oldItem== newItem
    }

}
