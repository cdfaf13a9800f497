/*
 * Turns one order's OrderDetailData into the detail rows, trade summary and fee list of an order
 * detail view, and redraws them as newer data arrives. onData is the entry point. It stores the
 * data in orderDetail, then either renders it at once (when there is no order_id) or runs a
 * history query off the main thread. When the first returned row has the same order_id, that row's
 * order, trades and charges are copied into the same object before rendering. refreshDetail always
 * renders in the order showDetailItems, showSummary, showFees. After a render, queryQuote may
 * request a quote whose result arrives in quoteListener, which patches orderDetail.orderInfo and
 * renders again, so orderDetail must be set before any quote is requested.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.evdevan.comm.utils.JDate;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.request.HistoryOrderRequestParams;
import com.fennoto.module.dataservice.socket.response.HistoryOrderInfo;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.OrderTradeInfoResp;
import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;
import com.fennoto.module.tradebase.mvp.repository.JYBQuoteRepository;
import com.fennoto.module.tradebase.mvp.repository.QuoteCacheMap;
import com.fennoto.module.tradebase.utils.USAOptionUtils;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Presenter for the order detail screen. It builds the detail rows, the trade summary and the fee
 * list from an OrderDetailData, and keeps them current from the history query and quote pushes.
 */
public class OrderDetailPresenter extends BaseStockListener {
    /**
     * Target of every render call; all rows, summaries, fee lists, titles and panel toggles are
     * pushed to it.
     */
    public OrderDetailView view;
    /**
     * Supplies the status text for the status row and the isTradedOrder check that gates both the
     * trade summary's empty state and the fee list.
     */
    public BaseOrderStatusPresenter statusHelper;
    /**
     * Builds the row that setUsProPostTrade adds to the detail list; the constructor creates it
     * with a null argument.
     */
    public BaseProPostTradePresenter proTradeHelper;
    /**
     * Data currently shown, set by onData. The quote listener reads and mutates this field rather
     * than any argument, so it must be non-null before a quote result arrives; onData assigns it
     * before any queryQuote call.
     */
    public OrderDetailData orderDetail;
    /**
     * Fallback name for the stock-name row on markets that fail isSupportedMarket; empty until
     * onData copies stock_name from a detail that has an order_id.
     */
    public String stockName = "";
    /**
     * Receives quote results requested by queryQuote and merges the matching quote into
     * orderDetail.orderInfo before re-rendering.
     */
    public QuoteListener quoteListener = new QuoteListener(){
        @Override
        public void onResult(String from, Object obj) {
            // The payload is cast without a check, so any caller of onResult must pass a List of
            // StockQuotationInfo or null; any other type fails here with ClassCastException.
            List<StockQuotationInfo> mdatas = (List<StockQuotationInfo>) obj;
            updateQuotes(from,mdatas);
        }

        // Looks for the first quote whose stockCode_cms equals the order's stock_code and copies
        // that quote, its name and its currency into the order; a non-empty list with no match
        // still triggers a re-render with unchanged data.
        public void updateQuotes(String from, List<StockQuotationInfo> mdatas) {
            // Null or empty results return before rendering, so the view keeps what it last
            // showed.
            if(mdatas == null ||mdatas.isEmpty()){
                return;
            }

            OrderInfoResp orderInfoResp = orderDetail.orderInfo;
            for(StockQuotationInfo stockQuotationInfo : mdatas){
                // TextUtils.equals treats two nulls as equal, so a quote with a null code matches
                // an order whose stock_code is null.
                if (TextUtils.equals(orderInfoResp.stock_code, stockQuotationInfo.stockCode_cms)){
                    orderInfoResp.quotationInfo = stockQuotationInfo;
                    // The quote's name replaces stock_name only when it is non-empty and differs,
                    // ignoring case, from the btrade_weizhigupiao string; when it equals that
                    // string the existing stock_name is kept.
                    if(!TextUtils.isEmpty(stockQuotationInfo.stockName) && !stockQuotationInfo.stockName.equalsIgnoreCase(ResourceUtils.getString(R.string.btrade_weizhigupiao))){
                        orderInfoResp.stock_name = stockQuotationInfo.stockName;
                    }
                    // With an empty quote name, the name comes from QuoteCacheMap for the order's
                    // market and code instead, overwriting whatever stock_name held.
                    if(TextUtils.isEmpty(stockQuotationInfo.stockName)){
                        orderInfoResp.stock_name = QuoteCacheMap.INSTANCE.getStockName(orderInfoResp.market_code,orderInfoResp.stock_code);
                    }
                    // The currency is taken from the quote even when it is empty, and it feeds the
                    // ccy suffix of the amount rows through getNormalizedMarket.
                    orderInfoResp.ccy = stockQuotationInfo.currency;
                    // Only the first matching quote is applied; later entries with the same code
                    // are ignored.
                    break;//找到合适的即可退出该循环【可直接判断不需要再次不必要循环】
                }
            }
            // Renders orderDetail itself, so the fields just patched show at once in the detail
            // rows, summary and fees.
            refreshDetail(orderDetail);
        }
    };

    /**
     * Both helpers are fetched from factories here, so they are ready before the first render; the
     * view is kept for the presenter's lifetime.
     */
    public OrderDetailPresenter(OrderDetailView orderDetailView){
        this.view = orderDetailView;
        this.statusHelper = TradeBasePresenterFactory.getOrderStatusPresenter() ;
        this.proTradeHelper = TradePresenterFactory.createPreMarketPresenter(null) ;
    }

    /**
     * Builds the whole detail list in a fixed display order: side and status, stock name,
     * quantities, prices, order time, order type (plus routing on the grey market), expiry, the
     * post-trade row, pre-market, order id, reject reason. Builders that hide their row still
     * return a record carrying only the submitted flag, and that record is added like any other. A
     * null detail clears the list with setHoldings(null).
     */
    public void showDetailItems(OrderDetailData info) {
        if (info != null) {

            OrderInfoResp orderInfoResp = info.orderInfo;
            List<OrderRecord> tempValue = new ArrayList<>();
            tempValue.addAll(buildSideStatusItems(orderInfoResp));

            tempValue.add(buildStockNameItem(orderInfoResp));

            tempValue.addAll(buildQuantityItems(orderInfoResp));

            tempValue.addAll(buildPriceItems(orderInfoResp));

            tempValue.add(buildOrderTimeItem(orderInfoResp));

            tempValue.addAll(buildOrderTypeItems(orderInfoResp));

            tempValue.add(buildExpiryItem(orderInfoResp));
            tempValue.add(setUsProPostTrade(orderInfoResp));
            tempValue.add(buildPreMarketItem(orderInfoResp));
            tempValue.addAll(buildOrderIdItem(orderInfoResp));
            tempValue.add(buildRejectReasonItem(orderInfoResp));
            view.setHoldings(tempValue);
        } else {
            view.setHoldings(null);
        }
    }

