/*
 * Builds and refreshes the detail screen for one conditional order and keeps its quote row up to
 * date. bindData stores the order in detailHolder. If the order has an id, it first reloads the
 * order through a history query. refreshItems then turns the order into a fixed sequence of
 * label/value rows, and bindQuoteItem adds a quote row. requestQuotes asks JYBQuoteRepository for
 * quotes; quoteListener writes the result back onto the order, re-renders, and schedules a delayed
 * last-price registration on priceHandler. refresh cancels that pending registration and
 * unregisters the price. setIndicatorLabels and setIndicatorValues push later live prices into the
 * quote row, and every path reads detailHolder, so bindData must run first.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.evdevan.comm.moduleconfig.IMarketModuleService;
import com.evdevan.comm.utils.JDate;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.request.HistoryOrderRequestParams;
import com.fennoto.module.dataservice.socket.response.HistoryOrderInfo;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;
import com.fennoto.module.tradebase.mvp.repository.JYBQuoteRepository;
import com.fennoto.module.tradebase.mvp.repository.QuoteCacheMap;
import com.fennoto.module.tradebase.utils.USAOptionUtils;
import com.fennoto.module.tradecomm.bean.local.BrokerConditionalOrder;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The quote row and the live-price work only happen while orderStatusPresenter.isYiChuFa reports
 * true for the current order.
 */
public class ConditionOrderDetailPresenter extends ChartIndicatorController {
    public ConditionOrderDetailView view;
    public BaseProPostTradePresenter postTradeHelper;
    public BaseOrderRowsPresenter priceAdapter;
    public BaseOrderStatusPresenter orderStatusPresenter;
    public BaseOrderListPresenter conditionTextHelper;
    /**
     * Current order detail. bindData sets it, and the quote listener, refresh, attachView and the
     * indicator callbacks read it without checking it for null.
     */
    public OrderDetailData detailHolder;
    /**
     * Created lazily by registerPriceDelayed. It is kept so that refresh can drop any registration
     * that has not run yet.
     */
    private Handler priceHandler;


    /**
     * Builds every helper through its factory. The two query helpers are tagged "ConditionDetail",
     * and the post-trade helper is created with a null argument.
     */
    public ConditionOrderDetailPresenter(ConditionOrderDetailView view, ConditionOrderListView ctx) {
        this.view = view;
        priceAdapter = OrderQueryPresenterFactory.createOrderManager(ctx, "ConditionDetail");
        conditionTextHelper = OrderQueryPresenterFactory.createConditionHelper(this.view, "ConditionDetail");
        orderStatusPresenter = TradeBasePresenterFactory.getOrderStatusPresenter();
        postTradeHelper = TradePresenterFactory.createPreMarketPresenter(null);
    }


    /**
     * The passed view is ignored. It opens the stock page for the current order's market and stock
     * code, and does nothing when there is no order.
     */
    @Override
    public void attachView(View view) {
        OrderInfoResp order = this.detailHolder.orderInfo;
        if (order == null) {
            return;
        }
        MarketCodeUtils.openStockDetail(order.market_code, order.stock_code, "", "");
    }


    /**
     * Removes every callback posted on priceHandler, so a delayed registration cannot fire after
     * this. It then unregisters the last price with the same prefix-plus-code key that
     * registerPriceDelayed registers.
     */
    @Override
    public void refresh() {

        OrderInfoResp order = this.detailHolder.orderInfo;

        if (priceHandler != null) {
            priceHandler.removeCallbacksAndMessages(null);
        }

        boolean isYiChuFa = orderStatusPresenter.isYiChuFa(order);
        if (isYiChuFa) {
            String stockKey = MarketCodeUtils.getMarketPrefixCode(order.market_code) + order.stock_code;
            IMarketModuleService service = ServiceLocator.getInstance().getService(IMarketModuleService.class);
            ArrayList<String> stockKeyList = new ArrayList<>();
            stockKeyList.add(stockKey);
            service.unRegisterLastPrice(stockKeyList);
        }

    }


