package com.ixnelia.quotes.stock.viewholder.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.search.activity.MainSearchActivity;
import com.velverio.market.Waits;
import com.velverio.market.service.marketSocketService.callback.RDSSinleAddressSpeedEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * A stock's page in the detail style, opened as the app's lists open it: its title bar
 * (StockDetailTitleViewHolder) names the stock; its search icon opens the search page for the
 * detail style (from type 2), and its back arrow closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class StockDetailTitleViewHolderTest {

    @Test
    public void theTitleBarNamesTheStockItsSearchOpensTheSearchPageAndBackCloses() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E00700", "Tencent", ""));
            // Index 0 of a one-stock list; the started intent is then read from the application's
            // shadow and built into the page.
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
            TextView name = page.findViewById(R.id.tv_title_stock_name);
            // Pumps the looper until the name reads Tencent or the deadline from Waits passes; a
            // timeout surfaces in the assert that follows.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !"Tencent".contentEquals(name.getText()); ) idle();
            assertEquals("Tencent", name.getText().toString());
            String code = ((TextView) page.findViewById(R.id.tv_title_stock_code)).getText().toString();
            // The shown code text is the assertion's message, so a mismatch reports what was
            // displayed.
            assertTrue(code, code.contains("00700"));

            // ib_more is the bar's search icon; its tap starts MainSearchActivity, and getIntExtra
            // gives −1 if fromType is absent.
            page.findViewById(R.id.ib_more).performClick();
            Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainSearchActivity.class.getName(), search.getComponent().getClassName());
            assertEquals(2, search.getIntExtra("fromType", -1));

            page.findViewById(R.id.ib_back).performClick();
            // isFinishing is true right after the tap, so the back arrow finished the page.
            assertTrue(page.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFailedQuoteConnectionShowsTheServerSwitchPrompt() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E00700", "Tencent", ""));
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
            TextView name = page.findViewById(R.id.tv_title_stock_name);
            // Waiting for the name means the page has loaded before the failure event is posted.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !"Tencent".contentEquals(name.getText()); ) idle();

            // what the quote socket posts when its connection fails
            EventBus.getDefault().post(new RDSSinleAddressSpeedEvent(true));
            // A single looper pass is all the prompt gets before its visibility is checked.
            idle();
            assertEquals(View.VISIBLE, page.findViewById(R.id.base_speed_prompt_layout).getVisibility());
        } finally {
            server.stop();
        }
    }

    private static void idle() throws InterruptedException {
        // Runs 100 ms of the main looper, then sleeps 50 ms: the reverse order of the finance
        // tests' idle steps.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
