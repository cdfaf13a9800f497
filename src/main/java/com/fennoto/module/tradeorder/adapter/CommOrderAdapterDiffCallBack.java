/*
 * Compares two lists of ItemHolder entries for DiffUtil, so an order list can be updated with only
 * the rows that changed. Two entries count as the same item only when their order_id is equal and
 * they sit at the same index. They count as having the same contents when the order fields, the
 * displayed texts, the visibility and expansion flags, and the text sizes all match. Any mismatch
 * makes DiffUtil rebind that row.
 */
package com.fennoto.module.tradeorder.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import unnamed.ItemHolder;
import unnamed.OrderTradeInfo;

public class CommOrderAdapterDiffCallBack extends DiffUtil.Callback {
    private List oldList;
    private List newList;

    /**
     * Takes the new list first and the old list second; passing them the other way round swaps
     * inserts and removals in the result.
     */
    public CommOrderAdapterDiffCallBack(List newList, List oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int i, int i1) {


        // Indexes past either list's end never match, and a null list has size 0 here, so it never
        // reaches get.
        if (i1 >= getNewListSize() || i >= getOldListSize()) {
            return false;
        }

        ItemHolder oldItemHolder = (ItemHolder) oldList.get(i);
        ItemHolder newItemHolder = (ItemHolder) newList.get(i1);

        OrderTradeInfo oldOrderTradeInfo = oldItemHolder.tradeInfo;
        OrderTradeInfo newOrderTradeInfo = newItemHolder.tradeInfo;

        // Because i must equal i1, DiffUtil finds no moves. Example: an order shifting from index
        // 3 to index 4 is reported as removed at 3 and inserted at 4.
        return TextUtils.equals(oldOrderTradeInfo.orderInfo.order_id, newOrderTradeInfo.orderInfo.order_id) &&
                i == i1;
    }

    @Override
    public boolean areContentsTheSame(int i, int i1) {

        ItemHolder oldItemHolder = (ItemHolder) oldList.get(i);
        ItemHolder newItemHolder = (ItemHolder) newList.get(i1);

        OrderTradeInfo oldOrderTradeInfo = oldItemHolder.tradeInfo;
        OrderTradeInfo newOrderTradeInfo = newItemHolder.tradeInfo;

        // DiffUtil calls this only for pairs that areItemsTheSame accepted, so the indexes are
        // already in range. TextUtils.equals treats two null texts as equal.
        return TextUtils.equals(oldOrderTradeInfo.orderInfo.order_id, newOrderTradeInfo.orderInfo.order_id) &&
                TextUtils.equals(oldOrderTradeInfo.orderInfo.stock_name, newOrderTradeInfo.orderInfo.stock_name) &&
                TextUtils.equals(oldItemHolder.side.text, newItemHolder.side.text) &&
                TextUtils.equals(oldItemHolder.status.text, newItemHolder.status.text) &&
                TextUtils.equals(oldItemHolder.name.text, newItemHolder.name.text) &&
                TextUtils.equals(oldItemHolder.code.text, newItemHolder.code.text) &&
                TextUtils.equals(oldItemHolder.nowPriceOrQty.text, newItemHolder.nowPriceOrQty.text) &&
                TextUtils.equals(oldItemHolder.orderPrice.text, newItemHolder.orderPrice.text) &&
                TextUtils.equals(oldItemHolder.dateOrOrderQty.text, newItemHolder.dateOrOrderQty.text) &&
                TextUtils.equals(oldItemHolder.timeOrFilledQty.text, newItemHolder.timeOrFilledQty.text) &&
                TextUtils.equals(oldOrderTradeInfo.orderInfo.trade_type, newOrderTradeInfo.orderInfo.trade_type) &&
                TextUtils.equals(oldOrderTradeInfo.orderInfo.routing_id, newOrderTradeInfo.orderInfo.routing_id) &&
                oldItemHolder.status.hidden == newItemHolder.status.hidden &&
                oldItemHolder.mainVisible == newItemHolder.mainVisible &&
                oldItemHolder.expanded == newItemHolder.expanded &&
                oldItemHolder.nowPriceOrQty.textSize == newItemHolder.nowPriceOrQty.textSize &&
                oldItemHolder.orderPrice.textSize == newItemHolder.orderPrice.textSize;
    }
}
