package unnamed

import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.listener.ITableScrollView

/**
 * Sets a table's sortable header titles: a tap on a title hides the other titles' sort icons and
 * hands the tapped title (its sortType and sortDir) to onSort.
 */
fun initSortView(
    tableView: ITableScrollView,
    titles: ArrayList<IBaseTableViewHeaderItemEntity>,
    onSort: (IBaseTableViewHeaderItemEntity) -> Unit
) {
    tableView.setHeaderCanLickHideTitles(titles, true, onSort)
}
