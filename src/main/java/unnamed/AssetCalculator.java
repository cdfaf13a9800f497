/*
 * Declares, on top of ResponseHandler, the asset calculations and account-data stores that a
 * subclass must supply; no method has a body here. Every amount goes in and comes out as a String,
 * so parsing, rounding and formatting are left to the implementation.
 */
package unnamed;

import com.fennoto.module.dataservice.socket.response.AccountCash;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;

import java.util.HashMap;

public abstract class AssetCalculator extends ResponseHandler{

    abstract public String getFrozenBalValue(String currencyType);

    /**
     * 总资产
     */
    public abstract String calcuTotalAssets(String cash, String stockMarketValues, String currencyType);


    /**
     * 盈亏比例
     */
    public abstract String calcuHoldRatio(String costValue, String oldFinPrice, String lastMarketPrice, String currencyType);

    /**
     * The length and order of the returned array are set by the implementation; nothing here fixes
     * them.
     */
    public abstract String[] calcuTodayProfit(String stockMarketValues, String todayProfit, String totalProfit);

    public abstract String getKeQuJinE(String currencyType);

    public abstract String getXianJinJieYu(String currencyType);

    /**
     * 保存AccountCash
     */
    abstract public void putToCashMap(AccountCash cash);

    abstract public String getCustomCashMap(String marketType, String key);

    abstract public void calcuHoldStockCash(String marketType, String currencyType);

    abstract public void putToCurrencyMap(AccountCurrencyInfo info);

    abstract public String getCustomCurrencyMap(String marketType, String key);

    /**
     * 股票市值
     */
    abstract public String getStockMarketValue(String cnyStockValue, String usdStockValue);


    abstract public String getTotalPL(String totalTodayProfit, String totalYedProfit);

    public abstract String getMaxPurch(String marketType);


    /**
     * Takes a raw HashMap, so key and value types are not checked by the compiler.
     */
    public abstract void putToHoldMap(HashMap holdStockCashBalMap);
}
