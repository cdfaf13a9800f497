package unnamed;

import com.fennoto.module.dataservice.socket.response.HistoryOrderInfo;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.OrderTradeInfoResp;

import java.io.Serializable;
import java.util.List;

/**
 * The order detail page's argument: the order, and whether it is a history order; the page adds the
 * order's trades and fees (charges) from the history query.
 */
public class OrderDetailData implements Serializable {
    public OrderInfoResp orderInfo;
    public boolean historyOrder;
    public List<OrderTradeInfoResp> trades;
    public List<HistoryOrderInfo.charges.chargeTitle> charges;
}
