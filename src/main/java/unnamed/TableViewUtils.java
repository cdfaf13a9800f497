/*
 * Offers static helpers that return a table view's first and second RecyclerViews and its scroll
 * view. The three public getters delegate to same-named helpers, which as written return null for
 * every table view, so callers must handle null.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.velverio.market.view.tableview.listener.ITableView;
import com.velverio.market.view.tableview.view.BaseTableScrollView;

public abstract class TableViewUtils {

    public static RecyclerView getFirstRecyclerView(ITableView tableView) {
        return getFirstRecycler(tableView);
    }


    public static RecyclerView getSecondRecyclerView(ITableView tableView) {
        return getSecondRecycler(tableView);
    }

    public static BaseTableScrollView getScrollTableView(ITableView tableView) {
        return getScrollView(tableView);
    }

    public static RecyclerView getFirstRecycler(ITableView tableView) {
        return null;
    }


    public static RecyclerView getSecondRecycler(ITableView tableView) {
        return null;
    }

    public static BaseTableScrollView getScrollView(ITableView tableView) {
        return null;
    }

}
