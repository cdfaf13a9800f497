package unnamed;

import java.util.List;

/**
 * Written (stood nowhere): the history condition-order page (CommHistroyConditionOrderFragment) as
 * its presenter (HistoryConditionOrderPresenter) and its rows' helper see it.
 */
public interface HistoryConditionOrderView extends LoadingToast {
    void finishRefresh();

    void setNoMoreData(boolean noMoreData);

    void setTitleText(String text);

    void showEmptyView(String message);

    void showFullLoading();

    void showOrderList(List list);

    void updateAdapter(List list, int position);
}
