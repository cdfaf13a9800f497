/*
 * Builds the buy and sell markers for a stock's chart from one trading account's orders and
 * trades. queryTradeMarks takes history trades cached in TradeHistoryStore and adds today's marks
 * from queryIntradayTradeMarks, skipping order ids already cached, then keeps filled entries whose
 * routing fits the chart's stock code. queryIntradayTradeMarks collects raw OrderInfoResp records
 * from the session's order map, the per-day lists the session caches, or a remote order request.
 * It converts matching records through toTradeInfo into cancellable entries (orderList) or traded
 * entries (tradeList). When the cache is empty, requestHistoryTrades fetches and stores history
 * trades on an IO task, and for user code "yxs" both lists are then trimmed by the buy-point and
 * sell-point preferences.
 */
package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.trade.buyselldot.Mou_TradeInfo;
import com.evdevan.comm.trade.buyselldot.Mou_TradeMain;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.fennoto.module.dataservice.socket.request.HistoryOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.HistoryTradeRequestParams;
import com.fennoto.module.dataservice.socket.request.TodayOrderRequestParams;
import com.fennoto.module.dataservice.socket.response.HistoryOrderInfo;
import com.fennoto.module.dataservice.socket.response.HistoryTradeDetailInfo;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TodayOrderInfoResp;
import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;
import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;
import com.fennoto.module.tradecomm.bean.local.BaseResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields, so all state it reads or writes lives in TradeUserSession, TradeHistoryStore
 * and TradePrefs; the prefix and route checks are static and need no instance.
 */
public class TradeMarkerBuilder {
    /**
     * Only HK codes are changed: the code gets an "E" in front, and if that result is longer than
     * 6 characters (the stock code has at least 6), a leading "E96" or "E98" is removed. For
     * example, "9612345" becomes "E9612345" and then "12345", while "00700" stays as it is. Codes
     * from other markets, and other HK codes, are returned unchanged. The result is the form
     * compared with OrderInfoResp.stock_code and used to look up cached trades.
     */
    public static String stripExchangePrefix(String marketCode, String stockCode) {
        if (!TextUtils.equals(marketCode, BrokerTradeConfig.marketHk)) {
            return stockCode;
        }

        String exchangeCode = "E" + stockCode;
        if (TextUtils.isEmpty(exchangeCode) || exchangeCode.length() <= 6) {
            return stockCode;
        }

        if (exchangeCode.startsWith("E96")) {
            return exchangeCode.replace("E96", "");
        }

        if (exchangeCode.startsWith("E98")) {
            return exchangeCode.replace("E98", "");
        }

        return stockCode;
    }

