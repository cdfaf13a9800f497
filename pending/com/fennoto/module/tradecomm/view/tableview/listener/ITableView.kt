/*
 * Exposes a table view's header list, item list and header scroll view as default getters that
 * delegate to TableViewUtils, passing the implementing object.
 */
package com.fennoto.module.tradecomm.view.tableview.listener

import androidx.recyclerview.widget.RecyclerView

import com.fennoto.module.tradecomm.view.tableview.view.BaseTableScrollView

import unnamed.TableViewUtils

/**
 * Implementers inherit all three getters; having no backing field, each read calls TableViewUtils
 * again.
 */
interface ITableView {

    /**
     * 获取HeaderRecyclerView
     */
    val recyclerViewHeader: RecyclerView
        get() = TableViewUtils.getFirstRecyclerView(this)

    /**
     * 获取ItemRecyclerView
     */
    val recyclerViewItem: RecyclerView
        get() = TableViewUtils.getSecondRecyclerView(this)

    /**
     * 获取ScrollView
     */
    val scrollviewHeader: BaseTableScrollView
        get() = TableViewUtils.getScrollTableView(this)

}
