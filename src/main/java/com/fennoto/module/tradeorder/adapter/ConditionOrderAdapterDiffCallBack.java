/*
 * Compares an old and a new list of condition-order rows for RecyclerView's DiffUtil. Rows are
 * matched by the order_id in their trade info. A matched row counts as unchanged only when all its
 * displayed texts agree, along with its two menu-enabled flags, the tradeType color, the
 * nameMissing flag and modifyWithoutPrice. Either list may be null, which is treated as empty.
 */
package com.fennoto.module.tradeorder.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import unnamed.OrderAdapterItem;
import unnamed.OrderTradeInfo;

/**
 * 条件单 Adapter DiffUtil 处理
 *
 */
public class ConditionOrderAdapterDiffCallBack extends DiffUtil.Callback {

    // old 数据列表
    public List<OrderAdapterItem> oldList;
    public List<OrderAdapterItem> newList;

    /**
     * The new list comes first and the old list second, the reverse of the field order. Swapping
     * the arguments at a call site would make DiffUtil compute the inverse update.
     */
    public ConditionOrderAdapterDiffCallBack(List<OrderAdapterItem> newDatas, List<OrderAdapterItem> oldDatas) {
        newList = newDatas;
        oldList = oldDatas;
    }

    @Override
    public int getOldListSize() {
        // A null list reports size 0, so a diff from null gives only inserts and a diff to null
        // gives only removals.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Positions past the end of either list return false instead of throwing.
        if (newItemPosition >= getNewListSize() || oldItemPosition >= getOldListSize()) {
            return false;
        }

        OrderAdapterItem oldData = oldList.get(oldItemPosition);
        OrderAdapterItem newData = newList.get(newItemPosition);

        OrderTradeInfo oldOrderInfo = oldData.itemInfo;
        OrderTradeInfo newOrderInfo = newData.itemInfo;

        // TextUtils.equals treats two null ids as equal, so two rows that both lack an order_id
        // are matched as the same item.
        if (!TextUtils.equals(oldOrderInfo.orderInfo.order_id, newOrderInfo.orderInfo.order_id)) {
            return false;
        }

        // A row with the same orderNo is the same item at any index. A shifted or reordered order
        // shows as a move, not as a remove plus an insert.
        return true;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        OrderAdapterItem oldData = oldList.get(oldItemPosition);
        OrderAdapterItem newData = newList.get(newItemPosition);

        // DiffUtil calls this only for pairs that areItemsTheSame accepted. Any difference found
        // here makes DiffUtil report a change, and the row is rebound.
        if (!TextUtils.equals(oldData.stockName.text, newData.stockName.text)
                || !TextUtils.equals(oldData.stockCode.text, newData.stockCode.text)
                || !TextUtils.equals(oldData.orderPrice.text, newData.orderPrice.text)
                || !TextUtils.equals(oldData.orderQty.text, newData.orderQty.text)
                || !TextUtils.equals(oldData.tradeType.text, newData.tradeType.text)
                || !TextUtils.equals(oldData.orderSide.text, newData.orderSide.text)
                || !TextUtils.equals(oldData.orderStatus.text, newData.orderStatus.text)
                || !TextUtils.equals(oldData.triggerCondition.text, newData.triggerCondition.text)) {
            return false;
        }
        // State other than text is checked separately because it changes how the row looks or acts
        // without changing any text. For example, enabling only the cancel menu still causes a
        // rebind.
        if (oldData.cancelMenu.enabled != newData.cancelMenu.enabled) {
            return false;
        }
        if (oldData.editMenu.enabled != newData.editMenu.enabled) {
            return false;
        }
        if (oldData.modifyWithoutPrice != newData.modifyWithoutPrice) {
            return false;
        }
        if (oldData.tradeType.color != newData.tradeType.color) {
            return false;
        }
        if (oldData.stockName.nameMissing != newData.stockName.nameMissing) {
            return false;
        }
        return true;
    }

}
