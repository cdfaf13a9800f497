// Stand-in for part of the SmartRefreshLayout 1.x API (com.scwang.smartrefresh:SmartRefreshLayout, not
// served by any Maven registry here), under the name the app's code uses for it; written from the
// app's calls. com.scwang.smartrefresh.layout.SmartRefreshLayout drives it.
package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Refresh listener: called when the user pulls the list down far enough (or on autoRefresh). */
public interface s44 {
    void onRefresh(RefreshLayout refreshLayout);
}
