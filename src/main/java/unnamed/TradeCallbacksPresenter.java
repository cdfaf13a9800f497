/*
 * Drives the history-order page. It builds a request from the chosen market and date range, runs
 * it through TradeServiceRouter, and hands the returned rows to an order-rows helper created for
 * the "HistroyOrder" page. That helper draws back into the page through the inner RowsView, which
 * forwards each call to the TradeHistoryView. Paging state is kept in beginKey: loadData clears
 * it, onOrdersLoaded stores the server's continuation key, and loadMore sends that key. Order and
 * fill pushes go to the helper first, and its callback reloads through loadData.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.fennoto.module.dataservice.socket.request.HistoryOrderRequestParams;
import com.fennoto.module.dataservice.socket.response.HistoryOrderInfo;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.fennoto.module.tradeorder.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Written (the provider names it, createViewCallbacks, but no file holds it): the history-order
 * page's presenter, a job of the user's past orders. It asks the trade server for the account's
 * orders of the chosen market between the chosen dates (history_order), page by page when paging
 * is on, and builds the rows with the order list's helper under the page name "HistroyOrder"
 * (OrderRowsPresenter: the history rows, the status filter, the search key, the rows' actions and
 * the order pushes), as the today-order and history condition-order presenters beside it do.
 */
public class TradeCallbacksPresenter extends TradeViewCallbacks {

    public TradeHistoryView view;
    public BaseOrderRowsPresenter orderManager;
    /**
     * Stays "mkt_all" until setMktType is called; buildRequestParams turns this value into an
     * empty market code.
     */
    public String marketType = "mkt_all";
    public Date beginDate;
    public Date endDate;
    /**
     * An empty beginKey means the next request starts from the first page.
     */
    public String beginKey = "";

    public TradeCallbacksPresenter(TradeHistoryView view) {
        this.view = view;
        // Uses the same "HistroyOrder" page name that the push handlers below pass to the helper,
        // so keep the two strings identical.
        this.orderManager = OrderQueryPresenterFactory.createOrderManager(new RowsView(), "HistroyOrder");
    }

    /** The rows' helper draws into the page through this. */
    private class RowsView implements ConditionOrderListView {
        @Override
        public void updateData(List list) {
            view.showOrders(list);
        }

        @Override
        public void updateOrderList(List list, int position) {
            view.updateItem(list, position);
        }

        @Override
        public void setButtonText(String title) {
        }

        @Override
        public void showEmptyView(String message) {
            // An empty or null message is dropped, so the helper can clear the empty state without
            // an error showing.
            if (!TextUtils.isEmpty(message)) {
                view.showError(message);
            }
        }

        @Override
        public void showGuideView(View refView) {
            view.showGuideView(refView);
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
    }

    @Override
    public void onItemAction(View v, String action, int position, ItemHolder item) {
        // The helper takes position before action, the reverse of this method's parameter order.
        orderManager.onItemClick(v, position, action, item);
    }

    /** Reloads the first page; a page resumed, an order edited or cancelled don't reload while paging. */
    @Override
    public void loadData(PageLoadingBean bean) {
        // A null source is treated as empty so the contains checks below cannot throw.
        String from = bean.from == null ? "" : bean.from;
        // While paging is on, a reload would clear beginKey and restart from the first page, so a
        // resume or an edit/cancel confirmation leaves the loaded pages as they are.
        if (OrderPageConfig.getInstance().pagingEnabled && (from.contains("onResume")
                || from.contains("EventEditOrderOK") || from.contains("EventCancelOrderOK"))) {
            AppLogger.info("历史订单 分页加载,不刷新 " + from);
            return;
        }
        // Clears the key so that a later loadMore continues after this new first page instead of
        // after an older query.
        beginKey = "";
        // Re-enables load-more, which a previous last page may have switched off.
        view.setNoMoreData(false);
        if (bean.isShowLoading) {
            view.showLoadingDialog();
        }
        AppLogger.debug("请求 历史订单 from = " + from);
        queryOrders(buildRequestParams());
    }

    /** The next page, from where the last one ended. */
    @Override
    public void loadMore() {
        HistoryOrderRequestParams params = buildRequestParams();
        // Only loadMore sets str_begin; a null key is sent as an empty string.
        params.str_begin = beginKey == null ? "" : beginKey;
        queryOrders(params);
    }

