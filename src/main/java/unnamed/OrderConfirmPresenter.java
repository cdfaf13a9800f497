/*
 * Drives an order confirmation screen for either a new order or a change to an existing one.
 * onRestore reads the serialized order from a Bundle into an OrderData, then sets the title,
 * button, warning tip, a first row list and a total. The add* methods each append rows to one
 * list, which refreshFeeItems hands to the view. onRelease fetches fees asynchronously and,
 * through onFeeResponse, rebuilds the rows and total with the received fee, while onAttach submits
 * the order or change and reloads the view on the result. Every row, total and request method
 * reads orderData, so onRestore must run before them.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.request.ModifyOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.OrderReferenceRequestParams;
import com.fennoto.module.dataservice.socket.request.PlaceOrderRequestParams;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TradeFeeInfo;
import com.fennoto.module.dataservice.socket.response.TradeOrderResult;
import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;
import com.fennoto.module.tradebase.mvp.base.BaseUSOptionPresenter;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradeorder.CommBaseOrderActivity;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmPresenter extends LifecycleComponent {

    /**
     * Receives titles, rows, totals and tips; callbacks also call it, and only the doomsday
     * callback checks it for null.
     */
    public OrderConfirmView view;
    /**
     * Set from the Bundle in onRestore; when both are present, placeOrderInfo wins for both
     * restore and submission, because each branch tests it first.
     */
    public PlaceOrderData placeOrderInfo;
    public ModifyOrderData modifyOrderInfo;

    /**
     * Recreated on every onRestore; every row, total and request-building method reads it.
     */
    public OrderData orderData;

    public BaseUSOptionPresenter usOptionPresenter;
    public BaseOrderStatusPresenter orderStatusPresenter;
    /**
     * Supplies the US trading-hours row text and decides whether that row appears at all.
     */
    public BaseProPostTradePresenter tradingHoursProvider;

    /**
     * All three helpers come from factories; the pre-market presenter is created with a null
     * argument.
     */
    public OrderConfirmPresenter(OrderConfirmView view) {
        this.view = view;

        this.usOptionPresenter = TradeBasePresenterFactory.createUsOptionPresenter();
        this.orderStatusPresenter = TradeBasePresenterFactory.getOrderStatusPresenter();
        this.tradingHoursProvider = TradePresenterFactory.createPreMarketPresenter(null);


    }

    /**
     * Any side other than sideBuy, null included, gets the sell title; a non-null modifyOrderInfo
     * overrides both with the modification title.
     */
    public void updateSubmitTitle() {
        String title = TextUtils.equals(orderData.orderSide, BrokerTradeConfig.sideBuy) ?
                ResourceUtils.getString2(R.string.btrade_maidanqueren_buy) : ResourceUtils.getString2(R.string.btrade_maidanqueren_sell);

        if (modifyOrderInfo != null) {
            title = ResourceUtils.getString2(R.string.btrade_gaidanqueren);
        }

        view.setSubmitTitle(title);
    }

    /**
     * Runs only for US options. The query is keyed by the option's expiration date; status "1"
     * shows a tip in color_F54346, and any other status, null included, shows nothing.
     */
    public void checkDoomsdayStatus(OrderData data) {
        StockQuotationInfo stockInfo = data.stockInfo;
        if (isUsOption()) {
            usOptionPresenter.queryDoomsdayStatus(stockInfo.optionInfo.expirationDate, new DataCallBack() {
                public void onDoomsdayStatus(String status) {
                    if (TextUtils.equals(status, "1") && view != null) {
                        view.showTipWithColor(ResourceUtils.getString2(R.string.btrade_doomsday_option_tips),
                                R.color.color_F54346);

                    }
                }

                @Override
                public void onCallBack(Object data) {
                    onDoomsdayStatus((String) data);
                }
            });
        }
    }

    /**
     * Builds four rows, commission, levy, other and total fee, each formatted by formatTradeFee;
     * addFeeItems uses this layout for marketUsa.
     */
    public List buildBasicFeeItems(List data, TradeFeeInfo fee) {
        ArrayList items = new ArrayList();
        ListViewItemBean item1 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_yongjin));
        item1.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.commission, true);
        items.add(item1);
        ListViewItemBean item2 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_zhengjianhuifei));
        item2.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.levy, true);
        items.add(item2);
        ListViewItemBean item3 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_qitadaishoufeiyong));
        item3.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.other, true);
        items.add(item3);
        ListViewItemBean item4 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_zongshouxufei));
        item4.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.total_fee, true);
        items.add(item4);

        return items;
    }

    /**
     * Rebuilds the whole row list from scratch, so calling it again never duplicates rows. The
     * order of the add* calls fixes the order on screen: stock, trade type, trigger price, entrust
     * price, quantity, trading session, option details, then fees. The total is redrawn with the
     * same fee object.
     */
    public void refreshFeeItems(TradeFeeInfo fee) {
        ArrayList items = new ArrayList();

        addStockItem(items);
        addTradeTypeItem(items);
        addPriceItem(items);
        addEntrustPriceItem(items);
        addQuantityItem(items);
        addProPostTradeItem(items);
        addOptionItems(items);
        addFeeItems(items, fee);
        addPlaceholderItem(items);

        view.setItems(items);

        refreshFeeDisplay(fee);
    }

    @Override
    public void onRelease() {
        // process builds the fee request from orderData and asks TradeServiceRouter for the fee;
        // onResult passes the result to onFeeResponse, which redraws only when ResponseHandler
        // accepts it.
        RxTaskUtils.subscribeLatest(new AsyncCallback(null) {
            @Override
            public void onResult(Object data) {
                handleFee((TradeFeeInfo) data);
            }

            @Override
            public TradeFeeInfo process(Object data) {
                OrderReferenceRequestParams params = buildReferenceParams();
                return TradeServiceRouter.getInstance().getFee(params);
            }

            public void handleFee(TradeFeeInfo data) {
                onFeeResponse(data);
            }
        });

    }

    @Override
    public void onAttach(Context owner) {
        // The owner must be a CommBaseOrderActivity; any other Context makes this cast throw
        // ClassCastException.
        TradeService tradeService = TradeBasePresenterFactory.createTradeService((CommBaseOrderActivity) owner);

        // A new order is submitted when present, otherwise the change; with neither, nothing is
        // sent. A new order reloads the view on success or error, and a change also closes the
        // view on success.
        if (placeOrderInfo != null) {
            tradeService.submitOrder(owner, placeOrderInfo, new TradeResultCallback() {
                public void onResult(TradeOrderResult data) {
                    view.reload();
                }

                @Override
                public void onError(String code, String msg) {
                    view.reload();
                }

                @Override
                public void onSuccess(Object data) {
                    onResult((TradeOrderResult) data);
                }
            });
        } else if (modifyOrderInfo != null) {
            tradeService.submitModifyOrder(owner, modifyOrderInfo, new TradeResultCallback() {
                public void onResult(TradeOrderResult data) {
                    view.reload();
                    view.close();
                }

                @Override
                public void onError(String code, String msg) {
                    view.reload();
                }

                @Override
                public void onSuccess(Object data) {
                    onResult((TradeOrderResult) data);
                }
            });
        }

    }

    @Override
    public void onRestore(Bundle data) {
        // Resets all order state first, so a null Bundle, or one with neither key, leaves an empty
        // OrderData and nothing to submit.
        orderData = new OrderData();
        placeOrderInfo = null;
        modifyOrderInfo = null;

        if (data != null) {
            placeOrderInfo = (PlaceOrderData) data.getSerializable("PlaceOrderInfo");
            modifyOrderInfo = (ModifyOrderData) data.getSerializable("ModifyOrderInfo");

            // The new-order branch wins when both keys are present; a new order without
            // requestParams falls through to the change check.
            if (placeOrderInfo != null && placeOrderInfo.requestParams != null) {
                PlaceOrderRequestParams param = placeOrderInfo.requestParams;
                orderData.stockCode = param.stock_code;
                orderData.marketCode = param.market_code;
                orderData.tradeType = param.trade_type;
                orderData.orderSide = param.order_side;
                orderData.orderPrice = param.order_price;
                orderData.orderQty = param.order_qty;
                // param.extra must be non-null here, because it is dereferenced without a check.
                orderData.extendedTrading = param.extra.extended_trading;
                orderData.tradeCondition = param.extra.trade_condition;
                orderData.ccyCode = param.ccy_code;


                // Conditional types take their trigger price. Only tradeTypePriceCondition also
                // keeps the price reference, which later chooses the entrust price text and
                // whether the total is shown.
                if (TradeTypeUtils.isConditionalOrder(orderData.tradeType)) {
                    orderData.optionPrice = param.extra.option_price;

                    if (TextUtils.equals(orderData.tradeType, BrokerTradeConfig.tradeTypePriceCondition)) {
                        orderData.reference = param.extra.reference;
                    }
                }

                // A second test, on trigger price, condition, market and type, can also copy the
                // trigger price, so the price is copied when either test passes.
                if (TradeTypeUtils.isConditionOrder(param.extra.option_price, orderData.tradeCondition, orderData.marketCode, orderData.tradeType)) {
                    orderData.optionPrice = param.extra.option_price;
                }

                orderData.stockInfo = placeOrderInfo.quotationInfo;
                // Quick ordering follows the config for new orders and is always turned off for
                // changes.
                view.setQuickOrderEnabled(TradeOrderConfig.getDefaultInstance().enableQuickOrder);
            } else if (modifyOrderInfo != null && modifyOrderInfo.requestParams != null) {
                ModifyOrderRequestParams param = modifyOrderInfo.requestParams;
                orderData.stockCode = param.stock_code;
                orderData.marketCode = param.market_code;
                orderData.tradeType = param.trade_type;
                orderData.orderSide = param.order_side;
                orderData.orderPrice = param.order_price;
                orderData.orderQty = param.order_qty;
                orderData.tradeCondition = param.extra.trade_condition;
                // Unlike a new order, the session and currency come from the existing order info,
                // not from the request, so orderInfo must be non-null.
                orderData.extendedTrading = modifyOrderInfo.orderInfo.extended_trading;
                orderData.ccyCode = modifyOrderInfo.orderInfo.ccy;
                orderData.stockInfo = modifyOrderInfo.quotationInfo;
                view.setQuickOrderEnabled(false);

                // When isYiChuFa holds for the existing order, its origin_trade_type replaces the
                // requested type. This must happen before the reference check and the second
                // conditional test, because both read the replaced type.
                if (TradeTypeUtils.isConditionalOrder(orderData.tradeType)) {

                    OrderInfoResp orderInfo = modifyOrderInfo.orderInfo;
                    if (orderStatusPresenter.isYiChuFa(orderInfo)) {
                        orderData.tradeType = orderInfo.origin_trade_type;
                    }

                    if (TextUtils.equals(orderData.tradeType, BrokerTradeConfig.tradeTypePriceCondition)) {
                        orderData.reference = param.extra.reference;
                    }
                }

                // Tested again after the possible replacement, so the trigger price is kept when
                // the origin type is conditional.
                if (TradeTypeUtils.isConditionalOrder(orderData.tradeType)) {
                    orderData.optionPrice = param.extra.option_price;

                }

                // For non-HK condition orders the same origin-type replacement applies, even when
                // the requested type was not conditional.
                OrderInfoResp orderInfo = modifyOrderInfo.orderInfo;
                boolean isSpecialMarket = TradeTypeUtils.isNonHkConditionOrder(orderInfo.market_code, orderInfo.trade_type);
                if (isSpecialMarket) {
                    if (orderStatusPresenter.isYiChuFa(orderInfo)) {
                        orderData.tradeType = orderInfo.origin_trade_type;
                    }
                }

                if (TradeTypeUtils.isConditionOrder(param.extra.option_price, param.extra.trade_condition, param.market_code, param.trade_type)) {
                    orderData.optionPrice = param.extra.option_price;
                }

            }
        }

        // Display setup runs after orderData is filled, since each step reads it.
        isUsOption();
        updateSubmitTitle();
        updateOrderButton();
        view.setReferenceText(ResourceUtils.getString2(R.string.btrade_cankaojinehs));
        checkDoomsdayStatus(orderData);

        // A newly constructed fee object lets the rows and total appear before the fee request
        // completes.
        refreshFeeItems(new TradeFeeInfo());
    }



    /**
     * Adds fee rows only when enableOvernight is on; otherwise the list has no fee rows at all.
     * marketHk gets the HK layout, marketUsa the four-row basic layout, marketHgt and marketSgt
     * the six-row layout of buildUsFeeItems, and any other market the longest layout.
     */
    public void addFeeItems(ArrayList items, TradeFeeInfo feeInfo) {


        if (TradeOrderConfig.getDefaultInstance().enableOvernight) {
            if (TextUtils.equals(orderData.marketCode, BrokerTradeConfig.marketHk)) {
                items.addAll(buildHkFeeItems(items, feeInfo));
            } else if (TextUtils.equals(orderData.marketCode, BrokerTradeConfig.marketUsa)) {
                items.addAll(buildBasicFeeItems(items, feeInfo));
            } else if (TextUtils.equals(orderData.marketCode, BrokerTradeConfig.marketHgt) ||
                    TextUtils.equals(orderData.marketCode, BrokerTradeConfig.marketSgt)) {
                items.addAll(buildUsFeeItems(items, feeInfo));
            } else {
                items.addAll(buildOtherFeeItems(items, feeInfo));
            }
        }

    }

    public void addPriceItem(ArrayList items) {
        // The row appears only when either conditional test passes, matching the tests in
        // onRestore that copied optionPrice.
        if (!TradeTypeUtils.isConditionalOrder(orderData.tradeType) &&
                !TradeTypeUtils.isConditionOrder(orderData.optionPrice, orderData.tradeCondition,
                        orderData.marketCode, orderData.tradeType)) {
            return;
        }

        ListViewItemBean item = new ListViewItemBean();
        item.itemName = ResourceUtils.getString2(R.string.btrade_chufajia);
        String text = TradeNumberFormatUtils.formatPriceCut(orderData.optionPrice, true, orderData.marketCode, orderData.stockInfo.itemType);
        // Condition UT wraps the formatted price in the btrade_tiaojiandanUp template and DT in
        // btrade_tiaojiandanDown; any other condition shows the bare price.
        if (TextUtils.equals(orderData.tradeCondition, "UT")) {
            text = String.format(ResourceUtils.getString2(R.string.btrade_tiaojiandanUp), text);
        } else if (TextUtils.equals(orderData.tradeCondition, "DT")) {
            text = String.format(ResourceUtils.getString2(R.string.btrade_tiaojiandanDown), text);
        }

        item.itemValue = text;
        items.add(item);
    }

    public void addOptionItems(ArrayList items) {
        // Option rows show the expiration date, reformatted from yyyyMMdd to yyyy/MM/dd with a
        // suffix string, and the strike price, a float turned into a string and then formatted as
        // a US price.
        if (isUsOption()) {

            ListViewItemBean item1 = new ListViewItemBean();
            item1.itemName = ResourceUtils.getString2(R.string.btrade_qiquan_daoqiri);
            String date = DateTimeUtils.reformatDate(orderData.stockInfo.optionInfo.expirationDate,
                    "yyyyMMdd",
                    "yyyy/MM/dd");
            item1.itemValue = date + " " + ResourceUtils.getString2(R.string.btrade_meidong);
            items.add(item1);

            float exercisePrice = orderData.stockInfo.optionInfo.exercisePrice;

            ListViewItemBean item2 = new ListViewItemBean();
            item2.itemName = ResourceUtils.getString2(R.string.btrade_xingquan_jiage);
            item2.itemValue = TradeNumberFormatUtils.formatPrice(String.valueOf(exercisePrice), false, BrokerTradeConfig.marketUsa, "P");
            items.add(item2);
        }
    }

    public void addPlaceholderItem(ArrayList items) {

    }

    public void addQuantityItem(ArrayList items) {
        ListViewItemBean item = new ListViewItemBean();
        item.itemName = ResourceUtils.getString2(R.string.btrade_weituoshuliang);
        // The quantity is grouped with no decimals; US options append the contract-unit string.
        String qty = TradeNumberFormatUtils.cutDecimalAndGroup(this.orderData.orderQty, 0, true);

        if (isUsOption()) {
            qty = qty + ResourceUtils.getString2(R.string.btrade_qiquan_zhangshu);
        }

        item.itemValue = qty;

        items.add(item);
    }

    public void addEntrustPriceItem(ArrayList items) {
        ListViewItemBean item = new ListViewItemBean();
        item.itemName = ResourceUtils.getString2(R.string.btrade_weituojiage);

        // Market-price types show btrade_shijia, the Jjp type btrade_jingjia, price-condition
        // orders a text chosen by reference, and every other type the raw order price. A
        // price-condition reference outside the four known values leaves itemValue unassigned.
        if (TradeTypeUtils.isMarketPriceType(orderData.tradeType)) {
            item.itemValue = ResourceUtils.getString2(R.string.btrade_shijia);

        } else if (TextUtils.equals(orderData.tradeType, BrokerTradeConfig.tradeTypeJjp)) {
            item.itemValue = ResourceUtils.getString2(R.string.btrade_jingjia);

        } else if (TextUtils.equals(orderData.tradeType, BrokerTradeConfig.tradeTypePriceCondition)) {

            if (TextUtils.equals(orderData.reference, BrokerTradeConfig.priceCondEn)) {
                item.itemValue = orderData.orderPrice;

            } else if (TextUtils.equals(orderData.reference, BrokerTradeConfig.priceCondMarket)) {
                item.itemValue = ResourceUtils.getString2(R.string.btrade_genshijia);

            } else if (TextUtils.equals(orderData.reference, BrokerTradeConfig.priceCondBid)) {
                item.itemValue = ResourceUtils.getString2(R.string.btrade_genmai1_buy);

            } else if (TextUtils.equals(orderData.reference, BrokerTradeConfig.priceCondAsk)) {
                item.itemValue = ResourceUtils.getString2(R.string.btrade_genmai1_sell);
            }

        } else {
            item.itemValue = orderData.orderPrice;
        }

        items.add(item);
    }

    /**
     * Feeds the asynchronous fee request in onRelease; the currency comes from the quotation's
     * currency, not from orderData.ccyCode.
     */
    public OrderReferenceRequestParams buildReferenceParams() {
        OrderReferenceRequestParams params = new OrderReferenceRequestParams();
        params.stock_code = orderData.stockCode;
        params.ccy_code = orderData.stockInfo.currency;
        params.market_code = orderData.marketCode;
        params.order_price = orderData.orderPrice;
        params.order_qty = orderData.orderQty;
        params.order_side = orderData.orderSide;
        params.trade_type = orderData.tradeType;

        return params;
    }

    public void addProPostTradeItem(ArrayList items) {
        // The pre-market row is for markets that support it with tradeTypeZqxjp. extendedTrading
        // "Y" or "N" picks the text, and any other value leaves the text unassigned. Otherwise US
        // orders that support extended sessions get a row from tradingHoursProvider, and all
        // others get no row.
        if (TradeTypeUtils.supportsPqjj(orderData.marketCode) &&
                TextUtils.equals(orderData.tradeType, BrokerTradeConfig.tradeTypeZqxjp)) {
            ListViewItemBean item = new ListViewItemBean();
            item.itemName = ResourceUtils.getString2(R.string.btrade_panqianjingjia);

            if (TextUtils.equals("Y", orderData.extendedTrading)) {
                item.itemValue = ResourceUtils.getString2(R.string.btrade_yunxu);
            } else if (TextUtils.equals("N", orderData.extendedTrading)) {
                item.itemValue = ResourceUtils.getString2(R.string.btrade_buyunxu);
            }

            items.add(item);
        } else if (TextUtils.equals(orderData.marketCode, BrokerTradeConfig.marketUsa) &&
                tradingHoursProvider.isSupportUSProPostTrade(orderData.marketCode)) {

            ListViewItemBean item = new ListViewItemBean();
            item.itemName = getTradingHoursTitleText();
            item.itemValue = getTradingHoursValue();

            items.add(item);

        }
    }


    public void addStockItem(ArrayList items) {
        ListViewItemBean item = new ListViewItemBean();
        item.stockName = orderData.stockInfo.stockName;
        item.stockCode_cms = MarketCodeUtils.appendMarketSuffix(orderData.stockCode, orderData.marketCode);
        // US options clear the market-suffixed code and show only the stock name.
        if (isUsOption()) {
            item.stockCode_cms = "";
        }
        item.orderSide = MarketCodeUtils.getMarketSettingByAlias(orderData.orderSide);

        // Both name colors follow the side; a side other than buy or sell keeps the default color.
        if (TextUtils.equals(orderData.orderSide, BrokerTradeConfig.sideBuy)) {
            int color = ThemeManager.getInstance().getBuyColor();
            item.itemNameColor = new int[]{color, color};

        } else if (TextUtils.equals(orderData.orderSide, BrokerTradeConfig.sideSell)) {
            int color = ThemeManager.getInstance().getSellColor();
            item.itemNameColor = new int[]{color, color};

        }

        items.add(item);

    }


    public void addTradeTypeItem(ArrayList items) {
        ListViewItemBean item = new ListViewItemBean();
        item.itemName = ResourceUtils.getString2(R.string.btrade_jiaoyileixing);
        item.itemValue = MarketCodeUtils.getSettingByKey(orderData.tradeType);

        items.add(item);
    }

    public void refreshFeeDisplay(TradeFeeInfo fee) {
        String market = MarketCodeUtils.getNormalizedMarket(getCurrency());
        view.setCurrency(market);

        // Worked example: quantity 2 at price 1.5 gives 3, and a US option multiplies that by 100
        // for 300. A buy then adds a total fee of 1.2 for 301.2, while a sell subtracts it for
        // 298.8. The result is then formatted to the market's decimal places.
        String amount = DecimalMath.multiplyStrings(orderData.orderQty, orderData.orderPrice);
        if(isUsOption()){
            amount = DecimalMath.multiplyStrings(amount, String.valueOf(100));
        }
        amount = calculateTotalAmount(amount, fee);

        int colorId = getPriceColorRes();
        amount = formatTotal(amount);

        // For auction or market types, and for price-condition orders that follow the market, bid
        // or ask, the total shows "--" instead of the computed amount.
        if (TradeTypeUtils.isAuctionOrMarket(orderData.tradeType)) {
            amount = "--";
        } else if (TextUtils.equals(orderData.tradeType, BrokerTradeConfig.tradeTypePriceCondition) &&
                (TextUtils.equals(orderData.reference, BrokerTradeConfig.priceCondMarket) ||
                        TextUtils.equals(orderData.reference, BrokerTradeConfig.priceCondBid) ||
                        TextUtils.equals(orderData.reference, BrokerTradeConfig.priceCondAsk))) {
            amount = "--";
        }

        view.setTotalAmount(amount, colorId);
    }

    public String formatTotal(String amount) {
        // The number of decimal places depends on market, item type and the order price itself.
        int decimals = TradeNumberFormatUtils.decimalPlaces(orderData.marketCode, orderData.stockInfo.itemType, orderData.orderPrice);
        return TradeNumberFormatUtils.formatNumber(amount, decimals, true);
    }

    public int getPriceColorRes() {
        // Only sideBuy gets the buy color; every other side, null included, gets the sell color.
        if (TextUtils.equals(BrokerTradeConfig.sideBuy, orderData.orderSide)) {
            return R.color.buy_text_color_day;
        } else {
            return R.color.sell_text_color_day;
        }
    }

    /**
     * Returns an empty string when orderData is null; an empty quotation currency falls back to
     * the market's related value.
     */
    public String getCurrency() {
        if (orderData != null) {
            if (TextUtils.isEmpty(orderData.stockInfo.currency)) {
                return MarketCodeUtils.getRelatedMarket(orderData.marketCode);
            } else {
                return orderData.stockInfo.currency;
            }
        }
        return "";
    }

    /**
     * A buyer pays the fees on top of the amount, while a seller receives the amount less the
     * fees.
     */
    public String calculateTotalAmount(String amount, TradeFeeInfo fee) {
        if (TextUtils.equals(BrokerTradeConfig.sideBuy, orderData.orderSide)) {
            return DecimalMath.addStrings(amount, fee.total_fee);
        } else {
            return DecimalMath.subtractStrings(amount, fee.total_fee);
        }
    }

    public String getTradingHoursTitleText() {
        return tradingHoursProvider.getTradingHoursTitle();
    }

    public String getTradingHoursValue() {
        return tradingHoursProvider.getTradingHoursName(orderData.extendedTrading);
    }

    /**
     * Redraws only when ResponseHandler.handleRespone accepts the response; otherwise the previous
     * rows and total stay.
     */
    public void onFeeResponse(TradeFeeInfo fee) {
        boolean isOK = ResponseHandler.handleRespone(fee);
        if (isOK) {
            refreshFeeItems(fee);
        }
    }

    /**
     * Returns false when no option presenter exists, which also hides every option row, the
     * contract unit and the multiply-by-100 step.
     */
    public boolean isUsOption() {
        return usOptionPresenter != null && usOptionPresenter.isUSOptionStock(orderData.stockCode, orderData.marketCode);
    }

    /**
     * Builds six rows: commission, tfee, levy, stamp duty, ccass and total; addFeeItems uses this
     * layout for marketHgt and marketSgt.
     */
    public List buildUsFeeItems(List data, TradeFeeInfo fee) {
        ArrayList items = new ArrayList();
        ListViewItemBean item1 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_yongjin));
        item1.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.commission, true);
        items.add(item1);

        ListViewItemBean item2 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_jingshoufei));
        item2.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.tfee, true);
        items.add(item2);

        ListViewItemBean item3 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_zhengguanfei));
        item3.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.levy, true);
        items.add(item3);

        ListViewItemBean item4 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_yinhuashui));
        item4.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.stamp_duty, true);
        items.add(item4);

        ListViewItemBean item5 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_guohufei));
        item5.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.ccass, true);
        items.add(item5);

        ListViewItemBean item6 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_zongshouxufei));
        item6.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.total_fee, true);
        items.add(item6);

        return items;
    }

    /**
     * Puts ccass first, then commission, stamp duty, levy, tariff and tfee; it adds an FRCTrans
     * row only when fee.extra exists, and the total comes last.
     */
    public List buildHkFeeItems(List data, TradeFeeInfo fee) {
        ArrayList items = new ArrayList();

        ListViewItemBean item1 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_gufenjiaoshoufei));
        item1.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.ccass, true);
        items.add(item1);

        ListViewItemBean item2 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_yongjin));
        item2.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.commission, true);
        items.add(item2);


        ListViewItemBean item3 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_yinhuashui));
        item3.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.stamp_duty, true);
        items.add(item3);

        ListViewItemBean item4 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_jiaoyizhengfei));
        item4.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.levy, true);
        items.add(item4);

        ListViewItemBean item5 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_jiaoyixitongshiyongfei));
        item5.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.tariff, true);
        items.add(item5);

        ListViewItemBean item6 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_jiaoyifei));
        item6.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.tfee, true);
        items.add(item6);


        if (fee.extra != null) {
            ListViewItemBean item7 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_caihuijjjyf));
            item7.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.extra.FRCTrans, true);
            items.add(item7);
        }

        ListViewItemBean item9 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_zongshouxufei));
        item9.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.total_fee, true);
        items.add(item9);


        return items;
    }

    /**
     * Starts from the sell drawable and text, so a side that is neither buy nor sell keeps the
     * plain sell drawable, while buy and sell take theme backgrounds.
     */
    public void updateOrderButton() {
        int bgId = R.drawable.trade_account_sell_bt;
        String text = ResourceUtils.getString2(R.string.btrade_querenmaichu);

        if (TextUtils.equals(orderData.orderSide, BrokerTradeConfig.sideBuy)) {
            bgId = ThemeManager.getInstance().getBuyButtonBackground();
            text = ResourceUtils.getString2(R.string.btrade_querenmairu);
        } else if (TextUtils.equals(orderData.orderSide, BrokerTradeConfig.sideSell)) {
            bgId = ThemeManager.getInstance().getSellButtonBackground();
            text = ResourceUtils.getString2(R.string.btrade_querenmaichu);
        }

        view.setSubmitButton(text, bgId);
    }

    /**
     * The longest layout, for markets other than HK, USA, Hgt and Sgt: it adds trade_value and
     * other rows after the optional FRCTrans row and ends with the total.
     */
    public List buildOtherFeeItems(List data, TradeFeeInfo fee) {
        ArrayList items = new ArrayList();
        ListViewItemBean item1 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_yongjin));
        item1.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.commission, true);
        items.add(item1);

        ListViewItemBean item2 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_zhongyanxitongjiesuanfeiyong));
        item2.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.ccass, true);
        items.add(item2);


        ListViewItemBean item3 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_yinhuashui));
        item3.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.stamp_duty, true);
        items.add(item3);

        ListViewItemBean item4 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_jiaoyizhengfei));
        item4.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.levy, true);
        items.add(item4);

        ListViewItemBean item5 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_jiaoyixitongshiyongfei));
        item5.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.tariff, true);
        items.add(item5);

        ListViewItemBean item6 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_jiaoyifei));
        item6.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.tfee, true);
        items.add(item6);


        if (fee.extra != null) {
            ListViewItemBean item7 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_caihuijjjyf));
            item7.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.extra.FRCTrans, true);
            items.add(item7);
        }

        ListViewItemBean item8 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_weituofeiyong));
        item8.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.trade_value, true);
        items.add(item8);

        ListViewItemBean item9 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_qitafeiyong));
        item9.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.other, true);
        items.add(item9);

        ListViewItemBean item10 = new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_zongchengjiaofeiyong));
        item10.itemValue = TradeNumberFormatUtils.formatTradeFee(fee.total_fee, true);
        items.add(item10);


        return items;
    }
}
