package com.fennoto.module.tradeorder.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import unnamed.ItemHolder;
import unnamed.OrderTradeInfo;

/**
 * Compares two lists of ItemHolder for DiffUtil. Each element must have a non-null orderInfo, and
 * orderInfo.detail must be non-null for content checks.
 */
public class CommOrderAdapterDiffCallBack extends DiffUtil.Callback {
    private List oldList;
    private List newList;

    /**
     * The new list comes first, the reverse of the field order.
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


        // A position outside either list never matches.
        if (i1 >= getNewListSize() || i >= getOldListSize()) {
            return false;
        }

        ItemHolder oldItemHolder = (ItemHolder) oldList.get(i);
        ItemHolder newItemHolder = (ItemHolder) newList.get(i1);

        OrderTradeInfo oldOrderTradeInfo = oldItemHolder.orderInfo;
        OrderTradeInfo newOrderTradeInfo = newItemHolder.orderInfo;

        // A match also requires the same index, so an order that moved is treated as removed and
        // inserted, never as a move.
        return TextUtils.equals(oldOrderTradeInfo.orderId, newOrderTradeInfo.orderId) &&
                i == i1;
    }

    @Override
    public boolean areContentsTheSame(int i, int i1) {

        ItemHolder oldItemHolder = (ItemHolder) oldList.get(i);
        ItemHolder newItemHolder = (ItemHolder) newList.get(i1);

        OrderTradeInfo oldOrderTradeInfo = oldItemHolder.orderInfo;
        OrderTradeInfo newOrderTradeInfo = newItemHolder.orderInfo;

        // Any difference in the shown texts, routing, trade type, visibility or the fifth and
        // sixth styles triggers a rebind. Styles are compared by reference.
        return TextUtils.equals(oldOrderTradeInfo.orderId, newOrderTradeInfo.orderId) &&
                TextUtils.equals(oldOrderTradeInfo.detail.stock_name, newOrderTradeInfo.detail.stock_name) &&
                TextUtils.equals(oldItemHolder.first.text, newItemHolder.first.text) &&
                TextUtils.equals(oldItemHolder.second.text, newItemHolder.second.text) &&
                TextUtils.equals(oldItemHolder.third.text, newItemHolder.third.text) &&
                TextUtils.equals(oldItemHolder.fourth.text, newItemHolder.fourth.text) &&
                TextUtils.equals(oldItemHolder.fifth.text, newItemHolder.fifth.text) &&
                TextUtils.equals(oldItemHolder.sixth.text, newItemHolder.sixth.text) &&
                TextUtils.equals(oldItemHolder.seventh.text, newItemHolder.seventh.text) &&
                TextUtils.equals(oldItemHolder.eighth.text, newItemHolder.eighth.text) &&
                TextUtils.equals(oldOrderTradeInfo.detail.trade_type, newOrderTradeInfo.detail.trade_type) &&
                TextUtils.equals(oldOrderTradeInfo.detail.routing_id, newOrderTradeInfo.detail.routing_id) &&
                oldItemHolder.second.hidden == newItemHolder.second.hidden &&
                oldItemHolder.mainVisible == newItemHolder.mainVisible &&
                oldItemHolder.childVisible == newItemHolder.childVisible &&
                oldItemHolder.fifth.style == newItemHolder.fifth.style &&
                oldItemHolder.sixth.style == newItemHolder.sixth.style;
    }
}
