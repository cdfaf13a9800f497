// Stand-in for part of the SmartRefreshLayout 1.x API (com.scwang.smartrefresh:SmartRefreshLayout, not
// served by any Maven registry here): its OnLoadMoreListener, written from the app's calls.
// com.scwang.smartrefresh.layout.SmartRefreshLayout drives it.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Load-more listener: called when the user pulls up at the end of the list. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
