/*
 * Runs from the edit text's message queue to show the price tip. It may clear the quantity, then
 * shows how far the entered price is off the spread grid or how far it sits above or below
 * lastPrice. It reads and writes presenter state directly, and resets inputBusy once a tip is
 * shown.
 */
package unnamed;

import android.text.TextUtils;

import com.fennoto.module.tradeorder.R;

/**
 * 委托价格变化任务
 */
public class PriceUpdateTask implements Runnable {
    public final PriceChangeHandler handler;
    public final String price;

    public PriceUpdateTask(PriceChangeHandler handler, String price) {
        this.handler = handler;
        this.price = price;
    }

    @Override
    public void run() {
        // Clears the references first, so clearPendingView does not try to remove a task that is
        // already running.
        handler.presenter.pendingView = null;
        handler.presenter.pendingViewTask = null;

        if (handler.presenter.disposed) return;
        // The quantity is cleared only for price types other than Xj, bid and ask.
        if (TradeOrderConfig.getDefaultInstance().clearQuantityOnPriceChange) {
            if (!TextUtils.equals(BrokerTradeConfig.priceTypeXj, handler.presenter.priceType) &&
                    !TextUtils.equals(BrokerTradeConfig.quoteBuyOne, handler.presenter.priceType) &&
                    !TextUtils.equals(BrokerTradeConfig.quoteSellOne, handler.presenter.priceType)) {
                handler.presenter.orderView.setQuantityText("");
            }
        }
        // US stocks without a positive preset price get no tip.
        if (!TextUtils.equals(handler.presenter.marketCode, BrokerTradeConfig.marketUsa) || !(handler.presenter.presetPrice <= 0)) {
            String formatStr = NumberUtils.orDefault(price, "0");

            double priceDouble = NumberUtils.toDouble(price);
            if (priceDouble <= 0) { // 金额小于等于0的不计算
                return;
            }
            Double[] doubles = handler.presenter.calculateSpreadPrices(formatStr);// 返回值为 价差值和 修正价格

            boolean spreaderUsed = doubles.length > 0;
            String tipText = "";
            if (spreaderUsed) {
                formatStr = NumberUtils.toPlainString(doubles[0]);
                tipText = String.format(ResourceUtils.getString2(R.string.btrade_order_spear_tips), formatStr);
            } else {
                String subResult = DecimalMath.subtractStrings(formatStr, String.valueOf(handler.presenter.lastPrice));
                // Percent change against lastPrice: 10.5 against 10 gives 0.5 / 10 * 100 = 5, cut
                // to two decimals with a percent sign added.
                formatStr = NumberUtils.toPlainString(NumberUtils.toDouble(DecimalMath.divideStrings(subResult, String.valueOf(handler.presenter.lastPrice), 5)) * 100);
                // An unchanged price shows no tip and leaves inputBusy set.
                if (NumberUtils.toFloat(subResult) == 0) {
                    return;
                }
                formatStr = TradeNumberFormatUtils.cutDecimalAndGroup(formatStr, 2, true) + "%";
                if (NumberUtils.toFloat(subResult) > 0) { // 大于或者小于
                    tipText = ResourceUtils.getString2(R.string.btrade_gaoyu_dangqianjia) + formatStr;
                } else {
                    tipText = ResourceUtils.getString2(R.string.btrade_diyu_dangqianjia) + formatStr;
                }
            }

            if (handler.presenter.priceTipPopup == null) {
                handler.presenter.priceTipPopup = new TipPopup();
            }
            if (handler.presenter.priceTipPopup.isShowing()) {
                handler.presenter.priceTipPopup.updateText(tipText);
            } else {
                handler.presenter.priceTipPopup.show(handler.priceEdit.getContext(), handler.priceEdit, tipText);
            }

            handler.presenter.inputBusy = false;
        }
    }
}
