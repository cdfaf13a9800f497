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

    /** Sets how many items this helper lays out. */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /** The number of items this helper lays out. */
    public int getItemCount() {
        return itemCount;
    }

    /** The positions of this section in the whole list. */
    public Range<Integer> getRange() {
        return range;
    }

    void setRange(int start, int end) {
        range = new Range<>(start, end);
    }

    /** Whether a position lies outside this section. */
    public boolean isOutOfRange(int position) {
        return position < range.getLower() || position > range.getUpper();
    }

    /**
     * The offset that aligns this section's edge with its neighbour. This stand-in's sections
     * follow one another directly, so there is none.
     */
    public int computeAlignOffset(int offset, boolean isLayoutEnd, boolean useAnchor, LayoutManagerHelper helper) {
        return 0;
    }
}
