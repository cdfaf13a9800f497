/*
 * Spaces the cells of a RecyclerView grid and, in matrix mode, draws lines between them. The
 * Builder only collects resource ids and a flag. The constructor resolves them once into pixel
 * sizes and a paint colour, so later Builder changes do not touch a decoration that is already
 * built. getItemOffsets gives every cell half the gap on each side, and onDraw does nothing unless
 * matrix mode is on.
 */
package com.ixnelia.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the menu grid: padding between columns and rows, and in matrix mode a divider line
 * drawn under and right of each cell in the divider color.
 */
public class HomeMenuGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel sizes resolved at build time; a resource id of 0 means no gap in that direction.
     */
    private final int columnPadding;
    private final int rowPadding;
    private final boolean matrixMode;
    private final Paint paint = new Paint();

    private HomeMenuGridItemDecoration(Builder builder) {
        Context context = builder.context;
        // Example: a dimen of 10 px gives 5 px per side, so two neighbouring cells are 10 px
        // apart. An odd 9 px gives 4 px per side and only 8 px between cells, because of integer
        // division.
        columnPadding = builder.columnPaddingRes == 0 ? 0 : context.getResources().getDimensionPixelSize(builder.columnPaddingRes);
        rowPadding = builder.rowPaddingRes == 0 ? 0 : context.getResources().getDimensionPixelSize(builder.rowPaddingRes);
        matrixMode = builder.matrixMode;
        // A colour id of 0 gives colour 0, which is fully transparent, so matrix lines are then
        // invisible.
        paint.setColor(builder.dividerColorRes == 0 ? 0 : context.getResources().getColor(builder.dividerColorRes));
        // The lines are 1 px wide.
        paint.setStrokeWidth(1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The same half-gaps apply to cells on the grid's edge, so the whole grid also gets half a
        // gap around its outside.
        outRect.set(columnPadding / 2, rowPadding / 2, columnPadding / 2, rowPadding / 2);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!matrixMode) {
            return;
        }
        // Only the children currently attached are visited. Each gets a line along its bottom edge
        // and one along its right edge, at the view's own bounds.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), paint);
            c.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), paint);
        }
    }

    /**
     * Unset values stay 0 or false: no gaps, transparent lines, matrix mode off.
     */
    public static class Builder {
        private final Context context;
        private int columnPaddingRes;
        private int rowPaddingRes;
        private int dividerColorRes;
        private boolean matrixMode;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColumnPadding(int dimenRes) {
            this.columnPaddingRes = dimenRes;
            return this;
        }

        public Builder setRowPadding(int dimenRes) {
            this.rowPaddingRes = dimenRes;
            return this;
        }

        public Builder setDividerColor(int colorRes) {
            this.dividerColorRes = colorRes;
            return this;
        }

        public Builder setMatrixMode(boolean matrixMode) {
            this.matrixMode = matrixMode;
            return this;
        }

        /**
         * Uses the Builder's context to resolve resources right away.
         */
        public HomeMenuGridItemDecoration build() {
            return new HomeMenuGridItemDecoration(this);
        }
    }
}
