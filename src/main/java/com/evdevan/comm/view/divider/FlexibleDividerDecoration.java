/*
 * getItemOffsets reserves one pixel below each row whose divider shows, and onDraw draws a line
 * along that row's bottom edge in the provider's paint. Both methods decide through hidden, so the
 * space and the line always match. Neither provider is checked for null.
 */
package com.evdevan.comm.view.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line under each row of a list, drawn with the paint the adapter gives for the row
 * (PaintProvider) and left out where the adapter hides it (VisibilityProvider).
 */
public class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    private final PaintProvider paintProvider;
    private final VisibilityProvider visibilityProvider;

    public FlexibleDividerDecoration(PaintProvider paintProvider, VisibilityProvider visibilityProvider) {
        this.paintProvider = paintProvider;
        this.visibilityProvider = visibilityProvider;
    }

    private boolean hidden(int position, RecyclerView parent) {
        // A row with no adapter position counts as hidden, so neither provider is asked about it.
        return position == RecyclerView.NO_POSITION || visibilityProvider.shouldHideDivider(position, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the bottom inset is set: 1 when the divider shows, 0 when it is hidden.
        outRect.set(0, 0, 0, hidden(position, parent) ? 0 : 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The same rule as getItemOffsets, so no line is drawn where no gap was reserved.
            if (hidden(position, parent)) continue;
            Paint paint = paintProvider.dividerPaint(position, parent);
            // The line spans the child's own left-to-right extent at its bottom edge, where the
            // reserved one-pixel gap begins.
            c.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), paint);
        }
    }
}
