/*
 * Tells DiffUtil how two lists of HoldingItem rows differ, counting a null list as empty. Rows
 * match by their position's stock and market codes. DiffUtil asks areContentsTheSame only for rows
 * that match. So a row whose codes stay the same but whose texts change is rebound in place rather
 * than removed and inserted.
 */
package com.fennoto.module.tradeassets.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * The holdings list's diff: a row stays the same row when it shows the same stock of the same
 * market, and keeps its view when its shown texts are unchanged too.
 */
public class AssetsHoldingAdapterDiffCallBack extends DiffUtil.Callback {
    private final List newList;
    private final List oldList;

    /**
     * The new list comes first and the old list second; swapping the arguments would turn inserts
     * into removals.
     */
    public AssetsHoldingAdapterDiffCallBack(List newList, List oldList) {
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
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        HoldingItem oldItem = (HoldingItem) oldList.get(oldItemPosition);
        HoldingItem newItem = (HoldingItem) newList.get(newItemPosition);
        // A row with no position matches nothing, not even another such row.
        if (oldItem.rowItem == null || newItem.rowItem == null) {
            return false;
        }
        // TextUtils.equals treats two nulls as equal. Example: code X in market HK matches X in
        // HK, but not X in US.
        return TextUtils.equals(oldItem.rowItem.stock_code, newItem.rowItem.stock_code)
                && TextUtils.equals(oldItem.rowItem.market_code, newItem.rowItem.market_code);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        HoldingItem oldItem = (HoldingItem) oldList.get(oldItemPosition);
        HoldingItem newItem = (HoldingItem) newList.get(newItemPosition);
        // Unequal column counts return here, so each index in the loop below exists in both lists.
        if (oldItem.eyesOpen != newItem.eyesOpen || oldItem.nightMode != newItem.nightMode
                || !TextUtils.equals(oldItem.headKeyText, newItem.headKeyText)
                || oldItem.columns.size() != newItem.columns.size()
                || !sameTexts(oldItem.nameColumn, newItem.nameColumn)) {
            return false;
        }
        for (int i = 0; i < oldItem.columns.size(); i++) {
            if (!sameTexts((HoldingItem.HoldingItemInfo) oldItem.columns.get(i),
                    (HoldingItem.HoldingItemInfo) newItem.columns.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only these fields count: text and colour of both lines, the expiry text and its hidden flag.
     * A change to any other cell field alone keeps the old view.
     */
    private static boolean sameTexts(HoldingItem.HoldingItemInfo a, HoldingItem.HoldingItemInfo b) {
        return TextUtils.equals(a.leftText.text, b.leftText.text) && a.leftText.color == b.leftText.color
                && TextUtils.equals(a.rightText.text, b.rightText.text) && a.rightText.color == b.rightText.color
                && TextUtils.equals(a.expireText.text, b.expireText.text) && a.expireText.hidden == b.expireText.hidden;
    }
}
