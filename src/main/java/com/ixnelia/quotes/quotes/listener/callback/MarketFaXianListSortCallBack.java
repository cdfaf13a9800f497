/*
 * Orders discovery flow items for a SortedList by the mode held in sortOrder, and matches items by
 * their code.
 */
package com.ixnelia.quotes.quotes.listener.callback;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.ixnelia.quotes.quotes.bean.response.MarketFaXianFlowItemBean;

import unnamed.FaXianSortType;

public class MarketFaXianListSortCallBack extends SortedListAdapterCallback<MarketFaXianFlowItemBean> {

    public MarketFaXianListSortCallBack(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    /**
     * Read on every compare call. With the default Default_Count, compare returns 0 for any pair.
     */
    public FaXianSortType sortOrder = FaXianSortType.Default_Count;

    @Override
    public int compare(MarketFaXianFlowItemBean o1, MarketFaXianFlowItemBean o2) {
        switch (sortOrder) {
            case LiuRuZiJin_ASC:
                return Double.compare(o1.fund, o2.fund);
            case LiuRuZiJin_DES:
                return Double.compare(o2.fund, o1.fund);

            case Count_ASC:
                return o1.count - o2.count;
            case Count_DES:
                return o2.count - o1.count;
            default:
                return 0;
        }
    }

    @Override
    public boolean areContentsTheSame(MarketFaXianFlowItemBean oldItem, MarketFaXianFlowItemBean newItem) {
        // Only the same instance counts as unchanged, so a new object with equal fields is
        // reported as changed.
        return oldItem == newItem;
    }

    @Override
    public boolean areItemsTheSame(MarketFaXianFlowItemBean item1, MarketFaXianFlowItemBean item2) {
        // Identity is the code; two items with null codes count as the same item.
        return TextUtils.equals(item1.code, item2.code);
    }
}
