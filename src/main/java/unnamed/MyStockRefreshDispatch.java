/*
 * Gives the refresh callbacks of MyStockOnRefreshMainListener empty default bodies. Each dispatch
 * method passes its arguments unchanged to the matching default, so calling either dispatch method
 * has no effect.
 */
package unnamed;

import com.ixnelia.watchlist.comm.listener.MyStockOnRefreshMainListener;

/**
 * Default no-op bodies for the refresh callbacks of MyStockOnRefreshMainListener.
 */
public abstract class MyStockRefreshDispatch {

    /**
     * Ignores every argument; reqParam is never read.
     */
    public static void refreshDefault(
            MyStockOnRefreshMainListener reqParam,
            boolean second,
            boolean isAllRefresh) {
    }

    public static void refreshExtendedDefault(
            MyStockOnRefreshMainListener reqParam,
            boolean second,
            boolean isAllRefresh,
            boolean cancel) {
    }

    public static void dispatchRefresh(
            MyStockOnRefreshMainListener reqParam,
            boolean second,
            boolean isAllRefresh) {
        refreshDefault(reqParam, second, isAllRefresh);
    }

    /**
     * The same as dispatchRefresh, with the extra cancel flag passed through.
     */
    public static void dispatchRefreshExtended(
            MyStockOnRefreshMainListener reqParam,
            boolean second,
            boolean isAllRefresh,
            boolean cancel) {
        refreshExtendedDefault(reqParam, second, isAllRefresh, cancel);
    }
}
