/*
 * Stand-in for part of alibaba vlayout (not served by Maven Central), under the short name the
 * app's code uses: the base of the layout helpers that place their own views (BaseLayoutHelper),
 * with the helper's paddings (f, g, h, i: left, right, top, bottom), margins (j, k, l, m) and
 * aspect ratio (q). Only the members that the app's helpers call.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;

public abstract class xn extends LayoutHelper {

    protected int f, g, h, i;
    protected int j, k, l, m;
    protected float q = Float.NaN;

    /** Lays out views from the layout state's position on (layoutViews). */
    public abstract void J(RecyclerView.Recycler recycler, RecyclerView.State state, VirtualLayoutManager.e layoutState,
                           ls2 result, com.alibaba.android.vlayout.c helper);

    /** The next view of the layout state (nextView). */
    protected View K(RecyclerView.Recycler recycler, VirtualLayoutManager.e layoutState,
                     com.alibaba.android.vlayout.c helper, ls2 result) {
        View view = layoutState.next(recycler);
        if (view == null) {
            result.b = true;
        }
        return view;
    }

    /** Space before the section's first view (margin and padding at its start). */
    protected int E(com.alibaba.android.vlayout.c helper, boolean vertical, boolean toEnd, boolean reverse) {
        return vertical ? l + h : j + f;
    }

    /** Space after the section's last view. */
    protected int D(com.alibaba.android.vlayout.c helper, boolean vertical, boolean toEnd, boolean reverse) {
        return vertical ? m + i : k + g;
    }

    /** Left margin and padding. */
    protected int t() {
        return j + f;
    }

    /** Right margin and padding. */
    protected int u() {
        return k + g;
    }

    /** Top margin and padding. */
    protected int z() {
        return l + h;
    }

    /** Bottom margin and padding. */
    protected int A() {
        return m + i;
    }

    /** Places a view at the given bounds (layoutChildWithMargin). */
    protected void H(View view, int left, int top, int right, int bottom, com.alibaba.android.vlayout.c helper) {
        helper.layoutChild(view, left, top, right, bottom);
    }

    /** Marks the result for a view that is going away or changing, or that takes focus. */
    protected void F(ls2 result, View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (params.isItemRemoved() || params.isItemChanged()) {
            result.b = true;
        }
        result.c = result.c || view.isFocusable();
    }

    /** Offset to align a position to when scrolling to it (computeAlignOffset); none here. */
    public int e(int position, boolean firstView, boolean lastView, com.alibaba.android.vlayout.c helper) {
        return 0;
    }

    /** Checks the anchor of a layout pass (checkAnchorInfo); the base keeps it as it is. */
    public void c(RecyclerView.State state, VirtualLayoutManager.d anchorInfo, com.alibaba.android.vlayout.c helper) {
    }
}
