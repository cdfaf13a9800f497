/*
 * Keeps account figures as decimal strings in three maps, keyed by lowercase currency or market
 * prefixes, and answers balance, market value, profit and loss, and holding ratio queries from
 * them. putToCashMap and putToCurrencyMap fill cashMap and currencyMap from account responses.
 * putToHoldMap or calcuHoldStockCash fill holdCashMap; calcuHoldStockCash uses the holding
 * presenter built in the constructor. Getters read these maps and cut values to a fixed number of
 * decimals with grouping, so they must run after the matching put call or the map lookup yields
 * null. calcuTotalAssets adds stock market value to cash balance, and calcuHoldRatio divides by
 * that total.
 */
package unnamed;

import android.text.TextUtils;

import com.fennoto.module.dataservice.socket.response.AccountCash;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;

import java.util.HashMap;
import java.util.Iterator;

public class CommAssetCalculator extends AssetCalculator {
    /**
     * Built once in the constructor from the broker key and page; calcuHoldStockCash asks it for a
     * fresh holding map on each call.
     */
    public BaseTradePresenter holdingPresenter;

    /**
     * Cash figures per currency, keyed as '<ccy>_cash_response_<field>', for example
     * 'hkd_cash_response_avail_bal'; it is replaced by an empty map when a cash response fails
     * isNotNull.
     */
    protected HashMap<String, String> cashMap = new HashMap();
    /**
     * Currency figures keyed as '<ccy>_currency_response_<field>'; it holds only cash and balance
     * unless putOtherToCurrencyMap stores more.
     */
    protected HashMap<String, String> currencyMap = new HashMap();
    public String mBrokerKey;
    public String mFromPage;
    /**
     * Holding figures keyed by a market prefix plus '_marketValue' or '_pl'; the 'mkt_all' entries
     * can also carry a lowercase currency suffix.
     */
    protected HashMap<String, String> holdCashMap = new HashMap();

    public CommAssetCalculator(String fromPage, String brokerKey, String extra) {
        this.mBrokerKey = brokerKey;
        this.mFromPage = fromPage;
        this.holdingPresenter = AssetsPresenterFactory.createHoldingPresenter(brokerKey, fromPage, null);
    }

    // Copies the market-wide value under a key that also carries the currency.
    public final void putMarketAllEntry(HashMap map, String currency, String suffix) {
        // Nothing is written for a null map or an empty currency. Example: currency 'HKD' with
        // suffix '_pl' copies 'mkt_all_pl' to 'mkt_all_pl_hkd', which is the key getTotalPL builds
        // for market 'mkt_all'.
        if (map != null && !TextUtils.isEmpty(currency)) {
            String allKey = "mkt_all" + suffix;
            String value = (String) map.get(allKey);
            map.put(allKey + "_" + currency.toLowerCase(), value);
        }
    }

    @Override
    public String calcuHoldRatio(String source, String accountNo, String currency, String stockMarketValue) {
        // A zero total returns '--' before the division, so the divisor below is never zero.
        String calcuTotalAssets = calcuTotalAssets(source, accountNo, currency);
        if (NumberUtils.toDouble(calcuTotalAssets) == 0.0d) {
            return "--";
        }
        // The ratio is computed to 6 decimals and then scaled to a percentage. Example: 250 /
        // 10000 = 0.025000, times 100 gives 2.5, cut to '2.50'.
        String divHKResult = DecimalMath.divideStrings(stockMarketValue, calcuTotalAssets, 6);
        double parseDouble = NumberUtils.toDouble(divHKResult);
        String mulHKResult = DecimalMath.multiplyStrings(divHKResult, "100");
        if (parseDouble == 0.0d) {
            return "0.00";
        }
        // Ratios under 0.0001, which is below 0.01 percent, keep 4 decimals. Example: 0.000050
        // becomes 0.005 percent and shows as '0.0050' rather than being cut to two places.
        if (parseDouble < 1.0E-4d) {
            return TradeNumberFormatUtils.cutDecimalAndGroup(mulHKResult, 4, true);
        }
        return TradeNumberFormatUtils.cutDecimalAndGroup(mulHKResult, 2, true);
    }

    @Override
    public void calcuHoldStockCash(String accountNo, String currency) {
        BaseTradePresenter baseTradePresenter = this.holdingPresenter;
        // The presenter's map replaces holdCashMap outright. The currency-tagged 'mkt_all' copies
        // are added before the map is handed to the session stock cache.
        this.holdCashMap = baseTradePresenter.buildParams(accountNo, currency);
        putMarketAllEntry(this.holdCashMap, currency, "_marketValue");
        putMarketAllEntry(this.holdCashMap, currency, "_pl");
        TradeUserSession.getCurrent().setStockCache(this.holdCashMap);
    }

