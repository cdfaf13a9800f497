// Stand-in for part of the SmartRefreshLayout 1.x API (com.scwang.smartrefresh:SmartRefreshLayout, not
// served by any Maven registry here), under the name the app's code uses for it; written from the
// app's calls. com.scwang.smartrefresh.layout.SmartRefreshLayout drives it.
package unnamed;

/** The refresh and load-more listener (u44) under its readable name. */
public interface OnRefreshLoadMoreListener extends u44, OnRefreshListener, OnLoadMoreListener {
}
