package unnamed

import com.velverio.market.view.tableview.listener.ITableView

/** A table list that pulls to refresh (no paging): [onRefresh] reloads it. */
fun ITableView.bindRefresh(onRefresh: () -> Unit) {
    initRefreshLayout(true, false)
    onRefreshLoadMoreListener({ onRefresh() })
}
