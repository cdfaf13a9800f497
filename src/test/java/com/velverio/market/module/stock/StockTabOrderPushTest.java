/*
 * Checks that a second order held on the quote server after the orders list has loaded reaches the
 * open list by push alone. A full-tick user is set up, the detail block's stored tab choice is
 * written and the tab is opened. The test looks up the inner orders list until the first order's
 * price shows and counts EntryOrders requests. It then holds a second order, waits for its price
 * on the same list view and requires the same request count.
 */
package com.velverio.market.module.stock;

import static com.velverio.market.module.stock.StockTabBrokerQueuePushTest.idle;
import static com.velverio.market.module.stock.StockTabBrokerQueuePushTest.openQuoteTab;
import static com.velverio.market.module.stock.StockTabBrokerQueuePushTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.StockMainFragment;
import com.velverio.market.Waits;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * The quote tab's new-orders list (channel 201) on an HK stock's page opened from the app's start, for a
 * full-tick user who left the detail block on its orders tab: the orders come with the EntryOrders answer,
 * and a new order on the quote server reaches the open list with the server's full-tick push (11106,
 * StockSocketFullTickHKParser -> StPushFullTickHKOrder -> StockTradeDetailPanel.handleHkOrderPush), with
 * no new EntryOrders request.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTabOrderPushTest {

    @Test
    public void aNewOrderReachesTheOpenOrderListWithItsPush() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // Held before the tab opens, so this order comes with the tab's first EntryOrders
            // answer rather than a push.
            rds.holdOrder("E00700", "1", 1, 386.5, 12000, 0, 0, 0, 1234, 93000);
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setString("key_UserName", "demo01");
            user.setInt("user_hk_powerType", 1);
            user.setBoolean("openFullTickMarket" + AccountUtils.getUserId(RuntimeEnvironment.getApplication()), true);
            // Written before the tab is built, so the detail block opens on its orders list
            // (recycler_view_weituo) and not on the tick list.
            JPreferences.getInstance(RuntimeEnvironment.getApplication()).setInt("STOCK_CHART_MINGXI_FENJIA", 3);
            StockMainFragment tab = openQuoteTab("E00700");
            ((LinearLayoutManager) tab.recyclerView.getLayoutManager()).scrollToPositionWithOffset(1, 0);
            // Null at first because the orders list exists only once its row on the tab is bound;
            // the first check runs with it still null.
            View orders = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !shows(orders, "386.5"); ) {
                idle();
                // Looked up again on each pass until the price shows, since the view may not exist
                // on earlier passes.
                orders = tab.recyclerView.findViewById(R.id.recycler_view_weituo);
            }
            assertTrue(shows(orders, "386.5"));
            // Counted after the first order shows, so the initial EntryOrders requests form the
            // baseline.
            int pulls = Collections.frequency(rds.quoteRequests(), "EntryOrders");

            rds.holdOrder("E00700", "1", 2, 389.1, 3000, 0, 1, 0, 6789, 93100);
            // Reuses the view found above, so the new price must appear in that same list
            // instance.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !shows(orders, "389.1"); ) idle();
            assertTrue(shows(orders, "389.1"));
            // An equal count shows that 389.1 arrived by push, with no new EntryOrders pull.
            assertEquals(pulls, Collections.frequency(rds.quoteRequests(), "EntryOrders"));
        } finally {
            // Always runs: the socket singleton is closed, then both servers are stopped, even
            // after a failed assertion.
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }
}
