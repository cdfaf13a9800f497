package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * Lays out one view per call. In non-reverse layout, every item except the head is pushed down by
 * a fixed gap of offset pixels.
 */
public class OffsetLayoutHelper extends xn {

    /**
     * Writing this field directly bypasses the negative clamp in setOffset.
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
        r(itemCount);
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
        // Negative values are clamped, so -5 is stored as 0.
        if (offset < 0) offset = 0;
        this.offset = offset;
    }

    @Override
    public void J(RecyclerView.Recycler recycler, RecyclerView.State state, VirtualLayoutManager.e layoutState,
                        ls2 result, com.alibaba.android.vlayout.c helper) {
        if (j(layoutState.c())) return;

        int index = layoutState.c();
        View view = K(recycler, layoutState, helper, result);

        if (view != null) {
            boolean isReverseLayout = helper.i();

            VirtualLayoutManager.LayoutParams lp = (VirtualLayoutManager.LayoutParams)
                    view.getLayoutParams();
            boolean isLayoutVertical = helper.getOrientation() == VirtualLayoutManager.VERTICAL;
            boolean isLayoutToEnd = layoutState.f() == 1;

            // When filling toward the end, the head is the index equal to h().d() and the tail is
            // the index equal to h().e(). When filling toward the start, the two swap.
            boolean isAtHead = isLayoutToEnd ?
                    index == ((Integer) h().d()).intValue() :
                    index == ((Integer) h().e()).intValue();

            boolean isAtTail = isLayoutToEnd ?
                    index == ((Integer) h().e()).intValue() :
                    index == ((Integer) h().d()).intValue();

            int startOffset = isAtHead ? E(helper, isLayoutVertical, isLayoutToEnd, isReverseLayout) : 0;
            int endOffset = isAtTail ? D(helper, isLayoutVertical, isLayoutToEnd, isReverseLayout) : 0;
            int itemSpanOffset = 0;

            // The head gets no gap. In reverse layout, the gap comes from the neighbours' margins:
            // the larger one if both are non-negative, otherwise their sum, so 8 and -3 give 5. In
            // forward layout the gap is offset.
            if (!isAtHead) {
                if (isReverseLayout) {
                    if (!isLayoutToEnd) {
                        int innerBottomMargin = lp.bottomMargin;
                        View view1 = helper.findViewByPosition(index + 1);

                        // find the next item in our layout

                        int preInnerTopMargin = 0;

                        if (view1 != null) {
                            VirtualLayoutManager.LayoutParams preLayoutParams = (VirtualLayoutManager.LayoutParams) view1.getLayoutParams();
                            preInnerTopMargin = preLayoutParams.topMargin;
                        }

                        if (innerBottomMargin >= 0 && preInnerTopMargin >= 0) {
                            // take the max margin
                            itemSpanOffset = Math.max(innerBottomMargin, preInnerTopMargin);
                        } else {
                            // margin collapse
                            itemSpanOffset = innerBottomMargin + preInnerTopMargin;
                        }
                    } else {
                        int innerTopMargin = lp.topMargin;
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
                    // c() sets needsOffsetReset so that the first view laid out after the anchor
                    // is placed sits flush against it.
                    itemSpanOffset = needsOffsetReset ? 0 : offset;
                }
            }

            final int widthMode;
            final int heightMode;
            int availableSpaceSize = helper.l() - helper.getPaddingLeft() - helper
                    .getPaddingRight() - t() - u();

            widthMode = helper.r(availableSpaceSize, lp.width, !isLayoutVertical);

            // A positive lp.b, or else a positive q, fixes the height from the available space,
            // rounded: 300 / 1.5 gives 200, and 301 / 2 gives 151. lp.b takes precedence over q.
            if (!Float.isNaN(lp.b) && lp.b > 0) {
                heightMode = View.MeasureSpec.makeMeasureSpec((int) (availableSpaceSize / lp.b + 0.5f), View.MeasureSpec.EXACTLY);
            } else if (!Float.isNaN(q) && q > 0) {
                heightMode = View.MeasureSpec.makeMeasureSpec((int) (availableSpaceSize / q + 0.5), View.MeasureSpec.EXACTLY);
            } else {
                heightMode = helper.r(helper.q() - helper.getPaddingTop() - helper
                        .getPaddingBottom() - z() - A(), lp.height, isLayoutVertical);
            }

            // Margins are included in measurement only in non-reverse layout.
            if (!isReverseLayout) {
                helper.measureChildWithMargins(view, widthMode, heightMode);
            } else {
                helper.measureChild(view, widthMode, heightMode);
            }

            ka4 orientationHelper = helper.p();

            // The gap and any head or tail extras count toward space used. For example, start 0,
            // end 0, gap 10 and e(view) 100 give 110.
            int consumed = startOffset + endOffset + itemSpanOffset + orientationHelper.e(view);

            result.a = consumed;

            int start, end, top, bottom;
            if (helper.getOrientation() == VirtualLayoutManager.VERTICAL) {
                if (helper.e()) {
                    end = helper.l() - helper.getPaddingRight() - g - k;
                    start = end - orientationHelper.f(view);
                } else {
                    start = helper.getPaddingLeft() + f + j;
                    end = start + orientationHelper.f(view);
                }

                if (layoutState.f() == -1) {
                    // When filling toward the start, the view is placed before the current line,
                    // so the gap and start extra are subtracted rather than added.
                    bottom = layoutState.g() - (isAtHead ? 0 : itemSpanOffset) - startOffset;
                    top = bottom - orientationHelper.e(view);
                } else {
                    top = (isAtHead ? 0 : itemSpanOffset) + layoutState.g() + startOffset;
                    bottom = top + orientationHelper.e(view);
                }
            } else {
                top = helper.getPaddingTop() + h + l;
                bottom = top + orientationHelper.f(view);

                if (layoutState.f() == -1) {

                    end = layoutState.g() - (isAtHead ? 0 : itemSpanOffset) - startOffset;

                    start = end - orientationHelper.e(view);
                } else {
                    start = (isAtHead ? 0 : itemSpanOffset) + layoutState.g() + startOffset;
                    end = start + orientationHelper.e(view);
                }
            }
            H(view, start, top, end, bottom, helper);

            F(result, view);
            // Cleared after every placed view, so the reset affects only one item.
            needsOffsetReset = false;
        }
    }

    /**
     * Only the last position as a first view, and position 0 otherwise, get these special values.
     * All other cases defer to super.
     */
    @Override
    public int e(int position, boolean firstView, boolean lastView, com.alibaba.android.vlayout.c helper) {
        boolean isLayoutVertical = helper.getOrientation() == VirtualLayoutManager.VERTICAL;

        if (firstView) {
            if (position == g() - 1) {
                return isLayoutVertical ? m + i : k + g;
            }
        } else {
            if (position == 0) {
                return isLayoutVertical ? -l - h : -j - f;
            }
        }

        return super.e(position, firstView, lastView, helper);
    }

    @Override
    public void c(RecyclerView.State state, VirtualLayoutManager.d anchorInfo, com.alibaba.android.vlayout.c helper) {
        // super runs first; then the flag makes the next J call place its first item without the
        // gap.
        super.c(state, anchorInfo, helper);
        needsOffsetReset = true;
    }

}