    /**
     * Returns a one-element list holding the order id row; the title is the raw order_id, so an
     * empty id gives an empty title.
     */
    public List<OrderRecord> buildOrderIdItem(OrderInfoResp order) {
        List<OrderRecord> lst = new ArrayList<>();

        // 订单编号 ID
        OrderRecord buyOrderId = new OrderRecord();
        buyOrderId.orderKey = ResourceUtils.getString(R.string.btrade_dingdanbianhao);
        buyOrderId.orderTitle = order.order_id;
        lst.add(buyOrderId);
        return lst;
    }

    /**
     * Builds four rows in order: order price, filled price, order amount, filled amount. For US
     * options, both quantities go through multiplyStrings with "100", and the scale switches from
     * the "A" to the "P" variant of decimalPlaces. The filled amount uses that adjusted filledQty
     * but recomputes its own "A" scale from filled_price.
     */
    public List<OrderRecord> buildPriceItems(OrderInfoResp order) {
        List<OrderRecord> lst = new ArrayList<>();
        //委托价格
        OrderRecord buyOrderPrice = new OrderRecord();
        buyOrderPrice.orderKey = ResourceUtils.getString(R.string.btrade_weituojiage);

        String orderQty = order.order_qty;
        String filledQty = order.filled_qty;
        // Scale for the order price and the order amount, derived from the market and order_price.
        int scale = TradeNumberFormatUtils.decimalPlaces(order.market_code, "A", order.order_price);
        if (USAOptionUtils.INSTANCE.isUSAOption(order.market_code)) {
            orderQty = DecimalMath.multiplyStrings(orderQty, "100");
            filledQty = DecimalMath.multiplyStrings(filledQty, "100");
            scale = TradeNumberFormatUtils.decimalPlaces(order.market_code, "P", order.order_price);
        }
        //原始条件单类型
        String originTradeType = order.origin_trade_type;
        //是否为条件单
        boolean isPriceCondition = TextUtils.equals(order.trade_type, BrokerTradeConfig.tradeTypePriceCondition);
        // Price text is chosen in priority order. A price-condition order whose original type is a
        // market type shows fixed text, as does a market type, and the Jjp type shows another
        // fixed text. Only other types show the formatted order_price. For example, a
        // price-condition order whose original type is not a market type falls through to the
        // numeric price.
        String price = "";
        if (isPriceCondition && TradeTypeUtils.isMarketPriceType(originTradeType)) {//条件单原始交易类型为市价
            price = ResourceUtils.getString(R.string.btrade_shijia);
        } else if (TradeTypeUtils.isMarketPriceType(order.trade_type)) {
            price = ResourceUtils.getString(R.string.btrade_shijia);
        } else if (TextUtils.equals(order.trade_type, BrokerTradeConfig.tradeTypeJjp)) {
            price = ResourceUtils.getString(R.string.btrade_jingjia);
        } else {
            price = formatAmount(order.order_price, scale);
        }
        buyOrderPrice.orderTitle = price;
        lst.add(buyOrderPrice);

        // 成交价格
        OrderRecord buyDealPrice = new OrderRecord();
        // fillTradePrice sets both the key and the title of this record, so nothing else is set on
        // it here.
        fillTradePrice(buyDealPrice, order);

        lst.add(buyDealPrice);

        // 委托金额
        OrderRecord buyConsignAmt = new OrderRecord();
        buyConsignAmt.orderKey = ResourceUtils.getString(R.string.btrade_weituojine);
        // The currency suffix for both amount rows comes from the order's ccy, which a quote
        // result may have overwritten.
        String ccy = MarketCodeUtils.getNormalizedMarket(order.ccy);
        String amt = formatAmount(DecimalMath.multiplyStrings(orderQty, order.order_price), scale);
        // The amount text above is computed in every case but is unused when this check holds;
        // either the current trade type or the original type disabling price input is enough to
        // show "--".
        if (TradeTypeUtils.isPriceInputDisabled(order.trade_type) || TradeTypeUtils.isPriceInputDisabled(order.origin_trade_type)) {//无价格委托
            buyConsignAmt.orderTitle = "--";
        } else {
            buyConsignAmt.orderTitle = amt + ccy;
        }
        lst.add(buyConsignAmt);

        // 成交金额
        OrderRecord buyDealAmt = new OrderRecord();
        buyDealAmt.orderKey = ResourceUtils.getString(R.string.btrade_chengjiaojine);
        int orderPriceScale = TradeNumberFormatUtils.decimalPlaces(order.market_code, "A", order.filled_price);
        // The filled amount has no no-price check, so it is shown for every trade type.
        buyDealAmt.orderTitle = formatAmount(DecimalMath.multiplyStrings(filledQty, order.filled_price), orderPriceScale) + ccy;
        lst.add(buyDealAmt);
        return lst;
    }

    /**
     * Returns two rows, order quantity then filled quantity, each through cutDecimalAndGroup with
     * 0 decimals and grouping on. For US options the btrade_qiquan_zhangshu text is appended to
     * both titles after formatting, so the suffix is not passed to the formatter. The raw
     * quantities are used here, unlike the amounts in buildPriceItems.
     */
    public List<OrderRecord> buildQuantityItems(OrderInfoResp order) {
        List<OrderRecord> lst = new ArrayList<>();
        // 委托数量
        OrderRecord buyOrderQty = new OrderRecord();
        buyOrderQty.orderKey = ResourceUtils.getString(R.string.btrade_weituoshuliang);
        buyOrderQty.orderTitle = TradeNumberFormatUtils.cutDecimalAndGroup(order.order_qty, 0, true);
        lst.add(buyOrderQty);
        // 成交数量
        OrderRecord buyDealQty = new OrderRecord();
        buyDealQty.orderKey = ResourceUtils.getString(R.string.btrade_chengjiaoshuliang);
        buyDealQty.orderTitle = TradeNumberFormatUtils.cutDecimalAndGroup(order.filled_qty, 0, true);
        if (USAOptionUtils.INSTANCE.isUSAOption(order.market_code)) {
            buyOrderQty.orderTitle += ResourceUtils.getString(R.string.btrade_qiquan_zhangshu);
            buyDealQty.orderTitle += ResourceUtils.getString(R.string.btrade_qiquan_zhangshu);
        }
        lst.add(buyDealQty);
        return lst;
    }