    /**
     * Takes one of two paths. With an empty order_id it renders the given order at once. Otherwise
     * it first fetches the order's latest state and renders that.
     */
    @Override
    public void bindData(final OrderDetailData detail    ) {

        // The local final copy lets the anonymous callback below read the detail.
        final OrderDetailData detailHolder = this.detailHolder = detail;

        // No id to look up, so the rows are built from what was passed in. The quote row starts
        // from an empty quotation until requestQuotes fills it.
        if (TextUtils.isEmpty(detail.orderInfo.order_id)) {
            refreshItems(detail);
            StockQuotationInfo stockQuotationInfo = new StockQuotationInfo();

            bindQuoteItem(detail, stockQuotationInfo);
            requestQuotes(detail);
            return;
        }

        this.detailHolder = detail;

        // process builds and sends the history query, and its return value is handed to onResult,
        // which casts it to HistoryOrderInfo.
        AsyncCallback callback = new AsyncCallback(null) {

            @Override
            public void onResult(Object result) {
                handleOrderHistory((HistoryOrderInfo) result);
            }

            public void handleOrderHistory(HistoryOrderInfo result) {
                ConditionOrderDetailView view = ConditionOrderDetailPresenter.this.view;
                // The loading dialog is dismissed whatever the response is.
                view.dismissLoadingDialog();

                if (ResponseHandler.handleRespone(result)) {
                    // Only a response accepted by handleRespone with at least one row updates the
                    // screen. Otherwise the rows stay as they were.
                    if (HistoryOrderInfo.isNotNull(result) && result.records.row.size() > 0) {
                        OrderInfoResp order = result.records.row.get(0);

                        // detail2 is the same object as detail, so the first returned row replaces
                        // orderInfo on the caller's detail, which detailHolder also points to.
                        OrderDetailData detail2 = detail;
                        detail2.orderInfo = order;

                        refreshItems(detail2);
                        StockQuotationInfo stockQuotationInfo = new StockQuotationInfo();

                        bindQuoteItem(detail, stockQuotationInfo);

                        requestQuotes(detail);
                    }
                }
            }

            // Queries by market and order id over a date window. The window starts at
            // JDate.getBeforeDate applied to now and ends today, and both ends are formatted as
            // yyyy/MM/dd in GMT+8.
            @Override
            public HistoryOrderInfo process(Object param) {
                OrderInfoResp order = detailHolder.orderInfo;

                HistoryOrderRequestParams requestParams = new HistoryOrderRequestParams();
                requestParams.market_code = order.market_code;

                String dateSource = "yyyy/MM/dd";
                Calendar calendar = Calendar.getInstance();
                Date currentDate = calendar.getTime();
                Date startDate = JDate.getBeforeDate(currentDate, 2, -3);
                String beginDate = DateFormatUtil.formatDateGmt8(startDate, dateSource);
                String endDate = DateFormatUtil.formatDateGmt8(currentDate, dateSource);
                requestParams.begin_date = beginDate;
                requestParams.end_date = endDate;

                requestParams.extra.order_id = order.order_id;

                // is_today is sent as "1" only when the order is not a history order (as the
                // plain detail page sends it). Otherwise it keeps its default.
                boolean isToday = detailHolder.historyOrder;
                if (!isToday) {
                    requestParams.extra.is_today = "1";
                }

                String csrf = "";
                return TradeServiceRouter.getInstance().getOrderHistory(csrf, requestParams);
            }

        };

        RxTaskUtils.subscribeLatest(callback);
    }


    /**
     * Rebuilds the whole row list in a fixed order: side and status, name, trigger condition,
     * trailing price, quantity, price and amount, create time, order type, expiry, post-trade, id,
     * and reject reason.
     */
    public void refreshItems(OrderDetailData detail) {

        final OrderInfoResp order = detail.orderInfo;

        // A null order clears the list instead of building rows.
        if (order == null) {
            this.view.showOrderDetailList(null);
            return;
        }

        // The list is left untyped because setTriggerConditionText's result is added alongside
        // OrderRecord items. Builders for rows that don't apply still return a record, with
        // submitted set to true.
        List itemList = new ArrayList();
        itemList.addAll(buildStatusItems(order));
        itemList.add(buildStockNameItem(order));
        itemList.add(conditionTextHelper.setTriggerConditionText(order));
        itemList.add(buildTrailingItem(order));
        itemList.addAll(buildQuantityItems(order));
        itemList.addAll(buildPriceItems(order));
        itemList.add(buildCreateTimeItem(order));
        itemList.addAll(buildOrderTypeItem(order));
        itemList.add(buildExpiryItem(order));
        itemList.add(setUsProPostTrade(order));
        itemList.add(buildOrderIdItem(order));
        itemList.add(buildRejectReasonItem(order));
        this.view.showOrderDetailList(itemList);

    }


