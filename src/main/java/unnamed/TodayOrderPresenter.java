/*
 * Drives a today's-orders list screen: it builds request parameters from the selected market,
 * sends them through a debounced request channel, and turns each response into list rows via
 * orderManager, an empty view or error text. While handling a response it collects stock codes
 * into rdsStockCodes and odsStockCodes and subscribes them, and later price pushes reach
 * updatePrices, which rewrites matching rows. Paging state lives in nextPageKey: reloadFirstPage
 * clears it, updatePagingInfo sets it from responses when paging is on, and refresh sends it to
 * fetch the next page. setEmptyText must set marketType before requests, because
 * buildRequestParams and the cancel dialog derive market codes from it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.IMarketModuleService;
import com.fennoto.module.dataservice.socket.request.TodayOrderRequestParams;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TodayOrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradebase.mvp.base.BaseAnPanPresenter;
import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;
import com.fennoto.module.tradebase.mvp.repository.ODSQuotesRepository;
import com.fennoto.module.tradebase.mvp.repository.QuoteCacheMap;
import com.fennoto.module.tradebase.mvp.repository.TodayOrderDebounceRequest;
import com.fennoto.module.tradebase.utils.USAOptionUtils;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.TextItemInfo;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TodayOrderPresenter extends OrderListView {

    /**
     * Compared against "todayOrderPage" in showOrderTips and "orderPage" in onPause to choose how
     * the market prompt is shown; it is also prefixed to log lines and request tags.
     */
    public String pageType;
    public String marketType;
    /**
     * Holds full stock codes (String) for last-price subscription; registerOrderPrice appends to
     * it, and isRegisterRds checks it to avoid adding a code twice.
     */
    public ArrayList rdsStockCodes = new ArrayList();
    /**
     * Holds full codes of US options, subscribed through ODSQuotesRepository rather than the
     * market module service.
     */
    public ArrayList odsStockCodes = new ArrayList();

    public TodayOrderView pageView;
    public BaseOrderRowsPresenter orderManager;
    public BaseOrderStatusPresenter orderStatusPresenter;
    public BaseAnPanPresenter anPanPresenter;

    /**
     * 报价用的服务
     */
    public IMarketModuleService marketModuleService;

    /**
     * Paging cursor taken from response.str_begin; an empty value means the next request starts at
     * the first page.
     */
    public String nextPageKey = "";
    /**
     * These three flags are reset at the start of each non-empty response, set by checkAnPanFlags
     * and read by showOrderTips.
     */
    public boolean hasTgmOrder = false;
    public boolean hasHuiliOrder = false;
    public boolean hasThirdAnPanOrder = false;

    /**
     * Wires the row manager, status checker and AnPan helper from factories; marketModuleService
     * is left null until subscribeRdsPrices first needs it.
     */
    public TodayOrderPresenter(TodayOrderView todayOrderView, String pageType) {
        this.pageView = todayOrderView;
        this.pageType = pageType;
        orderManager = OrderQueryPresenterFactory.createOrderManager(todayOrderView, pageType);
        orderStatusPresenter = TradeBasePresenterFactory.getOrderStatusPresenter();
        anPanPresenter = TradeBasePresenterFactory.createAnPanPresenter();
    }


    /**
     * 订阅RDS股票价格,再订阅期权ODS价格
     */
    public void subscribeRdsPrices() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("今日订单" + "  " + "订阅价格");
        // When there are no RDS codes the service is never looked up, so marketModuleService can
        // stay null; clearList checks for that before unsubscribing.
        if (rdsStockCodes != null && !rdsStockCodes.isEmpty()) {
            if (marketModuleService == null) {
                marketModuleService = ServiceLocator.getInstance().getService(IMarketModuleService.class);
            }
            // Registers the whole list collected so far, not only the codes added by the latest
            // response.
            marketModuleService.registerLastPrice(null, rdsStockCodes);
            buffer.append("RDS股票 ");
            for (int i = 0; i < rdsStockCodes.size(); i++) {
                buffer.append(((String) rdsStockCodes.get(i)));
                buffer.append(",");
            }
        }
        AppLogger.debug(pageType + buffer.toString());
        // Always chained, so ODS codes are subscribed even when the RDS list is empty.
        subscribeOdsPrices();
    }

    public void subscribeOdsPrices() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("今日订单" + "  " + "订阅期权ODS价格");
        if (odsStockCodes != null && !odsStockCodes.isEmpty()) {
            ODSQuotesRepository.INSTANCE.registerODSPrice(odsStockCodes);
            for (int i = 0; i < odsStockCodes.size(); i++) {
                buffer.append(((String) odsStockCodes.get(i)));
                buffer.append(",");
            }
        }
        AppLogger.debug(pageType + buffer.toString());
    }

    /**
     * 请求今日订单
     */
    public void requestTodayOrders(TodayOrderRequestParams params, PageLoadingBean loadingBean) {
        //检查登录和连接
        BaseResult checkResult = ResponseHandler.checkLoginConnect();
        // When login or connection fails, the refresh indicator is stopped and an event carrying
        // the current broker key and the page label is posted, so listeners can react; no request
        // is sent.
        if(!checkResult.result){
            pageView.finishRefresh();
            AppLogger.warn("今日订单,"+checkResult.errMsg);
            StringPair stringPair = new StringPair(BrokerAccountSession.getCurrentKey(), "今日订单");
            EventBus.getDefault().post(stringPair);
            return;
        }
        if (loadingBean.isShowLoading) {
            pageView.showLoadingDialog();
        }
        AppLogger.debug("请求 今日订单 from = " + loadingBean.from);
        //步入缓冲池
        TodayOrderDebounceRequest.RequestInfo request = new TodayOrderDebounceRequest.RequestInfo(params, loadingBean);
        // The response handler takes its parameters from the response's own request info rather
        // than the captured params, so results are matched to the request that actually produced
        // them after debouncing.
        TodayOrderDebounceRequest.INSTANCE.request(request, new TodayOrderDebounceRequest.FlowReceiver() {
            @Override
            public void onReceive(TodayOrderDebounceRequest.ResponseValue requestValue) {
                TodayOrderRequestParams realParams = requestValue.getRequestInfo().getRequestParams();
                TodayOrderInfoResp realResp = requestValue.getResponseInfo();
                handleOrderResponse(realParams, realResp);
            }
        });

    }

    /**
     * Routes one response: the refresh indicator stops first so it ends even on a null response,
     * paging info is updated before validity is checked, and the cancel button is refreshed
     * through onResume at the end; a null response returns before that refresh.
     */
    public void handleOrderResponse(TodayOrderRequestParams params, TodayOrderInfoResp response) {
        pageView.finishRefresh();
        if (response == null) return;
        updatePagingInfo(response);
        boolean validResp = ResponseHandler.handleRespone(response);
        if (validResp) {
            boolean noEmptyList = TodayOrderInfoResp.isNotNull(response);
            if (noEmptyList) {
                List<OrderInfoResp> list = response.records.row;
                orderManager.handleConditionOrderResponse(params, list, false);
                // Flags are cleared per response so tips reflect only the orders in the current
                // list.
                hasTgmOrder = false;
                hasHuiliOrder = false;
                hasThirdAnPanOrder = false;
                for (OrderInfoResp rowResp : list) {
                    // Only rows from supported markets get price subscriptions, but every row is
                    // still checked for AnPan flags.
                    if (MarketCodeUtils.isSupportedMarket(rowResp.market_code)) {
                        String itemType = rowResp.quotationInfo.itemType;
                        registerOrderPrice(rowResp,itemType);
                    }
                    checkAnPanFlags(rowResp);
                }
                // Tips and subscriptions run after the whole list is scanned, so they see all
                // flags and codes from this response.
                showOrderTips();
                subscribeRdsPrices();
            } else {
                // An empty list is still passed to the manager so previously shown rows are
                // replaced, then the empty view is shown.
                orderManager.handleConditionOrderResponse(params, new ArrayList(), false);
                pageView.updateData(new ArrayList());
                pageView.showEmptyView(ResourceUtils.getString2(R.string.btrade_zanwu_dingdan));
            }
        } else {
            handleErrorResponse(params, response);
        }
        //刷新撤单按钮状态
        onResume();
    }

    //有安盘订单时显示券商提示
    public void showOrderTips() {
        // hasThirdAnPanOrder opens this block but adds no text or broker digit, so in that case
        // only the market tip is shown or an event with an empty broker string is posted.
        if (hasTgmOrder || hasHuiliOrder || hasThirdAnPanOrder) {
            StringBuffer messageBuffer = new StringBuffer();
            StringBuffer brokerBuffer = new StringBuffer();
            if (hasHuiliOrder) {
                messageBuffer.append(ResourceUtils.getString2(R.string.btrade_broker_market_huili_prompt));
                messageBuffer.append("\n");
                // The broker string concatenates one digit per broker in a fixed order: Huili adds
                // "1" and TGM adds "2", so both together give "12".
                brokerBuffer.append("1");
            }
            if (hasTgmOrder) {
                messageBuffer.append(ResourceUtils.getString2(R.string.btrade_broker_market_tgm_prompt));
                messageBuffer.append("\n");
                brokerBuffer.append("2");
            }
            String broker = brokerBuffer.toString();
            String message = messageBuffer.toString();
            String marketTitle = MarketUtils3.getMarketTip(marketType);
            message = message + marketTitle;
            // On the "todayOrderPage" page the combined message goes straight into the view; other
            // pages receive it through a BrokerPromptEvent instead, never both.
            if (TextUtils.equals(pageType, "todayOrderPage")) {
                pageView.setMarketPower(message, true);
                return;
            }
            EventBus.getDefault().post(new BrokerPromptEvent(broker));
        }
    }

    public void resetListState() {
        pageView.setGuideVisibility(0);
    }

    /**
     * 更新分页信息
     */
    public void updatePagingInfo(BaseResponse response) {
        // Only runs with paging enabled. Example: count 20 and all_count 7 give 7 < 20, so the
        // view is told there is no more data.
        if (response != null && OrderPageConfig.getInstance().pagingEnabled) {
            nextPageKey = response.str_begin;
            int pageSize = NumberUtils.toInt(response.count);
            int orderSize = NumberUtils.toInt(response.all_count);
            if (orderSize < pageSize) {
                pageView.setNoMoreData(true);
            }
        }
    }


    /**
     * 撤单按钮点击
     */
    @Override
    public void setItemText(View itemView, String text) {
        //防重复点击,1秒钟只响应一次
        if (Throttle.isRepeatClick(itemView.getId())) {
            AppLogger.warn("撤单,1秒钟只响应一次");
            return;
        }
        //撤单窗
        CancelOrderData cancelOrder = new CancelOrderData();
        // Builds a cancel-all request rather than a single order: the order id is a single space,
        // the market code comes from marketType and conditional orders are excluded with "N".
        cancelOrder.orderInfo.order_id = " ";
        cancelOrder.cancelAllParams.market_code = getMarketCode(marketType);
        cancelOrder.cancelAllParams.conditional_order="N";
        TradeService cancelOrderPresenter = TradeBasePresenterFactory.createTradeService(pageView);
        // The tag passed here is pageType plus "_TodayOrder", so the dialog can tell which list
        // opened it.
        cancelOrderPresenter.requestQuote(itemView.getContext(), pageType + "_TodayOrder","", cancelOrder, null);
    }

    @Override
    public void bindItemView(View v) {
        Bundle data = new Bundle();
        // Passes the current market type in a bundle under "data" so the history screen can open
        // on the same market.
        data.putString("mktType", marketType);
        RouterUtils.navigateWithBundle("/tradeOrderManage/CommHistoryOrderRecordActivity", "data", data);
    }

    @Override
    public void bindCell(View itemView, int textIndex, String text, ItemHolder holder) {
        orderManager.onItemClick(itemView, textIndex, text, holder);
    }


    /**
     * 先显示缓存的今日订单
     */
    @Override
    public void showLoading(Context context, PageLoadingBean loadingBean) {
        // Fills the list from orders cached in the user session before the network reply arrives,
        // setting each stock name from the quote cache.
        List<OrderInfoResp> cacheOrders = new ArrayList<>();
        TradeUserSession currentSession = TradeUserSession.getCurrent();
        Map<String, OrderInfoResp> ordersMap = currentSession.getOrderInfos();
        for (Map.Entry<String, OrderInfoResp> orderInfoRespEntry : ordersMap.entrySet() ) {
            OrderInfoResp cacheOrder = orderInfoRespEntry.getValue();
            cacheOrder.stock_name = QuoteCacheMap.INSTANCE.getStockName(cacheOrder.market_code, cacheOrder.stock_code);
            cacheOrders.add(cacheOrder);
        }
        // The manager is called with the cache flag true only when at least one cached order
        // exists; otherwise the list stays as it is until a response arrives.
        if (!cacheOrders.isEmpty()) {
            TodayOrderRequestParams request = buildRequestParams();
            orderManager.handleConditionOrderResponse(request, cacheOrders, true);
            AppLogger.warn("今日订单,创建页面,onFirstLoading 先显示缓存");
        }
    }


    /**
     * 重新加载第一页
     */
    @Override
    public void updateLoading(PageLoadingBean loadingBean) {
        String loadFrom = loadingBean.from;
        if (!TextUtils.isEmpty(loadFrom)) {
            /**
             * 开启分页加载且页面可见时,不刷新
             */
            if (OrderPageConfig.getInstance().pagingEnabled && loadFrom.contains("onResume")) {
                AppLogger.warn("今日订单页面 分页加载 页面可见,不刷新");
                return;
            }
            // These two checks only log; edit or cancel success still continues to reloadFirstPage
            // below.
            if (OrderPageConfig.getInstance().pagingEnabled && loadFrom.contains("EventEditOrderOK")) {
                AppLogger.warn("今日订单页面,改单成功,开启分页加载,不刷新列表");
            }
            if (OrderPageConfig.getInstance().pagingEnabled && loadFrom.contains("EventCancelOrderOK")) {
                AppLogger.warn("今日订单页面,撤单成功,开启分页加载,不刷新列表");
            }
            loadFrom.contains("onRefresh");

        }
        // Every path that gets here reloads from the first page, which resets paging state.
        reloadFirstPage(loadingBean);
    }

    @Override
    public void refresh() {
        TodayOrderRequestParams request = buildRequestParams();
        // Sends the stored cursor so the server returns the page after the last one received.
        request.str_begin = TextUtils.isEmpty(nextPageKey) ? "" : nextPageKey;
        PageLoadingBean loading = new PageLoadingBean(false , pageType+"LoadMore");
        requestTodayOrders(request, loading);
    }

    @Override
    public List getItems() {
        // Returns the four column headers in display order; as a side effect it resets the list
        // guide when autoResetList is on.
        List originTabMenuss = new ArrayList();
        TextItemInfo firstColumn = new TextItemInfo(ResourceUtils.getString2(R.string.btrade_fangxaing_zhuagntai));
        originTabMenuss.add(firstColumn);
        TextItemInfo secondColumn = new TextItemInfo(ResourceUtils.getString2(R.string.btrade_mingchengdaima));
        originTabMenuss.add(secondColumn);
        TextItemInfo thirdColumn = new TextItemInfo(ResourceUtils.getString2(R.string.btrade_xianjia_weituojia));
        originTabMenuss.add(thirdColumn);
        TextItemInfo fourthColumn = new TextItemInfo(ResourceUtils.getString2(R.string.btrade_weituo_chengjiaoliang));
        originTabMenuss.add(fourthColumn);
        if (OrderPageConfig.getInstance().autoResetList) {
            resetListState();
        }
        return originTabMenuss;

    }

    /**
     * True when the code is in either subscription list, so it covers both RDS and ODS codes
     * despite the name.
     */
    public boolean isRegisterRds(String stockcode) {
        boolean isSubscribeRdsPrice = rdsStockCodes == null ? false : rdsStockCodes.contains(stockcode);
        boolean isSubscribeOdsPrice = odsStockCodes == null ? false : odsStockCodes.contains(stockcode);
        return (isSubscribeRdsPrice || isSubscribeOdsPrice);
    }

    @Override
    public void onResume() {
        /**
         * 判断列表里面的订单是否可撤单,设置撤单按钮
         */
        List<OrderInfoResp> tradeItemHolders = orderManager.getAdapterItems();
        // The adapter items are saved to the session before the oversea check, so this happens for
        // every market.
        TradeUserSession.getCurrent().setHistoryList(tradeItemHolders);
        if (!TradeOrderConfig.getDefaultInstance().isOverseaMarket) {
            return;
        }
        boolean visible = false;
        if (tradeItemHolders != null) {
            for (OrderInfoResp tradeItem : tradeItemHolders) {
                // The cancel button is enabled as soon as one row in the selected market can be
                // cancelled; the loop stops at the first match.
                if (MarketCodeUtils.matchesMarketFilter(marketType , tradeItem.market_code)
                        && orderStatusPresenter.isSupportCancelOrder(tradeItem, pageType).result) {
                    visible = true;
                    break;
                }
            }
        }
        if (visible) {
            // Enabled and disabled states use different colors and icons; the disabled state also
            // has a separate night icon.
            int cancelColor = ResourceUtils.getColor2(R.color.jyb_base_color_308);
            pageView.setButtonStyle(visible, cancelColor, R.drawable.tradecomm_chexiao, R.drawable.tradecomm_chexiao);
        } else {
            int cancelColor = ResourceUtils.getColor2(ThemeManager.getInstance().getTextColorRes());
            pageView.setButtonStyle(visible, cancelColor, R.drawable.tradecomm_chexiao_noclick, R.drawable.tradecomm_chexiao_noclick_night);
        }
    }

    @Override
    public void onPause() {
        String currentMarketTitle = MarketUtils3.getMarketTip(marketType);
        // The prompt is shown as not visible only on the "orderPage" page; every other page type
        // passes true.
        if (TextUtils.equals(pageType, "orderPage")) {
            pageView.setMarketPower(currentMarketTitle, false);
        } else {
            pageView.setMarketPower(currentMarketTitle, true);
        }
    }

    @Override
    public void setEmptyText(String mktType) {
        // Must run before any request: buildRequestParams and getMarketCode map this value, and an
        // unknown or null type maps to an empty market code.
        marketType = mktType;
        orderManager.setMktType(marketType);
    }

    /**
     * 标题筛选条件 样式展示
     *
     * @param titleView
     */
    @Override
    public void styleTitle(TextView titleView) {
        // Counts come from all rows held by the manager, so the menu shows totals whatever filter
        // is active.
        List<PopWindowsBean> stateItems = getPopStateItems(titleView, orderManager.getConditionItems());
        CommListPopup listPopup = new CommListPopup(titleView.getContext(), stateItems, new CommListPopup.OnPopItemSelectListener() {
            @Override
            public boolean onItemSelected(int position, PopWindowsBean item) {

                // The chosen item's value (for example "waitOrder") becomes the manager's filter,
                // then the rows it returns are shown, or the empty view if none remain.
                orderManager.setPageTitle((String) item.value);
                List<ItemHolder> list = orderManager.getAllItems();
                if (list.isEmpty()) {
                    pageView.updateData(new ArrayList());
                    pageView.showEmptyView(ResourceUtils.getString2(R.string.btrade_zanwu_dingdan));
                } else {
                    pageView.showEmptyView("");
                    pageView.updateData(list);
                }
                return true;
            }


        });
        // Drops the menu below the title, shifted 10 dp right and 20 dp up.
        listPopup.showDropDownAdaptive(titleView, DisplayMetricsUtils.dpToPx(10.0F), -DisplayMetricsUtils.dpToPx(20.0F), Gravity.BOTTOM);
    }

    @Override
    public void clearList() {
        try {
            StringBuffer buffer = new StringBuffer();
            buffer.append("今日订单" + " " + "取消订阅" + " " + "价格");
            // ODS codes are unsubscribed only when the list has entries.
            if (odsStockCodes != null && !odsStockCodes.isEmpty()) {
                ODSQuotesRepository.INSTANCE.unRegisterODSPrice(odsStockCodes);
                buffer.append("期权ODS ");
                for (int i = 0; i < odsStockCodes.size(); i++) {
                    buffer.append(((String) odsStockCodes.get(i)));
                    buffer.append(",");
                }
            }
            buffer.append("--RDS股票, ");
            // RDS codes are unsubscribed only if the service was ever looked up; the lists
            // themselves are not emptied here.
            if (rdsStockCodes != null && marketModuleService != null) {
                marketModuleService.unRegisterLastPrice(rdsStockCodes);
                for (int i = 0; i < rdsStockCodes.size(); i++) {
                    buffer.append(((String) rdsStockCodes.get(i)));
                    buffer.append(",");
                }
            }
            AppLogger.debug(pageType + buffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void setFilter(KeyValuePair filter) {
        orderManager.handleEvent(filter);
    }

    @Override
    public void updatePrices(List list, String stockcode, float nowPrice_TGM) {
        // The parameter named nowPrice_TGM is the pushed price for every order type. Pushes for
        // unsubscribed codes and prices of zero or below are ignored.
        if (isRegisterRds(stockcode) && list != null && nowPrice_TGM > 0) {
            //刷新本页面

            for (int i = 0; i < list.size(); i++) {
                ItemHolder itemHold = (ItemHolder) list.get(i);
                if (itemHold != null) {
                    OrderTradeInfo tradeInfo = itemHold.tradeInfo;
                    if (tradeInfo != null) {
                        String marketCode = tradeInfo.marketCode;
                        String stockCode = tradeInfo.stockCode;
                        // The row's code is built the same way as in registerOrderPrice, so it
                        // matches the code the push was subscribed under.
                        String rdsStockCode =  MarketCodeUtils.buildFullCode(stockCode, marketCode);
                        if (anPanPresenter.isAnPanOrder(tradeInfo.orderInfo)) {
                            rdsStockCode = anPanPresenter.getStockCodeJybByOrderInfo(tradeInfo.orderInfo);
                        }
                        if (TextUtils.equals(rdsStockCode, stockcode)) {
                            // The old price is read from the field that matches the order kind:
                            // TGM AnPan orders use nowPrice_TGM, FuTu AnPan orders use
                            // nowPrice_FuTu, and everything else uses nowPrice.
                            float oldPrice;
                            if(anPanPresenter.isAnPanOrder(tradeInfo.orderInfo)){
                                if(anPanPresenter.isTGMAnPanOrder(tradeInfo.orderInfo)){
                                    oldPrice = tradeInfo.quotation.nowPrice_TGM;
                                }else if(anPanPresenter.isFuTuAnPanOrder(tradeInfo.orderInfo)){
                                    oldPrice = tradeInfo.quotation.nowPrice_FuTu;
                                }else {
                                    oldPrice = tradeInfo.quotation.nowPrice;
                                }
                            }else{
                                oldPrice = tradeInfo.quotation.nowPrice;
                            }
                            //现价一致时不刷新
                            if (nowPrice_TGM != oldPrice) {
                                //刷新价格
                                if(anPanPresenter.isAnPanOrder(tradeInfo.orderInfo)){
                                    // The new price is written back to the same field it was read
                                    // from, keeping later comparisons consistent.
                                    if(anPanPresenter.isTGMAnPanOrder(tradeInfo.orderInfo)){
                                        tradeInfo.quotation.nowPrice_TGM = nowPrice_TGM;
                                    }else if(anPanPresenter.isFuTuAnPanOrder(tradeInfo.orderInfo)){
                                        tradeInfo.quotation.nowPrice_FuTu = nowPrice_TGM;
                                    }else {
                                        tradeInfo.quotation.setNowPrice(nowPrice_TGM);
                                    }
                                }else{
                                    tradeInfo.quotation.setNowPrice(nowPrice_TGM);
                                }
                                String itemType = tradeInfo.quotation.itemType;
                                itemHold.nowPriceOrQty.text = TradeNumberFormatUtils.formatPriceCut(String.valueOf(nowPrice_TGM), true, marketCode, itemType);
                                // The loop does not stop after a match, so each row with the same
                                // code is refreshed individually.
                                pageView.updateOrderList(list, i);
                                AppLogger.info(pageType + ",RDS订阅," + stockcode + ",刷新今日订单列表" + marketType);
                            } else {
                                AppLogger.info(pageType + ",RDS订阅," + stockcode + ",现价一致" + oldPrice + " ,不刷新今日订单列表" + marketType);
                            }
                        }
                    }
                }
            }

        }
    }


    //委托推送
    @Override
    public void showOrderNotify(TodayOrderNotify todayOrderNotify) {
        // The manager handles the order push and calls back with status text, which triggers
        // updateLoading with a push label; the paging rules in updateLoading therefore apply to
        // pushes too.
        DataCallBack realSend = new DataCallBack() {
            @Override
            public void onCallBack(Object text) {
                String pushText = (String) text;
                sendPushLoading(pushText);
            }

            public void sendPushLoading(String orderStatusText) {
                updateLoading(new PageLoadingBean(false, "委托推送" + orderStatusText, marketType, todayOrderNotify.brokerKey));

            }
        };
        orderManager.pushOrderStatus(pageType, todayOrderNotify, realSend);
    }

    //成交推送
    @Override
    public void showTradedMsg(OrderTradedMsgInfo info) {
        // Same flow as showOrderNotify but for trade fills, using the fill's broker key.
        DataCallBack traded_realSend = new DataCallBack() {
            @Override
            public void onCallBack(Object text) {
                String pushText = (String) text;
                sendPushLoading(pushText);
            }

            public void sendPushLoading(String textType) {
                updateLoading(new PageLoadingBean(false, "成交推送" + textType, marketType, info.brokerKey));
            }
        };
        orderManager.pushOrderTraded(pageType, info, traded_realSend);


    }

    public void registerOrderPrice(OrderInfoResp orderInfoResp,String itemType) {
        String stockCode = orderInfoResp.stock_code;
        String market_code = orderInfoResp.market_code;
        // AnPan orders are keyed by the AnPan helper's code rather than the built full code,
        // matching how updatePrices looks them up.
        String stockCodeJyb = MarketCodeUtils.buildFullCode(stockCode, market_code);
        if (anPanPresenter.isAnPanOrder(orderInfoResp)) {
            stockCodeJyb = anPanPresenter.getStockCodeJybByOrderInfo(orderInfoResp);
        }
        boolean isSubscribeRdsPrice = isRegisterRds(stockCodeJyb);
        // A code already in either list is skipped, which keeps both lists free of duplicates.
        if (!isSubscribeRdsPrice) {
            if(anPanPresenter.isAnPanOrder(orderInfoResp)){
                // AnPan orders go to RDS only when the helper accepts the stock; they never go to
                // the ODS list.
                if(anPanPresenter.isAnPanStock(stockCode, market_code)){
                    rdsStockCodes.add(stockCodeJyb);
                }
            }else{
                // US options go to ODS; other stocks go to RDS only when MarketUtils3 allows
                // subscribing them.
                if (USAOptionUtils.INSTANCE.isUSAOption(market_code)) {
                    odsStockCodes.add(stockCodeJyb);
                } else {
                    if (MarketUtils3.isSubscribeAllowed(false, market_code, stockCode, itemType)) {
                        rdsStockCodes.add(stockCodeJyb);
                    }
                }
            }
        }
    }

    public List<PopWindowsBean> getPopStateItems(TextView titleView, List<ItemHolder> allItems) {
        int allOrderCount = 0;
        int waitOrderCount = 0;
        int tradedOrderCount = 0;
        int cancelOrderCount = 0;

        if (allItems != null) {
            allOrderCount = allItems.size();
            // Statuses are checked in order wait, traded, cancel, so each row lands in at most one
            // bucket; a row matching none is counted only in the total. Example: 5 rows with 2
            // waiting, 1 traded and 1 cancelled show 5, 2, 1 and 1.
            for (int i = 0; i < allItems.size(); i++) {
                OrderInfoResp orderInfo = allItems.get(i).tradeInfo.orderInfo;
                if (orderStatusPresenter.isWaitOrder(orderInfo)) {
                    waitOrderCount++;
                } else if (orderStatusPresenter.isTradedOrder(orderInfo)) {
                    tradedOrderCount++;
                } else if (orderStatusPresenter.isCancelOrder(orderInfo)) {
                    cancelOrderCount++;
                }
            }
        }
        List<PopWindowsBean> items = new ArrayList<>();
        items.add(new PopWindowsBean("TodayOrderType", ResourceUtils.getString2(R.string.btrade_quanbu) + "(" + allOrderCount + ")", "allOrder"));
        items.add(new PopWindowsBean("TodayOrderType", ResourceUtils.getString2(R.string.btrade_daichengjiao) + "(" + waitOrderCount + ")", "waitOrder"));
        items.add(new PopWindowsBean("TodayOrderType", ResourceUtils.getString2(R.string.btrade_yichengjiao) + "(" + tradedOrderCount + ")", "finishOrder"));
        items.add(new PopWindowsBean("TodayOrderType", ResourceUtils.getString2(R.string.btrade_yichedan) + "(" + cancelOrderCount + ")", "cancelOrder"));
        for (int i = 0; i < items.size(); i++) {
            String allTitles = titleView.getText().toString();
            PopWindowsBean popWindowsBean = items.get(i);
            // An entry whose name appears in the current title text is marked as selected by
            // storing a color resource id.
            if (allTitles.contains(popWindowsBean.name)) {
                int color = R.color.broker_blue_308_color;
                popWindowsBean.textColor = (color);
            }
        }

        return items;
    }

    public TodayOrderRequestParams buildRequestParams() {
        TodayOrderRequestParams params = new TodayOrderRequestParams();
        // Maps mkt_hk, mkt_usa and mkt_zht to broker market codes; mkt_all and any other value
        // give an empty code.
        params.market_code = TextUtils.equals(marketType, "mkt_hk") ? BrokerTradeConfig.marketHk :
                TextUtils.equals(marketType, "mkt_usa") ? BrokerTradeConfig.marketUsa :
                        TextUtils.equals(marketType, "mkt_zht") ? BrokerTradeConfig.marketCn :
                                TextUtils.equals(marketType, "mkt_all") ? "" : "";

        params.order_type = "1";
        // With ignoreMarketFilter on, both market and order type are cleared so the request covers
        // all markets.
        if (OrderPageConfig.getInstance().ignoreMarketFilter) {
            //忽略市场,请求全部
            params.market_code = "";
            params.order_type = "";
        }
        if (OrderPageConfig.getInstance().pagingEnabled) {
            // The page size is only sent with paging on; otherwise count is left at its default.
            params.count = (OrderPageConfig.getInstance().pageSize);
        }
        return params;
    }

    public void checkAnPanFlags(OrderInfoResp rowResp) {
        // Returns early once all three flags are set, since nothing more can change.
        if (hasTgmOrder && hasHuiliOrder && hasThirdAnPanOrder) return;
        if (!anPanPresenter.isAnPanOrder(rowResp)) return;
        // Only AnPan orders are checked, and each routing id sets at most one flag.
        if (TextUtils.equals(rowResp.routing_id, BrokerTradeConfig.brokerTgm)) {
            hasTgmOrder = true;
        } else if (TextUtils.equals(rowResp.routing_id, BrokerTradeConfig.brokerVc)) {
            hasHuiliOrder = true;
        } else if (TextUtils.equals(rowResp.routing_id, BrokerTradeConfig.brokerFutu)) {
            hasThirdAnPanOrder = true;
        }

    }

    public void reloadFirstPage(PageLoadingBean loadingBean) {
        // Clears the no-more-data state and the cursor so the next refresh continues after this
        // first page.
        pageView.setNoMoreData(false);
        nextPageKey = "";
        loadingBean.curPageType = "todayOrderPageFragment";
        loadingBean.mktType = marketType;
        TodayOrderRequestParams request = buildRequestParams();
        requestTodayOrders(request, loadingBean);
    }

    public String getMarketCode(String mktType) {
        // Same market mapping as buildRequestParams, without the ignoreMarketFilter override.
        return TextUtils.equals(mktType, "mkt_hk") ? BrokerTradeConfig.marketHk :
                TextUtils.equals(mktType, "mkt_usa") ? BrokerTradeConfig.marketUsa :
                        TextUtils.equals(mktType, "mkt_zht") ? BrokerTradeConfig.marketCn : "";
    }

    /**
     * 处理错误响应
     */
    public void handleErrorResponse(TodayOrderRequestParams params, TodayOrderInfoResp response) {
        String result = response.result;
        String errorKey = "local_error";
        // The local error ending in "_17" is only logged, leaving the list and view unchanged.
        if (result != null && TextUtils.equals(result, errorKey + "_17")) {
            AppLogger.warn(response.result);
        } else {
            List allItems = orderManager.getAllItems();
            //列表为空时显示居中文案,否则toast
            if (allItems == null || allItems.isEmpty()) {
                String emptyText = ResourceUtils.getString2(R.string.btrade_error_code_11);
                if (response.result != null && !response.result.contains(errorKey)) {
                    emptyText = TextUtils.isEmpty(response.errMsg) ? response.result : response.errMsg;
                }
                pageView.updateData(new ArrayList());
                pageView.showEmptyView(emptyText);
            } else {
                // With rows already shown they are kept, and only non-local errors raise a toast.
                if (response.result != null && !response.result.contains(errorKey)) {
                    String resultText = TextUtils.isEmpty(response.errMsg) ? response.result : response.errMsg;
                    pageView.showToastString(resultText);
                }
            }

            AppLogger.warn("execTodayOrder" + response.result + "," + response.errMsg);
        }
    }
}
