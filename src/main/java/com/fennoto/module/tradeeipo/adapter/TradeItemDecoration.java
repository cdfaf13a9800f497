/*
 * Draws the theme's android:listDivider drawable between RecyclerView items and reserves space for
 * it. getItemOffsets adds the divider's intrinsic size after each item: to the right when
 * horizontal, below when vertical. onDraw then paints the dividers into that space using
 * drawHorizontal or drawVertical, chosen by the same orientation field. Both draw loops stop
 * before the last attached child, so no divider is painted after it.
 */
package com.fennoto.module.tradeeipo.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ArgumentChecks;

public class TradeItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Single-attribute array, so the constructor reads the divider drawable at index 0.
     */
    public static final int[] ATTRS = new int[]{
        android.R.attr.listDivider
    };

    public Drawable divider;
    public int orientation;
    public Context context;

    public TradeItemDecoration(Context context, int orientation) {
        this.context = context;
        // The TypedArray is recycled right after the drawable is read, and the drawable reference
        // is kept in divider.
        TypedArray ta = context.obtainStyledAttributes(ATTRS);
        this.divider = ta.getDrawable(0);
        ta.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only VERTICAL and HORIZONTAL are accepted. If ArgumentChecks.fail returns, the method
        // exits and orientation keeps its previous value.
        if (orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL) {
            ArgumentChecks.fail("invalid orientation");
            return;
        }
        this.orientation = orientation;
    }

    public void drawVertical(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Vertical dividers span the parent's width minus its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // With 0 or 1 attached children the loop runs zero times, so nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin. For example, a child bottom of
            // 300, a margin of 8 and an intrinsic height of 2 give the band 308 to 310.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Horizontal dividers span the parent's height minus its top and bottom padding.
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts after the child's right margin, with the drawable's intrinsic
            // width as its thickness.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.HORIZONTAL) {
            // The offset is applied to every item, including the last, so space is reserved after
            // the last item even though no divider is drawn there.
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than HORIZONTAL is drawn as vertical.
        if (orientation == RecyclerView.HORIZONTAL) {
            drawHorizontal(c, parent, state);
        } else {
            drawVertical(c, parent, state);
        }
    }
}