    public OrderRecord setUsProPostTrade(OrderInfoResp order) {
        return postTradeHelper.setUsProPostTrade(order);
    }


    public OrderRecord buildOrderIdItem(OrderInfoResp order) {
        OrderRecord item = new OrderRecord();
        item.orderKey = ResourceUtils.getString2(R.string.btrade_dingdanbianhao);
        item.orderTitle = order.order_id;
        return item;
    }

    /**
     * reject_reason wins over remark. A key and title are set only when order_status equals
     * delegationStateRejected and some reason text exists. For example, a rejected order with an
     * empty reject_reason and remark "R" shows "R".
     */
    public OrderRecord buildRejectReasonItem(OrderInfoResp order) {
        OrderRecord item = new OrderRecord();
        String rejectReason = "";
        if (TextUtils.isEmpty(order.reject_reason)) {
            if (!TextUtils.isEmpty(order.remark)) {
                rejectReason = order.remark;
            }
        } else {
            rejectReason = order.reject_reason;
        }
        if (TextUtils.equals(order.order_status, BrokerTradeConfig.delegationStateRejected) &&
                !TextUtils.isEmpty(rejectReason)) {
            item.orderKey = ResourceUtils.getString2(R.string.btrade_jujue_yuanyin);
            item.orderTitle = rejectReason;
        } else {
            item.submitted = true;
        }
        return item;
    }


    /**
     * The title is order_time alone when order_date is empty, otherwise "order_date order_time".
     */
    public OrderRecord buildCreateTimeItem(OrderInfoResp order) {
        OrderRecord item = new OrderRecord();
        item.orderKey = ResourceUtils.getString2(R.string.btrade_chuangjian_shijian);
        item.orderInfo = order;

        if (TextUtils.isEmpty(order.order_date)) {
            item.orderTitle = order.order_time;
        } else {
            item.orderTitle = order.order_date + " " + order.order_time;
        }

        // For US orders the title is re-parsed with the slash pattern when order_date contains
        // "/", and the dash pattern otherwise. It is then converted by convertUsaEstTime and
        // suffixed with the btrade_meidong text. If the conversion returns null, the unconverted
        // title is kept.
        if (MarketCodeUtils.isUsMarket(order.market_code)) {
            String dateSource = "yyyy-MM-dd HH:mm:ss"; // 时间信息
            if (order.order_date != null && order.order_date.contains("/")) {
                dateSource = "yyyy/MM/dd HH:mm:ss";
            }
            String dateTarget = "yyyy-MM-dd HH:mm:ss"; // 时间信息
            String dateStr = DateFormatUtil.convertUsaEstTime(item.orderTitle, dateSource, dateTarget);
            if (dateStr != null) {
                dateStr = dateStr + ResourceUtils.getString2(R.string.btrade_meidong);
                item.orderTitle = dateStr;
            }
        }

        return item;
    }


    /**
     * An empty order_expiry_date shows the btrade_dangriyouxiao text in place of a date.
     */
    public OrderRecord buildExpiryItem(OrderInfoResp order) {
        OrderRecord item = new OrderRecord();
        item.orderKey = ResourceUtils.getString2(R.string.btrade_qixian);
        item.orderInfo = order;

        if (TextUtils.isEmpty(order.order_expiry_date)) {
            item.orderTitle = ResourceUtils.getString2(R.string.btrade_dangriyouxiao);
        } else {
            item.orderTitle = order.order_expiry_date;
        }

        boolean isAftHour = TradeTypeUtils.supportsValidDate(order.market_code, order.trade_type);

        // submitted is set when the order's market and trade type keep no valid date (as the plain detail page).
        if (!isAftHour) {
            item.submitted = true;
        }

        return item;
    }


