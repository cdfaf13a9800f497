/*
 * Orders holding-position items for a SortedList by parsed value or percentArk, ascending or
 * descending as sortOrder says, and matches items by code.
 */
package com.ixnelia.quotes.quotes.listener.callback;

import android.text.TextUtils;

import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.evdevan.comm.utils.JNumber;
import com.ixnelia.quotes.ark.bean.HoldPositionDetailItem;

import unnamed.SortMode;

public class MarketNorthSouthListSortCallBack extends SortedListAdapterCallback<HoldPositionDetailItem> {

    protected MarketNorthSouthListSortCallBack() {
        super(null);
    }

    /**
     * Has no default. If it is null, the switch throws a NullPointerException, which the catch
     * turns into 0 for every pair.
     */
    public SortMode sortOrder;

    @Override
    public boolean areContentsTheSame(HoldPositionDetailItem oldItem, HoldPositionDetailItem newItem) {
        // Only the same instance counts as unchanged, so a new object with equal fields is
        // reported as changed.
        return oldItem == newItem;
    }

    @Override
    public boolean areItemsTheSame(HoldPositionDetailItem item1, HoldPositionDetailItem item2) {
        // Identity is the code from getCode, compared with TextUtils.equals.
        return TextUtils.equals(item1.getCode(), item2.getCode());
    }

    @Override
    public int compare(HoldPositionDetailItem o1, HoldPositionDetailItem o2) {
        // Values are strings parsed on every comparison. A null or unparsable value counts as 0, so
        // every pair still compares consistently.
        try {
            switch (sortOrder) {
                case HoldValue_ASC:
                    // Example: with values "1.5" and "2", ascending returns a negative number, so
                    // the 1.5 item sorts first; the descending case swaps the operands.
                    return Double.compare(JNumber.parseDouble(o1.getValue()), JNumber.parseDouble
                            (o2.getValue()));
                case HoldValue_DES:
                    return Double.compare(JNumber.parseDouble(o2.getValue()), JNumber.parseDouble
                            (o1.getValue()));
                case RCZQ_ASC:
                    return Double.compare(JNumber.parseDouble(o1.getPercentArk()), JNumber.parseDouble(o2.getPercentArk()));
                case RCZQ_DES:
                    return Double.compare(JNumber.parseDouble(o2.getPercentArk()), JNumber.parseDouble(o1.getPercentArk()));
                default:
                    return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
