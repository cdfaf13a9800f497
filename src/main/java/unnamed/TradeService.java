/*
 * Abstract trade service on top of ResponseHandler. Subclasses submit place and modify orders with
 * a TradeResultCallback and turn PlaceOrderData and ModifyOrderData into BaseResult. They also
 * request a quote for a CancelOrderData through a CallBack.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.listener.CallBack;
import com.fennoto.module.tradecomm.bean.local.BaseResult;

public abstract class TradeService extends ResponseHandler {
    public abstract void submitOrder(Context context, PlaceOrderData placeOrderData, TradeResultCallback resultCallback3);

    public abstract BaseResult convertOrder(PlaceOrderData placeOrderData);

    public abstract void submitModifyOrder(Context context, ModifyOrderData modifyOrderData, TradeResultCallback resultCallback3);

    public abstract BaseResult convertCancel(ModifyOrderData modifyOrderData);

    public abstract void requestQuote(Context context, String handler, String str, CancelOrderData cancelOrderData, CallBack callBack);
}
