/*
 * Measures and places children in left-to-right rows that wrap when the next child, margins
 * included, would pass the width inside the padding. onMeasure adds up the row heights and finds
 * the widest row to size the layout. onLayout then repeats the same wrap test on the measured
 * sizes to place each row, shifting it by mGravite and hiding rows past mMaxLines. Children set to
 * GONE take no space in either pass. Both passes cast child layout params to MarginLayoutParams,
 * which the generateLayoutParams overrides supply.
 */
package com.velverio.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, wrapping to a new row when one is full.
 */
public class FlowLayout extends ViewGroup {
    /** Row alignment: 0 left, 1 center, 2 right. */
    public int mGravite = 0;
    /** Rows shown at most; 0 for no limit. Children beyond are not shown. */
    public int mMaxLines = 0;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width there is no width to wrap against, so every child is counted
        // on a single row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        // lines counts the row being filled, starting at 1 so that mMaxLines is compared against
        // rows in use.
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test stops a child wider than the whole row from leaving an empty
            // row before it; such a child gets a row of its own. For example, with 300 px free and
            // children 120, 120 and 120 wide, the third makes 360 > 300 and starts a second row.
            if (!unbounded && lineWidth > 0 && lineWidth + w > maxWidth) {
                // Once the limit is reached the loop stops, so the overflowing child and every one
                // after it is neither measured nor counted in the height.
                if (mMaxLines > 0 && lines >= mMaxLines) {
                    break;
                }
                height += lineHeight;
                widest = Math.max(widest, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
                lines++;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last row is added here, since inside the loop a row is only added when a wrap
        // happens.
        height += lineHeight;
        widest = Math.max(widest, lineWidth);
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int lines = 1;
        int start = 0;
        while (start < getChildCount()) {
            // Collect one row.
            int end = start;
            int lineWidth = 0;
            int lineHeight = 0;
            while (end < getChildCount()) {
                View child = getChildAt(end);
                if (child.getVisibility() == GONE) {
                    end++;
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                // This is the same wrap test as in onMeasure, here against the laid-out width.
                if (lineWidth > 0 && lineWidth + w > maxWidth) {
                    break;
                }
                lineWidth += w;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                end++;
            }
            int left = getPaddingLeft();
            // Centering splits the row's spare width: with 300 px free and a 240 px row, each
            // child starts 30 px further right, and right alignment adds all 60.
            if (mGravite == 1) {
                left += (maxWidth - lineWidth) / 2;
            } else if (mGravite == 2) {
                left += maxWidth - lineWidth;
            }
            // Rows past mMaxLines are still walked so that start advances, but their children get
            // an empty frame at 0,0 and so draw nothing.
            boolean shown = mMaxLines <= 0 || lines <= mMaxLines;
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                if (shown) {
                    int cl = left + lp.leftMargin;
                    int ct = top + lp.topMargin;
                    child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                } else {
                    child.layout(0, 0, 0, 0);
                }
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += lineHeight;
            lines++;
            start = end;
        }
    }

    /**
     * Children inflated from XML get margin params read from their attributes, which the casts in
     * the measure and layout passes rely on.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
