/*
 * Stand-in for alibaba vlayout (com.alibaba.android:vlayout), which Maven Central does not serve.
 * Written from the app's calls: a section's layout description. This stand-in's
 * VirtualLayoutManager lays all sections out one after the other in a vertical list, so a helper
 * only keeps the item count and range of its section.
 */
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {

    private Range<Integer> range = new Range<>(-1, -1);
    private int itemCount;

    /** Sets how many items this helper lays out (setItemCount). */
    public void r(int itemCount) {
        this.itemCount = itemCount;
    }

    /** The number of items this helper lays out (getItemCount). */
    public int g() {
        return itemCount;
    }

    /** The positions of this section in the whole list (getRange). */
    public Range<Integer> h() {
        return range;
    }

    void setRange(int start, int end) {
        range = new Range<>(start, end);
    }

    /** Whether a position lies outside this section (isOutOfRange). */
    public boolean j(int position) {
        return position < range.d() || position > range.e();
    }

    /**
     * The offset that aligns this section's edge with its neighbour (computeAlignOffset). This
     * stand-in's sections follow one another directly, so there is none.
     */
    public int e(int offset, boolean isLayoutEnd, boolean useAnchor, c helper) {
        return 0;
    }
}
