package unnamed;

import android.text.TextUtils;

import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusHandler extends ConditionOrderDetailPresenter {
    public OrderStatusHandler(OrderView2 orderView, ItemContext2 context) {
        super(orderView, context);
    }

    @Override
    public void onOrderPushed(OrderDetailParams orderDetail, StockQuotationInfo quotationInfo) {
        OrderInfoResp orderInfo = orderDetail.orderInfo;
        // Only pending or queued orders are shown. Every other status, including a null one, is
        // ignored.
        if (!TextUtils.equals(orderInfo.order_status, BrokerTradeConfig.ORDER_STATUS_PENDING)
                && !TextUtils.equals(orderInfo.order_status, BrokerTradeConfig.ORDER_STATUS_QUEUED)) {
            return;
        }
        ItemHolder item = new ItemHolder();
        item.data.orderInfo = orderDetail.orderInfo;
        item.data.marketCode = orderDetail.orderInfo.market_code;
        item.data.quotationInfo = quotationInfo;
        // New orders go to the top of the adapter list, and the view is told about just this one
        // item.
        this.listAdapter.insert(0, item);
        List<ItemHolder> items = new ArrayList<>();
        items.add(item);
        view.addOrders(items);
    }
}
