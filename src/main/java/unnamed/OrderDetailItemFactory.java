/*
 * Overrides the order-detail presenter's row building. Side and status become two key/title
 * records. Conditional trade types get a trigger-price record placed in front of the inherited
 * price rows.
 */
package unnamed;

import com.fennoto.css.R;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailItemFactory extends OrderDetailPresenter {

    public OrderDetailItemFactory(OrderDetailView view) {
        super(view);
    }

    @Override
    public List<OrderRecord> buildSideStatusItems(OrderInfoResp order) {
        List<OrderRecord> list = new ArrayList<>();

        OrderRecord tradeSide = new OrderRecord();
        tradeSide.orderKey = ResourceUtils.getString2(com.fennoto.module.tradeorder.R.string.btrade_maimaifangxiang);
        tradeSide.orderTitle = MarketCodeUtils.getMarketSettingByAlias(order.order_side);
        list.add(tradeSide);

        OrderRecord orderState = new OrderRecord();
        orderState.orderKey = ResourceUtils.getString2(com.fennoto.module.tradeorder.R.string.btrade_weituozhuangtai);
        // statusHelper is inherited from OrderDetailPresenter.
        orderState.orderTitle = statusHelper.getOrderStatusChinaName(order.order_status);
        list.add(orderState);

        return list;
    }

    @Override
    public List<OrderRecord> buildPriceItems(OrderInfoResp order) {
        List<OrderRecord> list = super.buildPriceItems(order);
        if (TradeTypeUtils.isConditionTradeType(order.trade_type)) {
            OrderRecord triggerRecord = new OrderRecord();
            triggerRecord.orderKey = ResourceUtils.getString2(R.string.btrade_chufajia);
            // Reads order.quotationInfo.itemType, so quotationInfo must be non-null for
            // conditional trade types.
            triggerRecord.orderTitle = TradeNumberFormatUtils.formatPriceCut(order.option_price, true, order.market_code,
                    order.quotationInfo.itemType);
            // Inserted at index 0 so the trigger price comes before every row built by super.
            list.add(0, triggerRecord);
        }
        return list;
    }

}
