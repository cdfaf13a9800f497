/*
 * Builds the cancel request on a worker through RxTaskUtils from three fields of data.orderInfo:
 * order id, stock code and market code. It logs the caller and sends the request for the broker
 * key, then reports the outcome to the callback.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.listener.CallBack;
import com.fennoto.module.dataservice.socket.request.CancelOrderRequestParams;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TradeOrderResult;

/**
 * Cancels an order of the broker account through the trade socket (TradeServiceRouter) off the
 * main thread; the callback gets the order id, or the server's code and message.
 */
public class CancelOrderPresenter {

    public void cancelOrder(Context context, final String from, final String brokerKey, final CancelOrderData data, final CallBack callBack) {
        // The order is captured once here, so the request and the success callback use the same
        // order id.
        final OrderInfoResp order = data.orderInfo;
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, TradeOrderResult>(null) {
            @Override
            public TradeOrderResult process(Object input) {
                CancelOrderRequestParams p = new CancelOrderRequestParams();
                p.order_id = order.order_id;
                p.stock_code = order.stock_code;
                p.market_code = order.market_code;
                AppLogger.log(from + " cancel order " + order.order_id + " " + brokerKey);
                return TradeServiceRouter.getInstance().cancelOrder(brokerKey, p);
            }

            @Override
            public void onResult(TradeOrderResult result) {
                // Without a callback the result is dropped, but only after the request has already
                // been sent.
                if (callBack == null) {
                    return;
                }
                // Success is a result code of exactly "1". A null result reports code "-1" with an
                // empty message, and any other code is passed on with the server's errMsg.
                if (result != null && "1".equals(result.result)) {
                    callBack.onSuccess(order.order_id);
                } else {
                    callBack.onError(result == null ? "-1" : result.result, result == null ? "" : result.errMsg);
                }
            }
        });
    }
}
