package unnamed;

import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

/** The order a cancel request is for. */
public class CancelOrderData {
    public OrderInfoResp orderInfo = new OrderInfoResp();
    /** The cancel-all request (the list's cancel-all button): its market and kind of orders. */
    /** The single-order cancel request last built for it (its extra is kept on each rebuild). */
    public com.fennoto.module.dataservice.socket.request.CancelOrderRequestParams cancelParams = new com.fennoto.module.dataservice.socket.request.CancelOrderRequestParams();
    public com.fennoto.module.dataservice.socket.request.CancelAllOrderRequestParams cancelAllParams = new com.fennoto.module.dataservice.socket.request.CancelAllOrderRequestParams();
}
