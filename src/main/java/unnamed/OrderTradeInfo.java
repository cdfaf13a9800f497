package unnamed;

import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

/** The order of a list row and its quote. */
public class OrderTradeInfo {
    public OrderInfoResp orderInfo;
    /** Never null: a row or stock without a quote yet carries an empty one (the max-buy presenter reads its price). */
    public StockQuotationInfo quotation = new StockQuotationInfo();
    public String stockCode;
    public String marketCode;
}
