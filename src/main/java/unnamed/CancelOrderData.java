package unnamed;

import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

/** The order a cancel request is for. */
public class CancelOrderData {
    public OrderInfoResp orderInfo = new OrderInfoResp();
    /** The request's market and kind (the cancel-all button's). */
    public com.fennoto.module.dataservice.socket.request.CancelOrderRequestParams orderParams = new com.fennoto.module.dataservice.socket.request.CancelOrderRequestParams();
}
