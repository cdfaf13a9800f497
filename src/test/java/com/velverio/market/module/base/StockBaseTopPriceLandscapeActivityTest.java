/*
 * Checks StockBaseTopPriceLandscapeActivity's top price row under Robolectric. The first test puts
 * one stock in a MarketRdsStandInServer and builds FlashADActivity. It waits for
 * MarketSocketService to report a login, then binds a StockTopPriceViewLandscape row that knows
 * only the stock's code and name. It polls the main looper until the price text is no longer "--",
 * then checks the quote figures and the close icon. The second test binds the same row with no
 * server running and checks that a tap on the row starts the detail activity instead of finishing
 * the page.
 */
package com.velverio.market.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.module.base.ui.StockBaseTopPriceLandscapeActivity;
import com.velverio.market.module.quotes.view.StockTopPriceViewLandscape;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;

/**
 * A landscape chart page's top price row with no price yet asks the market socket for the quote
 * and shows it; its close icon closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class StockBaseTopPriceLandscapeActivityTest {

    @Test
    public void landscapeRowShowsTheQuoteAndCloses() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            // The expected change figures come from a last price of 55.0 measured against a base
            // of 50.0: 55 − 50 = 5 gives "+5.000", and 5 / 50 = 0.10 gives "+10.00%".
            server.hold(new MarketRdsStandInServer.Stock("E00700", "Land Co", "HKD", 100, 50.0, 50.0, 56.0, 49.0, 55.0, 1000L));
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            // Building the splash activity is the step after which the socket login is awaited, so
            // the user name above must already be stored.
            Robolectric.buildActivity(FlashADActivity.class).setup();
            MarketSocketService service = MarketSocketService.getInstance();
            // The loop both runs posted main-looper work and sleeps in real time, so replies from
            // the socket's own threads can arrive; Waits.deadline() bounds the wait, and the
            // assertion after it reports a timeout.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !service.isLogined(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertTrue(service.isLogined());

            StockBaseTopPriceLandscapeActivity page = Robolectric.buildActivity(StockBaseTopPriceLandscapeActivity.class).setup().get();
            // The row is built in code with null attributes and set as the content, so its views
            // exist without a layout that contains them.
            StockTopPriceViewLandscape row = new StockTopPriceViewLandscape(page, null);
            page.setContentView(row);
            ItemBaseInfo info = new ItemBaseInfo();
            info.m_itemcode = "E00700";
            info.m_name = "Land Co";
            // Only the code and name are given, so the price fields stay at "--" until the
            // socket's quote arrives; the loop below ends on the first change or at the deadline.
            page.initTopPriceView(row, info);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && "--".equals(row.tv_xj.getText().toString()); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertEquals("Land Co", row.tv_name.getText().toString());
            assertEquals("55.000", row.tv_xj.getText().toString());
            assertEquals("+5.000", row.tv_zde.getText().toString());
            assertEquals("+10.00%", row.tv_zdp.getText().toString());

            // A click on the close icon is expected to finish the page at once, with no looper run
            // needed.
            row.imgClose.performClick();
            assertTrue(page.isFinishing());
        } finally {
            // The service is reached through getInstance() and is shared across tests, so it is
            // closed before the server stops.
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    @Test
    public void tappingThePriceRowWithoutTheDetailPageOpensIt() {
        Robolectric.buildActivity(FlashADActivity.class).setup();
        StockBaseTopPriceLandscapeActivity page = Robolectric.buildActivity(StockBaseTopPriceLandscapeActivity.class).setup().get();
        StockTopPriceViewLandscape row = new StockTopPriceViewLandscape(page, null);
        page.setContentView(row);
        ItemBaseInfo info = new ItemBaseInfo();
        info.m_itemcode = "E00700";
        info.m_name = "Land Co";
        page.initTopPriceView(row, info);

        // This tap is made without any server and without the detail page open, so the row is
        // expected to start that page rather than close its own.
        row.rllayer.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        boolean detailOpened = false;
        // Every started intent is drained, because FlashADActivity may also have started
        // activities; only a class name ending in StockDetailsViewPagerActivity counts.
        for (Intent opened; (opened = shadowOf(page).getNextStartedActivity()) != null; ) {
            detailOpened |= opened.getComponent().getClassName().endsWith("StockDetailsViewPagerActivity");
        }
        assertTrue("the detail page was not opened", detailOpened);
    }
}
