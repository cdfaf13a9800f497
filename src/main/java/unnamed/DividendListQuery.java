package unnamed;

import java.util.List;

/** The scrip dividend list page as its presenter sees it. */
public interface DividendListQuery extends LoadingToast {
    void finishRefresh();

    void showEmptyView();

    void setLoadMoreEnabled(boolean enabled);

    void setListData(List list);
}
