/*
 * Static helpers for a reconnect listener: the two dispatch methods forward to onReconnect and
 * checkEvent. onReconnect does nothing, checkEvent only rejects a null event, and neither uses the
 * listener argument.
 */
package unnamed;

import com.velverio.market.service.marketSocketService.callback.ChangeRDSServerAdressEvent;
import com.ixnelia.quotes.stock.listener.StockOnNetReConnectListener;

import java.util.Objects;

public abstract class ReconnectListenerHelper {
    /**
     * 重连成功
     */
    public static void onReconnect(StockOnNetReConnectListener _this){}
    /**
     * 监听行情服务串改推送地址
     */
    public static void checkEvent(StockOnNetReConnectListener _this, ChangeRDSServerAdressEvent event){
        // Throws NullPointerException for a null event; nothing else is done with it.
        Objects.requireNonNull(event);
    }

    /**
     * Goes through checkEvent, so a null event throws here as well.
     */
    public static void dispatchServerAddressChange(StockOnNetReConnectListener _this, ChangeRDSServerAdressEvent event) {
        checkEvent(_this, event);
    }

    public static void dispatchReconnect(StockOnNetReConnectListener _this){
        onReconnect(_this);
    }
}
