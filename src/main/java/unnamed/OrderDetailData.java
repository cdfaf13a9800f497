package unnamed;

import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

import java.io.Serializable;

/** The order detail page's argument: the order, and whether it is a history order. */
public class OrderDetailData implements Serializable {
    public OrderInfoResp orderInfo;
    public boolean historyOrder;
}
