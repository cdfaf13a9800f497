/*
 * Shows the amount tip: the handler's value times the quantity edit text, multiplied by 100 for US
 * options, formatted with the market's decimals and prefixed with the currency or market. The tip
 * is anchored to the watched edit text, and inputBusy is reset once it shows.
 */
package unnamed;

import android.text.TextUtils;

import com.fennoto.module.tradeorder.R;

/**
 * 委托数量变化任务
 */
public class QuantityUpdateTask implements Runnable {
    public final QuantityChangeHandler handler;
    public final String handSize;

    public QuantityUpdateTask(QuantityChangeHandler handler, String handSize) {
        this.handler = handler;
        this.handSize = handSize;
    }

    @Override
    public void run() {
        handler.presenter.pendingPriceView = null;
        handler.presenter.pendingPriceTask = null;
        if (handler.presenter.disposed) return;
        if (handler.presenter.quantityTipPopup == null) {
            handler.presenter.quantityTipPopup = new TipPopup();
        }
        String str = handler.quantityEdit.getText().toString().trim();
        // For 2 and 10.5 the amount is 21; a product of 0 or less shows nothing and leaves
        // inputBusy set.
        String multiply = DecimalMath.multiplyStrings(handSize, str);
        double multiplyX = NumberUtils.toDouble(multiply);
        if (multiplyX <= 0) { // 金额小于等于0的不计算
            return;
        }

        if (handler.presenter.isUSAOptionStock()) { // 期权 1张=100股
            multiply = DecimalMath.multiplyStrings(multiply, String.valueOf(100));
        }

        multiply = TradeNumberFormatUtils.cutDecimalAndGroup(multiply, TradeNumberFormatUtils.decimalPlaces(handler.presenter.marketCode, handler.presenter.itemType, str), true);

        // The stock's currency is used when present; otherwise the market code is mapped for the
        // prefix.
        String s = TextUtils.isEmpty(handler.presenter.currency) ? MarketCodeUtils.getRelatedMarket(handler.presenter.marketCode) + " " + multiply : MarketCodeUtils.getNormalizedMarket(handler.presenter.currency) + " " + multiply;
        if (handler.presenter.isUSAOptionStock()) {
            s += "(" + ResourceUtils.getString2(R.string.btrade_qiquan_zhangshu2) + ")";
        }

        if (handler.presenter.quantityTipPopup.isShowing()) {
            handler.presenter.quantityTipPopup.updateText(s);
        } else {
            handler.presenter.quantityTipPopup.show(handler.priceEdit.getContext(), handler.priceEdit, s);
        }

        handler.presenter.inputBusy = false;
    }
}
