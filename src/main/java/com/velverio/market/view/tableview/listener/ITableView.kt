/*
 * Base contract for a table screen, built around the SmartRefreshLayout returned by
 * getRefreshLayout. Each refresh and load-more helper forwards to that layout and does nothing
 * when it is null. The loading hooks and the view getters default to no-ops or null, so only
 * getRefreshLayout and getBaseLoadingEmptyView must be implemented.
 */
package com.velverio.market.view.tableview.listener

import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.base.BaseLoadingEmptyView
import com.velverio.market.view.tableview.view.BaseTableScrollView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

interface ITableView {

    fun setNoMoreData(noMore: Boolean) {
        getRefreshLayout()?.setNoMoreData(noMore)
    }

    /**
     * Passing true enables load-more on the layout.
     */
    fun setEnableLoadMore(noMore: Boolean) {
        getRefreshLayout()?.setEnableLoadMore(noMore)
    }

    /**
     * The defaults turn on both refresh and load-more, and each is applied to the layout
     * separately.
     */
    fun initRefreshLayout(enableRefresh: Boolean = true, enableLoadMore: Boolean = true) {
        setEnableRefresh(enableRefresh)
        setEnableLoadMore(enableLoadMore)
    }

    /**
     * 单独设置刷新
     */
    fun setEnableRefresh(enableRefresh: Boolean) {
        getRefreshLayout()?.setEnableRefresh(enableRefresh)
    }


    /**
     * 设置加载完成之后是否可以继续加载
     */
    fun setEnableFooterFollowWhenLoadFinished(enable: Boolean) {
        getRefreshLayout()?.setEnableFooterFollowWhenLoadFinished(enable)
    }


    /**
     * Registers both callbacks only when a layout exists; refresh receives the layout argument,
     * while loadMore receives nothing.
     */
    fun onRefreshLoadMoreListener(refresh: (RefreshLayout) -> Unit = {}, loadMore: () -> Unit = {}) {
        getRefreshLayout()?.T { refresh(it) }
        getRefreshLayout()?.S { loadMore() }
    }

    fun showLoading() {
    }

    fun setSuccess() {
    }

    fun setEmptyView() {
    }

    fun finishLoadMore() {
        getRefreshLayout()?.finishLoadMore()
    }

    /**
     * A plain finishLoadMore() call resolves to the no-argument overload above, not this one,
     * because Kotlin prefers the candidate that needs no default arguments.
     */
    fun finishLoadMore(delay: Int = 0, success: Boolean = true, noMoreData: Boolean = false) {
        getRefreshLayout()?.finishLoadMore(delay, success, noMoreData)
    }

    /**
     * 结束刷新
     */
    fun finishRefresh() {
        getRefreshLayout()?.finishRefresh()
    }

    /**
     * 获取用于各类内容滚动的控件
     */
    fun getScrollviewHeader(): BaseTableScrollView? = null

    /**
     * 获取表头
     */
    fun getRecyclerViewHeader(): RecyclerView? = null

    /**
     * 获取表单内容
     */
    fun getRecyclerViewItem(): RecyclerView? = null

    /**
     * 假的提供本属性
     */
    fun getRefreshLayout(): SmartRefreshLayout?
    /**
     * 框架自带加载管理器，必须在回调中使用,必须在回调中使用
     * getBaseLoadingEmptyView.loadingView.show()
     */
    fun getBaseLoadingEmptyView(): BaseLoadingEmptyView?
}
