/*
 * Opens the pending-listing stock as StockMainBriefFragmentTest does: it waits for
 * MarketSpreadCache to know the code, routes through BaseRouteService, and builds the details
 * activity from the recorded intent. It polls until the brief WebView has an interface registered
 * as "jybapp", then calls jumpOtherWeb on that object directly, the way the page's script would.
 * Finally it checks that the next started activity is WebViewActivity with the link's url. The
 * server is stopped in finally.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.h5andpay.activity.WebViewActivity;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.quotes.stock.fragment.StockMainBriefFragment;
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
 * The core brief page of a HK stock waiting to list hands its page the app's "jybapp" object
 * (StockMainBriefFragment.InJavaScriptLocalObj); a link the page passes to its jumpOtherWeb (url and
 * type 1, a web page) opens the app's web page on that url.
 */
@RunWith(RobolectricTestRunner.class)
public class StockMainBriefLinkTest {

    @Test
    public void theBriefPagesLinkOpensTheWebPage() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        HeldNewStocks.hold(server);
        try {
            // The page is opened only after the cache reports E02501 as a new stock, so the brief
            // tab, and with it the WebView, is the one created.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSpreadCache.isNewStockCode("E02501"); ) idle();
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E02501", "Harbour Robotics", ""));
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
            WebView web = null;
            // The loop waits for the interface itself, not just the view, since it is added
            // separately from inflation.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (web == null || shadowOf(web).getJavascriptInterface("jybapp") == null); ) {
                idle();
                web = page.findViewById(R.id.web_view_main_brief);
            }
            // The shadow hands back the very object registered with the WebView, so the cast
            // reaches the fragment's bridge class.
            StockMainBriefFragment.InJavaScriptLocalObj bridge = (StockMainBriefFragment.InJavaScriptLocalObj) shadowOf(web).getJavascriptInterface("jybapp");
            assertNotNull(bridge);

            // The argument is a JSON string with a url and type 1.
            bridge.jumpOtherWeb("{\"url\":\"http://localhost:8080/NewDelivery/prospectus?companyCode=E02501\",\"type\":1}");
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
            // The url reaches WebViewActivity unchanged, in the "url" extra.
            assertEquals("http://localhost:8080/NewDelivery/prospectus?companyCode=E02501", opened.getStringExtra("url"));
        } finally {
            server.stop();
        }
    }

    /**
     * Same helper as in StockMainBriefFragmentTest: it advances the main looper 100 ms, then
     * sleeps so background replies can arrive.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
