package unnamed;

import com.fennoto.module.tradecomm.bean.PageLoadingBean;

/** The order pages' presenters (the common provider's: the same for every broker of this build). */
public class PresenterFactory4 {

    /** The today-order page's presenter. */
    public static OrderListView createTodayOrderPresenter(TodayOrderView view, String pageType) {
        return new TodayOrderPresenter(view, pageType);
    }

    /**
     * The rows' builder and actions of an order list (the provider's createConditionOrderListPresenter,
     * which the CSS broker's query provider overrides as createItemPresenter: its ActivateOrderHandler,
     * the common rows with the "activate" menu opening the CSS activation page).
     */
    public static OrderListPresenter2 createOrderManager(ItemContext2 view, String pageName) {
        return new ActivateOrderHandler(view, pageName);
    }

    /** The condition-order list page's presenter (the provider's: today's condition orders). */
    public static BaseListPresenter createConditionOrderPresenter(ConditionOrderView view, String pageName) {
        return new TodayConditionOrderPresenter(view, pageName);
    }

    /**
     * The rows' helper of a condition-order list (the provider's createOrderListPresenter, which the
     * CSS broker's query provider overrides as createConditionItemPresenter: its own type filter).
     */
    public static BaseOrderListPresenter createConditionHelper(ConditionOrderView view, String pageName) {
        return new com.fennoto.css.app.order.CSS_ConditionOrderItemPresenter(view, pageName);
    }

    /** The market account bar over the order pages (the provider's: markets of the logged-in account). */
    public static AccountBarPresenter2 createAccountBarPresenter(AccountBarOwner owner, android.content.Context context) {
        return new MarketAccountPresenter(owner, context);
    }

    /**
     * The order detail page's presenter (the provider's createOrderDetailPresenter, which the CSS
     * broker's query provider overrides as createStatusPresenter: its OrderDetailItemFactory).
     */
    public static BaseStockListener createOrderDetailPresenter(OrderDetailView view) {
        return new OrderDetailItemFactory(view);
    }

    /** The condition order's detail page's presenter (the provider's createConditionOrderDetailPresenter). */
    public static ChartIndicatorController createDetailPresenter(OrderView2 view, ItemContext2 itemContext) {
        return new ConditionOrderDetailPresenter(view, itemContext);
    }

    /** The condition rows' helper for a page that shows no condition list (the detail page: its trigger text only). */
    public static BaseOrderListPresenter createConditionHelper(OrderView2 view, String pageName) {
        return new OrderListPresenter(null, pageName);
    }

    /** The history-order page's presenter (the provider's createViewCallbacks): the user's past orders. */
    public static TradeViewCallbacks createHistoryOrderPresenter(TradeHistoryView view) {
        return new TradeCallbacksPresenter(view);
    }

    /** The order records page's market account bar (the provider's createPopWindowProvider). */
    public static BasePopWindowHandler createAccountBarPresenter(ValueListener listener) {
        return new MarketPopWindowsProvider(listener);
    }

    /** The date filter's presenter (the provider's createDateView). */
    public static DateView create(DatePickerCallback callback, String pageName) {
        return new DatePickerPresenter(callback, pageName);
    }

    /** The history condition-order page's presenter (the provider's createOrderQueryPresenter). */
    public static OrderPresenter createHistoryConditionOrderPresenter(HistoryConditionOrderView view) {
        return new HistoryConditionOrderPresenter(view);
    }

    /** The condition rows' helper of the history condition-order page (the CSS broker's, as above), drawing into that page. */
    public static BaseOrderListPresenter create(final HistoryConditionOrderView view, String pageName) {
        return new com.fennoto.css.app.order.CSS_ConditionOrderItemPresenter(new ConditionOrderView() {
            @Override
            public void setOrderButtonStyle(boolean enabled, int textColor, int nightBg, int dayBg) {
            }

            @Override
            public void execDate(PageLoadingBean pageLoadingBean) {
            }

            @Override
            public void showEmptyMessage(String message) {
                view.showEmptyView(message);
            }

            @Override
            public void finishRefresh() {
                view.finishRefresh();
            }

            @Override
            public void setNoMoreData(boolean noMoreData) {
                view.setNoMoreData(noMoreData);
            }

            @Override
            public void showFullLoading() {
                view.showFullLoading();
            }

            @Override
            public void appendOrders(java.util.List orderList, int position) {
                view.updateAdapter(orderList, position);
            }

            @Override
            public void refreshOrders(java.util.List orderList) {
                view.showOrderList(orderList);
            }

            @Override
            public void setOrderTypeText(String orderTypeText) {
                view.setTitleText(orderTypeText);
            }

            @Override
            public void dismissLoadingDialog() {
                view.dismissLoadingDialog();
            }

            @Override
            public void showLoadingDialog() {
                view.showLoadingDialog();
            }

            @Override
            public void showLoadingDialog(String str) {
                view.showLoadingDialog(str);
            }

            @Override
            public void showToastCenterPic(String str, int i) {
                view.showToastCenterPic(str, i);
            }

            @Override
            public void showToastRes(int i) {
                view.showToastRes(i);
            }

            @Override
            public void showToastString(String str) {
                view.showToastString(str);
            }
        }, pageName);
    }
}
