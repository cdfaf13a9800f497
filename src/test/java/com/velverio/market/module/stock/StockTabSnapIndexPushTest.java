package com.velverio.market.module.stock;

import static com.velverio.market.module.stock.StockTabBrokerQueuePushTest.idle;
import static com.velverio.market.module.stock.StockTabBrokerQueuePushTest.openQuoteTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.stock.StockMainFragment;
import com.velverio.market.Waits;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * The quote tab's snap indexes (channel 6) on an HK stock's page opened from the app's start: the index the
 * stock belongs to comes with the MarketStaticData and IndexData answers, and, once the tab has subscribed it
 * (at its registration after a pull to refresh), a new level of the index on the quote server reaches the open
 * snap-index bar with the index's report push (11011, onReportPushed -> updateSnapIndexFromReport), with no new
 * IndexData request.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTabSnapIndexPushTest {

    @Test
    public void aNewIndexLevelReachesTheOpenSnapIndexBarWithItsPush() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            rds.hold(new MarketRdsStandInServer.Stock("EHSTEST", "Test Tech Index", "HKD", 1, 400.0, 401.0, 405.0, 399.0, 402.5, 0L));
            rds.holdIndex("EHSTEST", List.of("E00700"));
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setString("key_UserName", "demo01");
            user.setInt("user_hk_powerType", 1);
            StockMainFragment tab = openQuoteTab("E00700");
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !text(tab.getView(), "Test Tech Index ").contains("402.5"); ) idle();
            assertTrue(text(tab.getView(), "Test Tech Index "), text(tab.getView(), "Test Tech Index ").contains("402.5"));
            // the bar's indexes are subscribed at the tab's next registration (the first one ran before the
            // bar was made): a pull to refresh, before the index changes
            int pulls = Collections.frequency(rds.quoteRequests(), "IndexData");
            tab.refreshLayout.autoRefresh();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && Collections.frequency(rds.quoteRequests(), "IndexData") == pulls; ) idle();
            for (int i = 0; i < 20; i++) idle();
            pulls = Collections.frequency(rds.quoteRequests(), "IndexData");

            rds.hold(new MarketRdsStandInServer.Stock("EHSTEST", "Test Tech Index", "HKD", 1, 400.0, 401.0, 407.0, 399.0, 406.5, 0L));
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !text(tab.getView(), "Test Tech Index ").contains("406.5"); ) idle();
            assertTrue(text(tab.getView(), "Test Tech Index "), text(tab.getView(), "Test Tech Index ").contains("406.5"));
            assertEquals(pulls, Collections.frequency(rds.quoteRequests(), "IndexData"));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }

    /** The first text under root that starts with the given text ("" for none). */
    private static String text(View root, String start) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(start)) {
            return ((TextView) root).getText().toString();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String found = text(((ViewGroup) root).getChildAt(i), start);
                if (!found.isEmpty()) return found;
            }
        }
        return "";
    }
}
