package unnamed;

import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradeorder.config.IOrderMangeAllPresentProvider;

/**
 * The order pages' presenters: the products of the order-query provider registered for this build's
 * broker (IOrderMangeAllPresentProvider, MarketApplication: the CSS broker's CSS_QueryAllPresentProvider).
 */
public class OrderQueryPresenterFactory {

    static IOrderMangeAllPresentProvider provider() {
        return ServiceLocator.getInstance().getService(IOrderMangeAllPresentProvider.class);
    }

    /** The today-order page's presenter. */
    public static OrderListView createTodayOrderPresenter(TodayOrderView view, String pageType) {
        return provider().createOrderListView(view, pageType);
    }

    /**
     * The rows' builder and actions of an order list (the provider's createConditionOrderListPresenter,
     * which the CSS broker's query provider overrides: its ActivateOrderHandler,
     * the common rows with the "activate" menu opening the CSS activation page).
     */
    public static BaseOrderRowsPresenter createOrderManager(ConditionOrderListView view, String pageName) {
        return provider().createConditionOrderListPresenter(view, pageName);
    }

    /** The condition-order list page's presenter (the provider's: today's condition orders). */
    public static BaseListPresenter createConditionOrderPresenter(ConditionOrderView view, String pageName) {
        return provider().createTodayConditionPresenter(view, pageName);
    }

    /**
     * The rows' helper of a condition-order list (the provider's createOrderListPresenter, which the
     * CSS broker's query provider overrides: its own type filter).
     */
    public static BaseOrderListPresenter createConditionHelper(ConditionOrderView view, String pageName) {
        return provider().createOrderListPresenter(view, pageName);
    }

    /** The market account bar over the order pages (the provider's: markets of the logged-in account). */
    public static MarketAccountBarPresenter createAccountBarPresenter(AccountBarOwner owner, android.content.Context context) {
        return provider().createAccountBarPresenter(owner, context);
    }

    /**
     * The order detail page's presenter (the provider's createOrderDetailPresenter, which the CSS
     * broker's query provider overrides: its OrderDetailItemFactory).
     */
    public static BaseStockListener createOrderDetailPresenter(OrderDetailView view) {
        return provider().createOrderDetailPresenter(view);
    }

    /**
     * The condition order's detail page's presenter (the provider's createIndicatorController, which the
     * CSS broker's query provider overrides: its OrderStatusHandler, the order's
     * row with its quote while it waits or is queued).
     */
    public static ChartIndicatorController createDetailPresenter(ConditionOrderDetailView view, ConditionOrderListView itemContext) {
        return provider().createIndicatorController(view, itemContext);
    }

    /** The condition rows' helper for a page that shows no condition list (the detail page: its trigger text only). */
    public static BaseOrderListPresenter createConditionHelper(ConditionOrderDetailView view, String pageName) {
        return new OrderListPresenter(null, pageName);
    }

    /** The history-order page's presenter (the provider's createViewCallbacks): the user's past orders. */
    public static TradeViewCallbacks createHistoryOrderPresenter(TradeHistoryView view) {
        return provider().createViewCallbacks(view);
    }

    /** The order records page's market account bar (the provider's createPopWindowProvider). */
    public static BasePopWindowHandler createAccountBarPresenter(ValueListener listener) {
        return provider().createPopWindowProvider(listener);
    }

    /** The date filter's presenter (the provider's createDateView). */
    public static DateView create(DatePickerCallback callback, String pageName) {
        return provider().createDateView(callback, pageName);
    }

    /** The history condition-order page's presenter (the provider's createOrderQueryPresenter). */
    public static OrderPresenter createHistoryConditionOrderPresenter(HistoryConditionOrderView view) {
        return provider().createOrderQueryPresenter(view);
    }

    /** The condition rows' helper of the history condition-order page (the CSS broker's, as above), drawing into that page. */
    public static BaseOrderListPresenter create(final HistoryConditionOrderView view, String pageName) {
        return provider().createOrderListPresenter(new ConditionOrderView() {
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
