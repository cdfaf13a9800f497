/*
 * Loads the new-stock list into a running MarketStandInServer and waits until MarketSpreadCache
 * reports the code as a new stock. It then opens the stock through BaseRouteService, as the app's
 * lists do, and builds StockDetailsViewPagerActivity from the intent that call recorded. It polls
 * until the listing-steps list becomes visible, then checks the brief WebView's last loaded URL
 * and the number of steps. The server is stopped in finally.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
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
 * A HK stock waiting to list, opened as the app's lists open a stock, starts on its core brief
 * tab: the web page from this machine's H5 host, and the listing steps from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StockMainBriefFragmentTest {

    @Test
    public void pendingListingOpensOnItsCoreBrief() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        HeldNewStocks.hold(server);
        try {
            // Opening before the cache knows the code could show a different tab, so the page is
            // started only after isNewStockCode turns true.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSpreadCache.isNewStockCode("E02501"); ) idle();
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E02501", "Harbour Robotics", ""));
            // Index 0 selects the single stock in the list passed in.
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
            // The steps list is looked up again on each pass, because findViewById returns null
            // until the fragment's view exists.
            RecyclerView steps = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (steps == null || steps.getVisibility() != View.VISIBLE); ) {
                idle();
                steps = page.findViewById(R.id.recyclerstep);
            }
            String url = shadowOf((WebView) page.findViewById(R.id.web_view_main_brief)).getLastLoadedUrl();
            // The URL is checked by prefix and fragments rather than by equality, so extra query
            // parameters do not fail the test; the URL doubles as the failure message.
            assertTrue(url, url.startsWith("http://localhost:8080/") && url.contains("NewDelivery/coreBriefly?") && url.contains("companyCode=E02501"));
            assertEquals(View.VISIBLE, steps.getVisibility());
            // Seven steps are shown for this stock.
            assertEquals(7, steps.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }

    /**
     * Idling before the sleep lets queued main-thread work run first; either order gives the
     * network thread time to reply.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
