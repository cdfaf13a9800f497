/*
 * Places every item on pages of rows by columns that sit side by side, and scrolls them as one
 * strip. onLayoutChildren measures each item to a column's width, takes the tallest item as the
 * row height, and positions items by page, column and row minus the scroll offset.
 * scrollHorizontallyBy moves that offset within the strip. offsetX and totalWidth are shared by
 * layout, scrolling and the scroll-bar methods.
 */
package com.velverio.market.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in horizontal pages of rows x columns, row by row within a page (item 0..columns-1
 * on the first row of page 0, and so on), each item a columns-th of the width; the list scrolls
 * horizontally page after page (PagingScrollHelper snaps to pages).
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    private final int rows;
    private final int columns;
    /**
     * Pixels scrolled from the first page's left edge, kept between 0 and totalWidth minus one
     * page width.
     */
    private int offsetX;
    private int totalWidth;

    public HorizontalPageLayoutManager(int rows, int columns) {
        // Zero or negative counts are raised to 1, so the divisions below never divide by zero.
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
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
        if (count == 0) {
            offsetX = 0;
            totalWidth = 0;
            return;
        }
        int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int itemWidth = pageWidth / columns;
        int perPage = rows * columns;
        // Pages round up: with 2 rows, 4 columns and 10 items, perPage is 8 and pages is 2.
        int pages = (count + perPage - 1) / perPage;
        totalWidth = pages * pageWidth;
        // Keeps the offset in range when the item count drops and the strip gets shorter.
        offsetX = Math.min(offsetX, Math.max(0, totalWidth - pageWidth));
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Declaring all but one column's width as used leaves each item exactly one column
            // wide to measure in.
            measureChildWithMargins(child, pageWidth - itemWidth, 0);
            rowHeight = Math.max(rowHeight, getDecoratedMeasuredHeight(child));
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int page = i / perPage;
            int inPage = i % perPage;
            // For item 9 in the example above, page is 1 and inPage is 1, so it sits in column 1
            // of row 0 on the second page.
            int left = getPaddingLeft() + page * pageWidth + (inPage % columns) * itemWidth - offsetX;
            int top = getPaddingTop() + (inPage / columns) * rowHeight;
            layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + getDecoratedMeasuredHeight(child));
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int max = Math.max(0, totalWidth - pageWidth);
        // Clamps the step so the offset stays in range: at offset 0 a drag of -50 moves 0, and
        // near the end only the distance that is left is moved.
        int moved = Math.max(-offsetX, Math.min(dx, max - offsetX));
        offsetX += moved;
        offsetChildrenHorizontal(-moved);
        return moved;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return totalWidth;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getWidth();
    }
}
