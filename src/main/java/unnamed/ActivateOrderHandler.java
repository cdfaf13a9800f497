/*
 * Controls the activation menu item on order rows and opens the activation screen. When a row is
 * selected or a history row is filled, the menu is disabled only if OrderPageConfig turns the
 * restriction on and the order's market code and status both equal the restricted values in
 * BrokerTradeConfig.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.fennoto.css.app.query.CSS_ActivateOrderActivity;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

/**
 * Description:订单生效
 */
public class ActivateOrderHandler extends OrderRowsPresenter {

    public ActivateOrderHandler(ConditionOrderListView itemContext2, String pageName) {
        super(itemContext2, pageName);
    }

    /**
     * Both branches set the flag, so it always matches the current order after the base class has
     * filled the holder.
     */
    @Override
    public void selectItem(int position, ItemHolder viewHolder) {
        super.selectItem(position, viewHolder);
        if (OrderPageConfig.getInstance().restrictActivation && TextUtils.equals(viewHolder.tradeInfo.orderInfo.market_code, BrokerTradeConfig.restrictedMarketCode)
                && TextUtils.equals(viewHolder.tradeInfo.orderInfo.order_status, BrokerTradeConfig.restrictedOrderStatus)) {
            viewHolder.menuShengxiao.enabled = false;
        } else {
            viewHolder.menuShengxiao.enabled = true;
        }
    }

    @Override
    public void fillHistoryItem(int position, ItemHolder viewHolder) {
        super.fillHistoryItem(position, viewHolder);
        if (OrderPageConfig.getInstance().restrictActivation && TextUtils.equals(viewHolder.tradeInfo.orderInfo.market_code, BrokerTradeConfig.restrictedMarketCode)
                && TextUtils.equals(viewHolder.tradeInfo.orderInfo.order_status, BrokerTradeConfig.restrictedOrderStatus)) {
            viewHolder.menuShengxiao.enabled = false;
        } else {
            viewHolder.menuShengxiao.enabled = true;
        }
    }
    /**
     * Throttle checks repeat clicks per view id; a repeat is logged and ignored, otherwise the
     * order is passed to CSS_ActivateOrderActivity with the "activate" action.
     */
    @Override
    public void onActivateClick(View v, ItemHolder viewHolder) {
        if (Throttle.isRepeatClick(v.getId())) {
            LogUtils.e("订单生效,1秒钟只响应一次");
            return;
        }
        OrderInfoResp orderInfo = viewHolder.tradeInfo.orderInfo;
        CSS_ActivateOrderActivity.start(v.getContext(), orderInfo, "activate");

    }
}
