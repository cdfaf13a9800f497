/*
 * Deferred action for LoginNavigator. When run, it opens the new stock details screen for the
 * captured code and name, taking the context through StockFlagPopup.getContext and passing the
 * same flag arguments the popup uses when no login is needed.
 */
package unnamed;

import com.evdevan.comm.moduleconfig.BaseRouteService;

public class StockDetailLoginCallback implements LoginNavigator.LoggedInAction {
    public final String itemName;
    public final StockFlagPopup popup;
    public final String stockCode;

    public StockDetailLoginCallback(StockFlagPopup popup, String stockCode, String itemName) {
        this.popup = popup;
        this.stockCode = stockCode;
        this.itemName = itemName;
    }

    @Override
    public void run() {
        BaseRouteService.startNewStockDetailsActivity(StockFlagPopup.getContext(this.popup), this.stockCode, this.itemName, false, false, true, false, 0);
    }
}
