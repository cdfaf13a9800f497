/*
 * Contract for a refreshable list screen: show loading, toggle load-more, end refresh, and show
 * data or the empty view.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 列表刷新的 View
 */
public interface RefreshListView extends LoadingToast {

    void showLoading();

    void setLoadMoreEnabled(boolean enabled);

    // 完成刷新
    void finishRefresh();

    // 显示列表数据
    void showData(ArrayList list);

    // 显示空视图
    void showEmptyView();

}
