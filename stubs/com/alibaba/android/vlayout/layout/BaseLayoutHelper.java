/*
 * Stand-in for part of alibaba vlayout (not served by Maven Central): the base of the layout
 * helpers that place their own views (BaseLayoutHelper), with the helper's paddings and margins
 * (vlayout keeps these in MarginLayoutHelper) and aspect ratio. Only the members that the app's
 * helpers call.
 */
package com.alibaba.android.vlayout.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.LayoutManagerHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;

public abstract class BaseLayoutHelper extends LayoutHelper {

    protected int mPaddingLeft, mPaddingRight, mPaddingTop, mPaddingBottom;
    protected int mMarginLeft, mMarginRight, mMarginTop, mMarginBottom;
    protected float mAspectRatio = Float.NaN;

    /** Lays out views from the layout state's position on. */
    public abstract void layoutViews(RecyclerView.Recycler recycler, RecyclerView.State state,
                                     VirtualLayoutManager.LayoutStateWrapper layoutState,
                                     LayoutChunkResult result, LayoutManagerHelper helper);

    /** The next view of the layout state. */
    protected View nextView(RecyclerView.Recycler recycler, VirtualLayoutManager.LayoutStateWrapper layoutState,
                            LayoutManagerHelper helper, LayoutChunkResult result) {
        View view = layoutState.next(recycler);
        if (view == null) {
            result.mFinished = true;
        }
        return view;
    }

    /** Space before the section's first view (margin and padding at its start). */
    protected int computeStartSpace(LayoutManagerHelper helper, boolean vertical, boolean toEnd, boolean reverse) {
        return vertical ? mMarginTop + mPaddingTop : mMarginLeft + mPaddingLeft;
    }

    /** Space after the section's last view. */
    protected int computeEndSpace(LayoutManagerHelper helper, boolean vertical, boolean toEnd, boolean reverse) {
        return vertical ? mMarginBottom + mPaddingBottom : mMarginRight + mPaddingRight;
    }

    /** Left and right margins. */
    protected int getHorizontalMargin() {
        return mMarginLeft + mMarginRight;
    }

    /** Left and right paddings. */
    protected int getHorizontalPadding() {
        return mPaddingLeft + mPaddingRight;
    }

    /** Top and bottom margins. */
    protected int getVerticalMargin() {
        return mMarginTop + mMarginBottom;
    }

    /** Top and bottom paddings. */
    protected int getVerticalPadding() {
        return mPaddingTop + mPaddingBottom;
    }

    /** Places a view at the given bounds. */
    protected void layoutChildWithMargin(View view, int left, int top, int right, int bottom, LayoutManagerHelper helper) {
        helper.layoutChild(view, left, top, right, bottom);
    }

    /** Marks the result for a view that is going away or changing, or that takes focus. */
    protected void handleStateOnResult(LayoutChunkResult result, View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (params.isItemRemoved() || params.isItemChanged()) {
            result.mIgnoreConsumed = true;
        }
        result.mFocusable = result.mFocusable || view.isFocusable();
    }

    /** Offset to align a position to when scrolling to it; none here. */
    @Override
    public int computeAlignOffset(int position, boolean firstView, boolean lastView, LayoutManagerHelper helper) {
        return 0;
    }

    /** Checks the anchor of a layout pass; the base keeps it as it is. */
    public void checkAnchorInfo(RecyclerView.State state, VirtualLayoutManager.AnchorInfoWrapper anchorInfo,
                                LayoutManagerHelper helper) {
    }
}
