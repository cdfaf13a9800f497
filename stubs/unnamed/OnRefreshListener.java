// Stand-in for part of the SmartRefreshLayout 1.x API (com.scwang.smartrefresh:SmartRefreshLayout, not
// served by any Maven registry here), under the name the app's code uses for it; written from the
// app's calls. com.scwang.smartrefresh.layout.SmartRefreshLayout drives it.
package unnamed;

/** The refresh listener (s44) under its readable name, taking the layout as a RefreshLayout. */
public interface OnRefreshListener extends s44 {
    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
