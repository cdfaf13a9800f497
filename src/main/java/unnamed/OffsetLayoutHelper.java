/*
 * Lays out a run of items one per call as a single column or row inside a vlayout
 * VirtualLayoutManager, with a fixed gap between neighbouring items. Each layoutViews call places
 * the view at the current position and adds the base helper's start or end space when that view is
 * at the head or tail of its range. It measures the view, applying an aspect-ratio override when
 * one is set, and reports the space used. checkAnchorInfo and layoutViews share needsOffsetReset:
 * the anchor check sets it and the next placed view clears it, so the view laid out right after an
 * anchor gets no gap. Reverse layouts take the gap from neighbouring margins instead of offset.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutManagerHelper;
import com.alibaba.android.vlayout.OrientationHelperEx;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.LayoutChunkResult;

public class OffsetLayoutHelper extends BaseLayoutHelper {

    /**
     * Gap in pixels added before each non-head item in normal order. setOffset clamps it to zero
     * or more, but direct writes to this public field skip that clamp.
     */
    public int offset = 0;
    // set by the anchor check so that the next laid-out item gets no offset
    public boolean needsOffsetReset = false;

    /**
     * 构造函数
     *
     * @param offset  偏移量
     * @param itemCount 当前layout总共管理的item总量
     */
    public OffsetLayoutHelper(int offset, int itemCount) {
        super();
        setItemCount(itemCount);
        setOffset(offset);
    }

    /**
     * 构造函数
     *
     * @param offset 偏移量
     */
    public OffsetLayoutHelper(int offset) {
        this(offset, 0);
    }


    /**
     * 构造函数，并且偏移量默认为0
     */
    public OffsetLayoutHelper() {
        this(0);
    }

    /**
     * 设置偏移量
     *
     * @param offset 设置的偏移量
     */
    public void setOffset(int offset) {
        // Negative values become 0, so setOffset(-5) behaves like setOffset(0).
        if (offset < 0) offset = 0;
        this.offset = offset;
    }

    @Override
    public void layoutViews(RecyclerView.Recycler recycler, RecyclerView.State state, VirtualLayoutManager.LayoutStateWrapper layoutState,
                        LayoutChunkResult result, LayoutManagerHelper helper) {
        // Positions outside this helper's range return at once, without fetching a view or setting
        // result.
        if (isOutOfRange(layoutState.getCurrentPosition())) return;

        int index = layoutState.getCurrentPosition();
        View view = nextView(recycler, layoutState, helper, result);

        // A null view leaves result and needsOffsetReset as they were.
        if (view != null) {
            boolean isReverseLayout = helper.getReverseLayout();

            VirtualLayoutManager.LayoutParams lp = (VirtualLayoutManager.LayoutParams)
                    view.getLayoutParams();
            boolean isLayoutVertical = helper.getOrientation() == VirtualLayoutManager.VERTICAL;
            boolean isLayoutToEnd = layoutState.getLayoutDirection() == 1;

            // When filling toward the end, the head is the index equal to getRange().getLower() and
            // the tail is the index equal to getRange().getUpper(). When filling toward the start,
            // the two swap.
            boolean isAtHead = isLayoutToEnd ?
                    index == getRange().getLower().intValue() :
                    index == getRange().getUpper().intValue();

            boolean isAtTail = isLayoutToEnd ?
                    index == getRange().getUpper().intValue() :
                    index == getRange().getLower().intValue();

            // Head and tail extras come from the base helper's margins and padding and apply only
            // to the first and last items of the range; middle items get 0 for both.
            int startOffset = isAtHead ? computeStartSpace(helper, isLayoutVertical, isLayoutToEnd, isReverseLayout) : 0;
            int endOffset = isAtTail ? computeEndSpace(helper, isLayoutVertical, isLayoutToEnd, isReverseLayout) : 0;
            int itemSpanOffset = 0;

            // The head item never gets a gap; any other item takes it from neighbouring margins in
            // reverse order or from offset in normal order.
            if (!isAtHead) {
                if (isReverseLayout) {
                    if (!isLayoutToEnd) {
                        int innerBottomMargin = lp.bottomMargin;
                        // Looks up index + 1 among views already attached; if that view is not
                        // found, its margin counts as 0.
                        View view1 = helper.findViewByPosition(index + 1);

                        // find the next item in our layout

                        int preInnerTopMargin = 0;

                        if (view1 != null) {
                            VirtualLayoutManager.LayoutParams preLayoutParams = (VirtualLayoutManager.LayoutParams) view1.getLayoutParams();
                            preInnerTopMargin = preLayoutParams.topMargin;
                        }

                        // Example: margins 8 and 12 give 12, while margins -4 and 12 give 8,
                        // because any negative margin switches from taking the larger to adding
                        // both.
                        if (innerBottomMargin >= 0 && preInnerTopMargin >= 0) {
                            // take the max margin
                            itemSpanOffset = Math.max(innerBottomMargin, preInnerTopMargin);
                        } else {
                            // margin collapse
                            itemSpanOffset = innerBottomMargin + preInnerTopMargin;
                        }
                    } else {
                        int innerTopMargin = lp.topMargin;
                        // Mirror case: the bottom margin of the view at index - 1 pairs with this
                        // view's top margin, counting as 0 if that view is not found.
                        View view2 = helper.findViewByPosition(index - 1);

                        // find the pre item in our layout
                        int preInnerBottomMargin = 0;

                        if (view2 != null) {
                            VirtualLayoutManager.LayoutParams preLayoutParams = (VirtualLayoutManager.LayoutParams) view2.getLayoutParams();
                            preInnerBottomMargin = preLayoutParams.bottomMargin;
                        }

                        if (innerTopMargin >= 0 && preInnerBottomMargin >= 0) {
                            // take the max margin
                            itemSpanOffset = Math.max(innerTopMargin, preInnerBottomMargin);
                        } else {
                            // margin collapse
                            itemSpanOffset = innerTopMargin + preInnerBottomMargin;
                        }
                    }
                } else {
                    // checkAnchorInfo() sets needsOffsetReset so that the first view laid out after the anchor
                    // is placed sits flush against it.
                    itemSpanOffset = needsOffsetReset ? 0 : offset;
                }
            }

            final int widthMode;
            final int heightMode;
            // Width left for the child: content width minus the manager's padding and this
            // helper's horizontal margin and padding. This same value is the base for aspect-ratio
            // heights.
            int availableSpaceSize = helper.getContentWidth() - helper.getPaddingLeft() - helper
                    .getPaddingRight() - getHorizontalMargin() - getHorizontalPadding();

            // The last argument is true only for horizontal layouts, the axis that scrolls in that
            // case.
            widthMode = helper.getChildMeasureSpec(availableSpaceSize, lp.width, !isLayoutVertical);

            // A positive lp.mAspectRatio, or else a positive mAspectRatio, fixes the height from the
            // available space, rounded: 300 / 1.5 gives 200, and 301 / 2 gives 151. lp.mAspectRatio
            // takes precedence over mAspectRatio.
            if (!Float.isNaN(lp.mAspectRatio) && lp.mAspectRatio > 0) {
                heightMode = View.MeasureSpec.makeMeasureSpec((int) (availableSpaceSize / lp.mAspectRatio + 0.5f), View.MeasureSpec.EXACTLY);
            } else if (!Float.isNaN(mAspectRatio) && mAspectRatio > 0) {
                heightMode = View.MeasureSpec.makeMeasureSpec((int) (availableSpaceSize / mAspectRatio + 0.5), View.MeasureSpec.EXACTLY);
            } else {
                // With no aspect ratio, the height spec is built like the width spec, from the
                // vertical space and lp.height.
                heightMode = helper.getChildMeasureSpec(helper.getContentHeight() - helper.getPaddingTop() - helper
                        .getPaddingBottom() - getVerticalMargin() - getVerticalPadding(), lp.height, isLayoutVertical);
            }

            // Normal order measures the view including its margins; reverse order uses
            // measureChild instead.
            if (!isReverseLayout) {
                helper.measureChildWithMargins(view, widthMode, heightMode);
            } else {
                helper.measureChild(view, widthMode, heightMode);
            }

            OrientationHelperEx orientationHelper = helper.getMainOrientationHelper();

            // The gap and any head or tail extras count toward space used. For example, start 0,
            // end 0, gap 10 and getDecoratedMeasurement(view) 100 give 110.
            int consumed = startOffset + endOffset + itemSpanOffset + orientationHelper.getDecoratedMeasurement(view);

            // mConsumed tells the layout manager how far to move its offset before placing the
            // next item.
            result.mConsumed = consumed;

            int start, end, top, bottom;
            // Cross-axis edges come from padding and margins, mirrored to the right edge under
            // RTL; main-axis edges come from the layout state's offset.
            if (helper.getOrientation() == VirtualLayoutManager.VERTICAL) {
                if (helper.isDoLayoutRTL()) {
                    end = helper.getContentWidth() - helper.getPaddingRight() - mPaddingRight - mMarginRight;
                    start = end - orientationHelper.getDecoratedMeasurementInOther(view);
                } else {
                    start = helper.getPaddingLeft() + mPaddingLeft + mMarginLeft;
                    end = start + orientationHelper.getDecoratedMeasurementInOther(view);
                }

                // Filling toward the start (-1), the offset marks this view's far edge, so the gap
                // and start space are subtracted. Example: offset 500, gap 10 and a non-head item
                // give bottom 490, and a 100px view then gets top 390.
                if (layoutState.getLayoutDirection() == -1) {
                    bottom = layoutState.getOffset() - (isAtHead ? 0 : itemSpanOffset) - startOffset;
                    top = bottom - orientationHelper.getDecoratedMeasurement(view);
                } else {
                    // Toward the end: offset 200, gap 10 and a non-head item give top 210; the
                    // head item instead gets top 200 plus its start space.
                    top = (isAtHead ? 0 : itemSpanOffset) + layoutState.getOffset() + startOffset;
                    bottom = top + orientationHelper.getDecoratedMeasurement(view);
                }
            } else {
                // Horizontal layouts fix top from padding and margin and apply the same gap
                // arithmetic along x.
                top = helper.getPaddingTop() + mPaddingTop + mMarginTop;
                bottom = top + orientationHelper.getDecoratedMeasurementInOther(view);

                if (layoutState.getLayoutDirection() == -1) {

                    end = layoutState.getOffset() - (isAtHead ? 0 : itemSpanOffset) - startOffset;

                    start = end - orientationHelper.getDecoratedMeasurement(view);
                } else {
                    start = (isAtHead ? 0 : itemSpanOffset) + layoutState.getOffset() + startOffset;
                    end = start + orientationHelper.getDecoratedMeasurement(view);
                }
            }
            layoutChildWithMargin(view, start, top, end, bottom, helper);

            handleStateOnResult(result, view);
            // Cleared only once a view has actually been placed, so the reset applies to exactly
            // one view.
            needsOffsetReset = false;
        }
    }

    /**
     * Adds alignment adjustments at this helper's edges: the trailing margin plus padding when the
     * first view is the last item, or the negated leading margin plus padding when a non-first
     * view is at position 0. All other cases go to the base helper.
     */
    @Override
    public int computeAlignOffset(int position, boolean firstView, boolean lastView, LayoutManagerHelper helper) {
        boolean isLayoutVertical = helper.getOrientation() == VirtualLayoutManager.VERTICAL;

        // Example: vertical, with mMarginBottom 4 and mPaddingBottom 6, firstView at position
        // itemCount - 1 gives 10. Position 0 with firstView false, top margin 4 and top padding 6
        // gives -10.
        if (firstView) {
            if (position == getItemCount() - 1) {
                return isLayoutVertical ? mMarginBottom + mPaddingBottom : mMarginRight + mPaddingRight;
            }
        } else {
            if (position == 0) {
                return isLayoutVertical ? -mMarginTop - mPaddingTop : -mMarginLeft - mPaddingLeft;
            }
        }

        return super.computeAlignOffset(position, firstView, lastView, helper);
    }

    @Override
    public void checkAnchorInfo(RecyclerView.State state, VirtualLayoutManager.AnchorInfoWrapper anchorInfo, LayoutManagerHelper helper) {
        // super runs first; then the flag makes the next layoutViews call place its first item
        // without the gap.
        super.checkAnchorInfo(state, anchorInfo, helper);
        needsOffsetReset = true;
    }

}
