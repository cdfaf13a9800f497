/*
 * Adjusts the order requests that OrderSubmitPresenter builds before they are sent. Modify and
 * cancel requests carry the order's group ID in extra, and cancel requests also copy price,
 * quantity and side from the existing order. A new order expiring today has its expiry date and
 * validity cleared. checkPriceSpread checks Hong Kong orders of ordinary trade type, rejects a
 * price that is not strictly inside a band around the best quotes, and adds the prompt to the
 * caller's list. Each override calls the superclass first and edits the object it returns, so that
 * object and its extra must be non-null.
 */
package unnamed;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.fennoto.css.R;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.request.CancelOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.ModifyOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.PlaceOrderRequestParams;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.tradecomm.bean.local.BaseResult;

import java.util.List;

public class OrderRequestChecker extends OrderSubmitPresenter {
    public OrderRequestChecker(TradeContext tradeContext) {
        super(tradeContext);
    }

    @Override
    public ModifyOrderRequestParams buildModifyParams(ModifyOrderData modifyOrderData) {
        ModifyOrderRequestParams params = super.buildModifyParams(modifyOrderData);

        params.extra.orderGroupID = modifyOrderData.orderInfo.orderGroupID;

        return params;
    }

    @Override
    public CancelOrderRequestParams buildCancelParams(CancelOrderData cancelOrderData) {
        CancelOrderRequestParams params = super.buildCancelParams(cancelOrderData);

        OrderInfoResp orderInfo = cancelOrderData.orderInfo;
        params.order_price = orderInfo.order_price;
        params.order_qty = orderInfo.order_qty;
        params.order_side = orderInfo.order_side;

        params.extra.orderGroupID = orderInfo.orderGroupID;

        return params;
    }

    @Override
    public PlaceOrderRequestParams normalizePlaceParams(PlaceOrderRequestParams params) {
        params = super.normalizePlaceParams(params);

        // The expiry is compared as a "yyyy-MM-dd" string. An order valid only until today is sent
        // with an empty date and an empty validity.
        if (DateTimeUtils.isToday(params.extra.order_expiry_date, "yyyy-MM-dd")) {
            params.extra.order_expiry_date = "";
            params.extra.order_validity = "";
        }

        return params;
    }

