/*
 * Each public pop-listener method forwards its arguments to a same-named short static method. The
 * bodies of those methods are empty, so no call changes any state.
 */
package unnamed;

import com.ixnelia.watchlist.comm.listener.OnMyStockItemLongPressPopListener;

public abstract class LongPressPopHelper {

    public static void attachPopListener(OnMyStockItemLongPressPopListener listener) {
        attach(listener);
    }

    public static void detachPopListener(OnMyStockItemLongPressPopListener listener) {
        detach(listener);
    }

    public static void setPopListenerEnabled(OnMyStockItemLongPressPopListener listener, boolean enable) {
        setEnabled(listener, enable);
    }


    public static void attach(OnMyStockItemLongPressPopListener listener) {

    }

    public static void detach(OnMyStockItemLongPressPopListener listener) {

    }

    public static void setEnabled(OnMyStockItemLongPressPopListener listener, boolean isEnabled) {

    }
}
