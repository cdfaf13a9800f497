/*
 * Describes a table screen made of a refresh layout, a loading/empty view and several
 * RecyclerViews and horizontal scroll views. Implementers must supply only getRefreshLayout,
 * isRolling, setRolling and getBaseLoadingEmptyView. Every other member has a default body that
 * hands this view to OptionTableViewUtils.
 */
package com.ixnelia.quotes.option.view

import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.base.BaseLoadingEmptyView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.NestedScrollLayout2
import unnamed.OptionTableViewUtils

interface OptionTableView {

    fun getRefreshLayout(): SmartRefreshLayout
    /**
     * Implementers hold this rolling flag themselves; the interface only declares the getter and
     * setter pair.
     */
    fun isRolling(): Boolean
    fun setRolling(b: Boolean)
    fun getRecyclerViewHeaderLeft(): androidx.recyclerview.widget.RecyclerView
            = OptionTableViewUtils.getSecondaryRecycler(this)
    fun getScrollviewHeaderLeft(): BaseTableScrollViewLeft = OptionTableViewUtils.getLeftTableScroll(this)
    fun getRecyclerViewHeader(): androidx.recyclerview.widget.RecyclerView = OptionTableViewUtils.getPrimaryRecycler(this)
    fun getRecyclerViewItem(): androidx.recyclerview.widget.RecyclerView = OptionTableViewUtils.getTertiaryRecycler(this)
    fun getScrollviewHeader(): BaseTableScrollView2 = OptionTableViewUtils.getTableScroll(this)
    fun getBaseLoadingEmptyView(): BaseLoadingEmptyView

    fun finishRefresh() = OptionTableViewUtils.finishRefreshImpl(this)
    fun finishLoadMore() = OptionTableViewUtils.finishLoadMoreImpl(this)

    /**
     * This overload passes an explicit delay and the success and no-more-data flags, while the
     * no-argument version above leaves those choices to OptionTableViewUtils.
     */
    fun finishLoadMore(delay: Int, success: Boolean, noMoreData: Boolean) =
            OptionTableViewUtils.finishLoadMoreWithArgs(this, delay, success, noMoreData)

    fun setNoMoreData(noMore: Boolean) = OptionTableViewUtils.setNoMoreDataFlag(this, noMore)

    fun setEnableFooterFollowWhenLoadFinished(enable: Boolean) = OptionTableViewUtils.setNoMoreData(this, enable)

    fun setEnableLoadMore(noMore: Boolean) = OptionTableViewUtils.setLoadMoreEnabled(this, noMore)

    fun initRefreshLayout(enableRefresh: Boolean, enableLoadMore: Boolean) {
        OptionTableViewUtils.initRefresh(this, enableRefresh, enableLoadMore)
    }

    /**
     * The refresh callback receives a NestedScrollLayout2 rather than the SmartRefreshLayout
     * returned by getRefreshLayout.
     */
    fun onRefreshLoadMoreListener(refresh: (refreshLayout: NestedScrollLayout2) -> Unit, loadMore: () -> Unit) {
        OptionTableViewUtils.setRefreshLoadMore(this, refresh, loadMore)
    }

    fun showSuccess() = OptionTableViewUtils.setSuccessState(this)

    fun showLoading() = OptionTableViewUtils.setLoadingState(this)
    fun showEmpty() = OptionTableViewUtils.setEmptyState(this)
}
