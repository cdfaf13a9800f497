package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.bean.response.ResponseMarketBlockRankInfo;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;

/**
 * The Hong Kong ETF ranking as the home icon opens it (BaseRouteService.ETFBlockRankActivityStartActivity):
 * the block's stocks from the market socket (MarketBlockRank), biggest change first, each with its
 * order ratio in the last column; a tap on the price title sorts by price.
 */
@RunWith(RobolectricTestRunner.class)
public class ETFBlockRankActivityTest {

    @Test
    public void ranksTheBlockAndSortsByTheTappedColumn() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            server.hold(new MarketRdsStandInServer.Stock("E03033", "CSOP Hang Seng Tech", "HKD", 200, 4.0, 4.0, 4.3, 3.9, 4.2, 60_000_000L));
            // The block lists both codes, so firstCode waits for two rows; only E03033 gets a hold
            // call in this test.
            server.holdBlock("E", "ETF", Arrays.asList("E02800", "E03033"));
            // The two held orders for E03033 supply the figures behind the ratio asserted below:
            // 3000 and 1000 shares, 4000 in all, (3000 − 1000) / 4000 = 50%.
            server.holdOrder("E03033", "1", 1, 4.19, 3000, 0, 0, 0, 0, 93000);
            server.holdOrder("E03033", "1", 2, 4.21, 1000, 0, 1, 0, 0, 93000);
            // Stores the user name before the start screen runs.
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            // Building the start screen runs the app's start, and the loop below waits for it to
            // log the socket in.
            Robolectric.buildActivity(FlashADActivity.class).setup();
            // Polls isLogined() until the deadline; without a login the screen would have no
            // socket data to rank.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // Opens the Hong Kong market's ETF block with "HK ETF" as its title.
            BaseRouteService.ETFBlockRankActivityStartActivity(from, "mkt_hk", "ETF", "HK ETF");
            Intent next = shadowOf(from).getNextStartedActivity();
            assertNotNull("the route starts the screen", next);
            ETFBlockRankActivity screen = Robolectric.buildActivity(ETFBlockRankActivity.class, next).setup().visible().get();
            // change: 03033 +5%, 02800 +1.2%
            assertEquals("E03033", firstCode(screen));
            // the order ratio of its held orders: (3000 bid - 1000 ask) / 4000
            ListView list = screen.findViewById(android.R.id.list);
            // The list adds headers, so the wrapped adapter is unwrapped and asked to build row 0
            // directly; this needs no layout pass.
            View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
            assertEquals("50.00%", ((TextView) row.findViewById(R.id.wb)).getText().toString());

            // The price title is ll_zuixinjia; after the tap firstCode waits again and reads the
            // new first code.
            screen.findViewById(R.id.ll_zuixinjia).performClick();
            // price: 02800 18.42 before 03033 4.2
            assertEquals("E02800", firstCode(screen));
        } finally {
            // The socket service is a process-wide instance, so it is closed here so later tests
            // do not reuse its login.
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    /** The first row's code once the list holds both stocks. */
    private static String firstCode(ETFBlockRankActivity screen) throws Exception {
        ListAdapter rows = ((HeaderViewListAdapter) ((ListView) screen.findViewById(android.R.id.list)).getAdapter()).getWrappedAdapter();
        // Waits for at least two rows, the size of the held block, so the code is not read from a
        // partial list.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && rows.getCount() < 2; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        // getItem returns the response's list bean, whose code is the held stock code such as
        // "E03033".
        return ((ResponseMarketBlockRankInfo.StextBean.DataBean.ListBean) rows.getItem(0)).getCode();
    }
}
