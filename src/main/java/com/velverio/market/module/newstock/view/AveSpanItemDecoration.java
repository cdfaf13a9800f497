package com.velverio.market.module.newstock.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a menu grid evenly: every item gets the same gap on each side, so the gaps
 * between neighbours are all equal.
 */
public class AveSpanItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = Math.round(2 * view.getResources().getDisplayMetrics().density);
        outRect.set(half, half, half, half);
    }
}
