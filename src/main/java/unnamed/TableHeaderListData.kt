package unnamed

import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.listener.ITableScrollView

/** Sets a table's header titles when the page takes no action on a title tap. */
fun ITableScrollView.setHeaderListData(headerList: ArrayList<IBaseTableViewHeaderItemEntity>) {
    setHeaderTitles<IBaseTableViewHeaderItemEntity>(headerList) {}
}
