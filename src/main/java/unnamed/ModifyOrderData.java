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
    /** The edit page's quantity and trigger price, and the order's trigger condition. */
    public String editOrderQty;
    public String editOptionPrice;
    public String tradeCondition;
    /** A price-condition order's direction on the edit page (its order's reference). */
    public String tradeDirection;
    /** A price-condition order's price reference, as the broker's edit page sets it. */
    public String reference;
    /** The most the account can buy or sell, for the quantity checks. */
    public String maxBuy;
    public String maxSell;
    /**
     * The modify request built from the order and the edit (OrderSubmitPresenter.buildModifyParams,
     * which fills this object; the edit page's check reads it back, so it is never null, as
     * PlaceOrderData's).
     */
    public com.fennoto.module.dataservice.socket.request.ModifyOrderRequestParams requestParams = new com.fennoto.module.dataservice.socket.request.ModifyOrderRequestParams();
}
