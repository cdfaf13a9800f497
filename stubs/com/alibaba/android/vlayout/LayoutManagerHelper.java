/*
 * Stand-in for alibaba vlayout (not served by Maven Central): the layout-manager side that a
 * layout helper measures and places its views through (LayoutManagerHelper). Only the members
 * that the app's code calls.
 */
package com.alibaba.android.vlayout;

import android.view.View;

public interface LayoutManagerHelper {
    /** Whether the list is laid out in reverse. */
    boolean getReverseLayout();

    int getOrientation();

    View findViewByPosition(int position);

    /** Width of the list. */
    int getContentWidth();

    /** Height of the list. */
    int getContentHeight();

    int getPaddingLeft();

    int getPaddingRight();

    int getPaddingTop();

    int getPaddingBottom();

    /** A child measure spec for the given space and layout size. */
    int getChildMeasureSpec(int parentSize, int size, boolean canScroll);

    void measureChildWithMargins(View child, int widthSpec, int heightSpec);

    void measureChild(View child, int widthSpec, int heightSpec);

    /** Sizes of views along and across the list. */
    OrientationHelperEx getMainOrientationHelper();

    /** Whether the layout runs right to left. */
    boolean isDoLayoutRTL();

    /** Lays a child out at the given bounds. */
    void layoutChild(View child, int left, int top, int right, int bottom);
}
