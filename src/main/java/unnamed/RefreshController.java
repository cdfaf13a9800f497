/*
 * Fluent contract for a pull-to-refresh control: each command and setter returns a
 * RefreshController so calls can be chained, and getRefreshLayout exposes the underlying layout.
 */
package unnamed;

public interface RefreshController {
    RefreshController autoRefresh();

    RefreshController finishLoadMore();

    RefreshController finishRefresh();

    RefreshController setEnableLoadMore(boolean z);

    RefreshController setEnableRefresh(boolean z);

    RefreshController setFooterHeight(int i);

    RefreshController setHeaderHeight(int i);

    RefreshController setRefreshHeader(RefreshHeaderView refreshHeaderView);

    RefreshLayout getRefreshLayout();
}