    /**
     * Sorts an HK stock code longer than 6 characters by prefix: "96" marks a TGM code, "98" a VC
     * code, and every HK code also counts as exchange. For a non-HK market all three flags stay
     * false. Only grey-market or AP orders are checked: VC codes reject them, TGM codes keep only
     * orders routed to brokerTgm, and other exchange codes reject orders routed to brokerTgm. So
     * with "9600001", a grey order routed to brokerTgm passes and any other grey order fails.
     * Every other kind of order passes.
     */
    public static boolean matchesOrderRoute(String marketCode, String stockCode, OrderInfoResp orderInfo) {
        boolean isExchange = false;
        boolean isTgm = false;
        boolean isVc = false;

        if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHk)) {
            if (!TextUtils.isEmpty(stockCode) && stockCode.length() > 6) {
                if (stockCode.startsWith("96")) {
                    isTgm = true;
                    isExchange = true;
                } else if (stockCode.startsWith("98")) {
                    isVc = true;
                    isExchange = true;
                } else {
                    isExchange = true;
                }
            } else {
                isExchange = true;
            }
        }

        // Routing only decides the answer for grey-market or AP orders; every other order is
        // accepted whatever the code.
        if (TextUtils.equals(orderInfo.market_code, MarketConstants.greyMarket)
                || TextUtils.equals(orderInfo.trade_type, BrokerTradeConfig.tradeTypeAp)) {
            boolean isTgmOrder = TextUtils.equals(orderInfo.routing_id, BrokerTradeConfig.brokerTgm);
            if (isVc) {
                return false;
            }
            if (isTgm && !isTgmOrder) {
                return false;
            }
            if (isExchange && !isTgm && isTgmOrder) {
                return false;
            }
        }
        return true;
    }

    /**
     * Works like matchesOrderRoute, but the flags are exclusive and the check reads the trade's
     * "anPanType" tag, which toTradeInfo fills in. That means extMap must not be null. For
     * grey-market or AP trades, a VC code rejects everything, an exchange code keeps only "HuiLi"
     * trades, and a TGM code keeps only "TGM" trades. For a non-HK market all flags are false, so
     * such a trade returns false, whereas matchesOrderRoute would return true.
     */
    public static boolean matchesTradeRoute(String marketCode, String stockCode, Mou_TradeInfo tradeInfo) {
        boolean isExchange = false;
        boolean isTgm = false;
        boolean isVc = false;

        if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHk)) {
            if (!TextUtils.isEmpty(stockCode) && stockCode.length() > 6) {
                if (stockCode.startsWith("96")) {
                    isTgm = true;
                } else if (stockCode.startsWith("98")) {
                    isVc = true;
                } else {
                    isExchange = true;
                }
            } else {
                isExchange = true;
            }
        }

        if (TextUtils.equals(tradeInfo.marketCode, MarketConstants.greyMarket)
                || TextUtils.equals(tradeInfo.tradeType, BrokerTradeConfig.tradeTypeAp)) {
            String anPanType = tradeInfo.extMap.get("anPanType");
            boolean isTgmTrade = TextUtils.equals(anPanType, "TGM");
            boolean isVcTrade = TextUtils.equals(anPanType, "HuiLi");

            if (isVc) {
                return false;
            }
            if (isExchange && isVcTrade) {
                return true;
            }
            // Reached for a TGM code, or for an exchange code whose trade is not tagged "HuiLi";
            // only a TGM code with a "TGM" trade returns true.
            return isTgm && isTgmTrade;
        }
        return true;
    }

    /**
     * Copies an order into the Mou_TradeInfo used for chart markers. The order and fill prices
     * both use the decimal count worked out from the order price. The user name comes from the
     * session for this broker code, not the current session.
     */
    public Mou_TradeInfo toTradeInfo(String userCode, OrderInfoResp order) {
        Mou_TradeInfo trade = new Mou_TradeInfo();
        int decimals = TradeNumberFormatUtils.decimalPlaces(order.market_code, "A", order.order_price);
        TradeUserSession accountInfo = TradeUserSession.getByBroker(userCode);
        trade.userId = accountInfo.getUserName();
        trade.stockCode = order.stock_code;
        trade.stockName = order.stock_name;
        trade.orderSide = order.order_side;
        trade.orderStatus = order.order_status;
        trade.marketCode = order.market_code;
        trade.tradeType = order.trade_type;
        trade.ccyCode = order.ccy;
        trade.filledQty = order.filled_qty;
        trade.tradePrice = TradeNumberFormatUtils.formatNumber(order.filled_price, decimals, true);
        trade.orderId = order.order_id;
        trade.related_order_id = order.related_order_id;
        trade.orderPrice = TradeNumberFormatUtils.formatNumber(order.order_price, decimals, true);
        trade.orderQty = order.order_qty;

        // A full date-time in order_date is split into a date part and a time part. If it fails to
        // parse, orderDate and orderTime stay unset. Otherwise order_date and order_time are
        // copied as given.
        boolean isDateTime = DateFormatUtil.isValidDateTime(order.order_date);
        String orderDate = order.order_date;
        if (isDateTime) {
            Date date = DateFormatUtil.parseDate(orderDate);
            if (date != null) {
                trade.orderDate = DateFormatUtil.formatDate(date, "yyyy/MM/dd");
                trade.orderTime = DateFormatUtil.formatDate(date, "HH:mm:ss");
            }
        } else {
            trade.orderDate = orderDate;
            trade.orderTime = order.order_time;
        }

        // For general condition orders, process_time replaces the order time when present, so the
        // marker sits at the time the order was processed.
        if (TradeTypeUtils.isGeneralConditionOrder(order.trade_type)) {
            if (!TextUtils.isEmpty(order.process_time)) {
                trade.orderTime = order.process_time;
            }
        }

        trade.orderGroupID = order.orderGroupID;

        // The order of these puts matters. Grey-market and AP orders first default to "HuiLi",
        // then the routing id overrides that, so a grey order routed to brokerTgm ends up "TGM".
        // Orders with neither condition get an empty map, not null, which matchesTradeRoute relies
        // on.
        HashMap<String, String> extMap = new HashMap<>();
        if (TextUtils.equals(order.market_code, MarketConstants.greyMarket)
                || TextUtils.equals(order.trade_type, BrokerTradeConfig.tradeTypeAp)) {
            extMap.put("anPanType", "HuiLi");
        }

        if (TextUtils.equals(order.routing_id, BrokerTradeConfig.brokerTgm)) {
            extMap.put("anPanType", "TGM");
        } else if (TextUtils.equals(order.routing_id, BrokerTradeConfig.brokerVc)) {
            extMap.put("anPanType", "HuiLi");
        }
        trade.extMap = extMap;

        // With the delegationStateUnfilled status, filled_time is parsed and reformatted, and
        // order_time is used if that gives nothing. Any other status uses order_time when it is
        // already a full date-time, or else joins order_date and order_time with a space.
        if (TextUtils.equals(order.order_status, BrokerTradeConfig.delegationStateUnfilled)) {
            Date date = DateFormatUtil.parseDate(order.filled_time);
            if (date != null) {
                trade.filled_time = DateFormatUtil.formatDate(date, "yyyy/MM/dd HH:mm:ss");
            }

            if (TextUtils.isEmpty(trade.filled_time)) {
                trade.filled_time = order.order_time;
            }
        } else {
            if (DateFormatUtil.isValidDateTime(order.order_time)) {
                trade.filled_time = order.order_time;
            } else {
                trade.filled_time = order.order_date + " " + order.order_time;
            }
        }

        // US orders also get Eastern-time copies of the order and fill times. These are skipped
        // when orderDate plus orderTime can't be parsed back into a date.
        if (MarketCodeUtils.isUsMarket(order.market_code)) {
            Date date = DateFormatUtil.parseDate(trade.orderDate + " " + trade.orderTime);
            if (date != null) {
                trade.usa_est_orderDateTime = DateFormatUtil.convertUsaEstTime(
                        DateFormatUtil.formatDate(date, "yyyy/MM/dd HH:mm:ss"),
                        "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss");
                trade.usa_est_tradDateTime = DateFormatUtil.convertUsaEstTime(
                        trade.filled_time, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss");
            }
        }
        return trade;
    }

    /**
     * Walks the list from the end, so removing index i never shifts an element not yet visited. A
     * null list is left alone.
     */
    public final void filterBySide(String userCode, List<Mou_TradeInfo> list,
            boolean buyPointEnabled, boolean sellPointEnabled) {
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                Mou_TradeInfo info = list.get(i);
                if (!isSideIncluded(userCode, info.orderSide, buyPointEnabled, sellPointEnabled)) {
                    list.remove(i);
                }
            }
        }
    }

    /**
     * Only user code "yxs" (any case) is filtered. Both preferences are read once and applied to
     * the trade list and the order list alike.
     */
    public final void filterTradeMain(String userCode, Mou_TradeMain tradeMain) {
        if ("yxs".equalsIgnoreCase(userCode)) {
            if (tradeMain != null) {
                boolean buyPointEnabled = TradePrefs.isBuyPointSupported();
                boolean sellPointEnabled = TradePrefs.isSellPointSupported();
                filterBySide(userCode, tradeMain.tradeList, buyPointEnabled, sellPointEnabled);
                filterBySide(userCode, tradeMain.orderList, buyPointEnabled, sellPointEnabled);
            }
        }
    }

    /**
     * Returns an empty Mou_TradeMain with no result when markers are off for the user, and null if
     * anything throws. The result is set to "1" once either cached or today's data is found.
     */
    public Mou_TradeMain queryTradeMarks(String userCode, String marketCode,
            String stockCode, String klineMode, String lastClosePriceStr) {
        try {
            Mou_TradeMain tradeMain = new Mou_TradeMain();
            if (!isMarkerSupported(userCode)) {
                AppLogger.error("不支持买卖打点" + userCode);
                return tradeMain;
            }

            // The cache lookup uses the stripped code and the current session's user name. The
            // route check further down uses the raw stockCode.
            String strippedStockCode = stripExchangePrefix(marketCode, stockCode);
            TradeUserSession accountInfo = TradeUserSession.getCurrent();

            List<Mou_TradeInfo> tmpTradeList = TradeHistoryStore.getInstance()
                    .queryOrders(userCode, accountInfo.getUserName(), strippedStockCode);

            // An empty cache only starts the async fetch of history trades. Its rows reach the
            // store later, so this call returns today's marks only, and a later call picks up the
            // cached history.
            if (tmpTradeList == null || tmpTradeList.isEmpty()) {
                requestHistoryTrades(userCode);
            } else {
                tradeMain.tradeList.addAll(tmpTradeList);
                tradeMain.result = "1";
                AppLogger.debug("K线图查询 数据库 买卖打点 历史成交订单记录:" + tmpTradeList.size());
            }

            // Passing isRequest true skips the same-day check and the night-session merge in
            // queryIntradayTradeMarks. Its cancellable and traded lists are then merged into one
            // candidate list.
            Mou_TradeMain todayMarks = queryIntradayTradeMarks(userCode, marketCode, stockCode, true, lastClosePriceStr);
            List<Mou_TradeInfo> noCacheOrderList = new ArrayList<Mou_TradeInfo>();
            List<Mou_TradeInfo> toadyTradeMarks = new ArrayList<Mou_TradeInfo>();

            if (todayMarks != null) {
                if (todayMarks.tradeList != null) {
                    toadyTradeMarks.addAll(todayMarks.tradeList);
                }
                if (todayMarks.orderList != null) {
                    toadyTradeMarks.addAll(todayMarks.orderList);
                }
            }

            if (!toadyTradeMarks.isEmpty()) {
                if (tmpTradeList == null || tmpTradeList.isEmpty()) {
                    tradeMain.tradeList.addAll(toadyTradeMarks);
                } else {
                    // keep only today's orders that are not already cached
                    for (Mou_TradeInfo orderInfo : toadyTradeMarks) {
                        // Dedup is by orderId against each cached entry. With cached A and B and
                        // today's B and C, only C is added.
                        boolean cached = false;
                        for (Mou_TradeInfo info : tmpTradeList) {
                            if (TextUtils.equals(orderInfo.orderId, info.orderId)) {
                                cached = true;
                                break;
                            }
                        }
                        if (!cached) {
                            noCacheOrderList.add(orderInfo);
                        }
                    }
                    tradeMain.tradeList.addAll(noCacheOrderList);
                }
                tradeMain.result = "1";
                AppLogger.debug("K线图查询  买卖打点 今日成交订单记录:" + toadyTradeMarks.size());
            }

            // Only entries with a filled quantity above zero stay, so cancellable orders that have
            // no fill drop out here. The routing check against the raw stockCode then uses each
            // entry's anPanType tag.
            List<Mou_TradeInfo> noRouterList = new ArrayList<Mou_TradeInfo>();
            for (Mou_TradeInfo tradeInfo : tradeMain.tradeList) {
                if (NumberUtils.toDouble(tradeInfo.filledQty) > 0.0d) {
                    if (matchesTradeRoute(marketCode, stockCode, tradeInfo)) {
                        noRouterList.add(tradeInfo);
                    }
                }
            }
            // tradeList is replaced by the filtered copy before the side filter runs; orderList is
            // left as new Mou_TradeMain created it.
            tradeMain.tradeList = noRouterList;
            filterTradeMain(userCode, tradeMain);
            return tradeMain;
        } catch (Throwable e) {
            AppLogger.error("K线图查询  买卖打点 今日成交订单记录:", e);
            return null;
        }
    }

    /**
     * lastClosePriceStr serves as a day key: it is the key into the session's cached lists, it is
     * parsed as a date, and it is compared with yyyyMMdd order days. An empty value or "0" means
     * no day was chosen. Returns null when markers are off or anything throws.
     */
    public Mou_TradeMain queryIntradayTradeMarks(String userCode, String marketCode, String stockCode,
            boolean isRequest, String lastClosePriceStr) {
        try {
            if (!isMarkerSupported(userCode)) {
                AppLogger.error("不支持买卖打点" + userCode);
                return null;
            }

            AppLogger.debug("分时图 买卖打点 今日订单marketCode=" + marketCode + ",stockCode=" + stockCode
                    + ",data=" + lastClosePriceStr);
            Mou_TradeMain tradeMain = new Mou_TradeMain();
            String strippedStockCode = stripExchangePrefix(marketCode, stockCode);
            List<OrderInfoResp> originList = new ArrayList<OrderInfoResp>();

            HashMap<String, OrderInfoResp> orderInfoMap = TradeUserSession.getByBroker(userCode).getOrderInfos();
            TradeUserSession accountInfo = TradeUserSession.getByBroker(userCode);

            // The session's list cached for this day key, or null if that day was never loaded.
            List<OrderInfoResp> orderResp = (List<OrderInfoResp>) accountInfo.getStockLists().get(lastClosePriceStr);
            // Trade-mod accounts with nothing cached for the day: with no day chosen, every order
            // in the session map is used, and result is "1" only if that map is not empty. With a
            // day chosen, that single day's history orders are requested.
            if (BaseTradeAgent.isSupportTradeModCode(userCode)
                    && (orderResp == null || orderResp.isEmpty())) {
                if (TextUtils.isEmpty(lastClosePriceStr) || TextUtils.equals(lastClosePriceStr, "0")) {
                    if (!orderInfoMap.isEmpty()) {
                        for (Map.Entry<String, OrderInfoResp> entry : orderInfoMap.entrySet()) {
                            originList.add(entry.getValue());
                        }
                        tradeMain.result = "1";
                    }
                } else {
                    AppLogger.debug("分时图 买卖打点 查询历史委托订单");
                    HistoryOrderRequestParams orderRequestParams = new HistoryOrderRequestParams();
                    Date date = DateFormatUtil.parseDate(lastClosePriceStr);
                    orderRequestParams.market_code = "";
                    orderRequestParams.begin_date = DateFormatUtil.formatDateGmt8(date, "yyyy/MM/dd");
                    orderRequestParams.end_date = DateFormatUtil.formatDateGmt8(date, "yyyy/MM/dd");
                    HistoryOrderInfo orderInfos = TradeServiceRouter.getInstance().getOrderHistory(userCode, orderRequestParams);
                    if (orderInfos != null && TextUtils.equals(orderInfos.result, "1")) {
                        tradeMain.result = orderInfos.result;
                        if (HistoryOrderInfo.isNotNull(orderInfos)) {
                            originList.addAll(orderInfos.records.row);
                            // The fetched rows are cached under the day key, so the next call for
                            // the same day takes the cache branch and makes no request. If the day
                            // has no rows, the session's live orders are used instead.
                            TradeUserSession.getByBroker(userCode).putStockList(lastClosePriceStr, orderInfos.records.row);
                        }
                        if (originList.isEmpty()) {
                            originList.addAll(orderInfoMap.values());
                        }
                    }
                }
            } else if (BaseTradeAgent.isSupportTradeModCode(userCode) || !orderInfoMap.isEmpty()) {
                HashMap<String, OrderInfoResp> tempMap = new HashMap<String, OrderInfoResp>();
                if (orderResp != null) {
                    for (OrderInfoResp orderInfo : orderResp) {
                        if (!TextUtils.isEmpty(orderInfo.order_id)) {
                            tempMap.put(orderInfo.order_id, orderInfo);
                        }
                    }
                }
                HashMap<String, OrderInfoResp> resultMap = new HashMap<String, OrderInfoResp>(tempMap);
                resultMap.putAll(orderInfoMap);
                for (Map.Entry<String, OrderInfoResp> entry : resultMap.entrySet()) {
                    originList.add(entry.getValue());
                }
                tradeMain.result = "1";
                AppLogger.debug("分时图 买卖打点使用缓存订单记录:" + originList.size());
            } else {
                TodayOrderRequestParams todayRequest = new TodayOrderRequestParams();
                todayRequest.market_code = "";
                TodayOrderInfoResp todayOrderInfo = TradeServiceRouter.getInstance().getTodayOrderList(userCode, todayRequest);
                if (TodayOrderInfoResp.isNotNull(todayOrderInfo)
                        && TextUtils.equals(todayOrderInfo.result, "1")) {
                    tradeMain.result = todayOrderInfo.result;
                    originList.addAll(todayOrderInfo.records.row);
                }
            }

            // The previous day's night session is merged only for US charts that show a chosen
            // day, when take-profit is on, and only when this is not the internal call from
            // queryTradeMarks.
            if (!isRequest && TextUtils.equals(marketCode, BrokerTradeConfig.marketUsa)
                    && TradeOrderConfig.getInstance(userCode).enableTakeProfit
                    && !TextUtils.isEmpty(lastClosePriceStr) && !TextUtils.equals(lastClosePriceStr, "0")) {
                mergeNightSessionOrders(userCode, lastClosePriceStr, originList, tradeMain);
            }

            if (originList.size() == 0) {
                return tradeMain;
            }

            BaseOrderStatusPresenter basePresenter = TradeBasePresenterFactory.getOrderStatusPresenter();
            // An order is kept when its code equals the stripped chart code, and, for a general
            // condition order, only when trigger_status is statusCode2. It must also pass the
            // route check against the raw code.
            for (OrderInfoResp orderInfo : originList) {
                if (TextUtils.equals(strippedStockCode, orderInfo.stock_code)
                        && (!TradeTypeUtils.isGeneralConditionOrder(orderInfo.trade_type)
                                || TextUtils.equals(orderInfo.trigger_status, BrokerTradeConfig.statusCode2))) {
                    if (matchesOrderRoute(marketCode, stockCode, orderInfo)) {
                        BaseResult cancelCheckResult = basePresenter.isSupportCancelOrder(orderInfo, "kLine");
                        // Orders the presenter allows to cancel become pending markers in
                        // orderList. Orders with a traded status or any filled quantity become
                        // trade markers. Orders that are neither are dropped, and both kinds must
                        // fall on the chart's day.
                        if (cancelCheckResult.result) {
                            Mou_TradeInfo trade = toTradeInfo(userCode, orderInfo);
                            if (isOrderOnSameDay(userCode, lastClosePriceStr, trade, isRequest, cancelCheckResult)) {
                                tradeMain.orderList.add(trade);
                            }
                        } else if (basePresenter.isTradedOrder(orderInfo.order_status)
                                || NumberUtils.toDouble(orderInfo.filled_qty) > 0.0d) {
                            Mou_TradeInfo trade = toTradeInfo(userCode, orderInfo);
                            if (isOrderOnSameDay(userCode, lastClosePriceStr, trade, isRequest, cancelCheckResult)) {
                                tradeMain.tradeList.add(trade);
                            }
                        }
                    }
                }
            }
            AppLogger.debug("分时图 买卖打点 订单记录: 成交状态 =" + tradeMain.tradeList.size() + ",可撤状态=" + tradeMain.orderList.size());
            filterTradeMain(userCode, tradeMain);
            return tradeMain;
        } catch (Throwable e) {
            AppLogger.error("分时图  买卖打点 :", e);
            return null;
        }
    }

    /**
     * The day check only applies to user code "YXS" (any case) outside the internal call;
     * otherwise it always returns true. Cancellable orders are dated by order date and time, and
     * others by filled_time. US times are turned into Eastern time first, then cut down to
     * yyyyMMdd and compared with the day key.
     */
    public boolean isOrderOnSameDay(String userCode, String lastClosePriceStr,
            Mou_TradeInfo trade, boolean isRequest, BaseResult cancelCheckResult) {
        if (!isRequest && "YXS".equalsIgnoreCase(userCode)) {
            String orderDateTime;
            if (cancelCheckResult.result) {
                orderDateTime = trade.orderDate + " " + trade.orderTime;
            } else {
                orderDateTime = trade.filled_time;
            }
            String orderDay = DateFormatUtil.reformatDate(MarketCodeUtils.isUsMarket(trade.marketCode)
                    ? DateFormatUtil.convertUsaEstTime(orderDateTime, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")
                    : orderDateTime, "yyyy/MM/dd HH:mm:ss", "yyyyMMdd");
            if (TextUtils.equals(orderDay, lastClosePriceStr)) {
                return true;
            }
            // A mismatch rejects the order only when both the day key and the derived day are
            // real. With a key of "0" or empty, or a date that can't be reformatted, the order is
            // kept.
            if (!"0".equals(lastClosePriceStr) && !TextUtils.isEmpty(lastClosePriceStr) && !TextUtils.isEmpty(orderDay)) {
                AppLogger.error("分时图  买卖打点 :行情K线和订单的委托时间不是同一天: "
                        + trade.orderId + ", " + lastClosePriceStr);
                return false;
            }
        }
        return true;
    }

    /**
     * SessionChecker.checkAccount runs before either branch. "yxs" needs either the buy-point or
     * the sell-point preference; other users follow the notify setting of the provider found at
     * their commConfigPath, and are treated as off when there is no provider.
     */
    public boolean isMarkerSupported(String userCode) {
        SessionChecker.checkAccount(userCode);
        if ("yxs".equalsIgnoreCase(userCode)) {
            return TradePrefs.isBuyPointSupported() || TradePrefs.isSellPointSupported();
        }
        ISettingsModConfigProvider infoProvider = (ISettingsModConfigProvider) RouterUtils.getProvider(
                TradeSettingsConfig.getInstance(userCode).commConfigPath);
        if (infoProvider != null) {
            return infoProvider.isNotifyEnabled();
        }
        return false;
    }

    /**
     * Adds the night-session orders of the previous day to originList, fetching and caching them
     * if needed. Any exception is logged and leaves the list as it was before the merge.
     */
    public void mergeNightSessionOrders(String userCode, String lastClosePriceStr,
            List<OrderInfoResp> originList, Mou_TradeMain tradeMain) {
        try {
            Date queryDate = DateFormatUtil.parseDate(lastClosePriceStr);
            if (queryDate != null) {
                TradeUserSession accountInfo = TradeUserSession.getByBroker(userCode);
                String originUserId = accountInfo.getUserName();
                Date previousDate = JDate.getBeforeDate(queryDate, 5, -1);
                String previousDataKey = DateFormatUtil.formatDateGmt8(previousDate, "yyyyMMdd");
                Map<String, List<OrderInfoResp>> stockLists = accountInfo.getStockLists();
                // Uses the plain day key if the session already cached that day. Otherwise the
                // "USNight_" key is used, so a fetched night list never takes over the plain key
                // that queryIntradayTradeMarks uses.
                String nightSessionKey = stockLists.containsKey(previousDataKey)
                        ? previousDataKey : ("USNight_" + previousDataKey);

                // Only a day that was never cached gets fetched. A successful fetch with no rows
                // is cached as an empty list, which stops that day from being requested again.
                if (!stockLists.containsKey(nightSessionKey)) {
                    HistoryOrderRequestParams retryReqParams = new HistoryOrderRequestParams();
                    retryReqParams.market_code = BrokerTradeConfig.marketUsa;
                    retryReqParams.begin_date = DateFormatUtil.formatDateGmt8(previousDate, "yyyy/MM/dd");
                    retryReqParams.end_date = retryReqParams.begin_date;

                    AppLogger.debug("分时图夜盘补查前日订单，日期=" + previousDataKey);
                    HistoryOrderInfo retryOrderInfo = TradeServiceRouter.getInstance().getOrderHistory(userCode, retryReqParams);
                    // the session may have switched while the request was running
                    if (TradeUserSession.getByBroker(userCode) != accountInfo
                            || !TextUtils.equals(originUserId, accountInfo.getUserName())) {
                        // The reply is dropped and nothing is cached, so a request made for one
                        // account can't fill another account's session.
                        return;
                    }

                    if (retryOrderInfo != null && TextUtils.equals(retryOrderInfo.result, "1")) {
                        // The rows are copied into a new list before caching, so later changes
                        // made through originList don't reach the cached list.
                        List<OrderInfoResp> retryList = HistoryOrderInfo.isNotNull(retryOrderInfo)
                                ? new ArrayList<OrderInfoResp>(retryOrderInfo.records.row)
                                : Collections.<OrderInfoResp>emptyList();
                        stockLists.put(nightSessionKey, retryList);
                    } else {
                        AppLogger.warn("分时图夜盘补查失败，保留当前订单");
                        // A failed request caches nothing, so the next call for this day tries
                        // again, and originList keeps its current orders.
                        return;
                    }
                }

                List<OrderInfoResp> nightSessionList = stockLists.get(nightSessionKey);
                if (nightSessionList != null && !nightSessionList.isEmpty()) {
                    // The night orders go in first by id, then main orders with the same id
                    // replace them in place, since LinkedHashMap keeps a key's first position.
                    // Main orders with no id are added at the end, and night orders with no id are
                    // dropped. Night [A, B] with main [B', X without id] gives [A, B', X].
                    Map<String, OrderInfoResp> merged = new LinkedHashMap<String, OrderInfoResp>();
                    for (OrderInfoResp nightOrder : nightSessionList) {
                        if (!TextUtils.isEmpty(nightOrder.order_id)) {
                            merged.put(nightOrder.order_id, nightOrder);
                        }
                    }

                    List<OrderInfoResp> unkeyedMainOrders = new ArrayList<OrderInfoResp>();
                    for (OrderInfoResp mainOrder : originList) {
                        if (TextUtils.isEmpty(mainOrder.order_id)) {
                            unkeyedMainOrders.add(mainOrder);
                        } else {
                            merged.put(mainOrder.order_id, mainOrder);
                        }
                    }

                    originList.clear();
                    originList.addAll(merged.values());
                    originList.addAll(unkeyedMainOrders);
                    tradeMain.result = "1";
                }
            }
        } catch (Exception e) {
            AppLogger.error("分时图夜盘补查异常，保留当前订单", e);
        }
    }

    /**
     * Returns at once; the fetch runs on an IO thread, and markers that are off stop it before it
     * is scheduled.
     */
    public void requestHistoryTrades(String userCode) {
        if (!isMarkerSupported(userCode)) {
            AppLogger.error("不支持 买卖打点,不请求数据:" + userCode);
            return;
        }

        RxTaskUtils.subscribeIoWithDefaultError(new IoTask<Object>(null) {
            @Override
            public void onResult(Object p) {
                TodayOrderRequestParams todayOrderRequest = new TodayOrderRequestParams();
                // Today's order list is fetched first. Its reply is only logged here, and the
                // history query below doesn't use it.
                TodayOrderInfoResp orderResp = TradeServiceRouter.getInstance().getTodayOrderList(userCode, todayOrderRequest);
                if (TodayOrderInfoResp.isNotNull(orderResp)) {
                    AppLogger.debug("请求今日订单缓存 用于分时图 买卖打点:" + orderResp.records.row.size());
                }
                Mou_TradeMain tradeMain = new Mou_TradeMain();
                List<Mou_TradeInfo> parsedTradelList = new ArrayList<Mou_TradeInfo>();
                HistoryTradeRequestParams historyParam = new HistoryTradeRequestParams();
                historyParam.market_code = "";
                // The default window runs from the date JDate.getBeforeDate gives for now up to
                // today, formatted in GMT+8.
                Date date2 = JDate.getBeforeDate(Calendar.getInstance().getTime(), 2, -3);
                historyParam.begin_date = DateFormatUtil.formatDateGmt8(date2, "yyyy/MM/dd");
                Date currentDate = Calendar.getInstance().getTime();
                historyParam.end_date = DateFormatUtil.formatDateGmt8(currentDate, "yyyy/MM/dd");
                String requestDate = TradePrefs.getLastHistoryTradeDate("");
                AppLogger.debug("买卖打点 请求 历史成交订单, 最近一次查询:" + requestDate);
                Date lastDate = DateFormatUtil.parseDateWithPattern(requestDate, "yyyy/MM/dd");
                // When a last query date is stored and parses, the window starts at that date,
                // unless more than 91 days have passed; then the default start is used again.
                if (!TextUtils.isEmpty(requestDate)
                        && lastDate != null) {
                    Calendar beginDate = Calendar.getInstance();
                    beginDate.setTime(lastDate);

                    long dateCount = DateFormatUtil.countDaysInclusive(beginDate, Calendar.getInstance());
                    if (dateCount > 91) { //最接近三个月的时间
                        historyParam.begin_date = DateFormatUtil.formatDateGmt8(date2, "yyyy/MM/dd");
                        AppLogger.error("买卖打点 请求 历史成交订单,相距的时间是否大于90天 查询近三个月");
                    } else {
                        historyParam.begin_date = DateFormatUtil.formatDateGmt8(lastDate, "yyyy/MM/dd");
                    }
                }
                // A query already made today stops the fetch. Without this, every chart opened on
                // the same day would fetch the history again.
                if (DateFormatUtil.isSameDay(lastDate, currentDate)) {
                    AppLogger.warn("买卖打点 同一天 不再请求 历史成交订单");
                    return;
                }
                try {
                    // Trade-mod accounts query trade history and others query order history, over
                    // the same window and with the same filter.
                    if (BaseTradeAgent.isSupportTradeModCode(userCode)) {
                        AppLogger.debug("买卖打点 请求 历史成交订单, 查询日期:" + historyParam.begin_date);
                        HistoryTradeDetailInfo tradelDetailInfo = TradeServiceRouter.getInstance().getTradeHistory(userCode, historyParam);
                        if (HistoryTradeDetailInfo.isNotNull(tradelDetailInfo)) {
                            ArrayList valuesList = new ArrayList();
                            BaseOrderStatusPresenter basePresenter = TradeBasePresenterFactory.getOrderStatusPresenter();
                            for (OrderInfoResp orderInfo : tradelDetailInfo.records.row) {
                                // A record is kept if it is in a supported market and has a fill,
                                // or if the presenter reports it as traded. Each kept record is
                                // converted once and saved to the store as a row.
                                if ((MarketCodeUtils.isSupportedMarket(orderInfo.market_code) && NumberUtils.toDouble(orderInfo.filled_qty) > 0.0d)
                                        || basePresenter.isTradedOrder(orderInfo)) {
                                    Mou_TradeInfo parseTrade = TradeMarkerBuilder.this.toTradeInfo(userCode, orderInfo);
                                    valuesList.add(TradeHistoryStore.getInstance().toContentValues(userCode, parseTrade));
                                    parsedTradelList.add(parseTrade);
                                }
                            }
                            tradeMain.tradeList = parsedTradelList;
                            // The rows are saved together with the window's end date, and
                            // queryTradeMarks reads them from the store on later calls.
                            TradeHistoryStore.getInstance().saveOrders(valuesList, historyParam.end_date);
                            AppLogger.debug("买卖打点 请求 历史成交订单 缓存数据库 :" + valuesList.size());
                        }
                    } else {
                        AppLogger.debug("买卖打点 请求 历史委托订单, 查询日期:" + historyParam.begin_date);
                        HistoryOrderRequestParams orderRequestParams = new HistoryOrderRequestParams();
                        orderRequestParams.market_code = "";
                        orderRequestParams.begin_date = historyParam.begin_date;
                        orderRequestParams.end_date = historyParam.end_date;
                        HistoryOrderInfo orderDetailInfo = TradeServiceRouter.getInstance().getOrderHistory(userCode, orderRequestParams);
                        if (HistoryOrderInfo.isNotNull(orderDetailInfo)) {
                            ArrayList valuesList = new ArrayList();
                            BaseOrderStatusPresenter basePresenter = TradeBasePresenterFactory.getOrderStatusPresenter();
                            for (OrderInfoResp orderInfo : orderDetailInfo.records.row) {
                                if ((MarketCodeUtils.isSupportedMarket(orderInfo.market_code) && NumberUtils.toDouble(orderInfo.filled_qty) > 0.0d)
                                        || basePresenter.isTradedOrder(orderInfo)) {
                                    Mou_TradeInfo parseTrade = TradeMarkerBuilder.this.toTradeInfo(userCode, orderInfo);
                                    valuesList.add(TradeHistoryStore.getInstance().toContentValues(userCode, parseTrade));
                                    parsedTradelList.add(parseTrade);
                                }
                            }
                            tradeMain.tradeList = parsedTradelList;
                            TradeHistoryStore.getInstance().saveOrders(valuesList, historyParam.end_date);
                            AppLogger.debug("买卖打点 请求 历史委托订单 缓存数据库 :" + valuesList.size());
                        }
                    }
                } catch (Exception e) {
                    AppLogger.error("买卖打点 请求 历史成交订单   :", e);
                }
                return;
            }
        });
    }

    /**
     * Users other than "yxs" keep every side. For "yxs", buy and sell entries follow their
     * preference, and any other or null side is dropped.
     */
    public final boolean isSideIncluded(String userCode, String side,
            boolean buyPointEnabled, boolean sellPointEnabled) {
        if (!"yxs".equalsIgnoreCase(userCode)) {
            return true;
        }
        if (BrokerTradeConfig.sideBuy.equals(side)) {
            return buyPointEnabled;
        }
        if (BrokerTradeConfig.sideSell.equals(side)) {
            return sellPointEnabled;
        }
        return false;
    }
}