    /**
     * Returns a one-element list whose title is the setting looked up by trade_type.
     */
    public List buildOrderTypeItem(OrderInfoResp order) {
        List itemList1 = new ArrayList();
        OrderRecord item = new OrderRecord();
        {
            item.orderKey = ResourceUtils.getString2(R.string.btrade_dingdanleixing);
            item.orderTitle = MarketCodeUtils.getSettingByKey(order.trade_type);
        }
        itemList1.add(item);

        return itemList1;
    }


    /**
     * The trailing-price row is filled only when trade_condition equals
     * BrokerConditionalOrder.SL's string and trailing_price_spread is non-empty. In that case
     * order.quotationInfo must already be set, because its itemType picks the price format.
     */
    public OrderRecord buildTrailingItem(OrderInfoResp order) {
        OrderRecord item = new OrderRecord();

        if (TextUtils.equals(order.trade_condition, BrokerConditionalOrder.SL.toString()) &&
                !TextUtils.isEmpty(order.trailing_price_spread)) {
            item.orderKey = ResourceUtils.getString2(R.string.btrade_zhuizongjia);
            String spread_trailing_price = TradeNumberFormatUtils.formatPriceCut(order.trailing_price_spread,
                    true, order.market_code, order.quotationInfo.itemType);
            item.orderTitle = spread_trailing_price;
        } else {
            item.submitted = true;
        }

        return item;
    }


    public List buildPriceItems(OrderInfoResp order) {
        List itemList1 = new ArrayList();

        // A single decimal-place count, taken from market, "A" and order_price, formats both the
        // price and the amount.
        int priceDp = TradeNumberFormatUtils.decimalPlaces(order.market_code, "A", order.order_price);

        OrderRecord item1 = new OrderRecord();
        item1.orderKey = ResourceUtils.getString2(R.string.btrade_weituojiage);
        {

            // Market-price types and tradeTypeJjp show fixed texts instead of a number. For
            // tradeTypePriceCondition, reference chooses a bid, ask or market text, or the numeric
            // price for priceCondEn. Any other reference leaves the title unset.
            if (TradeTypeUtils.isMarketPriceType(order.trade_type)) {
                item1.orderTitle = ResourceUtils.getString2(R.string.btrade_shijia);
            } else if (TextUtils.equals(order.trade_type, BrokerTradeConfig.tradeTypeJjp)) {
                item1.orderTitle = ResourceUtils.getString2(R.string.btrade_jingjia);
            } else if (TextUtils.equals(order.trade_type, BrokerTradeConfig.tradeTypePriceCondition)) {
                if (TextUtils.equals(order.reference, BrokerTradeConfig.priceCondBid)) {
                    item1.orderTitle = ResourceUtils.getString2(R.string.btrade_genmai1_buy);
                } else if (TextUtils.equals(order.reference, BrokerTradeConfig.priceCondAsk)) {
                    item1.orderTitle = ResourceUtils.getString2(R.string.btrade_genmai1_sell);
                } else if (TextUtils.equals(order.reference, BrokerTradeConfig.priceCondMarket)) {
                    item1.orderTitle = ResourceUtils.getString2(R.string.btrade_genshijia);
                } else if (TextUtils.equals(order.reference, BrokerTradeConfig.priceCondEn)) {
                    item1.orderTitle = TradeNumberFormatUtils.formatNumber(order.order_price, priceDp, true);
                }
            } else {
                item1.orderTitle = TradeNumberFormatUtils.formatNumber(order.order_price, priceDp, true);
            }

        }
        itemList1.add(item1);

        OrderRecord item2 = new OrderRecord();
        item2.orderKey = ResourceUtils.getString2(R.string.btrade_weituojine);
        {
            String ccy = MarketCodeUtils.getNormalizedMarket(order.ccy);

            // The amount is order_qty times order_price done on strings, for example qty 100 and
            // price 2.5 give 250, then formatted to priceDp places. The normalized currency from
            // ccy is appended.
            String weituoJine = DecimalMath.multiplyStrings(order.order_qty, order.order_price);
            weituoJine = TradeNumberFormatUtils.formatNumber(weituoJine, priceDp, true);

            // Whenever no fixed price applies, the amount shows "--". That covers price input
            // being disabled for the current or the origin trade type, and price-condition orders
            // that follow bid, ask or market.
            if (TradeTypeUtils.isPriceInputDisabled(order.trade_type) || TradeTypeUtils.isPriceInputDisabled(order.origin_trade_type)) {//市价交易
                item2.orderTitle = "--";
            } else if (TextUtils.equals(order.trade_type, BrokerTradeConfig.tradeTypePriceCondition)) {
                if (TextUtils.equals(order.reference, BrokerTradeConfig.priceCondBid)) {
                    item2.orderTitle = "--";
                } else if (TextUtils.equals(order.reference, BrokerTradeConfig.priceCondAsk)) {
                    item2.orderTitle = "--";
                } else if (TextUtils.equals(order.reference, BrokerTradeConfig.priceCondMarket)) {
                    item2.orderTitle = "--";
                } else if (TextUtils.equals(order.reference, BrokerTradeConfig.priceCondEn)) {
                    item2.orderTitle = weituoJine + ccy;
                }
            } else {
                item2.orderTitle = weituoJine + ccy;
            }

        }
        itemList1.add(item2);

        return itemList1;
    }


