/*
 * Declares, on top of ResponseHandler, the operations an order screen implements: requesting cash,
 * holdings and the largest buy or sell quantity, holding the trade type and order data, handling
 * market updates, and reporting the max values and layout choices.
 */
package unnamed;

/**
 * 公用下单部分
 */
public abstract class TradeOrderBase extends ResponseHandler{

    public abstract void execCashCurrencyData(String accountId);

    public abstract void execHoldStockData(String stockCode);

    //执行查询能买最大多少股
    public abstract void execReqMaxBuy(String stockCode,String price);

    /**
     * Unlike execReqMaxBuy, takes the price as a float and no stock code.
     */
    public abstract void execReqMaxBuy_NowPrice(float price);

    // 执行能卖多少
    public abstract void execReqMaxSell(String stockCode);

    public abstract String getStockUnits();

    //设置交易类型
    public abstract void setTradeType(String type);

    public abstract void clearData();

    public abstract boolean iSOpenSJExecMaxBuy();

    public abstract String getMaxBuyValue();
    public abstract String getMaxSellValue();
    // 交易 时候为true, 改单为false
    public abstract void isEditOrderPage(boolean isTradeDoAction);

    public abstract String handleCount(int digits, String s, int sensitiveCount);

    // 算出可考金额
    public abstract void calutCanKaoJinEView(String stockTypeCode, String priceStr);

    public abstract void setData(OrderTradeInfo orderTradeInfo);

    public abstract void onReceiveMarketUpdateEvent(MarketUpdateEvent event);

    public abstract boolean isNeedHideEditOrderMaxBuyLayout();
}
