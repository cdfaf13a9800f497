// Stand-in for part of the SmartRefreshLayout 1.x API (com.scwang.smartrefresh:SmartRefreshLayout, not
// served by any Maven registry here), under the name the app's code uses for it; written from the
// app's calls. com.scwang.smartrefresh.layout.SmartRefreshLayout drives it.
package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Load-more listener: called when the user pulls up at the end of the list. */
public interface e44 {
    void onLoadMore(RefreshLayout refreshLayout);
}