    @Override
    public String[] calcuTodayProfit(String source, String market, String currency) {
        // Returns an array of three null entries, so callers must handle nulls.
        return new String[3];
    }

    @Override
    public String calcuTotalAssets(String source, String accountNo, String currency) {
        // Cash comes from cashMap and stock value from holdCashMap, so both must be filled first.
        // accountNo is used as the key prefix for the stock value, which makes the key
        // '<accountNo>_marketValue' unless accountNo is 'mkt_all'.
        String xianJinJieYu = getXianJinJieYu(currency);
        String stockMarketValue = getStockMarketValue(accountNo, currency);
        String addHKResult = DecimalMath.addStrings(stockMarketValue, xianJinJieYu);
        AppLogger.info(accountNo + "数据来源" + source + ",资产净值 = " + addHKResult + ",股票市值:" + stockMarketValue + ",静态资金:" + xianJinJieYu);
        return TradeNumberFormatUtils.cutDecimalAndGroup(addHKResult, 2, true);
    }

    public String getCustomCashMap(String currency, String field, int num, boolean useFormat, boolean grouping) {
        // Key example: currency 'USD' with field 'loan' gives 'usd_cash_response_loan'. useFormat
        // selects formatNumber; otherwise the value is cut to num decimals. grouping is passed to
        // either one.
        String format = String.format("%1$s_cash_response_%2$s", new Object[]{currency.toLowerCase(), field});
        String value = this.cashMap.get(format);
        if (useFormat) {
            return TradeNumberFormatUtils.formatNumber(value, num, grouping);
        }
        return TradeNumberFormatUtils.cutDecimalAndGroup(value, num, grouping);
    }

    public String getCustomCurrencyMap(String currency, String field, int decimal, boolean useFormat, boolean grouping) {
        // Uses the same key scheme as getCustomCashMap but reads currencyMap, for example
        // 'usd_currency_response_cash'.
        String format = String.format("%1$s_currency_response_%2$s", new Object[]{currency.toLowerCase(), field});
        String value = this.currencyMap.get(format);
        if (useFormat) {
            return TradeNumberFormatUtils.formatNumber(value, decimal, grouping);
        }
        return TradeNumberFormatUtils.cutDecimalAndGroup(value, decimal, grouping);
    }

    @Override
    public String getFrozenBalValue(String currency) {
        String key = currency.toLowerCase() + "_cash_response_frozen_bal";
        return TradeNumberFormatUtils.cutDecimalAndGroup(this.cashMap.get(key), 2, true);
    }

    /**
     * A raw lookup with no formatting; it returns null for an absent key.
     */
    public String getHoldCashMapValue(String key) {
        return this.holdCashMap.get(key);
    }

    @Override
    public String getKeQuJinE(String currency) {
        return "";
    }

    @Override
    public String getMaxPurch(String currency) {
        String lowerCurrency = currency.toLowerCase();
        // Reads the available balance stored by putToCashMap.
        String format = lowerCurrency + "_cash_response_avail_bal";
        String value = this.cashMap.get(format);
        return TradeNumberFormatUtils.cutDecimalAndGroup(value, 2, true);
    }

    @Override
    public String getStockMarketValue(String marketAll, String stockCode) {
        // Only the 'mkt_all' prefix adds the lowercased second argument, which matches the keys
        // putMarketAllEntry writes; any other prefix ignores it. Example: ('mkt_all', 'HKD') reads
        // 'mkt_all_marketValue_hkd'.
        String marketValue = TextUtils.equals(marketAll, "mkt_all") ? marketAll + "_marketValue" + "_" + stockCode.toLowerCase() : marketAll + "_marketValue";
        return TradeNumberFormatUtils.cutDecimalAndGroup(holdCashMap.get(marketValue), 2, true);
    }

    @Override
    public String getTotalPL(String marketAll, String stockCode) {
        // Uses the same key rule as getStockMarketValue, with '_pl' in place of '_marketValue'.
        String totalPL = TextUtils.equals(marketAll, "mkt_all") ? marketAll + "_pl" + "_" + stockCode.toLowerCase() : marketAll + "_pl";
        return TradeNumberFormatUtils.cutDecimalAndGroup(holdCashMap.get(totalPL), 2, true);
    }

    @Override
    public String getXianJinJieYu(String currency) {
        String lowerCurrency = currency.toLowerCase();
        // Reads the stored cash balance; calcuTotalAssets adds this to the stock market value.
        String format = lowerCurrency + "_cash_response_balance";
        String value = this.cashMap.get(format);
        return TradeNumberFormatUtils.cutDecimalAndGroup(value, 2, true);
    }

