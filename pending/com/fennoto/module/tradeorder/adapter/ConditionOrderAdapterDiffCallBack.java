package com.fennoto.module.tradeorder.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import unnamed.ConditionItem;
import unnamed.OrderTradeInfo;

/**
 * 条件单 Adapter DiffUtil 处理
 *
 */
public class ConditionOrderAdapterDiffCallBack extends DiffUtil.Callback {

    // old 数据列表
    public List<ConditionItem> oldList;
    public List<ConditionItem> newList;

    /**
     * The new list comes first and the old list second, the reverse of the field order. Swapping
     * the arguments inverts every diff.
     */
    public ConditionOrderAdapterDiffCallBack(List<ConditionItem> newDatas, List<ConditionItem> oldDatas) {
        newList = newDatas;
        oldList = oldDatas;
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
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A null list counts as size 0, so this guard also covers null lists before they are read.
        if (newItemPosition >= getNewListSize() || oldItemPosition >= getOldListSize()) {
            return false;
        }

        ConditionItem oldData = oldList.get(oldItemPosition);
        ConditionItem newData = newList.get(newItemPosition);

        OrderTradeInfo oldOrderInfo = oldData.orderInfo;
        OrderTradeInfo newOrderInfo = newData.orderInfo;

        // Rows match only when their orderNo strings are equal. TextUtils.equals treats two nulls
        // as equal. Each row's orderInfo must be non-null.
        if (!TextUtils.equals(oldOrderInfo.orderNo, newOrderInfo.orderNo)) {
            return false;
        }

        // A row with the same orderNo at a different index is not the same item. A reordered order
        // shows as a remove plus an insert, never as a move.
        return oldItemPosition == newItemPosition;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls this only for pairs that areItemsTheSame accepted, so both indexes are
        // already in range.
        ConditionItem oldData = oldList.get(oldItemPosition);
        ConditionItem newData = newList.get(newItemPosition);

        // Every shown text column, both flags, mode and both kinds are compared. A new field shown
        // in the row must be added here, or a change to it will not rebind.
        if (!TextUtils.equals(oldData.nameItem.text, newData.nameItem.text)
                || !TextUtils.equals(oldData.codeItem.text, newData.codeItem.text)
                || !TextUtils.equals(oldData.priceItem.text, newData.priceItem.text)
                || !TextUtils.equals(oldData.quantityItem.text, newData.quantityItem.text)
                || !TextUtils.equals(oldData.typeItem.text, newData.typeItem.text)
                || !TextUtils.equals(oldData.directionItem.text, newData.directionItem.text)
                || !TextUtils.equals(oldData.statusItem.text, newData.statusItem.text)
                || !TextUtils.equals(oldData.validityItem.text, newData.validityItem.text)) {
            return false;
        }
        if (oldData.flagP.enabled != newData.flagP.enabled) {
            return false;
        }
        if (oldData.flagQ.enabled != newData.flagQ.enabled) {
            return false;
        }
        if (oldData.mode != newData.mode) {
            return false;
        }
        if (oldData.typeItem.kind != newData.typeItem.kind) {
            return false;
        }
        if (oldData.nameItem.kind != newData.nameItem.kind) {
            return false;
        }
        return true;
    }

}