    /** Filters the rows by a stock's code or name. */
    @Override
    public void search(String key) {
        // The helper keeps the search key through setPageName. When searchEnabled is false, the
        // rows are redrawn here with the filter applied; otherwise nothing is redrawn in this
        // method.
        orderManager.setPageName(key);
        if (!OrderPageConfig.getInstance().searchEnabled) {
            showRows();
        }
    }

    @Override
    public void setOrderType(String orderType) {
        // setPageTitle carries the status filter value, such as "waitOrder" from the pop-up below.
        orderManager.setPageTitle(orderType);
    }

    @Override
    public void setTimeRange(Date startDate, Date endDate) {
        // Only stores the dates; the next loadData or loadMore request picks them up.
        this.beginDate = startDate;
        this.endDate = endDate;
    }

    /** The status filter's list (all, waiting, filled, cancelled, each with its count) under the anchor. */
    @Override
    public void showOrderTypePopup(View anchor) {
        BaseOrderStatusPresenter status = TradeBasePresenterFactory.getOrderStatusPresenter();
        List rows = orderManager.getConditionItems();
        // Every row counts toward all, but the else-if chain adds it to at most one other bucket,
        // checked in the order waiting, traded, cancelled. For example, 5 rows with 2 waiting, 1
        // traded, 1 cancelled and 1 matching none give the labels (5), (2), (1) and (1).
        int all = 0, wait = 0, traded = 0, cancelled = 0;
        if (rows != null) {
            all = rows.size();
            for (Object row : rows) {
                // Each row must be an ItemHolder; any other row type would fail this cast.
                OrderInfoResp order = ((ItemHolder) row).tradeInfo.orderInfo;
                if (status.isWaitOrder(order)) {
                    wait++;
                } else if (status.isTradedOrder(order)) {
                    traded++;
                } else if (status.isCancelOrder(order)) {
                    cancelled++;
                }
            }
        }
        List<PopWindowsBean> items = new ArrayList<>();
        // The third argument ("allOrder", "waitOrder", "finishOrder" or "cancelOrder") is the
        // value that onItemSelected passes to setOrderType.
        items.add(new PopWindowsBean("HistoryOrderType", ResourceUtils.getString2(R.string.btrade_quanbu) + "(" + all + ")", "allOrder"));
        items.add(new PopWindowsBean("HistoryOrderType", ResourceUtils.getString2(R.string.btrade_daichengjiao) + "(" + wait + ")", "waitOrder"));
        items.add(new PopWindowsBean("HistoryOrderType", ResourceUtils.getString2(R.string.btrade_yichengjiao) + "(" + traded + ")", "finishOrder"));
        items.add(new PopWindowsBean("HistoryOrderType", ResourceUtils.getString2(R.string.btrade_yichedan) + "(" + cancelled + ")", "cancelOrder"));
        CommListPopup popup = new CommListPopup(anchor.getContext(), items, new CommListPopup.OnPopItemSelectListener() {
            @Override
            public boolean onItemSelected(int position, PopWindowsBean item) {
                setOrderType((String) item.value);
                showRows();
                return true;
            }
        });
        popup.showDropDownAdaptive(anchor, 0, 0, Gravity.BOTTOM);
    }

    @Override
    public void onOrderNotify(final TodayOrderNotify data) {
        // The helper decides whether the push concerns this page. Its callback appends its text to
        // the source label, and the reload passes loadData's paging guard unless that text
        // contains one of the skipped markers.
        orderManager.pushOrderStatus("HistroyOrder", data, new DataCallBack() {
            @Override
            public void onCallBack(Object text) {
                loadData(new PageLoadingBean(false, "历史订单,委托推送" + text, marketType, data.brokerKey));
            }
        });
    }

    @Override
    public void onOrderTraded(final OrderTradedMsgInfo info) {
        orderManager.pushOrderTraded("HistroyOrder", info, new DataCallBack() {
            @Override
            public void onCallBack(Object text) {
                loadData(new PageLoadingBean(false, "历史订单,成交推送" + text, marketType, info.brokerKey));
            }
        });
    }

