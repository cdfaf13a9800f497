package unnamed;

import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

/** The order of a list row and its quote. */
public class OrderTradeInfo {
    public OrderInfoResp orderInfo;
    public StockQuotationInfo quotation;
    public String stockCode;
    public String marketCode;
}
