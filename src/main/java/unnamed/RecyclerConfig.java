package unnamed;

import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the horizontally scrolling rows of a trade table in step (the header's and every row's
 * scroll views register with one instance).
 */
public class RecyclerConfig {
    /** The header's scroll view. */
    public HorizontalScrollView scrollView;
    /** Every scroll view of the table, the header's first. */
    public final List<HorizontalScrollView> scrollViews = new ArrayList<>();
    private boolean syncing;

    /** The header's scroll view: the table's position is its position. */
    public void addScrollView(HorizontalScrollView view) {
        if (scrollView == null) {
            scrollView = view;
        }
        if (!scrollViews.contains(view)) {
            scrollViews.add(view);
        }
    }

    /** A row's scroll view (again, when a recycled row comes back): it takes the table's position. */
    public void attachScrollView(HorizontalScrollView view) {
        if (!scrollViews.contains(view)) {
            scrollViews.add(view);
        }
        if (scrollView != null && scrollView != view) {
            final int x = scrollView.getScrollX();
            view.post(() -> view.scrollTo(x, 0));
        }
    }

    /** One of the table's scroll views moved: the others follow. */
    public void onScrollChanged(HorizontalScrollView source, int l, int t) {
        if (syncing) {
            return;
        }
        syncing = true;
        try {
            for (HorizontalScrollView view : scrollViews) {
                if (view != source) {
                    view.scrollTo(l, 0);
                }
            }
        } finally {
            syncing = false;
        }
    }
}
