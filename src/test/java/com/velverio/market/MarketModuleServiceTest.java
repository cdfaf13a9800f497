/*
 * Checks the market module's IMarketModuleService as ServiceLocator hands it out. Two stocks are
 * added to WatchListBaseUtils with the flag false. addMyStockList is then called with an empty
 * list, and PortfolioLogic must afterwards list the added stocks, the one added last first.
 */
package com.velverio.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.IMarketModuleService;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.service.watchlist.WatchListBaseUtils;
import com.velverio.market.applaction.MarketModuleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import unnamed.ServiceLocator;

/**
 * The market module's service, as the app registers it: stocks added to the watch list while
 * logged out go into the account's watch list.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketModuleServiceTest {

    @Test
    public void loggedOutStocksJoinTheWatchList() {
        IMarketModuleService service = ServiceLocator.getInstance().getService(IMarketModuleService.class);
        assertTrue(service instanceof MarketModuleService);

        WatchListBaseUtils.INSTANCE.addStock(new StockInList("E00700", "Tencent"), false);
        WatchListBaseUtils.INSTANCE.addStock(new StockInList("AAPL", "Apple"), false);
        // The argument is empty, so the codes checked below come only from the two stocks added
        // through WatchListBaseUtils.
        service.addMyStockList(new ArrayList());

        PortfolioLogic portfolio = PortfolioLogic.getInstance(BaseApplication.baseContext);
        // AAPL was added second, yet it is expected at index 0, followed by E00700 at index 1.
        assertEquals("AAPL", portfolio.myStock.get(0));
        assertEquals("E00700", portfolio.myStock.get(1));
        assertEquals("Apple", portfolio.beans.get(0).m_name);
    }
}
