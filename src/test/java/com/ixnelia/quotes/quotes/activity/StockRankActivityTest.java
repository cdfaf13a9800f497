/*
 * Checks StockRankActivity in two ways. The first test starts FlashADActivity against
 * MarketRdsStandInServer (with MarketStandInServer for HTTP) and waits for MarketSocketService to
 * log in. It then clicks the home menu's "UsAdr" item through HomeIconRouter and waits for the
 * sort adapter to fill from the three held ADRs. The second test uses no server: it launches the
 * "more" mode directly and hands the activity a pushed response by calling its callback.
 * MarketSocketService is a singleton, so the first test closes it in finally before stopping the
 * servers.
 */
package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketRdsStandInServer.Stock;
import standin.MarketStandInServer;
import unnamed.HomeIconRouter;

/**
 * The home menu's "UsAdr" ranking: the quotes router opens StockRankActivity with the market
 * socket, which asks for the US ADRs (TopN) and lists the ones the stand-in holds, the biggest
 * change first. An A-share ranking opened in its "more" mode takes pushed data.
 */
@RunWith(RobolectricTestRunner.class)
public class StockRankActivityTest {

    @Test
    public void usAdrRankingListsTheHeldAdrsByChange() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // Read as previous close first and last price fifth (the detail tests pair 80.0 and
            // 88.0 with m_prevclose and m_zxj), the changes are 80.0 to 82.4 (+3%), 30.0 to 30.6
            // (+2%) and 120.0 to 115.2 (-4%), which gives the asserted order Alibaba, JD.com, PDD.
            rds.hold(new Stock("NBABA", "Alibaba ADR", "USD", 1, 80.0, 80.2, 83.0, 79.5, 82.4, 20_000_000L));
            rds.hold(new Stock("NPDD", "PDD ADR", "USD", 1, 120.0, 119.0, 121.0, 114.0, 115.2, 9_000_000L));
            rds.hold(new Stock("NJD", "JD.com ADR", "USD", 1, 30.0, 30.1, 31.0, 29.8, 30.6, 12_000_000L));
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            // Waits for the socket log-in that FlashADActivity's start sets off before routing to
            // the ranking.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }

            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            HomeIconRouter.handleHomeIconClick(from, "UsAdr", "", "ADR", "");
            Intent next;
            // The router may queue more than one started intent; this drops intents until the
            // StockRankActivity one, or until the queue is empty.
            do {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (next != null && !StockRankActivity.class.getName().equals(next.getComponent().getClassName()));
            StockRankActivity screen = Robolectric.buildActivity(StockRankActivity.class, next).setup().visible().get();
            // A count of 3 alone is not taken as loaded: row 0 must also have a name, and name()
            // turns a null name into "" for this check.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (screen.sortAdapter.getCount() < 3 || name(screen, 0).isEmpty()); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            assertTrue(rds.quoteRequests().contains("TopN"));
            assertEquals(3, screen.sortAdapter.getCount());
            assertEquals("Alibaba ADR", name(screen, 0));
            assertEquals("JD.com ADR", name(screen, 1));
            assertEquals("PDD ADR", name(screen, 2));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    @Test
    public void aShareRankingInItsMoreModeTakesPushedData() throws Exception {
        RequestBlockSortInfo info = new RequestBlockSortInfo();
        info.m_market = "mkt_hs";
        info.m_group = "hs";
        info.m_code = "hs_a";
        // Opens the activity in its more mode for the hs_a block; the started intent is then taken
        // from the application's shadow.
        StockRankActivity.launchMore(Robolectric.buildActivity(Activity.class).setup().get(), "A", info, "test", true);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StockRankActivity screen = Robolectric.buildActivity(StockRankActivity.class, next).setup().get();
        ResponseBlockSortInfo pushed = new ResponseBlockSortInfo();
        pushed.m_rows.add(new CommonRankRowUnit());
        // Calls the data callback directly, with only the sort response set and one default row in
        // it; the test passes only if the activity accepts nulls in the other slots.
        screen.onRDSMarketDataResponse(null, null, pushed, null, null);
        // Runs what the callback posted to the main looper before the adapter is checked.
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.moreAdapter);
    }

    /**
     * Returns row's m_name, or "" when it is null, so polling loops and assertEquals can compare
     * it without a null check.
     */
    private static String name(StockRankActivity screen, int row) {
        String name = ((CommonRankRowUnit) screen.sortAdapter.getItem(row)).m_name;
        return name == null ? "" : name;
    }
}
