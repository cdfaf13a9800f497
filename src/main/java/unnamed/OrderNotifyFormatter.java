/*
 * Turns an OrderTradedMsgInfo into a notification title and content. A condition order that has
 * triggered but is not filled gets a trigger message. A filled order gets a fill message from
 * buildTradedMessage. Any other status gets empty strings. Both paths write back into the passed
 * msgInfo: user_id for the simulated broker key, and ccy in the fill path.
 */
package unnamed;

import android.text.TextUtils;

import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;
import com.fennoto.module.tradebase.mvp.repository.QuoteCacheMap;
import com.fennoto.module.tradecomm.R;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;

/**
 * Format order notification messages, distinguishing triggered condition orders vs filled
 * messages.
 */
public class OrderNotifyFormatter extends TradeMsgFormatter {

    @Override
    public String[] buildFields(OrderTradedMsgInfo msgInfo) {
        // A null message yields an empty array, not a {title, content} pair.
        if (msgInfo == null) {
            return new String[0];
        }
        if (ResourceUtils.getString2(R.string.moni_broker_key)
                .equalsIgnoreCase(msgInfo.brokerKey)) {
            // For the simulated broker key, which is compared ignoring case, the account label
            // replaces user_id on the shared object, and the fill message later prints it.
            msgInfo.user_id = ResourceUtils.getString2(R.string.stock_moni_account);
        }

        BaseOrderStatusPresenter presenter = TradeBasePresenterFactory.getOrderStatusPresenter();
        String title;
        String content;

        // The trigger branch is checked first and excludes filled orders, so a triggered order
        // that has also been filled takes the fill branch.
        if (presenter.isYiChuFa(msgInfo.trigger_status)
                && !presenter.isTradedOrder(msgInfo.order_status)) {
            // Condition order triggered notification
            String tradeType = msgInfo.trade_type;
            String sideCode = msgInfo.order_side;
            String conditionCode = msgInfo.trade_condition;
            String triggerLabel = "";

            // The two tradeTypeZs types use the buy-up/sell-down pairing in pickConditionText. The
            // tradeTypeZy types below use the reverse pairing: buy with DT, sell with UT.
            // Price-condition orders match UT or DT whatever the side.
            if (TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeZsxjp)
                    || TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeZssjp)) {
                triggerLabel = pickConditionText(triggerLabel, conditionCode, sideCode);
            } else if (TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeZyxjp)
                    || TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeZysjp)) {
                if (TextUtils.equals(sideCode, BrokerTradeConfig.sideBuy)
                        && TextUtils.equals(conditionCode, "DT")) {
                    triggerLabel = ResourceUtils.getString2(
                            R.string.btrade_tiaojiandanDown2);
                } else if (TextUtils.equals(sideCode, BrokerTradeConfig.sideSell)
                        && TextUtils.equals(conditionCode, "UT")) {
                    triggerLabel = ResourceUtils.getString2(
                            R.string.btrade_tiaojiandanUp2);
                }
            } else if (TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypePriceCondition)) {
                if (TextUtils.equals(conditionCode, "UT")) {
                    triggerLabel = ResourceUtils.getString2(
                            R.string.btrade_tiaojiandanUp2);
                } else if (TextUtils.equals(conditionCode, "DT")) {
                    triggerLabel = ResourceUtils.getString2(
                            R.string.btrade_tiaojiandanDown2);
                }
            }

            // The chosen label is a format string that receives the formatted option_price. When
            // no case matched, the label stays "" and formatting it gives "".
            String triggerLabelText = String.format(triggerLabel,
                    TradeNumberFormatUtils.formatPriceCut(
                            msgInfo.option_price, true, msgInfo.marketCode, "A"));

            String stockInfo = msgInfo.stockCode;
            // Without a stock name, only the bare code is shown, with no parentheses.
            if (!TextUtils.isEmpty(msgInfo.stockName)) {
                stockInfo = msgInfo.stockName + "(" + msgInfo.stockCode + ")";
            }

            String buySellStr;
            // Any side other than sideBuy, including null, is worded as a sell.
            if (TextUtils.equals(msgInfo.order_side, BrokerTradeConfig.sideBuy)) {
                buySellStr = ResourceUtils.getString2(R.string.btrade_mairu)
                        + stockInfo;
            } else {
                buySellStr = ResourceUtils.getString2(R.string.btrade_maichu)
                        + stockInfo;
            }

            String qty = msgInfo.order_qty;

            String priceStr = TradeNumberFormatUtils.formatPriceCut(msgInfo.order_price,
                    true, msgInfo.marketCode, "A");
            // The four arguments fill the condition template in this order: trigger text, side
            // plus stock, quantity, order price.
            content = String.format(
                    ResourceUtils.getString2(R.string.btrade_notifymsg_condition),
                    triggerLabelText, buySellStr, qty, priceStr);
            title = ResourceUtils.getString2(
                    R.string.btrade_tiaojiandan_chufatixing);
        } else if (presenter.isTradedOrder(msgInfo.order_status)) {
            // Filled notification
            content = buildTradedMessage(msgInfo);
            title = ResourceUtils.getString2(R.string.btrade_jiaoyi_tixing);
        } else {
            content = "";
            title = "";
        }
        return new String[]{title, content};
    }

    /**
     * Builds the fill text: the tips template filled with user_id, filled_time and the side text,
     * then the optional stock name, "(code)", the ordered quantity, the filled quantity and the
     * fill price, each with its resource label.
     */
    public String buildTradedMessage(OrderTradedMsgInfo msgInfo) {
        String marketType = msgInfo.marketCode;
        String tradePrice;
        String tradeTime;
        String stockCode;

        stockCode = StockCodeUtils.padStockCode(msgInfo.stockCode, marketType);
        // An empty currency is filled from the quote cache when possible; otherwise it is set to
        // "", so ccy on msgInfo is never null afterwards.
        if (TextUtils.isEmpty(msgInfo.ccy)) {
            StockQuotationInfo dto = QuoteCacheMap.INSTANCE.getQuoteInfo(marketType,
                    msgInfo.stockCode);
            if (dto != null) {
                msgInfo.ccy = dto.currency;
            }
        }
        if (msgInfo.ccy == null) {
            msgInfo.ccy = "";
        }
        // The code is padded for the market before the market suffix is added.
        stockCode = MarketCodeUtils.appendMarketSuffix(stockCode, marketType);
        String sideStr = MarketCodeUtils.getMarketSettingByAlias(msgInfo.order_side);
        // Prefer the current fill price, then the overall fill price
        tradePrice = msgInfo.curr_filled_price;
        // Uses curr_filled_price when it is non-empty, then filled_price, and finally "--".
        // formatPrice receives whichever value was chosen, "--" included.
        if (tradePrice == null || tradePrice.isEmpty()) {
            tradePrice = msgInfo.filled_price;
            if (tradePrice == null || tradePrice.isEmpty()) {
                tradePrice = "--";
            } else {
                tradePrice = msgInfo.filled_price;
            }
        } else {
            tradePrice = msgInfo.curr_filled_price;
        }
        tradePrice = TradeNumberFormatUtils.formatPrice(tradePrice, true, marketType, "A");
        tradeTime = msgInfo.filled_time;

        StringBuilder builder = new StringBuilder();
        builder
                .append(String.format(ResourceUtils.getString2(
                                R.string.btrade_notifymsgTips1), msgInfo.user_id,
                        tradeTime, sideStr));
        if (!TextUtils.isEmpty(msgInfo.stockName)) {
            builder.append(msgInfo.stockName);
        }
        // The full-width commas separate the ordered-quantity, filled-quantity and fill-price
        // parts; the quantities are appended exactly as received.
        builder
                .append("(")
                .append(stockCode)
                .append(")")
                .append(msgInfo.order_qty)
                .append(ResourceUtils.getString2(R.string.btrade_gu))
                .append("，")
                .append(ResourceUtils.getString2(R.string.btrade_chegnjiao))
                .append(msgInfo.curr_filled_qty)
                .append(ResourceUtils.getString2(R.string.btrade_gu))
                .append("，")
                .append(ResourceUtils.getString2(R.string.btrade_chegnjiaojia))
                .append(tradePrice);

        return builder.toString();
    }

    /**
     * Returns the triggerLabel passed in unchanged when the side and condition fit neither buy+UT
     * nor sell+DT.
     */
    public String pickConditionText(String triggerLabel, String conditionCode, String sideCode) {
        if (TextUtils.equals(sideCode, BrokerTradeConfig.sideBuy)
                && TextUtils.equals(conditionCode, "UT")) {
            triggerLabel = ResourceUtils.getString2(
                    R.string.btrade_tiaojiandanUp2);
        } else if (TextUtils.equals(sideCode, BrokerTradeConfig.sideSell)
                && TextUtils.equals(conditionCode, "DT")) {
            triggerLabel = ResourceUtils.getString2(
                    R.string.btrade_tiaojiandanDown2);
        }
        return triggerLabel;
    }
}