    public List buildQuantityItems(OrderInfoResp order) {
        List itemList = new ArrayList();
        OrderRecord item = new OrderRecord();
        {
            item.orderKey = ResourceUtils.getString2(R.string.btrade_weituoshuliang);
            // Quantity is cut to zero decimal places.
            item.orderTitle = TradeNumberFormatUtils.cutDecimalAndGroup(order.order_qty, 0, true);
        }
        itemList.add(item);

        return itemList;
    }


    public List buildStatusItems(OrderInfoResp order) {
        List itemList = new ArrayList();

        OrderRecord item = new OrderRecord();
        {
            item.orderKey = ResourceUtils.getString2(R.string.btrade_jiaoyifangxiang);
            item.orderTitle = MarketCodeUtils.getMarketSettingByAlias(order.order_side);

        }
        itemList.add(item);

        OrderRecord item2 = new OrderRecord();
        {
            item2.orderKey = ResourceUtils.getString2(R.string.btrade_dingdanzhuangtai);
            // Orgs for which BrokerChecker.useTriggerStatus is true see the trigger-status name.
            // All other orgs get the order-status name, which overwrites it.
            item2.orderTitle = orderStatusPresenter.getTriggerStatusChinaName(order.trigger_status);
            String currentOrg = BrokerAccountSession.getCurrentOrg();
            boolean isProOrg = BrokerChecker.useTriggerStatus(currentOrg);
            if (!isProOrg) {
                item2.orderTitle = orderStatusPresenter.getOrderStatusChinaName(order.order_status);
            }

        }
        itemList.add(item2);

        return itemList;
    }


    public OrderRecord buildStockNameItem(OrderInfoResp order) {
        OrderRecord item = new OrderRecord();
        item.orderKey = ResourceUtils.getString2(R.string.btrade_gupiaomingcheng);
        item.orderInfo = order;

        // Falls back to the cached quote name when the order carries none.
        String stockName = order.stock_name;
        if (TextUtils.isEmpty(stockName)) {
            stockName = QuoteCacheMap.INSTANCE.getStockName(order.market_code, order.stock_code);
        }

        // US options show the name alone. If the cache also gave nothing, the order's own
        // stock_name is used. Other markets show "name code" with the market suffix added to the
        // code.
        if (USAOptionUtils.INSTANCE.isUSAOption(order.market_code)) {
            item.orderTitle = TextUtils.isEmpty(stockName) ? order.stock_name : stockName;
        } else {
            item.orderTitle = stockName + " " + MarketCodeUtils.appendMarketSuffix(order.stock_code, order.market_code);
        }

        // cancelled mirrors isSupportedMarket for the order's market.
        if (MarketCodeUtils.isSupportedMarket(order.market_code)) {
            item.cancelled = true;
        } else {
            item.cancelled = false;
        }

        return item;
    }


