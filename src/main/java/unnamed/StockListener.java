/*
 * Callback interface, extending LoadingToast, for list loads, refreshes, dismissal, stock identity
 * and visibility changes.
 */
package unnamed;

import java.util.ArrayList;

public interface StockListener  extends LoadingToast {

    void onRefresh();

    void onListLoaded(ArrayList list);

    void onDismiss();

    void onStockCode(String stockCode);

    void onStockName(String stockName);

    void onVisibilityChanged(boolean isVisible);
}
