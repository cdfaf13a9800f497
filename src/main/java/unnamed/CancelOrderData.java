package unnamed;

import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

/** The order a cancel request is for. */
public class CancelOrderData {
    public OrderInfoResp orderInfo;
}
