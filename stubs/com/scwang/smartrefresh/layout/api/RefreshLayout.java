// Stand-in for part of the SmartRefreshLayout 1.x API (com.scwang.smartrefresh:SmartRefreshLayout, not
// served by any Maven registry here): its RefreshLayout interface, written from the app's calls.
// com.scwang.smartrefresh.layout.SmartRefreshLayout drives it.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as handed to the refresh and load-more listeners (OnRefreshListener,
 * OnLoadMoreListener, OnRefreshLoadMoreListener); the app's unnamed.RefreshLayout is one.
 */
public interface RefreshLayout {
    /** Closes the header after a refresh. */
    RefreshLayout finishRefresh();
}
