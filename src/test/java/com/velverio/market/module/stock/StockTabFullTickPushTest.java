/*
 * Checks that a second trade held on the quote server after the tick list has loaded reaches the
 * open list by push alone. The first trade is held, the full-tick user set up and the tab opened
 * and scrolled. The test waits for that trade's price, counts the ItemTradeTicks requests so far,
 * holds a second trade and waits for its price. It then requires the same request count.
 */
package com.velverio.market.module.stock;

import static com.velverio.market.module.stock.StockTabBrokerQueuePushTest.idle;
import static com.velverio.market.module.stock.StockTabBrokerQueuePushTest.openQuoteTab;
import static com.velverio.market.module.stock.StockTabBrokerQueuePushTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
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
 * The quote tab's tick list (channel 200) on an HK stock's page opened from the app's start, for a full-tick
 * user: the ticks come with the ItemTradeTicks answer, and a new trade on the quote server reaches the open
 * list with the server's full-tick push (11106, StockSocketFullTickHKParser -> StPushTradeTick ->
 * StockTradeDetailPanel.handleFullTickPush), with no new ItemTradeTicks request.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTabFullTickPushTest {

    @Test
    public void aNewTradeReachesTheOpenTickListWithItsPush() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // Held before the tab opens, so this trade comes with the tab's first ItemTradeTicks
            // answer and not with a push.
            rds.holdTrade("E00700", 93010, 387.7, 2000, 1, "", 3456);
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setString("key_UserName", "demo01");
            user.setInt("user_hk_powerType", 1);
            // The full-tick flag is stored per user, under a key ending in AccountUtils.getUserId,
            // and is written before the tab is opened.
            user.setBoolean("openFullTickMarket" + AccountUtils.getUserId(RuntimeEnvironment.getApplication()), true);
            StockMainFragment tab = openQuoteTab("E00700");
            ((LinearLayoutManager) tab.recyclerView.getLayoutManager()).scrollToPositionWithOffset(1, 0);
            // Pumps the main looper until the price shows or the deadline passes; the assertion
            // after it is what fails on a timeout.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !shows(tab.recyclerView, "387.7"); ) idle();
            assertTrue(shows(tab.recyclerView, "387.7"));
            // Taken only after the first tick is shown, so requests from the tab's initial load
            // are in the baseline and not counted against the push.
            int pulls = Collections.frequency(rds.quoteRequests(), "ItemTradeTicks");

            rds.holdTrade("E00700", 93100, 389.3, 500, 2, "", 1234);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !shows(tab.recyclerView, "389.3"); ) idle();
            assertTrue(shows(tab.recyclerView, "389.3"));
            // An unchanged count shows that 389.3 arrived with the push, not with a new pull.
            assertEquals(pulls, Collections.frequency(rds.quoteRequests(), "ItemTradeTicks"));
        } finally {
            // Runs even when an assertion fails: the socket singleton is closed before both
            // servers are stopped.
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }
}