    /**
     * Empty hook called once per row after the eight standard fields are stored; a subclass can
     * override it to keep more fields under the same lowercase currency code.
     */
    public void putOtherToCashMap(String currency, AccountCash.Records.RowItem rowItem) {
    }

    public void putOtherToCurrencyMap(String currency, AccountCurrencyInfo.records.RowItem rowItem) {
    }

    @Override
    public void putToCashMap(AccountCash accountCash) {
        // Rows are merged into the existing map without clearing it, so a currency missing from a
        // later response keeps its earlier values. Only a response that fails isNotNull resets the
        // map.
        if (AccountCash.isNotNull(accountCash)) {
            for (AccountCash.Records.RowItem rowItem : accountCash.records.row) {
                // The currency code is lowercased so the keys match the getters, which also
                // lowercase their currency argument.
                String currency_code = rowItem.ccy_code.toLowerCase();
                String balance = currency_code + "_cash_response_balance";
                this.cashMap.put(balance, rowItem.balance);
                String avail_bal = currency_code + "_cash_response_avail_bal";
                this.cashMap.put(avail_bal, rowItem.avail_bal);
                String margin_value = currency_code + "_cash_response_margin_value";
                this.cashMap.put(margin_value, rowItem.margin_value);
                String loan = currency_code + "_cash_response_loan";
                this.cashMap.put(loan, rowItem.loan);
                String limit_avail_bal = currency_code + "_cash_response_limit_avail_bal";
                this.cashMap.put(limit_avail_bal, rowItem.limit_avail_bal);
                String osbuy = currency_code + "_cash_response_osbuy";
                this.cashMap.put(osbuy, rowItem.osbuy);
                String avail_loan = currency_code + "_cash_response_avail_loan";
                this.cashMap.put(avail_loan, rowItem.avail_loan);
                String frozen_bal = currency_code + "_cash_response_frozen_bal";
                this.cashMap.put(frozen_bal, rowItem.frozen_bal);
                putOtherToCashMap(currency_code, rowItem);
            }
            return;
        }
        this.cashMap = new HashMap();
    }

    @Override
    public void putToCurrencyMap(AccountCurrencyInfo trustCashData) {
        // Follows the same merge-or-reset rule as putToCashMap, storing cash and balance for each
        // currency.
        if (AccountCurrencyInfo.isNotNull(trustCashData)) {
            Iterator it = trustCashData.records.row.iterator();
            while (it.hasNext()) {
                AccountCurrencyInfo.records.RowItem rowItem = (AccountCurrencyInfo.records.RowItem) it.next();
                String currency_code = rowItem.ccy_code.toLowerCase();
                String cash = currency_code + "_currency_response_cash";
                this.currencyMap.put(cash, rowItem.cash);
                String balance = currency_code + "_currency_response_balance";
                this.currencyMap.put(balance, rowItem.balance);
                putOtherToCurrencyMap(currency_code, rowItem);
            }
            return;
        }
        this.currencyMap = new HashMap();
    }

    @Override
    public void putToHoldMap(HashMap hashMap) {
        // A null map leaves the previous holdings in place. Otherwise the given map object itself
        // is kept, so the caller's later changes to it show up here.
        if (hashMap != null) {
            this.holdCashMap = hashMap;
        }
    }

    @Override
    public String getCustomCashMap(String currency, String field) {
        String format = String.format("%1$s_cash_response_%2$s", new Object[]{currency.toLowerCase(), field});
        String value = this.cashMap.get(format);
        // The two-argument form always cuts to 2 decimals with grouping.
        return TradeNumberFormatUtils.cutDecimalAndGroup(value, 2, true);
    }

    @Override
    public String getCustomCurrencyMap(String currency, String field) {
        String format = String.format("%1$s_currency_response_%2$s", new Object[]{currency.toLowerCase(), field});
        String value = this.currencyMap.get(format);
        return TradeNumberFormatUtils.cutDecimalAndGroup(value, 2, true);
    }

    public String getStockMarketValue(String market) {
        // The key has no currency suffix, so for 'mkt_all' this reads the market-wide value rather
        // than a currency-tagged copy.
        String key = market + "_marketValue";
        return TradeNumberFormatUtils.cutDecimalAndGroup(this.holdCashMap.get(key), 2, true);
    }

    public String getTotalPL(String market) {
        String key = market + "_pl";
        return TradeNumberFormatUtils.cutDecimalAndGroup(this.holdCashMap.get(key), 2, true);
    }
}