    @Override
    public void setMktType(String mktType) {
        // A null or empty market falls back to "mkt_all".
        if (TextUtils.isEmpty(mktType)) {
            mktType = "mkt_all";
        }
        this.marketType = mktType;
        // The helper gets the same market, so its row filtering matches the request's market.
        orderManager.setMktType(mktType);
    }

    /** The rows under the current filter and search key. */
    public void showRows() {
        List rows = orderManager.getAllItems();
        view.refreshOrders(rows);
        // An empty filtered list is drawn first and then overlaid with the no-orders message.
        if (rows.isEmpty()) {
            view.showError(ResourceUtils.getString2(R.string.btrade_zanwu_dingdan));
        }
    }

    /** The chosen market and span (days as yyyy/MM/dd, Hong Kong time), a page's size when paging. */
    public HistoryOrderRequestParams buildRequestParams() {
        HistoryOrderRequestParams params = new HistoryOrderRequestParams();
        // Only "mkt_hk", "mkt_usa" and "mkt_zht" map to a broker market code. Any other value,
        // including the default "mkt_all", sends "".
        params.market_code = TextUtils.equals(marketType, "mkt_hk") ? BrokerTradeConfig.marketHk
                : TextUtils.equals(marketType, "mkt_usa") ? BrokerTradeConfig.marketUsa
                : TextUtils.equals(marketType, "mkt_zht") ? BrokerTradeConfig.marketCn : "";
        params.begin_date = DateFormatUtil.formatDateGmt8(beginDate, "yyyy/MM/dd");
        params.end_date = DateFormatUtil.formatDateGmt8(endDate, "yyyy/MM/dd");
        // Without paging, count is left unset on the request.
        if (OrderPageConfig.getInstance().pagingEnabled) {
            params.count = OrderPageConfig.getInstance().pageSize;
        }
        return params;
    }

    public void queryOrders(final HistoryOrderRequestParams params) {
        // The connection and log-in check runs before any request is made. On failure it closes
        // the dialog that loadData may have opened, posts a StringPair of the current broker key
        // and the page label on EventBus, and returns.
        BaseResult check = ResponseHandler.checkLoginConnect();
        if (!check.result) {
            view.dismissLoadingDialog();
            EventBus.getDefault().post(new StringPair(BrokerAccountSession.getCurrentKey(), "历史订单"));
            AppLogger.error("历史订单接口," + check.errMsg);
            return;
        }
        RxTaskUtils.subscribeLatest(new AsyncCallback(null) {
            @Override
            public Object process(Object input) {
                // The query runs inside process, and onResult passes the same params on so the
                // helper knows which request the rows answer.
                return TradeServiceRouter.getInstance().getOrderHistory("", params);
            }

            @Override
            public void onResult(Object result) {
                onOrdersLoaded(params, (HistoryOrderInfo) result);
            }
        });
    }

    public void onOrdersLoaded(HistoryOrderRequestParams params, HistoryOrderInfo info) {
        // The loading dialog is closed first, whatever the outcome.
        view.dismissLoadingDialog();
        if (info != null && OrderPageConfig.getInstance().pagingEnabled) {
            // Stores the server's continuation key for the next loadMore.
            beginKey = info.str_begin;
            // Fewer records than the requested page size means this was the last page. For
            // example, with count 20 and all_count 7, 7 < 20 sets no-more-data, while a full 20
            // leaves load-more on.
            if (NumberUtils.toInt(info.all_count) < NumberUtils.toInt(info.count)) {
                view.setNoMoreData(true);
            }
        }
        // There are three outcomes. A success with records goes to the helper; a success without
        // records clears the list and shows no orders; a failure shows the server's errMsg, or the
        // generic loading error when errMsg is absent.
        if (ResponseHandler.handleRespone(info) && HistoryOrderInfo.isNotNull(info)) {
            orderManager.handleConditionOrderResponse(params, info.records.row, false);
        } else if (ResponseHandler.handleRespone(info)) {
            view.refreshOrders(new ArrayList());
            view.showError(ResourceUtils.getString2(R.string.btrade_zanwu_dingdan));
        } else {
            view.showError(info != null && !TextUtils.isEmpty(info.errMsg) ? info.errMsg
                    : ResourceUtils.getString2(R.string.btrade_loading_error));
        }
    }
}
