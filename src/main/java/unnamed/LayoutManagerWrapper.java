/*
 * Adapts the RecyclerView layout manager in use to FlexibleAdapter's IFlexibleLayoutManager
 * queries. Each query first resolves the active manager. It then either reduces
 * StaggeredGridLayoutManager's per-span answers to one position or delegates to
 * LinearLayoutManager, which also covers GridLayoutManager as its subclass. Span count and
 * orientation fall back to 1 and vertical for other manager types.
 */
package unnamed;

import eu.davidea.flexibleadapter.common.IFlexibleLayoutManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Layout Manager的包装管理
 *
 */

public class LayoutManagerWrapper implements IFlexibleLayoutManager {

    /**
     * Used only while recyclerView is null.
     */
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;

    /**
     * Once recyclerView is set, queries read its live manager instead of the one captured here, so
     * a later setLayoutManager on the list is followed.
     */
    public LayoutManagerWrapper(RecyclerView recyclerView) {
        this(recyclerView.getLayoutManager());
        this.recyclerView = recyclerView;
    }

    public LayoutManagerWrapper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public final RecyclerView.LayoutManager getActiveLayoutManager() {
        if (this.recyclerView != null) {
            return this.recyclerView.getLayoutManager();

        } else {
            return this.layoutManager;
        }
    }

    @Override
    public int findFirstCompletelyVisibleItemPosition() {
        RecyclerView.LayoutManager activeLayoutManager = getActiveLayoutManager();
        if (activeLayoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) activeLayoutManager;
            // Each span reports its own first fully visible position, and the smallest wins; for
            // example, spans reporting 4, 2 and 7 give 2. Passing null has the library allocate a
            // fresh array, and the array is fetched again for each span.
            int first = layoutManager.findFirstCompletelyVisibleItemPositions(null)[0];

            for (int i = 1; i < getSpanCount(); i++) {
                int pos = layoutManager.findFirstCompletelyVisibleItemPositions(null)[i];
                if (pos < first) {
                    first = pos;
                }
            }

            return first;

        } else {
            // Manager types other than linear or grid fail this cast with ClassCastException.
            return ((LinearLayoutManager) activeLayoutManager).findFirstCompletelyVisibleItemPosition();
        }
    }

    @Override
    public int findFirstVisibleItemPosition() {
        RecyclerView.LayoutManager activeLayoutManager = getActiveLayoutManager();
        if (activeLayoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) activeLayoutManager;
            // Same minimum over spans, for partly visible items.
            int first = layoutManager.findFirstVisibleItemPositions(null)[0];

            for (int i = 1; i < getSpanCount(); i++) {
                int pos = layoutManager.findFirstVisibleItemPositions(null)[i];
                if (pos < first) {
                    first = pos;
                }
            }

            return first;

        } else {
            return ((LinearLayoutManager) activeLayoutManager).findFirstVisibleItemPosition();
        }
    }

    @Override
    public int findLastCompletelyVisibleItemPosition() {
        RecyclerView.LayoutManager activeLayoutManager = getActiveLayoutManager();
        if (activeLayoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) activeLayoutManager;
            // For last positions the largest span value wins; for example, 10, 12 and 9 give 12.
            int last = layoutManager.findLastCompletelyVisibleItemPositions(null)[0];
            for (int i = 1; i < getSpanCount(); i++) {

                int pos = layoutManager.findLastCompletelyVisibleItemPositions(null)[i];
                if (pos > last) {
                    last = pos;
                }
            }

            return last;

        } else {
            return ((LinearLayoutManager) activeLayoutManager).findLastCompletelyVisibleItemPosition();
        }

    }

    @Override
    public int findLastVisibleItemPosition() {
        RecyclerView.LayoutManager activeLayoutManager = getActiveLayoutManager();
        if (activeLayoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) activeLayoutManager;
            // Maximum over spans, as above.
            int last = layoutManager.findLastVisibleItemPositions(null)[0];

            for (int i = 1; i < getSpanCount(); i++) {
                int pos = layoutManager.findLastVisibleItemPositions(null)[i];
                if (pos > last) {
                    last = pos;
                }
            }

            return last;

        } else {
            return ((LinearLayoutManager) activeLayoutManager).findLastVisibleItemPosition();
        }

    }

    @Override
    public int getOrientation() {
        RecyclerView.LayoutManager activeLayoutManager = getActiveLayoutManager();
        // GridLayoutManager lands here as a LinearLayoutManager; a manager of neither type counts
        // as vertical.
        if (activeLayoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) activeLayoutManager).getOrientation();

        } else if (activeLayoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) activeLayoutManager).getOrientation();

        } else {
            return RecyclerView.VERTICAL;
        }
    }

    @Override
    public int getSpanCount() {
        RecyclerView.LayoutManager activeLayoutManager = getActiveLayoutManager();
        // The staggered loops above use this count as their bound, which matches the length of the
        // per-span arrays; plain linear managers count as one span.
        if (activeLayoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) activeLayoutManager).getSpanCount();

        } else if (activeLayoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) activeLayoutManager).getSpanCount();

        } else {
            return 1;
        }
    }
}