    /**
     * Passes at once when a settings provider exists and reports unlocked, while a null provider
     * falls through to the check. A requestData of any other type leaves marketCode null, so the
     * market test fails and the result passes.
     */
    @Override
    public BaseResult checkPriceSpread(Object requestData, List titlePrompts) {
        // 设置页面价差锁定
        if (settingsProvider != null && !settingsProvider.isLocked()) {
            BaseResult result = new BaseResult();
            result.result = true;
            return result;
        }

        String marketCode = null;
        String tradeType = "";
        String orderSide = "";
        String orderPriceStr = "";
        StockQuotationInfo quotationInfo = null;
        if (requestData instanceof ModifyOrderData) {
            ModifyOrderData modifyOrderData = (ModifyOrderData) requestData;
            marketCode = modifyOrderData.requestParams.market_code;
            tradeType = modifyOrderData.requestParams.trade_type;
            orderPriceStr = modifyOrderData.requestParams.order_price;
            orderSide = modifyOrderData.requestParams.order_side;
            quotationInfo = modifyOrderData.quotationInfo;
        } else if (requestData instanceof PlaceOrderData) {
            PlaceOrderData placeOrderData = (PlaceOrderData) requestData;
            marketCode = placeOrderData.requestParams.market_code;
            tradeType = placeOrderData.requestParams.trade_type;
            orderPriceStr = placeOrderData.requestParams.order_price;
            orderSide = placeOrderData.requestParams.order_side;
            quotationInfo = placeOrderData.quotationInfo;
        }

        BaseResult result = new BaseResult();
        result.result = true;

        // 港股普通交易检测 ,只检测港股
        if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHk)
                && !TradeTypeUtils.isSpecialTradeType(tradeType)
                && MarketUtils3.isHkTradeEnabled()) {

            // Missing quotes, or a bid and an ask that are both at or below zero, skip the check
            // and let the order pass.
            boolean isExistQuotation = true;
            if (quotationInfo != null) {
                if (!((quotationInfo.buy_1 > 0) || (quotationInfo.sell_1 > 0))) {
                    isExistQuotation = false;
                }
            } else {
                isExistQuotation = false;
            }
            if (!isExistQuotation) {
                LogUtils.e("checkPriceDiff  quotationInfo  = null" + "价差不检查");
            } else {
                double buyLimitPrice = quotationInfo.buy_1;
                // With no ask, the upper side of the band starts from the bid.
                double sellLimitPrice = quotationInfo.sell_1 > 0 ? quotationInfo.sell_1 : quotationInfo.buy_1;
                double sellPriceForFor = sellLimitPrice;
                double buyPriceForFor = buyLimitPrice;
                double sellPriceForIf = sellLimitPrice;
                double buyPriceForIf = buyLimitPrice;

                //获取买卖报价
                double sellPrice = NumberUtils.toDouble(orderPriceStr);
                if (TextUtils.equals(orderSide, BrokerTradeConfig.sideBuy)) {
                    //从买1价向下跳21次取下限价格
                    for (int i = 0; i < 21; i++) {
                        double delta = priceSpreadPresenter.getPriceSpreadForHK("Sub", buyPriceForFor, BrokerTradeConfig.marketHk, quotationInfo);
                        buyPriceForFor -= delta;
                    }
                    //从卖1价向上跳21次取上限价格
                    for (int i = 0; i < 21; i++) {
                        double delta = priceSpreadPresenter.getPriceSpreadForHK("Add", sellPriceForFor, BrokerTradeConfig.marketHk, quotationInfo);
                        sellPriceForFor += delta;
                    }
                    // 报价价格必须在上下限之间
                    if (sellPrice < sellPriceForFor - 0.00001 && sellPrice > buyPriceForFor + 0.00001) {
                    } else {
                        // On failure the prompt becomes the error message, a dialog is requested,
                        // and the prompt is appended to titlePrompts, which must accept additions.
                        // In this branch the side is buy, so the buy prompt is used.
                        String prompt = ResourceUtils.getString2(R.string.css_order_sale_tips);
                        if (TextUtils.equals(orderSide, BrokerTradeConfig.sideBuy)) {
                            prompt = ResourceUtils.getString2(R.string.css_order_buy_tips);
                        }

                        result.result = false;
                        result.errMsg = prompt;
                        result.isShowDialog = true;
                        titlePrompts.add(prompt);
                        return result;
                    }
                } else {
                    //从买1价向下跳21次取下限价格
                    for (int i = 0; i < 21; i++) {
                        double delta = priceSpreadPresenter.getPriceSpreadForHK("Sub", buyPriceForIf, BrokerTradeConfig.marketHk, quotationInfo);
                        buyPriceForIf -= delta;
                    }
                    //从卖1价向上跳21次取上限价格
                    for (int i = 0; i < 21; i++) {
                        double delta = priceSpreadPresenter.getPriceSpreadForHK("Add", sellPriceForIf, BrokerTradeConfig.marketHk, quotationInfo);
                        sellPriceForIf += delta;
                    }
                    if (sellPrice < sellPriceForIf - 0.00001 && sellPrice > buyPriceForIf + 0.00001) {
                    } else {
                        String prompt = ResourceUtils.getString2(R.string.css_order_sale_tips);
                        if (TextUtils.equals(orderSide, BrokerTradeConfig.sideBuy)) {
                            prompt = ResourceUtils.getString2(R.string.css_order_buy_tips);
                        }

                        result.result = false;
                        result.errMsg = prompt;
                        result.isShowDialog = true;
                        titlePrompts.add(prompt);
                        return result;
                    }

                }


            }
        }
        return result;
    }
}
