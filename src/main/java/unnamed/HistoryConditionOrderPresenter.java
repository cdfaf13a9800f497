/*
 * Drives a list of historical condition orders. The current filters (market, date range, stock
 * code, side and status) become a HistoryOrderRequestParams, which is sent to the trade service
 * once the login check passes; the reply goes to the view and to conditionPanel. Reload requests
 * enter through showPageLoading: a source containing "onRefresh" reloads at once, some sources are
 * dropped while paging is enabled, and the rest go through a 500 ms debounce. With paging enabled,
 * beginKey carries each reply's cursor into the next onLoad, and refreshOrders clears it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.evdevan.comm.utils.JDate;
import com.fennoto.module.dataservice.socket.request.HistoryOrderRequestParams;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.HistoryOrderInfo;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class HistoryConditionOrderPresenter extends OrderPresenter {
   /**
    * Paging cursor taken from the last reply's str_begin when paging is enabled; null or empty
    * means the first page, and refreshOrders sets it back to empty.
    */
   public String beginKey;
   public String stockCode;
   /**
    * Holds the string form of an OrderType value, set by onCodeChanged or the trigger type dialog;
    * buildRequestParams maps it to order_type or order_status_group.
    */
   public String statusFilter;
   public BaseOrderListPresenter conditionPanel;
   public HistoryConditionOrderView view;
   public Date beginDate;
   public Date endDate;
   /**
    * Expected values are "mkt_hk", "mkt_usa", "mkt_zht" or "mkt_all"; any other value gives an
    * empty market code.
    */
   public String marketType;
   public String orderSide;
   /**
    * Collects reload requests that should not run at once, so a burst of them collapses into one
    * refresh.
    */
   public final PublishSubject<PageLoadingBean> loadSubject = PublishSubject.create();

   public HistoryConditionOrderPresenter(HistoryConditionOrderView view) {
      this.view = view;
      // In previous-day mode the default range ends yesterday instead of now.
      if (TradeTypeUtils.isPreviousDayMode(BrokerAccountSession.getCurrentKey())) {
         this.endDate = DateTimeUtils.getYesterdayDate();
      } else {
         this.endDate = Calendar.getInstance().getTime();
      }

      // Runs after endDate is chosen because the default begin date is derived from it.
      this.beginDate = JDate.getBeforeDate(this.endDate, 5, -7);
      this.conditionPanel = OrderQueryPresenterFactory.create(this.view, "HistroyConditionOrder");
      this.marketType = "mkt_all";
      // debounce only emits a bean after 500 ms with no newer one, and observing on the main
      // thread lets refreshOrders touch the view directly.
      this.loadSubject.debounce(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> this.onRefreshRequest(bean));
   }

   @Override
   public void onLoad() {
      HistoryOrderRequestParams params = this.buildRequestParams();
      String begin;
      // Null and empty cursors are both sent as an empty str_begin.
      if (TextUtils.isEmpty(this.beginKey)) {
         begin = "";
      } else {
         begin = this.beginKey;
      }

      params.str_begin = begin;
      this.queryOrders(params);
   }

   @Override
   public void showPageLoading(PageLoadingBean bean) {
      String from = bean.from;
      if (!TextUtils.isEmpty(from)) {
         // With paging on, a resume, edit or cancel event does not reload, so pages already loaded
         // stay in place; with paging off these sources fall through to the debounce.
         if (from.contains("onResume") && OrderPageConfig.getInstance().pagingEnabled) {
            AppLogger.info("历史条件订单  分页加载,页面可见,不刷新");
            return;
         }

         if (from.contains("EventEditOrderOK") && OrderPageConfig.getInstance().pagingEnabled) {
            AppLogger.info("历史条件订单 分页加载,改单成功,不刷新");
            return;
         }

         if (from.contains("EventCancelOrderOK") && OrderPageConfig.getInstance().pagingEnabled) {
            AppLogger.info("历史条件订单 分页加载,撤单成功,不刷新");
            return;
         }

         // Pull-to-refresh bypasses the debounce and reloads immediately.
         if (from.contains("onRefresh")) {
            this.refreshOrders(bean);
            return;
         }
      }

      // Every other source, including a null or empty one, is debounced; three push notifications
      // within 500 ms lead to a single refreshOrders call with the last bean.
      this.loadSubject.onNext(bean);
   }

   @Override
   public void bindItem(View view, int position, String action, OrderAdapterItem item) {
      if (item != null) {
         this.conditionPanel.handleConditionItemClick(view, position, action, item);
      }
   }

   @Override
   public void onStockSelected(String code) {
      // Stored before branching so that later queries built by buildRequestParams use this code.
      this.stockCode = code;
      if (OrderPageConfig.getInstance().searchMode) {
         this.searchByKey(code);
      } else {
         this.reloadOrders();
      }
   }

   @Override
   public void onCodeChanged(String filter) {
      // Only stores the filter; it takes effect on the next query.
      this.statusFilter = filter;
   }

   @Override
   public void onDateRangeChanged(Date begin, Date end) {
      // Only stores the range; nothing reloads until the next query.
      this.beginDate = begin;
      this.endDate = end;
   }

   @Override
   public void onViewClick(View view) {
      if (OrderPageConfig.getInstance().searchMode) {
         // In search mode the dialog gets no callback, so choosing a trigger type changes no
         // filter.
         this.conditionPanel.showTriggerTypeDialog("HistroyOrder", view, null);
      } else {
         this.conditionPanel.showTriggerTypeDialog("HistroyOrder", view, new DataCallBack() {
            public void onTriggerTypeSelected(String triggerType) {
               HistoryConditionOrderPresenter.this.statusFilter = triggerType;
               // Reuses onStockSelected with the unchanged stock code, so a new trigger type
               // reloads the list.
               HistoryConditionOrderPresenter.this.onStockSelected(HistoryConditionOrderPresenter.this.stockCode);
            }

            @Override
            public void onCallBack(Object result) {
               this.onTriggerTypeSelected((String)result);
            }
         });
      }
   }

   @Override
   public void onOrderNotify(final TodayOrderNotify orderNotify) {
      // conditionPanel decides whether the push affects this list and calls back with a label
      // suffix.
      this.conditionPanel.updateOrderStatusPushNotify(orderNotify, new DataCallBack() {
         public void onNotifyPushed(String suffix) {
            // The label contains none of the keywords checked in showPageLoading, so this reload
            // goes through the debounce.
            HistoryConditionOrderPresenter.this.showPageLoading(new PageLoadingBean(false, "历史条件单,委托推送" + suffix, HistoryConditionOrderPresenter.this.marketType, orderNotify.brokerKey));
         }

         @Override
         public void onCallBack(Object result) {
            this.onNotifyPushed((String)result);
         }
      });
   }

   @Override
   public void onOrderTraded(final OrderTradedMsgInfo tradedInfo) {
      this.conditionPanel.updateOrderTradePushNotify(tradedInfo, new DataCallBack() {
         public void onNotifyPushed(String suffix) {
            // Like order pushes, trade pushes reload through the debounced path.
            HistoryConditionOrderPresenter.this.showPageLoading(
               new PageLoadingBean(false, "历史条件单,成交推送" + suffix, HistoryConditionOrderPresenter.this.marketType, tradedInfo.brokerKey)
            );
         }

         @Override
         public void onCallBack(Object result) {
            this.onNotifyPushed((String)result);
         }
      });
   }

   public HistoryOrderRequestParams buildRequestParams() {
      HistoryOrderRequestParams params = new HistoryOrderRequestParams();
      String marketCode;
      if (TextUtils.equals(this.marketType, "mkt_hk")) {
         marketCode = BrokerTradeConfig.marketHk;
      } else if (TextUtils.equals(this.marketType, "mkt_usa")) {
         marketCode = BrokerTradeConfig.marketUsa;
      } else if (TextUtils.equals(this.marketType, "mkt_zht")) {
         marketCode = BrokerTradeConfig.marketCn;
      } else if (TextUtils.equals(this.marketType, "mkt_all")) {
         // An empty market code is sent both for "mkt_all" and for any unknown market type.
         marketCode = "";
      } else {
         marketCode = "";
      }

      params.market_code = marketCode;
      params.order_type = BrokerTradeConfig.marketFlagTwo;
      params.begin_date = DateFormatUtil.formatDateGmt8(this.beginDate, "yyyy/MM/dd");
      params.end_date = DateFormatUtil.formatDateGmt8(this.endDate, "yyyy/MM/dd");
      // count is set only when paging is enabled.
      if (OrderPageConfig.getInstance().pagingEnabled) {
         params.count = OrderPageConfig.getInstance().pageSize;
      }

      // Search mode queries across all markets and order types
      if (OrderPageConfig.getInstance().searchMode) {
         // Search mode also skips the stock, side and status filters.
         params.market_code = "";
         params.order_type = "";
      } else {
         params.stock_code = this.stockCode;
         params.order_side = this.orderSide;
         // The first two filters replace order_type; the last two keep order_type and add
         // order_status_group. A null or unmatched filter adds neither.
         if (TextUtils.equals(this.statusFilter, String.valueOf(OrderType.YiChuFa))) {
            params.order_type = "3";
         } else if (TextUtils.equals(this.statusFilter, String.valueOf(OrderType.DaiChuFa))) {
            params.order_type = "4";
         } else if (TextUtils.equals(this.statusFilter, String.valueOf(OrderType.YiCheDan))) {
            params.order_status_group = "3";
         } else if (TextUtils.equals(this.statusFilter, String.valueOf(OrderType.YiGuoQi))) {
            params.order_status_group = "4";
         }
      }

      return params;
   }

   public final void refreshOrders(PageLoadingBean bean) {
      // Clearing the cursor and the no-more-data flag lets loading start again from the first
      // page.
      this.beginKey = "";
      this.view.setNoMoreData(false);
      if (bean.isShowLoading) {
         this.view.showLoadingDialog();
      }

      AppLogger.debug("请求 历史条件订单 from = " + bean.from);
      HistoryOrderRequestParams params = this.buildRequestParams();
      this.queryOrders(params);
   }

   public void onOrdersLoaded(HistoryOrderRequestParams params, HistoryOrderInfo info) {
      // Indicators are cleared and paging state is updated before the result is checked, so this
      // also happens for failed replies.
      this.view.dismissLoadingDialog();
      this.view.finishRefresh();
      this.updatePagingState(info);
      // A reply is shown only when handleRespone accepts it and isNotNull confirms it has content.
      if (ResponseHandler.handleRespone(info) && HistoryOrderInfo.isNotNull(info)) {
         this.conditionPanel.handleConditionOrderRespone(params, info.records.row, false);
      } else {
         // Clears the list, then picks the message: an accepted but empty reply shows "no orders",
         // a reply with errMsg shows that text, and anything else shows the generic loading error.
         this.view.showOrderList(new ArrayList());
         if (ResponseHandler.handleRespone(info)) {
            this.view.showEmptyView(ResourceUtils.getString2(R.string.btrade_zanwu_dingdan));
         } else if (info != null && !TextUtils.isEmpty(info.errMsg)) {
            this.view.showEmptyView(info.errMsg);
            AppLogger.error("execConditionOrder " + info.result + "," + info.errMsg);
         } else {
            this.view.showEmptyView(ResourceUtils.getString2(R.string.btrade_loading_error));
         }
      }
   }

   /**
    * Called by the loadSubject subscription on the main thread.
    */
   public final void onRefreshRequest(PageLoadingBean bean) {
      this.refreshOrders(bean);
   }

   public void reloadOrders() {
      // Unlike refreshOrders, this leaves beginKey and the no-more-data flag unchanged and always
      // shows the loading dialog.
      this.view.showLoadingDialog();
      this.queryOrders(this.buildRequestParams());
   }

   public void searchByKey(String key) {
      this.conditionPanel.searchKeyOrder(key);
   }

   public final void queryOrders(final HistoryOrderRequestParams params) {
      // When the login check fails, no request is sent; indicators are cleared and an event with
      // the current account key is posted instead.
      final BaseResult loginResult = ResponseHandler.checkLoginConnect();
      if (!loginResult.result) {
         if (this.view != null) {
            this.view.dismissLoadingDialog();
            this.view.finishRefresh();
         }

         EventBus.getDefault().post(new StringPair(BrokerAccountSession.getCurrentKey(), "历史条件订单"));
         AppLogger.error("历史条件订单接口," + loginResult.errMsg);
      } else {
         // The callback keeps the params it was built with, so onOrdersLoaded receives the same
         // params that produced the reply.
         RxTaskUtils.subscribeLatestWithConsumer(new AsyncCallback(null) {
            @Override
            public void onResult(Object result) {
               this.handleResult((HistoryOrderInfo)result);
            }

            @Override
            public HistoryOrderInfo process(Object input) {
               return TradeServiceRouter.getInstance().getOrderHistory("", params);
            }

            public void handleResult(HistoryOrderInfo info) {
               HistoryConditionOrderPresenter.this.onOrdersLoaded(params, info);
            }
         }, new NamedThreadFactory("todayConditionOrder") {
            @Override
            public void onError(Throwable throwable) {
               // On error only the indicators are cleared, so the list already shown remains.
               super.onError(throwable);
               AppLogger.error("execConditionOrder Throwable:", throwable);
               HistoryConditionOrderPresenter.this.view.dismissLoadingDialog();
               HistoryConditionOrderPresenter.this.view.finishRefresh();
            }

            @Override
            public void accept(Object value) {
               // Receives the failure as Object and forwards it to onError.
               this.onError((Throwable)value);
            }
         });
      }
   }

   public void updatePagingState(BaseResponse response) {
      // Runs only for a non-null reply with paging enabled. With count 20 and all_count 15, no
      // more pages are offered; only refreshOrders sets the flag back to false.
      if (response != null && OrderPageConfig.getInstance().pagingEnabled) {
         this.beginKey = response.str_begin;
         int count = NumberUtils.toInt(response.count);
         int allCount = NumberUtils.toInt(response.all_count);
         if (allCount < count) {
            this.view.setNoMoreData(true);
         }
      }
   }

   @Override
   public void setMktType(String mktType) {
      if (TextUtils.isEmpty(mktType)) {
         // Null or empty input falls back to "mkt_all".
         mktType = "mkt_all";
      }

      this.marketType = mktType;
      // Forwarded so that conditionPanel uses the same market; no reload starts here.
      this.conditionPanel.setMktType(mktType);
   }
}
