// Stand-in for part of the SmartRefreshLayout 1.x API (com.scwang.smartrefresh:SmartRefreshLayout, not
// served by any Maven registry here), under the name the app's code uses for it; written from the
// app's calls. com.scwang.smartrefresh.layout.SmartRefreshLayout drives it.
package unnamed;

/** A header view that RefreshController.setRefreshHeader puts on the layout. */
public interface RefreshHeaderView extends RefreshHeader {
}
