/*
 * Tells DiffUtil which rows of an order-book side changed between two level lists, matching rows
 * by position and counting a row as changed when its price, volume or count differs. Example: two
 * five-level lists differing only in level 2's Vol give one change, at position 2.
 */
package com.ixnelia.quotes.quotes.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.velverio.market.module.quotes.bean.BuySellLevelBean;

import java.util.List;

/** Compares an order-book side's shown levels with new ones, row by row (a row is a level). */
public class SellBuyListCallback extends DiffUtil.Callback {
    private final List<BuySellLevelBean> oldLevels;
    private final List<BuySellLevelBean> newLevels;

    public SellBuyListCallback(List<BuySellLevelBean> oldLevels, List<BuySellLevelBean> newLevels) {
        this.oldLevels = oldLevels;
        this.newLevels = newLevels;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so areContentsTheSame is never asked about its rows.
        return oldLevels == null ? 0 : oldLevels.size();
    }

    @Override
    public int getNewListSize() {
        return newLevels == null ? 0 : newLevels.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Row i of the old list is row i of the new one, so DiffUtil reports no moves, only
        // changed rows and rows added or removed at the end.
        return oldItemPosition == newItemPosition;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        BuySellLevelBean a = oldLevels.get(oldItemPosition);
        BuySellLevelBean b = newLevels.get(newItemPosition);
        return a.Price == b.Price && a.Vol == b.Vol && a.Count == b.Count;
    }
}
