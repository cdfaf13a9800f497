/*
 * Extends the SmartRefresh RefreshLayout API, narrowing setter return types to this interface so
 * chained calls keep it, and declares refresh-state and layout access.
 */
package unnamed;

import android.view.ViewGroup;

public interface RefreshLayout extends com.scwang.smartrefresh.layout.api.RefreshLayout {
    /**
     * 是否在刷新
     *
     * @return 是否在刷新
     */
    boolean isRefreshing();

    /**
     * 设置是否启用Nested滚动
     */
    RefreshLayout setEnableNestedScroll(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setHeaderHeight(int height);

    RefreshLayout setFooterHeight(int height);

    RefreshLayout finishRefresh();

    ViewGroup getLayout();

}
