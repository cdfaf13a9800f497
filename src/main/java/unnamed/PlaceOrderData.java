package unnamed;

/**
 * An order being placed, as the order pages hand it to the US option checks
 * (BaseUSOptionPresenter). Its members come in with the order pages.
 */
public class PlaceOrderData implements java.io.Serializable {
    public com.fennoto.module.dataservice.socket.request.PlaceOrderRequestParams requestParams = new com.fennoto.module.dataservice.socket.request.PlaceOrderRequestParams();
    public com.fennoto.module.dataservice.http.response.StockQuotationInfo quotationInfo;
    /** The most the account can buy or sell, for the quantity checks. */
    public String maxBuy;
    public String maxSell;
    /** The cash the max buy was worked from, as shown (the order page's cash max buy). */
    public String cashValue;
}
