// Stand-in for part of the SmartRefreshLayout 1.x API (com.scwang.smartrefresh:SmartRefreshLayout, not
// served by any Maven registry here), under the name the app's code uses for it; written from the
// app's calls. com.scwang.smartrefresh.layout.SmartRefreshLayout drives it.
package unnamed;

/** The load-more listener (e44) under its readable name, taking the layout as a RefreshLayout. */
public interface OnLoadMoreListener extends e44 {
    void onLoadMore(RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        onLoadMore((RefreshLayout) refreshLayout);
    }
}
