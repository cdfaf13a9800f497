package unnamed;

import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

import java.io.Serializable;

/** An order to change (the edit page's argument, a quick price change): the order, its quote, the new price. */
public class ModifyOrderData implements Serializable {
    public String pageName;
    public OrderInfoResp orderInfo;
    public StockQuotationInfo quotationInfo;
    public String newPrice;
}
