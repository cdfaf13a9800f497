/*
 * Computes account asset figures from per-currency strings held in the inherited cashMap and
 * currencyMap. The putOther methods store response fields under keys made of the currency plus a
 * suffix. Readers rebuild those keys with the currency lowercased, so stored currency codes must
 * already be lowercase to match. Amounts are computed as strings with DecimalMath and formatted by
 * TradeNumberFormatUtils.cutDecimalAndGroup.
 */
package unnamed;

import android.text.TextUtils;

import com.fennoto.module.dataservice.socket.response.AccountCash;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;

/**
 * Description:资产计算
 */
public class AccountAssetCalculator extends CommAssetCalculator {

    public AccountAssetCalculator(String type, String currency, String marketCode) {
        super( type, currency, marketCode);
    }


    /**
     * 获取当前市场静态资金
     * @param marketCode 市场
     * @param currency  币种
     */
    public String getStaticCash(String marketCode, String currency) {
        String staticCash;
        String currency2 = currency.toLowerCase();

        // The all-markets code reads the rate-converted static cash; any other market code reads
        // the currency's plain static cash.
        if (!TextUtils.equals(marketCode, "mkt_all")) {
            currency2 += "_currency_response_static_cash";
        } else {
            currency2 += "_currency_response_static_cash_by_rate";
        }
        staticCash = currencyMap.get(currency2);

        return TradeNumberFormatUtils.cutDecimalAndGroup(staticCash, 2, true);
    }

    /**
     * Returns [today's profit/loss, its ratio in percent, the buy and sell totals combined by
     * addIgnoringSign]. Profit is market value minus prev_mv_plus_net_buy_amt, and the ratio is
     * that profit divided by prev_nav. When prev_nav reads as zero, the ratio is "--" and no sign
     * is added anywhere. Example: profit 50 and prev_nav 10000 give 0.005 × 100 = 0.5, formatted
     * to two decimals.
     */
    @Override
    public String[] calcuTodayProfit(String sourceType, String marketCode, String currency) {
        // 币种
        String currencyKey = currency.toLowerCase();

        // 最终今日盈亏计算
        String todayProfitLossResult;
        String todayProfitLossRadioResult;
        // 昨日净值
        String prev_nav;
        // 昨日持仓总市值
        String prev_mv_plus_net_buy_amt;

        String today_trade_buy, today_trade_sell;

        String mv;

        prev_nav = cashMap.get(currencyKey + "_cash_response_prev_nav");
        prev_mv_plus_net_buy_amt = currencyMap.get(currencyKey + "_currency_response_prev_mv_plus_net_buy_amt");
        today_trade_buy = currencyMap.get(currencyKey + "_currency_response_today_trade_buy");
        today_trade_sell = currencyMap.get(currencyKey + "_currency_response_today_trade_sell");

        // 市值
        mv = getStockMarketValue(marketCode, currencyKey);


        // 今日盈亏 = 持仓总市值-昨日持仓总市值
        todayProfitLossResult = DecimalMath.subtractStrings(mv, prev_mv_plus_net_buy_amt);
        todayProfitLossResult = TradeNumberFormatUtils.cutDecimalAndGroup(todayProfitLossResult, 2, true);

        AppLogger.log(marketCode + "数据来源" + sourceType + " 今日盈亏:" + todayProfitLossResult + "= 持仓总市值" + mv + " - prev_nav(昨日净值)" + prev_mv_plus_net_buy_amt);
        if (NumberUtils.toFloat(prev_nav) == 0) {
            todayProfitLossRadioResult = "--";
        } else {


            //   今日盈亏比例 = 今日盈亏/昨日净值*100
            todayProfitLossRadioResult = DecimalMath.divideStrings(todayProfitLossResult, prev_nav, 6);


            todayProfitLossRadioResult = DecimalMath.multiplyStrings(todayProfitLossRadioResult, "100");

            // A nonzero magnitude under 0.01, such as 0.005, keeps four decimals instead of two.
            float value = Math.abs(NumberUtils.toFloat(todayProfitLossRadioResult));
            // 如果小于0.01，并且不等于0.0的数值
            if (value < 0.01 && value != 0) {
                todayProfitLossRadioResult = TradeNumberFormatUtils.cutDecimalAndGroup(todayProfitLossRadioResult, 4, false);
            } else {
                todayProfitLossRadioResult = TradeNumberFormatUtils.cutDecimalAndGroup(todayProfitLossRadioResult, 2, false);
            }
            // The ratio's sign is rebuilt from the profit. Any "-" is first stripped from the
            // ratio, then "+" is added for a gain, "-" for a loss and nothing for zero. The profit
            // itself only ever gains a "+".
            if ((NumberUtils.toFloat(todayProfitLossResult) > 0)) {
                todayProfitLossResult = "+" + todayProfitLossResult;
                todayProfitLossRadioResult = "+" + todayProfitLossRadioResult.replace("-", "");
            } else {
                if (NumberUtils.toDouble(todayProfitLossResult) == 0.0) {
                    //盈亏为0时幅度不带符号
                    todayProfitLossRadioResult = todayProfitLossRadioResult.replace("-", "");
                } else {
                    todayProfitLossRadioResult = "-" + todayProfitLossRadioResult.replace("-", "");
                }
            }
        }
        String todayTotalProfitLoss = DecimalMath.addIgnoringSign(today_trade_buy, today_trade_sell);
        return new String[]{todayProfitLossResult, todayProfitLossRadioResult, todayTotalProfitLoss};
    }