    /**
     * Builds the order time row with order attached so onBind can open the stock. The title is
     * order_date and order_time joined by a space, or order_time alone when the date is empty. A
     * condition-type order with a non-empty process_time shows process_time instead.
     */
    public OrderRecord buildOrderTimeItem(OrderInfoResp order) {
        //下单时间
        OrderRecord record = new OrderRecord();
        record.orderKey = ResourceUtils.getString(R.string.btrade_xiadanshijian);
        record.orderInfo = order;
        if (TextUtils.isEmpty(order.order_date)) {
            record.orderTitle = order.order_time;
        } else {
            record.orderTitle = order.order_date + " " + order.order_time;
        }
        if (TradeTypeUtils.isConditionType(order.trade_type) && !TextUtils.isEmpty(order.process_time)) {
            record.orderTitle = order.process_time;
        }
        // 美市要转换成美股时间
        if (MarketCodeUtils.isUsMarket(order.market_code)) {
            // The input pattern is picked from order_date even when the title came from
            // process_time: a '/' in order_date selects the slash pattern, and anything else
            // selects the dash pattern. When convertUsaEstTime returns null, the unconverted title
            // is kept and the btrade_meidong suffix is not added.
            String source = order.order_date;
            String dateFormat = "yyyy-MM-dd HH:mm:ss";
            if (source != null && source.contains("/")) {
                dateFormat = "yyyy/MM/dd HH:mm:ss";
            }
            String targetTime = DateFormatUtil.convertUsaEstTime(record.orderTitle, dateFormat, "yyyy-MM-dd HH:mm:ss");
            if (targetTime != null) {
                record.orderTitle = targetTime + ResourceUtils.getString(R.string.btrade_meidong);
            }
        }
        return record;
    }

    /**
     * Shows the pre-market row only when the market passes supportsPqjj and either trade_type or
     * origin_trade_type equals the Zqxjp type; otherwise the record only gets submitted = true,
     * with no key or title. The title depends only on whether extended_trading is exactly "Y", so
     * "y" or null give the other text.
     */
    public OrderRecord buildPreMarketItem(OrderInfoResp order) {
        OrderRecord record = new OrderRecord();
        if (!TradeTypeUtils.supportsPqjj(order.market_code)
                || (!TextUtils.equals(order.trade_type, BrokerTradeConfig.tradeTypeZqxjp)
                && !TextUtils.equals(order.origin_trade_type, BrokerTradeConfig.tradeTypeZqxjp))) {
            record.submitted = true;
        } else {
            record.orderKey = ResourceUtils.getString(R.string.btrade_panqianjingjia);
            if (TextUtils.equals(order.extended_trading, "Y")) {
                record.orderTitle = ResourceUtils.getString(R.string.btrade_yunxu);
            } else {
                record.orderTitle = ResourceUtils.getString(R.string.btrade_buyunxu);
            }
        }
        return record;
    }

    /**
     * The reason text falls back from reject_reason to remark to empty. The row is filled only
     * when order_status equals the rejected state and that text is non-empty. For example, a
     * rejected order with an empty reject_reason and remark "x" shows "x", while an order in any
     * other status gets only the submitted flag.
     */
    public OrderRecord buildRejectReasonItem(OrderInfoResp order) {
        OrderRecord record = new OrderRecord();

        String rejectReason = "";
        if (TextUtils.isEmpty(order.reject_reason)) {
            if (TextUtils.isEmpty(order.remark)) {
                rejectReason = "";
            } else {
                rejectReason = order.remark;
            }
        } else {
            rejectReason = order.reject_reason;
        }

        if (TextUtils.equals(order.order_status, BrokerTradeConfig.delegationStateRejected) && !TextUtils.isEmpty(rejectReason)) {
            record.orderKey = ResourceUtils.getString(R.string.btrade_jujue_yuanyin);
            record.orderTitle = rejectReason;
        } else {
            record.submitted = true;
        }
        return record;
    }

    /**
     * Builds the name row with order attached for onBind, and sets cancelled to the result of
     * isSupportedMarket.
     */
    public OrderRecord buildStockNameItem(OrderInfoResp order) {
        OrderRecord record = new OrderRecord();
        record.orderKey = ResourceUtils.getString(R.string.btrade_gupiaomingcheng);
        record.orderInfo = order;
        // 美式期权
        if (USAOptionUtils.INSTANCE.isUSAOption(order.market_code)) {
            String stockCode = order.stock_code;
            // For US options the name comes from the quote, falling back to stock_code when there
            // is no quote or the quote has no name, so quotationInfo is read here.
            String stockName = order.quotationInfo != null && !TextUtils.isEmpty(order.quotationInfo.stockName) ? order.quotationInfo.stockName : order.stock_code;

            record.orderKey = ResourceUtils.getString(R.string.btrade_qiquanmingcheng);
            record.orderTitle = stockName;
        } else {
            // Other markets show a name, a space, then the code passed through appendMarketSuffix.
            // Supported markets take stock_name from the order, which a quote may have updated.
            // Unsupported ones take the presenter's stockName field, which is "" if onData never
            // reached the history query.
            String name = MarketCodeUtils.isSupportedMarket(order.market_code) ? order.stock_name : stockName;
            String buyOrderStockNameText = name + ' ' + MarketCodeUtils.appendMarketSuffix(order.stock_code, order.market_code);
            record.orderTitle = buyOrderStockNameText;
        }

        if (MarketCodeUtils.isSupportedMarket(order.market_code)) {
            record.cancelled = true;
        } else {
            record.cancelled = false;
        }
        return record;
    }

