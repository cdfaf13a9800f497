package com.velverio.market.module.newstock.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing of a paged menu row: HorizontalPageLayoutManager already gives each item an equal
 * share of its page's width, so the items get no further gap around them.
 */
public class AveSpanItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
    }
}
