package com.google.android.flexbox;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google's FlexboxLayoutManager (com.google.android.flexbox, not served here): lays
 * the items out in rows, left to right, starting a new row when the next item does not fit the
 * width (flex-wrap: wrap). No scrolling beyond what fits, no grow/shrink. The rows are worked out
 * first and then taken from getFlexLinesInternal(), as the library does, so a subclass that drops
 * rows from that list (a folding manager) lays out only the rows left.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private final List<FlexLine> mFlexLines = new ArrayList<>();

    public FlexboxLayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /** The rows of the last layout, in order; the layout places only the rows this list holds. */
    public List<FlexLine> getFlexLinesInternal() {
        return mFlexLines;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> views = new ArrayList<>();
        mFlexLines.clear();
        FlexLine line = null;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            views.add(child);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            if (line == null || (line.mItemCount > 0 && line.mMainSize + w > width)) {
                line = new FlexLine();
                line.mFirstIndex = i;
                mFlexLines.add(line);
            }
            line.mItemCount++;
            line.mMainSize += w;
            line.mCrossSize = Math.max(line.mCrossSize, h);
        }
        List<FlexLine> lines = getFlexLinesInternal();
        boolean[] placed = new boolean[views.size()];
        int y = getPaddingTop();
        for (FlexLine row : lines) {
            int x = getPaddingLeft();
            for (int i = row.mFirstIndex; i < row.mFirstIndex + row.mItemCount; i++) {
                View child = views.get(i);
                int w = getDecoratedMeasuredWidth(child);
                layoutDecoratedWithMargins(child, x, y, x + w, y + getDecoratedMeasuredHeight(child));
                x += w;
                placed[i] = true;
            }
            y += row.mCrossSize;
        }
        for (int i = views.size() - 1; i >= 0; i--) {
            if (!placed[i]) {
                removeAndRecycleView(views.get(i), recycler);
            }
        }
    }
}
