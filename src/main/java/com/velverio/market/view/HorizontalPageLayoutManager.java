package com.velverio.market.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out in pages of rows x columns side by side, filled row by row, and scrolls
 * horizontally from page to page (PagingScrollHelper snaps the scroll to a page).
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    private final int rows;
    private final int columns;
    private int offsetX;
    private int totalWidth;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (count == 0 || pageWidth <= 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            totalWidth = 0;
            return;
        }
        int perPage = rows * columns;
        int cellWidth = pageWidth / columns;
        int pages = (count + perPage - 1) / perPage;
        totalWidth = pages * pageWidth;
        offsetX = Math.min(offsetX, Math.max(0, totalWidth - pageWidth));
        int rowTop = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, pageWidth - cellWidth, 0);
            int page = i / perPage;
            int row = (i % perPage) / columns;
            int column = i % columns;
            int height = getDecoratedMeasuredHeight(child);
            if (i % perPage == 0) {
                rowTop = getPaddingTop();
            } else if (column == 0) {
                rowTop += rowHeight;
            }
            rowHeight = Math.max(column == 0 ? 0 : rowHeight, height);
            int left = getPaddingLeft() + page * pageWidth + column * cellWidth - offsetX;
            layoutDecoratedWithMargins(child, left, rowTop, left + cellWidth, rowTop + height);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int target = Math.max(0, Math.min(offsetX + dx, Math.max(0, totalWidth - pageWidth)));
        int moved = target - offsetX;
        offsetX = target;
        offsetChildrenHorizontal(-moved);
        return moved;
    }
}
