package unnamed;

import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

/** The order of a list row and its quote. */
public class OrderTradeInfo {
    /**
     * Never null: the edit page asks the max-buy presenter for its order's side before the page's
     * first quote hands it the order (an empty order until then, as the placement page's).
     */
    public OrderInfoResp orderInfo = new OrderInfoResp();
    /** Never null: a row or stock without a quote yet carries an empty one (the max-buy presenter reads its price). */
    public StockQuotationInfo quotation = new StockQuotationInfo();
    public String stockCode;
    public String marketCode;
}
