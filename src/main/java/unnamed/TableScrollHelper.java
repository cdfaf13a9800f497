package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velverio.market.view.tableview.listener.ITableScrollView;
import com.velverio.market.view.tableview.view.BaseTableScrollView;

/**
 * Keeps a table's scrolling columns together: the header's scroll view and each shown row's move
 * to the same horizontal offset; a fling of a row is run by the header, which the rows follow.
 */
public final class TableScrollHelper {

    /** Set while the header flings, so the header's own fling report does not start it again. */
    private static boolean flinging;

    private TableScrollHelper() {
    }

    public static void onScrollX(ITableScrollView table, int x, int y) {
        recycleViewScrollTo(table, false, x);
    }

    public static void recycleViewScrollTo(ITableScrollView table, boolean animate, int x) {
        BaseTableScrollView header = table.getScrollviewHeader();
        if (header != null && header.getScrollX() != x) {
            header.scrollTo(x, 0);
        }
        RecyclerView list = table.getRecyclerViewItem();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            BaseTableScrollView row = findScrollView(list.getChildAt(i));
            if (row != null && row.getScrollX() != x) {
                if (animate) {
                    row.smoothScrollTo(x, 0);
                } else {
                    row.scrollTo(x, 0);
                }
            }
        }
    }

    public static void onFlingChild(ITableScrollView table, int velocityX) {
        onFlingChild(table, table.getScrollviewHeader(), velocityX);
    }

    public static void onFlingChild(ITableScrollView table, BaseTableScrollView view, int velocityX) {
        if (view == null || flinging) {
            return;
        }
        flinging = true;
        try {
            view.fling(velocityX);
        } finally {
            flinging = false;
        }
    }

    /** Stops a running fling of the header where it is. */
    public static void abortScroll(ITableScrollView table) {
        BaseTableScrollView header = table.getScrollviewHeader();
        if (header != null) {
            header.smoothScrollBy(0, 0);
        }
    }

    private static BaseTableScrollView findScrollView(View view) {
        if (view instanceof BaseTableScrollView) {
            return (BaseTableScrollView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BaseTableScrollView found = findScrollView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
