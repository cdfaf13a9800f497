package unnamed;

/**
 * Written (stood nowhere): the holdings data the order page's max-sell counts from, as the max
 * buy/sell row receives it (holdStocks goes to TradeOrderBase.execHoldStockData).
 */
public class HoldStockDataEvent {

    public String holdStocks;
}