    /**
     * Returns one or two rows. The type text is looked up from origin_trade_type for condition
     * types and from trade_type otherwise, then replaced on the grey market by getTypeText, which
     * always uses trade_type. A routing row follows only on the grey market with a non-empty
     * routing_id.
     */
    public List<OrderRecord> buildOrderTypeItems(OrderInfoResp order) {
        List<OrderRecord> lst = new ArrayList<>();
        OrderRecord buyOrderType = new OrderRecord();
        buyOrderType.orderKey = ResourceUtils.getString(R.string.btrade_dingdanleixing);

        if (TradeTypeUtils.isConditionType(order.trade_type)) {
            buyOrderType.orderTitle = MarketCodeUtils.getSettingByKey(order.origin_trade_type);
        } else {
            buyOrderType.orderTitle = MarketCodeUtils.getSettingByKey(order.trade_type);
        }

        // 订单类型
        if (TextUtils.equals(order.market_code, MarketConstants.greyMarket)) {
            buyOrderType.orderTitle = getTypeText(order);
        }
        lst.add(buyOrderType);

        // 订单渠道
        String routing_id = order.routing_id;
        if (!TextUtils.isEmpty(routing_id) && TextUtils.equals(order.market_code, MarketConstants.greyMarket)) {
            OrderRecord route = new OrderRecord();
            route.orderKey = ResourceUtils.getString(R.string.btrade_dingdanqudao);
            route.orderTitle = MarketCodeUtils.getTradeTypeLabel(routing_id);
            lst.add(route);
        }
        return lst;
    }

    /**
     * Returns the side row, from getMarketSettingByAlias on order_side, then the status row, whose
     * text comes from statusHelper; this pair heads the detail list.
     */
    public List<OrderRecord> buildSideStatusItems(OrderInfoResp order) {

        List<OrderRecord> lst = new ArrayList<>();

        // 买卖方向
        OrderRecord buyDirection = new OrderRecord();
        buyDirection.orderKey = ResourceUtils.getString(R.string.btrade_jiaoyifangxiang);

        String buyDirectionText = MarketCodeUtils.getMarketSettingByAlias(order.order_side);
        buyDirection.orderTitle = buyDirectionText;
        lst.add(buyDirection);

        // 状态
        OrderRecord buyStatus = new OrderRecord();
        buyStatus.orderKey = ResourceUtils.getString(R.string.btrade_dingdanzhuangtai);
        String chineseOrderStatus = statusHelper.getOrderStatusChinaName(order.order_status);
        buyStatus.orderTitle = chineseOrderStatus;
        lst.add(buyStatus);
        return lst;
    }

    /**
     * Shows order_expiry_date, or the btrade_dangriyouxiao text when it is empty or null. When the
     * market and type fail supportsValidDate, the row is still built with orderInfo attached but
     * also carries submitted = true.
     */
    public OrderRecord buildExpiryItem(OrderInfoResp order) {
        OrderRecord buyExpiry = new OrderRecord();
        buyExpiry.orderKey = ResourceUtils.getString(R.string.btrade_qixian);
        buyExpiry.orderInfo = order;

        String expiryDate = getExpiryDate(order);
        if (TextUtils.isEmpty(expiryDate)) {
            buyExpiry.orderTitle = ResourceUtils.getString(R.string.btrade_dangriyouxiao);
        } else {
            buyExpiry.orderTitle = expiryDate;
        }
        if (!TradeTypeUtils.supportsValidDate(order.market_code, order.trade_type)) {
            buyExpiry.submitted = true;
        }
        return buyExpiry;
    }

    /**
     * The three lifecycle callbacks only toggle view panels; they neither touch orderDetail nor
     * start queries.
     */
    @Override
    public void onShow() {
        view.toggleExtraPanel();
    }

    @Override
    public void onHide() {
        view.toggleHoldingPanel();
    }

    @Override
    public void onRefresh() {
        view.toggleOrderPanel();
    }

    /**
     * Records carrying orderInfo open the stock detail for the order's market and code, with two
     * empty extra arguments; records without it return at once. In this class only the stock name,
     * order time and expiry rows set orderInfo.
     */
    @Override
    public void onBind(View view, OrderRecord record) {
        OrderInfoResp order = record.orderInfo;

        if (order == null)
            return;
        MarketCodeUtils.openStockDetail(order.market_code, order.stock_code, "", "");
    }

    /**
     * Stores detail before anything else so that quote results always have an orderDetail to
     * patch.
     */
    @Override
    public void onData(final OrderDetailData detail) {
        orderDetail = detail;

        // Without an order_id there is nothing to query, so the passed data is rendered as it is,
        // and a quote is requested when isUseJybQuote allows.
        if (TextUtils.isEmpty(detail.orderInfo.order_id)) {
            refreshDetail(detail);
            OrderInfoResp orderInfo = detail.orderInfo;
            boolean useJybQuote = isUseJybQuote(orderInfo.market_code, orderInfo.stock_code);
            if (useJybQuote) {
                queryQuote(detail);
            }
            return;
        }

        // When the login or connection check fails, the method only logs errMsg and returns. The
        // view is not refreshed, so it keeps its previous content, and no loading dialog is
        // dismissed on this path.
        BaseResult result = ResponseHandler.checkLoginConnect();
        if (!result.result) {
            AppLogger.error("订单详情," + result.errMsg);
            return;
        }

        // Saved before the query so that buildStockNameItem can still show this name on
        // unsupported markets after the history row replaces orderInfo.
        stockName = detail.orderInfo.stock_name;

        // process runs off the main thread. onResult receives its return value and redraws
        // the view.
        RxTaskUtils.subscribeLatest(new AsyncCallback(null) {
            @Override
            public HistoryOrderInfo process(Object lastResult) {
                // The request is built on the worker thread from the detail captured by the
                // closure.
                HistoryOrderRequestParams req = buildHistoryParams(detail);
                TradeServiceRouter router = TradeServiceRouter.getInstance();
                String token = "";
                return router.getOrderHistory(token, req);
            }

            @Override
            public void onResult(Object result) {
                handleHistoryResult((HistoryOrderInfo) result);
            }

            // The loading dialog is dismissed first, on every result path.
            public void handleHistoryResult(HistoryOrderInfo info) {
                view.dismissLoadingDialog();

                // Short-circuit order matters: handleRespone runs first, isNotNull guards the
                // access to records.row, and the size check guards get(0).
                boolean isValid = ResponseHandler.handleRespone(info) && HistoryOrderInfo.isNotNull(info) && info.records.row.size() > 0;

                if (isValid) {
                    OrderInfoResp orderInfo = info.records.row.get(0);
                    // Only a first row with the same order_id is accepted; any other result,
                    // including an empty or failed one, falls through to rendering the original
                    // detail.
                    if (TextUtils.equals(orderInfo.order_id, detail.orderInfo.order_id)) {
                        List<OrderTradeInfoResp> orderTradeInfoResps = info.trades.trade;
                        List<HistoryOrderInfo.charges.chargeTitle> charges = info.charges.change;
                        // data is the same object as detail and orderDetail, so charges, orderInfo
                        // and trades are replaced in place, and a later quote result patches the
                        // new orderInfo.
                        OrderDetailData data = detail;
                        data.charges = charges;
                        data.orderInfo = orderInfo;
                        data.trades = orderTradeInfoResps;
                        refreshDetail(data);
                        // The quote check now uses the market and code of the returned order.
                        boolean useJybQuote = isUseJybQuote(orderInfo.market_code, orderInfo.stock_code);
                        if (useJybQuote) {
                            queryQuote(detail);
                        }
                        return;
                    }
                }
                refreshDetail(detail);
            }
        });
    }

