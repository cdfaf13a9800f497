/*
 * Adds horizontal-scroll hooks and header setup to ITableView for tables whose columns scroll
 * sideways. The scroll and fling hooks do nothing by default. onFlingChild(velocityX) passes
 * getScrollviewHeader() to the two-argument overload, so a fling only has an effect when both are
 * overridden. Each of the three header setters calls setupScrollHeaderAdapter on
 * getRecyclerViewHeader() with the list and click callback, then assigns that same list to the
 * returned object's models. When there is no header view, nothing happens.
 */
package com.velverio.market.view.tableview.listener

import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.setupScrollHeaderAdapter
import com.velverio.market.view.tableview.view.BaseTableScrollView
import java.util.ArrayList

/**
 * 具有滚动内容的TableView
 * 如个股行情、行业行情、概念行情、板块行情
 */
interface ITableScrollView : ITableView {
    fun abortScroll() {
    }

    fun recycleViewScrollTo(isAbort: Boolean = false, l: Int = 0) {
    }

    fun onScrollX(l: Int, i: Int) {
    }

    // 使用表头的滚动控件处理惯性滑动
    fun onFlingChild(velocityX: Int) {
        onFlingChild(getScrollviewHeader(), velocityX)
    }

    fun onFlingChild(scrollView: BaseTableScrollView?, velocityX: Int) {
    }

    /**
     * Adapter更新或者绑定的时候，表头设置点击事件
     * 正常表格都使用这个，表头能够监听到点击事件
     */
    fun <T : IBaseTableViewHeaderItemEntity> setHeaderTitles(
        scrollHeaderList: ArrayList<IBaseTableViewHeaderItemEntity>,
        onItemContainerClick: (T) -> Unit = {}
    ) {
        // the header row's columns (getRecyclerViewHeader), as StockMoveHeaderView sets them up
        getRecyclerViewHeader()?.setupScrollHeaderAdapter(scrollHeaderList, onItemContainerClick)?.models = scrollHeaderList
    }


    /**
     * Adapter更新或者绑定的时候，表头设置点击事件
     */
    fun <T : IBaseTableViewHeaderItemEntity> setHeaderIconTitles(
        scrollHeaderList: ArrayList<IBaseTableViewHeaderItemEntity>,
        onItemContainerClick: (T) -> Unit = {},
        onIconContainerClick: (Int) -> Unit = {}
    ) {
        // Passes false for the hide-other-sort-icon flag and also passes on the icon click
        // callback.
        getRecyclerViewHeader()?.setupScrollHeaderAdapter(scrollHeaderList, onItemContainerClick, false, onIconContainerClick)?.models = scrollHeaderList
    }

    /**
     * 可以隐藏其它标题头想要的Tab的各类显示的总方法
     */
    /**
     * @param isClickHideOtherSortIcon  表示是否开启点击可以隐藏其它标题头想要的Tab的各类显示
     */
    fun <T : IBaseTableViewHeaderItemEntity> setHeaderCanLickHideTitles(
        scrollHeaderList: ArrayList<IBaseTableViewHeaderItemEntity>,
        isClickHideOtherSortIcon: Boolean,
        onItemContainerClick: (T) -> Unit = {}
    ) {
        // Same as setHeaderTitles, except that the caller sets the hide-other-sort-icon flag.
        getRecyclerViewHeader()?.setupScrollHeaderAdapter(scrollHeaderList, onItemContainerClick, isClickHideOtherSortIcon)?.models = scrollHeaderList
    }

}
