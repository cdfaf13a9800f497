/*
 * Leaves to ResponseHandler subclasses the stock page callbacks for order record binding,
 * visibility, refresh, order detail data and state queries.
 */
package unnamed;

import android.view.View;

public abstract class BaseStockListener extends ResponseHandler {

    public abstract void onBind(View v, OrderRecord r);

    public abstract void onShow();

    public abstract void onHide();

    public abstract void onRefresh();

    public abstract void onData(OrderDetailData data);

    public abstract boolean isActive();

    public abstract boolean isEnabled();
}
