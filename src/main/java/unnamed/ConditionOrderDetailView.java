package unnamed;

import java.util.List;

/**
 * Written (stood nowhere): the condition order's detail page (CommConditionOrderDetailActivity) as
 * its presenter (ConditionOrderDetailPresenter) calls it, under the page's names; the quote row's
 * list is the page's ConditionOrderListView (updateData, updateOrderList).
 */
public interface ConditionOrderDetailView extends ConditionOrderListView {
    /** The detail rows (OrderRecords); none shows the empty hint. */
    void showOrderDetailList(List list);

    void showFullLoading();

    void onQueryFailed(String msg);

    void onOrderActionFailed(String msg);

    void onCancelOrderFailed(String msg);

    void onStockListLoaded(List list);

    void onStockListPageLoaded(List list, int page);

    void onTradeStockListLoaded(List list);

    void onPositionListChanged(List positions, int index);
}
