package unnamed;

import android.text.TextUtils;

import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusHandler extends ConditionOrderDetailPresenter {
    public OrderStatusHandler(ConditionOrderDetailView orderView, ConditionOrderListView context) {
        super(orderView, context);
    }

    @Override
    public void bindQuoteItem(OrderDetailData orderDetail, StockQuotationInfo quotationInfo) {
        OrderInfoResp orderInfo = orderDetail.orderInfo;
        // Only pending (waiting) or queued orders are shown. Every other status, including a null one, is
        // ignored.
        if (!TextUtils.equals(orderInfo.order_status, BrokerTradeConfig.delegationStateWaiting)
                && !TextUtils.equals(orderInfo.order_status, BrokerTradeConfig.delegationStateQueued)) {
            return;
        }
        ItemHolder item = new ItemHolder();
        item.tradeInfo.orderInfo = orderDetail.orderInfo;
        item.tradeInfo.marketCode = orderDetail.orderInfo.market_code;
        item.tradeInfo.quotation = quotationInfo;
        // The row's cells are built for position 0, and the view is given just this one item.
        this.priceAdapter.selectItem(0, item);
        List<ItemHolder> items = new ArrayList<>();
        items.add(item);
        view.updateData(items);
    }
}
