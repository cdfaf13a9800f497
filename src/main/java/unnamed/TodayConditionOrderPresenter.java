/*
 * Drives the page of today's conditional orders. It fills the list from the session's cached
 * orders on first load and requests pages through the shared TodayOrderDebounceRequest. Replies go
 * to handleOrderResponse, which updates paging, hands rows to conditionHelper and restyles the
 * cancel-all button. While paging is on, refreshes triggered by resume, edit or cancel events are
 * skipped; status and trade pushes go through conditionHelper and return as refreshes. mktType
 * sets the market code for requests and the cancel-all filter, and nextBegin carries the paging
 * cursor from reload to onLoadMore.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennoto.module.dataservice.socket.request.TodayOrderRequestParams;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TodayOrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;
import com.fennoto.module.tradebase.mvp.repository.TodayOrderDebounceRequest;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 今日条件单
 */
public class TodayConditionOrderPresenter extends BaseListPresenter {
    public String mktType; //今日委托传入的市场种类 mkt_all/mkt_hk/mkt_usa/mkt_zht

    public BaseOrderStatusPresenter orderStatusPresenter;
    public ConditionOrderView view;

    /**
     * Paging cursor from the last reply; reload clears it and onLoadMore sends it as begin.
     */
    public String nextBegin;
    public String pushAccount;
    public String pageName;
    /**
     * Holds the condition order lists and builds the adapter items; it is created for the
     * todayConditionOrderPage function.
     */
    public BaseOrderListPresenter conditionHelper;

    public TodayConditionOrderPresenter(ConditionOrderView view, String pageName) {
        this.view = view;
        this.pageName = pageName;
        conditionHelper = OrderQueryPresenterFactory.createConditionHelper(view, "todayConditionOrderPage");
        orderStatusPresenter = TradeBasePresenterFactory.getOrderStatusPresenter();
    }

    @Override
    public void onCancelClick(View view, String tag) {
        // Clicks are throttled per view id, so a quick repeat tap is dropped and only logged.
        if (Throttle.isRepeatClick(view.getId())) {
            AppLogger.info("撤单,1秒钟只响应一次");
            return;
        }

        // The cancel request carries a blank order id and cancel-all parameters with
        // conditional_order set to Y and the market code from toMarketCode, which is empty for
        // mkt_all.
        CancelOrderData data = new CancelOrderData();
        data.orderInfo.order_id = " ";
        data.cancelAllParams.market_code = toMarketCode(mktType);
        data.cancelAllParams.conditional_order = "Y";

        // The parameter view shadows the field, so view.getContext() comes from the clicked
        // widget, while this.view is the page view.
        TradeBasePresenterFactory.createTradeService(this.view).requestQuote(view.getContext(), pageName + "_todayConditionOrderPage", "", data, null);
    }

    @Override
    public void onHistoryClick(View view, String tag) {
        // The history page receives the same market type and a from marker for history condition
        // orders.
        Bundle bundle = new Bundle();
        bundle.putString("mktType", mktType);
        bundle.putString("from", "HistroyConditionOrder");
        RouterUtils.navigateWithBundle("/tradeOrderManage/CommHistoryOrderRecordActivity", "data", bundle);
    }

    @Override
    public void onTriggerTypeClick(TextView textView, String tag) {
        conditionHelper.showTriggerTypeDialog(pageName, textView, null);
    }

    /**
     * 进入条件单时,初始化时先显示缓存
     */
    @Override
    public void onFirstLoading(Context context, PageLoadingBean pageLoadingBean) {
        // Copies every cached OrderInfoResp from the session; the map keys are not used.
        List<OrderInfoResp> cacheConditionList = new ArrayList<>();
        Map<String, OrderInfoResp> orderInfos = TradeUserSession.getCurrent().getOrderInfos();
        Iterator iter = orderInfos.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            OrderInfoResp orderInfoResp = (OrderInfoResp) entry.getValue();
            cacheConditionList.add(orderInfoResp);
        }

