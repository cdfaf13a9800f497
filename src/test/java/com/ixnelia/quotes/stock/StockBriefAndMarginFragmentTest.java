/*
 * Checks that a stock the server reports as new and not yet listed opens, through the app's route
 * to StockDetailsViewPagerActivity, with a StockBriefAndMarginFragment whose first child is the
 * new-stock brief. The test starts MarketStandInServer and waits on MarketSpreadCache until it
 * knows the code. It then routes to the page and polls the second pager tab until the issue price
 * range shows. idle() advances the paused main looper and then sleeps, so replies from background
 * threads reach the UI between checks.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.module_newstock.fragment.NewstockBriefFragment;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.quotes.stock.fragment.StockBriefAndMarginFragment;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.HeldNewStocks;
import standin.MarketStandInServer;
import unnamed.MarketSpreadCache;

/**
 * A Hong Kong new stock still waiting to list (the server's ResultDateBeforeNewStockList), opened
 * as the app's lists open a stock, gets no quote page but the issue and margin tabs; the issue tab
 * holds the new-stock module's brief of the stock, filled from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StockBriefAndMarginFragmentTest {

    @Test
    public void unlistedStockOpensOnItsIssueBrief() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        HeldNewStocks.hold(server);
        try {
            // Exits at the Waits deadline without failing; if the code never becomes known, the
            // assertion below reports it.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSpreadCache.isNewStockCode("E02501"); ) {
                idle();
            }
            // The loop only waited for isNewStockCode, so this separately requires pending-listing
            // status for the same code.
            assertTrue(MarketSpreadCache.isPendingListing("E02501"));
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E02501", "Harbour Robotics", ""));
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            // The route starts from the application context, so the intent is read from the
            // application's shadow rather than from an activity's.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
            // The core brief tab comes first; the issue tab is the next one.
            TextView price = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (price == null || !price.getText().toString().startsWith("8.200-9.600")); ) {
                idle();
                ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.vp_stockmain)).setCurrentItem(1);
                price = page.findViewById(R.id.newstock_brief_issuedata_stockpic_range);
            }
            // Passing the shown text as the message puts the actual range in the failure report.
            assertTrue(price.getText().toString(), price.getText().toString().startsWith("8.200-9.600"));
            View pager = page.findViewById(R.id.vp_brief_margin);
            // Finds the fragment whose view holds vp_brief_margin; FragmentManager.findFragment
            // throws IllegalStateException if no fragment does.
            Fragment tab = androidx.fragment.app.FragmentManager.findFragment(pager);
            assertTrue(tab instanceof StockBriefAndMarginFragment);
            assertTrue(tab.getChildFragmentManager().getFragments().get(0) instanceof NewstockBriefFragment);
            assertEquals(View.VISIBLE, page.findViewById(R.id.tv_brief_add_stock).getVisibility());
        } finally {
            // Stopped in finally so the server is released even when an assertion fails.
            server.stop();
        }
    }

    private static void idle() throws InterruptedException {
        // idleFor runs only the looper tasks due within 100 ms of Robolectric's clock; the real
        // sleep gives network threads wall time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
