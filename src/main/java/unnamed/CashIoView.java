package unnamed;

import java.util.List;

/**
 * The cash records page as its table presenter (BaseTableFragment) sees it: the rows, the empty
 * and loaded states, the tips bar, the filter's text. The first commit names it several ways
 * (CashIoView on the page, TablePageView on the presenter base, DetachableView on the CSS
 * broker's table, HoldingCallback / CashIoRecordSource on the providers): written once here.
 */
public interface CashIoView extends LoadingToast {
    void showRecords(List items);

    void showEmptyView();

    void showSuccessView();

    void setProgressVisible(boolean visible);

    void setDateText(String date);
}
