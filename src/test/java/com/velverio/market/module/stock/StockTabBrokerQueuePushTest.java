package com.velverio.market.module.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.stock.StockMainFragment;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * The quote tab's broker queue (channel 13) on an HK stock's page opened from the app's start, for a
 * real-time user: the seats come with the Brokers answer, and a new order on the quote server reaches the
 * open queue with the server's full-tick push (11106, StockSocketFullTickHKParser -> StPushFullTickHKBroker
 * -> BrokerageSeatAdapterViewHolder.pushFullTickBrokersData), with no new Brokers request.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTabBrokerQueuePushTest {

    @Test
    public void aNewOrderReachesTheOpenBrokerQueueWithItsPush() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // The ninth argument is the broker id, as the later order for broker 6789 shows; 1234
            // is the id the tab must show first.
            rds.holdOrder("E00700", "1", 1, 387.8, 12000, 0, 0, 0, 1234, 93000);
            rds.holdOrder("E00700", "1", 2, 388.0, 5400, 0, 1, 0, 2345, 93000);
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setString("key_UserName", "demo01");
            user.setInt("user_hk_powerType", 1);
            user.setInt("user_market_pt", 1); // real-time quotes: the tab shows the broker queue
            StockMainFragment tab = openQuoteTab("E00700");
            ((LinearLayoutManager) tab.recyclerView.getLayoutManager()).scrollToPositionWithOffset(4, 0);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !shows(tab.recyclerView, "1234"); ) idle();
            assertTrue(shows(tab.recyclerView, "1234"));
            // Counts the Brokers requests made so far; the same count after the push proves the
            // new seat came without another request.
            int pulls = Collections.frequency(rds.quoteRequests(), "Brokers");

            // a new best bid by broker 6789 on the quote server
            rds.holdOrder("E00700", "1", 3, 387.9, 3000, 0, 0, 0, 6789, 93100);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !shows(tab.recyclerView, "6789"); ) idle();
            assertTrue(shows(tab.recyclerView, "6789"));
            // The earlier seat must still be shown next to the new one.
            assertTrue(shows(tab.recyclerView, "1234"));
            assertEquals(pulls, Collections.frequency(rds.quoteRequests(), "Brokers"));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }

    /**
     * Launches the start activity, waits for login, drains earlier intents, routes to the detail
     * page for the code and builds that page from the routed intent. The page is made visible so
     * its views count as shown, and its added StockMainFragment is returned.
     */
    static StockMainFragment openQuoteTab(String code) throws InterruptedException {
        Robolectric.buildActivity(FlashADActivity.class).setup();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle();
        assertTrue(MarketSocketService.getInstance().isLogined());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
        ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
        stocks.add(new ItemBaseInfo(code, "Tencent Holdings", ""));
        BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().visible().get();
        StockMainFragment tab = find(page.getSupportFragmentManager().getFragments());
        assertNotNull(tab);
        return tab;
    }

    /**
     * Searches depth first through added fragments and their child managers and returns the first
     * added StockMainFragment, or null; a fragment that is not added is skipped along with its
     * children.
     */
    private static StockMainFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof StockMainFragment && f.isAdded()) return (StockMainFragment) f;
            if (f.isAdded()) {
                StockMainFragment inner = find(f.getChildFragmentManager().getFragments());
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** Whether a shown text under root starts with the given text. */
    static boolean shows(View root, String text) {
        // isShown needs the view and every ancestor to be visible and attached to a window, and
        // startsWith lets a label that begins with the id match.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * One round of the wait loops: a 100 ms shadow-clock idle of the main looper, then 50 ms of
     * real sleep for socket threads.
     */
    static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
