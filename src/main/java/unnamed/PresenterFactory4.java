package unnamed;

/** The order pages' presenters (the common provider's: the same for every broker of this build). */
public class PresenterFactory4 {

    /** The today-order page's presenter. */
    public static OrderListView createTodayOrderPresenter(TodayOrderView view, String pageType) {
        return new TodayOrderPresenter(view, pageType);
    }

    /** The rows' builder and actions of an order list (the provider's createConditionOrderListPresenter). */
    public static OrderListPresenter2 createOrderManager(ItemContext2 view, String pageName) {
        return new OrderListPresenter3(view, pageName);
    }

    /** The condition-order list page's presenter (the provider's: today's condition orders). */
    public static BaseListPresenter createConditionOrderPresenter(ConditionOrderView view, String pageName) {
        return new TodayConditionOrderPresenter(view, pageName);
    }

    /** The rows' helper of a condition-order list (the provider's createConditionOrderListPresenter). */
    public static BaseOrderListPresenter createConditionHelper(ConditionOrderView view, String pageName) {
        return new OrderListPresenter(view, pageName);
    }

    /** The market account bar over the order pages (the provider's: markets of the logged-in account). */
    public static AccountBarPresenter2 createAccountBarPresenter(AccountBarOwner owner, android.content.Context context) {
        return new MarketAccountPresenter(owner, context);
    }

    /** The order detail page's presenter (the provider's createOrderDetailPresenter). */
    public static BaseStockListener createOrderDetailPresenter(OrderDetailView view) {
        return new OrderDetailPresenter(view);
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
}