    /**
     * Runs only when isYiChuFa is true and MarketUtils3.isSubscribeAllowed permits the stock.
     * After 2000 ms it registers the last price for the prefix-plus-code key. Each call posts
     * another runnable, and only refresh removes pending ones.
     */
    public void registerPriceDelayed() {
        OrderInfoResp order = this.detailHolder.orderInfo;

        boolean isYiChuFa = orderStatusPresenter.isYiChuFa(order);
        if (isYiChuFa) {
            String stockCode = order.stock_code;
            boolean isRegistered = MarketUtils3.isSubscribeAllowed(false, order.market_code, stockCode, order.quotationInfo.itemType);
            if (!isRegistered) {
                return;
            }

            if (priceHandler == null) {
                // The no-argument Handler binds to the calling thread's Looper, so this first call
                // must happen on a thread that has one.
                priceHandler = new Handler();
            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    String stockKey = MarketCodeUtils.getMarketPrefixCode(order.market_code) + order.stock_code;
                    IMarketModuleService service = ServiceLocator.getInstance().getService(IMarketModuleService.class);
                    ArrayList<String> stockKeyList = new ArrayList<>();
                    stockKeyList.add(stockKey);
                    service.registerLastPrice(null, stockKeyList);
                }
            };

            priceHandler.postDelayed(runnable, 2000);
        }
    }


    /**
     * Only when isYiChuFa is true, it wraps the order, its market and the quotation in one
     * ItemHolder. It selects that holder as index 0 in priceAdapter and gives the view a one-item
     * list.
     */
    public void bindQuoteItem(OrderDetailData detail, StockQuotationInfo quotationInfo) {

        OrderInfoResp order = detail.orderInfo;

        boolean isYiChuFa = orderStatusPresenter.isYiChuFa(order);
        if (isYiChuFa) {
            ItemHolder itemHolder = new ItemHolder();
            itemHolder.tradeInfo.orderInfo = order;
            itemHolder.tradeInfo.marketCode = detail.orderInfo.market_code;
            itemHolder.tradeInfo.quotation = quotationInfo;

            this.priceAdapter.selectItem(0, itemHolder);

            List itemHolders = new ArrayList();
            itemHolders.add(itemHolder);

            this.view.updateData(itemHolders);

        }

    }



    /**
     * True only when all three hold: isYiChuFa is true, US quotes are enabled, and market_code
     * equals marketUsa.
     */
    public boolean needsRdsQuote(OrderInfoResp order) {

        boolean isYiChuFa = orderStatusPresenter.isYiChuFa(order);
        if (isYiChuFa) {
            if (MarketUtils3.isUsQuoteEnabled()) {
                if (TextUtils.equals(order.market_code, BrokerTradeConfig.marketUsa)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Builds a request only for a supported market. The quotation is the cached quote's clone, or
     * a new one, stamped with stock and market code. US options go to queryODS, orders for which
     * needsRdsQuote is true go to queryRDSQuotes with that quotation list, and the rest go to
     * queryRDS. Every query reports to quoteListener.
     */
    public void requestQuotes(OrderDetailData detail    ) {

        final OrderInfoResp order = detail.orderInfo;
        if (order == null) {
            return;
        }

        String stockCodeId = order.stock_code;
        List<String> stockKeyList = new ArrayList();
        List<StockQuotationInfo> quotationList = new ArrayList();

        {
            String marketCode = order.market_code;

            boolean isSupportedMarket = MarketCodeUtils.isSupportedMarket(marketCode);
            if (isSupportedMarket) {
                String stockKey = MarketCodeUtils.getMarketPrefixCode(marketCode) + order.stock_code;
                stockKeyList.add(stockKey);

                final StockQuotationInfo cahced = QuoteCacheMap.INSTANCE.getQuoteInfo(marketCode, stockCodeId);
                final StockQuotationInfo info = (cahced != null) ? cahced.clone() : new StockQuotationInfo();
                info.stockCode_cms = stockCodeId;
                info.marketCode_cms = marketCode;

                quotationList.add(info);
            }

        }

        // An unsupported market leaves the key list empty, so no query is sent.
        if (!stockKeyList.isEmpty()) {
            boolean isUSAOption = USAOptionUtils.INSTANCE.isUSAOption(order.market_code);
            if (isUSAOption) {
                JYBQuoteRepository.INSTANCE.queryODS("条件单", stockKeyList, quoteListener);
                return;
            }


            boolean needsRds = needsRdsQuote(order);
            if (needsRds) {
                boolean isLogin = true;
                boolean needsDelete = false;
                String message = "条件单详情";
                String target = "order";

                JYBQuoteRepository.INSTANCE.queryRDSQuotes(target, message, quotationList, isLogin, needsDelete, quoteListener);
            } else {
                JYBQuoteRepository.INSTANCE.queryRDS("条件单", stockKeyList, quoteListener);
            }
        }

    }

    /**
     * Receives quote lists from every query that requestQuotes starts.
     */
    public QuoteListener quoteListener = new QuoteListener() {
        @Override
        public void onResult(String cacheKey, Object result) {
            List<StockQuotationInfo> list = (List<StockQuotationInfo>) result;
            handleQuotes(cacheKey, list);
        }

        public void handleQuotes(String cacheKey, List<StockQuotationInfo> list) {

            if (list != null && !list.isEmpty()) {
                OrderInfoResp orderInfo = detailHolder.orderInfo;

                for (StockQuotationInfo quotationInfo : list) {
                    String stockCode = quotationInfo.stockCode_cms;

                    // Only the quote whose stockCode_cms matches the order's stock code is
                    // applied.
                    if (TextUtils.equals(orderInfo.stock_code, stockCode)) {
                        // quotationInfo and ccy are set before refreshItems, because the trailing
                        // row reads quotationInfo.itemType and the amount row appends ccy.
                        orderInfo.quotationInfo = quotationInfo;
                        orderInfo.ccy = quotationInfo.currency;

                        refreshItems(detailHolder);
                        bindQuoteItem(detailHolder, quotationInfo);
                        registerPriceDelayed();
                    }
                }
            }
        }
    };


    /**
     * Applies a pushed price only in these cases: the list is non-empty, stockKey equals the
     * order's prefix-plus-code key, the price is above 0, isYiChuFa is true, and the price differs
     * from the stored one. For example, a stored 12.1 and a pushed 12.3 update both row 0 and the
     * order. A pushed 12.1 changes nothing.
     */
    @Override
    public void setIndicatorValues(List orderKeyList, String stockKey, float nowPrice) {


        OrderInfoResp order = detailHolder.orderInfo;
        if (order != null && orderKeyList != null) {

            if (!orderKeyList.isEmpty()) {
                String stockKey2 = MarketCodeUtils.getMarketPrefixCode(order.market_code) + order.stock_code;
                if (TextUtils.equals(stockKey2, stockKey) && nowPrice > 0) {
                    boolean isYiChuFa = orderStatusPresenter.isYiChuFa(order);
                    if (isYiChuFa) {
                        StockQuotationInfo quotationInfo = order.quotationInfo;
                        if (nowPrice != quotationInfo.nowPrice) {
                            quotationInfo.nowPrice = nowPrice;

                            // The first list element is expected to be the ItemHolder placed by
                            // bindQuoteItem.
                            ItemHolder item = (ItemHolder) orderKeyList.get(0);
                            item.tradeInfo.quotation.nowPrice = nowPrice;
                            priceAdapter.selectItem(0, item);
                            view.updateOrderList(orderKeyList, 0);
                        }

                    }

                }
            }



        }

    }


    /**
     * Reads the cached US pre- and after-hours snapshot for stockKey. A positive current price
     * from getXj is logged and passed to setIndicatorValues, which does the matching and the
     * update. getStockDetailCache must return a non-null entry for the key.
     */
    @Override
    public void setIndicatorLabels(List orderKeyList, String stockKey) {

        OrderInfoResp order = detailHolder.orderInfo;
        if (order != null && orderKeyList != null) {
            if (!orderKeyList.isEmpty()) {

                boolean isYiChuFa = orderStatusPresenter.isYiChuFa(order);
                if (isYiChuFa) {
                    USPanHouSnapshotItemBean snapshotItemBean = MarketQuoteHelper.getInstance().getStockDetailCache(stockKey).snapshotItemBean;
                    if (snapshotItemBean != null) {
                        float nowPrice = snapshotItemBean.getXj();
                        if (nowPrice > 0) {
                            String logStr = "条件单详情 收到美股盘前盘后 RDS订阅,股票代码:" + stockKey + ",现价:" + nowPrice;
                            AppLogger.logMessage(logStr);

                            setIndicatorValues(orderKeyList, stockKey, nowPrice);
                        }
                    }

                }

            }
        }

    }


}
