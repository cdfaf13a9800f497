/*
 * Abstract order panel built on ResponseHandler: subclasses attach to a View, hold the current
 * stock and trade direction, show an OrderInfoResp, react to object events and can be made
 * read-only.
 */
package unnamed;

import android.view.View;

import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

public abstract class BaseOrderPanel extends ResponseHandler {

    public abstract void attachView(View v);

    public abstract void detachView(View v);


    public abstract void setInfo(String stockId, String stockName);

    public abstract void clearInfo();

    public abstract void setTradeType(String direction);

    public abstract String getTradeType();

    public abstract void showOrderInfo(OrderInfoResp request);

    public abstract void onReceiveObjectEvent(ObjectEvent objEvent);

    public abstract void setOnlyRead(boolean isOnlyRead);
}
