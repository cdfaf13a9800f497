package unnamed;

import android.view.View;

import java.util.List;

/**
 * Written (stood nowhere): the history-order page (CommHistroyOrderFragment) as its presenter
 * (TradeCallbacksPresenter) calls it: the rows, the summary, the guide, paging, messages, loading.
 */
public interface TradeHistoryView extends LoadingToast {
    void showOrders(List orders);

    void refreshOrders(List orders);

    void showSummary(List items);

    void showGuideView(View anchor);

    void setSummaryVisibility(int visible);

    void setNoMoreData(boolean isNoMoreData);

    void showToast(String msg);

    void showCalendarHint(String msg);

    void updateItem(List orders, int pos);

    void showError(String msg);

    void showFullLoading();
}
