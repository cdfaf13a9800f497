// Stand-in for part of the SmartRefreshLayout 1.x API (com.scwang.smartrefresh:SmartRefreshLayout, not
// served by any Maven registry here), under the name the app's code uses for it; written from the
// app's calls. com.scwang.smartrefresh.layout.SmartRefreshLayout drives it.
package unnamed;

/**
 * The refresh layout as handed to the refresh and load-more listeners (s44, e44, u44); the readable
 * RefreshLayout is one.
 */
public interface tt4 {
    /** Closes the header after a refresh. */
    tt4 finishRefresh();
}