        // With an empty cache this returns without touching pageLoadingBean, so the loading flag
        // stays as the caller set it.
        if (!cacheConditionList.isEmpty()) {
            // Cached rows are shown, so the loading flag on this bean is cleared; requestOrders
            // shows its dialog only when the flag is set.
            pageLoadingBean.isShowLoading = false;
            TodayOrderRequestParams requestParams = buildRequestParams();
            // true marks the rows as cached; handleOrderResponse passes false for rows from the
            // server.
            conditionHelper.handleConditionOrderRespone(requestParams, cacheConditionList, true);
            AppLogger.info("今日条件订单,创建页面,onFirstLoading 先显示缓存");
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(PageLoadingBean pageLoadingBean) {
        // from names the trigger, and the contains checks run in order. With paging on, resume,
        // edit-success and cancel-success triggers keep the loaded pages. An empty from, paging
        // off or any other label, such as the push labels below, falls through to reload.
        if (!TextUtils.isEmpty(pageLoadingBean.from)) {
            if (pageLoadingBean.from.contains("onResume")) {
                if (OrderPageConfig.getInstance().pagingEnabled) {
                    AppLogger.error("今日条件订单 分页加载,onResume页面可见,不刷新");
                    return;
                }
            } else if (pageLoadingBean.from.contains("EventEditOrderOK")) {
                if (OrderPageConfig.getInstance().pagingEnabled) {
                    AppLogger.error("今日条件订单 分页加载,改单成功,不刷新");
                    return;
                }
            } else if (pageLoadingBean.from.contains("EventCancelOrderOK")) {
                if (OrderPageConfig.getInstance().pagingEnabled) {
                    AppLogger.error("今日条件订单 分页加载,撤单成功,不刷新");
                    return;
                }
            } else if (pageLoadingBean.from.contains("onRefresh")) {
            }
        }

        reload(pageLoadingBean);
    }

    public void reload(PageLoadingBean pageLoadingBean) {
        // Clearing nextBegin and the no-more-data flag restarts paging from the first page.
        nextBegin = "";
        view.setNoMoreData(false);
        TodayOrderRequestParams requestParams = buildRequestParams();
        requestOrders(requestParams, pageLoadingBean);
    }

    @Override
    public void onLoadMore() {
        // Load-more builds its own bean, labelled with the page name plus LoadMore.
        PageLoadingBean data = new PageLoadingBean(false, pageName + "LoadMore");
        TodayOrderRequestParams requestParams = buildRequestParams();
        // A null or empty cursor is sent as an empty begin.
        requestParams.begin = TextUtils.isEmpty(nextBegin) ? "" : nextBegin;
        requestOrders(requestParams, data);
    }

    @Override
    public void onItemClick(View view, int position, String tag, OrderAdapterItem item) {
        if (null != item) {
            conditionHelper.handleConditionItemClick(view, position, tag, item);
        }
    }

    @Override
    public void refreshAdapter() {
        // With a null or empty list nothing is sent, so an emptied list is not pushed to the view
        // from here.
        List<OrderInfoResp> conditionList = conditionHelper.getAllConditionList();
        if (conditionList != null && !conditionList.isEmpty()) {
            List<OrderAdapterItem> items = conditionHelper.buildAdapterItemLists(conditionList);
            view.refreshOrders(items);
        }
    }

    @Override
    public void updateCancelButton() {
        int color;
        int resId;
        int nightResId;
        String funcParam;
        // The list is stored in the session before the market check, so it is saved even when the
        // button update is skipped.
        List<OrderInfoResp> conditionList = conditionHelper.getAllConditionList();
        TradeUserSession.getCurrent().setFundList(conditionList);

        // Only overseas-market setups restyle the button; otherwise it keeps its current style.
        if (!TradeOrderConfig.getDefaultInstance().isOverseaMarket) {
            return;
        }

        boolean canCancel = false;
        if (conditionList != null) {
            for (OrderInfoResp orderInfoResp : conditionList) {
                // Only orders in the selected market count, and the loop stops at the first one
                // the status presenter says can be cancelled.
                if (MarketCodeUtils.matchesMarketFilter(mktType, orderInfoResp.market_code)) {
                    //只要有一个符合条件可以撤单
                    funcParam = "todayConditionOrderPage";
                    BaseResult result = orderStatusPresenter.isSupportCancelOrder(orderInfoResp, funcParam);
                    if (true == result.result) {
                        canCancel = true;
                        break;
                    }
                }
            }
        }

        // The enabled style uses one drawable for day and night; the disabled style has a separate
        // night drawable and takes the theme's text color.
        if (canCancel) {
            resId = R.drawable.tradecomm_chexiao;
            nightResId = R.drawable.tradecomm_chexiao;
            color = ResourceUtils.getColor2(R.color.jyb_base_color_308);
            view.setOrderButtonStyle(true, color, nightResId, resId);
        } else {
            resId = R.drawable.tradecomm_chexiao_noclick;
            nightResId = R.drawable.tradecomm_chexiao_noclick_night;
            color = ResourceUtils.getColor2(ThemeManager.getInstance().getTextColorRes());
            view.setOrderButtonStyle(false, color, nightResId, resId);
        }
    }

    @Override
    public void onOrderStatusPush(TodayOrderNotify data) {
        // A null push is ignored; otherwise the helper applies it, and its callback refreshes with
        // an order-push label that matches no skip case in onRefresh, so it always reloads.
        if (null != data) {
            conditionHelper.updateOrderStatusPushNotify(data, new DataCallBack<String>() {
                @Override
                public void onCallBack(String from) {
                    TodayConditionOrderPresenter.this.onRefresh(new PageLoadingBean(false, "委托推送", mktType, pushAccount));
                }
            });
        }
    }

    @Override
    public void onOrderTradePush(OrderTradedMsgInfo msgInfo) {
        // The callback refreshes with a trade-push label, which onRefresh never skips, so the list
        // reloads from the first page.
        conditionHelper.updateOrderTradePushNotify(msgInfo, new DataCallBack<String>() {
            @Override
            public void onCallBack(String from) {
                TodayConditionOrderPresenter.this.onRefresh(new PageLoadingBean(false, "成交推送", mktType, pushAccount));
            }
        });
    }

    /**
     * mkt_hk, mkt_usa and mkt_zht map to broker market codes, while mkt_all, null or any other
     * value leaves market_code empty. order_type is "2" unless ignoreMarketFilter clears both
     * fields, and count is set to pageSize only with paging on. begin stays unset here; onLoadMore
     * sets it.
     */
    public TodayOrderRequestParams buildRequestParams() {
        TodayOrderRequestParams requestParams = new TodayOrderRequestParams();

        String marketCode = "";
        if (TextUtils.equals(mktType, "mkt_hk")) {
            marketCode = BrokerTradeConfig.marketHk;
        } else if (TextUtils.equals(mktType, "mkt_usa")) {
            marketCode = BrokerTradeConfig.marketUsa;
        } else if (TextUtils.equals(mktType, "mkt_zht")) {
            marketCode = BrokerTradeConfig.marketCn;
        } else if (TextUtils.equals(mktType, "mkt_all")) {
        }

        requestParams.market_code = marketCode;
        requestParams.order_type = "2";

        if (OrderPageConfig.getInstance().ignoreMarketFilter) {
            requestParams.market_code = "";
            requestParams.order_type = "";
        }

        if (OrderPageConfig.getInstance().pagingEnabled) {
            requestParams.count = OrderPageConfig.getInstance().pageSize;
        }

        return requestParams;
    }

    @Override
    public void setMktType(String mktType) {
        this.mktType = mktType;
        conditionHelper.setMktType(mktType);
    }

    /**
     * Same mapping as buildRequestParams, without the config overrides; used by the cancel-all
     * click.
     */
    public String toMarketCode(String mktType) {
        String marketCode = "";
        if (TextUtils.equals(mktType, "mkt_hk")) {
            marketCode = BrokerTradeConfig.marketHk;
        } else if (TextUtils.equals(mktType, "mkt_usa")) {
            marketCode = BrokerTradeConfig.marketUsa;
        } else if (TextUtils.equals(mktType, "mkt_zht")) {
            marketCode = BrokerTradeConfig.marketCn;
        }
        return marketCode;
    }

    /**
     * The refresh stops and paging updates before the rows are handled, and the cancel button is
     * restyled last, so it reads the lists after this reply was processed.
     */
    public void handleOrderResponse(TodayOrderRequestParams requestParams, TodayOrderInfoResp resp) {
        view.finishRefresh();
        updatePagination(resp);

        // Rows are used only when ResponseHandler accepts the reply and it holds records;
        // otherwise handleFailedResponse decides what to show.
        if (ResponseHandler.handleRespone(resp) && TodayOrderInfoResp.isNotNull(resp)) {
            conditionHelper.handleConditionOrderRespone(requestParams, resp.records.row, false);
        } else {
            handleFailedResponse(resp);
        }

        updateCancelButton();
    }

    public void handleFailedResponse(TodayOrderInfoResp resp) {
        List<OrderInfoResp> conditionList;
        List<OrderAdapterItem> items;
        List<OrderAdapterItem> rows;

        view.finishRefresh();

        // Coming from handleOrderResponse, an accepted reply reaches here only when it had no
        // records. This branch therefore shows an empty list with the no-orders message and posts
        // NavigationParams tagged with mktType.
        if (ResponseHandler.handleRespone(resp)) {
            items = new ArrayList<>();
            view.refreshOrders(items);
            view.showEmptyMessage(ResourceUtils.getString2(R.string.btrade_zanwu_dingdan));
            NavigationParams navigationParams = new NavigationParams(BrokerTradeConfig.marketFlagTwo, ResourceUtils.getString2(R.string.btrade_tiaojiandan), BrokerAccountSession.getCurrentKey());
            navigationParams.tag = mktType;
            EventBus.getDefault().post(navigationParams);
        } else {
            //缓存中仍有条件单时保留列表,否则清空列表并显示错误提示
            conditionList = conditionHelper.getAllConditionList();
            items = conditionHelper.buildAdapterItemLists(conditionList);
            rows = conditionHelper.filterAdapterItemLists("", items);
            if (rows != null && !rows.isEmpty()) {
                return;
            }

            items = new ArrayList<>();
            view.refreshOrders(items);
            // A reply with an error message shows it in the empty view and logs it with the
            // result; a null reply or one without a message shows a generic loading-error toast.
            if (resp != null && !TextUtils.isEmpty(resp.errMsg)) {
                view.showEmptyMessage(resp.errMsg);
                AppLogger.error("execTodayConditionOrder" + resp.result + "," + resp.errMsg);
            } else {
                view.showToastString(ResourceUtils.getString2(R.string.btrade_loading_error));
            }
        }
    }

    public void requestOrders(TodayOrderRequestParams requestParams, PageLoadingBean pageLoadingBean) {
        // If the login or connection check fails, no request is sent: the refresh stops and a
        // StringPair of the account key and page label is posted on EventBus.
        BaseResult baseResult = ResponseHandler.checkLoginConnect();
        if (!baseResult.result) {
            AppLogger.error("今日条件单," + baseResult.errMsg);
            view.finishRefresh();
            String serverType = BrokerAccountSession.getCurrentKey();
            EventBus.getDefault().post(new StringPair(serverType, "今日条件单"));
            return;
        }

        if (pageLoadingBean.isShowLoading) {
            view.showLoadingDialog();
        }

        AppLogger.debug("请求 今日条件订单 from = " + pageLoadingBean.from);
        // The reply handler uses the params carried back in responseValue rather than the local
        // requestParams.
        TodayOrderDebounceRequest.RequestInfo requestInfo = new TodayOrderDebounceRequest.RequestInfo(requestParams, pageLoadingBean);
        TodayOrderDebounceRequest.INSTANCE.request(requestInfo, new TodayOrderDebounceRequest.FlowReceiver() {
            @Override
            public void onReceive(TodayOrderDebounceRequest.ResponseValue responseValue) {
                TodayOrderRequestParams requestParams = responseValue.getRequestInfo().getRequestParams();
                TodayOrderInfoResp resp = responseValue.getResponseInfo();
                handleOrderResponse(requestParams, resp);
            }
        });
    }

    /**
     * With paging on, str_begin becomes the next cursor, and all_count below count ends paging:
     * count 20 with all_count 15 sets no more data, while 20 with 20 does not. A null reply or
     * paging off leaves both unchanged.
     */
    public void updatePagination(BaseResponse resp) {
        if (null != resp) {
            if (OrderPageConfig.getInstance().pagingEnabled) {
                nextBegin = resp.str_begin;
                int count = NumberUtils.toInt(resp.count);
                int allCount = NumberUtils.toInt(resp.all_count);
                if (allCount < count) {
                    view.setNoMoreData(true);
                }
            }
        }

    }

}
