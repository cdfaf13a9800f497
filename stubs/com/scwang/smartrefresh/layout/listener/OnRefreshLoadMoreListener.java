// Stand-in for part of the SmartRefreshLayout 1.x API (com.scwang.smartrefresh:SmartRefreshLayout, not
// served by any Maven registry here): its OnRefreshLoadMoreListener, written from the app's calls.
// com.scwang.smartrefresh.layout.SmartRefreshLayout drives it.
package com.scwang.smartrefresh.layout.listener;

/** Refresh and load-more listener in one. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
