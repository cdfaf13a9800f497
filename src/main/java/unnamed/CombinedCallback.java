/*
 * Joins the SmartRefreshLayout refresh and load-more listeners so that one object handles both.
 */
package unnamed;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface CombinedCallback extends OnRefreshListener, OnLoadMoreListener {
}