    /**
     * True when TradeTypeUtils.hasTradePermission accepts the current account from
     * BrokerAccountSession.
     */
    @Override
    public boolean isActive() {
        return TradeTypeUtils.hasTradePermission(BrokerAccountSession.getCurrentAccount());
    }

    /**
     * Always true, so the isEnabled test in showSummary never hides the trade records.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Builds the history request for one order: the order's market, a begin date from
     * JDate.getBeforeDate applied to the current time, an end date of the current time (both as
     * yyyy/MM/dd), and the order_id in extra. The begin date goes through formatDate and the end
     * date through formatDateGmt8.
     */
    public HistoryOrderRequestParams buildHistoryParams(OrderDetailData detail) {
        OrderInfoResp order = detail.orderInfo;
        HistoryOrderRequestParams req = new HistoryOrderRequestParams();
        req.market_code = order.market_code;

        Calendar cal = Calendar.getInstance();
        Date curr = cal.getTime();
        // 起始时间格式为yyyy/MM/dd
        req.begin_date = DateFormatUtil.formatDate(JDate.getBeforeDate(curr, 2, -3), "yyyy/MM/dd");
        req.end_date = DateFormatUtil.formatDateGmt8(curr, "yyyy/MM/dd");

        HistoryOrderRequestParams.Extra extra = req.extra;
        extra.order_id = order.order_id;
        // is_today is set to "1" only for details not flagged historyOrder; for the others it is
        // left as the request object provides it.
        if (!detail.historyOrder) {
            extra.is_today = "1";
        }

        return req;
    }

    /**
     * Formats amt at the given scale through formatNumber with its third argument true; prices and
     * amounts in both the detail rows and the trade records go through it.
     */
    public String formatAmount(String amt, int scale) {
        amt = TradeNumberFormatUtils.formatNumber(amt, scale, true);
        return amt;
    }

    /**
     * Decides whether to request a quote. An empty or null market code gives true, a market
     * failing isSupportedMarket gives false, and any other market gives true.
     */
    public boolean isUseJybQuote(String marketCode, String stockCode) {
        if (TextUtils.isEmpty(marketCode)) {
            return true;
        }
        if (!MarketCodeUtils.isSupportedMarket(marketCode)) {
            return false;
        }
        return true;
    }

    /**
     * Single render path for every update: detail rows, then summary, then fees, all read from the
     * same data object.
     */
    public void refreshDetail(OrderDetailData data) {
        showDetailItems(data);
        showSummary(data);
        showFees(data);
    }

    /**
     * The expiry text is the raw order_expiry_date field, with no formatting.
     */
    public String getExpiryDate(OrderInfoResp order) {
        return order.order_expiry_date;
    }

    /**
     * Formats one fill's price with the "A" variant for the order's market, US options included.
     */
    public String getFilledPrice(OrderInfoResp order, OrderTradeInfoResp temp) {
        return TradeNumberFormatUtils.formatPrice(temp.filled_price, true, order.market_code, "A");
    }

    /**
     * Formats the order's aggregate filled_price at the caller's scale, which in buildTradeItems
     * is the "P" scale for US options.
     */
    public String getFilledPriceText(OrderInfoResp order, int scale) {
        return formatAmount(order.filled_price, scale);
    }

    /**
     * Builds the trade summary from the column labels, the trade records and the order. rowFour is
     * set only for Hong Kong market orders, so the fourth configured label is ignored elsewhere.
     * Null data clears the summary.
     */
    public void showSummary(OrderDetailData data) {
        if (data != null) {
            List<String> labels = getLabelTexts(data);
            OrderInfoResp order = data.orderInfo;
            List<OrderTradeInfoResp> trades = data.trades;
            OrderDetail od = new OrderDetail();
            od.rowOne = labels.get(0);
            od.rowTwo = labels.get(1);
            od.rowThree = labels.get(2);
            if (MarketCodeUtils.isHongKongMarket(order.market_code)) {
                od.rowFour = labels.get(3);
            }
            List<OrderDetail.TradeRecord> records = buildTradeItems(trades, order);
            od.records = records;
            od.orderInfo = order;
            view.setOrderDetail(od);
            // The empty state is turned off only for a traded order with at least one record;
            // every other case, including an untraded order, shows it. buildTradeItems returns an
            // empty list only when trades are absent and order is null.
            if (statusHelper.isTradedOrder(order)) {
                if (!records.isEmpty() && isEnabled()) {
                    view.setEmptyState(false);
                    return;
                }
            }
            view.setEmptyState(true);
        } else {
            view.setOrderDetail(null);
        }
    }

