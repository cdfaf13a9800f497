/*
 * Turns pager scroll events into per-page selected, deselected, scrolled-in and scrolled-out
 * callbacks on a PageScrollListener. currentPos and lastPos come from setCurrentPage.
 * selectedPages records the last report per page: true from selectPage, false from deselectPage.
 * pageOffsets keeps each page's scrolled-out fraction, where 1.0 means fully out and a missing
 * entry reads as 0. setPageCount clears both maps, so it goes before setCurrentPage and
 * onPageScrolled.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

public class PagerNavigatorHelper {
    /**
     * When true, scrollPageIn and scrollPageOut report and record every page, bypassing their
     * filters.
     */
    public boolean alwaysScroll;
    public int currentPos;
    public int lastPos;
    /**
     * Previous position plus positionOffset seen by onPageScrolled, used for direction; starts at
     * 0.
     */
    public float lastOffset;
    public PageScrollListener scrollListener;
    /**
     * Set from outside. A value of 0 makes onPageScrolled settle all pages, and 1 lets every page
     * through the scroll filters.
     */
    public int scrollState;
    public SparseBooleanArray selectedPages = new SparseBooleanArray();
    public SparseArray pageOffsets = new SparseArray();
    public int pageCount;

    public interface PageScrollListener {
        void onPageDeselected(int index, int totalCount);

        void onPageScrolledIn(int index, int totalCount, float offset, boolean isToNext);

        void onPageScrolledOut(int index, int totalCount, float offset, boolean isToNext);

        void onPageSelected(int index, int totalCount);
    }

    public int getCurrentPage() {
        return this.currentPos;
    }

    public int getScrollState() {
        return this.scrollState;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    /**
     * Direction compares the new combined position with the last one: 2.1 to 2.25 is forward and
     * 2.5 to 2.25 is backward. An equal value counts as forward.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        boolean isToNext;
        boolean isPrevOnInitPosition = false;
        float scrollTarget = position + positionOffset;
        float lastPosition = this.lastOffset;
        if (lastPosition <= scrollTarget) {
            isToNext = true;
        } else {
            isToNext = false;
        }
        // Settled case: each non-current page is reported selected if not yet flagged and pushed
        // fully out if not already. The current page is scrolled fully in and deselected.
        if (this.scrollState == 0) {
            for (int i = 0; i < this.pageCount; i++) {
                if (i != this.currentPos) {
                    if (!this.selectedPages.get(i)) {
                        selectPage(i);
                    }
                    if (((Float) this.pageOffsets.get(i, Float.valueOf(0.0f))).floatValue() != 1.0f) {
                        scrollPageOut(i, 1.0f, false, true);
                    }
                }
            }
            scrollPageIn(this.currentPos, 1.0f, false, true);
            deselectPage(this.currentPos);
        } else {
            if (scrollTarget == lastPosition) {
                return;
            }
            // The active pair is position and position+1. At offset 0 while moving forward, the
            // pair becomes position-1 and position, as the view rests on position.
            int otherPage = position + 1;
            if (positionOffset == 0.0f && isToNext) {
                otherPage = position - 1;
                isPrevOnInitPosition = true;
            }
            // Pages outside the pair that are not fully out are forced fully out, so only the pair
            // holds partial offsets.
            for (int i2 = 0; i2 < this.pageCount; i2++) {
                if (i2 != position && i2 != otherPage && ((Float) this.pageOffsets.get(i2, Float.valueOf(0.0f))).floatValue() != 1.0f) {
                    scrollPageOut(i2, 1.0f, isToNext, true);
                }
            }
            if (isPrevOnInitPosition) {
                scrollPageOut(otherPage, 1.0f - positionOffset, isToNext, false);
                scrollPageIn(position, 1.0f - positionOffset, isToNext, false);
            } else if (isToNext) {
                scrollPageOut(position, positionOffset, isToNext, false);
                scrollPageIn(otherPage, positionOffset, isToNext, false);
            } else {
                scrollPageOut(otherPage, 1.0f - positionOffset, isToNext, false);
                scrollPageIn(position, 1.0f - positionOffset, isToNext, false);
            }
        }
        this.lastOffset = scrollTarget;
    }

    /**
     * Keeps the old page in lastPos so scrollPageOut can still report it. It then deselects the
     * new page and selects each other page not already flagged.
     */
    public void setCurrentPage(int position) {
        this.lastPos = this.currentPos;
        this.currentPos = position;
        deselectPage(this.currentPos);
        for (int i = 0; i < this.pageCount; i++) {
            if (i != this.currentPos && !this.selectedPages.get(i)) {
                selectPage(i);
            }
        }
    }

    public void setAlwaysScroll(boolean alwaysScroll) {
        this.alwaysScroll = alwaysScroll;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        this.selectedPages.clear();
        this.pageOffsets.clear();
    }

    public void setNavigatorScrollListener(PageScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Reports only the current page unless alwaysScroll, scrollState 1 or the init flag lets any
     * page through. The stored value is 1 - offset, so a page fully in stores 0.
     */
    public final void scrollPageIn(int position, float offset, boolean isToNext, boolean isInitPosition) {
        if (this.alwaysScroll || position == this.currentPos || this.scrollState == 1 || isInitPosition) {
            if (this.scrollListener != null) {
                this.scrollListener.onPageScrolledIn(position, this.pageCount, offset, isToNext);
            }
            this.pageOffsets.put(position, 1.0f - offset);
        }
    }

    /**
     * Besides alwaysScroll, scrollState 1 and the init flag, this lets through lastPos and any
     * neighbour of the current page that is not yet fully out. Other pages get no callback and
     * keep their stored offset.
     */
    public final void scrollPageOut(int position, float offset, boolean isToNext, boolean isInitPosition) {
        if (this.alwaysScroll || position == this.lastPos || this.scrollState == 1 || (position == this.currentPos - 1 || position == this.currentPos + 1 ? ((Float) this.pageOffsets.get(position, Float.valueOf(0.0f))).floatValue() != 1.0f : false) || isInitPosition) {
            if (this.scrollListener != null) {
                this.scrollListener.onPageScrolledOut(position, this.pageCount, offset, isToNext);
            }
            this.pageOffsets.put(position, offset);
        }
    }

    public final void selectPage(int position) {
        if (this.scrollListener != null) {
            this.scrollListener.onPageSelected(position, this.pageCount);
        }
        this.selectedPages.put(position, true);
    }

    public final void deselectPage(int position) {
        if (this.scrollListener != null) {
            this.scrollListener.onPageDeselected(position, this.pageCount);
        }
        this.selectedPages.put(position, false);
    }
}
