package unnamed;

import com.fennoto.module.dataservice.http.response.StockQuotationInfo;

/**
 * Written (stood nowhere): the order the confirmation shows, read from the placed order's request
 * or the changed order's (OrderConfirmPresenter.onRestore).
 */
public class OrderData {
    public String stockCode;
    public String marketCode;
    public String tradeType;
    public String orderSide;
    public String orderPrice;
    public String orderQty;
    public String extendedTrading;
    public String tradeCondition;
    public String ccyCode;
    /** The trigger price. */
    public String optionPrice;
    /** What a price-condition order's price follows. */
    public String reference;
    public StockQuotationInfo stockInfo;
}
