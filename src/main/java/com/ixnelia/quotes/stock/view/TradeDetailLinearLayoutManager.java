package com.ixnelia.quotes.stock.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager of the trade-detail lists. Ticks are inserted while the list lays out; an
 * inconsistency RecyclerView reports then (index out of bounds) loses that layout pass instead of
 * the page.
 */
public class TradeDetailLinearLayoutManager extends LinearLayoutManager {

    public TradeDetailLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