    /**
     * Net assets are stock market value plus static cash; static cash follows the same mkt_all
     * rule as getStaticCash.
     */
    @Override
    public String calcuTotalAssets(String sourceType, String marketCode, String currency) {
        String result;
        //静态资金
        String staticCash = getStaticCash(marketCode, currency);

        //获取持仓总市值
        String mv = getStockMarketValue(marketCode, currency);
        result = DecimalMath.addStrings(mv, staticCash); // 市值 + 静态现金
        AppLogger.log(marketCode+ "数据来源"+sourceType+",今日盈亏 资产净值 = "+result +",股票市值:"+mv+",静态资金:"+staticCash);
        result = TradeNumberFormatUtils.cutDecimalAndGroup(result, 2, true);
        return result;
    }

    @Override
    public String getFrozenBalValue(String currency) {
        String resultStr;
        String currencyKey = currency.toLowerCase() + "_currency_response_sum_frozen_bal";
        resultStr = currencyMap.get(currencyKey);
        resultStr = TradeNumberFormatUtils.cutDecimalAndGroup(resultStr, 2, true);
        return resultStr;
    }

    @Override
    public String getKeQuJinE(String currency) {
        currency = currency.toLowerCase();
        String jusableCash = currencyMap.get(currency + "_currency_response_balance");
        jusableCash = TradeNumberFormatUtils.cutDecimalAndGroup(jusableCash, 2, true);
        return jusableCash;
    }

    @Override
    public String getXianJinJieYu(String currency) {
        currency = currency.toLowerCase();
        String cash = currencyMap.get(currency + "_currency_response_cash");
        cash = TradeNumberFormatUtils.cutDecimalAndGroup(cash, 2, true);
        return cash;
    }

    /**
     * The base mapping runs first, then prev_nav is added, which calcuTodayProfit uses as the
     * ratio divisor.
     */
    @Override
    public void putOtherToCashMap(String currency, AccountCash.Records.RowItem accountCashRowItem) {
        super.putOtherToCashMap(currency, accountCashRowItem);
        cashMap.put(currency + "_cash_response_prev_nav", accountCashRowItem.prev_nav);
    }

    /**
     * Adds the entries read by getStaticCash, calcuTodayProfit and getFrozenBalValue; the key
     * suffixes must match the ones used there.
     */
    @Override
    public void putOtherToCurrencyMap(String currency, AccountCurrencyInfo.records.RowItem accountCurrencyRowItem) {
        super.putOtherToCurrencyMap(currency, accountCurrencyRowItem);
        currencyMap.put(currency + "_currency_response_static_cash", accountCurrencyRowItem.static_cash);
        currencyMap.put(currency + "_currency_response_static_cash_by_rate", accountCurrencyRowItem.static_cash_by_rate);
        currencyMap.put(currency + "_currency_response_prev_mv_plus_net_buy_amt", accountCurrencyRowItem.prev_mv_plus_net_buy_amt);
        currencyMap.put(currency + "_currency_response_sum_frozen_bal", accountCurrencyRowItem.sum_frozen_bal);
        currencyMap.put(currency + "_currency_response_today_trade_buy", accountCurrencyRowItem.today_trade_buy);
        currencyMap.put(currency + "_currency_response_today_trade_sell", accountCurrencyRowItem.today_trade_sell);

    }
}
