/*
 * Static helpers that tell whether list, scroll, web and recycler views sit at their top or
 * bottom, and that post scroll-to-end requests. When a list or recycler sits inside a
 * BGAStickyNavLayout, the bottom checks compare on-screen coordinates of the last item with that
 * ancestor's bottom instead of the view's own height. findStickyNavParent locates that ancestor by
 * walking up the parents. The recycler top check subtracts item-decoration insets read by
 * reflection in getDecorInsetTop.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bingoogolapple.refreshlayout.BGAStickyNavLayout;

import java.lang.reflect.Field;

public abstract class ScrollHelper {

    public static boolean isListAtTop(AbsListView list) {
        if (list != null) {
            // offset is the first child's top minus top padding, and 0 when there are no children.
            // For example, top 8 with padding 8 gives 0, which reads as top when position 0 is
            // first visible.
            int offset = list.getChildCount() > 0 ?
                    list.getChildAt(0).getTop() - list.getPaddingTop() : 0;
            if (list.getFirstVisiblePosition() == 0 && offset == 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isViewAtTop(View view) {
        return (view != null && view.getScrollY() == 0);
    }

    public static boolean isStickyNavAtTop(BGAStickyNavLayout stickyNav) {
        // Also requires stickyNav.isContentViewToTop() to be true.
        return isViewAtTop(stickyNav) && stickyNav.isContentViewToTop();
    }


    public static boolean isListAtBottom(AbsListView list) {
        // The last adapter position must be the last visible one; a null adapter or no children
        // returns false.
        if (list != null && list.getAdapter() != null &&
                list.getChildCount() > 0 &&
                list.getLastVisiblePosition() == list.getAdapter().getCount() - 1) {
            View lastViewItem = list.getChildAt(list.getChildCount() - 1);
            BGAStickyNavLayout parent = findStickyNavParent(list);
            // Inside a sticky nav the comparison uses screen coordinates. For example, item at y
            // 900 plus height 100 plus padding 20 gives 1020, and parent at y 200 plus height 900
            // gives 1100, so the result is true.
            if (parent != null) {
                int[] location = new int[2];
                lastViewItem.getLocationOnScreen(location);
                int itemBottom = location[1] + lastViewItem.getMeasuredHeight();
                parent.getLocationOnScreen(location);
                int parentBottom = location[1] + parent.getMeasuredHeight();

                return itemBottom + list.getPaddingBottom() <= parentBottom;
            } else if (lastViewItem.getBottom() <= list.getMeasuredHeight()) {
                return true;
            }
        }
        return false;
    }

    public static void scrollListToEnd(AbsListView list) {
        if (list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0) {
            // Posting defers setSelection to the view's message queue, and the count is read again
            // when it runs.
            list.post(new Runnable() {
                @Override
                public void run() {
                    list.setSelection(list.getAdapter().getCount() - 1);
                }
            });
        }
    }

    public static boolean isScrollViewAtBottom(ScrollView scroller) {
        // A non-null scroller must have a child at index 0. Example: scrollY 500 plus height 800
        // with no padding must equal child height 1300 exactly, so being off by one pixel reads
        // false.
        return (scroller != null &&
                scroller.getScrollY() + scroller.getMeasuredHeight() -
                        scroller.getPaddingTop() - scroller.getPaddingBottom() ==
                        scroller.getChildAt(0).getMeasuredHeight());
    }

    public static boolean isWebViewAtBottom(WebView scroller) {
        // Float equality on scaled content height: content 1000 at scale 2.0 gives 2000, which
        // matches scrollY 1200 plus height 800.
        return (scroller != null &&
                scroller.getContentHeight() * scroller.getScale() ==
                        scroller.getScrollY() + scroller.getMeasuredHeight());
    }

    public static void scrollScrollViewToBottom(ScrollView scroller) {
        if (scroller != null) {
            // The full scroll is posted, so it runs later on the view's thread rather than during
            // this call.
            scroller.post(new Runnable() {
                @Override
                public void run() {
                    scroller.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    public static boolean isRecyclerAtBottom(RecyclerView recycler) {
        if (recycler != null) {
            RecyclerView.LayoutManager lmgr = recycler.getLayoutManager();
            // A null layout manager or zero items returns false here, whereas isRecyclerAtTop
            // returns true for both.
            if (lmgr != null && lmgr.getItemCount() != 0) {
                if (lmgr instanceof LinearLayoutManager) {
                    View lastChild = recycler.getChildAt(recycler.getChildCount() - 1);
                    // A last child at least as tall as the recycler can never be completely
                    // visible, so the check asks instead whether scrolling down is still possible.
                    if (lastChild != null && lastChild.getMeasuredHeight() >= recycler.getMeasuredHeight()) {
                        return !ViewCompat.canScrollVertically(recycler, 1);
                    }
                    LinearLayoutManager llmgr = (LinearLayoutManager) lmgr;
                    // The last adapter position must be completely visible. Inside a sticky nav
                    // the same screen-coordinate test as the list case follows, but without
                    // padding.
                    if (llmgr.findLastCompletelyVisibleItemPosition() == llmgr.getItemCount() - 1) {
                        BGAStickyNavLayout parent = findStickyNavParent(recycler);
                        if (parent != null) {
                            View last = llmgr.findViewByPosition(llmgr.findLastCompletelyVisibleItemPosition());
                            // A null view for that position counts as being at the bottom.
                            if (last == null) {
                                return true;
                            }
                            int[] location = new int[2];
                            last.getLocationOnScreen(location);
                            int itemBottom = location[1] + last.getMeasuredHeight();
                            parent.getLocationOnScreen(location);
                            int parentBottom = location[1] + parent.getMeasuredHeight();

                            return itemBottom <= parentBottom;
                        }
                        return true;
                    }
                } else if (lmgr instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager sglmgr = (StaggeredGridLayoutManager) lmgr;
                    // The array holds one position per span, and any span completely showing the
                    // last item counts as bottom. Other layout managers fall through to false.
                    int[] positions = sglmgr.findLastCompletelyVisibleItemPositions(null);
                    int lastItem = lmgr.getItemCount() - 1;
                    for (int position : positions) {
                        if (position == lastItem) return true;
                    }
                }
            }
        }
        return false;
    }

    public static void scrollRecyclerToEnd(RecyclerView recycler) {
        if (recycler != null && recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0) {
            // Posted like the list version, with the count read again when it runs; the scroll is
            // animated.
            recycler.post(new Runnable() {
                @Override
                public void run() {
                    recycler.smoothScrollToPosition(recycler.getAdapter().getItemCount() - 1);
                }
            });
        }
    }

    public static boolean isRecyclerAtTop(RecyclerView recycler) {
        if (recycler != null) {
            RecyclerView.LayoutManager lmgr = recycler.getLayoutManager();
            // A null layout manager or an empty list counts as being at the top.
            if (lmgr == null) {
                return true;
            } else if (lmgr.getItemCount() == 0) {
                return true;
            } else {
                if (lmgr instanceof LinearLayoutManager) {
                    LinearLayoutManager llmgr = (LinearLayoutManager) lmgr;
                    int offset = 0;
                    if (recycler.getChildCount() > 0) {
                        View firstChild = recycler.getChildAt(0);
                        // A first child taller than the recycler can't be completely visible, so
                        // the check asks whether scrolling up is still possible.
                        if (firstChild != null && firstChild.getMeasuredHeight() >= recycler.getMeasuredHeight()) {
                            return !ViewCompat.canScrollVertically(recycler, -1);
                        }
                        View first = recycler.getChildAt(0);
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) first.getLayoutParams();
                        // Removing margin, decoration inset and padding gives 0 for an unscrolled
                        // first item: top 24, margin 8, inset 10, padding 6 gives 0.
                        offset = first.getTop() - lp.topMargin - getDecorInsetTop(lp)
                                - recycler.getPaddingTop();
                    }
                    // "< 1" accepts -1 (no completely visible item) as well as 0, but offset must
                    // also be 0.
                    if (llmgr.findFirstCompletelyVisibleItemPosition() < 1 && offset == 0) {
                        return true;
                    }
                } else if (lmgr instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager sglmgr = (StaggeredGridLayoutManager) lmgr;
                    // Only the first span's position is checked.
                    return sglmgr.findFirstCompletelyVisibleItemPositions(null)[0] < 1;
                }
            }
        }
        return false;
    }

    // 通过反射读取 RecyclerView.LayoutParams 中 ItemDecoration 的顶部偏移
    public static int getDecorInsetTop(RecyclerView.LayoutParams lp) {
        try {
            // Any reflection failure prints the stack trace and yields 0, so the decoration inset
            // is then not subtracted.
            Field field = RecyclerView.LayoutParams.class.getDeclaredField("mDecorInsets");
            field.setAccessible(true);
            Rect decorInsets = (Rect) field.get(lp);
            return decorInsets.top;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static BGAStickyNavLayout findStickyNavParent(View view) {
        ViewParent parent = view.getParent();
        // Walks up to the root and returns the nearest sticky-nav ancestor, or null if there is
        // none.
        while (parent != null) {
            if (parent instanceof BGAStickyNavLayout) {
                return (BGAStickyNavLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

}