    /**
     * Formats a deal time to outFormat. The input pattern is chosen by separator: '/' gives the
     * slash pattern, while '-' or neither gives the dash pattern. US times first go through
     * convertUsaEstTime; then "HH:mm:ss" gets the btrade_meidong suffix and "MM-dd" is returned as
     * is. A null conversion or any other outFormat falls back to formatting the unconverted time
     * with the chosen pattern.
     */
    public String formatDealTime(String time, String marketCode, String outFormat) {
        // 按分隔符判断输入时间格式
        String inFormat = "yyyy-MM-dd HH:mm:ss";
        if (time != null && time.contains("/")) {
            inFormat = "yyyy/MM/dd HH:mm:ss";
        } else if (time != null && time.contains("-")) {
            inFormat = "yyyy-MM-dd HH:mm:ss";
        }

        if (MarketCodeUtils.isUsMarket(marketCode)) {
            String tempTime = DateFormatUtil.convertUsaEstTime(time, inFormat, "yyyy-MM-dd HH:mm:ss");
            if (tempTime != null) {
                if (TextUtils.equals(outFormat, "HH:mm:ss")) {
                    return JDate.getFormatDate(tempTime, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss") + ResourceUtils.getString(R.string.btrade_meidong);
                } else if (TextUtils.equals(outFormat, "MM-dd")) {
                    return JDate.getFormatDate(tempTime, "yyyy-MM-dd HH:mm:ss", "MM-dd");
                }

            }
        }

        return JDate.getFormatDate(time, inFormat, outFormat);
    }

    /**
     * Builds the fee list for traded orders only; untraded ones get setFundList(null).
     */
    public void showFees(OrderDetailData data) {
        if (data != null) {
            OrderInfoResp orderInfo = data.orderInfo;
            boolean needQuery = statusHelper.isTradedOrder(orderInfo);
            if (!needQuery) {
                view.setFundList(null);
            } else {
                // A traded order whose total_fee converts to zero or less shows the
                // btrade_daiqingsuantips title and returns without calling setFundList, so any
                // previously set fee list stays in the view.
                if (needQuery && NumberUtils.toFloat(data.orderInfo.total_fee) <= 0) {
                    view.setTitle(ResourceUtils.getString(R.string.btrade_daiqingsuantips));
                    return;
                }

                List<TitledOption> feeItems = new ArrayList<>();
                List<HistoryOrderInfo.charges.chargeTitle> lst = data.charges;

                // Charges from the history query take precedence: one item per charge, titled by
                // the app language and described by its amt with trailing zeros trimmed. A
                // language other than the three checked leaves the title null.
                if (lst != null && lst.size() > 0) {
                    for (int i = 0; i < lst.size(); i++) {
                        TitledOption item = new TitledOption();
                        HistoryOrderInfo.charges.chargeTitle chart = lst.get(i);

                        if (TextUtils.equals(LanguageUtils.getLanguage(), LanguageUtils.SIMPLIFIED_CHINESE)) {
                            item.title = chart.gbTitle;
                        } else if (TextUtils.equals(LanguageUtils.getLanguage(), LanguageUtils.TRADITIONAL_CHINESE)) {
                            item.title = chart.big5Title;
                        } else if (TextUtils.equals(LanguageUtils.getLanguage(), LanguageUtils.ENGLISH)) {
                            item.title = chart.utf8Title;
                        }
                        item.description = TradeNumberFormatUtils.trimTrailingZeros(chart.amt,true);
                        feeItems.add(item);
                    }

                } else {
                    // 获取不同市场的费用名称集合
                    List<String> titles = getDefaultFeeNames(data);
                    // Without charges, items are created from the market's default names, and then
                    // the matching fill method writes the descriptions by index. Each branch below
                    // picks the same market as the matching branch in getDefaultFeeNames, so the
                    // list sizes line up: 8 for marketHk, 4 for marketUsa, 6 for marketHgt or
                    // marketSgt, 10 otherwise.
                    for (String title : titles) {
                        TitledOption item = new TitledOption();
                        item.title = title;
                        feeItems.add(item);
                    }
                    if (TextUtils.equals(BrokerTradeConfig.marketHk, orderInfo.market_code)) {
                        fillUsFees(feeItems, orderInfo);
                    } else if (TextUtils.equals(BrokerTradeConfig.marketUsa, orderInfo.market_code)) {
                        fillFuturesFees(feeItems, orderInfo);
                    } else if (TextUtils.equals(BrokerTradeConfig.marketHgt, orderInfo.market_code)
                            || TextUtils.equals(BrokerTradeConfig.marketSgt, orderInfo.market_code)) {
                        fillFundFees(feeItems, orderInfo);
                    } else{
                        fillOtherFees(feeItems, orderInfo);
                    }
                }

                view.setFundList(feeItems);
            }
        }
    }

    /**
     * Fee names in the display order the fill methods rely on. Adding, removing or reordering a
     * name here must be matched by the index writes in fillUsFees, fillFuturesFees, fillFundFees
     * or fillOtherFees; otherwise descriptions land under the wrong title or get() throws.
     */
    public List<String> getDefaultFeeNames(OrderDetailData data) {
        OrderInfoResp orderInfo = data.orderInfo;
        String marketCode = orderInfo.market_code;
        List<String> feeNames = new ArrayList<String>();
        if (TextUtils.equals(BrokerTradeConfig.marketHk, marketCode)) {
            feeNames.add(ResourceUtils.getString(R.string.btrade_gufenjiaoshoufei));
            feeNames.add(ResourceUtils.getString(R.string.btrade_yongjin));
            feeNames.add(ResourceUtils.getString(R.string.btrade_yinhuashui));
            feeNames.add(ResourceUtils.getString(R.string.btrade_jiaoyizhengfei));
            feeNames.add(ResourceUtils.getString(R.string.btrade_jiaoyixitongshiyongfei));
            feeNames.add(ResourceUtils.getString(R.string.btrade_jiaoyifei));
            feeNames.add(ResourceUtils.getString(R.string.btrade_caihuijjjyf));
            feeNames.add(ResourceUtils.getString(R.string.btrade_zongshouxufei));

        } else if (TextUtils.equals(BrokerTradeConfig.marketUsa, marketCode)) {
            feeNames.add(ResourceUtils.getString(R.string.btrade_yongjin));
            feeNames.add(ResourceUtils.getString(R.string.btrade_zhengjianhuifei));
            feeNames.add(ResourceUtils.getString(R.string.btrade_qitadaishoufeiyong));
            feeNames.add(ResourceUtils.getString(R.string.btrade_zongshouxufei));

        } else if (TextUtils.equals(BrokerTradeConfig.marketHgt, marketCode)
                || TextUtils.equals(BrokerTradeConfig.marketSgt, marketCode)) {
            feeNames.add(ResourceUtils.getString(R.string.btrade_yongjin));
            feeNames.add(ResourceUtils.getString(R.string.btrade_jingshoufei));
            feeNames.add(ResourceUtils.getString(R.string.btrade_zhengguanfei));
            feeNames.add(ResourceUtils.getString(R.string.btrade_yinhuashui));
            feeNames.add(ResourceUtils.getString(R.string.btrade_guohufei));
            feeNames.add(ResourceUtils.getString(R.string.btrade_zongshouxufei));
        } else {
            feeNames.add(ResourceUtils.getString(R.string.btrade_yongjin));
            feeNames.add(ResourceUtils.getString(R.string.btrade_zhongyanxitongjiesuanfeiyong));
            feeNames.add(ResourceUtils.getString(R.string.btrade_yinhuashui));
            feeNames.add(ResourceUtils.getString(R.string.btrade_jiaoyizhengfei));
            feeNames.add(ResourceUtils.getString(R.string.btrade_jiaoyixitongshiyongfei));
            feeNames.add(ResourceUtils.getString(R.string.btrade_jiaoyifei));
            feeNames.add(ResourceUtils.getString(R.string.btrade_caihuijjjyf));
            feeNames.add(ResourceUtils.getString(R.string.btrade_weituofeiyong));
            feeNames.add(ResourceUtils.getString(R.string.btrade_qitafeiyong));
            feeNames.add(ResourceUtils.getString(R.string.btrade_zongchengjiaofeiyong));
        }
        return feeNames;
    }

    /**
     * Turns each fill into a TradeRecord holding quantity text, price, amount, and the MM-dd and
     * HH:mm:ss parts of deal_time. For US options the scale switches to "P", the quantity gets the
     * btrade_qiquan_zhangshu suffix, and the amount is passed through multiplyStrings with "100"
     * once more; the quantity itself is not multiplied. With no trades, a single record is built
     * from the order's aggregate filled fields; with no trades and a null order, the list is
     * empty.
     */
    public List<OrderDetail.TradeRecord> buildTradeItems(List<OrderTradeInfoResp> trades, OrderInfoResp order) {
        List<OrderDetail.TradeRecord> lst = new ArrayList<>();
        if (trades != null && trades.size() > 0) {
            for (OrderTradeInfoResp temp : trades) {
                int scale = TradeNumberFormatUtils.decimalPlaces(order.market_code, "A", temp.filled_price);
                String filledQty = temp.filled_qty;
                String filledPrice = temp.filled_price;
                String filledAmt = DecimalMath.multiplyStrings(filledQty, filledPrice);

                String filledQtyText = TradeNumberFormatUtils.cutDecimalAndGroup(filledQty, 0, true);
                if (USAOptionUtils.INSTANCE.isUSAOption(order.market_code)) {
                    scale = TradeNumberFormatUtils.decimalPlaces(order.market_code, "P", temp.filled_price);
                    filledQtyText = filledQtyText + ResourceUtils.getString(R.string.btrade_qiquan_zhangshu);
                    filledAmt = DecimalMath.multiplyStrings(DecimalMath.multiplyStrings(filledQty, filledPrice), "100");
                }
                String filledAmtText = TradeNumberFormatUtils.formatNumber(filledAmt, scale, true);

                OrderDetail.TradeRecord record = new OrderDetail.TradeRecord(
                        //成交数量
                        filledQtyText,
                        //成交价格
                        getFilledPrice(order, temp),
                        //成交金额
                        formatAmount(filledAmtText, scale),
                        formatDealTime(temp.deal_time, order.market_code, "MM-dd"),
                        formatDealTime(temp.deal_time, order.market_code, "HH:mm:ss"),
                        "",
                        "");
                lst.add(record);
            }
        } else {
            if (order != null) {
                // Fallback when the order has no separate fills: quantity, price and amount come
                // from filled_qty and filled_price, and the times from filled_time, using the
                // five-argument TradeRecord constructor.
                int scale = TradeNumberFormatUtils.decimalPlaces(order.market_code, "A", order.filled_price);
                String filledAmt = DecimalMath.multiplyStrings(order.filled_qty, order.filled_price);
                String filledQty = TradeNumberFormatUtils.cutDecimalAndGroup(order.filled_qty, 0, true);
                String filledAmtText = TradeNumberFormatUtils.formatNumber(filledAmt, scale, true);
                if (USAOptionUtils.INSTANCE.isUSAOption(order.market_code)) {
                    scale = TradeNumberFormatUtils.decimalPlaces(order.market_code, "P", order.filled_price);
                    filledQty = filledQty + ResourceUtils.getString(R.string.btrade_qiquan_zhangshu);
                    // For US options, the amount is reformatted at the "P" scale from filledAmt
                    // passed through multiplyStrings with "100", replacing the "A"-scale text
                    // computed above.
                    filledAmtText = TradeNumberFormatUtils.formatNumber(DecimalMath.multiplyStrings(filledAmt, "100"), scale, true);

                }
                OrderDetail.TradeRecord record = new OrderDetail.TradeRecord(
                        //成交数量
                        filledQty,
                        //成交价格
                        getFilledPriceText(order, scale),
                        //成交金额
                        formatAmount(filledAmtText, scale),
                        formatDealTime(order.filled_time, order.market_code, "MM-dd"),
                        formatDealTime(order.filled_time, order.market_code, "HH:mm:ss"));
                lst.add(record);
            }
        }
        return lst;
    }

    /**
     * Always returns four labels from the historyOrder column settings; showSummary reads the
     * first three, and the fourth only for Hong Kong.
     */
    public List<String> getLabelTexts(OrderDetailData data) {
        List<String> labels = new ArrayList<>();
        labels.add(OrderPageConfig.getSettings().historyOrder.columns.column1);
        labels.add(OrderPageConfig.getSettings().historyOrder.columns.column2);
        labels.add(OrderPageConfig.getSettings().historyOrder.columns.column3);
        labels.add(OrderPageConfig.getSettings().historyOrder.columns.column4);
        return labels;
    }

    /**
     * Delegates the post-trade row to proTradeHelper; whatever it returns is added to the detail
     * list as is.
     */
    public OrderRecord setUsProPostTrade(OrderInfoResp order) {
        return proTradeHelper.setUsProPostTrade(order);
    }

    /**
     * Writes the key and the formatted filled_price into the given record and returns that same
     * record.
     */
    public OrderRecord fillTradePrice(OrderRecord item, OrderInfoResp order) {
        item.orderKey = ResourceUtils.getString(R.string.btrade_chengjiaojiage);
        item.orderTitle = TradeNumberFormatUtils.formatPrice(order.filled_price, true, order.market_code, "A");
        return item;
    }

    /**
     * The grey market label from getCodeMarketValue is directly followed by the trade_type setting
     * text, with no separator.
     */
    public String getTypeText(OrderInfoResp order) {
        return MarketCodeUtils.getCodeMarketValue(MarketConstants.greyMarket) + MarketCodeUtils.getSettingByKey(order.trade_type);
    }

    /**
     * Requests a quote only for markets passing isSupportedMarket, with the market prefix plus
     * stock_code as the single target. US options go to queryODS and all others to queryRDS; both
     * use the same caller label and answer through quoteListener.
     */
    public void queryQuote(OrderDetailData data) {
        List<String> targets = new ArrayList<>();
        OrderInfoResp orderInfoResp = data.orderInfo;
        String marketCode = orderInfoResp.market_code;
        if (MarketCodeUtils.isSupportedMarket(marketCode)) {
            String prefixCode = MarketCodeUtils.getMarketPrefixCode(marketCode) + orderInfoResp.stock_code;
            targets.add(prefixCode);
        }

        if (!targets.isEmpty()) {
            //  查询美式期权行情
            if (USAOptionUtils.INSTANCE.isUSAOption(marketCode)) {
                JYBQuoteRepository.INSTANCE.queryODS("订单详情", targets, quoteListener);
            } else {
                JYBQuoteRepository.INSTANCE.queryRDS("订单详情", targets, quoteListener);
            }

        }
    }

    /**
     * Index mapping for the eight marketHk names: ccass, commission, stamp_duty, levy, tariff,
     * tfee, FRCTrans, total_fee, each with trailing zeros trimmed.
     */
    public void fillUsFees(List<TitledOption> feeItems, OrderInfoResp order) {
        feeItems.get(0).description = TradeNumberFormatUtils.trimTrailingZeros(order.ccass,true);
        feeItems.get(1).description = TradeNumberFormatUtils.trimTrailingZeros(order.commission,true);
        feeItems.get(2).description = TradeNumberFormatUtils.trimTrailingZeros(order.stamp_duty,true);
        feeItems.get(3).description = TradeNumberFormatUtils.trimTrailingZeros(order.levy,true);
        feeItems.get(4).description = TradeNumberFormatUtils.trimTrailingZeros(order.tariff,true);
        feeItems.get(5).description = TradeNumberFormatUtils.trimTrailingZeros(order.tfee,true);
        feeItems.get(6).description = TradeNumberFormatUtils.trimTrailingZeros(order.FRCTrans,true);
        feeItems.get(7).description = TradeNumberFormatUtils.trimTrailingZeros(order.total_fee,true);
    }

    /**
     * Index mapping for the ten names of the remaining markets: commission, ccass, stamp_duty,
     * levy, tariff, tfee, FRCTrans, trade_value, other, total_fee.
     */
    public void fillOtherFees(List<TitledOption> feeItems, OrderInfoResp order) {
        feeItems.get(0).description = TradeNumberFormatUtils.trimTrailingZeros(order.commission,true);
        feeItems.get(1).description = TradeNumberFormatUtils.trimTrailingZeros(order.ccass,true);
        feeItems.get(2).description = TradeNumberFormatUtils.trimTrailingZeros(order.stamp_duty,true);
        feeItems.get(3).description = TradeNumberFormatUtils.trimTrailingZeros(order.levy,true);
        feeItems.get(4).description = TradeNumberFormatUtils.trimTrailingZeros(order.tariff,true);
        feeItems.get(5).description = TradeNumberFormatUtils.trimTrailingZeros(order.tfee,true);

        feeItems.get(6).description = TradeNumberFormatUtils.trimTrailingZeros(order.FRCTrans,true);
        feeItems.get(7).description = TradeNumberFormatUtils.trimTrailingZeros(order.trade_value,true);
        feeItems.get(8).description = TradeNumberFormatUtils.trimTrailingZeros(order.other,true);
        feeItems.get(9).description = TradeNumberFormatUtils.trimTrailingZeros(order.total_fee,true);
    }

    /**
     * Index mapping for the four marketUsa names: commission, levy, other, total_fee.
     */
    public void fillFuturesFees(List<TitledOption> feeItems, OrderInfoResp order) {
        feeItems.get(0).description = TradeNumberFormatUtils.trimTrailingZeros(order.commission,true);
        feeItems.get(1).description = TradeNumberFormatUtils.trimTrailingZeros(order.levy,true);
        feeItems.get(2).description = TradeNumberFormatUtils.trimTrailingZeros(order.other,true);
        feeItems.get(3).description = TradeNumberFormatUtils.trimTrailingZeros(order.total_fee,true);
    }

    /**
     * Index mapping for the six marketHgt and marketSgt names: commission, tfee, levy, stamp_duty,
     * ccass, total_fee.
     */
    public void fillFundFees(List<TitledOption> feeItems, OrderInfoResp order) {
        feeItems.get(0).description = TradeNumberFormatUtils.trimTrailingZeros(order.commission,true);
        feeItems.get(1).description = TradeNumberFormatUtils.trimTrailingZeros(order.tfee,true);
        feeItems.get(2).description = TradeNumberFormatUtils.trimTrailingZeros(order.levy,true);
        feeItems.get(3).description = TradeNumberFormatUtils.trimTrailingZeros(order.stamp_duty,true);
        feeItems.get(4).description = TradeNumberFormatUtils.trimTrailingZeros(order.ccass,true);
        feeItems.get(5).description = TradeNumberFormatUtils.trimTrailingZeros(order.total_fee,true);
    }
}
